/*
 * Fills in upload error and cancel with a toast each, and leaves onSuccess for subclasses to
 * implement.
 */
package com.solnevex.library.callback;

import com.solnevex.library.utils.ToastUtils;

public abstract class UploadImageCallback extends AbsImageBaseHttpCallback {

    @Override
    public void onUploadCancel() {
        ToastUtils.toast("已取消上传");
    }

    @Override
    public void onUploadError() {
        ToastUtils.toast("上传失败");
    }
}
