/*
 * Loads pages of shared-resource orders for MySharePaymentFragment, always with status 0. It hands
 * the parsed ShareOrderList, or an error signal, back to that fragment, and takes the park id from
 * SharedUtils on each call.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.shareres.fragment.MySharePaymentFragment;
import com.solnevex.shareres.model.MyShareAllModel;

public class MySharePaymentFrmPresenter {
    private Context mContext;
    private MySharePaymentFragment mySharePaymentFragment;
    private MyShareAllModel myToAllFrmModel;


    public MySharePaymentFrmPresenter(MySharePaymentFragment fragment) {
        mySharePaymentFragment = fragment;
        myToAllFrmModel = new MyShareAllModel();
        mContext = fragment.getContext();
    }

    public void getDataAll(int currentPage, boolean flag) {
        String parkId = SharedUtils.getParkId(mContext);

        // Status is fixed at 0 here. This presenter differs from the other order presenters only
        // in that value and in the fragment it reports to.
        myToAllFrmModel.getDataAll(mContext, currentPage, parkId, 0, new HttpCallback() {


            @Override
            public void onSuccess(NetBean result) {

                ShareOrderList shareOrderList = JSONObject.parseObject(result.getRepData(),ShareOrderList.class);
                mySharePaymentFragment.onSuccess(shareOrderList);

            }

            @Override
            public void onError(NetBean error) {
                mySharePaymentFragment.onError();
            }

            // A connection failure goes to the same onError as a server error.
            @Override
            public void onNetConned(NetBean error) {
                mySharePaymentFragment.onError();
            }

        }, flag);
    }

}
