/*
 * Tests the notice popup in two ways. On the home tab, a notice dialog arrives after start; the
 * test reads its title and checks that its confirm button starts NotifyActivity. In the second
 * test, seven notices with different expiry, frequency and last-shown times are stored.
 * checkNotify is then called four times, and the test records which notice each popup shows.
 * Confirming each popup updates its shown time, so each round sees the result of the round before
 * it.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.dao.Notify;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.greendao.NotifyDao;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.dialog.NotifyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyPresenterTest {

    @Test
    public void homeShowsTheServersPopupWhoseConfirmOpensItsAction() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_main);
        // The popup arrives some time after start, so the test waits until shownDialog finds a
        // dialog whose view exists. Reading it at once could return null.
        TestApp.await(() -> shownDialog(home) != null);
        NotifyDialog dialog = shownDialog(home);
        assertEquals("New notices", ((TextView) dialog.getView().findViewById(R.id.txt_title)).getText().toString());
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Running the main looper lets the click's posted work start the activity before the next
        // started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(NotifyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        TestApp.closeAll();
    }

    @Test
    public void popupShowsDueNoticesLeastRecentlyShownFirst() throws Exception {
        NotifyDao dao = GreenDaoHelper.getSession().getNotifyDao();
        // Clearing the table means only the seven notices below take part in the selection.
        dao.deleteAll();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Start of today in epoch seconds, the same unit as expire and uts.
        int midnight = (int) (c.getTimeInMillis() / 1000);
        int now = (int) (System.currentTimeMillis() / 1000);
        // One day after now, so every notice using it is still unexpired.
        int later = now + 86400;
        // Notice 1 expired before today and notice 7 expired one second ago. Neither appears in
        // the expected list.
        dao.insert(notice(1, "expired", midnight - 1, 2, 0));
        dao.insert(notice(7, "expired earlier today", now - 1, 2, 0));
        dao.insert(notice(2, "daily, shown today", later, 1, now));
        dao.insert(notice(3, "once, shown", later, 0, midnight - 100));
        dao.insert(notice(4, "daily, shown yesterday", later, 1, midnight - 50));
        dao.insert(notice(5, "always", later, 2, now));
        dao.insert(notice(6, "once, new", later, 0, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // Four rounds. Each confirm stores a new shown time, which removes a once or daily notice
        // from later rounds and moves it behind the others.
        for (int i = 0; i < 4; i++) {
            NotifyPresenter.getInstance().checkNotify(activity);
            ShadowLooper.idleMainLooper();
            NotifyDialog dialog = shownDialog(activity);
            shown.add(((TextView) dialog.getView().findViewById(R.id.txt_title)).getText().toString());
            dialog.getView().findViewById(R.id.btn_confirm).performClick();   // marks it shown, closes it
            ShadowLooper.idleMainLooper();
        }
        // Round 1 picks uts 0 ("once, new"). Round 2 picks midnight-50 ("daily, shown yesterday");
        // "once, shown" is skipped because it was already shown. Round 3 picks "always". In round
        // 4 only "always" is left, since "daily, shown today" and both confirmed notices now have
        // today's time.
        assertEquals(Arrays.asList("once, new", "daily, shown yesterday", "always", "always"), shown);
    }

    /**
     * Returns the first NotifyDialog whose view has been created, or null. A dialog without a view
     * has not been shown yet.
     */
    private static NotifyDialog shownDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotifyDialog && f.getView() != null) {
                return (NotifyDialog) f;
            }
        }
        return null;
    }

    /**
     * Builds an unsaved Notify with the fields the test varies: expire and uts in epoch seconds,
     * and frequency as the titles describe it (0 once, 1 daily, 2 always).
     */
    private static Notify notice(long id, String title, int expire, int frequency, int uts) {
        Notify n = new Notify();
        n.setId(id);
        n.setTitle(title);
        n.setExpire(expire);
        n.setFrequency(frequency);
        n.setUts(uts);
        return n;
    }
}
