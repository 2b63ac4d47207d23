/*
 * Requests one page of the shared resources in the current park, filtered by resource type, and
 * returns the reply through the given HttpCallback.
 */
package com.solnevex.shareres.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class ShareResourcesModel {


    public void getResourcesList(Context context, String park_id, int page,
                                 int type_id, HttpCallback httpCallback, boolean flag) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetResources");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", page);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // type_id and page are sent as given, and the page size comes from ZLConstants.PAGESIZE.
        // flag is forwarded to NetHelper.reqGet unchanged.
        params.put("type_id", type_id);
        NetHelper.reqGet(context, url, params, httpCallback, flag);
    }
}
