/*
 * Builds the requests behind one shared resource and its orders: fetching details, creating an
 * order, updating or cancelling an order, and fetching order details. Most methods send form-style
 * HttpParams and report through an HttpCallback. getResourcesDetail is different: it delivers its
 * reply to an Android Handler tagged with ZLConstants.SHAREDRESOURCES_GETDETAILS. createOrder is
 * also different, because it sends a nested map as JSON. getResourcesDetail and selectShare hit
 * the same GetDetails endpoint and differ only in the resource_id type (int or String) and in how
 * the reply is delivered.
 */
package com.solnevex.shareres.model;

import android.content.Context;
import android.os.Handler;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.shareres.bean.PlaceOrder;
import com.solnevex.shareres.bean.PlaceOrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareResDetailModel {


    /**
     * 获取资源详情
     */
    public void getResourcesDetail(Context context, Handler handler, String park_id, int resource_id) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetDetails");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("resource_id", resource_id);
        // The reply is routed to the Handler together with ZLConstants.SHAREDRESOURCES_GETDETAILS,
        // not to a callback.
        NetHelper.reqGet(context, url, params, handler, ZLConstants.SHAREDRESOURCES_GETDETAILS);
    }

    /**
     * 创建资源订单
     */
    public void createOrder(Context context, PlaceOrder placeOrder, HttpCallback httpCallback) {

        // A null order sends nothing and never calls the callback, so the caller gets no reply at
        // all.
        if (placeOrder == null)
            return;

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/CreateOrder");
        // The body is a plain Map so that it can hold the nested items list, which is sent through
        // reqPostJson.
        Map<String, Object> params = new HashMap<>();
        params.put("park_id", placeOrder.getPark_id());
        params.put("resource_id", placeOrder.getResource_id());
        params.put("created_userid", placeOrder.getCreated_userid());
        params.put("created_user_name", placeOrder.getCreated_user_name());
        params.put("contact", placeOrder.getContact());
        List<PlaceOrderItem> item =  placeOrder.getItems();
        // When the items list is null, the items key is left out entirely. An empty list still
        // adds an empty items list.
        if (null != item){
            List<Map<String,String>> list = new ArrayList<>();
            for (int i = 0; i<item.size(); i++){
                PlaceOrderItem pl = item.get(i);
                Map<String,String> map = new HashMap<>();
                // quantity and item_id are turned into strings by concatenating them with "", so a
                // quantity of 3 becomes "3". start_time and end_time are copied as they are.
                map.put("quantity",""+pl.getQuantity());
                map.put("start_time", pl.getStart_time());
                map.put("item_id", ""+pl.getItem_id());
                map.put("end_time", pl.getEnd_time());
                list.add(map);
            }
            params.put("items",list);
        }

        NetHelper.reqPostJson(context, url, params, httpCallback);

    }


    /**
     * 下单支付
     *
     * @param park_id
     * @param order_id
     * @param status
     */
    public void postPayOrder(Context context, String park_id, String order_id, String status,HttpCallback httpCallback) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/UpdateOrder");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", order_id);
        params.put("status", status);
        // status is a String here and is posted to UpdateOrder exactly as the caller passes it.
        NetHelper.reqPost(context, url, params,httpCallback);

    }


    /** 取消订单
     * @param context
     * @param park_id
     * @param order_id
     */
    public void caenPayOrder(Context context,String park_id, String order_id,HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/CancelOrder");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", order_id);
        NetHelper.reqPost(context, url, params,httpCallback);
    }



    /**
     * 获取资源详情
     */
    public void selectShare(Context context, String park_id, String resource_id,HttpCallback httpCallback) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetDetails");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("resource_id", resource_id);
        // Uses the same endpoint and parameter names as getResourcesDetail, but the id is a String
        // and the reply goes to an HttpCallback.
        NetHelper.reqGet(context, url, params, httpCallback);
    }


    /**
     * 获取订单详情
     */
    public void selectOrder(Context context, String park_id, String order_id, HttpCallback httpCallback) {

        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrderDetails");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", order_id);
        NetHelper.reqGet(context, url, params,httpCallback);
    }

}
