/*
 * Draws the scanning overlay. getFramingRect computes a centred square from the current view size,
 * and onDraw paints a dimming mask around it, corner brackets, a fixed line across its middle and
 * a hint below it. CaptureActivity reads the same getFramingRect to crop camera frames, so the
 * square drawn on screen is the area that gets decoded.
 */
package com.solnevex.library.utils.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solnevex.library.R;

/**
 * 扫码取景框：框外半透明遮罩，框的四角描边，框中间一条扫描线，框下一行提示
 * CaptureActivity 只识别框内的画面（见 getFramingRect）
 */
public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x99000000;
    private static final int CORNER_COLOR = 0xFF2560E1;
    private static final int LINE_COLOR = 0xFF4FC3F7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    /**
     * Screen density converts every dp size used in onDraw into pixels.
     */
    private final float mDensity;
    private final String mHint;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mHint = context.getString(R.string.capture_hint);
    }

    /**
     * 取景框在本控件中的位置：居中的正方形，边长为宽高较小者的 70%
     */
    public Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080x1920 view gives side 756, left 162 and top 465 (two fifths of the 1164
        // spare pixels), leaving more space below the square than above it. The same mFrame object
        // is rewritten and returned on every call, so callers that keep it must copy it.
        int side = Math.min(width, height) * 7 / 10;
        int left = (width - side) / 2;
        // 稍微偏上，给下面的提示和闪光灯按钮留位置
        int top = (height - side) * 2 / 5;
        mFrame.set(left, top, left + side, top + side);
        return mFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // There is nothing to draw before layout gives the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        Rect frame = getFramingRect();

        // 遮罩
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        // Four rectangles tile everything outside the frame: top and bottom span the full width,
        // and left and right fill only the band between them, so no area is dimmed twice.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);

        // 四角
        int cornerLength = (int) (20 * mDensity);
        // Each corner is two bars, 20dp long and 4dp thick; at density 3 that is 60 by 12 pixels.
        int cornerWidth = (int) (4 * mDensity);
        mPaint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, mPaint);

        // 扫描线
        float lineTop = frame.centerY() - mDensity;
        mPaint.setColor(LINE_COLOR);
        // The 2dp line is centred on the frame's middle row and inset by the corner thickness so
        // it does not overlap the brackets.
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + 2 * mDensity, mPaint);

        // 提示
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(14 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The hint text is centred horizontally, with its baseline 30dp below the frame.
        canvas.drawText(mHint, width / 2f, frame.bottom + 30 * mDensity, mPaint);
    }
}
