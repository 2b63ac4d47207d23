/*
 * Shows a parking fee record passed in as a ReliefAdd intent extra, and lets the user either pay
 * it or exit free. initData reads the extra, fills the views and sets the freeOut flag through
 * initStateView, then registers for EventBus; onDestroy unregisters. Tapping pay_now either calls
 * the free-release gateway endpoint or opens PayDialogFragment with a payment URL and parameters.
 * The dialog reports the order number through getOrderNum, and PayEvtBean events are turned into
 * Handler messages that open a payment result screen or leave this screen; mOrderId carries the
 * order number through all of these steps.
 */
package com.solnevex.parking.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliPayResultActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.dialog.OrderNumCallBack;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayResultActivity;
import com.solnevex.parking.bean.ReliefAdd;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe： 车辆缴费 - 查询结果
 */

public class ParkingCarPaySearchResultActivity extends BaseFragmentActivity implements OrderNumCallBack {

    /**
     * Views are bound by ButterKnife from the car_pay_search_result layout, and clicks on back and
     * pay_now are routed to limitClick.
     */
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.collect_fees)
    TextView mCollectFees;
    @BindView(R.id.ll_pay_top)
    RelativeLayout mLlPayTop;
    @BindView(R.id.car_num)
    TextView mCarNum;
    @BindView(R.id.parking_lot)
    TextView mParkingLot;
    @BindView(R.id.parking_info)
    TextView mParkingInfo;
    @BindView(R.id.tv_einlass)
    TextView mTvEinlass;
    @BindView(R.id.ordering_time)
    TextView mOrderingTime;
    @BindView(R.id.ll_ordering_time)
    LinearLayout mLlOrderingTime;
    @BindView(R.id.parking_length)
    TextView mParkingLength;
    @BindView(R.id.tv_order_num)
    TextView mOrderNum;
    @BindView(R.id.tv_should_pay)
    TextView mShouldPay;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;

    @BindView(R.id.ll_should_pay)
    LinearLayout mLlShouldPay;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;

    @BindView(R.id.pay_now)
    TextView mPayNow;

    /**
     * Taken from the "reliefAdd" intent extra. When it is null, the views keep their layout
     * defaults and tapping pay_now does nothing, because postPay and parkCarShareFreeNotify both
     * check for null first.
     */
    private ReliefAdd mReliefAdd;

    //是否是免费出场
    private boolean freeOut = false;

    /**
     * Set first in postPay from the displayed order number. getOrderNum can overwrite it later,
     * and the result screens read it as their orderId or orderNo extra.
     */
    private String mOrderId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.car_pay_search_result);
    }

    @Override
    protected void initData() {
        mTitle.setText("缴费");
        // If the extra is missing or is not a ReliefAdd, this yields null or throws
        // ClassCastException.
        mReliefAdd = (ReliefAdd) getIntent().getSerializableExtra("reliefAdd");
        // Must run after mReliefAdd is read, since it is the only input initStateView uses.
        initStateView();
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered keeps onDestroy from failing if initData never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 依不同状态显示不同内容
     */
    @SuppressLint("SetTextI18n")
    private void initStateView() {
        if (mReliefAdd != null) {
            mCarNum.setText(StringUtils.getShowCarName(mReliefAdd.getCarNo()));
            mParkingLot.setText(mReliefAdd.getParkName());

            // Fees are unboxed to long and formatted by holdDecimalByParking. The parking length
            // is formatted by formatParkTime from the serviceFeeTime value.
            mTvTotal.setText(StringUtils.holdDecimalByParking(mReliefAdd.getTotalFee().longValue()));
            String seconds = DateUtil.formatParkTime(mReliefAdd.getServiceFeeTime().longValue());
            mParkingLength.setText(seconds);

            mTvEinlass.setText(mReliefAdd.getServicesTime());
            mOrderNum.setText(mReliefAdd.getOutTradeNo());
            mShouldPay.setText(StringUtils.holdDecimalByParking(mReliefAdd.getServiceFee().longValue()) + "元");
            // A positive deduction is shown with a leading minus and "元". Zero or a negative value
            // shows "0元".
            if (mReliefAdd.getDeductFee() > 0L) {
                mTvCoupon.setText("-" + StringUtils.holdDecimalByParking(mReliefAdd.getDeductFee().longValue()) + "元");
            } else {
                mTvCoupon.setText("0元");
            }

            // Only errorCode 0 changes the header, hides the ordering-time row and can set
            // freeOut. Any other code leaves the layout defaults and freeOut false, so pay_now
            // goes to postPay.
            switch (mReliefAdd.getErrorCode()) {
                case 0:
                    //正常状态
                    mLlOrderingTime.setVisibility(View.GONE);
                    mCollectFees.setText("收取费用");
                    mLlPayTop.setBackgroundResource(com.solnevex.parking.R.drawable.info_blue_top_shape);
                    // For chargeType 0 or 1, the exit is free only when totalFee is at most 0; for
                    // example, a totalFee of 0 sets freeOut. chargeType 2 is always free and hides
                    // the should-pay and coupon rows. Any other chargeType leaves freeOut false.
                    switch (mReliefAdd.getChargeType()) {
                        case 0:
                        case 1:
                            if (mReliefAdd.getTotalFee() <= 0L) {
                                freeOut = true;
                                mPayNow.setText("点击免费出场");
                            } else {
                                mPayNow.setText("立即支付");
                            }
                            break;
                        case 2:
                            freeOut = true;
                            mPayNow.setText("点击免费出场");
                            mLlShouldPay.setVisibility(View.GONE);
                            mLlCoupon.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.pay_now})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.pay_now) {
            // freeOut is set only by initStateView. It chooses between the free-release request
            // and the payment dialog.
            if (freeOut) {
                parkCarShareFreeNotify();
            } else {
                postPay();
            }
        }
    }

    /**
     * The dialog gets the displayed order number and total text, the "pay_parking" module, and the
     * payment endpoint with area, car and park identifiers. Once an order number comes back, this
     * activity receives it through getOrderNum because it registers as the callback.
     */
    public void postPay() {
        if (mReliefAdd != null) {
            mOrderId = mOrderNum.getText().toString();
            PayDialogFragment payFrm = PayDialogFragment.getInstance(
                    getSupportFragmentManager());
            payFrm.setValue(mOrderId, mTvTotal.getText().toString());
            //付款
            payFrm.setModule("pay_parking", 0);

            Map<String, Object> params = new HashMap<>();
            payFrm.setPayUrl("/solnevex-ultralight/api/parkCarOrder/payParkCarOrder");
            params.put("areaId", mReliefAdd.getAreaId());
            params.put("authId", "authId");
            params.put("carNo", mReliefAdd.getCarNo());
            params.put("parkId", mReliefAdd.getParkId());

            payFrm.setParams(params);
            payFrm.showForm();
            payFrm.setOrderCallBack(this);
        }
    }

    /**
     * 停车免费放行
     */
    private void parkCarShareFreeNotify() {
        if (mReliefAdd != null) {
            // The park id here comes from SharedUtils, not from mReliefAdd as in postPay.
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarShare/parkCarShareFreeNotify");
            String parkId = SharedUtils.getParkId(this);
            Map<String, Object> params = new HashMap<>();
            params.put("carNo", mReliefAdd.getCarNo());
            params.put("parkId", parkId);

            // Only onSuccess is overridden. On success the user gets a toast and the screen
            // closes.
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已缴清费用，请及时出场");
                    finish();
                }
            });
        }
    }

    /**
     * Maps the event to a message code. A hander of 8080 wins over payType. A payType of -10, -11
     * or -12 counts only when code is 986364. Any other event leaves what at 0, which
     * handleMessage ignores. The event always travels in obj.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean paybean) {
        Message message = new Message();
        int hander = paybean.getHander();
        int type = paybean.getPayType();
        int code = paybean.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        message.obj = paybean;
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cases -10, -11 and -12 each open a payment result activity with module
                // "pay_parking", the current mOrderId and 986364 under the PayEvtBean simple name.
                // This screen stays open in those cases.
                case -10: {
                    Intent intentWeChat = new Intent(mActivity, SolneVexWeChatPayResultActivity.class);
                    intentWeChat.putExtra("module", "pay_parking");
                    intentWeChat.putExtra("orderId", mOrderId);
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                }
                case -11: {
                    Intent intentAli = new Intent(mActivity, SolneVexAliPayResultActivity.class);
                    intentAli.putExtra("module", "pay_parking");
                    intentAli.putExtra("orderId", mOrderId);
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                }
                case -12: {
                    Intent intentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_parking");
                    intentUnion.putExtra("orderId", mOrderId);
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                }
                // A value of "-3" opens the order detail for mOrderId, and "-4" opens the parking
                // lot home; both then finish this screen. Other values, or a code other than
                // 986364, do nothing.
                case 8080: {
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364 && "-3".equals(value)) {
                            Intent intentOrder = new Intent(mActivity, ParkingOrderDetailActivity.class);
                            intentOrder.putExtra("orderNo", mOrderId);
                            startActivity(intentOrder);
                            finish();
                        } else if (code == 986364 && "-4".equals(value)) {
                            Intent intentOrder = new Intent(mActivity, ParkingLotHomeActivity.class);
                            startActivity(intentOrder);
                            finish();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getOrderNum(String orderNum) {
        // Replaces the order number taken from the screen, so later result screens get the number
        // the dialog reported.
        mOrderId = orderNum;
    }
}
