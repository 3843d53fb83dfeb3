/*
 * Logs a fresh user in on the backend replacement, opens the frozen-balance deep link, and waits
 * until the started screen's refresh spinner stops.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreezeBalanceActivityTest {

    @Test
    public void theFrozenLinkOpensTheScreenWhoseLoadingEndsWithTheBalance() throws Exception {
        TestApp.start();
        // A plain activity only gives the deep link a context to start from; next() then opens the
        // activity it asked for.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DeeplinkManager.startActivity(page, "mfun://frozen");
        FreezeBalanceActivity frozen = TestApp.next(page);
        SwipeRefreshLayout loading = frozen.findViewById(R.id.swipe_view);
        // Fails after 20 s if loading never ends.
        TestApp.await(() -> !loading.isRefreshing());
    }
}
