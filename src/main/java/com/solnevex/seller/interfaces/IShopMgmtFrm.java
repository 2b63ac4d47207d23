/*
 * Lets a presenter hand a loaded page of type T, or a failure, back to a goods-management list,
 * and ask that list to refresh after a change.
 */
package com.solnevex.seller.interfaces;

import android.app.Activity;

/**
 * 商品管理列表页（分类、上架、下架、售罄、搜索）与其 presenter 之间的回调。
 *
 * @param <T> the page type the list shows
 */
public interface IShopMgmtFrm<T> {

    /**
     * The activity the presenter sends its requests from.
     */
    Activity getAcitivtyContext();

    void onSuccess(T t);

    void onError();

    /**
     * Called after an item changed on the server (for example put on or off the shelf).
     */
    void notifyDataSetChanged();
}
