/*
 * Replacement for the Matisse image picker (com.zhihu.matisse), for this app: Matisse.from(...)
 * .choose(...)...forResult(code) opens an in-app picker (ui.MatisseActivity) that lists the
 * device's images/videos from MediaStore and returns the picked items as Matisse does, as content
 * Uris and file paths that Matisse.obtainResult / obtainPathResult read back.
 */
package com.zhihu.matisse.internal.entity;

/**
 * 拍照保存的方式：是否存到公共目录，以及 FileProvider 的 authority
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
