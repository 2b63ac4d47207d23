/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app: a RecyclerView layout manager that places the items in rows and wraps them.
 */
package com.google.android.flexbox;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Items go left to right, and one that no longer fits the width starts a new line (with
 * FlexWrap.WRAP, the default); lines are packed at the top and items at the start of their line.
 * With AlignItems.STRETCH (the default) every item is made as tall as the tallest of its line.
 * Rows left to right are the only direction. The list scrolls vertically. All items are laid out
 * at once, which suits the short tag lists it is used for.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mAlignItems = AlignItems.STRETCH;
    private int mJustifyContent = JustifyContent.FLEX_START;

    private int mVerticalOffset;
    private int mContentHeight;

    public FlexboxLayoutManager() {
    }

    public void setFlexDirection(int flexDirection) {
        if (mFlexDirection != flexDirection) {
            mFlexDirection = flexDirection;
            requestLayout();
        }
    }

    public void setFlexWrap(int flexWrap) {
        if (mFlexWrap != flexWrap) {
            mFlexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setAlignItems(int alignItems) {
        if (mAlignItems != alignItems) {
            mAlignItems = alignItems;
            requestLayout();
        }
    }

    /**
     * The value is stored and a layout requested, but onLayoutChildren never reads it, so items
     * stay packed at the start. The library's manager can also center items or spread them across
     * the line.
     */
    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mVerticalOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int maxRight = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        List<Rect> lineFrames = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // With any value other than WRAP, every item goes on one line at full size and may run
            // past maxRight. The library's NOWRAP keeps one line but shrinks items by their
            // flexShrink.
            if (mFlexWrap == FlexWrap.WRAP && x > left && x + width > maxRight) {
                placeLine(line, lineFrames, lineHeight);
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            line.add(view);
            lineFrames.add(new Rect(x, y, x + width, y + height));
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        placeLine(line, lineFrames, lineHeight);
        mContentHeight = y + lineHeight + getPaddingBottom();
        // keep the scroll position inside the new content
        mVerticalOffset = Math.max(0, Math.min(mVerticalOffset, mContentHeight - getHeight()));
        offsetChildrenVertical(-mVerticalOffset);
    }

    /**
     * Lays out one line of items at their frames (outer bounds with margins), stretched to the
     * line's height when the items are to stretch.
     */
    private void placeLine(List<View> line, List<Rect> frames, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View view = line.get(i);
            Rect frame = frames.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int bottom = frame.bottom;
            if (mAlignItems == AlignItems.STRETCH && frame.height() < lineHeight) {
                int decorHeight = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
                int height = lineHeight - lp.topMargin - lp.bottomMargin - decorHeight;
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
                bottom = frame.top + lineHeight;
            }
            layoutDecoratedWithMargins(view, frame.left, frame.top, frame.right, bottom);
        }
        line.clear();
        frames.clear();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(mVerticalOffset + dy, maxOffset));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
