/*
 * Draws water inside a circle or the full rectangle. It clips to the shape, fills a background,
 * and then draws a back wave and a front wave in two translucent shades of one blue. Each setter
 * only stores its value and invalidates, so every frame is drawn again from the stored level and
 * shift.
 */
package com.solnevex.water.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solnevex.water.R;

/**
 * 水波纹视图：在圆形或方形区域内画两层正弦水波，水位（0~1，自下而上）和水波的横向偏移
 * 由 WaveHelper 通过属性动画（"waterLevelRatio"、"waveShiftRatio"）驱动
 */
public class WaveView extends View {

    /**
     * 水波所在区域的形状
     */
    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    /**
     * 波峰高度占视图高度的比例
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    private ShapeType mShapeType = ShapeType.CIRCLE;
    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio = 0f;

    private Paint mFrontPaint;
    private Paint mBehindPaint;
    private Paint mBgPaint;
    private Path mWavePath = new Path();
    private Path mClipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int blue = ContextCompat.getColor(context, R.color.blue);
        mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFrontPaint.setStyle(Paint.Style.FILL);
        // Both waves use the same hue and differ only in alpha, so the front wave is more opaque
        // than the back one.
        mFrontPaint.setColor(Color.argb(0xCC, Color.red(blue), Color.green(blue), Color.blue(blue)));
        mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBehindPaint.setStyle(Paint.Style.FILL);
        mBehindPaint.setColor(Color.argb(0x55, Color.red(blue), Color.green(blue), Color.blue(blue)));
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.background));
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    /**
     * @param waterLevelRatio 水位，0 为空，1 为满
     */
    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /**
     * @param waveShiftRatio 水波横向偏移，按一个波长计，0~1
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout, when there is nothing to draw and the wave angle would
        // divide by a zero width.
        if (width <= 0 || height <= 0) {
            return;
        }
        mClipPath.reset();
        if (mShapeType == ShapeType.CIRCLE) {
            // The circle is centred and uses the shorter side as its diameter, so a 200×100 view
            // gets a circle of radius 50 in its middle.
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else {
            mClipPath.addRect(0, 0, width, height, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mClipPath);
        canvas.drawPath(mClipPath, mBgPaint);
        // 后层水波错开半个波长
        drawWave(canvas, width, height, mWaveShiftRatio + 0.5f, mBehindPaint);
        drawWave(canvas, width, height, mWaveShiftRatio, mFrontPaint);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, int width, int height, float shift, Paint paint) {
        // Clamps the level to 0..1, so a value out of range cannot move the wave outside the view.
        float level = Math.max(0f, Math.min(1f, mWaterLevelRatio));
        // Y grows downwards, so a level of 0.25 in a 400 px view puts the wave's centre line at
        // 300.
        float baseY = height * (1f - level);
        float amplitude = height * AMPLITUDE_RATIO;
        mWavePath.reset();
        mWavePath.moveTo(0, height);
        // Samples every 2 px and joins the points with straight lines. The path starts and ends at
        // the bottom corners, so closing it fills the water below the wave.
        for (int x = 0; x <= width; x += 2) {
            // One full sine period spans the width, and adding the shift moves the wave by that
            // fraction of a wavelength. Shift 0 and shift 1 therefore look the same, and the
            // endless loop shows no jump.
            double angle = 2 * Math.PI * ((double) x / width + shift);
            mWavePath.lineTo(x, (float) (baseY + amplitude * Math.sin(angle)));
        }
        mWavePath.lineTo(width, height);
        mWavePath.close();
        canvas.drawPath(mWavePath, paint);
    }
}
