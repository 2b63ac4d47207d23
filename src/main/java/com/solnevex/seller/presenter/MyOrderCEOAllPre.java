/*
 * Loads one page of the company's orders for today with a given status and passes the parsed list
 * to the order view. It also offers a tip dialog whose confirm button only closes it. The four
 * status-named getters forward unchanged to getData, so the keyDate value alone decides which
 * orders come back. getData reads the saved company role object from preferences and builds a
 * paged GET request. Success goes to view.onSuccess, while both server errors and connection
 * failures go to view.onError.
 */
package com.solnevex.seller.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.bean.MyParkOrderList;
import com.solnevex.seller.interfaces.SellerShopIMyOrder;

public class MyOrderCEOAllPre {
    /**
     * Holds the most recently built tip dialog so the confirm listener in delete can dismiss it.
     */
    private ZLBaseDialog zlDialog;
    private SellerShopIMyOrder view;
    private Context context;
    private String parkId;

    /**
     * The context is set only when the view is itself a Context; otherwise the field stays null.
     */
    public MyOrderCEOAllPre(SellerShopIMyOrder view) {
        this.view = view;
        if (view instanceof Context) {
            this.context = (Context) view;
        }
    }

    /**
     * The four status getters share one implementation; the caller picks the order state through
     * keyDate.
     */
    public void getPendingData(String keyDate, int currentPage, boolean isShow) {
        getData(keyDate, currentPage, isShow);
    }

    public void getReceivedData(String keyDate, int currentPage, boolean isShow) {
        getData(keyDate, currentPage, isShow);
    }

    public void getCompletedData(String keyDate, int currentPage, boolean isShow) {
        getData(keyDate, currentPage, isShow);
    }

    public void getCanceledData(String keyDate, int currentPage, boolean isShow) {
        getData(keyDate, currentPage, isShow);
    }

    /***
     * 获取我的订单（今日订单）
     *
     * @param keyDate     订单状态
     * @param currentPage 当前页数
     * @param isShow      是否显示对话框
     */
    public void getData(String keyDate, int currentPage, boolean isShow) {
        // The company role object is stored in preferences under its class's simple name; if none
        // is stored, no request is sent and the view gets neither callback.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            String baseUrl = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetPage_Today_Shopping_Order");
            HttpParams httpParams = new HttpParams();
            // Paging values are sent as strings, and the page size comes from the shared constant,
            // so any page arithmetic in the caller must use the same value.
            httpParams.put("currentPage", currentPage + "");
            httpParams.put("pageSize", ZLConstants.PAGESIZE);
            httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
            httpParams.put("Order_Status", keyDate);
            // MallType is fixed at "0" for every request from this presenter.
            httpParams.put("MallType", "0");

            NetHelper.reqGet(context, baseUrl, httpParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response payload is parsed as a single MyParkOrderList object, not as an
                    // array.
                    MyParkOrderList object = JSONObject.parseObject(result.getRepData(), MyParkOrderList.class);
                    view.onSuccess(object);
                }

                @Override
                public void onError(NetBean error) {
                    // The view is told first, then the base callback handles the error.
                    view.onError();
                    super.onError(error);
                }

                @Override
                public void onNetConned(NetBean error) {
                    // Connection failures reach the view through the same onError as server
                    // errors.
                    view.onError();
                    super.onNetConned(error);
                }
            }, isShow);

        }
    }

    public void delete() {
        // A new dialog is built on each call and replaces the one held in zlDialog.
        zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
        zlDialog.show();
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
            }
        });
    }
}
