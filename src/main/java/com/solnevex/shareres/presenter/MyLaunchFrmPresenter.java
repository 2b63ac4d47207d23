/*
 * Drives the fragment that lists the user's own published resources, both loading its pages and
 * running the unpublish flow. Loading reads the park id from SharedUtils, asks MyLaunchFrmModel
 * for a page, and parses repData into MyShareList for the fragment. Unpublishing takes two
 * requests. The first is a check: success shows a fixed confirm question, and an error shows the
 * server message as the dialog title. Confirming either dialog sends the unpublish POST, which
 * refreshes the fragment on success and dismisses the dialog on every outcome.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.MyShareList;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.shareres.R;
import com.solnevex.shareres.fragment.MyShareLaunchFragment;
import com.solnevex.shareres.model.MyLaunchFrmModel;

public class MyLaunchFrmPresenter {

    private Context mContext;
    private MyShareLaunchFragment myLaunchFragment;
    private MyLaunchFrmModel myLaunchFrmModel;
    /**
     * Holds the most recently built confirm dialog. Each showDialog or showCancelDialog call
     * replaces it, and the click listeners read it when the button is pressed.
     */
    ZLBaseDialog zlDialog;

    public MyLaunchFrmPresenter(MyShareLaunchFragment fragment) {
        myLaunchFragment = fragment;
        myLaunchFrmModel = new MyLaunchFrmModel();
        // The context is read once here, so the fragment must already be attached.
        // Fragment.getContext returns null before attachment.
        mContext = fragment.getContext();
    }

    public void getDataAll(int currentPage,boolean flag) {
        String parkId = SharedUtils.getParkId(mContext);

        myLaunchFrmModel.getDataAll(mContext, currentPage, parkId, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {

                //使用json解析
                MyShareList myShareList = JSONObject.parseObject(result.getRepData(), MyShareList.class);
                myLaunchFragment.onSuccess(myShareList);

            }

            @Override
            public void onError(NetBean error) {
                myLaunchFragment.onError();
            }

            // A connection-level failure is reported the same way as a server error, so the
            // fragment cannot tell them apart.
            @Override
            public void onNetConned(NetBean error) {
                myLaunchFragment.onError();
            }

        }, flag);
    }

    /**
     * 取消发布资源-检查关联订单是否存在
     */
    public void unpublishNotExistsOrders(final String resource_id) {
        final String parkId = SharedUtils.getParkId(mContext);
        myLaunchFrmModel.unpublishNotExistsOrders(mContext, resource_id, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both outcomes of the check lead to unpublishResource. Success asks the fixed
                // question, while an error puts error.getRepMsg() in the title.
                showCancelDialog(resource_id,parkId);
            }

            @Override
            public void onError(NetBean error) {
                showDialog(error.getRepMsg(),resource_id,parkId);
            }
        });
    }


    /**
     * 取消发布弹出框
     */
    public void showDialog(String warn , final String resource_id,final String parkId) {

        // Uses the builderSelectTipDialog overload that takes an extra text argument, which
        // showCancelDialog omits. The confirm label comes from R.string.comfirm.
        zlDialog = new ZLBaseDialog(myLaunchFragment.getActivity()).builderSelectTipDialog("我再想想");
        zlDialog.setTitle(warn);
        zlDialog.setConfirm(myLaunchFragment.getResources().getString(R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The zlDialog field is read when the button is clicked, not when the
                        // dialog is built, so the current dialog is the one passed on.
                        unpublishResource(resource_id,parkId,zlDialog);
                    }
                });

        zlDialog.show();
    }

    /**
     * 取消发布弹出框
     */
    public void showCancelDialog(final String resource_id, final String parkId) {

        zlDialog = new ZLBaseDialog(myLaunchFragment.getActivity()).builderSelectTipDialog();
        zlDialog.setTitle("是否取消发布？");
        zlDialog.setConfirm(myLaunchFragment.getResources().getString(R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unpublishResource(resource_id,parkId,zlDialog);
                    }
                });

        zlDialog.show();
    }

    /**
     * 取消发布资源
     */
    public void unpublishResource(String resource_id, String parkId,
                                  final ZLBaseDialog zlDialog) {
        // Every outcome dismisses the dialog passed in. Only success reloads the list and shows a
        // toast, only a server error shows its message, and a connection failure just closes the
        // dialog.
        myLaunchFrmModel.unpublishResource(mContext, resource_id, parkId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                myLaunchFragment.onRefresh();
                zlDialog.dismiss();
                ToastUtils.toast("取消成功");
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                zlDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                zlDialog.dismiss();
            }
        });
    }
}
