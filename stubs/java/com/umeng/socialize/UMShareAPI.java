/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    private final Context mContext;

    private UMShareAPI(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /**
     * 平台的客户端是否装在这台设备上（按包名查）
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        Context context = activity != null ? activity : mContext;
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享/授权的页面结果；这里没有平台页面会返回，不做任何事
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
