/*
 * Runs a three-tab main screen once permissions are settled. When permissionOk runs, it sends a
 * logged-out user to the splash screen and finishes; otherwise initView builds a pager of three
 * fragments kept in step with a radio group, and location fixes are written into ServerManager.
 * Event bus subscriptions, registered in onCreate and dropped in onDestroy, show a token dialog,
 * an update dialog and notification checks. The token dialog waits for onStart through the isStart
 * and needShow flags. View fields exist only after initView, so the methods that touch them check
 * for null first.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.PermissionManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.NotifyPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.GoogleAdsResultEvent;
import com.mirotor.mfun.sdk.controller.result.NoticeEvent;
import com.mirotor.mfun.sdk.controller.result.UpdateAppEvent;
import com.mirotor.mfun.sdk.eth.GPSUtils;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.dialog.FbLikeDialog;
import com.mirotor.mfun.sdk.ui.dialog.GetTokenDialog;
import com.mirotor.mfun.sdk.ui.dialog.UpdateVersionDialog;
import com.mirotor.mfun.sdk.ui.fragment.AdsFragment;
import com.mirotor.mfun.sdk.ui.fragment.MainFragment;
import com.mirotor.mfun.sdk.ui.fragment.SettingsFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasePermissionActivity {


    public static String BUNDLE_OPEN_ADS = "bundle_openads";

    public static int LOGIN_REQUEST_CODE = 1000;

    @Override
    public String[] getRequestPermission() {
        // Returns null, not an empty array, when PermissionManager gives no list; otherwise
        // returns the list as an array of exactly its size.
        List<String> permissions = PermissionManager.getAllPermission(this);
        String[] arr = null;
        if (permissions != null) {
            arr = permissions.toArray(new String[permissions.size()]);
        }
        return arr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before any content is added, and the content view is only set
        // later in initView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registering delivers pending sticky events at once, so it comes after super.onCreate.
        MEventBusHelper.register(this);
    }

    @Override
    public void permissionOk(Bundle savedInstanceState) {
        // Finishing and returning here means initView never runs, so the bound view fields stay
        // null for this instance.
        if (!UserPresenter.getInstance().isLogin()) {
            ActivityStartManager.startSplashScreen(this);
            finish();
            return;
        }
        initView();
        locationStart();
    }

    public void locationStart() {
        // On API 23 and above the method gives up silently unless at least one of fine or coarse
        // location is granted; below 23 the check is skipped.
        if (Build.VERSION.SDK_INT >= 23 &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }

        GPSUtils gpsUtils = GPSUtils.getInstance(this);
        // Both callbacks store the fix in the static ServerManager.lat and lon before calling
        // createMobileInfo(true), so that call sees the new coordinates; the second callback
        // repeats this for each later location change.
        gpsUtils.getLngAndLat(new GPSUtils.OnLocationResultListener() {
                    @Override
                    public void onLocationResult(Location location) {
                        ServerManager.lat = location.getLatitude();
                        ServerManager.lon = location.getLongitude();
                        Log.e("TAG", "onLocationResult: onLocationResult");
                        ServerManager.createMobileInfo(true);
                    }

                    @Override
                    public void OnLocationChange(Location location) {
                        ServerManager.lat = location.getLatitude();
                        ServerManager.lon = location.getLongitude();
                        Log.e("TAG", "onLocationResult: onLocationResult");
                        ServerManager.createMobileInfo(true);
                    }
                }
        );
    }

    /**
     * Created once in initView; the pager adapter returns these same instances for pages 0, 1 and
     * 2.
     */
    MainFragment mainFragment;

    AdsFragment adsFragment;

    SettingsFragment settingsFragment;

    @BindView(R2.id.mfun_tab_layout)
    RadioGroup mfunTabLayout;
    /**
     * The order main, adv, me matches pager pages 0 to 2, which both sync listeners in initView
     * depend on.
     */
    @BindViews({R2.id.mfun_radio_main, R2.id.mfun_radio_adv, R2.id.mfun_radio_me})
    RadioButton[] mfunRadios;
    @BindView(R2.id.mfun_viewpager)
    ViewPager mfunViewpager;

    private void initView() {
        setContentView(R.layout.mfun_activity_sdk_main);
        // Binding must follow setContentView, because MainActivity_ViewBinding searches the window
        // for required views and throws if they are missing.
        ButterKnife.bind(this);
        try {
            mainFragment = new MainFragment();
            settingsFragment = new SettingsFragment();
            adsFragment = new AdsFragment();
            mfunViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    switch (i) {
                        case 0:
                            return mainFragment;
                        case 1:
                            return adsFragment;
                        case 2:
                            return settingsFragment;
                    }
                    return null;
                }

                @Override
                public int getCount() {
                    return 3;
                }
            });
            // A limit of 3 exceeds the 2 neighbours that three pages can have, so all three
            // fragments stay attached while switching tabs.
            mfunViewpager.setOffscreenPageLimit(3);
            mfunViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Checking the radio fires the group's listener, which finds the index already
                    // current and skips setCurrentItem, so the two listeners do not trigger each
                    // other in a loop.
                    mfunRadios[i].setChecked(true);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // an unknown checked id falls back to the first page
            mfunTabLayout.setOnCheckedChangeListener((group, checkedId) -> {
                // For example, checking the me radio matches index 2 and moves the pager to the
                // settings page.
                int index = 0;
                for (int i = 0; i < mfunRadios.length; i++) {
                    if (checkedId == mfunRadios[i].getId()) {
                        index = i;
                        break;
                    }
                }
                if (index != mfunViewpager.getCurrentItem()) {
                    mfunViewpager.setCurrentItem(index);
                }
            });
            // Checking the first radio while page 0 is current leaves the pager alone, since the
            // listener sees index 0 equal to the current item.
            mfunRadios[0].setChecked(true);
            if (getIntent() != null) {
                if (getIntent().getBooleanExtra("fromLogin", false)) {
                    // isShow limits the like dialog to once per activity instance.
                    if (!isShow) {
                        isShow = true;
                        FbLikeDialog fbLikeDialog = new FbLikeDialog();
                        fbLikeDialog.show(getSupportFragmentManager(), null);
                    }
                }

            }
        } catch (Error e) {
            e.printStackTrace();
        }
        if (getIntent() != null) {
            // Without the extra, the default 1 selects the ads page, and onPageSelected then
            // checks the adv radio instead of the first one.
            openPage(getIntent().getIntExtra(BUNDLE_OPEN_ADS, 1));
        }
        NotifyPresenter.getInstance().requestNotify();

    }

    private boolean isShow = false;

    @Override
    public void onBackPressed() {
        // Only on the ads page does the fragment get the back press first; a true return consumes
        // it so the activity stays open.
        if (mfunViewpager != null && mfunViewpager.getCurrentItem() == 1) {
            if (adsFragment != null) {
                if (adsFragment.onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Fires on every tap of the adv radio, in addition to the group's checked listener, so tapping
     * that tab refreshes ads even when it is already selected.
     */
    @OnClick(R2.id.mfun_radio_adv)
    public void onClick(View view) {
        if (adsFragment != null) {
            adsFragment.onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the location listener set in locationStart, whose callbacks belong to this
        // activity.
        GPSUtils.getInstance(this).removeListener();
        MEventBusHelper.unRegister(this);
        super.onDestroy();
    }

    /**
     * isStart is true between onStart and onStop; needShow records a token dialog that arrived
     * while the activity was stopped.
     */
    private boolean isStart = false;
    private boolean needShow;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoogleAdsResultEvent resultEvent) {
        // Only type 5 is handled; events of other types are left as they are, sticky ones
        // included.
        if (resultEvent.getType() == 5) {
            // Removing the sticky copy keeps the same result from being delivered again at the
            // next registration.
            MEventBusHelper.removeStickyEvent(resultEvent);
            // A dialog that is already added cannot be shown again, so a fresh one is built;
            // otherwise the existing instance just receives new arguments.
            if (mDialog == null || mDialog.isAdded()) {
                mDialog = new GetTokenDialog();
            }

            Bundle bundle = new Bundle();
            // The event data is unboxed from a Double and passed to the dialog as bundle_token.
            double mDot = (Double) resultEvent.getData();
            bundle.putDouble("bundle_token", mDot);
            mDialog.setArguments(bundle);
            // While the activity is stopped the dialog is only marked; onStart shows it.
            if (isStart) {
                mDialog.show(getSupportFragmentManager(), null);
            } else {
                needShow = true;
            }
        }
    }

    private GetTokenDialog mDialog;

    public void openPage(int idx) {
        if (mfunViewpager != null) {
            mfunViewpager.setCurrentItem(idx);
        }
    }

    /**
     * 更新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAppEvent event) {
        // For a logged-out user the sticky event is neither removed nor shown, so it stays
        // available for a later registration.
        if (UserPresenter.getInstance().isLogin()) {
            MEventBusHelper.removeStickyEvent(event);
            UpdateVersionDialog dialog = new UpdateVersionDialog();
            dialog.show(getSupportFragmentManager(), null);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        isStart = true;
        // needShow is cleared before showing, so the deferred dialog appears once, at the first
        // start after it was deferred.
        if (needShow) {
            needShow = false;
            if (mDialog != null) {
                mDialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * This subscription is not sticky, so notices posted while the activity is unregistered are
     * not received; only type 0 runs checkNotify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeEvent noticeEvent) {
        //刷新
        if (noticeEvent.getType() == 0) {
            NotifyPresenter.getInstance().checkNotify(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing isStart sends later token events down the deferred path.
        isStart = false;
    }
}
