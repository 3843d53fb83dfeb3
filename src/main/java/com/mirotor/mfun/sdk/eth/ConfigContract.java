/*
 * Declares the package-private configuration presenter interface: feature switches, asset code and
 * issuer, addresses, token and reward counts, and the server Config object. It also has setters
 * for a tracker string and a user id, and is initialised with a Context.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;

public class ConfigContract {
    interface ConfigPresenter {

        boolean isDebugEnable();

        boolean isDigEnable();

        int getDefaultHBInterval();

        void init(Context mContext);

        void setTacker(String tacker);

        String getCpAddress();

        int getMBTokenCount();

        String getAssetCode();

        String getAssetIssuer();

        String getOfficalAddress();

        int getInviteReWard();

        boolean isOrderEnable();

        com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter.Config getServerPara();

        void setUid(long uid);
    }
}
