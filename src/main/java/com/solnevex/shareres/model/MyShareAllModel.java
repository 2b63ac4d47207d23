/*
 * Fetches one page of shared-resource orders from GetOrders, filtered by park and by an integer
 * status that each calling presenter supplies. The class holds no state and returns results only
 * through the callback.
 */
package com.solnevex.shareres.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class MyShareAllModel {


    public void getDataAll(Context context, int currentPage, String parkId,int status, HttpCallback hostCallback, boolean show) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrders");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        // status is sent exactly as given. The presenters here pass 0, 1, 2, or a value from their
        // own caller.
        params.put("status", status);
        params.put("catelog", "0");
        NetHelper.reqGet(context, url, params, hostCallback, show);

    }
}
