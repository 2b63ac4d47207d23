/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread and nothing is recorded.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /**
     * 引擎初始化失败 / 不可用
     */
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;

    private static final String ENGINE_UNAVAILABLE = "语音识别不可用";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();

    private SpeechRecognizer() {
    }

    /**
     * 建一个识别器；有 InitListener 时在主线程告诉它引擎不可用
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ERROR_ENGINE_INIT_FAIL);
                }
            });
        }
        return recognizer;
    }

    /**
     * 设参数；key 为 "params" 且 value 为 null 时清空所有参数
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key)) {
            if (value == null) {
                mParams.clear();
            }
            return true;
        }
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * 开始识别：引擎不可用，在主线程回调 onError
     *
     * @return 错误码
     */
    public int startListening(final RecognizerListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ERROR_ENGINE_INIT_FAIL, ENGINE_UNAVAILABLE));
                }
            });
        }
        return ERROR_ENGINE_INIT_FAIL;
    }

    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }

    public void cancel() {
    }
}
