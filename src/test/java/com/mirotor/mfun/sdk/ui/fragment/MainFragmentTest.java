/*
 * Covers the mining tab of a logged-in home: drops from heartbeats, the notice card, the rules
 * link and rank sheet, and the ad banner. Heartbeats and timed refreshes run on the main looper,
 * which the tests advance with ShadowLooper, while server answers arrive on other threads, hence
 * the real sleeps before each idle. Each test starts with TestApp.start, and settle runs after
 * each so queued EventBus deliveries land before Robolectric empties the queue.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quadara.mfun.proto.mining.Mining;
import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The main (mining) tab, reached from the app's start by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Lets the answers still on their way arrive: EventBus's main-thread poster stops for good when a
     * test ends with its message queued (Robolectric empties the queue between tests).
     */
    @After
    public void settle() throws InterruptedException {
        // Half a second lets answers on other threads post to the main looper, whose queued work
        // is then run.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappedDropsCountTheBalanceUpOnceConfirmedAndNewCoinsReachTheHost() throws Exception {
        TestApp.start();
        WalletPresenter wallet = WalletPresenter.getInstance();
        // The list object is kept so that a new list after sendHB, compared by reference, shows
        // the heartbeat's answer has arrived.
        List<Mining.MiningCoins> cached = wallet.getCoins();
        wallet.sendHB();   // the tab starts with the cached coins: not those of a user before in this JVM
        TestApp.await(() -> wallet.getCoins() != cached);
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        ViewGroup drops = home.findViewById(R.id.water_view);
        TextView balance = home.findViewById(R.id.btn_coins);
        // Drops appear only once heartbeats bring coins; none have been collected yet, so the
        // balance still reads 0.00.
        tickUntil(() -> drops.getChildCount() > 0);
        assertEquals("0.00", balance.getText().toString());

        // Each drop's text is its coin amount; summing them before the clicks gives the expected
        // balance, e.g. drops of 0.12 and 0.30 give 0.42.
        double sum = 0;
        for (int i = 0; i < drops.getChildCount(); i++) {
            sum += Double.parseDouble(((TextView) drops.getChildAt(i)).getText().toString());
            drops.getChildAt(i).performClick();
        }
        // Locale.US and two places match the balance text's decimal point whatever the default
        // locale is.
        String collected = String.format(Locale.US, "%.2f", sum);
        // One second of looper time lets the clicks' handling count the drops into the balance.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(collected, balance.getText().toString());
        // Once confirmed, the balance is read again from the server (30 s later): what was collected, once.
        balance.setText(null);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        TestApp.await(() -> balance.length() > 0);
        // The same total again shows the confirmed coins were counted once, not added on top of
        // the local count.
        assertEquals(collected, balance.getText().toString());

        List<String> host = TestApp.callbacks();
        host.clear();   // it hears at once of the coins the heartbeats brought already
        // Further heartbeats must bring new coins for onNewToken to reach the host.
        tickUntil(() -> host.contains("onNewToken"));
        TestApp.closeAll();
    }

    /** Heartbeats, a second apart (as the app sends them), until the condition holds. */
    private static void tickUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 20 rounds, each a 500 ms real wait and one second of looper time, so roughly ten
        // seconds before the test fails.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("no coins mined", i < 20);
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void noticeCardOpensItsLinkAndStaysClosedOnceClosed() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        TextView title = home.findViewById(R.id.notify_title);
        TestApp.await(() -> title.length() > 0);
        assertEquals("Daily sign-in", title.getText().toString());   // the newest notice
        home.findViewById(R.id.card_notify).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example", web.getStringExtra("link"));

        // The card is closed, then every activity, so the tab opened anew below shows whether the
        // closed state lasts.
        home.findViewById(R.id.card_close).performClick();
        TestApp.closeAll();
        AtomicInteger answers = new AtomicInteger();
        // This listener counts main-notice answers, so the title is read only after the reopened
        // tab's request has been answered.
        FunctionPresenter.getInstance().addIView(new FunctionContract.IView() {
            public void onInviteListResponse(boolean result, List<User.InvitationFriend> list) { }
            public void onNotifyListResponse(boolean result, List<NoticeOuterClass.Notice> list, String ts) { }
            public void onNotifyMainResponse(boolean result, List<NoticeOuterClass.Notice> list, String ts) {
                answers.incrementAndGet();
            }
        });
        home = TestApp.tab(R.id.mfun_radio_main);
        TestApp.await(() -> answers.get() > 0);
        // An empty title after that answer means the closed notice is not shown again.
        assertEquals("", ((TextView) home.findViewById(R.id.notify_title)).getText().toString());
        TestApp.closeAll();
    }

    @Test
    public void rulesOpenTheFaqAndTheRankSheetListsTheMiners() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        home.findViewById(R.id.btn_rule).performClick();
        Intent rules = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://m.sdk-portal.example/faq", rules.getStringExtra("link"));

        View sheet = home.findViewById(R.id.layout_rank);
        sheet.performClick();
        // The sheet's expansion settles over looper time, so a second is idled before its state is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        RecyclerView ranks = home.findViewById(R.id.rank_recycler);
        // The rank list fills only after the server answers; its first row must be the top-ranked
        // miner.
        TestApp.await(() -> ranks.getAdapter() != null && ranks.getChildCount() > 0);
        assertEquals("1", ((TextView) ranks.getChildAt(0).findViewById(R.id.txt_rank)).getText().toString());
        assertEquals("Tester", ((TextView) ranks.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        TestApp.closeAll();
    }

    /** A banner's tap is claimed: its tokens are credited once, a second tap of it is refused. */
    @Test
    public void bannerLoadsAndItsTapIsClaimed() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        ViewGroup banner = home.findViewById(R.id.adClientView);
        // The banner must already hold one loaded view when the tab is shown.
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        String claimed = home.getString(R.string.mfun_tap_banner_success);
        // Only the latest toast can be read, so each tap's result is awaited before the next tap.
        TestApp.await(() -> claimed.equals(ShadowToast.getTextOfLatestToast()));
        banner.getChildAt(0).performClick();
        String refused = home.getString(R.string.mfun_tap_banner_failed);
        TestApp.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        TextView balance = home.findViewById(R.id.btn_coins);
        // The balance is asked for directly instead of waiting for a timed refresh; 5.00 shows the
        // banner reward counted once though tapped twice.
        WalletPresenter.getInstance().requestBanlance(0);
        TestApp.await(() -> "5.00".contentEquals(balance.getText()));
        TestApp.closeAll();
    }
}
