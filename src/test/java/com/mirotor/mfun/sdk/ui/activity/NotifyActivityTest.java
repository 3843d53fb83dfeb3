/*
 * Opens the notices screen from the "Me" tab and checks that its two notices are listed with the
 * newest on top.
 */
package com.mirotor.mfun.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {

    @Test
    public void notificationItemListsTheNoticesNewestFirst() throws Exception {
        TestApp.start();
        MainActivity home = TestApp.tab(R.id.mfun_radio_me);
        RecyclerView items = home.findViewById(R.id.dyNamicLayList);
        // Waiting for seven rows in the adapter means the tab's item list has finished loading.
        TestApp.await(() -> items.getAdapter().getItemCount() == 7);
        // A RecyclerView only lays out the rows on screen, so scrolling to the last position and
        // idling the looper brings the Notification row among the children searched below.
        items.scrollToPosition(6);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv)).getText().toString().equals("Notification")) {
                item.performClick();
            }
        }

        NotifyActivity notices = TestApp.next(home);
        RecyclerView list = notices.findViewById(R.id.revenue_recycler);
        TestApp.await(() -> list.getChildCount() == 2);
        // Daily sign-in is expected above Welcome to Mfun, the newer notice first.
        assertEquals("Daily sign-in", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Welcome to Mfun", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        TestApp.closeAll();
    }
}
