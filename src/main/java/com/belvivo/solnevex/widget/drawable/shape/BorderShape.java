/*
 * Fills up to four strips along the edges of the shape's current size, one per side whose RectF
 * value is above zero, using the paint the ShapeDrawable passes in.
 */
package com.belvivo.solnevex.widget.drawable.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 边框形状：只画出需要边框的边。
 * The RectF gives the stroke width of each side in pixels (left, top, right, bottom); a side of 0
 * is not drawn. For example new RectF(0, 1, 0, 0) draws a 1 px line along the top. The colour
 * is the ShapeDrawable's paint.
 */
public class BorderShape extends Shape {

    /**
     * The RectF is stored as given, so changing it later changes the next draw.
     */
    private final RectF mBorder;

    public BorderShape(RectF border) {
        this.mBorder = border;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Shape keeps the size from its last resize call, so the strips follow the drawable's
        // bounds.
        float width = getWidth();
        float height = getHeight();
        // A side is drawn only when its value is above zero, so a negative value is treated the
        // same as 0.
        if (mBorder.left > 0) {
            canvas.drawRect(0, 0, mBorder.left, height, paint);
        }
        if (mBorder.top > 0) {
            canvas.drawRect(0, 0, width, mBorder.top, paint);
        }
        if (mBorder.right > 0) {
            // Worked example: for a 100 px wide shape with right = 2, this fills x from 98 to 100
            // over the full height.
            canvas.drawRect(width - mBorder.right, 0, width, height, paint);
        }
        if (mBorder.bottom > 0) {
            canvas.drawRect(0, height - mBorder.bottom, width, height, paint);
        }
    }
}
