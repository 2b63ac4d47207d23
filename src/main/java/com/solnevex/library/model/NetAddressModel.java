/*
 * Requests region lists, provinces and then cities or areas keyed by an area id, as GETs through
 * NetHelper. The caller's HttpCallback and progress flag are passed straight through, so the
 * results are not parsed here and any parsing is left to the callback.
 */
package com.solnevex.library.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

/**
 * 获取网络 地址
 */
public class NetAddressModel {

    /**
     * Passed to every NetHelper request.
     */
    private Context context;

    public NetAddressModel(Context context) {
        this.context = context;
    }

    /**
     * 获取省列表
     *
     * @param httpCallback 网络请求结果回调
     * @param isProgress   网络请求时是否显示 Progress
     */
    public void getListProvince(HttpCallback httpCallback, boolean isProgress) {
        String url = "/api/province/GetListProvince";
        url = SolneVexConfig.getApiUrl(url);
        HttpParams reqParams = new HttpParams();
        // Empty HttpParams, since the province list sends no query values.
        NetHelper.reqGet(context, url, reqParams, httpCallback, isProgress);
    }


    public void getListCity(String areaId, HttpCallback httpCallback, boolean isProgress) {

        String url = "/api/province/GetListCity";
        url = SolneVexConfig.getApiUrl(url);
        HttpParams reqParams = new HttpParams();
        // The id is sent under the query key "AreaId", with that capitalisation.
        reqParams.put("AreaId", areaId);
        NetHelper.reqGet(context, url, reqParams, httpCallback, isProgress);

    }

    public void getListArea(String areaId, HttpCallback httpCallback, boolean isProgress) {

        String url = "/api/province/GetListCity";
        url = SolneVexConfig.getApiUrl(url);
        HttpParams reqParams = new HttpParams();
        reqParams.put("AreaId", areaId);
        NetHelper.reqGet(context, url, reqParams, httpCallback, isProgress);

    }
}
