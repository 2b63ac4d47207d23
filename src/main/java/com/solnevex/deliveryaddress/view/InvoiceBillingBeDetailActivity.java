/*
 * Fetches and shows the invoicing detail of one order. initData sets the title and posts the "id"
 * intent extra to the gateway order-detail endpoint. On success the response's repData JSON is
 * parsed into an InvoiceBillingBeDetail, and initView copies park name, commodity, fee, pay time,
 * order number and invoice status into six bound text views. The back button finishes the
 * activity.
 */
package com.solnevex.deliveryaddress.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBillingBeDetail;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class InvoiceBillingBeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_code)
    TextView mTvPark;
    @BindView(R.id.action_signup_txt)
    TextView mTvName;
    @BindView(R.id.tv_update)
    TextView mTvPrice;
    @BindView(R.id.order_left)
    TextView mTvTime;
    @BindView(R.id.magic_indicator)
    TextView mTvNum;
    @BindView(R.id.ed_name)
    TextView mTvState;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_billing_be_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");

        getUserInvoiceModel();

    }

    /**
     * The id extra is put into the params even when it is missing, in which case it is null. The
     * request is asynchronous, so the views are filled only later from the callback, and only the
     * success path is handled here.
     */
    private void getUserInvoiceModel() {
        String id = getIntent().getStringExtra("id");
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceOrderDetail");

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                InvoiceBillingBeDetail invoiceBillingBeDetail = JSON.parseObject(result.getRepData(), InvoiceBillingBeDetail.class);
                // The parse result is passed on unchecked; initView is the place that guards
                // against null.
                initView(invoiceBillingBeDetail);
            }
        });

    }

    /**
     * With a null bean nothing is written, so the text views keep whatever the layout gave them.
     */
    private void initView(InvoiceBillingBeDetail invoiceBillingBeDetail) {
        if(invoiceBillingBeDetail!=null){
            mTvPark.setText(invoiceBillingBeDetail.getParkName());
            mTvName.setText(invoiceBillingBeDetail.getCommodity());
            // The fee is formatted by StringUtils.holdDecimalByParking and then prefixed with the
            // yuan sign.
            mTvPrice.setText("¥" + StringUtils.holdDecimalByParking(invoiceBillingBeDetail.getTotalFee()));
            mTvTime.setText(invoiceBillingBeDetail.getPayTime());
            mTvNum.setText(invoiceBillingBeDetail.getOrderNumber());
            mTvState.setText(invoiceBillingBeDetail.getInvoiceStatusDesc());

        }
    }


    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // The base handling runs first, before this screen reacts to its own ids.
        super.limitClick(v);

        if (v.getId() == com.solnevex.deliveryaddress.R.id.back) {

            finish();
        }
    }
}
