/*
 * Fragment whose shown code only inflates my_shop_order_deliver_frm into the container without
 * attaching it; all other behavior comes from BaseFragment.
 */
package com.solnevex.luncheon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.library.base.BaseFragment;
import com.solnevex.luncheon.R;

/**
 * 待配送
 */

public class MyShopDeliverFrm extends BaseFragment {

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.my_shop_order_deliver_frm, container, false);
    }
}
