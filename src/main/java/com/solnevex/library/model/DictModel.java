/*
 * Fetches Dict value lists for a type code and the current park id, which is read through
 * SharedUtils, from two endpoints, platform-level and park-level, that otherwise follow the same
 * path. Each request sends a GET through NetHelper and parses the response's repData as a JSON
 * array of Dict. The resulting list goes to the caller's DictResult. A null or empty parse is
 * replaced with a new empty list, so onSuccess is never handed null. Errors reach the caller after
 * the base HttpCallback handling has run.
 */
package com.solnevex.library.model;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

public class DictModel {

    /**
     * Used for the park id lookup and for every NetHelper request.
     */
    Context mContext;

    public DictModel(Context context){
        this.mContext = context;
    }

    /**
     * isProgress is forwarded unchanged to NetHelper.reqGet. dictResult may be null, in which case
     * a successful response is parsed and then dropped.
     */
    public void reqGetPlatform(String typeCode, boolean isProgress, final DictResult dictResult){
        String parkId = SharedUtils.getParkId(mContext);
        String url = "/api/Dicts/GetPlatformDictValues";
        // Turns the relative API path into the full request URL.
        url = SolneVexConfig.getApiUrl(url);
        HttpParams reqParams = new HttpParams();
        reqParams.put("type_code", typeCode);
        reqParams.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // Parsed before the null check on dictResult, so parsing happens even when no one
                // listens.
                final List<Dict> mDictList = JSONArray.parseArray(netBean.getRepData(), Dict.class);
                if (dictResult != null) {
                    // Null and empty results both lead to a fresh ArrayList. For example, repData
                    // "[]" parses to size 0, and the caller receives a new empty list rather than
                    // the parsed one.
                    if (mDictList == null || mDictList.size() <= 0) {
                        List<Dict> mDictList1 = new ArrayList<>();
                        dictResult.onSuccess(mDictList1);
                    } else {
                        dictResult.onSuccess(mDictList);
                    }
                }
            }

            @Override
            public void onError(NetBean netBean) {
                // Base error handling runs before the caller is notified.
                super.onError(netBean);
                if (dictResult != null) {
                    dictResult.onError(netBean);
                }
            }

            // Only delegates to the base class; nothing extra is done on connect.
            @Override
            public void onNetConned(NetBean netBean) {
                super.onNetConned(netBean);

            }
        }, isProgress);
    }

    /**
     * Same flow as reqGetPlatform against the park-level endpoint. The two query values are added
     * in the opposite order, which changes nothing else.
     */
    public void reqGetPark(String typeCode, boolean isProgress, final DictResult dictResult){
        String parkId = SharedUtils.getParkId(mContext);
        String url = "/api/Dicts/GetParkDictValues";
        url = SolneVexConfig.getApiUrl(url);
        HttpParams reqParams = new HttpParams();
        reqParams.put("park_id", parkId);
        reqParams.put("type_code", typeCode);
        NetHelper.reqGet(mContext, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                final  List<Dict> mDictList = JSONArray.parseArray(netBean.getRepData(), Dict.class);
                if (dictResult != null) {
                    if (mDictList == null || mDictList.size() <= 0) {
                        List<Dict> mDictList1 = new ArrayList<>();
                        dictResult.onSuccess(mDictList1);
                    } else {
                        dictResult.onSuccess(mDictList);
                    }
                }
            }

            @Override
            public void onError(NetBean netBean) {
                super.onError(netBean);
                if (dictResult != null) {
                    dictResult.onError(netBean);
                }
            }

            @Override
            public void onNetConned(NetBean netBean) {
                super.onNetConned(netBean);

            }
        }, isProgress);
    }


    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    public static class DictResult implements BaseDictModel{
        @Override
        public void onSuccess(List<Dict> mItems) {
        }

        @Override
        public void onError(NetBean error) {

        }
    }
}
