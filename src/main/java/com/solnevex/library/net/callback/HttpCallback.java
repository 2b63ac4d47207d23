/*
 * Gives default handlers. An error shows the response message as a toast when it is not empty, and
 * the connected event does nothing. Subclasses must still implement onSuccess.
 */
package com.solnevex.library.net.callback;

import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

public abstract class HttpCallback extends AbsBaseHttpCallback {

    @Override
    public void onError(NetBean bean) {
        if (!StringUtils.isEmpty(bean.getRepMsg())) {
            ToastUtils.toast(bean.getRepMsg());
        }
    }

    @Override
    public void onNetConned(NetBean bean) {

    }
}
