/*
 * Result callback for Dict list requests: the parsed items on success, or the failing NetBean.
 */
package com.solnevex.library.model;

import com.solnevex.library.bean.Dict;
import com.solnevex.library.net.bean.NetBean;

import java.util.List;

public interface BaseDictModel{
    void onSuccess(List<Dict> mItems);
    void onError(NetBean error);
}
