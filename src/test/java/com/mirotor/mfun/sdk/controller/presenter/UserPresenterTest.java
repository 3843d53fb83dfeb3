package com.mirotor.mfun.sdk.controller.presenter;

import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a login the heartbeat, made with its session, brings the coins mined since. */
@RunWith(RobolectricTestRunner.class)
public class UserPresenterTest {

    @Test
    public void theLoggedInSessionGetsMinedCoinsWithTheHeartbeat() throws Exception {
        TestApp.start();
        Thread.sleep(1500);   // one mining interval of the backend
        WalletPresenter wallet = WalletPresenter.getInstance();
        wallet.sendHB();
        TestApp.await(() -> wallet.getCoins() != null && !wallet.getCoins().isEmpty());
    }
}
