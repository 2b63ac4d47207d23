/*
 * Runs two animations on a WaveView together. The water level eases from a start value to a target
 * value, while the wave shift loops from 0 to 1 without end. setLevel replaces any running pair,
 * and cancel stops both and leaves the level where it was.
 */
package com.solnevex.water.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 驱动 WaveView：水位从起始值动画到目标值，同时水波不停地横向流动，直到 cancel
 */
public class WaveHelper {

    /**
     * 水波流动一个波长的时间
     */
    private static final long SHIFT_DURATION = 1000;

    private WaveView mWaveView;
    private AnimatorSet mAnimatorSet;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    /**
     * 设置水位
     *
     * @param duration 水位动画时长（毫秒）
     * @param from     起始水位，0~1
     * @param level    目标水位，0~1
     */
    public void setLevel(int duration, float from, float level) {
        // Stops the previous set first; otherwise two endless shift animations would fight over
        // the same property.
        cancel();
        // The property names must match WaveView's setWaterLevelRatio and setWaveShiftRatio
        // setters, which ObjectAnimator finds by name.
        ObjectAnimator levelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", from, level);
        levelAnim.setDuration(duration);
        levelAnim.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator shiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        shiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnim.setDuration(SHIFT_DURATION);
        shiftAnim.setInterpolator(new LinearInterpolator());

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(levelAnim, shiftAnim);
        mAnimatorSet.start();
    }

    /**
     * 停止水波动画，水位停在当前值
     */
    public void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }
}
