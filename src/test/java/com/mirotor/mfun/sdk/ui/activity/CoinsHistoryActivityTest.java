/*
 * Tests the coin history screen opened from the home balance button. With nothing confirmed, it
 * shows the empty state. After 21 coins are collected as separate events, it loads a page of 20,
 * one more row on scrolling, and nothing on a further scroll. Finally, two coins collected
 * together must show their exact decimal sum in the newest row. The helpers send heartbeats and
 * confirm coins through the WalletPresenter.
 */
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
        // The empty state is shown only after loading ends, so the test waits for the container to
        // become visible.
        TestApp.await(() -> empty.findViewById(R.id.state_container).getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.mfun_no_notification),
                ((TextView) empty.findViewById(R.id.state_content)).getText().toString());

        collectCoins(21);   // a page of 20 confirmed events, then one
        home.findViewById(R.id.btn_coins).performClick();
        CoinsHistoryActivity history = TestApp.next(home);
        RecyclerView list = history.findViewById(R.id.revenue_recycler);
        RecyclerView.Adapter rows = list.getAdapter();
        TestApp.await(() -> rows.getItemCount() == 20);
        // Gives a stray second request time to arrive. Without scrolling, the count must stay at
        // 20.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(20, rows.getItemCount());

        list.scrollBy(0, 100000);
        // Both rows having the same view type shows that row 20 is a data row like row 0, not a
        // loading row.
        TestApp.await(() -> rows.getItemCount() == 21 && rows.getItemViewType(20) == rows.getItemViewType(0));

        // The last page had 1 item, fewer than 20, so this scroll must not load anything more.
        list.scrollBy(0, 100000);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(21, rows.getItemCount());

        // Example: coins of 0.5 and 0.36 give "+0.86"; stripping trailing zeros removes any zeros
        // the scale would add.
        String sum = "+" + collectInexactPair().stripTrailingZeros().toPlainString();   // at the token's precision: no binary residue
        home.findViewById(R.id.btn_coins).performClick();
        RecyclerView after = ((CoinsHistoryActivity) TestApp.next(home)).findViewById(R.id.revenue_recycler);
        // A new history screen loads the first page again. Row 0 is the most recent event, which
        // is the pair just collected.
        TestApp.await(() -> after.getAdapter().getItemCount() == 20);
        // Lays out the RecyclerView so getChildAt(0) has a bound row view.
        TestApp.layOut(after);
        assertEquals(sum, ((TextView) after.getChildAt(0).findViewById(R.id.txt_coins)).getText().toString());
        TestApp.closeAll();
    }

    /** Collects together two mined coins whose sum as doubles is not exact (as 0.5 + 0.36); returns the exact sum. */
    private static BigDecimal collectInexactPair() throws Exception {
        WalletPresenter wallet = WalletPresenter.getInstance();
        while (true) {
            List<Mining.MiningCoins> before = wallet.getCoins();
            wallet.sendHB();
            // getCoins is compared by reference, so this waits until the heartbeat's response has
            // replaced the list.
            TestApp.await(() -> wallet.getCoins() != before);
            for (Mining.MiningCoins a : wallet.getCoins()) {
                for (Mining.MiningCoins b : wallet.getCoins()) {
                    BigDecimal sum = BigDecimal.valueOf(a.getCoins()).add(BigDecimal.valueOf(b.getCoins()));
                    // BigDecimal.valueOf goes through Double.toString. For example, 0.1 + 0.2 as a
                    // double prints as 0.30000000000000004, while the decimal sum is 0.3, so such
                    // a pair qualifies. The a != b check stops a coin being paired with itself.
                    if (a != b && BigDecimal.valueOf(a.getCoins() + b.getCoins()).compareTo(sum) != 0) {
                        // Both coin ids go in one call, so the pair becomes a single history event
                        // with their combined amount.
                        wallet.receivedToken(Arrays.asList(a.getCid(), b.getCid()));
                        return sum;
                    }
                }
            }
            // No suitable pair in this batch, so wait for more coins to be mined before the next
            // heartbeat.
            Thread.sleep(1000);
        }
    }

    /** Collects the mined coins one by one, each a confirmed event, until n are and none is pending. */
    private static void collectCoins(int n) throws Exception {
        WalletPresenter wallet = WalletPresenter.getInstance();
        // Coin ids already sent for confirmation. Set.add returning false keeps a coin that is
        // still pending from being sent again.
        Set<Long> collected = new HashSet<>();
        while (true) {
            List<Mining.MiningCoins> before = wallet.getCoins();
            wallet.sendHB();
            TestApp.await(() -> wallet.getCoins() != before);
            List<Long> pending = new ArrayList<>();
            for (Mining.MiningCoins coin : wallet.getCoins()) {
                pending.add(coin.getCid());
            }
            // Done only when n coins were sent and none of them is still listed as pending, so all
            // n events are confirmed on the server.
            if (collected.size() == n && Collections.disjoint(pending, collected)) {
                return;
            }
            for (Long cid : pending) {
                // Each coin is sent alone so each becomes its own event, and sending stops at n
                // even if more coins are pending.
                if (collected.size() < n && collected.add(cid)) {
                    wallet.receivedToken(Collections.singletonList(cid));
                }
            }
            Thread.sleep(1000);
        }
    }
}
