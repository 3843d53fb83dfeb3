/*
 * Holds the SDK's server-supplied settings in one shared instance. init restores the last saved
 * protobuf response from local storage through initData, then posts a ConfigRequestEvent; onEvent
 * answers that event on an async thread by calling getServerPara. getServerPara fetches fresh
 * parameters at most once per day, saves and applies a successful response, and then starts the
 * app version check. That check's callback decides whether to post a sticky UpdateAppEvent. Every
 * getter reads the mutable Config that initData overwrites in place.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.config.CheckVersion;
import com.quadara.mfun.proto.config.Para;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.controller.request.ConfigRequestEvent;
import com.mirotor.mfun.sdk.controller.result.UpdateAppEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.StellarUtils;
import com.mirotor.mfun.sdk.utils.UtilsMfun;

import java.io.IOException;
import java.util.List;

import lombok.Data;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class ConfigPresenter {

    private final int EVENT_REQUEST_COINFIG = 0;
    private final int EVENT_REQUEST_VERSION = 1;
    /**
     * Eager singleton: the constructor passes the instance to MEventBusHelper.register when the
     * class loads, so onEvent can receive events from then on.
     */
    private static ConfigPresenter mConfigPresenter = new ConfigPresenter();

    private CheckVersion.Version mLastVersion;
    private CheckVersion.Version mMinVersion;


    private Config mConfig = new Config();
    /**
     * A value of 0 makes the next getServerPara fetch. A failed response resets it to 0, so the
     * next call retries at once instead of waiting a day.
     */
    private long lastSyncTime = 0L;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which still fits in an int.
     */
    private final int DELAY_TIME = 24 * 60 * 60 * 1000;

    ConfigPresenter() {
        MEventBusHelper.register(this);
    }

    public static ConfigPresenter get() {
        return mConfigPresenter;
    }

    public void init() {
        // Reads the bytes that getServerPara saved under "config2". If parsing fails it only
        // prints the error, and Config keeps its defaults.
        byte[] bytes = DataUtils.get("config2", byte[].class);
        if (bytes != null) {
            try {
                Para.GetServerParaResp getServerParaResp = Para.GetServerParaResp.newBuilder().mergeFrom(bytes).build();
                initData(getServerParaResp);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // Type EVENT_REQUEST_COINFIG is the only type onEvent reacts to; it triggers the network
        // fetch off the caller's thread.
        ConfigRequestEvent.build().postSuccess(EVENT_REQUEST_COINFIG , null);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ConfigRequestEvent event) {
        if (event.getType() == EVENT_REQUEST_COINFIG){
            getServerPara();
        }
    }

    public boolean isDebugEnable() {
        return mConfig.isDebugEnable();
    }

    public boolean isDigEnable() {
        return mConfig.isDigEnable();
    }

    public boolean isOrderEnable() {
        // Backed by the transEnable flag, which comes from the "transaction" field of sdkConfig.
        return mConfig.isTransEnable();
    }

    public String getCpAddress() {
        return mConfig.getCpAddress();
    }

    public String getAssetCode() {
        return mConfig.getAssetCode();
    }

    public String getAssetIssuer() {
        return mConfig.getAssetIssuer();
    }

    public int getDefaultHBInterval() {
        return mConfig.getHbInterval();
    }

    public String getOfficalAddress() {
        return mConfig.getOfficial_addr();
    }

    public int getMBTokenCount() {
        // Config starts at -1 before any response is applied. Any negative value falls back to
        // 1000.
        int count = mConfig.getMinBindingToken();
        if (count < 0) {
            return 1000;
        }
        return count;
    }

    public int getInviteReWard() {
        return mConfig.getInviter_reward();
    }

    public Config getServerPara() {

        // Double-checked: the outer test avoids the lock while data is fresh, and the inner test
        // stops threads queued on the lock from fetching again after one of them succeeds. For
        // example, with sync at time T, a call at T + 3,600,000 returns the cached mConfig.
        if (System.currentTimeMillis() - lastSyncTime >= DELAY_TIME) {
            synchronized (this) {
                if (System.currentTimeMillis() - lastSyncTime >= DELAY_TIME) {
                    try {
                        Para.GetServerParaResp rsp = ServerManager.getServerPara();
                        if (rsp != null && rsp.getCode() == 0) {
                            // Saved before applying, so the next init can restore these values.
                            DataUtils.put("config2", rsp.toByteArray());
                            initData(rsp);
                            lastSyncTime = System.currentTimeMillis();
                        } else {
                            lastSyncTime = 0l;
                        }

                        // Runs after both success and a non-zero code. An IOException skips it and
                        // leaves lastSyncTime unchanged.
                        updateAppVersion();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mConfig;
    }

    public void updateAppVersion() {
        // Asynchronous; completion and errors are ignored, so a failed check leaves the stored
        // versions as they were.
        ServerManager.getAppVersion(new Observer<Service.ServiceRsp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Service.ServiceRsp serviceRsp) {
                if (serviceRsp.getCode() == 0) {
                    try {
                        CheckVersion.CheckVersionRsp checkVersionRsp = CheckVersion.CheckVersionRsp.parseFrom(serviceRsp.getRsp().getValue());
                        Log.i("dai" , "update: " + checkVersionRsp.toString());
                        mLastVersion = checkVersionRsp.getLatest();
                        mMinVersion = checkVersionRsp.getMinimal();

                        long currentCode = UtilsMfun.getAppVersion();
                        // No prompt when the installed code is at least the latest code. For
                        // example, installed 12 and latest 12 returns here.
                        if (currentCode >= mLastVersion.getCode()) {
                            return;
                        }

                        // A missing or empty value leaves lastTime at 0, so the one-day window
                        // counts as passed.
                        String tem = DataUtils.get("key_show_update_time", String.class);
                        long lastTime = 0;
                        if (!TextUtils.isEmpty(tem)){
                            lastTime = Long.valueOf(tem);
                        }
                        long currentTime = System.currentTimeMillis();

                        // Below the minimal version the prompt is always shown, otherwise at most once a day
                        if (currentCode < mMinVersion.getCode() || currentTime - lastTime >= 24 * 60 * 60 * 1000) {
                            // The time is stored before posting. A sticky post reaches subscribers
                            // that register later. Example: installed 11, minimum 11, latest 12,
                            // last shown 3 hours ago means no prompt. With installed 10 the prompt
                            // is posted on every check.
                            DataUtils.put("key_show_update_time" , currentTime);
                            UpdateAppEvent.build().postSticky();
                        }


                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public CheckVersion.Version getLastVersion() {
        return mLastVersion;
    }

    public CheckVersion.Version getMinVersion() {
        return mMinVersion;
    }


    /**
     * Target for the sdkConfig JSON. initData copies log to debugEnable, mining to digEnable and
     * transaction to transEnable.
     */
    private static class HttpConfig {
        boolean log;
        boolean mining;
        String cpAddress;
        int defaultPosition;
        boolean transaction;
    }

    public Config initData(Para.GetServerParaResp serverParaResp) {
        HttpConfig httpConfig = JsonUtils.fromJson(serverParaResp.getSdkConfig(), HttpConfig.class);
        // A null result leaves these five values as they were and applies only the serverPara
        // fields below.
        if (httpConfig != null) {
            mConfig.setDebugEnable(httpConfig.log);
            mConfig.setDigEnable(httpConfig.mining);
            mConfig.setCpAddress(httpConfig.cpAddress);
            mConfig.setDefaultPosition(httpConfig.defaultPosition);
            mConfig.setTransEnable(httpConfig.transaction);
        }


        // These serverPara fields are copied unconditionally, replacing earlier values.
        mConfig.setBlockchainUrl(serverParaResp.getServerPara().getHorizonUrl());
        mConfig.setHbInterval(serverParaResp.getServerPara().getMiningInterval());
        mConfig.setCurrencyExchangeRatesList(serverParaResp.getServerPara().getCurrencyExchangeRatesList());
        mConfig.setAssetCode(serverParaResp.getServerPara().getAssetCode());
        mConfig.setAssetIssuer(serverParaResp.getServerPara().getAssetIssuer());
        mConfig.setMinBindingToken(serverParaResp.getServerPara().getMinTokenBinding());
        mConfig.setInviter_reward(serverParaResp.getServerPara().getInviterReward());
        mConfig.setOfficial_addr(serverParaResp.getServerPara().getOfficialAddr());
        StellarUtils.setContactAddress(mConfig.getBlockchainUrl());
        // The Stellar network mode depends only on whether the URL contains "testnet".
        if (mConfig.getBlockchainUrl().contains("testnet")) {
            StellarUtils.setTestNetwork(true);
        } else {
            StellarUtils.setTestNetwork(false);
        }

        // Ends the process if the asset code, asset issuer or blockchain URL is empty. This
        // applies both to restored data in init and to freshly fetched data.
        if (TextUtils.isEmpty(mConfig.getAssetCode())
                || TextUtils.isEmpty(mConfig.getAssetIssuer())
                || TextUtils.isEmpty(mConfig.getBlockchainUrl())){
            System.exit(0);
        }
        return mConfig;
    }

    @Data
    public static class Config {
        boolean debugEnable = false;
        boolean digEnable = true;
        String cpAddress = null;
        int defaultPosition = 1;
        boolean transEnable = false;
        int hbInterval = 60;
        String assetCode;
        String assetIssuer;
        String blockchainUrl;

        int minBindingToken = -1;
        int inviter_reward ;
        String official_addr;

        List<Para.CurrencyExchangeRate> currencyExchangeRatesList;
    }
}
