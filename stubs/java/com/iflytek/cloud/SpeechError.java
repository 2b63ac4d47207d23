/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread and nothing is recorded.
 */
package com.iflytek.cloud;

/**
 * 识别错误：错误码和描述
 */
public class SpeechError extends Exception {

    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.mErrorCode = errorCode;
        this.mDescription = description;
    }

    /**
     * @param withCode 是否带上错误码
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }
}
