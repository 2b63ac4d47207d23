/*
 * Delivers camera view results: a captured bitmap, or a recorded video path together with its
 * first frame.
 */
package com.solnevex.library.camera.listener;

import android.graphics.Bitmap;

/**
 * JCameraView 拍摄结果：拍照得到图片，录像得到视频路径和第一帧
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
