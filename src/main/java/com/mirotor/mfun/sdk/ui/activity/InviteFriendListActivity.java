/*
 * Shows the user's invited friends page by page, together with their invitation code, a share
 * action and links to a web page. onCreate wraps a FriendsAdapter in an AdapterWrapper that
 * SwipeToLoadHelper drives for load-more, registers this activity as a FunctionPresenter view and
 * requests the first page. Results come back through onInviteListResponse, which appends the rows,
 * moves offset forward and switches further loading on or off. offset and mLoadingMore are shared
 * between the refresh, load-more and response paths: offset 0 marks a first-page answer, and
 * mLoadingMore blocks refresh while a later page is still pending.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.SwipeToLoadHelper;
import com.mirotor.mfun.sdk.controller.presenter.ConfigPresenter;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.eth.FunctionContract;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;
import com.mirotor.mfun.sdk.ui.adapter.FriendsAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendListActivity extends AppCompatActivity implements FunctionContract.IView {
    /**
     * Page size sent with every request; an answer shorter than this is taken to be the last page.
     */
    private static final int LIMIT = 20;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.image_back)
    ImageView imageBack;
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.invite1)
    ImageView invite1;
    @BindView(R2.id.invite2)
    RelativeLayout invite2;
    @BindView(R2.id.my_code)
    TextView myCode;
    @BindView(R2.id.share_mycode)
    RelativeLayout shareMycode;
    @BindView(R2.id.state_container)
    View stateView;
    @BindView(R2.id.state_icon)
    ImageView stateIcon;
    @BindView(R2.id.state_content)
    TextView stateContent;
    @BindView(R2.id.bt_try_agin)
    TextView btTryAgain;
    @BindView(R2.id.tokensTv)
    TextView tokensTv;
    /**
     * Backing list owned by this activity and shared with the adapter, so it is changed in place
     * and then announced through the wrapper.
     */
    private List<User.InvitationFriend> mData;

    private AdapterWrapper mAdapterWarapper;
    private FriendsAdapter mAdapter;
    private SwipeToLoadHelper mLoadHelper;
    /**
     * Count of rows loaded so far, and also the start index of the next request.
     */
    private int offset = 0;
    private String invitationCode;
    /**
     * True from a load-more request until its answer, so that a refresh cannot reset offset while
     * a later page is pending.
     */
    private boolean mLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_invite_list);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        mAdapter = new FriendsAdapter(mData);
        mSwipeLayout.setEnabled(true);
        mSwipeLayout.setColorSchemeResources(R.color.mfun_GREEN);
        mAdapterWarapper = new AdapterWrapper(mAdapter);
        recyclerView.setAdapter(mAdapterWarapper);
        mLoadHelper = new SwipeToLoadHelper(recyclerView, mAdapterWarapper);
        // Load-more asks for the page after the rows already held; after two full pages offset is
        // 40, so it requests rows 40 to 59.
        mLoadHelper.setLoadMoreListener(() -> {
            mLoadingMore = true;
            FunctionPresenter.getInstance().requestInviteList(offset, LIMIT);
        });
        mSwipeLayout.setOnRefreshListener(() -> {
            // A refresh during load-more is dropped, since resetting offset to 0 would make the
            // pending answer be handled as a first page.
            if (mLoadingMore) {
                mSwipeLayout.setRefreshing(false);
                return;
            }
            // Offset goes back to 0 and the list is emptied so that the first page replaces the
            // old rows; load-more stays off until an answer shows a full page.
            offset = 0;
            mLoadHelper.setSwipeToLoadEnabled(false);
            FunctionPresenter.getInstance().requestInviteList(offset, LIMIT);
            mData.clear();
        });

        // The first load is shown with the refresh spinner, and load-more stays disabled until
        // that answer arrives.
        mSwipeLayout.setRefreshing(true);
        mLoadHelper.setSwipeToLoadEnabled(false);
        FunctionPresenter.getInstance().addIView(this);
        FunctionPresenter.getInstance().requestInviteList(offset, LIMIT);

        User.LoginResp loginResp = UserPresenter.getInstance().getLoginResp();
        // Without a login or an invitation code, the code text is hidden and sharing is disabled,
        // because there is nothing to share.
        if (loginResp != null && !TextUtils.isEmpty(loginResp.getInvitationCode())) {
            invitationCode = loginResp.getInvitationCode();
            myCode.setText(getString(R.string.mfun_my_code_string, invitationCode));
        } else {
            myCode.setVisibility(View.GONE);
            shareMycode.setEnabled(false);
        }

        // If reading the reward fails, the tokens text keeps whatever the layout gave it.
        try {
            tokensTv.setText(String.valueOf(ConfigPresenter.get().getInviteReWard()));
        } catch (Exception e) {
        }
    }

    private void showSuccessView() {
        stateView.setVisibility(View.GONE);
    }

    /**
     * Network error state: it shows the retry button, unlike the empty state.
     */
    private void showErrorView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.VISIBLE);
        stateContent.setText(getResources().getString(R.string.mfun_no_connect));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_network_error));
    }

    private void showEmptyView() {
        stateView.setVisibility(View.VISIBLE);
        btTryAgain.setVisibility(View.GONE);
        stateContent.setText(getResources().getString(R.string.mfun_no_friends));
        stateIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_no_invite_friends));
    }


    /**
     * One handler serves five views and compares the clicked view by identity to pick the action.
     */
    @OnClick({R2.id.invite1, R2.id.invite2, R2.id.share_mycode, R2.id.image_back, R2.id.bt_try_agin})
    public void onViewClicked(View view) {
        if (view == invite1 || view == invite2) {
            WebActivity.startWeb(this, "https://home.sdk-vendor.example/embedded/#/invite");
            return;
        } else if (view == shareMycode) {
            try {
                // The content string is filled in with the invitation code; any exception raised
                // while starting the share only produces a toast.
                shareText(getString(R.string.mfun_share_code_title), "invite code",
                        getString(R.string.mfun_share_code_content, invitationCode));
            } catch (Exception e) {
                Toast.makeText(InviteFriendListActivity.this, "share failed", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (imageBack == view) {
            onBackPressed();
            return;
        } else if (view == btTryAgain) {
            // Retry restarts from the first page, so its answer is handled by the first-page
            // branch below.
            offset = 0;
            FunctionPresenter.getInstance().requestInviteList(offset, LIMIT);
        }
    }

    @Override
    public void onInviteListResponse(boolean isSuccess, List<User.InvitationFriend> list) {
        // offset 0 means this answers an initial load, a refresh or a retry, which set the spinner
        // and the state view; any other offset is the end of a load-more.
        if (offset == 0) {
            mSwipeLayout.setRefreshing(false);
            mSwipeLayout.setRefreshing(false);
            if (isSuccess) {
                // A successful answer with a null or empty list counts as having no friends.
                if (list == null || list.size() <= 0) {
                    showEmptyView();
                } else {
                    showSuccessView();
                }
            } else {
                showErrorView();
            }
        } else {
            mLoadingMore = false;
            mLoadHelper.setLoadMoreFinish();
        }

        // Example: with offset at 20, a full answer of 20 rows moves offset to 40 and keeps
        // load-more on; an answer of 7 rows moves it to 27 and turns load-more off, since fewer
        // than LIMIT means there is no later page.
        if (isSuccess) {
            int size = 0;
            if (list != null && list.size() > 0) {
                size = list.size();
                mData.addAll(list);
            } else if (offset == 0) {
                if (mData != null) {
                    mData.clear();
                }
            }
            offset += size;
            if (size < LIMIT) {
                mLoadHelper.setSwipeToLoadEnabled(false);
            } else {
                mLoadHelper.setSwipeToLoadEnabled(true);
            }
            mAdapterWarapper.notifyDataSetChanged();
        } else {
            // On failure, offset and the list stay unchanged, so the next load-more asks for the
            // same page again.
            Toast.makeText(InviteFriendListActivity.this, "load data fail", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Notice callbacks belong to the shared view contract and need no action on this screen.
     */
    @Override
    public void onNotifyMainResponse(boolean isSuccess, List<NoticeOuterClass.Notice> list, String error) {

    }

    @Override
    public void onNotifyListResponse(boolean isSuccess, List<NoticeOuterClass.Notice> list, String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the view registration stops the presenter from calling back into this destroyed
        // activity.
        FunctionPresenter.getInstance().removeIView(this);

    }

    /**
     * Does nothing when the text is null or empty; the subject is added only when it is non-empty,
     * and a non-empty title wraps the intent in a chooser.
     */
    private void shareText(String chooserTitle, String subject, String text) {
        if (text != null && !"".equals(text)) {

            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            if (subject != null && !"".equals(subject)) {
                it.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            it.putExtra(Intent.EXTRA_TEXT, text);

            if (chooserTitle != null && !"".equals(chooserTitle)) {
                startActivity(Intent.createChooser(it, chooserTitle));
            } else {
                startActivity(it);
            }
        }
    }

}
