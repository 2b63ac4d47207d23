/*
 * Callbacks the camera view uses to report camera and microphone failures.
 */
package com.solnevex.library.camera.listener;

/**
 * JCameraView 的错误：相机打不开时 onError，录像拿不到麦克风时 AudioPermissionError
 */
public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
