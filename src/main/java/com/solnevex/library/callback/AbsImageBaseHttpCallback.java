/*
 * Declares the three outcomes an image upload reports: success with the uploaded image list, an
 * error, or a cancellation.
 */
package com.solnevex.library.callback;

import com.solnevex.library.bean.PushImage;

import java.util.List;

public abstract class AbsImageBaseHttpCallback {

    public abstract void onSuccess(List<PushImage> pushImageList);

    public abstract void onUploadError();

    public abstract void onUploadCancel();
}
