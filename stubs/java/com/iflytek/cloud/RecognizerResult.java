/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread and nothing is recorded.
 */
package com.iflytek.cloud;

/**
 * 一段识别结果（json 文本）
 */
public class RecognizerResult {

    private final String mResult;

    public RecognizerResult(String result) {
        this.mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
