/*
 * Replacement for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView), for this app: an
 * ImageView whose picture fits the view and can be zoomed by pinch or double tap and dragged
 * while zoomed. A single tap goes to the OnClickListener, a long press to the OnLongClickListener.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    /**
     * 图片适应控件的基础矩阵
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * 用户缩放、拖动的矩阵
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                float applied = target / getScale();
                mSuppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // No onFling is handled, so a drag stops as soon as the finger lifts; PhotoView keeps
            // a zoomed image moving after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap only toggles between MIN_SCALE and MID_SCALE, and the change is
                // applied at once. PhotoView animates the zoom and steps on to MAX_SCALE from the
                // middle scale.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float applied = target / getScale();
                mSuppMatrix.postScale(applied, applied, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Whenever the image is zoomed past MIN_SCALE, the parent is kept from intercepting, even
        // with the image dragged to an edge. PhotoView by default lets the parent take over the
        // drag once the image reaches an edge.
        if (getParent() != null) {
            // 放大时自己处理拖动，不让外层（如 ViewPager）拦截
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        return handled;
    }

    /**
     * 当前缩放倍数（1 为适应控件）
     */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // 父类构造时（读 src 属性）就会设图，此时矩阵还没建好；构造完成后的布局会再重置
            return;
        }
        mSuppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, dw, dh);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * 限制拖动范围：图片比控件大时边缘不留空，比控件小时居中
     */
    private void checkBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (mRect.width() <= viewWidth) {
            dx = (viewWidth - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < viewWidth) {
            dx = viewWidth - mRect.right;
        }
        if (mRect.height() <= viewHeight) {
            dy = (viewHeight - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < viewHeight) {
            dy = viewHeight - mRect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
