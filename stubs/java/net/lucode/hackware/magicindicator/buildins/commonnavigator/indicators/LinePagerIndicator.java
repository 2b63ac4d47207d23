/*
 * Replacement for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3dp line along the bottom of the strip under the current title: as wide as the title, or as
 * its text with MODE_WRAP_CONTENT. It slides with the pager; with several colours, title i uses
 * colour i (repeating) and the line blends between them.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The line is as wide as the title's text.
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode;
    private final float mLineHeight;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();

    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The line height is fixed at 3dp here, whereas the library's LinePagerIndicator lets
        // setLineHeight change it.
        mLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        mMode = mode;
        updateLine();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        updateLine();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        updateLine();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        updateLine();
    }

    private void updateLine() {
        if (mPositionDataList.isEmpty()) {
            mLineRect.setEmpty();
            invalidate();
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(Math.max(mPosition, 0), last));
        PositionData next = mPositionDataList.get(Math.min(Math.max(mPosition + 1, 0), last));
        // Any mode other than MODE_WRAP_CONTENT spans the title's full bounds here, whereas the
        // library also has MODE_EXACTLY, a fixed-width line centred on the title.
        float currentLeft = mMode == MODE_WRAP_CONTENT ? current.mContentLeft : current.mLeft;
        float currentRight = mMode == MODE_WRAP_CONTENT ? current.mContentRight : current.mRight;
        float nextLeft = mMode == MODE_WRAP_CONTENT ? next.mContentLeft : next.mLeft;
        float nextRight = mMode == MODE_WRAP_CONTENT ? next.mContentRight : next.mRight;
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * mPositionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * mPositionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        if (!mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(mPosition) % mColors.size());
            int nextColor = mColors.get(Math.abs(mPosition + 1) % mColors.size());
            mPaint.setColor((Integer) mEvaluator.evaluate(mPositionOffset, currentColor, nextColor));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub always draws square corners at the very bottom, whereas the library draws a
        // round rect with a settable radius and y offset.
        canvas.drawRect(mLineRect, mPaint);
    }
}
