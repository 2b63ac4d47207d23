/*
 * Turns press-and-hold on an ImageView into a recording session with a countdown. The touch
 * listener swaps the button image, starts a looping pulse and posts START_RECORDER to a
 * main-looper handler. startRecorder then starts one-second COUNT_STATUS ticks that report
 * progress until release, a cancel gesture or the count reaching zero. endRecorder chooses between
 * too-short, cancelled and stopped outcomes and reports them through RecorderStatusListener.
 * Subclasses supply the visual reactions through the abstract move methods and initView.
 * setCanRecord must be called before the first press because startRecorder reads the adapter's
 * item count.
 */
package com.solnevex.property.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.solnevex.library.bean.VoiceEvent;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.property.R;
import com.solnevex.property.adapter.ApplyPropertyItemAdapter;

import org.greenrobot.eventbus.EventBus;

public abstract class VoiceAudioTouch {


    /**
     * Gap between COUNT_STATUS ticks, in milliseconds.
     */
    private static final long timeDistance = 1000;

    private ImageView view;
    private Drawable audiorPlay, audiorPressed, audiorCancel;
    private RecorderStatusListener statusListener;
    private float downY;
    public static final int START_RECORDER = 200;
    public static final int START_RECORDER_NO_VOICE = 201;
    public static final int RECORDER_SUCCESS = 209;
    public static final int END_RECORDER_CANCEL = 280;
    public static final int END_RECORDER_TOO_SHORT = 270;
    public static final int END_RECORDER_60S = 260;
    private Context context;


    private ScaleAnimation mScaleBigAnimation, mScaleLittleAnimation;

    /**
     * Countdown value, reset to 16 at every end. Each tick reports it and then decrements it, so a
     * full run ticks at 16, 15 and so on down to 0 while mSecond climbs from 0 to 16.
     */
    private volatile int count = 16;
    private long startTime = 0, downTime = 0;
    /**
     * When true, the next COUNT_STATUS tick stops the countdown and reports END_RECORDER_CANCEL
     * instead of progress.
     */
    private boolean cancelCount = false;
    /**
     * Set by ACTION_MOVE once the finger has slid far enough up, and passed to endRecorder on
     * release.
     */
    private boolean wantCancel = false;
    private boolean recording = false;//正在录音中
    /**
     * Set when the countdown runs out; ACTION_UP and ACTION_CANCEL then skip endRecorder, because
     * it has already been called.
     */
    private boolean overMaxRecodeTime = false;
    private int mSecond = 0;
    //录音计时消息
    private static final int COUNT_STATUS = 180;

    /**
     * Recording only starts when the adapter holds fewer than this many items.
     */
    private static final int MAX_COUNT = 6;

    /**
     * On a release or cancel within this many milliseconds of the press, any pending
     * START_RECORDER message is removed.
     */
    private static final long DELAYED_TIME = 1500;

    public VoiceAudioTouch(Context context, View view) {
        this.context = context;
        this.view = (ImageView) view;
        audiorPlay = context.getResources().getDrawable(R.mipmap.audior_play);
        audiorPressed = context.getResources().getDrawable(R.mipmap.audior_pressed);
        audiorCancel = context.getResources().getDrawable(R.mipmap.audior_cancel);
        // The listener always returns true, so this view consumes every touch event it gets.
        view.setOnTouchListener(view_Touch);
    }

    public void setRecorderStatusListener(RecorderStatusListener listener) {
        this.statusListener = listener;
    }

    private ApplyPropertyItemAdapter mAdapter;

    /**
     * 设置用于判断是否还能录音的适配器
     */
    public void setCanRecord(ApplyPropertyItemAdapter adapter) {
        mAdapter = adapter;
    }

