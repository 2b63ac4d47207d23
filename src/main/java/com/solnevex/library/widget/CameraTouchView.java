/*
 * A touch listener that tells a short tap from a long press and reports long-press progress to a
 * CameraTouchCallback. On down it records the start time and posts a runnable on a Handler one
 * second later, and the runnable reposts itself each second. Once more than one whole second has
 * passed, each tick raises a counter and reports it as a percentage of maxTime, and
 * onStartLongClick fires on the tick where two seconds have passed. A release, or going past
 * maxTime, calls stopRecord, which picks onClick or onEndLongClick and stops the ticks.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.library.callback.CameraTouchCallback;
import com.solnevex.library.utils.ZLLogger;

public class CameraTouchView implements View.OnTouchListener {

    private long mEndTime;

    private int mTime;

    private long mStartTime;

    /**
     * Set when the runnable stopped at maxTime, so the later release does not call stopRecord a
     * second time.
     */
    private boolean isStop;

    ImageView chatRecord;

    private Context context;

    /**
     * Ticks counted since the long press began; drives the reported percentage and is cleared on
     * cancel or after a long press ends.
     */
    private int countTime;
    /**
     * In seconds, compared against whole elapsed seconds.
     */
    private double maxTime = 15;

    private CameraTouchCallback voiceTouchCallback;

    public CameraTouchView(Context context, CameraTouchCallback voiceTouchCallback) {
        this.context = context;
        this.voiceTouchCallback = voiceTouchCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartTime = System.currentTimeMillis();
                isStop = false;
                //延时1秒执行
                mHandler.postDelayed(runnable, 1000);
                break;
            case MotionEvent.ACTION_UP://根据up时的时间来判断当前是否为长按状态
                mEndTime = System.currentTimeMillis();
                if (!isStop) {
                    // Integer division: a release after 999 ms gives 0 and counts as a tap, while
                    // 1500 ms gives 1 and counts as a long press.
                    mTime = (int) ((mEndTime - mStartTime) / 1000);
                    stopRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL://滑动出去事件
                // Stops the ticks and resets the tick count. No click or end callback fires.
                mHandler.removeCallbacks(runnable);
                countTime = 0;
                break;
            default:
                break;
        }
        return true;
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                long endTime = System.currentTimeMillis();
                int surplustime = (int) ((endTime - mStartTime) / 1000);
                // Must be exceeded, so with 15 the stop happens once 16 whole seconds have passed.
                if (surplustime > maxTime) {//到最大时间自动停止
                    isStop = true;
                    mTime = surplustime;
                    stopRecord();
                } else {
                    if (surplustime > 1) {//判断长按状态
                        if (surplustime == 2) {
                            voiceTouchCallback.onStartLongClick();
                        }
                        countTime = countTime + 1;
                        // With maxTime 15 the first counted tick reports 1/15*100, cast to 6, and
                        // the fifth reports 33.
                        double reTimes = countTime/maxTime ;
                        double reTime = reTimes * 100;
                        ZLLogger.debug(countTime+" "+reTimes+" "+reTime);
                        voiceTouchCallback.reTime((int)reTime);
                    }
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 录制结束
     */
    public void stopRecord() {
        // Here countTime is reset only after a long press.
        if (mTime < 1) {//点击
            voiceTouchCallback.onClick();
            ZLLogger.debug("点击");
        } else {//长按
            voiceTouchCallback.onEndLongClick();
            ZLLogger.debug("长按");
            countTime = 0;
        }
        // Removing the runnable is what ends the one-per-second ticks in both branches.
        mHandler.removeCallbacks(runnable);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
