/*
 * Draws a one-pixel line under every row of a RecyclerView. getItemOffsets reserves that pixel
 * below each item, and onDraw, which runs before the items are drawn, paints the gap for each
 * child currently on screen. The colour is read from R.color.line_gray once, in the constructor.
 */
package com.solnevex.luncheon.widget.shop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.luncheon.R;

/**
 * 分类列表的分割线：每一行下面一条 1px 的浅灰线，与行同宽。
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerHeight = 1;
    private final Paint mPaint;

    public SimpleDividerDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.line_gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This must equal the height drawn in onDraw, or the line would overlap the row or leave
        // an empty strip; the last row gets the offset too.
        outRect.bottom = mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // For example, a child whose bottom is 120 gets a rect from 120 to 121, spanning its
            // own left to right, which is exactly the reserved gap.
            float top = child.getBottom();
            float bottom = top + mDividerHeight;
            c.drawRect(child.getLeft(), top, child.getRight(), bottom, mPaint);
        }
    }
}
