/*
 * Reserves a thin strip on the right and bottom of every grid item and paints it light gray, so
 * neighbouring cells are divided. getItemOffsets makes the room and onDraw fills it beneath the
 * items, and both use the same line size.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines for a RecyclerView laid out as a grid: a 1px light gray line on the right and at the
 * bottom of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = Color.parseColor("#EEEEEE");

    private final Paint mPaint;
    private final int mLineSize;

    public DividerGridItemDecoration(Context context) {
        // Half a dp in pixels, but never less than 1px: density 3 gives 1 (from 1.5) and density 4
        // gives 2.
        mLineSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        mPaint = new Paint();
        mPaint.setColor(LINE_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom, so the first column gets no line on its left and the first row
        // none on top.
        outRect.set(0, 0, mLineSize, mLineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 底部横线
            int left = child.getLeft() - params.leftMargin;
            // Extended by mLineSize so that the bottom line also fills the corner under the right
            // line.
            int right = child.getRight() + params.rightMargin + mLineSize;
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mLineSize, mPaint);
            // 右侧竖线
            int lineLeft = child.getRight() + params.rightMargin;
            int lineTop = child.getTop() - params.topMargin;
            int lineBottom = child.getBottom() + params.bottomMargin;
            c.drawRect(lineLeft, lineTop, lineLeft + mLineSize, lineBottom, mPaint);
        }
    }
}
