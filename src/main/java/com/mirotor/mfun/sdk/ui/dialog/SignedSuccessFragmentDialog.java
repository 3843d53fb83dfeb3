/*
 * Shows the sign-in reward dialog with an optional reward text and a button that opens a video ad.
 * While its view exists the dialog listens on the event bus. Creating the view registers it and
 * asks the presenter for the video ad list, and onEvent stores the chosen ad's fields, which the
 * button later packs into an intent for AdsPlayActivity. Until such an event arrives the ad URL is
 * empty, and the button only shows a toast. Destroying the view reports false to the Callback and
 * unregisters from the bus.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quadara.mfun.proto.ad.AdAd;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.AdsPlayActivity;
import com.mirotor.mfun.sdk.utils.ToastUtils;
import com.elnolin.common.NoFastClickUtils;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignedSuccessFragmentDialog extends DialogFragment {

    /**
     * Only onDestroyView calls this listener, and it always passes false.
     */
    private Callback mCallback;
    /**
     * The ad fields are set together by onEvent from one list entry; an empty adsVideoUrl means no
     * ad is ready yet.
     */
    private String adsVideoUrl;
    private String title;
    private String imgUrl;
    private String content;
    private String linkUrl;
    private int vid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = inflater.inflate(R.layout.mfun_dialog_task_signed_success, container);
        TextView tvRewardTips = (TextView) inflate.findViewById(R.id.rewardTips);
        // Registration comes before the request on the next line, so the result of that request
        // has a subscriber.
        MEventBusHelper.register(this);
        MfunPresenter.getInstance().getVideoAdsList();
        // getArguments is read without a null check, so callers must pass arguments. An absent or
        // empty value keeps the layout's own text.
        String tips = getArguments().getString("REWARD_TOKENS");
        if (!TextUtils.isEmpty(tips)){
            tvRewardTips.setText(tips);
        }
        inflate.findViewById(R.id.watchVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoFastClickUtils.isFastClick reports true, which keeps rapid
                // taps from starting the player more than once.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }
                if (TextUtils.isEmpty(adsVideoUrl)) {
                    ToastUtils.showToast(getActivity(), getString(R.string.no_exit_ads));
                    return;
                }
                Intent intent = new Intent(getActivity(), AdsPlayActivity.class);
                intent.putExtra("ADS_TITLE", title);
                intent.putExtra("ADS_URL", adsVideoUrl);
                intent.putExtra("ADS_IMG", imgUrl);
                intent.putExtra("ADS_CONTENT", content);
                intent.putExtra("ADS_LINK", linkUrl);
                intent.putExtra("ADS_VID", vid);
                ActivityStartManager.startAdsPlay(getActivity(), intent);
                // Dismissing leads to onDestroyView, which reports false and unregisters from the
                // bus.
                dismiss();
            }
        });
        return inflate;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean success = event.isSuccess();
        // Only successful results of type 25 are handled here; all other events are ignored.
        if (event.getType() == 25 && success) {
            List<AdAd.VideoAdvertisement> list = (List<AdAd.VideoAdvertisement>) event.getData();
            if (list == null) return;
            boolean unread = false;
            // Each unread entry overwrites the fields, so the last unread entry in list order
            // wins. For example, with entries read, unread A and unread B, B is chosen.
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getReaded()) {
                    adsVideoUrl = list.get(i).getVurl();
                    vid = list.get(i).getVid();
                    title = list.get(i).getAdTitle();
                    imgUrl = list.get(i).getAdImage();
                    content = list.get(i).getAdCont();
                    linkUrl = list.get(i).getAdLink();
                    unread = true;
                }
            }
            // all ads already watched: pick a random one
            if (!unread && !list.isEmpty()) {
                Random random = new Random();
                // nextInt(size) yields a value from 0 to size-1. The isEmpty check above keeps
                // size positive, because nextInt(0) would throw.
                int i = random.nextInt(list.size());
                adsVideoUrl = list.get(i).getVurl();
                vid = list.get(i).getVid();
                title = list.get(i).getAdTitle();
                imgUrl = list.get(i).getAdImage();
                content = list.get(i).getAdCont();
                linkUrl = list.get(i).getAdLink();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fires on every teardown, including after the watch button has dismissed the dialog.
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
        MEventBusHelper.unRegister(this);
    }

    public interface Callback {
        void onClickResult(boolean confirm);
    }
}
