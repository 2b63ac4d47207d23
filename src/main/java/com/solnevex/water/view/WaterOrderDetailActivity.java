/*
 * Shows one order's details, fetched by the aorder_no passed in the launching intent, and lets the
 * user cancel or pay it. initData starts the first load, and every network reply comes back to
 * mHandler, keyed by a request code. The detail reply is parsed into mWaterRecordBean, and
 * initOrderView fills the text fields and shows or hides rows by order status. Cancel and pay post
 * a status change, and when their reply code arrives they reload the detail so the screen shows
 * the new state. Both actions do nothing until the first load has filled mWaterRecordBean.
 */
package com.solnevex.water.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.water.R;
import com.solnevex.water.bean.WaterRecordBean;

public class WaterOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.record_num)
    TextView mRecordNum;
    @BindView(R.id.unit_price)
    TextView mUnitPrice;
    @BindView(R.id.order_title)
    TextView mOrderTitle;
    @BindView(R.id.amount_payable)
    TextView mAmountPayable;
    @BindView(R.id.ll_bom)
    LinearLayout mLlBom;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_create_time)
    TextView mOrderCreateTime;
    @BindView(R.id.order_pay_time)
    TextView mOrderPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.order_cancle_time)
    TextView mOrderCancleTime;
    @BindView(R.id.ll_cancle_time)
    LinearLayout mLlCancleTime;
    @BindView(R.id.order_pay_type)
    TextView mOrderPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout mLlPayType;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.cancle_order)
    TextView mCancleOrder;
    @BindView(R.id.order_payment)
    TextView mOrderPayment;
    /**
     * The last parsed order detail. It is null until the first 355 reply arrives and is replaced
     * on every reload; cancelOrder and payOrder read its aorder_no, so it gates both actions.
     */
    private WaterRecordBean mWaterRecordBean;
    @BindView(R.id.tv_amount_payable)
    TextView mTvAmountPayable;

    @Override
    public void setRootView() {
        setContentView(R.layout.water_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        // The fields stay empty here and are filled only when the reply reaches mHandler.
        ammeterOrderList();
    }

    @Override
    @OnClick({R.id.back, R.id.cancle_order, R.id.order_payment})
    public void limitClick(View v) {
        // One method serves the three click ids wired in the view binding, and super runs before
        // the branch is chosen.
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.cancle_order) {
            cancelOrder();
        } else if (v.getId() == R.id.order_payment) {
            payOrder();
        }
    }

    /**
     * Asks for confirmation before posting order_status 2 for the current aorder_no. The request
     * is sent only from the confirm listener, so closing the dialog any other way leaves the order
     * unchanged.
     */
    private void cancelOrder() {
        if (mWaterRecordBean != null) {
            final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
            zlDialog.setTitle(getResources().getString(R.string.is_cancel_order));
            zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_cancel_Update");
                    HttpParams params = new HttpParams();
                    params.put("order_status", "2");
                    // mWaterRecordBean is read when confirm is tapped, not when the dialog opens,
                    // so a reload that lands in between sends the newer order's number.
                    params.put("aorder_no", mWaterRecordBean.getAorder_no());
                    NetHelper.reqPost(WaterOrderDetailActivity.this, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE, true);
                    zlDialog.dismiss();
                }
            });
            zlDialog.show();
        }
    }

    /**
     * Posts order_status 1 with pay_type fixed at 0 and shows no confirmation. After the reply,
     * the reload leads initOrderView to the paid layout, where pay_type 0 shows the first payment
     * label.
     */
    private void payOrder() {
        if (mWaterRecordBean != null) {
            String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_pay_Update");
            HttpParams params = new HttpParams();
            params.put("order_status", "1");
            params.put("aorder_no", mWaterRecordBean.getAorder_no());
            params.put("pay_type", "0");
            NetHelper.reqPost(WaterOrderDetailActivity.this, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE, true);
        }
    }

    private void ammeterOrderList() {
        // The order number is read from the intent on every call, so reloads after cancel or pay
        // always fetch the order the screen was opened with, whatever mWaterRecordBean holds.
        String orderNum = getIntent().getStringExtra("aorder_no");
        String url = SolneVexConfig.getApiUrl("/api/pms_room_northmeter/GetMeterDetail");
        HttpParams params = new HttpParams();
        params.put("aorder_no", orderNum);
        // The reply code 355 is matched by the same literal in mHandler, so the two must change
        // together.
        NetHelper.reqGet(this, url, params, mHandler, 355, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE://取消订单
                    ToastUtils.toast("订单取消成功！");
                    // The screen reloads from the server instead of editing mWaterRecordBean
                    // locally, so status, times and visibility always come from the server's
                    // record.
                    ammeterOrderList();
                    break;
                case ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE://支付订单
                    ToastUtils.toast("订单支付成功！");
                    ammeterOrderList();
                    break;
                case 355://水表订单
                    // msg.obj is cast to the JSON text of the detail, and fastjson maps it onto
                    // WaterRecordBean before the view is redrawn from it.
                    String orderDetail = (String) msg.obj;
                    mWaterRecordBean = JSONObject.parseObject(orderDetail, WaterRecordBean.class);
                    initOrderView();
                    break;
            }
        }
    };

    /**
     * Redraws everything from mWaterRecordBean. For example, status 1 hides mLlBom and the
     * cancel-time row, shows the pay-time and pay-type rows, and puts the real pay time in
     * mOrderPayTime, while statuses 0 and 2 put a fixed word there. A status outside 0 to 2 leaves
     * visibility and that text as they were.
     */
    private void initOrderView() {
        if (mWaterRecordBean != null) {
            mOrderTitle.setText(mWaterRecordBean.getRooms_details_name());//客房信息
            int orderStatus = mWaterRecordBean.getOrder_status();
            switch (orderStatus) {
                case 0://未支付
                    mOrderPayTime.setText("待支付");
                    mLlCancleTime.setVisibility(View.GONE);
                    mLlBom.setVisibility(View.VISIBLE);
                    mLlPayTime.setVisibility(View.GONE);
                    mLlPayType.setVisibility(View.GONE);
                    mTvAmountPayable.setText("应付金额");
                    break;
                case 1://已支付
                    mOrderPayTime.setText(mWaterRecordBean.getPay_time());
                    mLlCancleTime.setVisibility(View.GONE);
                    mLlBom.setVisibility(View.GONE);
                    mLlPayTime.setVisibility(View.VISIBLE);
                    mLlPayType.setVisibility(View.VISIBLE);
                    mTvAmountPayable.setText("已付金额");
                    break;
                case 2://已取消
                    mOrderPayTime.setText("已取消");
                    mLlCancleTime.setVisibility(View.VISIBLE);
                    mLlBom.setVisibility(View.GONE);
                    mLlPayTime.setVisibility(View.GONE);
                    mLlPayType.setVisibility(View.GONE);
                    mTvAmountPayable.setText("应付金额");
                    break;
            }
            // The fields after the switch are set for every status, including the cancel time,
            // which is visible only when the status is 2.
            mRecordNum.setText(mWaterRecordBean.getOrder_num().toString());//订单号
            mOrderCreateTime.setText(mWaterRecordBean.getCreate_time());//订单创建时间
            mAmountPayable.setText(mWaterRecordBean.getTotal_fee().toString());//订单应付金额
            mOrderCancleTime.setText(mWaterRecordBean.getCancel_time());//订单取消时间
            mOrderNum.setText(mWaterRecordBean.getAorder_no());//订单编号
            mUnitPrice.setText(mWaterRecordBean.getOrder_price().toString());//订单单价
            //支付方式
            int payType = mWaterRecordBean.getPay_type();
            if (payType == 0) {
                mOrderPayType.setText("支付宝支付");
            } else if (payType == 1) {
                mOrderPayType.setText("微信支付");
            } else if (payType == 2) {
                mOrderPayType.setText("银联支付");
            } else {
                mOrderPayType.setText("其他方式支付");
            }
            // This shows total_fee again, the same value as mAmountPayable.
            mOrderPrice.setText(mWaterRecordBean.getTotal_fee() + "");//应付金额
        }
    }

}
