/*
 * Requests the paged trip lists of the current user and runs two single actions: signing up for a
 * shared ride and cancelling a queued order. Each method builds an HttpParams set and hands it to
 * NetHelper with the caller's HttpCallback, so results arrive asynchronously and nothing is stored
 * in the model. The list calls share one page size, ZLConstants.PAGESIZE, and differ in endpoint,
 * in whether the park id is passed in or read from SharedUtils, and in whether a filter key is
 * sent. Cancelling is the only action sent as a POST.
 */
package com.solnevex.travels.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

public class MyTravelsAllFrmModel {

    //获取我的出行
    public void getDataTicketAll(Context mContext, int currentPage, String park_id, HttpCallback hostCallback, boolean show) {
        // currentPage goes to the server unchanged. An empty filter string is still sent as a
        // parameter. The boolean show is forwarded to NetHelper as given.
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        // The page size is fixed app-wide, so the caller controls only which page is fetched, not
        // how many rows come back.
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripSaleOrderUsePageList"), params, hostCallback, show);
    }

    //获取我的排队
    public void getOrderDataAll(Context mContext, int currentPage, String park_id, HttpCallback hostCallback, boolean show) {
        // Unlike the sibling list calls, this request sends no filter key, so the server applies
        // its default for the queue list.
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripSaleOrderPageList"), params, hostCallback, show);
    }

    //使用记录
    public void getUseRecordDataAll(Context mContext, int currentPage, String park_id, HttpCallback hostCallback, boolean show) {
        // Same parameter set as the ticket list. Only the endpoint differs, and it returns usage
        // records instead.
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripRecordPageList"), params, hostCallback, show);
    }

    //获取我的合乘
    public void getRouteRaiseDataAll(Context mContext, int currentPage, HttpCallback hostCallback, boolean show) {
        // The park id comes from SharedUtils on the Context instead of from the caller, so it
        // reflects whatever park was last saved there.
        String park_id = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetMyTripWayApplyPageList"), params, hostCallback, show);
    }

    //查询合乘报名列表
    public void getTripWaySignupPageList(Context mContext, int currentPage, HttpCallback hostCallback, boolean show) {
        // Reads the stored park id the same way as the shared-ride list above, so both lists stay
        // scoped to the same park.
        String park_id = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", park_id);
        params.put("filter", "");
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/GetTripWaySignupPageList"), params, hostCallback, show);
    }

    //合乘报名
    public void addTripWaySignupCreate(Context mContext, String way_apply_id, String park_id, HttpCallback hostCallback) {
        // The ride to join is named only by way_apply_id and park_id. The request is a GET.
        HttpParams params = new HttpParams();
        params.put("way_apply_id", way_apply_id);
        params.put("park_id", park_id);
        // The show flag is hard-coded to false here, unlike the list calls, so callers cannot turn
        // it on for sign-ups.
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"), params, hostCallback, false);
    }

    //取消当前排队
    public void getTripSaleOrderCancelStatusUpdate(Context mContext, TripSaleOrderItem item, String park_id, HttpCallback httpCallback, boolean show) {
        HttpParams params = new HttpParams();
        // item must be non-null, since both its pay order and its sale order id are read from it
        // before anything is sent.
        params.put("pay_order", item.getPay_order());
        params.put("park_id", park_id);
        // pay_way is always sent as the constant "1"; callers cannot choose it.
        params.put("pay_way", "1");
        params.put("sale_order_id", item.getSale_order_id());
        // Only the cancel call is posted. The show flag is forwarded to NetHelper as given.
        NetHelper.reqPost(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripSaleOrderCancelStatusUpdate"), params, httpCallback, show);
    }

}
