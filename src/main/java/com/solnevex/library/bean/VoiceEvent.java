/*
 * Immutable event that carries one int action fixed at construction; receivers cannot change it.
 */
package com.solnevex.library.bean;

/**
 * EventBus 事件：录音按钮的按下/抬起，action 为 MotionEvent 的动作。
 */
public class VoiceEvent {

    private final int action;

    public VoiceEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
