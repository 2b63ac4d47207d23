/*
 * Gives a presenter the activity to send requests from, and takes back a loaded CEO order list or
 * a failure.
 */
package com.solnevex.seller.interfaces;

import android.app.Activity;

import com.solnevex.seller.bean.SellerCEOMyOrderList;

/**
 * CEO 订单列表与 SellerMyOrderCEOAllPre 之间的回调。
 */
public interface SellerCEOIMyOrder {

    Activity getAcitivtyContext();

    void onSuccess(SellerCEOMyOrderList list);

    void onError();
}
