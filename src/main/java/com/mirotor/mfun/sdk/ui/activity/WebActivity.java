/*
 * Hosts a WebView screen that loads one link and lets its page call native code in two ways: the
 * jsbridge handlers set up in registerHandler, and the MfunJsInterface object exposed as MfunJS.
 * onCreate reads the link from saved state or the intent, wraps the bound BridgeWebView in a
 * WebViewInitializer, attaches the interface, loads the page and then registers the bridge
 * handlers. SDK results arrive on the main thread through the event bus, which is registered in
 * onCreate and unregistered in onDestroy. They are pushed back into the page either by bridge
 * callHandler or by running a PaymentResultCallback script. Calls that hand out user, session or
 * wallet data, or that open apps and links, consult ownSite, which asks the WebViewInitializer
 * about the launch link kept in url.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.session.CommonOuterClass;
import com.quadara.mfun.proto.user.User;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.mirotor.mfun.sdk.Bean.SdkCommonSession;
import com.mirotor.mfun.sdk.Bean.UserInfo;
import com.mirotor.mfun.sdk.Bean.WalletInfo;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.controller.presenter.StellarPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.DownLoadReceiver;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;
import com.mirotor.mfun.sdk.utils.ToastUtils;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.elnolin.common.WebViewInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import lombok.Data;
import rx.Observer;

public class WebActivity extends Activity {

    /**
     * Passes url as the "link" extra; an empty or null url starts nothing and gives the caller no
     * feedback.
     */
    public static void startWeb(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the fixed FAQ link, so no empty check is needed.
     */
    public static void startRule(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("link", "https://m.sdk-portal.example/faq");
        activity.startActivity(intent);
    }

    @BindView(R.id.web)
    BridgeWebView webView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Assigned only after the link check in onCreate passes, so it stays null when the screen
     * finishes early; onDestroy depends on that null check.
     */
    private WebViewInitializer mWebViewInitializer;

    /**
     * Launch link, read in onCreate and written back in onSaveInstanceState. ownSite and
     * onBackPressed both compare against it, so it must keep the original link rather than the
     * current page.
     */
    private String url;

    private static final String TAG = "TAG";

    /**
     * ButterKnife wires this to the back button; the view check means a call with any other view
     * does nothing.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        if (view == mBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_web);
        // Must follow setContentView so the views exist, and precede any use of webView below.
        ButterKnife.bind(this);
        // Registered before the empty-link check, so an early finish still reaches onDestroy,
        // which unregisters.
        MEventBusHelper.register(this);
        // Saved state wins over the intent; both store the link under the same "link" key.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("link");
        } else {
            url = getIntent().getStringExtra("link");
        }

        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "Link is empty!!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mWebViewInitializer = new WebViewInitializer(this, webView);
        // Added before loadWeb, because an injected object only appears to pages loaded after it
        // is added.
        webView.addJavascriptInterface(new MfunJsInterface(), "MfunJS");
        // Remote debugging of web contents is enabled only for debuggable builds on API 19 and
        // above, where the method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebViewInitializer.loadWeb(url);
        mWebViewInitializer.setProgressView(mProgressBar);
        mWebViewInitializer.setListener(new WebViewInitializer.WebViewUIListener() {
            @Override
            public void onTitleReceived(String view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    mTitle.setText(title);
                }
            }

            @Override
            public void onPageLoading(String view, int value) {
                mProgressBar.setProgress(value);
            }

            // Every URL reaching here goes to DeeplinkManager together with the web view, and true
            // is returned for all of them.
            @Override
            public boolean onUrlOverride(WebView view, String url) {
                DeeplinkManager.startActivityFromWebView(WebActivity.this, webView, url);
                return true;
            }
        });


        // Bridge messages sent without a handler name fall to DefaultHandler.
        webView.setDefaultHandler(new DefaultHandler());

        registerHandler();
    }

    //注册接口
    private void registerHandler() {
        // Every handler answers the page with the same fixed message that includes data, whether
        // or not it acted. trade and transfer pass data on unchecked, while openApp and openWeb
        // act only when ownSite holds.
        webView.registerHandler("trade", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    trade(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });


        webView.registerHandler("transfer", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    transfer(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });


        webView.registerHandler("openApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // ownSite is checked on each call, so a page reached by navigating away from the
                // launch link still gets the reply but no app launch.
                if (!TextUtils.isEmpty(data) && ownSite()) {
                    openApp(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });


        webView.registerHandler("openWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data) && ownSite()) {
                    openWeb(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });

        // Data uses the "package-referrer" form parsed by openToAppMarkte; this handler does not
        // check ownSite.
        webView.registerHandler("openToAppMarkte", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    openToAppMarkte(data);
                }
                function.onCallBack("Native已经接收到数据：" + data + "，请确认！");
            }
        });
    }

    /**
     * The bridges give the user's data and open apps for the site of the screen's own link alone,
     * not for a page it has been led on to.
     */
    private boolean ownSite() {
        // Evaluated fresh on every call, so the answer follows the page currently shown rather
        // than the state when the handler was registered.
        return mWebViewInitializer.showsSiteOf(url);
    }

    /**
     * trade and transfer send the raw bridge string down the same DeeplinkManager route that
     * onUrlOverride uses.
     */
    private void trade(String tradeFun) {
        DeeplinkManager.startActivityFromWebView(this, webView, tradeFun);
    }

    private void transfer(String transfer) {
        DeeplinkManager.startActivityFromWebView(this, webView, transfer);
    }

    private void openApp(String packageName) {
        try {
            // getLaunchIntentForPackage gives null for a package that is not installed or has no
            // launcher entry; the failure from starting it is caught and only printed.
            Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWeb(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Uri.parse accepts any text; a link nothing can open fails in startActivity, and the
            // catch absorbs that.
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 参数格式为 "包名-referrer"，referrer 可省略
     */
    private void openToAppMarkte(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }

            // "com.x.game-abc" splits into package "com.x.game" and referrer "abc".
            String[] split = str.split("-");
            // Input made only of hyphens, such as "-", splits into an empty array and stops here.
            if (split.length < 1) {
                return;
            }

            String packName = "";
            String upCode = "";
            // Only the first two parts are used: "a-b-c" gives package "a" and referrer "b".
            if (split.length < 2) {
                packName = split[0];
            } else {
                packName = split[0];
                upCode = split[1];
            }

            String url = "market://details?id=" + packName;
            if (!TextUtils.isEmpty(upCode)) {
                url += "&referrer=" + upCode;
            }
            Uri appUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, appUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听sdk事件结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        // Only types 21 to 24 are handled; events of any other type are ignored.
        switch (event.getType()) {
            case 21:// transfer
                //向h5调用原生注册的接口
                webView.callHandler("transferSucceed", String.valueOf(event.isSuccess()), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        Log.e("webview", "transferSucceed" + " 向h5发送初始化数据成功，接收h5返回值为：\n" + data);
                    }
                });
                break;

            case 22://dex 买卖
                //向h5调用原生注册的接口
                webView.callHandler("tradeSucceed", String.valueOf(event.isSuccess()), new CallBackFunction() {

                    @Override
                    public void onCallBack(String data) {
                        Log.e("webview", "tradeSucceed" + " 向h5发送初始化数据成功，接收h5返回值为：\n" + data);
                    }
                });
                break;


            //此处只处理 支付结果回调
            case 23: //支付
                // Only a successful payment is forwarded, with status 1; a failed type 23 event
                // sends nothing to the page.
                if (event.isSuccess())
                    jsPaymentResult(1, event.getData().toString());
                break;

            case 24://支付界面关闭
                // Closing the payment screen always reports status 3 with the event's data text,
                // and also shows that text as a toast.
                String jsonContent = event.getData().toString();
                jsPaymentResult(3, jsonContent);
                ToastUtils.showToast(this, jsonContent);
                Log.e(TAG, "transationColse: " + jsonContent);
                break;
        }
    }

    /**
     * 支付结果回调 对应下面js 方法里的两个参数，一个是 状态码，一个是交易信息
     *
     * @param payStatus 结果状态码
     * @param content   交易信息
     */
    private void jsPaymentResult(int payStatus, String content) {
        int i = Build.VERSION.SDK_INT;
        // 转义后再放入 js 单引号字符串
        String escaped = content.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // The replacements above double backslashes first, so the backslashes added for quotes and
        // line breaks are not doubled again. For example, status 1 with content it's gives
        // javascript:PaymentResultCallback(1,'it\'s').
        String optionStr = "javascript:PaymentResultCallback(" + payStatus + ",\'" + escaped + "\')";
        // evaluateJavascript exists only from API 19; older versions run the script through
        // loadUrl.
        if (i < Build.VERSION_CODES.KITKAT) {
            webView.loadUrl(optionStr);
        } else {
            webView.evaluateJavascript(optionStr, null);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key as the intent extra, so onCreate finds the link the same way after
        // recreation.
        outState.putString("link", url);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onBackPressed() {

        // Read before goBack can change it.
        String curUrl = webView.getUrl();

        // Browser history comes first. With no history, the screen closes if it is already on the
        // launch link or has none. Otherwise, for example after a redirect that left no history,
        // it reloads the launch link instead of closing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (TextUtils.isEmpty(url) || url.equals(curUrl)) {
            super.onBackPressed();
        } else {
            webView.loadUrl(url);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate finished early on an empty link.
        if (mWebViewInitializer != null) {
            mWebViewInitializer.setListener(null);
        }
        // Runs even after an early finish, matching the unconditional register in onCreate.
        MEventBusHelper.unRegister(this);
    }


    public class MfunJsInterface {

        /**
         * Cached user-info JSON; once set, it is returned unchanged for the life of this
         * interface, even if the login changes.
         */
        private String mUserInfoJson;

        @JavascriptInterface
        public void disPatchTouchViewPager(boolean disPatch) {
            Log.i("mfunAds", "disPatchTouchViewPager : " + disPatch);
        }

        @JavascriptInterface
        public String getSecretSeed(String address) {
            // Returns "" when address is empty, ownSite is false, or StellarPresenter finds no
            // wallet for the address; otherwise returns that wallet's secret seed.
            if (!TextUtils.isEmpty(address) && ownSite()) {
                WalletInfo walletInfo = StellarPresenter.getInstance().getWalletFromPassword(null, -1, address);
                if (walletInfo != null) {
                    return walletInfo.getSecretSeed();
                }
            }
            return "";
        }

        @JavascriptInterface
        public String getUserInfo() {
            Log.i("mfunAds", "getUserInfo");
            // Returns null here, unlike the "" that getSecretSeed returns.
            if (!ownSite()) {
                return null;
            }
            // Built on the first call that finds a login response; while none exists the cache
            // stays empty and the next call retries.
            if (TextUtils.isEmpty(mUserInfoJson)) {
                User.LoginResp resp = UserPresenter.getInstance().getLoginResp();
                if (resp != null) {
                    String cCode = DataUtils.get("country", String.class);
                    String mobile = DataUtils.get("mobile", String.class);
                    UserInfo userInfo = new UserInfo();
                    // The username bytes are decoded with the platform default charset.
                    userInfo.setName(new String(resp.getUsername().toByteArray()));
                    userInfo.setWallet(resp.getAddr());
                    userInfo.setCountryCode(cCode);
                    userInfo.setMobile(mobile);
                    // The uid is turned into text by string concatenation.
                    userInfo.setUid(resp.getUid() + "");
                    userInfo.setReferralCode(resp.getInvitationCode());
                    userInfo.setToken(resp.getToken());
                    mUserInfoJson = new Gson().toJson(userInfo);
                    Log.i("mfunAds", "info Json built");
                }
            }
            return mUserInfoJson;
        }

        @JavascriptInterface
        public void trade(String tradeFun) {
            // trade, transfer and changeUrl all take the DeeplinkManager route that onUrlOverride
            // uses, with no ownSite check.
            DeeplinkManager.startActivityFromWebView(WebActivity.this, webView, tradeFun);
        }

        @JavascriptInterface
        public void transfer(String transfer) {
            DeeplinkManager.startActivityFromWebView(WebActivity.this, webView, transfer);
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            if (!ownSite()) {
                return;
            }
            try {
                Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openWeb(String url) {
            if (!ownSite()) {
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the same market URI as the bridge version, but package and referrer arrive as
         * separate arguments, so no splitting is needed.
         */
        @JavascriptInterface
        public void openToAppMarkte(String packName, String upCode) {
            try {
                if (TextUtils.isEmpty(packName)) {
                    return;
                }
                String url = "market://details?id=" + packName;
                if (!TextUtils.isEmpty(upCode)) {
                    url += "&referrer=" + upCode;
                }
                Uri appUrl = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, appUrl);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getSystemLanguage() {
            String languageStr = "";
            Locale locale;
            // From API 24 this uses the first locale in the preference list, before that the
            // single configured locale; the result is the language code, such as "en".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = getApplicationContext().getResources().getConfiguration().locale;
            }
            languageStr = locale.getLanguage();
            return languageStr;
        }

        @JavascriptInterface
        public String getSessionSignature() {
            if (!ownSite()) {
                return null;
            }
            // Both protos come from the ServerManager common session, and their fields are copied
            // one by one into the SdkCommonSession beans serialized below.
            CommonOuterClass.SessionInfo sessionInfo = ServerManager.getCommonSession().getSession();
            CommonOuterClass.MobileInfo mobileInfo = ServerManager.getCommonSession().getMobile();


            SdkCommonSession sdkCommonSession = new SdkCommonSession();

            SdkCommonSession.Mobile sdkMobileInfo = new SdkCommonSession.Mobile();
            sdkMobileInfo.setAgent(mobileInfo.getAgent());
            sdkMobileInfo.setApp_id(mobileInfo.getAppId());
            sdkMobileInfo.setApp_key(mobileInfo.getAppKey());
            sdkMobileInfo.setBrand(mobileInfo.getBrand());
            sdkMobileInfo.setCity(mobileInfo.getCity());
            sdkMobileInfo.setDevice_id(mobileInfo.getDeviceId());
            sdkMobileInfo.setLanguage(mobileInfo.getLanguage());
            sdkMobileInfo.setLat(mobileInfo.getLat());
            sdkMobileInfo.setLon(mobileInfo.getLon());
            sdkMobileInfo.setOs_type(mobileInfo.getOsType());
            sdkMobileInfo.setOs_ver(mobileInfo.getOsVer());
            sdkMobileInfo.setSdk_ver(mobileInfo.getSdkVer());
            sdkMobileInfo.setModel(mobileInfo.getModel());

            sdkCommonSession.setMobile(sdkMobileInfo);

            SdkCommonSession.SessionInfo sessionInfo1 = new SdkCommonSession.SessionInfo();
            sessionInfo1.setCountry_code(sessionInfo.getCountryCode());
            sessionInfo1.setMobile(sessionInfo.getMobile());
            // The uid becomes a string in the JSON.
            sessionInfo1.setUid(String.valueOf(sessionInfo.getUid()));
            sessionInfo1.setTs(sessionInfo.getTs());
            sessionInfo1.setNonce(sessionInfo.getNonce());
            sessionInfo1.setSignature(sessionInfo.getSignature());

            // The returned JSON comes from this second object, which holds both the mobile and the
            // session parts.
            SdkCommonSession sdkCommonSession1 = new SdkCommonSession();
            sdkCommonSession1.setMobile(sdkMobileInfo);
            sdkCommonSession1.setSessionInfo(sessionInfo1);

            String s = JsonUtils.toJson(sdkCommonSession1);
            Log.e("tag", "getMobile");
            return s;
        }

        @JavascriptInterface
        public void payment(String data, String tradeID, String currency, String price, String version) {
            // All five arguments must be non-empty; otherwise only an error is logged and the page
            // gets no signal.
            if (TextUtils.isEmpty(data) ||
                    TextUtils.isEmpty(tradeID) ||
                    TextUtils.isEmpty(currency) ||
                    TextUtils.isEmpty(price) ||
                    TextUtils.isEmpty(version)
            ) {
                Log.e("fum", "交易传入参数为空: ");
            } else {
                MfunSdk.paymentToken(WebActivity.this, data, tradeID, currency, price, version);
            }
        }

        @JavascriptInterface
        public void changeUrl(String str) {
            DeeplinkManager.startActivityFromWebView(WebActivity.this, webView, str);
        }

        @JavascriptInterface
        public boolean mfunLoginState() {
            // Queried live on every call, not cached.
            return UserPresenter.getInstance().isLogin();
        }

        @JavascriptInterface
        public void closeWeb() {
            // Finishes the screen without any ownSite check.
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public boolean mfunWalletBindState() {
            // True whenever a non-empty address is stored under KEY_ADDRESS, regardless of login
            // state.
            String walletAdd = DataUtils.get("KEY_ADDRESS", String.class);
            return !TextUtils.isEmpty(walletAdd);
        }

        @JavascriptInterface
        public void downLoadGame(String packName) {
            // Stored in a static field of DownLoadReceiver before the store opens; each call
            // overwrites the previous value.
            DownLoadReceiver.PACKAGE_NAME = packName;
            SystemUtilsMfun.goAppStore(packName, WebActivity.this);
        }

        @Data
        class AdsBean {
            String title, adsVideoUrl, imgUrl, content, linkUrl;
            int vid;
        }

        @JavascriptInterface
        public void mfunAdsPlay(String json) {

            Intent intent = new Intent(WebActivity.this, AdsPlayActivity.class);

            try {
                // A parse failure, or a null result once its fields are read, lands in the catch,
                // so no ad screen opens.
                AdsBean adsBean = JsonUtils.fromJson(json, AdsBean.class);
                intent.putExtra("ADS_TITLE", adsBean.title);
                intent.putExtra("ADS_URL", adsBean.adsVideoUrl);
                intent.putExtra("ADS_IMG", adsBean.imgUrl);
                intent.putExtra("ADS_CONTENT", adsBean.content);
                intent.putExtra("ADS_LINK", adsBean.linkUrl);
                // vid goes in as an int extra; the other extras are strings and may be null.
                intent.putExtra("ADS_VID", adsBean.vid);


                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "mfunAdsPlay: " + e.getMessage());
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void commonRequest(byte[] request) {

            // The bytes are forwarded as they are. The observer ignores completion, errors and
            // results, so the page receives nothing back.
            Log.e("tag", "request.length== " + request.length);

            ServerManager.commonRequest(request, new Observer<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String string) {

                }
            });
        }


    }


}
