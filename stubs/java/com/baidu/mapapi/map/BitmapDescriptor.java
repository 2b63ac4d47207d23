/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map), for this app: the map is not rebuilt;
 * BaiduMap keeps its status, overlays and listeners in memory and MapView is a plain FrameLayout.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * 标记图标：记着它从哪张图片资源来，或由 View 画出的 Bitmap
 */
public final class BitmapDescriptor {

    final int mResId;
    final Bitmap mBitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.mResId = resId;
        this.mBitmap = bitmap;
    }
}
