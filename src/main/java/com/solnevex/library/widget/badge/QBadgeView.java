/*
 * Implements the badge as a Drawable added to the target view's ViewOverlay, kept at the target's
 * size by a layout listener. Setters store a value and call invalidateSelf. draw works out the
 * shape, size and placement anew each time from the current bounds, text size and offsets. The
 * number picks the shape: 0 draws nothing, a negative number draws a dot, and a positive one draws
 * a pill with white text.
 */
package com.solnevex.library.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * 角标
 * <p>
 * Drawn in the overlay of the view given to bindTarget, so that view keeps its place and id in
 * its layout. The badge sits in the view's top right corner, moved inwards by the gravity
 * offset. It cannot be dragged away, so a drag listener is kept but never told anything.
 */
public class QBadgeView extends Drawable implements Badge {

    private static final int BADGE_COLOR = 0xffe84e40;

    private Context mContext;
    private View mTargetView;
    private int mBadgeNumber;
    private float mTextSize;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;
    private OnDragStateChangedListener mDragStateChangedListener;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Defaults, converted to pixels: 11sp text and a 1dp inset from the top right corner.
     */
    public QBadgeView(Context context) {
        mContext = context;
        mBadgePaint.setColor(BADGE_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextSize = sp(11);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    /**
     * For example, dp(4) at density 3 gives 12px; sp also follows the user's font scale.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Puts the badge on the view; a badge already on another view leaves it.
     */
    public Badge bindTarget(final View targetView) {
        if (mTargetView != null) {
            mTargetView.getOverlay().remove(this);
        }
        mTargetView = targetView;
        if (targetView != null) {
            // The bounds take the view's current size, which is 0 x 0 before its first layout; the
            // listener below corrects them.
            setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
            targetView.getOverlay().add(this);
            targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Listeners stay on views the badge has left, so this check keeps them from
                    // resizing the badge for an old target.
                    if (v == mTargetView) {
                        setBounds(0, 0, right - left, bottom - top);
                    }
                }
            });
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidateSelf();
        return this;
    }

    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        // Without isSpValue, the size is taken as pixels.
        mTextSize = isSpValue ? sp(size) : size;
        invalidateSelf();
        return this;
    }

    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidateSelf();
        return this;
    }

    /**
     * Moves the badge in from the view's right edge by offsetX and down from its top by offsetY.
     */
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidateSelf();
        return this;
    }

    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        mDragStateChangedListener = listener;
        return this;
    }

    /**
     * 隐藏角标
     */
    public void hide(boolean animate) {
        // Same as setBadgeNumber(0), which makes draw return early.
        setBadgeNumber(0);
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a target nothing is drawn, for example after bindTarget(null).
        if (mBadgeNumber == 0 || mTargetView == null) {
            return;
        }
        Rect bounds = getBounds();
        if (mShowShadow) {
            // Set on each draw so that setShowShadow takes effect on the next redraw.
            mBadgePaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            mBadgePaint.clearShadowLayer();
        }
        // This is the corner point the badge hangs from: with a 100 x 40 view and 2px offsets, the
        // right edge is 98 and the top is 2.
        float right = bounds.right - mOffsetX;
        float top = bounds.top + mOffsetY;
        if (mBadgeNumber < 0) {
            // A dot of radius dp(4) whose box touches that corner point. At density 2, its centre
            // in the example above is (90, 10).
            float radius = dp(4);
            canvas.drawCircle(right - radius, top + radius, radius, mBadgePaint);
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        mTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The height is the font's full height plus dp(2). The width is at least the height, so
        // one digit gives a circle and longer text gives a pill.
        float height = (fm.descent - fm.ascent) + dp(2);
        float width = Math.max(height, mTextPaint.measureText(text) + dp(8));
        RectF rect = new RectF(right - width, top, right, top + height);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, height / 2, height / 2, mBadgePaint);
        // Subtracting the midpoint of ascent and descent from the centre puts the text's vertical
        // middle on the rect's middle.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha covers both paints, but the colour filter below touches only the badge paint, so
        // the text stays white.
        mBadgePaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBadgePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
