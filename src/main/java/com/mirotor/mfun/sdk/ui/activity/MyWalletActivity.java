/*
 * Shows the wallet's transaction history as a paged list with pull-to-refresh and load-more. Every
 * request goes through WalletPresenter.getHistory with the current offset, LIMIT and eventType,
 * and the result returns as event type 4 to onEvent on the main thread. The offset field is the
 * shared state: zero marks the next result as a first page, which replaces the list and picks the
 * empty, error or list view, while a nonzero offset appends. Pull-to-refresh and load-more switch
 * each other off while one of them is loading.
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
import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.SwipeToLoadHelper;
import com.mirotor.mfun.sdk.controller.presenter.WalletPresenter;
import com.mirotor.mfun.sdk.controller.result.MfunResultEvent;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;
import com.mirotor.mfun.sdk.ui.adapter.WalletAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends Activity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R2.id.btn_back)
    ImageView btnBack;

    @BindView(R2.id.bt_try_again)
    TextView btTryAgain;

    @BindView(R2.id.state)
    View stateView;

    @BindView(R2.id.state_content)
    TextView stateContent;

    @BindView(R2.id.state_icon)
    ImageView stateIcon;


    private WalletAdapter mAdapter;
    private AdapterWrapper mAdapterWarapper;
    private final int LIMIT = 20;
    /**
     * Count of entries received so far and the start of the next request; after two full pages it
     * is 40.
     */
    private int offset = 0;
    /**
     * Filter entries that each hold a btn_text label and a btn_img marker, restyled by updateType.
     */
    private View mAll, mTransferIn, mTransferOut, mPurchase;
    /**
     * Values 0 to 3 pick mAll, mTransferIn, mTransferOut and mPurchase in updateType, and popClick
     * compares this value against the tag a filter entry carries.
     */
    public int mType = 0;
    /**
     * Passed with every history request; it starts as TYPE_ALL.
     */
    private Transaction.EventType eventType = Transaction.EventType.TYPE_ALL;
    private CustomPopWindow popWindow;
    private SwipeToLoadHelper mLoadHelper;

    @OnClick({R2.id.btn_back,R2.id.bt_try_again})
    public void OnClick(View v) {
        if (v == btnBack) {
            finish();
        }else if (v == btTryAgain){
            // Resetting offset makes onEvent treat the retried result as a first page, replacing
            // the list and the state view.
            offset = 0;
            WalletPresenter.getInstance().getHistory(offset, LIMIT, eventType);
        }
    }

    /**
     * Each call greys all four entries and hides their markers, then highlights only the chosen
     * one; a value outside 0 to 3 leaves all of them grey.
     */
    private void updateType(int mType) {
        ((TextView) mAll.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREP));
        mAll.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView) mTransferIn.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREP));
        mTransferIn.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView) mTransferOut.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREP));
        mTransferOut.findViewById(R.id.btn_img).setVisibility(View.GONE);
        ((TextView) mPurchase.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREP));
        mPurchase.findViewById(R.id.btn_img).setVisibility(View.GONE);
        switch (mType) {
            case 0:
                ((TextView) mAll.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREEN));
                mAll.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 1:
                ((TextView) mTransferIn.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREEN));
                mTransferIn.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 2:
                ((TextView) mTransferOut.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREEN));
                mTransferOut.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TextView) mPurchase.findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.mfun_TEXT_GREEN));
                mPurchase.findViewById(R.id.btn_img).setVisibility(View.VISIBLE);
                break;
        }
    }

    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindow.dissmiss();
            // The tag must be an Integer; the cast throws on any other tag, including none.
            int type = (int) v.getTag();
            if (type == mType || mType == type) {
                return;
            }
            // A new filter restarts from offset 0 and turns on the spinner, which the first-page
            // branch in onEvent turns off.
            mType = type;
            offset =0;
            mSwipeLayout.setRefreshing(true);
            WalletPresenter.getInstance().getHistory(offset, LIMIT, eventType);
        }
    };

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
        stateContent.setText(getResources().getString(R.string.mfun_no_record));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_ming_record));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_my_wallet);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.mfun_GREEN));
        mAdapter = new WalletAdapter();
        mSwipeLayout.setEnabled(true);
        mAdapterWarapper = new AdapterWrapper(mAdapter);
        recyclerView.setAdapter(mAdapterWarapper);
        mLoadHelper = new SwipeToLoadHelper(recyclerView,mAdapterWarapper);
        // Pull-to-refresh is off while a later page loads, so a refresh cannot start during that
        // request; onEvent turns it back on when the page returns.
        mLoadHelper.setLoadMoreListener(()-> {
            mSwipeLayout.setEnabled(false);
            WalletPresenter.getInstance().getHistory(offset, LIMIT, eventType);
        });
        offset = 0;
        // Load-more is off while the first page reloads; onEvent turns it back on only if that
        // page comes back full.
        mSwipeLayout.setOnRefreshListener(() -> {
            offset = 0;
            mLoadHelper.setSwipeToLoadEnabled(false);
            WalletPresenter.getInstance().getHistory(offset, LIMIT, eventType);
        });
        // The first load starts with the spinner on and load-more off, and the bus is registered
        // before the request so its result has a subscriber.
        mSwipeLayout.setRefreshing(true);
        mLoadHelper.setSwipeToLoadEnabled(false);
        MEventBusHelper.register(this);
        WalletPresenter.getInstance().getHistory(offset, LIMIT, eventType);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MEventBusHelper.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MfunResultEvent event) {
        boolean success = event.isSuccess();
        switch (event.getType()) {
            case 4: {
                // A first-page result ends the pull-to-refresh spinner and chooses the empty,
                // error or list state. Later pages end the load-more footer and re-enable
                // pull-to-refresh.
                if (offset == 0) {
                    mSwipeLayout.setRefreshing(false);
                    if (success) {
                        List<Transaction.MFunEvent> data = (List) event.getData();
                        if (data == null || data.size() <= 0) {
                            showEmptyView();
                        }else {
                            showSuccessView();
                        }
                    } else {
                        showErrorView();
                    }
                }else{
                    mSwipeLayout.setEnabled(true);
                    mLoadHelper.setLoadMoreFinish();
                }
                int size = 0;
                if (success) {
                    List<Transaction.MFunEvent> data = (List) event.getData();
                    List<WalletAdapter.Bean> items = new ArrayList<>();
                    if (data != null && data.size() > 0) {
                        size = data.size();
                        for (int i = 0; i < size; i++) {
                            Transaction.MFunEvent event1 = data.get(i);
                            // Null entries are skipped but still counted in size, so offset
                            // advances by the full page length the server returned.
                            if (event1 != null) {
                                WalletAdapter.Bean bean = new WalletAdapter.Bean();
                                // Title and status bytes are decoded with the platform default
                                // charset.
                                bean.setType(new String(event1.getTitle().toByteArray()));
                                bean.setTimestamp(event1.getTimestamp());
                                bean.setCoinStr(event1.getCoinsStr());
                                bean.setResult(new String(event1.getStatusBytes().toByteArray()));
                                items.add(bean);
                            }
                        }
                    }
                    // A first page replaces the adapter's items, and later pages are appended.
                    if (offset == 0) {
                        mAdapter.setData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    // For example, a full page of 20 followed by one of 13 leaves offset at 33 and
                    // load-more off.
                    offset += size;
                    // a short page means there is nothing more to load
                    if (size < LIMIT) {
                        mLoadHelper.setSwipeToLoadEnabled(false);
                    } else {
                        mLoadHelper.setSwipeToLoadEnabled(true);
                    }

                    // The wrapper is what the RecyclerView holds, so it is the one notified.
                    mAdapterWarapper.notifyDataSetChanged();

                } else {
                    // After a failed page offset is unchanged, so the next load-more asks for the
                    // same range again.
                    Toast.makeText(this, event.getData().toString(), Toast.LENGTH_SHORT).show();
                }

            }
            break;
        }

    }
}
