/*
 * Shows one parking order's details, looked up by the "orderNo" intent extra. initData sets the
 * title and posts the park id and order number to the gateway. On success, repData is parsed into
 * ParkCarOrderResp, and initOrderDetail writes the car name, park name, times and fees into the
 * bound text views. Fees are prefixed with "¥", and the discount and other-fee rows show a minus
 * sign unless their value is zero.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.parking.bean.ParkCarOrderResp;

import java.util.HashMap;
import java.util.Map;

/**
 * 停车费 详情
 */
@Route(path = "/parking_pay/detail")
public class ParkingOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_position)
    TextView mTvName;
    @BindView(R.id.address)
    TextView mTvDiscountPrice;
    @BindView(R.id.shop_mgmt_class_update_img)
    TextView mTvParkName;
    @BindView(R.id.scrollview)
    TextView mTvDuePrice;
    @BindView(R.id.template_icon)
    TextView mTvType;
    @BindView(R.id.company_service_include)
    TextView mTvOutTime;
    @BindView(R.id.item_next)
    TextView mTvUnknownPrice;
    @BindView(com.solnevex.parking.R.id.comment_content)
    TextView mTvPrice;
    @BindView(R.id.audit_record_rv)
    TextView mTvInTime;
    @BindView(R.id.template_name)
    TextView mTvTime;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.parking.R.string.parking_my_record_detail));
        // If the extra is absent, orderNo is null and is sent unchanged as outTradeNo.
        String orderNo = getIntent().getStringExtra("orderNo");
        getCarOrderModel(orderNo);
    }


    private void getCarOrderModel(String orderNo) {
        // The gateway POST body carries the park id from shared storage and the order number as
        // outTradeNo.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("outTradeNo", orderNo);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The views are filled only inside this callback, once the response has been
                // parsed.
                ParkCarOrderResp orderDetail = JSONObject.parseObject(result.getRepData(), ParkCarOrderResp.class);
                initOrderDetail(orderDetail);
            }
        }, true);
    }

    private void initOrderDetail(ParkCarOrderResp recordBean) {
        // A null parse result leaves every view with its layout text.
        if (recordBean != null) {
            mTvName.setText(StringUtils.getShowCarName(recordBean.getCarNo()));
            mTvParkName.setText(recordBean.getParkName());
            mTvType.setText("标准停车");
            // Times are parsed with PATTERN_YMD_HMS and shown with PATTERN_YMD_HM, which drops the
            // seconds.
            mTvInTime.setText(DateUtil.formatString(recordBean.getServicesTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            mTvOutTime.setText(DateUtil.formatString(recordBean.getPayTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            mTvTime.setText(DateUtil.formatParkTime(recordBean.getServiceFeeTime().longValue()));
            // Each fee getter is unboxed with longValue, so a null fee throws here; the long is
            // then formatted by holdDecimalByParking.
            mTvPrice.setText("¥" + StringUtils.holdDecimalByParking(recordBean.getTotalFee().longValue()));
            mTvDuePrice.setText("¥" + StringUtils.holdDecimalByParking(recordBean.getServiceFee().longValue()));

            // Only the exact string "0" gives "¥0"; any other value, including null or "0.0",
            // shows the deduct fee as a negative amount.
            if ("0".equals(recordBean.getDiscountFee())) {
                mTvDiscountPrice.setText("¥0");
            } else {
                mTvDiscountPrice.setText("-¥" + StringUtils.holdDecimalByParking(recordBean.getDeductFee().longValue()));
            }

            // The other-fee row compares numerically, so a value of 0 shows "¥0" and any other
            // value shows as a negative amount.
            if (recordBean.getOtherFee().longValue() == 0) {
                mTvUnknownPrice.setText("¥0");
            } else {
                mTvUnknownPrice.setText("-¥" + StringUtils.holdDecimalByParking(recordBean.getOtherFee().longValue()));
            }
        }
    }

    @OnClick({com.solnevex.parking.R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The back button only closes this screen.
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }
}
