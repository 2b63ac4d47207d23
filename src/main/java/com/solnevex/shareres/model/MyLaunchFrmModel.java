/*
 * Wraps three shared-resource endpoints for the current user's own published resources: a paged
 * GET of the list, a GET that checks a resource before it is unpublished, and a POST that
 * unpublishes it. Each method builds HttpParams, resolves the endpoint path through
 * SolneVexConfig.getApiUrl and hands both to NetHelper, so the class keeps no state and every
 * result comes back through the caller's HttpCallback. MyLaunchFrmPresenter runs the check first
 * and sends the unpublish POST only after the user confirms a dialog.
 */
package com.solnevex.shareres.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class MyLaunchFrmModel {


    /**
     * The page size is the shared ZLConstants.PAGESIZE, so currentPage counts pages of that size.
     * catelog is always sent as the string "0", and show is passed to NetHelper.reqGet unchanged.
     */
    public void getDataAll(Context context, int currentPage,
                           String parkId, HttpCallback hostCallback,
                           boolean show) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        params.put("catelog", "0");
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/SharedResources/GetMine"), params, hostCallback, show);
    }

    /**
     * 	取消发布资源-检查关联订单是否存在
     * @param resource_id
     * @param parkId
     */
    public void unpublishNotExistsOrders(Context context, String resource_id,String parkId,
                                         HttpCallback httpCallback) {
        HttpParams params = new HttpParams();
        params.put("resource_id", resource_id);
        params.put("park_id", parkId);
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/SharedResources/UnpublishNotExistsOrders"),
                params,httpCallback);

    }


    /**
     * 取消资源发布
     * @param resource_id
     * @param parkId
     */
    public void unpublishResource(Context context, String resource_id,String parkId,
                                         HttpCallback httpCallback) {
        // Takes the same two parameters as the check above, but goes out as a POST.
        HttpParams params = new HttpParams();
        params.put("resource_id", resource_id);
        params.put("park_id", parkId);
        NetHelper.reqPost(context, SolneVexConfig.getApiUrl("/api/SharedResources/UnpublishResource"),
                params,httpCallback);

    }


}
