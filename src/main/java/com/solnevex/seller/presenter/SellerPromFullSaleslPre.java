/*
 * Loads the promotion list through a model and lets the user delete one promotion after confirming
 * in a dialog, then refreshes the screen. The presenter is bound to one activity, which serves as
 * the model's context and also receives onSuccess, onError and onRefresh. getData parses the
 * response as a JSON array, and delete builds a fresh confirm dialog on each call and sends the
 * request from its confirm button.
 */
package com.solnevex.seller.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerPromFullSalesList;
import com.solnevex.seller.model.SellerPromFullSaleslModel;
import com.solnevex.seller.view.SellerPromFullSalesActivity;

import java.util.List;

public class SellerPromFullSaleslPre {

    private Context context;
    private String parkId;
    private SellerPromFullSaleslModel promFullSaleslModel;
    private SellerPromFullSalesActivity activity;

    /**
     * init receives the activity as a Context, so the model and the context field share the same
     * activity.
     */
    public SellerPromFullSaleslPre(SellerPromFullSalesActivity activity) {
        this.activity = activity;
        init(activity);
    }

    private void init(Context context) {
        this.context = context;
        promFullSaleslModel = new SellerPromFullSaleslModel(context);
    }

    public void getData(boolean isShow) {
        promFullSaleslModel.promotionToListByBigtype(new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The payload is parsed as a JSON array into a list, with one
                // SellerPromFullSalesList per element.
                List<SellerPromFullSalesList> object = JSONObject.parseArray(result.getRepData(), SellerPromFullSalesList.class);
                activity.onSuccess(object);
            }

            @Override
            public void onError(NetBean error) {
                // Here the base handler runs before the activity is told, the reverse of the order
                // presenters.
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

    public void edit() {

    }


    /**
     * Nothing is sent to the server until the confirm button is pressed.
     */
    public void delete(int id) {
        ZLBaseDialog zlDialog = new ZLBaseDialog(activity).builderSelectTipDialog();
        zlDialog.setTitle(activity.getString(R.string.is_delete));
        zlDialog.setConfirm(activity.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                // Only onSuccess is overridden, so failures are left to the base HttpCallback; on
                // success a toast is shown and the activity reloads through onRefresh.
                promFullSaleslModel.delete(id, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(context.getString(R.string.toast_delete_success));
                        activity.onRefresh();
                    }
                });
                zlDialog.dismiss();
            }
        });
        // The dialog is shown only after its title and confirm listener are set.
        zlDialog.show();
    }
}
