package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.quadara.mfun.proto.mining.Mining;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CoinsHistoryActivityTest {

    @Test
    public void balanceOpensTheHistoryThatPagesUntilAPageComesBackShort() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        home.findViewById(R.id.btn_coins).performClick();
        CoinsHistoryActivity empty = TestApp.next(home);   // nothing confirmed yet
        TestApp.await(() -> empty.findViewById(R.id.state_container).getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.mfun_no_notification),
                ((TextView) empty.findViewById(R.id.state_content)).getText().toString());

        collectCoins(21);   // a page of 20 confirmed events, then one
        home.findViewById(R.id.btn_coins).performClick();
        CoinsHistoryActivity history = TestApp.next(home);
        RecyclerView list = history.findViewById(R.id.revenue_recycler);
        RecyclerView.Adapter rows = list.getAdapter();
        TestApp.await(() -> rows.getItemCount() == 20);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(20, rows.getItemCount());

        list.scrollBy(0, 100000);
        TestApp.await(() -> rows.getItemCount() == 21 && rows.getItemViewType(20) == rows.getItemViewType(0));

        list.scrollBy(0, 100000);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(21, rows.getItemCount());
        TestApp.closeAll();
    }

    /** Collects the mined coins one by one, each a confirmed event, until n are and none is pending. */
    private static void collectCoins(int n) throws Exception {
        WalletPresenter wallet = WalletPresenter.getInstance();
        Set<Long> collected = new HashSet<>();
        while (true) {
            List<Mining.MiningCoins> before = wallet.getCoins();
            wallet.sendHB();
            TestApp.await(() -> wallet.getCoins() != before);
            List<Long> pending = new ArrayList<>();
            for (Mining.MiningCoins coin : wallet.getCoins()) {
                pending.add(coin.getCid());
            }
            if (collected.size() == n && Collections.disjoint(pending, collected)) {
                return;
            }
            for (Long cid : pending) {
                if (collected.size() < n && collected.add(cid)) {
                    wallet.receivedToken(Collections.singletonList(cid));
                }
            }
            Thread.sleep(1000);
        }
    }
}
