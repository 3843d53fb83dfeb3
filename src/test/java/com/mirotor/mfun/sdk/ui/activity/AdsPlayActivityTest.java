/*
 * Drives the ads flow from the home page's JavaScript bridge. The test calls mfunAdsPlay with a
 * JSON ad and checks the video URI of the AdsPlayActivity it opens. Pressing close shows a confirm
 * dialog, tagged "ads", where the user chooses to keep watching. The test then fires video
 * completion, checks the reward dialog's text, and checks that close now ends the activity with
 * RESULT_OK.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.ui.dialog.AdsColseConfirmDialog;
import com.mirotor.mfun.sdk.ui.dialog.AdsCongratulationsFragmentDialog;
import com.mirotor.mfun.sdk.ui.fragment.AdsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsPlayActivityTest {

    /** The ads page plays a video; closing it early asks first; watched to the end, it pays its reward. */
    @Test
    public void aVideoWatchedToTheEndIsRewarded() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.home();
        // Calls the object registered on this WebView as "MfunJS" directly, as the page's script
        // would.
        WebView page = home.findViewById(R.id.web);
        ((AdsFragment.MfunJsInterface) shadowOf(page).getJavascriptInterface("MfunJS")).mfunAdsPlay("{\"title\":\"Game\","
                + "\"adsVideoUrl\":\"https://ads.example/v1.mp4\",\"linkUrl\":\"https://play.google.com/store/apps/details?id=com.game\","
                + "\"vid\":1}");
        // The activity started by that call, whose video view must carry the ad's URL.
        AdsPlayActivity ad = TestApp.next(home);
        VideoView video = ad.findViewById(R.id.videoView);
        assertEquals("https://ads.example/v1.mp4", shadowOf(video).getVideoURIString());

        ad.findViewById(R.id.closeTv).performClick();
        ShadowLooper.idleMainLooper();
        // The close confirmation is found in the support fragment manager by its tag "ads".
        AdsColseConfirmDialog confirm = (AdsColseConfirmDialog) ad.getSupportFragmentManager().findFragmentByTag("ads");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();   // keep watching
        // The dialog is removed after the looper runs, so the test waits for that. The ad activity
        // must still be running afterward.
        TestApp.await(() -> !confirm.isAdded());
        assertFalse(ad.isFinishing());

        // Calls the completion listener registered on the VideoView directly, passing null for the
        // player, as the end of playback would.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        TestApp.await(() -> reward(ad) != null);
        // The expected tip is the string resource formatted with a reward of "5.0".
        assertEquals(ad.getString(R.string.ads_reward_tips, "5.0"),
                ((TextView) reward(ad).getDialog().findViewById(R.id.rewardTips)).getText().toString());
        // Once the reward is shown, close finishes the activity at once with RESULT_OK instead of
        // asking again.
        ad.findViewById(R.id.closeTv).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        TestApp.closeAll();
    }

    /**
     * The reward dialog is a platform android.app.DialogFragment, so it is searched in
     * getFragmentManager rather than the support manager. Returns null until it is added.
     */
    private static DialogFragment reward(AdsPlayActivity ad) {
        for (android.app.Fragment f : ad.getFragmentManager().getFragments()) {
            if (f instanceof AdsCongratulationsFragmentDialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
