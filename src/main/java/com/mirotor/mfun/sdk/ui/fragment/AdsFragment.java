/*
 * Hosts a WebView that shows the ads web page and lets that page call into native code.
 * onCreateView reads a stored environment flag to pick the production or staging address, wires
 * the WebView, the WebViewInitializer listener, a touch rule and the bridge handlers, and then
 * either loads the page (logged in) or shows a login panel. Page scripts reach native code in two
 * ways: the MfunJS object, whose methods they call directly, and named BridgeWebView handlers that
 * forward to private helpers. The calls that hand out device, user or session data, and those that
 * launch an app by package or open a web address, first check ownSite. The fragment joins the
 * event bus when its view is created and leaves it in onDestroy; an event of type 3 drops the
 * cached user JSON and reloads the page.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quadara.mfun.proto.session.CommonOuterClass;
import com.quadara.mfun.proto.user.User;
import com.facebook.FacebookSdk;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.mirotor.mfun.sdk.Bean.SdkCommonSession;
import com.mirotor.mfun.sdk.Bean.UserInfo;
import com.mirotor.mfun.sdk.Bean.WebDeviceInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.GoogleAdsPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.UserResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.AdsPlayActivity;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.dialog.GoogleCpiDialog;
import com.mirotor.mfun.sdk.utils.DownLoadReceiver;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;
import com.elnolin.common.DeviceUtils;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.elnolin.common.NetUtils;
import com.elnolin.common.WebViewInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import lombok.Data;
import rx.Observer;

/**
 * Views are bound by ButterKnife in onCreateView, so webView, mProgressBar and layoutLogin stay
 * null until then and become unusable after unbinder.unbind() in onDestroy.
 */
public class AdsFragment extends Fragment  {
    /**
     * Cached JSON built by getUserInfo on first use; onEvent sets it back to null so the next call
     * rebuilds it from the current login response.
     */
    private String mUserInfoJson;

