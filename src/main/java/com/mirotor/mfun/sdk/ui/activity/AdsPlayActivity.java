/*
 * Full-screen rewarded-ad player. It reads the ad's video URL, id, title, icon, link and text from
 * the launching Intent, plays the video through a cache proxy, shows a per-second countdown and
 * offers a store link. When the video completes the ad is marked finished, and a logged-in user's
 * reward is requested from MfunPresenter. The reply arrives on the event bus as a type-26
 * MfunResultEvent, which either shows a congratulations dialog or closes the screen. The countdown
 * handler, lifecycle methods and player callbacks share recLen and the single pending tick
 * message.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.ad.AdAd;
import com.bumptech.glide.Glide;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.dialog.AdsColseConfirmDialog;
import com.mirotor.mfun.sdk.ui.dialog.AdsCongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;
import com.mirotor.mfun.sdk.utils.ToastUtils;
import com.mirotor.mfun.sdk.utils.VideoCacheManager;
import com.elnolin.common.NoFastClickUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdsPlayActivity extends AppCompatActivity {

    @BindView(R2.id.videoView)
    VideoView videoView;
    @BindView(R2.id.timeTv)
    TextView timeTv;
    @BindView(R2.id.volumeIcon)
    ImageView volumeIcon;
    @BindView(R2.id.view)
    TextView view;
    @BindView(R2.id.closeTv)
    TextView closeTv;
    @BindView(R2.id.adsIcon)
    ImageView adsIcon;
    @BindView(R2.id.adsName)
    TextView adsName;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.progress)
    ProgressBar progress;
    /**
     * Filled from intent extras in initData; linkUrl is trimmed, so a link of only spaces counts
     * as empty.
     */
    private String adsVideoUrl,title,imgUrl,adsContent;
    private String linkUrl;
    /**
     * Set only by the completion listener; it decides whether closing needs confirmation and
     * whether RESULT_OK is returned.
     */
    private boolean isFinishAds;
    /**
     * Ad id from "ADS_VID", -1 when absent; -1 blocks playback, and otherwise this id is sent with
     * the reward request.
     */
    private int vid;
    @BindView(R2.id.downLoadLayout)
    RelativeLayout downLoadLayout;
    private UserPresenter mUserPresenter;
    private VideoCacheManager cacheManager;
    private MfunPresenter mfunPresenter;
    /**
     * Seconds left on the countdown, set from the video duration when it is prepared; onResume
     * restarts ticks only while it is above zero.
     */
    private int recLen = 0;

    /**
     * Countdown driven by message what=1 on the main thread. Each tick lowers recLen by one, shows
     * it with an "s" suffix, and schedules the next tick a second later until recLen reaches 0.
     * Callers remove or check for message 1 before posting, so only one tick is pending at a time.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recLen--;
                if (timeTv !=null){
                    timeTv.setText(recLen+"s");
                }
                // Example: a 15,000 ms video gives recLen 15. The first tick fires at once and
                // shows "14s", and the tick showing "0s" comes about 14 seconds later and
                // schedules nothing more.
                if (recLen > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs after ButterKnife.bind and the presenter setup in onCreate, so the views and
     * cacheManager it uses are already assigned.
     */
    private void initData() {
        adsVideoUrl = getIntent().getStringExtra("ADS_URL");
        vid = getIntent().getIntExtra("ADS_VID",-1);
        title = getIntent().getStringExtra("ADS_TITLE");
        imgUrl = getIntent().getStringExtra("ADS_IMG");
        linkUrl = getIntent().getStringExtra("ADS_LINK");
        adsContent = getIntent().getStringExtra("ADS_CONTENT");
        if (linkUrl!=null){
            linkUrl = linkUrl.trim();
        }
        // With no link, the whole store area is hidden; otherwise the icon (loaded by Glide),
        // title and text are filled in.
        if (TextUtils.isEmpty(linkUrl)){
            downLoadLayout.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(imgUrl).into(adsIcon);
            adsName.setText(title);
            content.setText(adsContent);
        }
        // Playback starts only with both a non-empty URL and a real id; otherwise the progress bar
        // shown in onCreate stays visible, since only onPrepared hides it.
        if (!TextUtils.isEmpty(adsVideoUrl) && vid !=-1){
            playVideo(adsVideoUrl);
        }
    }

    @OnClick(R2.id.closeTv)
    public void closeAds(){
        // Before completion, closing shows a confirm dialog: its first listener dismisses it and
        // finishes with no result, the second only dismisses it, and both ignore rapid repeat
        // clicks.
        if (!isFinishAds){
            AdsColseConfirmDialog confirmDialog = new AdsColseConfirmDialog();
            confirmDialog.init(view -> {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                confirmDialog.dismiss();
                finish();
            },new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show(getSupportFragmentManager(),"ads");
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeAds, so it follows the same confirm-or-finish rule as the close
        // button.
        closeAds();
    }

    @OnClick(R2.id.view)
    public void goAppStore(){
        // The fast-click check comes first, so repeated taps are dropped even when there is no
        // link to open.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(linkUrl)){
            SystemUtilsMfun.goAppStore(linkUrl,this);
        }
    }

    @OnClick(R2.id.volumeIcon)
    public void onclickSlient(){
        // A selected volumeIcon means sound on: tapping while selected sets volume 0, while
        // unselected sets 1, then the state flips. onPrepared starts it unselected and muted.
        if (volumeIcon.isSelected()){
            setVolume(0,videoView);
        } else {
            setVolume(1,videoView);
        }
        volumeIcon.setSelected(!volumeIcon.isSelected());
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mfun_activity_ads_play);
        ButterKnife.bind(this);
        cacheManager = VideoCacheManager.getVideoCacheManager(this);
        mfunPresenter = MfunPresenter.getInstance();
        mUserPresenter = UserPresenter.getInstance();
        // Registering before initData ensures the reward reply, which comes as a bus event, can
        // reach this activity.
        MEventBusHelper.register(this);
        progress.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView !=null && !TextUtils.isEmpty(adsVideoUrl)){
            videoView.start();
            // hasMessages keeps a resume from queuing a second tick when one is already pending,
            // which would make the countdown run twice as fast.
            if (recLen > 0 && !handler.hasMessages(1)) {
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1000);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the tick message freezes the countdown while paused, in step with
        // videoView.pause.
        handler.removeMessages(1);
        if (videoView !=null){
            videoView.pause();
        }
    }

    public void playVideo(String videoUrl){
        // The video URL is rewritten to the cache proxy's URL, so the player reads through
        // VideoCacheManager.
        String proxyUrl = cacheManager.getProxy().getProxyUrl(videoUrl);
        Uri uri=Uri.parse(proxyUrl);//设置视频路径
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mp) {
                //监听视频播放完毕
                isFinishAds = true;
                // Marks the ad as finished so closeAds returns RESULT_OK, and asks for its reward.
                if (mUserPresenter.isLogin()) {
                    mfunPresenter.getAdsReward(vid);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Playback stops and a toast is shown. Returning true marks the error handled, so
                // MediaPlayer does not go on to call the completion listener and the ad stays
                // unfinished.
                videoView.stopPlayback();
                ToastUtils.showToast(AdsPlayActivity.this,R.string.video_play_error);
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, the spinner hides, the ad starts muted, and the countdown
                // restarts from the duration in whole seconds, since integer division drops the
                // remainder.
                progress.setVisibility(View.INVISIBLE);
                volumeIcon.setSelected(false);
                setVolume(0,videoView);
                recLen =(mp.getDuration()/1000);
                handler.removeMessages(1);
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 0);
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // Buffering start shows the spinner and pauses the countdown by removing the
                    // pending tick. Buffering end hides the spinner and posts an immediate tick,
                    // which also lowers recLen by one.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START://媒体播放器开始缓冲数据
                        progress.setVisibility(View.VISIBLE);
                        handler.removeMessages(1);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END://媒体播放器缓冲数据结束
                        progress.setVisibility(View.INVISIBLE);
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 0);
                        break;
                }
                // Returning false leaves the info event to the default handling.
                return false;
            }
        });
    }
    /**
     *
     * @param voice 设置0.0到1.0之间的值
     * @param videoView VideoView实例
     */
    private void setVolume(float voice, Object videoView) {
        // Sets the volume on VideoView's internal MediaPlayer, read from its private mMediaPlayer
        // field by reflection, with the same value for both channels. Any failure, including a
        // missing field or a null player, is only logged.
        try {
            Class<?> clazz = Class.forName("android.widget.VideoView");
            Field field = clazz.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
            mediaPlayer.setVolume(voice, voice);
        } catch (Exception ex) {
            Log.e("fun", "setVolume: " + ex.getMessage());
            ex.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MfunResultEvent eventResult) {
        //广告回调
        boolean success = eventResult.isSuccess();
        // Type 26 carries the reward reply; other event types are ignored here.
        if (eventResult.getType() == 26) {
            if (success){
                AdAd.ReadRewardResp rewardResp = (AdAd.ReadRewardResp) eventResult.getData();
                AdsCongratulationsFragmentDialog fragmentDialog = new AdsCongratulationsFragmentDialog();
                Bundle bundle = new Bundle();
                // The reward's token value goes to the dialog as a double under
                // MfunContacts.TASK_DIALOG_FRAGMENT.
                bundle.putDouble(MfunContacts.TASK_DIALOG_FRAGMENT, rewardResp.getToken());
                fragmentDialog.setArguments(bundle);
                fragmentDialog.show(getFragmentManager(), null);
            } else {
                //奖励失败关闭视频播放
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so later replies no longer reach this destroyed activity.
        MEventBusHelper.unRegister(this);
    }
}
