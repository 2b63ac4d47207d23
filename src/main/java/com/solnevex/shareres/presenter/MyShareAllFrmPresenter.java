/*
 * Loads pages of the user's shared-resource orders for MyShareAllFragment, with a status chosen by
 * the caller. It reads the park id from SharedUtils, calls MyShareAllModel.getDataAll, and on
 * success parses repData into a ShareOrderList. Server errors and connection failures both go to
 * the fragment's onError.
 */
package com.solnevex.shareres.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.shareres.fragment.MyShareAllFragment;
import com.solnevex.shareres.model.MyShareAllModel;

public class MyShareAllFrmPresenter {

    private Context mContext;
    private MyShareAllFragment myShareAllFragment;
    private MyShareAllModel myToAllFrmModel;

    public MyShareAllFrmPresenter(MyShareAllFragment fragment) {
        myShareAllFragment = fragment;
        myToAllFrmModel = new MyShareAllModel();
        // The context is read once here and reused for every request, so this presenter must be
        // built after the fragment is attached.
        mContext = fragment.getContext();
    }

    public void getDataAll(int currentPage,int status,boolean flag) {
        String parkId = SharedUtils.getParkId(mContext);

        myToAllFrmModel.getDataAll(mContext, currentPage, parkId,status, new HttpCallback(){

            @Override
            public void onSuccess(NetBean result) {

                ShareOrderList shareOrderList = JSONObject.parseObject(result.getRepData(),ShareOrderList.class);
                myShareAllFragment.onSuccess(shareOrderList);
            }

            @Override
            public void onError(NetBean error) {
                myShareAllFragment.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                myShareAllFragment.onError();
            }
        }, flag);
    }
}
