/*
 * Lists invited friends under a fixed header row. Row 0 always uses the title layout and every
 * later row shows one friend, so the item count is the list size plus one and binding reads the
 * friend at position minus one. Each friend row shows the name decoded from bytes, the token
 * reward with a plus sign in front, and the day of the creation time.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.mfun.proto.user.User;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * 好友界面
 */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.MyHolder> {
    private static final int TYPE_TITLE = 0x00;
    private static final int TYPE_ITEM = 0x01;

    private final DecimalFormat decimalFormat;
    private List<User.InvitationFriend> mData;

    /**
     * The list is kept by reference, not copied, and must not be null because getItemCount reads
     * its size. The default locale is set to US before the formatter is built, so the reward uses
     * a dot separator.
     */
    public FriendsAdapter(List<User.InvitationFriend> friends) {
        Locale.setDefault(Locale.US);
        decimalFormat = new DecimalFormat("0.00");
        this.mData = friends;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE){
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_invite_title, parent, false));
        }

        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ITEM){
            // Position 3 reads index 2 because view position 0 is the header. The title row is
            // skipped and needs no binding.
            User.InvitationFriend bean = mData.get(position - 1);
            holder.txtName.setText(new String(bean.getName().toByteArray()));
            holder.txtCoins.setText(String.format("+%s", decimalFormat.format(bean.getToken())));
            // The creation time is multiplied by 1000L as a long, from seconds to milliseconds,
            // before it is passed to TimeUtils.currentDay.
            holder.txtTime.setText(TimeUtils.currentDay(bean.getCreated() * 1000L));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_TITLE;
        }

        return TYPE_ITEM;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtTime, txtCoins;

        public MyHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtCoins = itemView.findViewById(R.id.txt_coins);
        }
    }

}
