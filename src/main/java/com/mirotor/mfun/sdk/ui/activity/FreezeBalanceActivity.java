/*
 * Shows the balance list screen: it asks MfunPresenter for the balance when created and again on
 * every pull-to-refresh, and stops the refresh spinner when a result event of the balance type
 * arrives over the event bus. Registering with MEventBusHelper in onCreate and unregistering in
 * onDestroy frame the time in which onEvent can be called.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.controller.presenter.MfunPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * freeze balance list
 */
public class FreezeBalanceActivity extends Activity {

    @BindView(R2.id.btn_back)
    View back;

    /**
     * Only the back view is bound to this handler, so the check just confirms the source before
     * closing the screen.
     */
    @OnClick(R2.id.btn_back)
    public void Onclick(View v) {
        if (v == back) {
            finish();
        }
    }

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    @BindView(R2.id.swipe_view)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_freeze_balance);
        // Binding has to follow setContentView, because the lookups search the views that the
        // layout has just created.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(manager);
        // The spinner is started before the first request so that progress shows at once; onEvent
        // is what turns it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                MfunPresenter.getInstance().getMfunBalance();
            }
        });

        // Registration comes before the first request is sent, so that the request's result event
        // can reach onEvent.
        MEventBusHelper.register(this);

        MfunPresenter.getInstance().getMfunBalance();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the spinner call needs; only the
     * event type is checked, so a success and a failure both end the refresh, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MfunResultEvent event) {
        // The balance answer ends the refresh.
        if (event.getType() == MfunPresenter.EVENT_GETBALANCE) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this activity once it has been destroyed.
        MEventBusHelper.unRegister(this);
    }
}
