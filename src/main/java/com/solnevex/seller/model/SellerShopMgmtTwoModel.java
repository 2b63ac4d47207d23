/*
 * Issues the park-shop small-type requests: a paged GET of the small types under one big type, and
 * a GET that deletes a small type by ID. Only the list needs the stored role, for its CompanyID.
 * Delete sends just the ID and goes out even without a role.
 */
package com.solnevex.seller.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;

/**
 * 商品小类（园区商家）：某大类下的小类分页列表，删除小类。
 */
public class SellerShopMgmtTwoModel {
    private Context context;

    public SellerShopMgmtTwoModel(Context context) {
        this.context = context;
    }

    /**
     * 大类 bigTypeID 下的小类，每页 10 条。Without a stored ParkEntRoleList no request is sent.
     */
    public void getData(String bigTypeID, int currentPage, HttpCallback callback, boolean isShow) {
        // Read on every call. With nothing stored, getData returns without a request and the
        // callback is never called.
        ParkEntRoleList role = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_SELLER_GETPAGE_SHOPPING_GOODS_SMALLTYPE);
            HttpParams params = new HttpParams();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", ZLConstants.PAGESIZE);
            // CompanyID and BigTypeID together select the rows; currentPage picks the page of that
            // selection.
            params.put("CompanyID", role.getCompany_id() + "");
            params.put("BigTypeID", bigTypeID);
            NetHelper.reqGet(context, url, params, callback, isShow);
        }
    }

    /**
     * 删除小类
     */
    public void smalltypeDelete(String id, HttpCallback callback) {
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_SELLER_SHOPPING_GOODS_SMALLTYPE_DELETE);
        HttpParams params = new HttpParams();
        params.put("ID", id);
        // Deletion goes out as GET and always passes true for isShow.
        NetHelper.reqGet(context, url, params, callback, true);
    }
}
