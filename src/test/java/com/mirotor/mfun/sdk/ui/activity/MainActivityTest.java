/*
 * Checks the home screen the SDK opens for a logged-in user, using the TestApp harness to start
 * the backend and bring up MainActivity. One test reads the three tab labels and the pager state,
 * one finds an update before the screen exists and expects the update dialog once it does, and one
 * has the backend end the session so that the wallet query made on opening logs the user out.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.controller.result.UpdateAppEvent;
import com.mirotor.mfun.sdk.ui.dialog.UpdateVersionDialog;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void close() {
        TestApp.closeAll();
    }

    @Test
    public void opensOnItsGamesTabWhenLoggedIn() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.home();
        // The pager may not exist until the screen finishes setting up, so the checks wait for it
        // first.
        TestApp.await(() -> home.findViewById(R.id.mfun_viewpager) != null);
        assertEquals("Mine", ((RadioButton) home.findViewById(R.id.mfun_radio_main)).getText().toString());
        assertEquals("Games", ((RadioButton) home.findViewById(R.id.mfun_radio_adv)).getText().toString());
        assertEquals("Me", ((RadioButton) home.findViewById(R.id.mfun_radio_me)).getText().toString());
        ViewPager pages = home.findViewById(R.id.mfun_viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 1 of the three pages is the middle, Games, tab, and its radio button is expected
        // to be checked along with it.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.mfun_radio_adv)).isChecked());
    }

    @Test
    public void promptsForAnUpdateFoundBeforeItOpened() throws Exception {
        TestApp.start().setVersions(2, 1);
        ConfigPresenter.get().updateAppVersion();
        // The update event is sticky, so it stays posted until MainActivity is created later and
        // can pick it up and show the dialog.
        TestApp.await(() -> EventBus.getDefault().getStickyEvent(UpdateAppEvent.class) != null);
        MainActivity home = TestApp.home();
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateVersionDialog));
    }

    @Test
    public void logsOutWhenTheWalletInfoSaysTheSessionHasEnded() throws Exception {
        TestApp.start().endSession(UserPresenter.getInstance().getLoginResp().getUid());
        TestApp.home();   // it asks for the balance: the wallet info answers code 5
        // The logout happens asynchronously after the wallet answer, so the check polls for it.
        TestApp.await(() -> !UserPresenter.getInstance().isLogin());
        // Logging out is expected to clear the stored server parameters as well.
        assertNull(DataUtils.get("server_param2", byte[].class));
    }
}
