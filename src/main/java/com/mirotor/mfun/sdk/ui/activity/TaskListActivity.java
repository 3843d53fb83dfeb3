/*
 * Shows a task screen with a seven-day sign-in strip plus buy, share and survey tasks, and lets
 * the user check in, share, or open the task rules and survey pages. onCreate binds the views and
 * asks the shared WalletPresenter for task and survey status. It also sets up the Facebook SDK and
 * a share callback. Results come back as MfunResultEvent objects over the event bus, and onEvent
 * sorts them by type: 2 is task status, 12 is survey status and 3 is the result of running a task.
 * Fields such as countSignDay, isShareFinish and mSurveyRefrensh carry state from one response or
 * lifecycle step to the next.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.config.Task;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.eth.TimeUtils;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.dialog.CongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.ShareFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.SignedSuccessFragmentDialog;
import com.mirotor.mfun.sdk.ui.share.ShareDialog;
import com.mirotor.mfun.sdk.ui.share.SocailShareManager;
import com.elnolin.common.NoFastClickUtils;

import com.quadara.mfun.proto.survey.Survey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bound views come from ButterKnife through R2 ids. The click handler compares them against R ids
 * at runtime.
 */
public class TaskListActivity extends Activity {


    @BindView(R2.id.btn_back)
    ImageView mBtnBack;
    @BindView(R2.id.day_iv_1)
    ImageView mDayIv1;
    @BindView(R2.id.day_iv_2)
    ImageView mDayIv2;
    @BindView(R2.id.day_iv_3)
    ImageView mDayIv3;
    @BindView(R2.id.day_iv_4)
    ImageView mDayIv4;
    @BindView(R2.id.day_iv_5)
    ImageView mDayIv5;
    @BindView(R2.id.day_iv_6)
    ImageView mDayIv6;
    @BindView(R2.id.day_iv_7)
    ImageView mDayIv7;
    @BindView(R2.id.day_tv_1)
    TextView mDayTv1;
    @BindView(R2.id.day_tv_2)
    TextView mDayTv2;
    @BindView(R2.id.day_tv_3)
    TextView mDayTv3;
    @BindView(R2.id.day_tv_4)
    TextView mDayTv4;
    @BindView(R2.id.day_tv_5)
    TextView mDayTv5;
    @BindView(R2.id.day_tv_6)
    TextView mDayTv6;
    @BindView(R2.id.day_tv_7)
    TextView mDayTv7;
    @BindView(R2.id.dayLy1)
    RelativeLayout mDayLy1;
    @BindView(R2.id.dayLy2)
    RelativeLayout mDayLy2;
    @BindView(R2.id.dayLy3)
    RelativeLayout mDayLy3;
    @BindView(R2.id.dayLy4)
    RelativeLayout mDayLy4;
    @BindView(R2.id.dayLy5)
    RelativeLayout mDayLy5;
    @BindView(R2.id.dayLy6)
    RelativeLayout mDayLy6;
    @BindView(R2.id.dayLy7)
    RelativeLayout mDayLy7;
    @BindView(R2.id.btn_checkin)
    TextView mTxtCheckin;
    @BindView(R2.id.buy_icon)
    ImageView mBuyIcon;
    @BindView(R2.id.buy_task_number)
    TextView mBuyTaskNumber;
    @BindView(R2.id.buy_task_status)
    TextView mBuyTaskStatus;
    @BindView(R2.id.buy_tokens)
    TextView mBuyTokens;
    @BindView(R2.id.buytips)
    TextView mBuytips;
    @BindView(R2.id.share_icon)
    ImageView mShareIcon;
    @BindView(R2.id.share_task_number)
    TextView mShareTaskNumber;
    @BindView(R2.id.shareTaskStatus)
    TextView mShareTaskStatus;
    @BindView(R2.id.share_tips)
    TextView mShareTips;

    @BindView(R2.id.surveyTaskStatus)
    TextView btnSurveyStatus;
    @BindView(R2.id.share_tokens)
    TextView mShareTokens;
    @BindView(R2.id.day7_hit)
    TextView mTxtDay7Hit;
    @BindView(R2.id.view_bg)
    RelativeLayout mViewBg;
    @BindView(R2.id.taskRule)
    TextView taskRule;

