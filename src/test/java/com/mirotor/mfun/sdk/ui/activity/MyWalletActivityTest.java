/*
 * Checks that the wallet history screen recovers from a refused request: the backend ends the
 * session so the first load fails with a toast and a retry button, the user logs in again, and a
 * tap on retry loads the single credited event.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.quadara.mfun.proto.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void historyItemShowsAllEventsAfterARefusalAndARetry() throws Exception {
        UserPresenter user = UserPresenter.getInstance();
        Backend backend = TestApp.start();
        WalletPresenter.getInstance().exchangeCDkey("MFUN-WELCOME", null);   // a credited event, not a mined one
        MainActivity home = TestApp.tab(R.id.mfun_radio_me);
        ViewGroup items = home.findViewById(R.id.dyNamicLayList);
        // Every child of the "Me" tab list is searched, and the row labelled History is clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i).findViewById(R.id.tv)).getText().toString().equals("History")) {
                items.getChildAt(i).performClick();
            }
        }

        // Kept so that the wait below can tell when a new login response replaces it.
        User.LoginResp session = user.getLoginResp();
        backend.endSession(session.getUid());   // the server refuses the history: the error view, with retry
        MyWalletActivity wallet = TestApp.next(home);
        View retry = wallet.findViewById(R.id.bt_try_agin);
        TestApp.await(() -> retry.isShown());
        assertEquals(wallet.getString(R.string.mfun_something_wrong), ShadowToast.getTextOfLatestToast());

        user.loginByPassword(DataUtils.get("country", String.class), DataUtils.get("mobile", String.class), "password1");
        // A fresh login is recognised by a different response object, not by its content.
        TestApp.await(() -> user.getLoginResp() != session);
        retry.performClick();
        RecyclerView list = wallet.findViewById(R.id.revenue_recycler);
        // Both conditions are needed: the row must be loaded and the error view must be gone.
        TestApp.await(() -> list.getChildCount() == 1 && !retry.isShown());
        assertEquals("Promo code MFUN-WELCOME", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // Closing at the end leaves no screens open for the next test.
        TestApp.closeAll();
    }
}
