/*
 * Adds a single text footer after the wrapped adapter's rows and drives a small load-more state
 * machine through it. Positions below the wrapped adapter's count are passed straight to it; the
 * one position after them is the footer. Binding the footer in the loading state calls onLoadMore
 * one frame later, and a flag keeps that to one call until the wrapper hears a data change. The
 * state setters notify through the wrapper itself, and an observer on the wrapper tells those
 * notifications apart from the owner's own notifyDataSetChanged, which resets the footer to
 * loading.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView adapter that wraps another one and adds a footer row under its items (only while
 * the wrapped adapter has items):
 * <ul>
 * <li>loading (the start state): "正在加载..."; each time the footer is shown onLoadMore is called;</li>
 * <li>showLoadComplete: "没有更多了";</li>
 * <li>showLoadError: "加载失败，点击重试"; a tap shows loading again and calls onRetry;</li>
 * <li>disableLoadMore: no footer.</li>
 * </ul>
 * A notifyDataSetChanged from the owner means a page arrived and more may follow, so it puts the
 * footer back into the loading state.
 */
public class RvLoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from every view type the wrapped adapter returns, or its rows would be built as
     * footers.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1024;

    private static final int STATE_LOADING = 0;
    private static final int STATE_COMPLETE = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_DISABLED = 3;

    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_COMPLETE = "没有更多了";
    private static final String TEXT_ERROR = "加载失败，点击重试";

    private final Context mContext;
    private final RecyclerView.Adapter mInnerAdapter;
    private OnLoadListener mOnLoadListener;
    private int mState = STATE_LOADING;
    /**
     * true while this class itself notifies, so the observer keeps the state just set
     */
    private boolean mSelfNotify;
    /**
     * onLoadMore has been called and no data change has come back yet
     */
    private boolean mWaitingData;

    public RvLoadMoreWrapper(Context context, RecyclerView.Adapter adapter) {
        this.mContext = context;
        this.mInnerAdapter = adapter;
        // The observer is on this wrapper, not on the wrapped adapter, so only notifications sent
        // to the wrapper reset the state, and only notifyDataSetChanged, as onChanged is the one
        // callback handled.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Cleared on every change, including the wrapper's own, so after showLoadError or
                // showLoadComplete the next loading footer may call onLoadMore again.
                mWaitingData = false;
                if (!mSelfNotify) {
                    mState = STATE_LOADING;
                }
            }
        });
    }

    /**
     * 加载更多回调
     */
    public interface OnLoadListener {
        /**
         * 加载失败后点击重试
         */
        void onRetry();

        /**
         * 滑到底部，加载下一页
         */
        void onLoadMore();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mOnLoadListener = listener;
    }

    public void showLoadComplete() {
        setState(STATE_COMPLETE);
    }

    public void showLoadError() {
        setState(STATE_ERROR);
    }

    public void disableLoadMore() {
        setState(STATE_DISABLED);
    }

    private void setState(int state) {
        mState = state;
        // Adapter observers are called synchronously inside notifyDataSetChanged, so the flag is
        // still true when the observer runs and the new state is kept instead of being reset to
        // loading.
        mSelfNotify = true;
        notifyDataSetChanged();
        mSelfNotify = false;
    }

    private boolean hasFooter() {
        // An empty wrapped adapter gets no footer, so onLoadMore is never called for an empty
        // list.
        return mState != STATE_DISABLED && mInnerAdapter.getItemCount() > 0;
    }

    private boolean isFooter(int position) {
        // The footer sits at the position equal to the wrapped count: with 10 items it is position
        // 10.
        return hasFooter() && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.parseColor("#999999"));
            footer.setTextSize(13);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(footer);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The wrapped adapter is held as a raw type, so passing it a holder is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        final TextView footer = (TextView) holder.itemView;
        // Footer holders are recycled, so the listener and clickability left by an earlier error
        // state are cleared before each bind.
        footer.setOnClickListener(null);
        footer.setClickable(false);
        if (mState == STATE_COMPLETE) {
            footer.setText(TEXT_COMPLETE);
        } else if (mState == STATE_ERROR) {
            footer.setText(TEXT_ERROR);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state changes here without notifying, so the text is updated on this
                    // view directly, and retry is reported through onRetry rather than onLoadMore.
                    mState = STATE_LOADING;
                    footer.setText(TEXT_LOADING);
                    footer.setOnClickListener(null);
                    if (mOnLoadListener != null) {
                        mOnLoadListener.onRetry();
                    }
                }
            });
        } else {
            footer.setText(TEXT_LOADING);
            // 绑定过程中不能刷新列表，回调放到下一帧
            footer.post(new Runnable() {
                @Override
                public void run() {
                    // The state is checked again because it may have changed during that frame;
                    // mWaitingData keeps rebinding the footer, for example scrolling it out and
                    // back, from calling onLoadMore twice before the owner notifies.
                    if (mState == STATE_LOADING && !mWaitingData && mOnLoadListener != null) {
                        mWaitingData = true;
                        mOnLoadListener.onLoadMore();
                    }
                }
            });
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
