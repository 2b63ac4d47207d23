/*
 * Builds the paged query for the user's joined crowdfunding list, filtered by park and status. It
 * sends the query as a GET through NetHelper, handing the reply to the caller's callback.
 */
package com.solnevex.crowdfunding.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class MyToAllFrmModel {
    public void getDataAll(Context context, int currentPage, String parkId,int status, HttpCallback httpCallback, boolean isShow) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        // Page size comes from the shared constant, the same one the collection presenter sends.
        params.put("pageSize", ZLConstants.PAGESIZE);
        // The filter is always sent as an empty string.
        params.put("filter", "");
        params.put("park_id",parkId);
        params.put("status",status);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageMyJoinList");
        NetHelper.reqGet(context, url, params, httpCallback,isShow);
    }
}
