/*
 * Runs the share task through the Facebook path. The share dialog's Facebook button starts the
 * SDK's FacebookActivity for a result, and the test hands back a result intent that carries a post
 * id. The task counter must then move from 0 / 1 to 1 / 1, with the share dialog marked as
 * task-done. The result arrives through Robolectric's receiveResult, so FacebookActivity itself
 * never runs.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.internal.NativeProtocol;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.ui.dialog.ShareFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskListShareTest {

    /** Shared on Facebook: its web share dialog comes back with a post, and the share task is done. */
    @Test
    public void sharesOnFacebook() throws Exception {
        TestApp.start();
        TaskListActivity tasks = Wallets.open(TestApp.tab(R.id.mfun_radio_me), "Tasklist");
        TextView shared = tasks.findViewById(R.id.shareTaskNumber);
        TestApp.await(() -> "0 / 1".contentEquals(shared.getText()));
        shadowOf(tasks.getApplication()).grantPermissions(Manifest.permission.INTERNET);   // as at install

        tasks.findViewById(R.id.shareTaskStatus).performClick();
        // The latest dialog is the share chooser opened by the task's status tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.faceBookShare).performClick();
        ShadowActivity.IntentForResult web = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", web.intent.getComponent().getClassName());
        Bundle post = new Bundle();
        post.putString("post_id", "1_2");
        // createProtocolResultIntent wraps the bundle with post_id in the protocol's result format
        // for the request intent; null passes no error, so the SDK treats it as a completed post.
        shadowOf(tasks).receiveResult(web.intent, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(web.intent, post, null));

        TestApp.await(() -> "1 / 1".contentEquals(shared.getText()));
        // The first fragment is the dialog shown after sharing; its TASK_DIALOG_FRAGMENT argument
        // must be true.
        ShareFragmentDialog done = (ShareFragmentDialog) tasks.getFragmentManager().getFragments().get(0);
        assertTrue(done.getArguments().getBoolean(MfunContacts.TASK_DIALOG_FRAGMENT));
        TestApp.closeAll();
    }
}
