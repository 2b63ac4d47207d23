/*
 * Builds GET requests for the region lists behind a province, city and district picker and hands
 * them to NetHelper.reqGet with the stored Context. Each method resolves its path through
 * SolneVexConfig.getApiUrl and adds AreaId as a query parameter where one is taken. It passes the
 * caller's callback and loading flag straight through, so results reach the caller only through
 * that callback.
 */
package com.solnevex.property.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class SubmitInfoModel {


    /**
     * Held for the object's lifetime and given to every request this model sends.
     */
    private Context context;

    public SubmitInfoModel(Context context) {
        this.context = context;
    }


    /**
     * <br> 获取省级
     *
     * @param httpCallback 回调
     * @param isLoadding   loading
     */
    public void getListProvince(HttpCallback httpCallback, boolean isLoadding) {

        String url = SolneVexConfig.getApiUrl("/api/province/GetListProvince");
        HttpParams httpParams = new HttpParams();
        // The province list takes no parameters, because it is the top level and has no parent id.
        NetHelper.reqGet(context, url, httpParams, httpCallback, isLoadding);

    }


    /**
     * <br> 获取市级
     *
     * @param AreaId       AreaId
     * @param httpCallback 回调
     * @param isLoadding   loading
     */
    public void getListCity(String AreaId, HttpCallback httpCallback, boolean isLoadding) {

        String url = SolneVexConfig.getApiUrl("/api/province/GetListCity");
        HttpParams httpParams = new HttpParams();
        // AreaId is the parent's id; the presenter passes ProvinceBean.getAreaId of the province
        // whose cities are wanted.
        httpParams.put("AreaId", AreaId);
        NetHelper.reqGet(context, url, httpParams, httpCallback, isLoadding);

    }


    /**
     * <br> 获取区级
     *
     * @param AreaId       AreaId
     * @param httpCallback 回调
     * @param isLoadding   loading
     */
    public void getListArea(String AreaId, HttpCallback httpCallback, boolean isLoadding) {

        String url = SolneVexConfig.getApiUrl("/api/province/GetListCity");
        HttpParams httpParams = new HttpParams();
        httpParams.put("AreaId", AreaId);
        NetHelper.reqGet(context, url, httpParams, httpCallback, isLoadding);

    }


}
