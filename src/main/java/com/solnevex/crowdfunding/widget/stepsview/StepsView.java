/*
 * Draws a step indicator: the width inside the padding is split into one equal cell per label, and
 * each cell holds a circle on a shared bar, with its label and an optional tip stacked below. The
 * setters only store values in fields. drawView then triggers onMeasure, which sizes the height
 * from the fixed radius, gaps and text sizes, and onDraw, which repaints from the stored fields.
 * The three paints are reused on every draw, and a colour is set on each before every element is
 * drawn.
 */
package com.solnevex.crowdfunding.widget.stepsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 步骤进度条：一条横线上排着每一步的圆点，圆点下是步骤名和提示。
 * 从第 0 步到 setCompletedPosition 给的那一步（含）画成进度色，其后画成底色。
 * 各 set 方法返回自身以便连写，最后调用 drawView() 按新设置重新测量和绘制。
 */
public class StepsView extends View {

    /**
     * The length of this array is the step count, and an empty array makes onDraw draw nothing. It
     * is never null because setLabels replaces null with an empty array.
     */
    private String[] mLabels = new String[0];
    /**
     * This array may be shorter than mLabels; onDraw reads a tip only when its index is in range.
     */
    private String[] mTips = new String[0];
    private int mBarColor = Color.LTGRAY;
    private int mProgressColor = Color.BLUE;
    private int mProgressLabelColor = Color.BLUE;
    private int mBarLabelColor = Color.GRAY;
    private int mLabelTipColor = Color.GRAY;
    /**
     * The value is not checked when set. onDraw clamps it to -1..count-1, so a negative value
     * means no step is done and a value past the end means every step is done.
     */
    private int mCompletedPosition = 0;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These sizes are fixed once in the constructor from dp, so they scale with screen density and
     * never change afterwards.
     */
    private final float mCircleRadius;
    private final float mBarHeight;
    private final float mGap;

    public StepsView(Context context) {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCircleRadius = dp(6);
        mBarHeight = dp(2);
        mGap = dp(6);
        mBarPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        // Sizes given in sp also follow the user's font scale.
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mTipPaint.setTextAlign(Paint.Align.CENTER);
        mTipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Converts dp to pixels with the display metrics; for example, 6 dp at density 2.0 gives 12
     * px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param labels 每一步的名称
     * @param tips   每一步名称下的提示，按下标与 labels 对应，可为空串
     */
    public StepsView setLabels(String[] labels, String[] tips) {
        mLabels = labels != null ? labels : new String[0];
        mTips = tips != null ? tips : new String[0];
        return this;
    }

    public StepsView setBarColorIndicator(int color) {
        mBarColor = color;
        return this;
    }

    public StepsView setProgressColorIndicator(int color) {
        mProgressColor = color;
        return this;
    }

    public StepsView setProgressLabelColorIndicator(int color) {
        mProgressLabelColor = color;
        return this;
    }

    public StepsView setBarLabelColorIndicator(int color) {
        mBarLabelColor = color;
        return this;
    }

    public StepsView setLabelTipColorIndicator(int color) {
        mLabelTipColor = color;
        return this;
    }

    /**
     * @param position 已完成到的步骤下标（从 0 开始，含该步）
     */
    public StepsView setCompletedPosition(int position) {
        mCompletedPosition = position;
        return this;
    }

    /**
     * 按当前设置重新测量并重绘
     */
    public void drawView() {
        requestLayout();
        invalidate();
    }

    /**
     * Gives the full height of a text line, from the ascent (which is negative) to the descent.
     * onMeasure reserves space with it, and onDraw places the baselines the same way.
     */
    private float lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as offered. The height is top padding, circle diameter, gap, label
        // line, half gap, tip line and bottom padding; at density 2.0 with 35 px and 29 px lines
        // and no padding that is 24+12+35+6+29 = 106 px. The tip row is reserved even when there
        // are no tips.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float height = getPaddingTop() + mCircleRadius * 2 + mGap + lineHeight(mLabelPaint)
                + mGap / 2 + lineHeight(mTipPaint) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLabels.length;
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // 每一步占同样宽的一格，圆点在格子正中
        float cell = width / count;
        float centerY = getPaddingTop() + mCircleRadius;
        float firstX = left + cell / 2;
        // With an inner width of 300 and 3 labels, the cell is 100, so the centres are at 50, 150
        // and 250 past the left padding, and the bar runs from 50 to 250.
        float lastX = left + cell * (count - 1) + cell / 2;
        // For example, with 3 steps a position of 7 becomes 2 (all done) and -4 becomes -1 (none
        // done).
        int completed = Math.max(-1, Math.min(mCompletedPosition, count - 1));

        // 底线
        mBarPaint.setColor(mBarColor);
        // The full-length base bar is drawn first, so the progress bar painted after it covers its
        // left part.
        canvas.drawRect(firstX, centerY - mBarHeight / 2, lastX, centerY + mBarHeight / 2, mBarPaint);
        // 进度线
        if (completed > 0) {
            // This is the centre of the last completed step; with the numbers above and completed
            // 1 it is 150, so the progress bar runs from 50 to 150.
            float doneX = left + cell * completed + cell / 2;
            mBarPaint.setColor(mProgressColor);
            canvas.drawRect(firstX, centerY - mBarHeight / 2, doneX, centerY + mBarHeight / 2, mBarPaint);
        }

        // The ascent is negative, so subtracting it moves the baseline down until the top of the
        // text sits mGap below the bottom of the circle.
        float labelBaseline = centerY + mCircleRadius + mGap - mLabelPaint.getFontMetrics().ascent;
        // The tip sits half a gap below the label's descent, matching the stack that onMeasure
        // reserves.
        float tipBaseline = labelBaseline + mLabelPaint.getFontMetrics().descent + mGap / 2
                - mTipPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            float x = left + cell * i + cell / 2;
            boolean done = i <= completed;
            mBarPaint.setColor(done ? mProgressColor : mBarColor);
            canvas.drawCircle(x, centerY, mCircleRadius, mBarPaint);

            String label = mLabels[i];
            // An empty label skips only its text; the circle and the cell are still drawn.
            if (!TextUtils.isEmpty(label)) {
                mLabelPaint.setColor(done ? mProgressLabelColor : mBarLabelColor);
                canvas.drawText(label, x, labelBaseline, mLabelPaint);
            }
            String tip = i < mTips.length ? mTips[i] : null;
            if (!TextUtils.isEmpty(tip)) {
                mTipPaint.setColor(mLabelTipColor);
                canvas.drawText(tip, x, tipBaseline, mTipPaint);
            }
        }
    }
}
