/*
 * Fetches pages of goods by sale status (on shelves, removed, sold out) or by scanned bar code,
 * and switches one item's sale status, reporting to a shop management view interface. Every fetch
 * hands the parsed SellerShopMgmtStatusList to the same onSuccess, so the view must track which
 * list it asked for. The model sends the requests, and this presenter only builds callbacks,
 * parses payloads and forwards them to the view. A status change sends the item id with "1" or
 * "0"; on success it calls the view's notifyDataSetChanged and shows a toast.
 */
package com.solnevex.seller.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.seller.bean.SellerShopMgmtStatusList;
import com.solnevex.seller.interfaces.IShopMgmtFrm;
import com.solnevex.seller.model.SellerShopMgmtStatusModel;

public class SellerShopMgmtStatusAllPre {

    private IShopMgmtFrm mShopMgmtFrm;
    private Context context;
    private SellerShopMgmtStatusModel mSellerShopMgmtStatusModel;


    /**
     * The context comes from the view interface and goes into the model, so the view must supply
     * an activity context at construction.
     */
    public SellerShopMgmtStatusAllPre(IShopMgmtFrm shopMgmtFrm) {
        this.mShopMgmtFrm = shopMgmtFrm;
        this.context = shopMgmtFrm.getAcitivtyContext();
        this.mSellerShopMgmtStatusModel = new SellerShopMgmtStatusModel(context);
    }

    public void getShelvesData(int currentPage, boolean isShow) {
        mSellerShopMgmtStatusModel.getShelvesData(currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null result is ignored, and the view gets no callback in that case.
                if(result != null){
                    SellerShopMgmtStatusList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtStatusList.class);
                    mShopMgmtFrm.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                // Only the view handles errors in this method and getRemovedData; the base
                // callback is not called, unlike in getSellOutData and getScanData.
                mShopMgmtFrm.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                mShopMgmtFrm.onError();
            }
        },isShow);

    }

    public void getRemovedData(int currentPage, boolean isShow) {
        mSellerShopMgmtStatusModel.getRemovedData( currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if(result != null){
                    // Removed goods are parsed into the same list type as shelved goods.
                    SellerShopMgmtStatusList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtStatusList.class);
                    mShopMgmtFrm.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                mShopMgmtFrm.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                mShopMgmtFrm.onError();
            }
        },isShow);
    }

    public void getSellOutData(int currentPage, boolean isShow) {
        mSellerShopMgmtStatusModel.getSellOutData( currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if(result != null){
                    SellerShopMgmtStatusList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtStatusList.class);
                    mShopMgmtFrm.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                // The view is notified first, then the base error handling runs.
                mShopMgmtFrm.onError();
                super.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                mShopMgmtFrm.onError();
                super.onNetConned(error);
            }
        },isShow);
    }

    public void getScanData(String bar_code, int currentPage, boolean isShow) {
        // The bar code and the page number both go to the model, and the results are parsed like
        // the status lists.
        mSellerShopMgmtStatusModel.getScanData( bar_code, currentPage,new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if(result != null){
                    SellerShopMgmtStatusList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtStatusList.class);
                    mShopMgmtFrm.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                mShopMgmtFrm.onError();
                super.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                mShopMgmtFrm.onError();
                super.onNetConned(error);
            }
        },isShow);
    }



    public void toShelves(String id){
        // Sends status value "1" for the item, and only success is handled here, with failures
        // going to the base HttpCallback. On success the view's notifyDataSetChanged is called and
        // no list is fetched again here.
        mSellerShopMgmtStatusModel.sellGoodsInfo(id, "1", new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mShopMgmtFrm.notifyDataSetChanged();
                ToastUtils.toast("已下架");
            }
        });
    }

    public void removerd(String id){
        // This sends the same request as toShelves, with status value "0" and a different toast
        // text.
        mSellerShopMgmtStatusModel.sellGoodsInfo(id, "0", new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mShopMgmtFrm.notifyDataSetChanged();
                ToastUtils.toast("已上架");
            }
        });
    }
}
