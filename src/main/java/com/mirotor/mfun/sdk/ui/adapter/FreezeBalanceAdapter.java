/*
 * Shows a list of frozen balance entries, each row giving a start date, an end date and a coin
 * amount. The constructor copies the entries into the adapter's own list and builds the number and
 * date formatters. onBindViewHolder then formats each Bean's fields into the row's three text
 * views.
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

public class FreezeBalanceAdapter extends RecyclerView.Adapter<FreezeBalanceAdapter.MyHolder> {

    private List<Bean> mData = new ArrayList<>();
    private DecimalFormat decimalFormat;
    private SimpleDateFormat dateFormat;

    /**
     * A null or empty list leaves the adapter empty. Otherwise the entries are copied into mData,
     * so later adds or removes on the caller's list are not seen here.
     */
    public FreezeBalanceAdapter(List<Bean> objects) {
        if (objects != null && objects.size() > 0) {
            mData.addAll(objects);
        }
        //设置语言区域
        Locale.setDefault(Locale.US);
        // Built after the process-wide default locale is switched to US, so amounts use a dot
        // separator: 3.456 shows as 3.46 and 0.5 as 0.50.
        decimalFormat = new DecimalFormat("0.00");
        dateFormat = new SimpleDateFormat("dd.MMM yyyy", Locale.ENGLISH);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_freeze_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Bean bean = mData.get(position);
        // Times are stored in seconds and multiplied by 1000 in long arithmetic to give the
        // milliseconds the formatter expects, so 60 becomes 60000.
        holder.txtStartTime.setText(dateFormat.format(bean.getStartTime() * 1000));
        holder.txtEndTime.setText(dateFormat.format(bean.getEndTime() * 1000));
        holder.txtCoins.setText(decimalFormat.format(bean.getCoins()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView txtStartTime, txtEndTime, txtCoins;

        public MyHolder(View itemView) {
            super(itemView);
            txtStartTime = itemView.findViewById(R.id.txt_start);
            txtEndTime = itemView.findViewById(R.id.txt_finish);
            txtCoins = itemView.findViewById(R.id.txt_balance);
        }
    }


    @Data
    public static class Bean {
        long startTime, endTime;
        double coins;
    }
}
