/*
 * Logs the iFlytek speech SDK init result code, adding a second failure line whenever that code is
 * nonzero.
 */
package com.solnevex.property.callback;

import com.iflytek.cloud.InitListener;
import com.solnevex.library.utils.ZLLogger;

/**
 * 讯飞语音初始化回调
 */

public class XFInitListener implements InitListener {
    @Override
    public void onInit(int code) {
        ZLLogger.debug("SpeechRecognizer init() code = " + code);
        if (code != 0) {
            ZLLogger.debug("初始化失败，错误码：" + code);
        }
    }
}
