/*
 * Replacement for the Matisse image picker (com.zhihu.matisse), for this app: Matisse.from(...)
 * .choose(...)...forResult(code) opens an in-app picker (ui.MatisseActivity) that lists the
 * device's images/videos from MediaStore and returns the picked items as Matisse does, as content
 * Uris and file paths that Matisse.obtainResult / obtainPathResult read back.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> mActivity;

    private Matisse(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * 选中项的 content Uri；data 不是选择页的结果时为 null
     */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    /**
     * 选中项的文件路径；data 不是选择页的结果时为 null
     */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    /**
     * @param mediaTypeExclusive 为 true 时一次只能选同一种媒体（图片或视频）
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return mActivity.get();
    }
}
