/*
 * A lazily created single instance launches plain-text shares to the app with package com.whatsapp
 * and link shares through the Facebook SDK's ShareDialog. A caller registers one ShareCallBack,
 * and facebookShare's SDK callback reports into it: success calls onShareResult with type 5, a
 * cancel passes null to onShareCancelOrError, and an SDK error passes the exception. Because the
 * listener lives in the singleton, whoever registered last receives every result until
 * unregisterShareCallBack clears it.
 */
package com.mirotor.mfun.sdk.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;

public class SocailShareManager {
    private static final int SHARE_GOOGLE_RESULTC0DE = 1234;
    private static SocailShareManager socilsharemanager;
    private Activity activity;
    private CallbackManager callbackManager;
    ShareCallBack mShareCallBack;


    private SocailShareManager() {  }

    /**
     * The instance is created on the first call and kept; later calls return the same object.
     */
    public static SocailShareManager getInstance() {
        if (socilsharemanager==null){
            socilsharemanager = new SocailShareManager();
        }
        return socilsharemanager;
    }

    /**
     * onShareCancelOrError receives null for a user cancel and the exception for an SDK failure,
     * so implementations must accept null.
     */
    public interface ShareCallBack{
        void onShareResult(int type);
        void onShareCancelOrError(Throwable throwable);
    }

    public void registerShareCallBack(ShareCallBack shareCallBack){
        mShareCallBack = shareCallBack;
    }


    /**
     * Does nothing when no app with that package is installed. Otherwise the ACTION_SEND intent is
     * pinned to that package, so no app chooser appears.
     */
    public void shareWhatsApp(Activity context, String content,String uri) {
        if (SystemUtilsMfun.isAPPInstalled(context,"com.whatsapp")){

            // Only plain text sharing is supported; nothing is sent when a uri is given
            if (uri == null || uri.trim().equals("")){
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setPackage("com.whatsapp");
                shareintent.setType("text/plain");
                shareintent.putExtra(Intent.EXTRA_TEXT, content);
                context.startActivity(shareintent);
            }


        }
    }

    /**
     * The cached fields are cleared first and then the new CallbackManager is stored. A fresh
     * ShareDialog is built on each call, so each share registers its own callback.
     */
    public void facebookShare(CallbackManager callbackManager,Activity context, String uri,String content) {
        initListener();

        this.callbackManager = callbackManager;

        com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("tag", "onSuccess: " );
                if (mShareCallBack != null){

                    Log.e("tag", "onSuccess: mCallBack.get() != null" );

                    // 5 is the type this class reports for a successful Facebook share.
                    mShareCallBack.onShareResult(5);
                }else {
                    Log.e("tag", "onSuccess:mShareCallBack == null" );
                }
            }

            @Override
            public void onCancel() {
                if (mShareCallBack != null){
                    mShareCallBack.onShareCancelOrError(null);
                }
                Log.e("tag", "onCancel: " );

            }

            @Override
            public void onError(FacebookException e) {
                if (e != null){
                    e.printStackTrace();
                }
                Log.e("tag", "FacebookException: "+e.getMessage());
                if (mShareCallBack != null){
                    mShareCallBack.onShareCancelOrError(e);
                }
            }
        });

        // Quote and url are each optional, and an empty or null string skips its setter. Spaces
        // are stripped from the url before parsing, so "a b" becomes "ab".
        ShareLinkContent.Builder shareBuilder = new ShareLinkContent.Builder();


        if (!TextUtils.isEmpty(content)){
            shareBuilder.setQuote(content);
        }

        if (!TextUtils.isEmpty(uri)){
            shareBuilder.setContentUrl(Uri.parse(uri.replace(" ","")));
        }

        ShareLinkContent linkContent = shareBuilder.build();
        shareDialog.show(linkContent);
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG", requestCode+" ------------  "+resultCode );

    }

    /**
     * Drops the listener, so later results are only logged.
     */
    public void unregisterShareCallBack(){
        mShareCallBack = null;
        initListener();
    }

    private void initListener(){
        activity = null;
        callbackManager = null;
    }



}
