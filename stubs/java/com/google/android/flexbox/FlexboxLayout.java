/*
 * Replacement for Google's flexbox-layout library (com.google.android.flexbox), written for this
 * app: a layout that places its children in rows and wraps them.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Children go left to right, each with its margins, and a child that no longer fits the width
 * starts a new row below the tallest child of the row before. Children are top-aligned in their
 * row. A divider drawable, when shown, takes its intrinsic width between children of a row and
 * its intrinsic height between rows. The layout takes no XML attributes of its own.
 */
public class FlexboxLayout extends ViewGroup {

    /**
     * setShowDivider flags: a divider before the first child (row), between children (rows), and
     * after the last.
     */
    private static final int SHOW_DIVIDER_BEGINNING = 1;
    private static final int SHOW_DIVIDER_MIDDLE = 2;
    private static final int SHOW_DIVIDER_END = 4;

    private int mShowDivider;
    private Drawable mDivider;
    private int mDividerWidth;
    private int mDividerHeight;

    /**
     * Where each visible child went in the last layout pass, row by row.
     */
    private final List<List<View>> mLines = new ArrayList<>();

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A combination of 1 (before the first), 2 (between) and 4 (after the last); 0 shows none.
     */
    public void setShowDivider(int showDivider) {
        mShowDivider = showDivider;
        requestLayout();
    }

    public void setDividerDrawable(Drawable divider) {
        mDivider = divider;
        mDividerWidth = divider == null ? 0 : Math.max(0, divider.getIntrinsicWidth());
        mDividerHeight = divider == null ? 0 : Math.max(0, divider.getIntrinsicHeight());
        setWillNotDraw(divider == null);
        requestLayout();
    }

    private int gap(int flag, int size) {
        return mDivider != null && (mShowDivider & flag) != 0 ? size : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children keep the size this single measure gives them. The library measures them
                // again to apply flexGrow and flexShrink, which this stub never does.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // Rows always wrap here. The library's FlexboxLayout starts with flexWrap set to nowrap
        // and reads it, along with flexDirection, justifyContent and alignItems, from XML or
        // setters, none of which this stub has.
        breakLines(maxLineWidth);
        int widest = 0;
        int height = 0;
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            widest = Math.max(widest, lineWidth(line));
            height += lineHeight(line) + (i == 0 ? gap(SHOW_DIVIDER_BEGINNING, mDividerHeight) : gap(SHOW_DIVIDER_MIDDLE, mDividerHeight));
        }
        if (!mLines.isEmpty()) {
            height += gap(SHOW_DIVIDER_END, mDividerHeight);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Splits the measured visible children into rows no wider than maxLineWidth (a child wider
     * than that gets a row of its own).
     */
    private void breakLines(int maxLineWidth) {
        mLines.clear();
        List<View> line = new ArrayList<>();
        // Children are taken in index order; the library first sorts them by their layout_order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            line.add(child);
            if (line.size() > 1 && lineWidth(line) > maxLineWidth) {
                line.remove(line.size() - 1);
                mLines.add(line);
                line = new ArrayList<>();
                line.add(child);
            }
        }
        if (!line.isEmpty()) {
            mLines.add(line);
        }
    }

    private static int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int lineWidth(List<View> line) {
        int width = gap(SHOW_DIVIDER_BEGINNING, mDividerWidth) + gap(SHOW_DIVIDER_END, mDividerWidth);
        for (int i = 0; i < line.size(); i++) {
            width += outerWidth(line.get(i)) + (i > 0 ? gap(SHOW_DIVIDER_MIDDLE, mDividerWidth) : 0);
        }
        return width;
    }

    private static int lineHeight(List<View> line) {
        int height = 0;
        for (View child : line) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        breakLines(r - l - getPaddingLeft() - getPaddingRight());
        int y = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            y += i == 0 ? gap(SHOW_DIVIDER_BEGINNING, mDividerHeight) : gap(SHOW_DIVIDER_MIDDLE, mDividerHeight);
            int x = getPaddingLeft() + gap(SHOW_DIVIDER_BEGINNING, mDividerWidth);
            for (int j = 0; j < line.size(); j++) {
                View child = line.get(j);
                if (j > 0) {
                    x += gap(SHOW_DIVIDER_MIDDLE, mDividerWidth);
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = x + lp.leftMargin;
                int childTop = y + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                x += outerWidth(child);
            }
            y += lineHeight(line);
        }
    }

    /**
     * Draws the divider in the gaps the layout left for it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDivider == null || mShowDivider == 0) {
            return;
        }
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            int top = Integer.MAX_VALUE;
            for (View child : line) {
                top = Math.min(top, child.getTop() - ((MarginLayoutParams) child.getLayoutParams()).topMargin);
            }
            int bottom = top + lineHeight(line);
            int rowGap = i == 0 ? gap(SHOW_DIVIDER_BEGINNING, mDividerHeight) : gap(SHOW_DIVIDER_MIDDLE, mDividerHeight);
            if (rowGap > 0) {
                drawDivider(canvas, getPaddingLeft(), top - rowGap, right, top);
            }
            if (i == mLines.size() - 1 && gap(SHOW_DIVIDER_END, mDividerHeight) > 0) {
                drawDivider(canvas, getPaddingLeft(), bottom, right, bottom + mDividerHeight);
            }
            for (int j = 0; j < line.size(); j++) {
                View child = line.get(j);
                int childLeft = child.getLeft() - ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
                int columnGap = j == 0 ? gap(SHOW_DIVIDER_BEGINNING, mDividerWidth) : gap(SHOW_DIVIDER_MIDDLE, mDividerWidth);
                if (columnGap > 0) {
                    drawDivider(canvas, childLeft - columnGap, top, childLeft, bottom);
                }
                if (j == line.size() - 1 && gap(SHOW_DIVIDER_END, mDividerWidth) > 0) {
                    int childRight = child.getRight() + ((MarginLayoutParams) child.getLayoutParams()).rightMargin;
                    drawDivider(canvas, childRight, top, childRight + mDividerWidth, bottom);
                }
            }
        }
    }

    private void drawDivider(Canvas canvas, int left, int top, int right, int bottom) {
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * A child's size and margins.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Only width, height and margins are read from attrs. The library's LayoutParams also
         * reads layout_order, layout_flexGrow, layout_flexShrink, layout_alignSelf and
         * layout_wrapBefore.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
