/*
 * Defines the three callbacks a request reports to, each given a NetBean.
 */
package com.solnevex.library.net.callback;

import com.solnevex.library.net.bean.NetBean;

public abstract class AbsBaseHttpCallback {

    public abstract void onSuccess(NetBean bean);

    public abstract void onError(NetBean bean);

    public abstract void onNetConned(NetBean bean);
}
