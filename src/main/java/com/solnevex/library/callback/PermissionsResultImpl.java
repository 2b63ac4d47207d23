/*
 * Gives empty bodies for both permission outcomes, so a caller can override only the one it needs.
 */
package com.solnevex.library.callback;

public class PermissionsResultImpl extends BasePermissionsResultCallBack {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }
}
