/*
 * Loads one viewing order by the id in the orderId extra and fills five detail text views from the
 * response. initData reads the id and getOrderDetail sends a GET whose success callback parses
 * repData into a ListingHostingItem and writes its fields. Only the success path is handled, so on
 * an error the views are left unchanged.
 */
package com.solnevex.property.view.house;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ListingHostingItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;

@Route(path = "/listing_hosting_order_detail/mine")
public class ListingHostingOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.rl_review) TextView mTvName;//物业名称
    @BindView(R.id.rl_publish_time) TextView mTvArea;//物业面积
    @BindView(R.id.work_nature) TextView mTvTime;//预约时间
    @BindView(R.id.white_share) TextView mTvPerson;//预约人
    @BindView(R.id.relation_car_target) TextView mTvTel;//联系方式

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.property_listing_hosting_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("我的订单");
        // The key matches the one ListingHostingOrderActivity puts; when the extra is missing, -1
        // is sent to the server as it is.
        int orderId=getIntent().getIntExtra("orderId",-1);
        getOrderDetail(orderId);
    }

    @OnClick({R.id.back} )
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.property.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private void getOrderDetail(int orderId){
        String url = SolneVexConfig.getApiUrl("/api/rent_subscribe/GetRentSubscribeApplyModel");
        HttpParams params = new HttpParams();
        // Sent as rent_subscribe_apply_id, the same field the list screen reads from each row to
        // build the intent.
        params.put("rent_subscribe_apply_id",orderId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netReqModel) {
                ListingHostingItem listingHostingItem=JSONObject.parseObject(netReqModel.getRepData(),ListingHostingItem.class);
                mTvName.setText(listingHostingItem.getRent_house_name());
                // The area goes through StringUtils.holdDecimal before the square-metre unit is
                // appended.
                mTvArea.setText(StringUtils.holdDecimal(listingHostingItem.getRent_house_area())+"m²");
                mTvTime.setText(listingHostingItem.getLook_house_time());
                mTvPerson.setText(listingHostingItem.getSubscribe_user_name());
                mTvTel.setText(listingHostingItem.getSubscribe_user_tel());
            }
        });
    }
}
