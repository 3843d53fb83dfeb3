package com.mirotor.mfun.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.mfun.sdk.R;

/**
 * Shows a list's adapter and, below its rows, the "loading more" row while SwipeToLoadHelper
 * waits for the next page. Data changes are announced on the wrapper.
 */
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The row's layout id: no view type of the wrapped adapter (-1 is RecyclerView's "none"). */
    private static final int TYPE_LOAD_MORE = R.layout.mfun_item_load_more;

    private final RecyclerView.Adapter mAdapter;
    private boolean mLoadItemVisible;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setLoadItemVisible(boolean visible) {
        if (mLoadItemVisible != visible) {
            mLoadItemVisible = visible;
            if (visible) {
                notifyItemInserted(mAdapter.getItemCount());
            } else {
                notifyItemRemoved(mAdapter.getItemCount());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mfun_item_load_more, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (mLoadItemVisible ? 1 : 0);
    }
}
