/*
 * Registers 21 accounts with the current user's invitation code through loginByFacebook, then logs
 * the original user back in. The test opens the referral list from the Me tab and checks its
 * paging: a title row plus 20 friends, one more friend on scrolling, and nothing on a second
 * scroll. It also checks that sharing sends the code in a chooser intent's text.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendListActivityTest {

    /** 21 friends joined with the user's code: a page of 20, the next at the list's end; the code is shared. */
    @Test
    public void listsTheInviteesByPageAndSharesTheCode() throws Exception {
        TestApp.start();
        UserPresenter user = UserPresenter.getInstance();
        // The code and phone are read before the loop, because each registration replaces the
        // logged-in session.
        String code = user.getLoginResp().getInvitationCode(), phone = DataUtils.get("mobile", String.class);
        for (int i = 0; i < 21; i++) {
            long before = user.getLoginResp().getUid();
            // Suffixes 10 to 30 give 21 distinct account identifiers.
            user.loginByFacebook("ak|62|85000000" + (10 + i), "password1", "Friend " + i, code);
            // Waits for the uid to change so each registration completes before the next begins.
            TestApp.await(() -> user.getLoginResp().getUid() != before);
        }
        user.loginByPassword("+62", phone, "password1");
        // The original user's session is back once its invitation code is reported again.
        TestApp.await(() -> code.equals(user.getLoginResp().getInvitationCode()));

        InviteFriendListActivity invites = Wallets.open(TestApp.tab(R.id.mfun_radio_me), "ReferralCode");
        RecyclerView list = invites.findViewById(R.id.recyclerview);
        RecyclerView.Adapter rows = list.getAdapter();
        TestApp.await(() -> rows.getItemCount() == 21);   // the title, 20 friends
        list.scrollBy(0, 100000);
        // Matching view types show that row 21 is a friend row like row 1; row 0 is the title.
        TestApp.await(() -> rows.getItemCount() == 22 && rows.getItemViewType(21) == rows.getItemViewType(1));
        list.scrollBy(0, 100000);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(22, rows.getItemCount());

        invites.findViewById(R.id.share_mycode).performClick();
        // The share button starts a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(invites).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(invites.getString(R.string.mfun_share_code_content, code), share.getStringExtra(Intent.EXTRA_TEXT));
        TestApp.closeAll();
    }
}
