/*
 * Callback interface with two no-argument hooks, one to refresh and one to submit a total.
 */
package com.solnevex.bill.callback;

public interface SubmitTotalPriceCallBack {

    /**
     * 通知刷新
     *
     */
    void notifyRefresh();

    void submitTotal();
}