    public AdsFragment() {
        // Required empty public constructor
    }
    private View parentView;
    /**
     * Null until onCreateView runs, which is why onRefresh and other callbacks check it before
     * loading.
     */
    private WebViewInitializer mWebViewInitializer;
    @BindView(R2.id.WebView)
    BridgeWebView webView;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.layout_login)
    View layoutLogin;
    /**
     * Set once in onCreateView to one of the two addresses below; it is both the page reloaded
     * after deep links and the site ownSite compares against.
     */
    private String mUrl;
    private final String PRODUCT_URL = "https://m.sdkvendor.example/$";
    private final String STAGING_URL = "https://pwa.sdkvendor.example/$";

    @OnClick(R2.id.bt_login)
    public void onLogin() {
        // The fragment does not wait for a result here; the page is loaded later by onEvent when
        // the user event arrives.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
    @OnClick(R2.id.tv_refresh)
    public void onRefresh() {
        if (mWebViewInitializer != null) {
            // Reloads the base address rather than the current page, so any in-page navigation is
            // discarded.
            mWebViewInitializer.loadWeb(mUrl);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        parentView = inflater.inflate(R.layout.mfun_fragment_ads, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        MEventBusHelper.register(this);
        // A stored value of 0 selects production; when nothing is stored,
        // MfunSdk.getDefultEnvironment() supplies the default, so any nonzero value selects
        // staging.
        boolean isProduct = DataUtils.getInt("developer_service",MfunSdk.getDefultEnvironment()) == 0;
        mUrl = isProduct ? PRODUCT_URL : STAGING_URL;
        mWebViewInitializer = new WebViewInitializer(getActivity(), webView);
        // Remote WebView debugging needs API 19 and is turned on only for builds whose
        // ApplicationInfo carries FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= 19
                && (inflater.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        // From API 21 a WebView rejects third-party cookies by default, so they are enabled here
        // for pages that rely on them.
        if (Build.VERSION.SDK_INT >= 21) {
            android.webkit.CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView,true);
        }
        // Exposes MfunJsInterface to page scripts as window.MfunJS; its methods run on the
        // WebView's bridge thread, not the main thread.
        webView.addJavascriptInterface(new MfunJsInterface(), "MfunJS");
        mWebViewInitializer.setProgressView(mProgressBar);
        mWebViewInitializer.setListener(new WebViewInitializer.WebViewUIListener() {
            private final String TYPE_CPI= "cpi";
            private final String TYPE_DAY = "mfunaddays";
            private final String MFUN_TYPE = "mfunadtype";
            @Override
            public void onPageLoading(String u, int newProgress) {
                // Once a load reaches 100 on the base address right after onBackPressed emptied
                // the history, the page is loaded again and the flag is cleared, so this happens
                // only once per back press.
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100 && isGoBack && mUrl.equals(u)) {
                    if (mWebViewInitializer != null) {
                        mWebViewInitializer.loadWeb(mUrl);
                    }
                    isGoBack = false;
                }
            }

            @Override
            public void onTitleReceived(String s, String t) {

            }

            @Override
            public boolean onUrlOverride(WebView view, String u) {
                Log.i("mfunLog", "onUrlOverride : " + u);
                if (u.indexOf(MFUN_TYPE) < 0) {
                    //不是mfun的跳转
                } else {
                    try {
                        Uri uri = Uri.parse(u);
                        String type = uri.getQueryParameter(MFUN_TYPE);
                        // A "cpi" link shows the dialog instead of launching at once; for
                        // "...?mfunadtype=cpi&mfunaddays=3" d becomes 3 and reaches the dialog as
                        // "bundle_day". A non-numeric day makes Integer.valueOf throw, which the
                        // generic catch below turns into a direct launch of u.
                        if (TYPE_CPI.equals(type)) {
                            int d = 0;
                            String day = uri.getQueryParameter(TYPE_DAY);
                            if (!TextUtils.isEmpty(day)) {
                                d = Integer.valueOf(day);
                            }
                            // Kept in a field because the dismiss callback reads it later, so the
                            // launch uses the link from the most recent cpi click.
                            selectUrl = u;

                            // The dialog and its dismiss callback are created once and reused; a
                            // dialog already on screen is dismissed before being shown with the
                            // new day.
                            if (mDialog == null) {
                                mDialog = new GoogleCpiDialog();
                                mDialog.setDismissCallback(() -> {
                                    if (!TextUtils.isEmpty(selectUrl)) {
                                        if (DeeplinkManager.startActivityFromWebView(getActivity(), webView, selectUrl)) {
                                            mWebViewInitializer.loadWeb(mUrl);
                                        }
                                    }
                                });
                            } else {
                                mDialog.dismiss();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("bundle_day", d);
                            mDialog.setArguments(bundle);
                            mDialog.show(getFragmentManager(),null);
                            return true;
                        }
                    } catch (IllegalStateException i) {
                        if (!TextUtils.isEmpty(u)) {
                            if (DeeplinkManager.startActivityFromWebView(getActivity(), webView, selectUrl)) {
                                mWebViewInitializer.loadWeb(mUrl);
                            }
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(u)) {
                            if (DeeplinkManager.startActivityFromWebView(getActivity(), webView, u)) {
                                mWebViewInitializer.loadWeb(mUrl);
                            }
                        }
                        return true;
                    }
                }
                // Reached for links without the mfun type parameter and for mfun links whose type
                // is not "cpi".
                if (DeeplinkManager.startActivityFromWebView(getActivity(), webView, u)) {
                    mWebViewInitializer.loadWeb(mUrl);
                }
                return true;
            }
        });
        // The page reports through disPatchTouchViewPager whether it wants to scroll; while that
        // is true, parent views are asked not to intercept touches. Returning false still lets the
        // WebView handle every event normally.
        webView.setOnTouchListener((v, event) -> {
            webView.requestDisallowInterceptTouchEvent(isWebScroll);
            return false;
        });
        webView.setDefaultHandler(new DefaultHandler());
        registerHandler();
        // Without a login the page is not loaded at all and the login panel stays visible until
        // onEvent hides it.
        if (UserPresenter.getInstance().isLogin()) {
            mWebViewInitializer.loadWeb(mUrl);
            layoutLogin.setVisibility(View.GONE);
        } else {
            layoutLogin.setVisibility(View.VISIBLE);
        }

        return parentView;
    }

    /**
     * Written by disPatchTouchViewPager on the bridge thread and read by the touch listener on the
     * main thread.
     */
    private boolean isWebScroll;
    /**
     * Created lazily on the first cpi link and kept for the fragment's life.
     */
    private GoogleCpiDialog mDialog;
    private String selectUrl;

    public class MfunJsInterface {
        @android.webkit.JavascriptInterface
        public void disPatchTouchViewPager(boolean isScroll) {
            Log.i("mfunAds","disPatchTouchViewPager : " + isScroll);
            isWebScroll = isScroll;
        }
        @android.webkit.JavascriptInterface
        public String getImei() {
            if (!ownSite()) {
                return null;
            }
            // The same device id is also placed in getDeviceInfo's JSON.
            String imei = DeviceUtils.getTMDeviceId(getActivity());
            Log.i("mfunAds","getImei : " + imei);
            return imei;
        }
        @android.webkit.JavascriptInterface
        public String getDeviceInfo() {
            if (!ownSite()) {
                return null;
            }
            // Collects identifiers, network, OS and location values into a WebDeviceInfo and
            // returns it as JSON; location comes from the static lat and lon held by
            // ServerManager.
            WebDeviceInfo deviceInfo = new WebDeviceInfo();
            deviceInfo.setImei(DeviceUtils.getTMDeviceId(getActivity()));
            deviceInfo.setGaid(GoogleAdsPresenter.getInstance().getGoogleAdsId());
            deviceInfo.setMacAddress(DeviceUtils.getMac(getActivity()));
            int networkState = NetUtils.getNetworkState(getActivity());
            // Negative network states are reported as 0, so a state of -1 becomes 0 while 2 stays
            // 2.
            deviceInfo.setWirelessNetworkType(networkState < 0 ? 0 : networkState);
            deviceInfo.setOperator(NetUtils.getOperatorName(getActivity()));
            deviceInfo.setOsVersion(Build.VERSION.RELEASE);
            deviceInfo.setBrand(Build.BRAND);
            deviceInfo.setModel(Build.MODEL);
            deviceInfo.setLat(ServerManager.lat);
            deviceInfo.setLon(ServerManager.lon);
            return JsonUtils.toJson(deviceInfo);
        }
        @android.webkit.JavascriptInterface
        public String getUserInfo() {
            Log.i("mfunAds","getUserInfo");
            if (!ownSite()) {
                return null;
            }
            // Built at most once per cache lifetime; while there is no login response nothing is
            // cached and the empty value is returned, so a later call after login builds it.
            if (TextUtils.isEmpty(mUserInfoJson)) {
                User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
                if (loginResp != null) {
                    String country = DataUtils.get("country",String.class);
                    String mobile = DataUtils.get("mobile",String.class);
                    UserInfo info = new UserInfo();

                    // The username bytes are decoded with the platform default charset, and the
                    // numeric uid is turned into a string by appending it to "".
                    info.setName(new String(loginResp.getUsername().toByteArray()));
                    info.setWallet(loginResp.getAddr());
                    info.setCountryCode(country);
                    info.setMobile(mobile);
                    info.setUid(loginResp.getUid() +"");
                    info.setReferralCode(loginResp.getInvitationCode());
                    info.setToken(loginResp.getToken());
                    Gson gson = new Gson();
                    mUserInfoJson = gson.toJson(info);
                    // The JSON carries the login token, so it is not logged
                    Log.i("mfunAds","info Json created");
                }
            }
            return mUserInfoJson;
        }
        @android.webkit.JavascriptInterface
        public void clickAd(int type, String id) {
            // Passes the ad type and id straight to GoogleAdsPresenter without an ownSite check.
            GoogleAdsPresenter.getInstance().checkAds(type,id);
        }
        @android.webkit.JavascriptInterface
        public String getGoogleAdId() {
            if (!ownSite()) {
                return null;
            }
            return GoogleAdsPresenter.getInstance().getGoogleAdsId();
        }

        @android.webkit.JavascriptInterface
        public void trade(final String data) {
            // Forwards the page's string unchanged to DeeplinkManager; the private trade and
            // transfer helpers below do the same for the bridge handlers.
            DeeplinkManager.startActivityFromWebView(getActivity(), webView, data);
        }
        @android.webkit.JavascriptInterface
        public void transfer(final String data) {
            DeeplinkManager.startActivityFromWebView(getActivity(), webView, data);
        }
        @android.webkit.JavascriptInterface
        public void openApp(final String data) {
            if (!ownSite()) {
                return;
            }
            try {
                // If the package has no launch intent, the resulting exception is caught and
                // printed, so nothing opens and the page gets no error back.
                final Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(data);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @android.webkit.JavascriptInterface
        public void openWeb(final String data) {
            if (!ownSite()) {
                return;
            }
            try {
                // Any string the page passes becomes the data of a VIEW intent; a string no
                // activity can handle is caught and printed.
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public void openToAppMarkte(String data, String data1) {
            try {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Uri uri = Uri.parse("market://details?id=" + data);
                if (!TextUtils.isEmpty(data1)) {
                    uri = Uri.parse("market://details?id=" + data + "&referrer=" + data1);
                }
                Intent i3 = new Intent("android.intent.action.VIEW", uri);
                startActivity(i3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @android.webkit.JavascriptInterface
        public String getSystemLanguage() {
            String language;
            Locale locale;
            // Reads the first configured locale from API 24 on and the single locale field before
            // it, through the Facebook SDK's application context, and returns only the language
            // code such as "en".
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                locale = FacebookSdk.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            }else {
                locale = FacebookSdk.getApplicationContext().getResources().getConfiguration().locale;
            }
            language = locale.getLanguage();
            return language;
        }
        @android.webkit.JavascriptInterface
        public String getSessionSignature() {
            if (!ownSite()) {
                return null;
            }
            // Both protobuf parts come from ServerManager's common session, and every field is
            // copied into the SdkCommonSession bean types before being serialised.
            CommonOuterClass.SessionInfo session = ServerManager.getCommonSession().getSession();
            CommonOuterClass.MobileInfo mobile = ServerManager.getCommonSession().getMobile();
            SdkCommonSession sdkCommonSession = new SdkCommonSession();
            SdkCommonSession.Mobile sdkCommonSessionMobile = new SdkCommonSession.Mobile();
            sdkCommonSessionMobile.setAgent(mobile.getAgent());
            sdkCommonSessionMobile.setApp_id(mobile.getAppId());
            sdkCommonSessionMobile.setApp_key(mobile.getAppKey());
            sdkCommonSessionMobile.setBrand(mobile.getBrand());
            sdkCommonSessionMobile.setCity(mobile.getCity());
            sdkCommonSessionMobile.setDevice_id(mobile.getDeviceId());
            sdkCommonSessionMobile.setLanguage(mobile.getLanguage());
            sdkCommonSessionMobile.setLat(mobile.getLat());
            sdkCommonSessionMobile.setLon(mobile.getLon());
            sdkCommonSessionMobile.setOs_type(mobile.getOsType());
            sdkCommonSessionMobile.setOs_ver(mobile.getOsVer());
            sdkCommonSessionMobile.setSdk_ver(mobile.getSdkVer());
            sdkCommonSessionMobile.setModel(mobile.getModel());

            sdkCommonSession.setMobile(sdkCommonSessionMobile);
            SdkCommonSession.SessionInfo sdkCommonSessionSessionInfo = new SdkCommonSession.SessionInfo();
            sdkCommonSessionSessionInfo.setCountry_code(session.getCountryCode());
            sdkCommonSessionSessionInfo.setMobile(session.getMobile());
            // The numeric uid is carried as a string in the JSON.
            sdkCommonSessionSessionInfo.setUid(String.valueOf(session.getUid()));
            sdkCommonSessionSessionInfo.setTs(session.getTs());
            sdkCommonSessionSessionInfo.setNonce(session.getNonce());
            sdkCommonSessionSessionInfo.setSignature(session.getSignature());

            // This second bean, holding both the mobile part and the session part, is the one
            // serialised and returned.
            SdkCommonSession commonSessionInfo = new SdkCommonSession();
            commonSessionInfo.setMobile(sdkCommonSessionMobile);
            commonSessionInfo.setSessionInfo(sdkCommonSessionSessionInfo);

            String s = JsonUtils.toJson(commonSessionInfo);
            // The JSON carries the app key and session signature, so it is not logged
            Log.e("tag", "getMobile");
            return s;
        }
        @android.webkit.JavascriptInterface
        public void payment(String itemName, String itemId, String itemDescription, String currencyCode, String webhookUrl){
            // All five arguments must be non-empty; otherwise the call is logged and dropped
            // without telling the page.
            if (TextUtils.isEmpty(itemName) || TextUtils.isEmpty(itemId) || TextUtils.isEmpty(itemDescription) || TextUtils.isEmpty(currencyCode) || TextUtils.isEmpty(webhookUrl)){
                Log.e("fum", "交易传入参数为空: ");
                return;
            }
            MfunSdk.paymentToken(getActivity(),itemName,itemId,itemDescription,currencyCode,webhookUrl);
        }
        @android.webkit.JavascriptInterface
        public boolean mfunLoginState(){
            // Reports the same login state that decides in onCreateView whether the page is
            // loaded.
            return UserPresenter.getInstance().isLogin();
        }
        @android.webkit.JavascriptInterface
        public boolean mfunWalletBindState(){
            // Counts the wallet as bound whenever a non-empty value is stored under "KEY_ADDRESS".
            return !TextUtils.isEmpty(DataUtils.get("KEY_ADDRESS",String.class));
        }
        @android.webkit.JavascriptInterface
        public void downLoadGame(String packagename){
            // The package name goes into the static DownLoadReceiver.PACKAGE_NAME field before the
            // store opens, so it is shared process-wide and replaced by the next call.
            DownLoadReceiver.PACKAGE_NAME = packagename;
            SystemUtilsMfun.goAppStore(packagename,getContext());
        }

        @Data
        class AdsBean {
            public AdsBean() {
            }

            String title;
            String adsVideoUrl;
            String imgUrl;
            String content;
            String linkUrl;
            int vid;

        }

        @android.webkit.JavascriptInterface
        public void mfunAdsPlay(String jsonStr) {
            Intent intent = new Intent(getContext(), AdsPlayActivity.class);
            try {
                // A JSON string that fails to parse is caught and logged, and no activity is
                // started.
                AdsBean ads = JsonUtils.fromJson(jsonStr, AdsBean.class);
                intent.putExtra("ADS_TITLE", ads.title);
                intent.putExtra("ADS_URL", ads.adsVideoUrl);
                intent.putExtra("ADS_IMG", ads.imgUrl);
                intent.putExtra("ADS_CONTENT", ads.content);
                intent.putExtra("ADS_LINK", ads.linkUrl);
                // The video id goes in as an int extra, while the other fields are strings.
                intent.putExtra("ADS_VID", ads.vid);
                startActivity(intent);
            }catch (Exception e){
                Log.e("mfunAds", "mfunAdsPlay: " + e.getMessage());
                e.printStackTrace();
            }
        }
        @android.webkit.JavascriptInterface
        public void commonRequest(byte[] bytes) {
            Log.e("tag", "request.length== " + bytes.length);
            // The page's raw bytes are handed to ServerManager.commonRequest; the observer
            // callbacks are empty, so this method returns nothing to the page.
            ServerManager.commonRequest(bytes, new Observer<String>(){
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Set when a back press leaves no further history; onPageLoading reads it to reload the base
     * address once.
     */
    boolean isGoBack;
    /**
     * Returns true when the back press was used for WebView history and false when there was none,
     * so the caller can handle it itself. Returns false too before the view exists, since webView
     * is null then.
     */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            if (!webView.canGoBack()) {
                isGoBack = true;
            }
            return true;
        }

        return false;
    }
    /**
     * Each BridgeWebView handler replies through its callback with the received data whether or
     * not it acted, and does nothing for empty data; openApp and openWeb also need ownSite, while
     * trade, transfer and openToAppMarkte do not.
     */
    private void registerHandler() {
        webView.registerHandler("trade", (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                trade(data);
            }
            function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
        });
        webView.registerHandler("transfer", (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                transfer(data);
            }
            function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
        });

        webView.registerHandler("openApp", (data, function) -> {
            if (!TextUtils.isEmpty(data) && ownSite()) {
                openApp(data);
            }
            function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
        });
        webView.registerHandler("openWeb", (data, function) -> {
            if (!TextUtils.isEmpty(data) && ownSite()) {
                openWeb(data);
            }
            function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
        });
        webView.registerHandler("openToAppMarkte", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // The bridge sends one string, so this goes to the single-argument helper that
                    // splits on "-".
                    openToAppMarkte(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });
    }

    /**
     * The bridges give the user's data and open apps for the ads site alone, not for a page it
     * has been led on to.
     */
    private boolean ownSite() {
        return mWebViewInitializer.showsSiteOf(mUrl);
    }

    /**
     * Same deep-link forwarding as the MfunJS trade method, without its own checks; callers skip
     * empty data.
     */
    private void trade(final String data) {
        DeeplinkManager.startActivityFromWebView(getActivity(), webView, data);
    }

    private void transfer(final String data) {
        DeeplinkManager.startActivityFromWebView(getActivity(), webView, data);
    }

    private void openApp(final String data) {
        try {
            // A missing launch intent leads to an exception that is caught and printed, as in the
            // MfunJS version.
            final Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWeb(final String data) {
        try {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(data);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Expects "packageId" or "packageId-referrer"
    private void openToAppMarkte(final String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // "pkg-ref" gives id "pkg" and referrer "ref", while "pkg" alone gives no referrer; a
            // third part in "a-b-c" is ignored.
            String[] split = data.split("-");
            // String.split drops trailing empty strings, so an input such as "-" yields an empty
            // array and returns here.
            if (split.length < 1) {
                return;
            }
            String id = null;
            String rf = null;
            if (split.length < 2) {
                id = split[0];
            } else {
                id = split[0];
                rf = split[1];
            }
            // A non-empty referrer adds "&referrer=" to the market address; otherwise only the id
            // is sent.
            Uri uri = Uri.parse("market://details?id=" + id);
            if (!TextUtils.isEmpty(rf)) {
                uri = Uri.parse("market://details?id=" + id + "&referrer=" + rf);
            }
            Intent i3 = new Intent("android.intent.action.VIEW", uri);
            startActivity(i3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which these view and WebView calls
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserResultEvent event) {
        // Type 3 discards the cached user JSON so getUserInfo rebuilds it, hides the login panel
        // and loads the base page.
        if (event.getType() == 3) {
            mUserInfoJson = null;
            layoutLogin.setVisibility(View.GONE);
            mWebViewInitializer.loadWeb(mUrl);
        }
    }
    Unbinder unbinder;

    /**
     * Calls the page's PaymentResultCallback; response 0 with message "ok" gives
     * javascript:PaymentResultCallback(0,'ok'). The message goes inside single quotes as given.
     */
    private void jsPaymentResult(int response, String message) {
        final int sdkInt = Build.VERSION.SDK_INT;
        String url = "javascript:PaymentResultCallback(" + response + ",'" + message + "')";

        // evaluateJavascript exists from API 19, so older devices run the script by loading the
        // javascript: address instead.
        if (sdkInt < 19) {
            webView.loadUrl(url);
        } else {
            webView.evaluateJavascript(url, null);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings, detaches the WebViewInitializer listener and leaves
        // the event bus, matching the setup done in onCreateView.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mWebViewInitializer != null)
            mWebViewInitializer.setListener(null);
        MEventBusHelper.unRegister(this);
    }
}
