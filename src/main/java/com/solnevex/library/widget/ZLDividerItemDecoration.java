/*
 * Reserves space under each qualifying row in getItemOffsets and paints the divider into that
 * space in onDraw. Both use hasDivider, so they always agree on which rows get a line. The pixel
 * insets are worked out once from dp in the constructor, and the drawable constructor leaves them
 * at zero. A drawable that fails to load gives a height of 0, and then no space is reserved and
 * nothing is drawn.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line under each row of a vertical RecyclerView. By default it is a 1px light gray line
 * across the full width and none is drawn under the last row. It can be inset from the left (and
 * right) by a number of dp, or drawn with a drawable at the drawable's own height.
 */
public class ZLDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = Color.parseColor("#EEEEEE");

    private Drawable mDivider;
    private Paint mPaint;
    private int mDividerHeight;
    private int mLeftInset;
    private int mRightInset;
    /**
     * true: the last row gets a divider too
     */
    private boolean mEndDecoration;

    public ZLDividerItemDecoration(Context context) {
        this(context, 0, 0);
    }

    /**
     * @param leftDp 分割线左边距(dp)
     */
    public ZLDividerItemDecoration(Context context, int leftDp) {
        this(context, leftDp, 0);
    }

    /**
     * @param leftDp  分割线左边距(dp)
     * @param rightDp 分割线右边距(dp)
     */
    public ZLDividerItemDecoration(Context context, int leftDp, int rightDp) {
        // Rounds dp to the nearest pixel: 15dp at density 2.75 is 41.25, plus 0.5 is 41.75,
        // truncated to 41px.
        float density = context.getResources().getDisplayMetrics().density;
        mLeftInset = (int) (leftDp * density + 0.5f);
        mRightInset = (int) (rightDp * density + 0.5f);
        // The paint constructors leave mEndDecoration false, so the last row has no line unless
        // setEndDecoration(true) is called.
        mDividerHeight = 1;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param drawableRes   分割线图片，高度取图片自身高度
     * @param endDecoration true 时最后一行下面也画分割线
     */
    public ZLDividerItemDecoration(Context context, int drawableRes, boolean endDecoration) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        // getIntrinsicHeight is -1 for a drawable without a size, and max turns that into a 1px
        // line.
        mDividerHeight = mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
        mEndDecoration = endDecoration;
    }

    public void setEndDecoration(boolean endDecoration) {
        this.mEndDecoration = endDecoration;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        if (mEndDecoration) {
            return true;
        }
        // NO_POSITION comes back for a view no longer tied to an adapter item, such as one being
        // removed, and such a view gets no divider. With 5 items, rows 0 to 3 qualify and row 4
        // does not.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Also covers the drawable constructor, which creates no paint: its null-drawable case has
        // height 0 and ends here before mPaint is reached.
        if (mDividerHeight <= 0) {
            return;
        }
        // The insets narrow the line for both the drawable and the paint.
        int left = parent.getPaddingLeft() + mLeftInset;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightInset;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translationY puts the line right under the row as it is
            // shown, so it moves with rows during item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
