/*
 * Shows a pull-to-refresh list of notices backed by the shared FunctionPresenter. onCreate binds
 * views, registers this activity with the presenter and requests page 0. The presenter answers
 * through onNotifyListResponse, which stops the spinner, picks the success, empty or error state
 * and replaces the list shown by the adapter. Pull-to-refresh and the try-again button both
 * request page 0 again, and onDestroy removes the registration made in onCreate.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.ui.adapter.NotifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotifyActivity extends Activity implements FunctionContract.IView{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.swipe_refrensh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_container)
    View stateView;
    @BindView(R.id.state_icon)
    ImageView stateIcon;
    @BindView(R.id.state_content)
    TextView stateContent;
    @BindView(R.id.bt_try_agin)
    TextView btTryAgain;
    @BindView(R.id.revenue_recycler)
    RecyclerView recyclerView;

    /**
     * offset is only ever set to 0, so the offset == 0 branch in onNotifyListResponse runs for
     * every response.
     */
    private int offset = 0;
    private final int LIMIT = 20;
    private List<NoticeOuterClass.Notice> mData;
    private NotifyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_notify);
        // Must follow setContentView, since binding searches the inflated layout.
        ButterKnife.bind(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        mData = new ArrayList<>();
        // mData is handed to the adapter; the response handler changes this same list in place and
        // then notifies the adapter, so it should not be reassigned.
        mAdapter = new NotifyAdapter(mData);

        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setColorSchemeResources(R.color.mfun_TEXT_GREEN,R.color.mfun_TEXT_PRIMARY,R.color.mfun_TEXT_YELLOW);
        recyclerView.setAdapter(mAdapter);

        offset = 0;
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FunctionPresenter.getInstance().requestNoticeList(0);
            }
        });

        // The spinner shows at once for the first load; onNotifyListResponse turns it off.
        mSwipeLayout.setRefreshing(true);
        // Registering before the request lets the presenter's reply reach onNotifyListResponse.
        FunctionPresenter.getInstance().addIView(this);
        FunctionPresenter.getInstance().requestNoticeList(0);

        // Copies the value stored under main_notice_time into ME_NOTICE_TIME, using 0 when nothing
        // is stored.
        DataUtils.putInt("ME_NOTICE_TIME",DataUtils.getInt("main_notice_time",0));
    }


    @OnClick({R.id.btn_back, R.id.bt_try_agin})
    public void OnClick(View v){
        // Both buttons share this handler, so the clicked view is matched by identity against the
        // bound fields.
        if(v == btnBack)
        {
            finish();
        }else if(v == btTryAgain)
        {
            offset = 0;
            mSwipeLayout.setRefreshing(true);
            FunctionPresenter.getInstance().requestNoticeList(0);
        }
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
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_notification));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        FunctionPresenter.getInstance().removeIView(this);
    }

    @Override
    public void onInviteListResponse(boolean success, List<User.InvitationFriend> list) {

    }

    @Override
    public void onNotifyListResponse(boolean fromNet, List<NoticeOuterClass.Notice> list, String str) {
        // fromNet false is treated as a failed load: the error state with its retry button appears
        // and the current list is kept. Example: fromNet true with an empty or null list shows the
        // empty state and clears mData below.
        if(offset == 0)
        {
            mSwipeLayout.setRefreshing(false);
            if(fromNet){
                if(list != null && list.size() > 0)
                {
                    showSuccessView();
                }else {
                    showEmptyView();
                }
            }else {
                showErrorView();
            }
        }

        if(fromNet)
        {
            // Each network response replaces the whole list rather than appending a page.
            mData.clear();
            if(list!=null && list.size()>0)
            {
                mData.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNotifyMainResponse(boolean success, List<NoticeOuterClass.Notice> list, String str) {

    }

}
