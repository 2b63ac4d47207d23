/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread and nothing is recorded.
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
