/*
 * Shows notices as rows of title, content and date. Each row reads its notice straight from the
 * list given to the constructor, which is kept by reference.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.mirotor.mfun.sdk.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.MyHolder> {

    private List<NoticeOuterClass.Notice> mData;
    private SimpleDateFormat dateFormat;

    public NotifyAdapter(List<NoticeOuterClass.Notice> data) {
        mData = data;
        // Formats as year.month.day followed by a trailing space, using English rules whatever the
        // device locale.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd ", Locale.ENGLISH);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        NoticeOuterClass.Notice notice = mData.get(position);
        holder.txtTitle.setText(notice.getTitle());
        holder.txtMessage.setText(notice.getContent());
        // The notice time is in seconds. Multiplying by 1000L in long arithmetic gives
        // milliseconds, so 100 becomes 100000.
        long tm = notice.getTm() * 1000L;
        holder.txtTime.setText(dateFormat.format(tm));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null because its size is read directly.
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtTime, txtMessage;

        public MyHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtMessage = itemView.findViewById(R.id.txt_message);
        }
    }

}
