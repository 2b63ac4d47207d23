/*
 * Issues the park-shop goods requests: a paged GET of the goods in one small type, and a POST that
 * marks one goods item deleted. Unlike the status and small-type models, it reads no stored role.
 * No CompanyID is sent, and both requests go out unconditionally.
 */
package com.solnevex.seller.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.seller.bean.SellerShopMgmtGoodsItem;

/**
 * 商品（园区商家）：某小类下的商品分页列表，删除商品。
 */
public class SellerShopMgmtGoodsModel {
    private Context context;

    public SellerShopMgmtGoodsModel(Context context) {
        this.context = context;
    }

    /**
     * 小类 smallTypeID 下的商品，每页 10 条。
     */
    public void getGoodsBySmallTypeData(String smallTypeID, int currentPage, HttpCallback callback, boolean isShow) {
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_SELLER_GETPAGE_SHOPPINGGOODSBYSMALLTYPE);
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        // The page size comes from ZLConstants.PAGESIZE, so callers only move currentPage forward.
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("SmallTypeID", smallTypeID);
        NetHelper.reqGet(context, url, params, callback, isShow);
    }

    /**
     * 删除商品：IsDel 1 with the goods ID.
     */
    public void deleteGoodsInfo(SellerShopMgmtGoodsItem item, HttpCallback callback) {
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.POST_SELLER_SHOPPING_GOODS_DELETE);
        HttpParams params = new HttpParams();
        params.put("IsDel", "1");
        // Only the goods ID is taken from the item. A null item throws before any request is
        // built.
        params.put("ID", item.getGoodsID() + "");
        NetHelper.reqPost(context, url, params, callback, true);
    }
}
