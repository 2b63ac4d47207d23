/*
 * Shows each item of a ListAdapter as a child view of this FlowLayout and keeps the children in
 * step with the adapter. setAdapter swaps the observed adapter and rebuilds at once. The observer
 * rebuilds again on every change or invalidation. A rebuild throws away all children and asks the
 * adapter for fresh views, so tag views are never reused. The item click listener is read at tap
 * time, so it may be set before or after setAdapter.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Flow layout of tags taken from a ListAdapter: one child view per adapter item, wrapped into
 * rows. The tags are rebuilt whenever the adapter reports a data change. With clickable set, a
 * tap on a tag reports its position to the TagItemClickListener.
 */
public class TagLayout extends FlowLayout {

    private ListAdapter mAdapter;
    private boolean mClickable;
    private TagItemClickListener mItemClickListener;

    /**
     * Both callbacks do a full rebuild, so an invalidated adapter shows whatever getCount now
     * reports, possibly no tags.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindTags();
        }

        @Override
        public void onInvalidated() {
            bindTags();
        }
    };

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标签点击回调
     */
    public interface TagItemClickListener {
        void itemClick(int position);
    }

    public void setItemClickListener(TagItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Shows the adapter's items as tags that do not react to taps.
     */
    public void setAdapter(ListAdapter adapter) {
        setAdapter(adapter, false);
    }

    /**
     * @param clickable true 时点击标签回调 TagItemClickListener.itemClick(position)
     */
    public void setAdapter(ListAdapter adapter, boolean clickable) {
        // The old adapter is unregistered first so its later changes no longer rebuild this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mClickable = clickable;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        bindTags();
    }

    private void bindTags() {
        // Clearing first means a null adapter or a count of 0 leaves the layout empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // convertView is null, so the adapter has no old view to reuse and must hand back a
            // new one each time.
            View tag = mAdapter.getView(i, null, this);
            if (mClickable) {
                // Copied into a final local so each listener reports its own index; for example,
                // the third tag reports 2.
                final int position = i;
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.itemClick(position);
                        }
                    }
                });
            }
            addView(tag);
        }
    }
}
