/*
 * Requests pages of orders through MyTravelsAllFrmModel and hands the parsed list, or an error,
 * back to the fragment. It also cancels an order once the user confirms in a prompt dialog.
 * Context, park id and that dialog are set up once in the constructor and reused by each call.
 */
package com.solnevex.travels.presenter.my;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.TripSaleOrderList;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.travels.R;
import com.solnevex.travels.fragment.my.MyOrderFragment;
import com.solnevex.travels.model.MyTravelsAllFrmModel;

public class MyOrderFrmPresenter {
    private MyOrderFragment myOrderFragment;
    private Context context;
    private MyTravelsAllFrmModel myTravelsAllFrmModel;
    private String parkId;
    private ZLBaseDialog zlDialog;
    private DialogLoading mLoadDialog;

    public MyOrderFrmPresenter(MyOrderFragment myOrderFragment) {
        this.myOrderFragment = myOrderFragment;
        this.context = myOrderFragment.getActivity();
        myTravelsAllFrmModel = new MyTravelsAllFrmModel();
        // Park id is read once, so every request from this presenter uses the park stored when it
        // was created.
        parkId = SharedUtils.getParkId(context);
        zlDialog = new ZLBaseDialog(context)
                .builderSelectTipDialog();
        mLoadDialog = new DialogLoading(context);
    }

    /**
     * 查询当前页对应的数据
     *
     * @param currentPage 页面信息
     */
    public void getOrderDataAll(int currentPage, boolean dialog) {
        // A server error and the onNetConned callback both end in the fragment's onError, so the
        // fragment sees them alike.
        myTravelsAllFrmModel.getOrderDataAll(context, currentPage, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TripSaleOrderList object = JSONObject.parseObject(result.getRepData(), TripSaleOrderList.class);
                myOrderFragment.onSuccess(object);
            }

            @Override
            public void onError(NetBean error) {
                myOrderFragment.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                myOrderFragment.onError();
            }
        }, dialog);
    }

    /**
     * 取消订单的状态
     *
     * @param order
     */
    public void getTripSaleOrderCancelStatusUpdate(final TripSaleOrderItem order) {
        //取消订单确认对话框
        zlDialog.setTitle(myOrderFragment.getActivity().getString(R.string.is_colse_order));
        // The confirm listener is replaced on each call and captures this order, so the shared
        // dialog cancels the order it was last opened for.
        zlDialog.setConfirm(context.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt closes before the request, which is sent with its last flag true,
                // while the page query passes the caller's choice.
                zlDialog.dismiss();
                myTravelsAllFrmModel.getTripSaleOrderCancelStatusUpdate(context, order, parkId, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("取消成功");
                        // After the success toast the fragment is asked to refresh its list.
                        myOrderFragment.onRefresh();
                    }

                    @Override
                    public void onError(NetBean error) {
                        // Shows the message from the server's reply.
                        ToastUtils.toast(error.getRepMsg());
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                    }
                }, true);
            }
        });
        zlDialog.show();
    }
}