    /**
     * Position i in both lists is day i+1 of the strip. initView fills them, and onEvent indexes
     * them by task position or by countSignDay.
     */
    private List<ImageView> iconList = new ArrayList<>();
    private List<TextView> dayList = new ArrayList<>();


    @BindView(R2.id.tvSurveyNumber)
    TextView tvSurveyNumber;
    @BindView(R2.id.tvSurveyToken)
    TextView tvSurveyToken;

    private String TAG = "TaskListActivity";
    private WalletPresenter mPresenter;

    /**
     * One handler serves all six clickable views. A click that NoFastClickUtils reports as too
     * soon after the last one is dropped before any branch runs.
     */
    @OnClick({R2.id.taskRule, R2.id.shareTaskStatus, R2.id.btn_back, R2.id.btn_checkin, R2.id.view_bg, R2.id.surveyTaskStatus})
    public void onclick(View view) {
        boolean fastClick = NoFastClickUtils.isFastClick();
        if (fastClick) {
            return;
        }
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_checkin) {
            // The overlay stays visible until onEvent receives any event, because onEvent hides it
            // as its first step.
            mViewBg.setVisibility(View.VISIBLE);
            mPresenter.excuteTask(Task.TaskType.TYPE_SIGNIN);
        }else if (view.getId() == R.id.shareTaskStatus) {

            // The shared text includes the invitation code only when a login response exists;
            // otherwise an empty string is passed.
            String tocken = UserPresenter.getInstance().getLoginResp() != null ? getString(R.string.mfun_share_facebook_content, UserPresenter.getInstance().getLoginResp().getInvitationCode()) : "";
            ShareDialog.showBottomDialog(callbackManager, this, "", "https://app.example", tocken);
        }else if (view.getId() == R.id.taskRule) {
            WebActivity.startWeb(this,"https://home.app.example/embedded/#/taskrules");
        }else if (view.getId() == R.id.surveyTaskStatus) {
            // A stored environment value of 1 opens one survey page host; any other value opens
            // the other.
            if (DataUtils.getInt("developer_service", MfunSdk.getDefultEnvironment())==1) {
                WebActivity.startWeb(this,"https://pwa.app.example/me/task/survey");
            }else {
                WebActivity.startWeb(this,"https://m.app.example/me/task/survey");
            }
            // Opening the survey page sets a flag so that onStart reloads the survey status when
            // the user comes back.
            mSurveyRefrensh = true;
        }
    }

    boolean mSurveyRefrensh;

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is false on the first start, so only onCreate's request runs then. After the
        // survey page it triggers one refresh and clears itself.
        if (mSurveyRefrensh){

            mSurveyRefrensh = false;
            if (null != mPresenter)
                mPresenter.getSurveyStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_task);
        // Binding must happen before initView, which reads the bound fields into the lists.
        ButterKnife.bind(this);
        initView();
        mPresenter = WalletPresenter.getInstance();
        // Registering before the two status requests lets their results reach onEvent.
        MEventBusHelper.register(this);
        mPresenter.getTaskStatus();
        mPresenter.getSurveyStatus();

        try {
            // The Facebook application id is read from manifest meta-data. If the package lookup
            // throws, the stack trace is printed and the share callback below is never registered.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            String applicationId = appInfo.metaData.
                    getString("com.facebook.sdk.ApplicationId");

            FacebookSdk.setApplicationId(applicationId);
            FacebookSdk.sdkInitialize(getApplicationContext());

            // On cancel or error, the share callback shows the failure dialog. On success, it
            // shows the success dialog if today's share task is already done. Otherwise it runs
            // the share task, and that task's type 3 result shows the dialog.
            SocailShareManager.getInstance().registerShareCallBack(new SocailShareManager.ShareCallBack() {
                @Override
                public void onShareCancelOrError(Throwable throwable) {
                    showShareDialog(false);
                }

                @Override
                public void onShareResult(int type) {
                    android.util.Log.e(TAG, "onShareResult: " + type);
                    if (isShareFinish) {
                        showShareDialog(true);
                    } else {
                        mPresenter.excuteTask(Task.TaskType.TYPE_SHARE);
                    }

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        iconList.add(mDayIv1);
        iconList.add(mDayIv2);
        iconList.add(mDayIv3);
        iconList.add(mDayIv4);
        iconList.add(mDayIv5);
        iconList.add(mDayIv6);
        iconList.add(mDayIv7);
        dayList.add(mDayTv1);
        dayList.add(mDayTv2);
        dayList.add(mDayTv3);
        dayList.add(mDayTv4);
        dayList.add(mDayTv5);
        dayList.add(mDayTv6);
        dayList.add(mDayTv7);
        // checkin_date holds a day-of-month value, with a default of -1 when nothing is stored.
        // The button stays enabled unless the stored value equals today's day, e.g. stored 5 on
        // the 5th disables it.
        int date = DataUtils.getInt("checkin_date", -1);
        if (date != getToday()) {
            mTxtCheckin.setEnabled(true);
        } else {
            mTxtCheckin.setEnabled(false);
        }
    }

    /**
     * Returns only the day of the month, 1 to 31. This is the value written to and compared with
     * checkin_date.
     */
    private int getToday() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Each status response adds to this count for every done sign-in entry. After a successful
     * check-in, its value is the index of the icon to mark. For example, two done days give 2,
     * which marks the third icon.
     */
    private int countSignDay = 0;
    /**
     * Set when a status response or a share result shows the share task is done. It decides
     * whether a later share success runs the share task again.
     */
    private boolean isShareFinish = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        // Hidden for every event type, including ones no case handles.
        mViewBg.setVisibility(View.GONE);
        boolean isSuceess = event.isSuccess();

        switch (event.getType()) {
            // task status
            case 2:
                if (isSuceess) {
                    Task.TaskStatusResp data = (Task.TaskStatusResp) event.getData();
                    // Each reward value goes into the day label at the same position, e.g. a first
                    // value of 10 shows "+10" on day 1.
                    for (int i = 0; i < data.getSiginTokensList().size(); i++) {
                        dayList.get(i).setText("+" + data.getSiginTokensList().get(i));
                    }
                    mBuyTokens.setText("+ " + data.getBuyToken() + " " + getString(R.string.token));
                    mShareTokens.setText("+ " + data.getShareToken() + " " + getString(R.string.token));

                    //7 days
                    int count = data.getTasksList().size();
                    boolean isday7Hit = false;
                    if (count >= 7) {
                        isday7Hit = true;
                        count = 7;
                    }

                    if (isday7Hit) {
                        mTxtDay7Hit.setText("day7+");
                    } else {
                        mTxtDay7Hit.setText("day7");
                    }

                    for (int i = 0; i < count; i++) {
                        // typeValue 0 is a sign-in day, 1 is the buy task and 2 is the share task.
                        // Within the loop, only sign-in entries touch the icons.
                        if (data.getTasksList().get(i).getTypeValue() == 0) {
                            if (data.getTasksList().get(i).getDone()) {
                                countSignDay++;
                                iconList.get(i).setImageResource(R.mipmap.signed);
                            } else {
                                iconList.get(i).setImageResource(R.mipmap.unsign);
                            }
                        }
                        if (data.getTasksList().get(i).getTypeValue() == 1) {
                            if (data.getTasksList().get(i).getDone()) {
                                mBuyTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>1</font> / 1"));
                                mBuyTaskStatus.setSelected(true);
                                mBuyTaskStatus.setText(R.string.congratulations);
                                // show the congratulations dialog at most once per day
                                if (!TimeUtils.currentDay(System.currentTimeMillis()).equalsIgnoreCase(DataUtils.get(MfunContacts.TASK_FINISH_TIME,String.class))){
                                    DataUtils.put( MfunContacts.TASK_FINISH_TIME,TimeUtils.currentDay(System.currentTimeMillis()));
                                    CongratulationsFragmentDialog dialogFragment = new CongratulationsFragmentDialog();
                                    Bundle bundle = new Bundle();
                                    // The buy reward travels to the dialog under the
                                    // TASK_DIALOG_FRAGMENT key.
                                    bundle.putInt(MfunContacts.TASK_DIALOG_FRAGMENT, data.getBuyToken());
                                    dialogFragment.setArguments(bundle);
                                    dialogFragment.show(getFragmentManager(), null);
                                }
                            } else {
                                mBuyTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>0</font> / 1"));
                                mBuyTaskStatus.setText(R.string.undone);
                                mBuyTaskStatus.setSelected(false);
                            }
                        }
                        if (data.getTasksList().get(i).getTypeValue() == 2) {
                            if (data.getTasksList().get(i).getDone()) {
                                isShareFinish = true;
                                mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>1</font> / 1"));
                            } else {
                                mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>0</font> / 1"));
                            }
                        }
                    }
                } else {
                    // On failure, the event data's toString is logged as the error message.
                    String errmsg = event.getData().toString();
                    android.util.Log.e(TAG, "taskStatusResponse: " + errmsg);
                }
                break;
            // survey status
            case 12:
                if (isSuceess){
                    Survey.QueryStatusRsp  resp = (Survey.QueryStatusRsp)event.getData();
                    tvSurveyToken.setText("+ " + resp.getToken() + " " + getString(R.string.token));

                    // count becomes 1 when done reaches total, e.g. done 2 of total 2 shows "1 /
                    // 1" and hides the button. Otherwise it shows "0 / 1" and enables the button.
                    int count = 0;
                    if (resp.getDone() >=resp.getTotal()){
                        count = 1;
                        btnSurveyStatus.setVisibility(View.INVISIBLE);
                    }else {
                        btnSurveyStatus.setEnabled(true);
                    }
                    tvSurveyNumber.setText(Html.fromHtml("<font color='#ff5c01'>"+count+"</font> / 1"));

                }
                break;
            // execute task: 0 sign-in, 1 buy, 2 share
            case 3:
                // The execute type matches the task types: 0 sign-in, 1 buy, 2 share.
                int excuteType = event.getExcuteTaskType();
                if (isSuceess) {
                    if (excuteType == 1) {
                        android.util.Log.e(TAG, "\u8d2d\u4e70\u6210\u529f: ");

                    } else if (excuteType == 2) {
                        android.util.Log.e(TAG, "\u5206\u4eab\u6210\u529f: ");
                        isShareFinish = true;
                        showShareDialog(true);
                        mShareTaskNumber.setText(Html.fromHtml("<font color='#ff5c01'>1</font> / 1"));
                    } else if (excuteType == 0) {
                        android.util.Log.e(TAG, "\u7b7e\u5230\u6210\u529f: ");
                        // Marks the icon for the day just checked in, using the count of done days
                        // gathered from the status responses.
                        iconList.get(countSignDay).setImageResource(R.mipmap.signed);
                        // Storing today's day makes initView disable the button when the screen
                        // opens again the same day.
                        DataUtils.putInt("checkin_date", getToday());
                        mTxtCheckin.setEnabled(false);

                        // The reward dialog is skipped if the activity has already been destroyed.
                        if (!isDestroyed()) {
                            Task.ExecuteTaskResp data = (Task.ExecuteTaskResp) event.getData();
                            // The token amount from the execute response is formatted into the
                            // sin_success string and passed to the dialog as REWARD_TOKENS.
                            String MSG = String.format(getString(R.string.sin_success), String.valueOf(data.getToken()));
                            SignedSuccessFragmentDialog dialogFragment = new SignedSuccessFragmentDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("REWARD_TOKENS", MSG);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getFragmentManager(), null);
                        }
                    }
                } else {
                    if (event.getData() != null) {
                        // On failure, the event data is cast to an Integer error code. Code 10000
                        // on a sign-in is handled as already checked in: today is stored, the
                        // button is disabled and a toast is shown.
                        int code = (Integer) event.getData();
                        if (code == 10000 && event.getExcuteTaskType() == 0) {
                            DataUtils.putInt("checkin_date", getToday());
                            mTxtCheckin.setEnabled(false);
                            Toast.makeText(TaskListActivity.this, R.string.mfun_already_checkin, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the share callback and event bus registration made in onCreate, so neither keeps
        // calling into this activity.
        SocailShareManager.getInstance().unregisterShareCallBack();
        MEventBusHelper.unRegister(this);
    }

    /**
     * Created when the activity is constructed. It is handed to ShareDialog, and onActivityResult
     * feeds it results.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every activity result lets the Facebook share flow deliver its outcome
        // through the callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the share result dialog with a success or failure flag under TASK_DIALOG_FRAGMENT. It
     * does nothing once the activity is destroyed.
     */
    private void showShareDialog(boolean isSuccess) {
        if (!isDestroyed()) {
            ShareFragmentDialog dialog = new ShareFragmentDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean(MfunContacts.TASK_DIALOG_FRAGMENT, isSuccess);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), null);
        }

    }

}
