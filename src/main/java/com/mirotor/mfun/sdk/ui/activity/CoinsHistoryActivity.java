/*
 * Shows the user's coin balance and a paged list of confirmed coin events, and keeps that list in
 * sync with the replies the wallet presenter sends back over the event bus. Each page is asked for
 * through WalletPresenter.getHistory with the shared offset and LIMIT. The answer comes back
 * asynchronously in onEvent, which replaces or extends the adapter's data and moves offset
 * forward. The swipe spinner is used for first pages, and the swipe-to-load helper is used for
 * later pages. offset is the shared state that decides whether a reply starts the list again or
 * adds to it.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.transaction.Transaction;
import com.quadara.mfun.proto.transaction.Transaction.MFunEvent;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.SwipeToLoadHelper;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;
import com.mirotor.mfun.sdk.ui.adapter.WalletAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinsHistoryActivity extends Activity {

    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.revenue_recycler) RecyclerView recyclerView;
    @BindView(R.id.swipe_refrensh_layout) SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_mfun_count) TextView mTextBalance;

    @BindView(R.id.state_container) View stateView;
    @BindView(R.id.state_icon) ImageView stateIcon;
    @BindView(R.id.state_content) TextView stateContent;
    @BindView(R.id.bt_try_agin) TextView btTryAgain;

    /**
     * Page size for every history request; a reply shorter than this is taken as the last page.
     */
    private final int LIMIT = 20;
    /**
     * Count of items received so far, used as the start index of the next request. Setting it back
     * to 0 makes the next reply replace the list instead of adding to it.
     */
    private int offset = 0;

    private double mBalance;

    private AdapterWrapper mAdapterWarapper;
    private SwipeToLoadHelper mLoadHelper;
    private WalletAdapter mAdapter;

    @OnClick({R.id.btn_back, R.id.bt_try_agin})
    public void OnClick(View view) {
        // The back button closes the screen. The retry button asks again from the first page, so
        // its reply goes through the offset == 0 branch of onEvent and updates the state overlay.
        if (view == btnBack) {
            finish();
        } else if (view == btTryAgain) {
            offset = 0;
            WalletPresenter.getInstance()
                        .getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_coins_history);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // A missing "balance" extra leaves the balance at 0, which is shown as "0.00".
            mBalance = getIntent().getDoubleExtra("balance", 0);
        }

        // Locale.setDefault changes the default for the whole process. It runs before the
        // DecimalFormat is built so the separator is '.', e.g. 12.5 is shown as "12.50".
        Locale.setDefault(Locale.US);
        mTextBalance.setText(new DecimalFormat("0.00").format(mBalance));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.mfun_GREEN));
        mAdapter = new WalletAdapter();
        mSwipeLayout.setEnabled(true);
        // The adapter is wrapped so the load-more helper can drive the wrapper. Because of this,
        // onEvent notifies the wrapper, not the inner adapter.
        mAdapterWarapper = new AdapterWrapper(mAdapter);
        recyclerView.setAdapter(mAdapterWarapper);

        mLoadHelper = new SwipeToLoadHelper(recyclerView, mAdapterWarapper);
        mLoadHelper.setLoadMoreListener(() -> {
            // Load-more asks for the next page starting at the current offset, which onEvent has
            // already moved past the items shown.
            WalletPresenter.getInstance()
                    .getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
        });

        offset = 0;

        mSwipeLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh starts again from the first page, so the reply replaces the whole
            // list.
            offset = 0;
            WalletPresenter.getInstance()
                    .getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
        });
        // The first load shows the spinner. Load-more stays off until a reply brings a full page.
        mSwipeLayout.setRefreshing(true);
        mLoadHelper.setSwipeToLoadEnabled(false);
        // Registration happens before the first request so its reply event can be delivered;
        // onDestroy unregisters.
        MEventBusHelper.register(this);
        WalletPresenter.getInstance()
                .getHistory(offset, LIMIT, Transaction.EventType.TYPE_CONFIRM);
    }

    private void showSuccessView() {
        stateView.setVisibility(View.GONE);
    }

    private void showErrorView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.VISIBLE);
        stateContent.setText(getResources().getString(R.string.mfun_no_connect));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_network_error));
    }

    private void showEmptyView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.GONE);
        stateContent.setText(getResources().getString(R.string.mfun_no_notification));
        stateIcon.setImageDrawable(
                getResources().getDrawable(R.mipmap.ic_no_ming_record));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean success = event.isSuccess();
        // Only type 4 events are history replies. offset == 0 marks a first-page reply, which ends
        // the spinner and picks the success, empty or error overlay; any other reply only ends the
        // load-more indicator.
        if (event.getType() == 4) {
            if (offset == 0) {
                mSwipeLayout.setRefreshing(false);
                if (success) {
                    List<MFunEvent> data = (List<MFunEvent>) event.getData();
                    if (data != null && data.size() > 0) {
                        showSuccessView();
                    } else {
                        showEmptyView();
                    }
                } else {
                    showErrorView();
                }
            } else {
                mLoadHelper.setLoadMoreFinish();
            }
            if (success) {
                List<MFunEvent> data = (List<MFunEvent>) event.getData();
                List<WalletAdapter.Bean> list = new ArrayList<>();
                int size = 0;
                if (data != null && data.size() > 0) {
                    size = data.size();
                    for (int i = 0; i < size; i++) {
                        MFunEvent item = data.get(i);
                        if (item != null) {
                            WalletAdapter.Bean bean = new WalletAdapter.Bean();
                            // Title and status bytes are decoded with the platform default
                            // charset. Null items are skipped, but size below still counts them.
                            bean.setType(new String(item.getTitle().toByteArray()));
                            bean.setTimestamp(item.getTimestamp());
                            bean.setCoinStr(item.getCoinsStr());
                            bean.setResult(new String(item.getStatusBytes().toByteArray()));
                            list.add(bean);
                        }
                    }
                }
                // Example with LIMIT 20: the first reply of 20 items sets the list, offset becomes
                // 20 and load-more turns on. A next reply of 7 items is appended, offset becomes
                // 27 and load-more turns off.
                if (offset == 0) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }
                offset += size;
                if (size < LIMIT) {
                    mLoadHelper.setSwipeToLoadEnabled(false);
                } else {
                    mLoadHelper.setSwipeToLoadEnabled(true);
                }
                mAdapterWarapper.notifyDataSetChanged();
            } else {
                // On failure the event's data is shown as the message; offset stays the same, so
                // the same page is asked for again next time.
                Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
