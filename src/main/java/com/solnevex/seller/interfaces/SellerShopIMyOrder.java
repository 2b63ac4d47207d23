/*
 * Hands a loaded park order list, or a failure, back to the order list.
 */
package com.solnevex.seller.interfaces;

import com.solnevex.seller.bean.MyParkOrderList;

/**
 * 今日订单列表与 MyOrderCEOAllPre 之间的回调。
 */
public interface SellerShopIMyOrder {

    void onSuccess(MyParkOrderList list);

    void onError();
}
