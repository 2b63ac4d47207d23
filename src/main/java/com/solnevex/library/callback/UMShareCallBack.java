/*
 * Logs each share event from the Umeng share listener, and shows a toast only when sharing fails
 * with a non-null error. The constructor builds a loading dialog that outside touches do not
 * cancel and that carries a wait message.
 */
package com.solnevex.library.callback;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solnevex.library.R;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

public class UMShareCallBack implements UMShareListener {
    private DialogLoading mDialog;

    public UMShareCallBack(Activity activity) {
        mDialog = new DialogLoading(activity, R.style.ActionSheetDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setShowMsg("稍等一下...");
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        ZLLogger.debug("platform===" + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ZLLogger.debug("platform===" + platform);
        ZLLogger.debug("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null throwable skips both the log line and the failure toast.
        if (t != null) {
            ZLLogger.debug("throw:" + t.getMessage());
            ToastUtils.toast("分享失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ZLLogger.debug("分享已取消");
    }
}
