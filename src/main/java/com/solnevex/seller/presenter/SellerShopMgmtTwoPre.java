/*
 * Backs the list screen of shop-management items. It loads pages through the model and passes the
 * parsed list back to the activity. It deletes an item only after the user confirms in a dialog,
 * and it opens the edit screen for an item. The activity given to the constructor is the target of
 * every view callback, the model's context, and the context used for dialogs and intents. A
 * successful delete calls the activity's onRefresh, so the activity reloads its own list.
 */
package com.solnevex.seller.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.solnevex.seller.model.SellerShopMgmtTwoModel;
import com.solnevex.seller.view.SellerShopMgmtTwoActivity;
import com.solnevex.seller.view.SellerShopMgmtTwoReActivity;

public class SellerShopMgmtTwoPre {
    private SellerShopMgmtTwoActivity mSellerShopMgmtTwoActivity;
    private SellerShopMgmtTwoModel mSellerShopMgmtTwoModel;
    private Context context;
    private ZLBaseDialog zlDialog;
    private String parkId;

    /**
     * The same activity must be non-null here, because it is stored and also handed to the model
     * and to init before any request is made.
     */
    public SellerShopMgmtTwoPre(SellerShopMgmtTwoActivity mSellerShopMgmtTwoActivity) {
        this.mSellerShopMgmtTwoActivity = mSellerShopMgmtTwoActivity;
        mSellerShopMgmtTwoModel = new SellerShopMgmtTwoModel(mSellerShopMgmtTwoActivity);
        init(mSellerShopMgmtTwoActivity);
    }

    private void init(Context context) {
        this.context = context;
        zlDialog = new ZLBaseDialog(context).builderSelectTipDialog(R.string.seller_dialog_shop_mgmt_bottom_title, R.string.seller_dialog_shop_mgmt_tip_title);
    }

    /**
     * 获取数据
     */
    public void getData(String bigTypeID, int currentPage, boolean isShow) {
        // isShow is passed unchanged as the last argument of the model request.
        mSellerShopMgmtTwoModel.getData(bigTypeID, currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // A null netBean produces no activity callback at all, neither onSuccess nor
                // onError.
                if (netBean != null) {
                    // repData is parsed as JSON into a SellerShopMgmtTwoList, and whatever that
                    // yields is passed straight to the activity.
                    SellerShopMgmtTwoList sellerShopMgmtList = JSONObject.parseObject(netBean.getRepData(), SellerShopMgmtTwoList.class);
                    mSellerShopMgmtTwoActivity.onSuccess(sellerShopMgmtList);
                }
            }

            @Override
            public void onError(NetBean netBean) {
                mSellerShopMgmtTwoActivity.onError();
            }

            // onNetConned is handled the same way as onError, so the activity cannot tell the two
            // apart.
            @Override
            public void onNetConned(NetBean netBean) {
                mSellerShopMgmtTwoActivity.onError();
            }
        }, isShow);

    }

    /**
     * 删除
     */
    public void delete(SellerShopMgmtTwoItem item) {
        // Each delete call builds its own dialog with the sub-class tip text, so the confirm
        // listener below is tied to this item only.
        ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog(R.string.seller_dialog_shop_mgmt_bottom_title, R.string.seller_dialog_shop_mgmt_sub_class_tip_title);
        zlDialog.show();
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when confirm is clicked, and the int ID becomes a
                // string through concatenation.
                mSellerShopMgmtTwoModel.smalltypeDelete(item.getID() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean netBean) {
                        // Only the success case is overridden, so a failed delete shows no toast
                        // and triggers no refresh.
                        ToastUtils.toast(context.getResources().getString(R.string.toast_delete_success));
                        mSellerShopMgmtTwoActivity.onRefresh();
                    }
                });
                // The dialog closes right after the request starts, without waiting for the
                // response.
                zlDialog.dismiss();
            }
        });

    }

    /**
     * 编辑按钮
     */
    public void edit(SellerShopMgmtTwoItem item) {
        Intent intent = new Intent(context, SellerShopMgmtTwoReActivity.class);
        // The extra key is the simple class name, so the receiving activity must read it with that
        // same key.
        intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), item);
        context.startActivity(intent);
    }


}
