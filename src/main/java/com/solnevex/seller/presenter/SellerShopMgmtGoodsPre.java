/*
 * Loads the goods of one subcategory a page at a time, opens the edit screen for a chosen item,
 * and deletes an item after confirmation, reporting to the goods activity. The goods model, built
 * with the activity, does the network work, and results return to the activity's onSuccess,
 * onError and onRefresh. Edit passes the whole item to the edit activity as a serializable extra
 * keyed by the item class's simple name, so the receiving screen must read it under that key.
 */
package com.solnevex.seller.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtGoodsItem;
import com.solnevex.seller.bean.SellerShopMgmtGoodsList;
import com.solnevex.seller.model.SellerShopMgmtGoodsModel;
import com.solnevex.seller.view.SellerShopMgmtGoodsActivity;
import com.solnevex.seller.view.SellerShopMgmtGoodsReActivity;

public class SellerShopMgmtGoodsPre {
    private SellerShopMgmtGoodsActivity activity;
    private Context context;
    private ZLBaseDialog zlDialog;
    private SellerShopMgmtGoodsModel mSellerShopMgmtGoodsModel;

    public SellerShopMgmtGoodsPre(SellerShopMgmtGoodsActivity activity) {
        this.activity = activity;
        mSellerShopMgmtGoodsModel  =new SellerShopMgmtGoodsModel(activity);
        init(activity);
    }

    private void init(Context context) {
        this.context = context;
        // init prebuilds a dialog with the subcategory tip text and stores it in the field; delete
        // builds its own local dialog instead.
        zlDialog = new ZLBaseDialog(context).builderSelectTipDialog(R.string.seller_dialog_shop_mgmt_bottom_title, R.string.seller_dialog_shop_mgmt_sub_class_tip_title);
    }

    public void getGoodsBySmallTypeData(String smallTypeID, int currentPage, boolean isShow) {
        mSellerShopMgmtGoodsModel.getGoodsBySmallTypeData(smallTypeID, currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null result is ignored, and the activity gets no callback in that case.
                if (result != null) {
                    SellerShopMgmtGoodsList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtGoodsList.class);
                    activity.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                // The base handler runs first, then the activity is told about the failure.
                super.onError(error);
                activity.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                activity.onError();
            }
        }, isShow);
    }

    public void edit(SellerShopMgmtGoodsItem item) {
        // The edit screen is started from the stored context, which is the activity passed to the
        // constructor.
        Intent intent = new Intent(context, SellerShopMgmtGoodsReActivity.class);
        Bundle bundle = new Bundle();
        // The item travels as a Serializable, so SellerShopMgmtGoodsItem must stay serializable
        // for this to work.
        bundle.putSerializable(SellerShopMgmtGoodsItem.class.getSimpleName(), item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void delete(SellerShopMgmtGoodsItem item) {
        // Each call builds a fresh confirmation dialog titled with the delete question.
        ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog();
        zlDialog.setTitle(context.getString(R.string.is_delete));
        zlDialog.setConfirm(context.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                // Only onSuccess is overridden; on success a toast is shown and the activity
                // reloads through onRefresh, while failures go to the base HttpCallback.
                mSellerShopMgmtGoodsModel.deleteGoodsInfo(item, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(context.getResources().getString(R.string.toast_delete_success));
                        activity.onRefresh();
                    }
                });
                zlDialog.dismiss();
            }
        });
        // The dialog is shown after its title and confirm listener are in place.
        zlDialog.show();
    }
}
