/*
 * Callback through which a caller receives an order number as a string.
 */
package com.solnevex.library.zhilingpay.dialog;

public interface OrderNumCallBack {

    void getOrderNum(String orderNum);
}
