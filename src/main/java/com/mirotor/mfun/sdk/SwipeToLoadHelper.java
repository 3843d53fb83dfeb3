package com.mirotor.mfun.sdk;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.ui.adapter.AdapterWrapper;

/**
 * Pages a list: once it is scrolled to its end, the wrapper shows its loading row and the
 * listener is asked for the next page, once, until setLoadMoreFinish.
 */
public class SwipeToLoadHelper extends RecyclerView.OnScrollListener {

    public interface LoadMoreListener {
        void onLoad();
    }

    private final AdapterWrapper mAdapterWrapper;
    private LoadMoreListener mListener;
    private boolean mEnabled = true;
    private boolean mLoading;

    public SwipeToLoadHelper(RecyclerView recyclerView, AdapterWrapper adapterWrapper) {
        mAdapterWrapper = adapterWrapper;
        recyclerView.addOnScrollListener(this);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Turning it off also ends a load that is running, so a refresh that overtakes it leaves no
     * loading row behind.
     */
    public void setSwipeToLoadEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            setLoadMoreFinish();
        }
    }

    public void setLoadMoreFinish() {
        mLoading = false;
        mAdapterWrapper.setLoadItemVisible(false);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mEnabled && !mLoading && mListener != null && !recyclerView.canScrollVertically(1)) {
            mLoading = true;
            // The adapter may not change inside a scroll or layout pass: the row comes after it.
            recyclerView.post(() -> {
                mAdapterWrapper.setLoadItemVisible(true);
                mListener.onLoad();
            });
        }
    }
}
