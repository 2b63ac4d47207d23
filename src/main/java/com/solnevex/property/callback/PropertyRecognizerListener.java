/*
 * Base iFlytek dictation listener that leaves only onResult to subclasses; it logs speech start,
 * end and errors, and ignores volume and event callbacks.
 */
package com.solnevex.property.callback;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;
import com.solnevex.library.utils.ZLLogger;

/**
 * 讯飞听写回调：只需处理 onResult，其余回调只记日志
 */
public abstract class PropertyRecognizerListener implements RecognizerListener {

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

    @Override
    public void onBeginOfSpeech() {
        ZLLogger.debug("语音识别---开始说话");
    }

    @Override
    public void onEndOfSpeech() {
        ZLLogger.debug("语音识别---结束说话");
    }

    @Override
    public void onError(SpeechError error) {
        // A null error logs an empty description instead of throwing.
        ZLLogger.debug("语音识别---错误：" + (error == null ? "" : error.getPlainDescription(true)));
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
