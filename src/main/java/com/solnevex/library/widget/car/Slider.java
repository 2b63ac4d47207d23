/*
 * Turns a SeekBar into a slide-to-confirm control. Only a press on the thumb starts a drag. On
 * release the bar either animates to 100 and reports completion, or animates back to 0 and reports
 * release. The animation is a Handler that re-posts itself, stepping the shared progress field
 * each tick until it reaches a bound. The listener and the owning SlideView arrive through
 * setOnSlideCompleteListenerInternal, which must run before any touch ends, because both release
 * paths restyle that view.
 */
package com.solnevex.library.widget.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.solnevex.library.R;

@SuppressLint("AppCompatCustomView")
public class Slider extends SeekBar {

    private Drawable thumb;

    private static final int REFRESH_INTERVAL = 5;
    private static final int REFRESH_TIME = 10;//毫秒

    /**
     * A forward release completes only when progress is strictly above this value, so a release at
     * exactly 75 falls back.
     */
    private static final int MAX_PROGRESS = 75;

    private int progress = 0;

    private float mEventX;
    private static final int ADD_PROGRESS = 0;
    private static final int REDUCE_PROGRESS = 1;
    private SlideView.OnSlideCompleteListener listener;
    /**
     * Each tick applies progress, then steps it by REFRESH_INTERVAL and re-posts after
     * REFRESH_TIME ms. Reducing from 37 shows 37, 32 ... 2; progress then becomes -3, so the else
     * branch sets 0 and clears the queue. Adding from 80 shows 80 to 95; progress then reaches
     * 100, so 100 is set directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REDUCE_PROGRESS) {
                if (progress > 0) {
                    setProgress(progress);
                    progress = progress - REFRESH_INTERVAL;
                    handler.sendEmptyMessageDelayed(REDUCE_PROGRESS, REFRESH_TIME);
                } else {
                    setProgress(0);
                    handler.removeCallbacksAndMessages(null);
                }
            }
            if (msg.what == ADD_PROGRESS) {
                if (progress < 100) {
                    setProgress(progress);
                    progress = progress + REFRESH_INTERVAL;
                    handler.sendEmptyMessageDelayed(ADD_PROGRESS, REFRESH_TIME);
                } else {
                    setProgress(100);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    };
    private SlideView slideView;
    private final Context mContext;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    /**
     *
     * 拖动条点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a press off the thumb leaves the gesture unconsumed, so its later
        // events are not delivered here. A press on the thumb stops parents from intercepting the
        // drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mEventX = event.getX();
            // 点击位置在滑块内，才允许拖动，并且禁止父布局拦截触摸事件
            if (thumb.getBounds().contains((int) event.getX(), (int) event.getY())) {
                getParent().requestDisallowInterceptTouchEvent(true);
                super.onTouchEvent(event);
            } else {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release at or left of the press point always falls back; a rightward move
            // completes only when progress is above MAX_PROGRESS. The up event is not passed to
            // super.
            if ((mEventX - event.getX()) >= 0) {//减小
                releaseSlide();
            } else {//增加
                if (getProgress() > MAX_PROGRESS) {//完成
                    completeSlide();
                } else {
                    releaseSlide();
                }

            }
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        } else {
            super.onTouchEvent(event);
        }

        return true;
    }


    /**
     * 解锁完成
     */
    public void completeSlide() {
        // slideView must already be set. Pending ticks are cleared so that a running reduce cannot
        // fight the forward animation, which starts from the current progress.
        if (listener != null) {
            listener.onSlideComplete(slideView);
        }
        slideView.setBackgroundResource(R.drawable.blue_big_shape);
        handler.removeCallbacksAndMessages(null);
        progress = getProgress();
        handler.sendEmptyMessageDelayed(ADD_PROGRESS, REFRESH_TIME);
        slideView.setSlideText(ContextCompat.getColor(mContext, R.color.white),"左滑解锁");
    }

    /**
     * 滑动释放
     */
    public void releaseSlide() {
        handler.removeCallbacksAndMessages(null);
        progress = getProgress();
        handler.sendEmptyMessageDelayed(REDUCE_PROGRESS, REFRESH_TIME);
        slideView.setBackgroundResource(R.drawable.gray_big_shape);
        if (listener != null) {
            listener.onSlideRelease(slideView);
        }
        slideView.setSlideText(ContextCompat.getColor(mContext, R.color.light_grey_1),"右滑锁车");
    }

    /**
     * 手动设置完成状态
     */
    public void setCompleteSlide(){
        // Jumps to the completed look with no animation and no listener call, after clearing ticks
        // so that none can overwrite the 100.
        slideView.setBackgroundResource(R.drawable.blue_big_shape);
        handler.removeCallbacksAndMessages(null);
        setProgress(100);
        slideView.setSlideText(ContextCompat.getColor(mContext, R.color.white),"左滑解锁");
    }

    /**
     * 手动设置释放状态
     */
    public void setReleaseSlide(){
        slideView.setBackgroundResource(R.drawable.gray_big_shape);
        handler.removeCallbacksAndMessages(null);
        setProgress(0);
        slideView.setSlideText(ContextCompat.getColor(mContext, R.color.light_grey_1),"右滑锁车");
    }


    /**
     * 设置监听事件
     */
    void setOnSlideCompleteListenerInternal(SlideView.OnSlideCompleteListener listener, SlideView view) {
        this.listener = listener;
        this.slideView = view;
    }

    @Override
    public Drawable getThumb() {
        // API 16 and later use the platform getter; older versions return the drawable kept by the
        // setThumb override.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? super.getThumb() : this.thumb;
    }
}
