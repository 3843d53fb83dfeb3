package com.mirotor.mfun.sdk;

public interface MfunCallback {

    /**
     * @param login 是否登录成功
     * @param userId 用户id
     */
    void onLoginResult(boolean login, long userId);

    void walletCreateSuccess( boolean login);

    void onPayResult(boolean success, String orderId);

    void onNewToken();


}
