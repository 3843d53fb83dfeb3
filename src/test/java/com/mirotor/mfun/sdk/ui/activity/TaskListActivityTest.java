/*
 * Checks the daily check-in on the task list against the backend handle returned by TestApp.start.
 * The first check-in shows the reward dialog and disables the button. A second check-in the same
 * day is then made after the device's stored date is reset, and it is refused by the server with a
 * toast and no dialog. The survey counter is read before and after the backend records the survey,
 * so the reopened list must show fresh task status.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.widget.TextView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    /** The tasks with their rewards and the survey's status; a check-in, a second one the same day, the survey answered. */
    @Test
    public void checksInOnceADay() throws Exception {
        backend.Backend server = TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_me);
        TaskListActivity tasks = Wallets.open(home, "Tasklist");
        TextView day1 = tasks.findViewById(R.id.dayTv1), survey = tasks.findViewById(R.id.surveyTaskNumber);
        // Both the day-one reward and the survey counter load asynchronously, so the test waits
        // for the two of them together before asserting on the list.
        TestApp.await(() -> "+5".contentEquals(day1.getText()) && "0 / 1".contentEquals(survey.getText()));
        assertEquals("+ 50 tokens", ((TextView) tasks.findViewById(R.id.surveyTokens)).getText().toString());

        tasks.findViewById(R.id.btn_checkin).performClick();
        TestApp.await(() -> !tasks.getFragmentManager().getFragments().isEmpty());
        // The first fragment is taken as the check-in dialog; its reward text must be the success
        // string formatted with the same 5 tokens the day-one cell showed.
        DialogFragment signed = (DialogFragment) tasks.getFragmentManager().getFragments().get(0);
        assertEquals(tasks.getString(R.string.sin_success, "5"),
                ((TextView) signed.getDialog().findViewById(R.id.rewardTips)).getText().toString());
        // After a successful check-in the button stays disabled.
        assertFalse(tasks.findViewById(R.id.btn_checkin).isEnabled());
        tasks.finish();

        // the same day on a device that doesn't know of it (its record cleared): the server refuses
        DataUtils.putInt("checkin_date", -1);
        server.surveyDone(UserPresenter.getInstance().getLoginResp().getUid());   // answered on the survey page
        TaskListActivity again = Wallets.open(home, "Tasklist");
        TestApp.await(() -> "1 / 1".contentEquals(((TextView) again.findViewById(R.id.surveyTaskNumber)).getText()));
        // Because the stored date was cleared, the button is enabled again, so the refusal below
        // can only come from the server.
        assertTrue(again.findViewById(R.id.btn_checkin).isEnabled());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // not a double tap (NoFastClickUtils)
        again.findViewById(R.id.btn_checkin).performClick();
        TestApp.await(() -> again.getString(R.string.mfun_already_checkin).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.findViewById(R.id.btn_checkin).isEnabled());
        // A refused check-in adds no reward dialog.
        assertTrue(again.getFragmentManager().getFragments().isEmpty());
        TestApp.closeAll();
    }
}
