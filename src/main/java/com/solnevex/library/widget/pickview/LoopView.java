package com.solnevex.library.widget.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solnevex.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件
 * <p>
 * The wheel shows arrayList with the selected entry in the middle between two lines. The scroll
 * state is positon (the entry selected by setCurrentItem) plus totalScrollY, the distance in
 * pixels scrolled since then; one entry is textMul * textHeight pixels high. A fling runs
 * LoopTimerTask, a tap on another entry runs MyTimerTask, and both end with message 2000, which
 * snaps the wheel to the nearest entry through MTimer. When the snap ends (message 3000) the
 * listener gets the selected index. setCurrentItem does not call the listener.
 */
public class LoopView extends View {

    /**
     * Default width share: setViewSize(n) gives the wheel n sixths of the screen width.
     */
    private static final int DEFAULT_TOTAL_SIZE = 6;

    Handler handler;
    List<String> arrayList = new ArrayList<>();
    boolean isLoop = true;
    int positon = 0;
    int totalScrollY = 0;
    int textHeight;
    float textMul = 2.0F;

    private LoopListener loopListener;
    private GestureDetector gestureDetector;
    private Timer mTimer;
    private Paint paintCenterText;
    private Paint paintOuterText;
    private Paint paintLine;
    private float textSizeSp = 16.0F;
    private boolean isZoom = false;
    private int totalSize = DEFAULT_TOTAL_SIZE;
    private int viewSize = 0;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new MessageHandler(this);
        gestureDetector = new GestureDetector(context, new LoopGestureListener());
        gestureDetector.setIsLongpressEnabled(false);

        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setColor(0xff333333);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setColor(0xffafafaf);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(0xffd5d5d5);
        paintLine.setStrokeWidth(1.0F);
        applyTextSize();
    }

    private void applyTextSize() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        paintCenterText.setTextSize(px);
        paintOuterText.setTextSize(px);
        Rect rect = new Rect();
        paintCenterText.getTextBounds("星期", 0, 2, rect);
        textHeight = Math.max(rect.height(), (int) px);
    }

    private float itemHeight() {
        return textMul * textHeight;
    }

    public void setList(List<String> list) {
        arrayList = list == null ? new ArrayList<String>() : list;
        cancelTimer();
        totalScrollY = 0;
        if (positon >= arrayList.size()) {
            positon = 0;
        }
        invalidate();
    }

    public List<String> getList() {
        return arrayList;
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setCurrentItem(int position) {
        cancelTimer();
        this.positon = position;
        this.totalScrollY = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.loopListener = listener;
    }

    public void setTextSize(float size) {
        if (size > 0.0F) {
            textSizeSp = size;
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    /**
     * Colour of the two lines around the selected entry.
     */
    public void setDividerColor(int color) {
        paintLine.setColor(color);
        invalidate();
    }

    public void setZoom(boolean zoom) {
        isZoom = zoom;
        invalidate();
    }

    /**
     * The wheel takes viewSize sixths of the screen width.
     */
    public void setViewSize(int viewSize) {
        setViewSize(DEFAULT_TOTAL_SIZE, viewSize);
    }

    /**
     * The wheel takes viewSize / totalSize of the screen width, e.g. (3, 1) gives a third.
     */
    public void setViewSize(int totalSize, int viewSize) {
        if (totalSize > 0) {
            this.totalSize = totalSize;
            this.viewSize = viewSize;
            requestLayout();
        }
    }

    /**
     * The entry now in the middle. Without looping it stays within the list; with looping it
     * wraps around.
     */
    static int getSelectItem(LoopView loopView) {
        int size = loopView.arrayList.size();
        if (size == 0) {
            return 0;
        }
        int index = loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
        if (loopView.isLoop) {
            index = ((index % size) + size) % size;
        } else {
            index = Math.max(0, Math.min(size - 1, index));
        }
        return index;
    }

    /**
     * Called when a fling or a tap scroll has stopped: snaps to the nearest entry.
     */
    static void snapToNearest(LoopView loopView) {
        loopView.smoothScroll();
    }

    /**
     * Called when the snap has finished: reports the selected entry.
     */
    void onItemSelected() {
        if (loopListener != null && arrayList.size() > 0) {
            loopListener.onItemSelect(getSelectItem(this));
        }
    }

    private void smoothScroll() {
        cancelTimer();
        int offset = (int) (totalScrollY % itemHeight());
        mTimer = new Timer();
        mTimer.schedule(new MTimer(this, offset, mTimer), 0L, 10L);
    }

    private void startFling(float velocityY) {
        cancelTimer();
        mTimer = new Timer();
        mTimer.schedule(new LoopTimerTask(this, velocityY, mTimer), 0L, 20L);
    }

    private void scrollToIndex(int index) {
        cancelTimer();
        mTimer = new Timer();
        mTimer.schedule(new MyTimerTask(this, index, mTimer), 0L, 10L);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        if (viewSize > 0) {
            width = DensityUtils.getScreenWidth(getContext()) * viewSize / totalSize;
        } else {
            width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        }
        int height = resolveSize((int) (itemHeight() * 5), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float step = itemHeight();
        float centerY = getHeight() / 2.0F;
        float centerX = getWidth() / 2.0F;
        float top = centerY - step / 2.0F;
        float bottom = centerY + step / 2.0F;
        canvas.drawLine(0.0F, top, getWidth(), top, paintLine);
        canvas.drawLine(0.0F, bottom, getWidth(), bottom, paintLine);

        float scrolled = totalScrollY / step;
        int base = (int) Math.floor(scrolled);
        float offset = (scrolled - base) * step;
        int half = (int) (getHeight() / step / 2.0F) + 1;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baseLine = -(fm.ascent + fm.descent) / 2.0F;
        for (int j = -half; j <= half + 1; j++) {
            int index = positon + base + j;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = arrayList.get(index);
            if (text == null) {
                continue;
            }
            float y = centerY + j * step - offset;
            float distance = Math.abs(y - centerY);
            boolean center = distance < step / 2.0F;
            Paint paint = center ? paintCenterText : paintOuterText;
            canvas.save();
            if (isZoom) {
                float scale = Math.max(0.6F, 1.0F - 0.1F * distance / step);
                canvas.scale(scale, scale, centerX, y);
            }
            canvas.drawText(text, centerX, y + baseLine, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (arrayList.size() == 0) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (!handled && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            smoothScroll();
        }
        return true;
    }

    private void clampScroll() {
        if (!isLoop) {
            float step = itemHeight();
            int min = (int) (-positon * step);
            int max = (int) ((arrayList.size() - 1 - positon) * step);
            if (totalScrollY < min) {
                totalScrollY = min;
            } else if (totalScrollY > max) {
                totalScrollY = max;
            }
        }
    }

    private class LoopGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            cancelTimer();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            totalScrollY += (int) distanceY;
            clampScroll();
            invalidate();
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startFling(velocityY);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            float step = itemHeight();
            int delta = Math.round((e.getY() - getHeight() / 2.0F) / step);
            int index = getSelectItem(LoopView.this) + delta;
            if (!isLoop) {
                index = Math.max(0, Math.min(arrayList.size() - 1, index));
            }
            scrollToIndex(index);
            return true;
        }
    }
}
