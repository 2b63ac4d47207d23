/*
 * Declares the two outcomes a permission request reports back: granted or failed.
 */
package com.solnevex.library.callback;

/**
 * @function 权限获取结果回调
 */

public abstract class BasePermissionsResultCallBack {

    public abstract void onSuccess();

    public abstract void onError();

}
