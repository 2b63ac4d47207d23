/*
 * Builds a GET request for an express-delivery lookup against the configured API address and
 * passes it to NetHelper, which reports the outcome through the given HttpCallback; the stored
 * Context goes along with each request.
 */
package com.solnevex.crowdfunding.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class ModelHttpTool {

    private Context context;

    public ModelHttpTool(Context context) {
        this.context = context;
    }

    public void getExpressquery(String number, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/Express/expressQuery");
        HttpParams params = new HttpParams();
        params.put("number", number);
        params.put("type", "auto");
        NetHelper.reqGet(context, url, params, httpCallback);
    }

}
