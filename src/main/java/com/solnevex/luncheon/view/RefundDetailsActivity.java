/*
 * Shows the details of one refund. On start it picks an order id, preferring the one inside a
 * serialized MsgToBean extra over the plain "order_id" extra. It then fetches the refund record
 * with a GET request and fills the bound views from the parsed RefundBean. A "url" extra can
 * override the request address; otherwise the shopping refund-detail endpoint is used. Only order
 * statuses 7 and 8 lead to the views being filled in.
 */
package com.solnevex.luncheon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.bean.RefundBean;

/**
 * 功能：退款详情
 */
@Route(path = "/shop_refund_detail/shop")
public class RefundDetailsActivity extends BaseActivity {

    @BindView(R.id.bottom_gr)
    ImageView mIvState;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.action_comment_lin)
    TextView mTvState;

    @BindView(R.id.select_logistics)
    TextView mTvStateTip;

    @BindView(R.id.audit_name)
    TextView mTvNum;

    @BindView(R.id.property_textview)
    TextView mTvType;

    @BindView(R.id.ed_position)
    TextView mTvPrice;

    @BindView(R.id.order_logistics_info)
    TextView mTvWay;
    @BindView(R.id.order_logistics_createtiem)
    TextView mTvRefundTime;

    @BindView(R.id.swipe_target_img_layout)
    TextView mTvTime;

    @BindView(com.solnevex.luncheon.R.id.imageView)
    RelativeLayout mLlRefundTime;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_refund_details);
    }

    @Override
    protected void initData() {
        mTitle.setText("退款详情");
        // The MsgToBean extra is keyed by its simple class name, and when present its order id
        // replaces the "order_id" extra even if that extra was also supplied.
        MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        String orderId = getIntent().getStringExtra("order_id");
        if(msgToBean!=null){
            orderId = msgToBean.getOrderid();
        }
        getRefundOrder(orderId);
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        finish();
    }

    /**
     * 获取退款信息
     */
    private void getRefundOrder(String id){
        // An empty or missing "url" extra falls back to the default endpoint, so a caller may
        // point this screen at another address that takes the same OrderId parameter.
        String url = getIntent().getStringExtra("url");
        if(StringUtils.isEmpty(url)){
            url = SolneVexConfig.getApiUrl("/api/Shopping/GetOrderRefundDetail");
        }
        HttpParams params = new HttpParams();
        params.put("OrderId", id);
        // The trailing true is passed through to NetHelper, and on success the response's repData
        // string is parsed into a RefundBean; no failure handling is added here.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                RefundBean refundBean = JSONObject.parseObject(result.getRepData(),RefundBean.class);
                initDetails(refundBean);
            }
        }, true);


    }

    /**
     * 填充数据
     * @param refundBean
     */
    private void initDetails(RefundBean refundBean){
        // A null bean leaves every view as laid out.
        if(refundBean!=null){
            int status = refundBean.getOrderStatus();
            // 退款中 status = 7
            // 退款成功 status = 8
            switch (status){
                case 7:
                    mTvState.setText("退款中");
                    mIvState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_warning);
                    mLlRefundTime.setVisibility(View.GONE);
                    break;
                case 8:
                    mTvState.setText("退款成功");
                    mIvState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                    mLlRefundTime.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Any other status returns here, so the remark, number, type, amount, payment
                    // way and both times stay unfilled.
                    return;
            }

            mTvStateTip.setText(refundBean.getStatusRemark());
            mTvNum.setText(refundBean.getRefundNo());
            int refundType = refundBean.getRefundType();
            // A refund type outside 1 to 3 leaves the type text unchanged, and the payment switch
            // below does the same for values outside 1 to 4.
            switch (refundType){
                case 1:
                    mTvType.setText("用户申请退款");
                    break;
                case 2:
                    mTvType.setText("商家退款");
                    break;
                case 3:
                    mTvType.setText("系统退款");
                    break;
            }
            // The amount is concatenated as returned, so a value that prints as 12.5 shows as
            // "¥12.5".
            mTvPrice.setText("¥"+refundBean.getRefundAmount());
            int paymentType = refundBean.getPaymentType();
            switch (paymentType){
                case 1:
                    mTvWay.setText("钱包");
                    break;
                case 2:
                    mTvWay.setText("支付宝");
                    break;
                case 3:
                    mTvWay.setText("微信");
                    break;
                case 4:
                    mTvWay.setText("银联");
                    break;
            }
            mTvTime.setText(refundBean.getCreatedTime());
            // The deal time is set for both statuses, although its row is visible only for status
            // 8.
            mTvRefundTime.setText(refundBean.getDealTime());



        }
    }
}
