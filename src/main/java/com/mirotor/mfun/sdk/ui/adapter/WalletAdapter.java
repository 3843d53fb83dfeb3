/*
 * Shows wallet records as rows of type, coin text, result text and date. Data arrives through
 * setData, which replaces the current rows, or addData, which appends to them. Both copy the
 * entries into the adapter's own list and then redraw every row.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Data;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MyHolder> {

    private List<Bean> mData = new ArrayList<>();

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MMM yyyy", Locale.ENGLISH);

    public void setData(List<Bean> data){
        // A null list is ignored, so the current rows stay rather than being cleared.
        if (data != null){
            if (mData.size() > 0){
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows, so passing the next batch extends the list. Duplicates are
     * not filtered out.
     */
    public void addData(List<Bean> data){
        if (data != null){
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Bean bean = mData.get(position);
        holder.txtType.setText(bean.getType());
        // The coin column shows the preformatted coinStr text unchanged.
        holder.txtCoins.setText(bean.getCoinStr());
        holder.txtResult.setText(bean.getResult());
        // Timestamps are in seconds. Multiplying by 1000 as a long gives milliseconds for the
        // English dd.MMM yyyy pattern.
        holder.txtTime.setText(dateFormat.format(bean.getTimestamp() * 1000));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView txtType, txtTime, txtCoins, txtResult;

        public MyHolder(View itemView) {
            super(itemView);
            txtType = itemView.findViewById(R.id.txt_name);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtCoins = itemView.findViewById(R.id.txt_coins);
            txtResult = itemView.findViewById(R.id.txt_result);
        }
    }


    @Data
    public static class Bean{
        private String type;
        private long timestamp;
        private double coins;
        private String result;
        private String coinStr;
    }
}
