/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 分享的图片：来自图片资源、网址/本地路径或 Bitmap
 */
public class UMImage {

    private final int mResId;
    private final String mUrl;
    private final Bitmap mBitmap;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        this(resId, null, null);
    }

    public UMImage(Context context, String url) {
        this(0, url, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(0, null, bitmap);
    }

    private UMImage(int resId, String url, Bitmap bitmap) {
        this.mResId = resId;
        this.mUrl = url;
        this.mBitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    /**
     * 图片的网址或路径；不是由地址建的图片为 null
     */
    public String toUrl() {
        return mUrl;
    }
}
