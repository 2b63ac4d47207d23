/*
 * Sends requests to create or update a trip-way application. Each method copies its string
 * arguments into an HttpParams set under fixed keys and POSTs it through NetHelper, and the
 * server's reply goes only to the supplied HttpCallback. Neither method checks or changes any
 * value; nulls and empty strings go to the server as given.
 */
package com.solnevex.travels.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class LaunchCrowdFundingModel {

    /**
     * Creates a new application. No id is sent, so the server decides which record the result
     * becomes. The origin, terminal, time, remark, park and coordinate strings are posted as the
     * caller passes them.
     */
    public void getRouteRaiseDataAll(Context mContext, String way_origin, String way_terminal, String office_time, String closed_time, String remark,String way_origin_latitude,String way_terminal_latitude, String park_id, HttpCallback hostCallback) {
        HttpParams params = new HttpParams();
        params.put("way_origin", way_origin);
        params.put("way_terminal", way_terminal);
        params.put("office_time", office_time);
        params.put("closed_time", closed_time);
        params.put("way_origin_latitude",way_origin_latitude);
        params.put("way_terminal_latitude",way_terminal_latitude);
        params.put("closed_time",closed_time);
        params.put("remark",remark);
        params.put("park_id",park_id);
        NetHelper.reqPost(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripWayApplyCreate"), params, hostCallback);
    }

    /**
     * Sends the same field set as the create call plus way_apply_id, which picks the existing
     * application the server should change. The request goes to the update endpoint instead of the
     * create one.
     */
    public void getTripWayApplyUpdate(Context mContext, String way_apply_id, String way_origin, String way_terminal, String office_time, String closed_time, String remark,String way_origin_latitude,String way_terminal_latitude, String park_id, HttpCallback hostCallback){
        HttpParams params = new HttpParams();
        params.put("way_apply_id", way_apply_id);
        params.put("way_origin", way_origin);
        params.put("way_terminal", way_terminal);
        params.put("office_time", office_time);
        params.put("closed_time", closed_time);
        params.put("way_origin_latitude",way_origin_latitude);
        params.put("way_terminal_latitude",way_terminal_latitude);
        params.put("closed_time",closed_time);
        params.put("remark",remark);
        params.put("park_id",park_id);
        NetHelper.reqPost(mContext, SolneVexConfig.getApiUrl("/api/Trip/TripWayApplyUpdate"), params, hostCallback);
    }
}
