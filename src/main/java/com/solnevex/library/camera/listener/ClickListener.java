/*
 * Callback interface the camera view calls when one of its side buttons is clicked.
 */
package com.solnevex.library.camera.listener;

/**
 * JCameraView 左右两个按钮的点击
 */
public interface ClickListener {
    void onClick();
}
