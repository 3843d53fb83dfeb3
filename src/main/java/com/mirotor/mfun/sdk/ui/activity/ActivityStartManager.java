/*
 * Static helpers that build explicit Intents for the SDK's screens and start them from a given
 * Context, passing each screen's inputs as named extras. Most use plain startActivity.
 * Select-country, import-wallet and login can start for a result, so the caller's onActivityResult
 * gets the outcome. checkBind sends an unbound user to the splash screen.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityStartManager {
    /**
     * A requestCode above zero means start for a result; zero or a negative code starts the screen
     * normally from any Context. The given code travels under the "country_code" extra.
     */
    public static void startSelectCountry(Context context,String code, int requestCode){
        Intent intent = new Intent(context, SelectCountyActivity.class);
        intent.putExtra("country_code", code);
        if (requestCode>0) {
            // startActivityForResult exists only on Activity, hence the check; with any other
            // Context and a positive code, no screen is opened.
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The caller builds the whole intent, target and extras included, such as the "ADS_" keys that
     * AdsPlayActivity reads.
     */
    public static void startAdsPlay(Context context,Intent intent){
        context.startActivity(intent);
    }
    /**
     * Always started for a result, so this takes an Activity; type and token go in the "type" and
     * "token" extras.
     */
    public static void startLoginScreen(Activity context,int type,String token,int requestCode){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("token",token);
        context.startActivityForResult(intent,requestCode);
    }
    public static void startSplashScreen(Context context){
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both this and startHomeScreen open MainActivity; they differ only in the extra they carry,
     * "fromLogin" here and "key_type" set to 0 there.
     */
    public static void startMainScreen(Context context,boolean fromLogin){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fromLogin",fromLogin);
        context.startActivity(intent);
    }
    public static void startHomeScreen(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_type",0);
        context.startActivity(intent);
    }
    public static void startMyWalletScreen(Context context){
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    public static void startSettingScreen(Context context){
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }
    public static void startTaskListScreen(Context context){
        Intent intent = new Intent(context, TaskListActivity.class);
        context.startActivity(intent);
    }
    public static void startExchangeScreen(Context context){
        Intent intent = new Intent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }
    public static void startInviteList(Context context){
        Intent intent = new Intent(context, InviteFriendListActivity.class);
        context.startActivity(intent);
    }
    public static void startNotify(Context context){
        Intent intent = new Intent(context, NotifyActivity.class);
        context.startActivity(intent);
    }

    public static void startCreateWalletScreen(Context context){
        Intent intent = new Intent(context, CreateWalletActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same rule as startSelectCountry: a positive requestCode needs an Activity context, otherwise
     * nothing starts; zero or less starts normally.
     */
    public static void startImportWalletScreen(Context context,int requestCode){
        Intent intent = new Intent(context, WalletImportActivity.class);
        if (requestCode>0) {
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent);
        }
    }
    /**
     * Package-private, so only code in this package can open the export screen and the key result
     * screen.
     */
    static void startExportWalletScreen(Context context){
        Intent intent = new Intent(context, ExportActivity.class);
        context.startActivity(intent);
    }
    /**
     * The key is handed over as a plain string in the "private_key" extra of the intent.
     */
    static void startPrivateResultScreen(Context context, String privateKey){
        Intent intent = new Intent(context, WalletResultActivity.class);
        intent.putExtra("private_key",privateKey);
        context.startActivity(intent);
    }
    /**
     * Returns isBind unchanged, but when it is false the splash screen is started first; the given
     * activity itself is not finished here.
     */
    public static boolean checkBind(Activity activity,boolean isBind){
        boolean isBound=isBind;
        if(!isBound){//未绑定时跳转到启动页
            startSplashScreen(activity);
            return false;
        }
        return true;
    }
}
