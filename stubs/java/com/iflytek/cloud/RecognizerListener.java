/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), for this app: speech recognition is
 * not available here. Parameters are kept; startListening answers the listener with onError
 * (engine not available) on the main thread and nothing is recorded.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
