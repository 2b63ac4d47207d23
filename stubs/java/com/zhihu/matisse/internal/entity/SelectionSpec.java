/*
 * Replacement for the Matisse image picker (com.zhihu.matisse), for this app: Matisse.from(...)
 * .choose(...)...forResult(code) opens an in-app picker (ui.MatisseActivity) that lists the
 * device's images/videos from MediaStore and returns the picked items as Matisse does, as content
 * Uris and file paths that Matisse.obtainResult / obtainPathResult read back.
 */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * 一次选择的设置，由 SelectionCreator 写入、选择页读取
 */
public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public CaptureStrategy captureStrategy;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = 0;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        captureStrategy = null;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = null;
    }
}
