/*
 * Loads pages of shared-resource orders for MyShareReFundFragment, always with status 2. It parses
 * repData into a ShareOrderList on success and signals the fragment's onError on any failure.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.shareres.fragment.MyShareReFundFragment;
import com.solnevex.shareres.model.MyShareAllModel;

public class MyShareReFundFrmPresenter {

    private Context mContext;
    private MyShareReFundFragment myShareReFundFragment;
    private MyShareAllModel myToAllFrmModel;

    public MyShareReFundFrmPresenter(MyShareReFundFragment fragment) {
        this.myShareReFundFragment = fragment;
        myToAllFrmModel = new MyShareAllModel();
        // The context is captured once at construction and reused for the park id lookup and every
        // request.
        mContext = fragment.getContext();
    }

    public void getDataAll(int currentPage, boolean flag) {
        String parkId = SharedUtils.getParkId(mContext);

        // Status 2 is hard-coded, so this screen cannot request orders with any other status.
        myToAllFrmModel.getDataAll(mContext, currentPage, parkId, 2,new HttpCallback() {


            @Override
            public void onSuccess(NetBean result) {

                ShareOrderList shareOrderList = JSONObject.parseObject(result.getRepData(),ShareOrderList.class);
                myShareReFundFragment.onSuccess(shareOrderList);
            }

            @Override
            public void onError(NetBean error) {
                myShareReFundFragment.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                myShareReFundFragment.onError();
            }
        }, flag);
    }


}
