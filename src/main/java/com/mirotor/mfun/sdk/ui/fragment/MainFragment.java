/*
 * Runs a coin-collecting screen. It shows collectable "waters" in a WaterView, a live coin
 * balance, a notice card, an ad banner and a mining rank bottom sheet. Presenters are asked for
 * balance, coins, notices and ranks, and the answers come back as event-bus events or IView
 * callbacks, which update the views. Tapping a water adds its value to the balance at once and
 * animates the counter upward through a Handler. The tapped ids are gathered and sent to the
 * presenter in one batch after a quiet period, or when the view is destroyed. Logging out clears
 * all coin state.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientView;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.BannerEvent;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.AnimateUtils;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.CoinsHistoryActivity;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.mirotor.mfun.sdk.ui.view.WaterView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class MainFragment extends Fragment implements MfunCallback, FunctionContract.IView {

    private final int TYPE_COINS_ANIMATION = 0;
    private final int TYPE_UPDATE_COINS = 1;

    private WaterView waterView;
    private WalletPresenter mPresenter;
    private TextView btnCoins;
    private TextView btnRule;
    private TextView btnLogin;

    private View mNotifyCloseBtn;
    private View mNotifyContianer;
    private TextView mNotifyTitle;
    private TextView mNotifyContent;
    private NoticeOuterClass.Notice mNotice;

    private View layoutRank;
    private View layoutEmply;

    private RecyclerView mRankRecyclerView;

    private TextView tokenHint;

    private AdClientView mAdClientView;

    private RankAdapter mAdapter;

    /**
     * Both message types run on the looper of the thread that built the fragment. The fields they
     * touch are also changed by the click and event code, so they stay consistent only if all of
     * it runs on that same thread.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_COINS_ANIMATION:
                    // The step grows by ONE_ADD each tick, so the counter speeds up. For example,
                    // going from 0 to 1.0 gives 0.1234, 0.3702, 0.7404 and then 1.234, which is
                    // clamped to 1.0 and stops the animation.
                    mCoinsIndex++;
                    mCoinsNow = mCoinsNow + mCoinsIndex * ONE_ADD;
                    // This also clamps at once when mCoinsNow is already above mCoins, for example
                    // after a smaller balance arrives.
                    if (mCoinsNow >= mCoins) {
                        mCoinsNow = mCoins;
                        showAnimation = false;
                        mCoinsIndex = 0;
                    }
                    btnCoins.setText(decimalFormat.format(mCoinsNow));
                    if (showAnimation) {
                        mHander.sendEmptyMessageDelayed(TYPE_COINS_ANIMATION, COINS_TIME);
                    }
                    break;
                case TYPE_UPDATE_COINS:
                    // This flushes every water id tapped since the last flush in one presenter
                    // call and then empties the batch.
                    if (mSelectCids != null && mSelectCids.size() > 0) {
                        mPresenter.receivedToken(mSelectCids);
                        mSelectCids.clear();
                    }
                    break;
            }
        }
    };

    private double mCoins = 0F;
    private double mCoinsNow = 0F;
    private final double ONE_ADD = 0.1234;
    private final int COINS_TIME = 50;
    private final int UPDATE_TIME = 3000;
    private boolean showAnimation = false;
    private int mCoinsIndex = 0;
    /**
     * mSelectCids holds tapped ids not yet sent to the presenter. mCids holds ids of waters still
     * on screen. An id is kept out of both lists at once by the click handler, so a coin list that
     * repeats it never re-adds a collected water.
     */
    private List<Long> mSelectCids = new ArrayList<>();
    private List<Long> mCids = new ArrayList<>();
    private DecimalFormat decimalFormat;

    private BottomSheetBehavior behavior;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MfunSdk.addCallback(this);
        // DecimalFormat("0.00") takes its symbols from the default locale, so forcing US first
        // gives a period decimal separator. This changes the default for the whole process, not
        // only for this fragment.
        Locale.setDefault(Locale.US);
        decimalFormat = new DecimalFormat("0.00");
        View view = inflater.inflate(R.layout.mfun_fragment_sdk_main, container, false);
        mPresenter = WalletPresenter.getInstance();
        FunctionPresenter.getInstance().addIView(this);
        MEventBusHelper.register(this);

        FunctionPresenter.getInstance().requestNoticeList(1);

        waterView = view.findViewById(R.id.water_view);
        btnCoins = view.findViewById(R.id.btn_coins);
        btnRule = view.findViewById(R.id.btn_rule);
        layoutEmply = view.findViewById(R.id.layout_emply);
        tokenHint = view.findViewById(R.id.get_token_hint);
        btnLogin = view.findViewById(R.id.main_login_btn);

        mNotifyCloseBtn = view.findViewById(R.id.card_close);
        mNotifyContianer = view.findViewById(R.id.card_notify);
        mNotifyTitle = view.findViewById(R.id.notify_title);
        mNotifyContent = view.findViewById(R.id.notify_content);

        mAdClientView = view.findViewById(R.id.adClientView);
        // Both sides use the screen width, so the water area is a square as wide as the screen,
        // placed under the coin counter.
        int disHeight = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.height = disHeight;
        lp.width = disHeight;
        lp.addRule(RelativeLayout.BELOW, btnCoins.getId());
        waterView.setLayoutParams(lp);
        waterView.setOnItemClickListener((index, water) -> {
            // The balance rises right away, before the server hears of the collection. The
            // presenter is told through addToken, and the id waits in mSelectCids.
            mCoins += water.getValue();
            mPresenter.addToken(water.getValue());
            long id = water.getId();
            if (!mSelectCids.contains(id)) mSelectCids.add(id);
            if (mCids.contains(id)) mCids.remove(Long.valueOf(id));
            // Each tap restarts the 3000 ms timer, so taps less than 3 s apart go out together.
            // Taps at 0 s and 2 s are sent in one call at 5 s. When the last water is taken,
            // checkEmplyView returns true and the batch is sent at once.
            mHander.removeMessages(TYPE_UPDATE_COINS);
            if (checkEmplyView()) mHander.sendEmptyMessage(TYPE_UPDATE_COINS);
            else mHander.sendEmptyMessageDelayed(TYPE_UPDATE_COINS, UPDATE_TIME);
            if (!showAnimation) {
                showAnimation = true;
                mHander.sendEmptyMessageDelayed(TYPE_COINS_ANIMATION, COINS_TIME);
            }
        });

        showLoginOrNot(false);
        // mCoins lives on the fragment instance and survives a destroyed view, so a recreated view
        // starts counting up again from mCoinsNow.
        if (mCoins > 0 && !showAnimation) {
            showAnimation = true;
            Message msg = new Message();
            msg.what = TYPE_COINS_ANIMATION;
            mHander.sendMessageDelayed(msg, COINS_TIME);
        }
        btnRule.setOnClickListener(v -> WebActivity.startRule(getActivity()));
        btnLogin.setOnClickListener(v -> {
            if (!UserPresenter.getInstance().isLogin()) {
                // The login outcome is handled in onActivityResult through the same request code.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), MainActivity.LOGIN_REQUEST_CODE);
            } else showLoginOrNot(false);
        });

        layoutRank = view.findViewById(R.id.layout_rank);
        // The listener reads behavior only on a click, and by then the assignment below has
        // already run.
        layoutRank.setOnClickListener(v -> {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            else behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        behavior = BottomSheetBehavior.from(layoutRank);

        mRankRecyclerView = view.findViewById(R.id.rank_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRankRecyclerView.setLayoutManager(manager);
        // The rank list comes back later as a MfunResultEvent with type EVENT_MININGRAKING.
        MfunPresenter.getInstance().getRakingList();

        waterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs only once, after waterView's first layout
                // pass. It then feeds the presenter's cached coin list through the same path a
                // type 10 event would take.
                waterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MfunResultEvent result = new MfunResultEvent();
                result.setType(10);
                result.setSuccess(true);
                result.setData(mPresenter.getCoins());
                onEvent(result);
            }
        });

        btnCoins.setOnClickListener(v -> {
            if (ActivityStartManager.checkBind(getActivity(), UserPresenter.getInstance().isLogin())) {
                Intent intent = new Intent(getActivity(), CoinsHistoryActivity.class);
                // The screen passes the displayed value, which can still trail mCoins while the
                // count-up animation is running.
                intent.putExtra("balance", mCoinsNow);
                startActivity(intent);
            }
        });

        mNotifyContianer.setOnClickListener(view1 -> {
            if (mNotice != null && mNotice.getLink() != null)
                WebActivity.startWeb(getActivity(), mNotice.getLink());
        });
        mNotifyCloseBtn.setOnClickListener(view1 -> {
            // The container is made visible and the close button hidden before the exit animation
            // starts, and the presenter is told that the notice was dismissed.
            mNotifyContianer.setVisibility(View.VISIBLE);
            mNotifyCloseBtn.setVisibility(View.GONE);
            AnimateUtils.startExitAnimate(mNotifyContianer, null, btnCoins.getTop());
            FunctionPresenter.getInstance().closeMainNotice();
        });

        mAdClientView.addClientAdListener(new ClientAdListener() {

            @Override
            public void onReceivedAd(AbstractAdClientView adView) {
                Log.d("TestApp", "--> Ad received callback.");
            }

            @Override
            public void onFailedToReceiveAd(AbstractAdClientView adView) {
                Log.d("TestApp", "--> Ad failed to be received callback.");
            }

            @Override
            public void onShowAdScreen(AbstractAdClientView adView) {
                // Only this ad callback does real work. It reports the current banner id to the
                // server and posts a BannerEvent, which onEvent(BannerEvent) shows as a toast.
                if (adView != null)
                    ServerManager.tapBanner(adView.getCurrentBannerId(), new Observer<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            BannerEvent.build().postError(0);
                        }

                        @Override
                        public void onNext(Object o) {
                            BannerEvent.build().postSuccess(0);
                        }
                    });
            }

            @Override
            public void onLoadingAd(AbstractAdClientView adView, final String url) {
                Log.d("TestApp", "--> Ad loaded callback.");
            }

            @Override
            public void onClosedAd(AbstractAdClientView adView) {
                Log.d("TestApp", "--> Ad closed callback.");
            }
        });
        mAdClientView.load();

        // The balance answer comes back as a type 0 MfunResultEvent.
        mPresenter.requestBanlance(0);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerEvent event) {
        Toast.makeText(getActivity(), event.isSuccess() ? R.string.mfun_tap_banner_success : R.string.mfun_tap_banner_failed, Toast.LENGTH_SHORT).show();

    }

    private void showNotifyView(NoticeOuterClass.Notice notice) {
        // A null notice leaves the card and mNotice as they were. Otherwise mNotice is kept for
        // the card's link click.
        if (notice == null) return;
        mNotice = notice;
        mNotifyTitle.setText(notice.getTitle());
        mNotifyContent.setText(notice.getContent());
        AnimateUtils.startEnterAnimate(mNotifyContianer, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The close button is hidden while the card animates in and is shown only when the
                // animation ends.
                mNotifyCloseBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mNotifyCloseBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, btnCoins.getTop());
    }

    private void showLoginOrNot(boolean needAdd) {
        // This method is also called from presenter callbacks and event handlers. The isAdded
        // guard skips it while the fragment is detached, where getString would fail.
        if (!isAdded()) return;
        boolean isLogin = UserPresenter.getInstance().isLogin();
        if (isLogin) {
            // When logged in, the empty view is shown only while no water remains on screen.
            // isShowEmplyView is set to match, so checkEmplyView later toggles the view only on a
            // real change.
            layoutEmply.setVisibility(mCids != null && mCids.size() > 0 ? View.GONE : View.VISIBLE);
            isShowEmplyView = mCids == null || mCids.size() <= 0;
            btnLogin.setVisibility(View.GONE);
            tokenHint.setText(getString(R.string.mfun_emply_coins));
        } else {
            // Logging out drops the balance, every water and both id lists, including any taps
            // still waiting to be sent.
            mCoinsNow = 0;
            mCoins = 0;
            waterView.removeAllViews();
            mCoinsIndex = 0;
            mSelectCids.clear();
            mCids.clear();
            layoutEmply.setVisibility(View.VISIBLE);
            isShowEmplyView = true;
            btnLogin.setVisibility(View.VISIBLE);
            tokenHint.setText(getString(R.string.mfun_login_receive));
        }
        // With needAdd the text jumps straight to mCoinsNow, without animating.
        if (needAdd) btnCoins.setText(decimalFormat.format(mCoinsNow));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    boolean isShowEmplyView = false;

    /**
     * Returns true when no uncollected water remains. It touches the view's visibility only when
     * that state flips.
     */
    private boolean checkEmplyView() {
        if (mCids != null && mCids.size() > 0) {
            if (isShowEmplyView) {
                isShowEmplyView = false;
                layoutEmply.setVisibility(View.GONE);
            }
        } else {
            if (!isShowEmplyView) {
                isShowEmplyView = true;
                layoutEmply.setVisibility(View.VISIBLE);
            }
        }
        return isShowEmplyView;
    }

    @Override
    public void onDestroyView() {
        // Pending messages are cleared first so no tick touches views after they are gone. Taps
        // still waiting on the 3 s timer are then sent at once instead of being lost.
        mHander.removeCallbacksAndMessages(null);
        showAnimation = false;
        if (mSelectCids != null && mSelectCids.size() > 0) {
            mPresenter.receivedToken(mSelectCids);
            mSelectCids.clear();
        }
        MEventBusHelper.unRegister(this);
        FunctionPresenter.getInstance().removeIView(this);
        // The floating view is set from the presenter's coin list: shown when the list is
        // non-empty, hidden when it is empty, and left as it is when the list is null.
        if (mPresenter.getCoins() != null && mPresenter.getCoins().size() == 0) {
            MfunSdk.updateFolatView(false);
        } else if (mPresenter.getCoins() != null && mPresenter.getCoins().size() > 0)
            MfunSdk.updateFolatView(true);
        super.onDestroyView();
    }

    private void runFloat(float value, float newValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(value, newValue);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            Object value1 = valueAnimator1.getAnimatedValue();
            btnCoins.setText(value1.toString());
        });
        valueAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent result) {
        boolean isSuccess = result.isSuccess();
        switch (result.getType()) {
            // balance result
            case 0:
                if (isSuccess) {
                    // The cast unboxes through Double, so the data must be a Double. Setting
                    // mCoinsNow to the same value skips the count-up, and the text is written
                    // directly.
                    mCoins = (double) result.getData();
                    mCoinsNow = mCoins;
                    showLoginOrNot(true);
                }
                break;
            // error message
            case 5:
                if (!isSuccess) {
                    Toast.makeText(getContext(), result.getData().toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            // list of mined coins
            case 10:
                if (isSuccess) {
                    List<Mining.MiningCoins> list = (List<Mining.MiningCoins>) result.getData();
                    if (list != null && list.size() > 0) {
                        for (int i = 0, length = list.size(); i < length; i++) {
                            Mining.MiningCoins tokens = list.get(i);
                            if (tokens != null) {
                                Long id = tokens.getCid();
                                // A water is added only for an id that is neither on screen nor
                                // waiting to be sent, so repeated lists create no duplicates.
                                if (!mCids.contains(id) && !mSelectCids.contains(id)) {
                                    WaterView.Water water = new WaterView.Water();
                                    water.setId(tokens.getCid());
                                    water.setValue(tokens.getCoins());
                                    water.setType(tokens.getType());

                                    waterView.addWater(water);

                                    mCids.add(id);
                                }
                            }
                        }
                    }
                }
                // This runs even when the event reports failure, so the empty view still matches
                // the current water count.
                checkEmplyView();
                break;
            // the mining rank; WalletPresenter's task result has the same number
            case MfunPresenter.EVENT_MININGRAKING:
                if (isSuccess && result.getData() instanceof List) {
                    List<RankAdapter.Rank> ranks = new ArrayList<>();
                    for (Mining.MiningRank item : (List<Mining.MiningRank>) result.getData()) {
                        RankAdapter.Rank rank = new RankAdapter.Rank();
                        // toStringUtf8 decodes the protobuf username bytes as UTF-8. Coins use the
                        // same two-decimal format as the balance.
                        rank.setName(item.getUsername().toStringUtf8());
                        rank.setCoins(decimalFormat.format(item.getCoins()));
                        ranks.add(rank);
                    }
                    // Each result replaces the adapter rather than updating the existing one.
                    mAdapter = new RankAdapter(getContext(), ranks);
                    mRankRecyclerView.setAdapter(mAdapter);
                }
                break;
        }
    }

    @Override
    public void walletCreateSuccess(boolean success) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK)
            showLoginOrNot(true);
    }

    @Override
    public void onLoginResult(boolean success, long millis) {
        // The success flag is ignored. The view is refreshed for the current login state without
        // rewriting the coin text.
        showLoginOrNot(false);
    }

    @Override
    public void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> list, String msg) {
        // Only the first notice in a successful, non-empty list is shown.
        if (success && list != null && list.size() > 0) {
            NoticeOuterClass.Notice notice = list.get(0);
            showNotifyView(notice);
        }
    }

    @Override
    public void onNotifyListResponse(boolean success, List<NoticeOuterClass.Notice> list, String errorMessage) {

    }

    @Override
    public void onPayResult(boolean success, String msg) {

    }

    @Override
    public void onNewToken() {

    }

    @Override
    public void onInviteListResponse(boolean success, List<User.InvitationFriend> friends) {

    }
}
