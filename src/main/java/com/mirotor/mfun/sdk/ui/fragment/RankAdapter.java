/*
 * Shows a mining rank list in a RecyclerView, one row per Rank with its 1-based position, name and
 * preformatted coin text. The first three rows get their own background drawables and white rank
 * text, and every other row gets a shared drawable and grey text. Drawables and colors are loaded
 * once in the constructor and reused on every bind.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.MyHolder> {
    private List<Rank> mData;
    private Drawable mFirstDraw, mSecondDraw, mThirdDraw, mOtherDraw;
    private int mColorGrey, mColorWhite;

    public RankAdapter(Context context, List<Rank> list) {
        mFirstDraw = ContextCompat.getDrawable(context, R.mipmap.ic_rank_first);
        mSecondDraw = ContextCompat.getDrawable(context, R.mipmap.ic_rank_second);
        mThirdDraw = ContextCompat.getDrawable(context, R.mipmap.ic_rank_third);
        mOtherDraw = ContextCompat.getDrawable(context, R.mipmap.ic_rank_other);
        mColorGrey = ContextCompat.getColor(context, R.color.mfun_TEXT_GREP);
        mColorWhite = ContextCompat.getColor(context, R.color.mfun_white);

        mData = new ArrayList<>();
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not show here. A null list becomes an empty one.
        if (list != null) mData.addAll(list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_rank, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.setData(position, mData.get(position));
        // Every branch sets both the background and the text color. A recycled holder therefore
        // never keeps a top-three style in a lower row.
        if (position == 0) {
            holder.imgBg.setBackground(mFirstDraw);
            holder.txtRank.setTextColor(mColorWhite);
        } else if (position == 1) {
            holder.imgBg.setBackground(mSecondDraw);
            holder.txtRank.setTextColor(mColorWhite);
        } else if (position == 2) {
            holder.imgBg.setBackground(mThirdDraw);
            holder.txtRank.setTextColor(mColorWhite);
        } else {
            holder.imgBg.setBackground(mOtherDraw);
            holder.txtRank.setTextColor(mColorGrey);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Data
    public static class Rank {
        String name;
        String coins;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView txtRank, txtName, txtCoins;
        private ImageView imgBg;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            txtRank = itemView.findViewById(R.id.txt_rank);
            txtName = itemView.findViewById(R.id.txt_name);
            txtCoins = itemView.findViewById(R.id.txt_coins);
            imgBg = itemView.findViewById(R.id.rank_bg);
        }

        public void setData(int position, Rank data) {
            // The position is zero-based, so position 0 is shown as rank "1".
            txtRank.setText("" + (position + 1));
            txtName.setText(data.getName());
            txtCoins.setText(data.getCoins());
        }
    }
}
