/*
 * Loads one page of the company's CEO orders with a given status and passes the parsed list to the
 * order view. It also offers a tip dialog whose confirm button only closes it. The four
 * status-named getters forward unchanged to getData, so keyDate alone selects the orders. getData
 * reads the saved company role object from preferences, sends a paged GET request, and routes
 * success to view.onSuccess and both failure callbacks to view.onError.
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
import com.solnevex.seller.bean.SellerCEOMyOrderList;
import com.solnevex.seller.interfaces.SellerCEOIMyOrder;

public class SellerMyOrderCEOAllPre {
    private ZLBaseDialog zlDialog;
    private SellerCEOIMyOrder view;
    private Context context;
    private String parkId;

    public SellerMyOrderCEOAllPre(SellerCEOIMyOrder view) {
        this.view = view;
        // The context comes from the view interface rather than from a cast, so any implementation
        // of the interface can supply it.
        this.context = view.getAcitivtyContext();
    }

    /**
     * All four status getters share one implementation; the order state travels in keyDate.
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
     * 获取总裁订单
     *
     * @param keyDate     订单状态
     * @param currentPage 当前页数
     * @param isShow      是否显示对话框
     */
    public void getData(String keyDate, int currentPage, boolean isShow) {
        // If no company role object is saved under its class's simple name, the method returns
        // without a request or a view callback.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            String baseUrl = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetShoppingCEOOrderList");
            HttpParams httpParams = new HttpParams();
            httpParams.put("currentPage", currentPage + "");
            httpParams.put("pageSize", ZLConstants.PAGESIZE);
            // These parameter keys are lower camel case (companyID, orderStatus), unlike the
            // today-order request, so keep their exact spelling when editing.
            httpParams.put("companyID", parkEntRoleList.getCompany_id() + "");
            httpParams.put("orderStatus", keyDate);

            NetHelper.reqGet(context, baseUrl, httpParams, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The payload is parsed as one SellerCEOMyOrderList object and handed straight
                    // to the view.
                    SellerCEOMyOrderList object = JSONObject.parseObject(result.getRepData(), SellerCEOMyOrderList.class);
                    view.onSuccess(object);
                }

                @Override
                public void onError(NetBean error) {
                    // The view is notified before the base error handling runs.
                    view.onError();
                    super.onError(error);
                }

                @Override
                public void onNetConned(NetBean error) {
                    view.onError();
                    super.onNetConned(error);
                }
            }, isShow);

        }
    }

    public void delete() {
        // Each call builds a new dialog and stores it in the field that the confirm listener
        // dismisses.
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
