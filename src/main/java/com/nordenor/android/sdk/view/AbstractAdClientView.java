package com.nordenor.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.ParamParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the SDK's ad views: it keeps the host's parameters and listeners and passes the network
 * events that the listeners bridge in on to every ClientAdListener.
 */
public abstract class AbstractAdClientView extends RelativeLayout {
    private static boolean testMode;

    private final List<ClientAdListener> clientAdListeners = new ArrayList<>();
    private ParamParser paramParser = new ParamParser(new HashMap<ParamsType, Object>());
    protected int currentBannerId;

    public AbstractAdClientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In test mode the networks that have one use their test set-up.
     */
    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean testMode) {
        AbstractAdClientView.testMode = testMode;
    }

    public void setConfiguration(HashMap<ParamsType, Object> params) {
        paramParser = new ParamParser(params);
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    /**
     * The id of the configuration entry whose ad is shown.
     */
    public int getCurrentBannerId() {
        return currentBannerId;
    }

    public void addClientAdListener(ClientAdListener listener) {
        clientAdListeners.add(listener);
    }

    public void onLoadingAd(String url) {
        for (ClientAdListener listener : clientAdListeners) {
            listener.onLoadingAd(this, url);
        }
    }

    public void onReceivedAd() {
        for (ClientAdListener listener : clientAdListeners) {
            listener.onReceivedAd(this);
        }
    }

    public void onFailedToReceiveAd() {
        for (ClientAdListener listener : clientAdListeners) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public void onShowAdScreen() {
        for (ClientAdListener listener : clientAdListeners) {
            listener.onShowAdScreen(this);
        }
    }
}
