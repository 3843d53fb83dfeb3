package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.ui.dialog.AdsCongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.ui.dialog.SignedSuccessFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TaskListVideoAdTest {

    /**
     * After a check-in, "watch video" plays an unread video ad of the server (the dialog takes the last unread one);
     * once that one is rewarded, the next list marks it read and the other is offered.
     */
    @Test
    public void theCheckInDialogPlaysAnUnreadVideoAd() throws Exception {
        int port = TestApp.start().port();
        MainActivity home = TestApp.tab(R.id.mfun_radio_me);
        TaskListActivity tasks = Wallets.open(home, "Tasklist");
        TestApp.await(() -> "+5".contentEquals(((TextView) tasks.findViewById(R.id.dayTv1)).getText()));
        tasks.findViewById(R.id.btn_checkin).performClick();
        TestApp.await(() -> !tasks.getFragmentManager().getFragments().isEmpty());
        Intent play = watch(tasks, (DialogFragment) tasks.getFragmentManager().getFragments().get(0));
        assertEquals(2, play.getIntExtra("ADS_VID", -1));
        assertEquals("Word Garden", play.getStringExtra("ADS_TITLE"));
        assertEquals("http://127.0.0.1:" + port + "/ads/2.png", play.getStringExtra("ADS_IMG"));

        AdsPlayActivity ad = TestApp.next(tasks);
        VideoView video = ad.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:" + port + "/ads/2.mp4", shadowOf(video).getVideoURIString());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        TestApp.await(() -> ad.getFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AdsCongratulationsFragmentDialog));
        ad.finish();

        // the next check-in's dialog (as the task list shows it)
        SignedSuccessFragmentDialog next = new SignedSuccessFragmentDialog();
        Bundle tips = new Bundle();
        tips.putString("REWARD_TOKENS", "+10");
        next.setArguments(tips);
        next.show(tasks.getFragmentManager(), null);
        TestApp.await(() -> next.getDialog() != null);
        assertEquals(1, watch(tasks, next).getIntExtra("ADS_VID", -1));
        TestApp.closeAll();
    }

    /** Taps "watch video" until the list has come and the player is started; returns its intent. */
    private static Intent watch(TaskListActivity tasks, DialogFragment signed) throws Exception {
        View watch = signed.getDialog().findViewById(R.id.watchVideo);
        Intent[] play = new Intent[1];
        TestApp.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // not a double tap (NoFastClickUtils)
            watch.performClick();
            return (play[0] = shadowOf(tasks).peekNextStartedActivity()) != null;
        });
        return play[0];
    }
}
