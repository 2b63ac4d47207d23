package com.solnevex.property.callback;

/**
 * 语音长按手势回调
 */
public interface VoiceTouchCallback {
    /**
     * 手指正上方
     */
    void moveAbove();

    /**
     * 手指移动至非正上方
     */
    void moveInit();

    /**
     * 放开手指
     */
    void actionCancel();

    /**
     * 按住界面
     */
    void actionDown();

    /**
     * 录音成功
     */
    void voiceSuccess();

    /**
     * 录音失败
     */
    void voiceError();

    /**
     * 取消录音
     */
    void cancelVoice();

    /**
     * 刷新录音时间
     */
    void reTime(int voiceTime);

    /**
     * 重置
     */
    void resetVoice();
}
