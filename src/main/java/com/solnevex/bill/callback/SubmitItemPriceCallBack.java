/*
 * Callback interface that passes a list position and a boolean submit flag to its listener.
 */
package com.solnevex.bill.callback;

public interface SubmitItemPriceCallBack {

    void submitItem(int position, boolean isSubmit);
}
