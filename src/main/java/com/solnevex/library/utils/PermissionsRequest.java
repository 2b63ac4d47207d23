/*
 * Runs one permission request through AndPermission and turns its outcome into calls on a
 * PermissionsResultImpl. A caller builds it with an Activity or a Fragment, then calls setValue
 * with the permission array and a label, then setResult with the callback, then reqActivity or
 * reqEmptyActivity. The callback fires synchronously when PermissionUtils.hasPermission already
 * reports everything granted. Otherwise it fires asynchronously from a listener once the system
 * dialog is answered.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.solnevex.library.callback.PermissionsResultImpl;

import java.util.List;

public class PermissionsRequest {

    private String[] mPerms;
    private PermissionsResultImpl permissionsResultImpl;
    private Activity activity;
    private Fragment fragment;
    private String errorMes;
    private int mRequestCode;

    public PermissionsRequest(Activity context) {
        this.activity = context;
    }

    /**
     * With a Fragment, the Activity is looked up only when a request starts, so a Fragment that is
     * not attached at that moment makes the request do nothing.
     */
    public PermissionsRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Has to be set before any request that reaches the system dialog, since both listeners call
     * the callback without a null check; only the already-granted path checks for null.
     */
    public void setResult(PermissionsResultImpl permissionsResultImpl){
        this.permissionsResultImpl = permissionsResultImpl;
    }

    /**
     * The label is kept as errorMes, text for an explanation message, and plays no part in which
     * permissions are checked.
     */
    public PermissionsRequest setValue(String[] perms, String errorMes){
        this.mPerms = perms;
        this.errorMes = errorMes;
        return this;
    }

    /**
     * Forwards AndPermission's answer to the callback, ignoring the request code and the granted
     * or denied permission lists.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            permissionsResultImpl.onSuccess();
            ZLLogger.debug("请求权限成功");
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            ZLLogger.debug("请求权限失败，请在设置中允许权限！");
            permissionsResultImpl.onError();
        }
    };

    private PermissionListener EmptyListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            permissionsResultImpl.onSuccess();
            ZLLogger.debug("请求权限成功");
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            ZLLogger.debug("请求权限失败，请在设置中允许权限！");
            permissionsResultImpl.onError();
        }
    };


    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode,final Rationale rationale) {
            AlertDialog.newBuilder(activity)
                    .setTitle("提示")
                    .setMessage("为保证您正常使用此功能，需要获取您的"+errorMes+"使用权限，请允许。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                            ZLLogger.debug("reqActivity 拒绝权限");
                        }
                    }).show();
        }
    };

    /**
     * Re-reads fragment.getActivity() on every call. It then either calls onSuccess on the spot or
     * starts the system request, whose answer goes to listener.
     */
    public void reqActivity(){
        if(fragment != null){
            activity = fragment.getActivity();
        }
        if(activity!=null){
            if (PermissionUtils.hasPermission(activity,mPerms)) {
                if(permissionsResultImpl!=null){
                    permissionsResultImpl.onSuccess();
                    ZLLogger.debug("reqActivity 请求权限成功");
                }
            } else {
                AndPermission.with(activity)
                        .permission(mPerms)
                        .callback(listener)
                        .start();
                ZLLogger.debug("reqActivity 请求权限失败");
            }
        }
    }

    /**
     * Same flow as reqActivity, but the system request reports to EmptyListener and the
     * already-granted path writes no log line.
     */
    public void reqEmptyActivity(){
        if(fragment != null){
            activity = fragment.getActivity();
        }
        if(activity!=null){
            if (PermissionUtils.hasPermission(activity,mPerms)) {
                if(permissionsResultImpl!=null)
                    permissionsResultImpl.onSuccess();
            } else {
                AndPermission.with(activity)
                        .permission(mPerms)
                        .callback(EmptyListener)
                        .start();
            }
        }
    }

}