    View.OnTouchListener view_Touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                // Stores downY for the cancel gesture and downTime for the release check, then
                // queues START_RECORDER instead of calling startRecorder directly. Removing the
                // message first keeps at most one pending.
                case MotionEvent.ACTION_DOWN:
                    EventBus.getDefault().post(new VoiceEvent(MotionEvent.ACTION_DOWN));
                    downY = event.getY();
                    moveDown();
                    view.setImageDrawable(audiorPressed);
                    startScaleAnim();
                    ZLLogger.debug("按下开始录音");
                    downTime = System.currentTimeMillis();
                    handler.removeMessages(START_RECORDER);
                    handler.sendEmptyMessageDelayed(START_RECORDER, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    // Removing pending ticks and resetting count here halts the countdown on a
                    // normal release, without relying on the handler's cancelCount branch.
                    handler.removeMessages(COUNT_STATUS);
                    count = 16;
                    if (!overMaxRecodeTime) {

                        cancelCount = true;
                        endRecorder(wantCancel);

                    }

                    EventBus.getDefault().post(new VoiceEvent(MotionEvent.ACTION_UP));
                    moveUp();
                    stopScaleAnim();
                    ZLLogger.debug("松开 结束");
                    view.setImageDrawable(audiorPlay);
                    if (System.currentTimeMillis() - downTime < DELAYED_TIME) {
                        handler.removeMessages(START_RECORDER);
                    }

                    break;
                // Hysteresis example: with downY 500, moving to 390 (110 up) sets wantCancel, and
                // moving back to 450 (50 up) keeps it. Only a position below 480, such as 485,
                // clears it again.
                case MotionEvent.ACTION_MOVE:
                    float moveY = event.getY();
                    if (downY - moveY > 100) {
                        wantCancel = true;
                        view.setImageDrawable(audiorCancel);
                        //已经在取消区域
                        moveAbove();
                    }
                    if (downY - moveY < 20) {
                        wantCancel = false;
                        view.setImageDrawable(audiorPressed);
                        movePressed();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    ZLLogger.debug("取消");
                    moveCancel();
                    stopScaleAnim();
                    view.setImageDrawable(audiorPlay);
                    if (System.currentTimeMillis() - downTime < DELAYED_TIME) {
                        handler.removeMessages(START_RECORDER);
                    }
                    if (!overMaxRecodeTime) {
                        //结束录音
                        endRecorder(wantCancel);
                        cancelCount = true;
                    }

                    break;
            }
            return true;
        }
    };

    public abstract void moveDown();

    public abstract void moveUp();

    public abstract void moveCancel();

    public abstract void moveAbove();

    public abstract void moveProgress(int second);

    public abstract void movePressed();

    public abstract void initView();


    /**
     * Bound to the main looper, so the listener callbacks and view changes it triggers run on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Value of count at which the countdown is treated as finished.
        static final int COUNT_TIME_END = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNT_STATUS:
                    if (cancelCount) {
                        removeMessages(COUNT_STATUS);
                        count = 16;
                        if (statusListener != null) {
                            statusListener.onEnd(END_RECORDER_CANCEL);
                        }
                        break;
                    }
                    // Worked example: the first tick has count 16 and gives mSecond 0, and the
                    // tick with count 6 gives mSecond 10. onEnd receives the remaining count,
                    // while moveProgress receives the elapsed ticks.
                    mSecond = 16 - count;
                    if (statusListener != null) {
                        statusListener.onEnd(count);
                    }
                    moveProgress(mSecond);
                    // At zero, endRecorder(false) delivers onStop(16) if recording, then
                    // END_RECORDER_60S is reported, and initView runs 500 ms later via
                    // START_RECORDER_NO_VOICE. Returning here skips scheduling another tick.
                    if (count == COUNT_TIME_END) {
                        removeMessages(COUNT_STATUS);
                        overMaxRecodeTime = true;
                        endRecorder(false);
                        if (statusListener != null) {
                            statusListener.onEnd(END_RECORDER_60S);
                        }
                        count = 16;
                        sendEmptyMessageDelayed(START_RECORDER_NO_VOICE, 500);
                        stopScaleAnim();
                        view.setImageDrawable(audiorPlay);
                        return;
                    }


                    // The next tick is scheduled before count is decremented, so counting goes on
                    // one second at a time until it is removed or cancelled.
                    sendEmptyMessageDelayed(COUNT_STATUS, timeDistance);

                    count--;
                    break;
                case START_RECORDER:
                    startRecorder();
                    break;
                case START_RECORDER_NO_VOICE:
                    initView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 开始循环缩放动画
     */
    public void startScaleAnim() {
        //放大
        mScaleBigAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleBigAnimation.setDuration(700L);
        //缩小
        mScaleLittleAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleLittleAnimation.setDuration(700L);

        mScaleBigAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mScaleLittleAnimation != null) {
                    view.startAnimation(mScaleLittleAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mScaleLittleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mScaleBigAnimation != null) {
                    view.startAnimation(mScaleBigAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mScaleBigAnimation);

    }

    /**
     * 停止缩放动画
     */
    public void stopScaleAnim() {
        // Nulling both fields makes the null checks in the end listeners break the chain, so the
        // pulse does not restart.
        view.clearAnimation();
        mScaleBigAnimation = null;
        mScaleLittleAnimation = null;
    }

    /**
     * Resets the per-session state. When the adapter already holds MAX_COUNT or more items, only
     * START_RECORDER_NO_VOICE is reported and recording is not set, yet the countdown still
     * starts.
     */
    private void startRecorder() {
        overMaxRecodeTime = false;
        mSecond = 0;
        if (mAdapter.getItemCount() < MAX_COUNT) {
            if (statusListener != null) {
                statusListener.onStart(START_RECORDER);
            }
            recording = true;
            ToastUtils.toast("开始录音");
        } else {
            if (statusListener != null) {
                statusListener.onStart(START_RECORDER_NO_VOICE);
            }
        }
        startTime = System.currentTimeMillis();
        cancelCount = false;
        handler.sendEmptyMessage(COUNT_STATUS);
    }

    /**
     * Does nothing unless recording. Under one second since startTime, it calls onCancel and then
     * reports END_RECORDER_TOO_SHORT, whatever cancel is. Otherwise cancel gives onCancel and
     * stops the countdown, and a plain stop reports onStop with the elapsed mSecond.
     */
    private void endRecorder(boolean cancel) {
        if (recording) {
            boolean tooshort = System.currentTimeMillis() - startTime < 1000;
            if (tooshort) {
                if (statusListener != null) {
                    statusListener.onCancel();
                }
                if (statusListener != null) {
                    statusListener.onEnd(END_RECORDER_TOO_SHORT);
                }
            } else {
                if (cancel) {
                    if (statusListener != null) {
                        statusListener.onCancel();
                    }
                    cancelCount = true;
                    // Clearing wantCancel means the next press does not start in the cancel state.
                    wantCancel = false;
                } else {
                    if (statusListener != null) {
                        statusListener.onStop(mSecond);
                    }
                }
            }
            recording = false;
        }
    }

    /**
     * onEnd carries either the remaining count from a tick (16 down to 0) or one of the
     * END_RECORDER codes (260, 270 or 280), and these ranges do not overlap.
     */
    public interface RecorderStatusListener {
        void onStart(int start);

        void onStop(int second);

        void onCancel();

        void onEnd(int end);
    }
}
