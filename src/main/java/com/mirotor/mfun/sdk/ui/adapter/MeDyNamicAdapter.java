/*
 * Builds a settings menu from MeSetting entries, picking a row layout for each entry and reporting
 * taps by position. getItemViewType marks type 1 entries whose link host is Notification as
 * notification rows; these get their own layout with a red-dot view, and every other entry uses
 * the normal layout. Normal rows of type 1 take a bundled icon chosen by the link host, while
 * other normal rows load their icon URL with Glide. The red dot follows the showRedDot flag. The
 * task-list row shows a tag until the stored check-in day matches today.
 */
package com.mirotor.mfun.sdk.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadara.mfun.proto.config.MeSettingOuterClass;
import com.bumptech.glide.Glide;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;

import java.util.Calendar;
import java.util.List;

public class MeDyNamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeSettingOuterClass.MeSetting> mData;
    private static final int NOTIFACATION_ITEM = 0x02;
    private static final int NORMAL_ITEM = 0x01;
    private static final int WE_ITEM = 0x03;
    private OnClickerListener mOnClickerListener;
    private Context mContext;
    Uri typeUri;
    private boolean showRedDot;

    public MeDyNamicAdapter(List<MeSettingOuterClass.MeSetting> data, Context context) {
        mData = data;
        mContext = context;
    }

    /**
     * Rebinds all rows so that any notification row picks up the new dot visibility.
     */
    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        MeSettingOuterClass.MeSetting meSetting = mData.get(position);
        // Type 0 gives WE_ITEM, which onCreateViewHolder inflates with the same normal layout as
        // NORMAL_ITEM. Only type 1 entries are checked for a Notification host, and that check
        // ignores case.
        if (meSetting.getType() == 0) {
            return WE_ITEM;
        } else if (meSetting.getType() == 1) {
            typeUri = Uri.parse(meSetting.getLink());
            if ("Notification".equalsIgnoreCase(typeUri.getHost())) {
                return NOTIFACATION_ITEM;
            }
        }
        return NORMAL_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (NOTIFACATION_ITEM == viewType) {
            return new NotifationHolder(inflater.inflate(R.layout.item_me_setting_notifacation, parent, false));
        } else {
            return new NormalHolder(inflater.inflate(R.layout.item_me_setting_normal, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MeSettingOuterClass.MeSetting meSetting = mData.get(position);
        if (holder instanceof NotifationHolder) {
            NotifationHolder mHolder = (NotifationHolder) holder;
            mHolder.mTextView.setText(meSetting.getName());
            mHolder.mView.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
        } else {
            NormalHolder mHolder = (NormalHolder) holder;
            mHolder.mTextView.setText(meSetting.getName());
            // Icon and tag are reset first because holders are recycled. Without this, a row could
            // keep the image or tag of the row it showed before.
            mHolder.icon.setImageDrawable(null);
            mHolder.tag.setVisibility(View.GONE);
            if (meSetting.getType() == 1) {
                checkHost(mHolder, meSetting.getLink());
            } else if (!TextUtils.isEmpty(meSetting.getIcon())) {
                Glide.with(mContext).load(meSetting.getIcon()).into(mHolder.icon);
            }
        }
        // The listener receives the position captured at bind time. The field is read on each tap,
        // so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickerListener != null) {
                    mOnClickerListener.onclick(position);
                }
            }
        });
    }

    private int getToday() {
        // Returns the day of the month, 1 to 31, from a Calendar in the default time zone.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private void checkHost(NormalHolder mHolder, String link) {
        ImageView iv = mHolder.icon;
        // Hosts are compared ignoring case. A host that matches none of the branches leaves the
        // icon empty, as the caller already cleared it.
        String host = Uri.parse(link).getHost();
        if ("Transfer".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_transfer);
        } else if ("History".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_history);
        } else if ("PromoCode".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_cdkey);
        } else if ("ReferralCode".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_referral);
        } else if ("Notification".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_no_notification);
        } else if ("Setting".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_setting);
        } else if ("Tasklist".equalsIgnoreCase(host)) {
            iv.setImageResource(R.mipmap.ic_task);
            //本地保存的签到日期不是今天时显示标记
            int checkinDate = DataUtils.getInt("checkin_date", -1);
            boolean show = !(checkinDate != -1 && checkinDate == getToday());
            mHolder.tag.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnClickListener(OnClickerListener listener) {
        mOnClickerListener = listener;
    }

    public interface OnClickerListener {
        void onclick(int position);
    }

    public class NotifationHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView icon;
        private View mView;

        public NotifationHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mView = itemView.findViewById(R.id.notify_red_dot);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView icon;
        private View tag;

        public NormalHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            icon = itemView.findViewById(R.id.icon);
            tag = itemView.findViewById(R.id.txt_tag);
        }
    }

}
