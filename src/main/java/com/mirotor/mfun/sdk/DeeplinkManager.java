package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.mirotor.mfun.sdk.controller.presenter.GoogleAdsPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.FreezeBalanceActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.elnolin.common.Logger;

public class DeeplinkManager {
    /**
     * Scheme that selects the in-SDK routing below; the hosts after it are compared with equals,
     * so case must match exactly.
     */
    private static final String MFUN_SCHEME = "mfun";
    /**
     * Package name of the Play Store app, used both to check that it is installed and to pin the
     * launch intent to it.
     */
    private static final String GOOGLE_PLAY = "com.android.vending";

    private static final String HOST_HOME = "home";
    private static final String HOST_ME = "me";
    private static final String HOST_NOTIFYCATION = "notifycation";
    private static final String HOST_RANKING = "ranking";
    private static final String HOST_RULE = "rule";
    private static final String HOST_HISTORY = "history";
    private static final String HOST_CDKEY = "exchange";
    private static final String HOST_SETTING = "setting";
    private static final String HOST_FROZEN = "frozen";
    private static final String HOST_TRANSFER = "transfer";
    private static final String HOST_OEDER = "order";
    private static final String HOST_LOGIN = "login";



    /**
     * Returns true only when a Play Store link goes to the installed Play Store app, even if that
     * launch then fails; every other path returns false. url must be non-null, and a null activity
     * returns false at once.
     */
    public static boolean startActivityFromWebView(Activity activity, WebView webView, String url) {
        if (activity == null) {
            return false;
        }

        if(url.startsWith("https://play.google.com") || url.startsWith("market://")){
            if (GoogleAdsPresenter.getInstance().checkApkExist(GOOGLE_PLAY)) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse(url));
                intent.setPackage(GOOGLE_PLAY);
                // A missing handler falls back to loading the URL as a web page; any other launch
                // error is swallowed.
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    if(webView!=null){
                        webView.loadUrl(url);
                    }else {
                        WebActivity.startWeb(activity, url);
                    }
                } catch (Exception ignored) {
                }

                return true;
            }else{
                if(webView!=null){
                    webView.loadUrl(url);
                }else {
                    WebActivity.startWeb(activity, url);
                }
                return false;
            }
        }else {
            // Matches both http and https; Play Store https links never reach here because the
            // branch above takes them.
            if (url.startsWith("http")) {
                if (webView != null) {
                    webView.loadUrl(url);
                } else {
                    WebActivity.startWeb(activity, url);
                }
            } else if(url.startsWith("intent://")){
                try {
                    Intent intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
                    // Clearing the component and selector and requiring CATEGORY_BROWSABLE means
                    // only activities with browsable intent filters can receive it, not a
                    // component named inside the URL. Parse or launch failures are ignored.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                }catch (Exception e){

                }
            }else {

                Uri uri = Uri.parse(url);
                Logger.i("mfun","uri:"+uri.getScheme()+","+uri.getHost()+","+uri.getPort()+","+uri.getPathSegments()+","+uri.getQuery());
                if (uri.getScheme().equals(MFUN_SCHEME)){
                    String host = uri.getHost();
                    // Only home, me and ranking fill this intent and reach startActivity below;
                    // every other matched host launches its own screen and returns.
                    Intent startIntent = new Intent();
                    if(host.equals(HOST_HOME)){
                        startIntent.setClass(activity, MainActivity.class);
                        // home and ranking both pass BUNDLE_OPEN_ADS 0, while me passes 2.
                        startIntent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 0);
                    }else if(host.equals(HOST_ME)){
                        startIntent.setClass(activity, MainActivity.class);
                        startIntent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 2);
                    }else if(host.equals(HOST_RULE)){
                        WebActivity.startRule(activity);
                        return false;
                    }else if(host.equals(HOST_RANKING)){
                        startIntent.setClass(activity, MainActivity.class);
                        startIntent.putExtra(MainActivity.BUNDLE_OPEN_ADS, 0);
                    }else if(host.equals(HOST_HISTORY)){
                        ActivityStartManager.startMyWalletScreen(activity);
                        return false;
                    }else if(host.equals(HOST_NOTIFYCATION)){
                        Intent intent = new Intent(activity,NotifyActivity.class);
                        activity.startActivity(intent);
                        return false;
                    }else if(host.equals(HOST_CDKEY)){
                        // The exchange screen opens only if checkBind returns true for the current
                        // login state; the same check gates frozen below.
                        if(ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin())) {
                            ActivityStartManager.startExchangeScreen(activity);
                        }
                        return false;
                    }else if(host.equals(HOST_SETTING)){
                        ActivityStartManager.startSettingScreen(activity);
                        return false;
                    }else if(host.equals(HOST_FROZEN)){
                        if(ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin())) {
                            Intent intent = new Intent(activity,FreezeBalanceActivity.class);
                            activity.startActivity(intent);
                        }
                        return false;
                    }else if(host.equals(HOST_TRANSFER)){
                        Intent intent = new Intent(activity, TransActivity.class);
                        activity.startActivity(intent);
                        return false;
                    }else if(host.equals(HOST_OEDER)){//mfun://order
                        // Missing query parameters arrive as null; for example, a query holding
                        // only orderId=42 and price=9.99 passes "42" and "9.99", with productName,
                        // company and country null.
                        String orderId = uri.getQueryParameter("orderId");
                        String productName = uri.getQueryParameter("productName");
                        String company = uri.getQueryParameter("company");
                        String price = uri.getQueryParameter("price");
                        String country = uri.getQueryParameter("country");
                        MfunSdk.startPay(activity,orderId,productName,company,price,country);
                        return false;
                    }else if(host.equals(HOST_LOGIN)){//mfun://login
                        // Only the bind check runs here; its result is not used.
                        ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin());
                        return false;
                    }
                    activity.startActivity(startIntent);
                } else {
                    try {
                        // This intent has no action, only the URI as data; launch errors are
                        // printed and ignored.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }


    public static void startActivity(Activity activity, String url){
        // Passing no WebView means web links always open in a WebActivity.
        startActivityFromWebView(activity,null,url);
    }

}
