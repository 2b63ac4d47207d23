/*
 * Shows one month card's details and lets the user pick a quantity, create an order and pay for
 * it. initData reads the card id and order status from the intent; getMonthCardModel then loads
 * the card, fills the views and chains to getModelSet, which loads the price and resets the count.
 * The confirm button runs createMonthCardOrder, whose returned order number goes to postPay to
 * open the payment dialog. Payment outcomes arrive as PayEvtBean events in onMoonEvent, which maps
 * them to message codes for handler. The handler then opens a pay-result screen, or on a final
 * status the order detail or card home screen. mPrice, count, min_count and mOrderId are shared
 * between these steps.
 */
package com.solnevex.parking.view.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliPayResultActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayResultActivity;
import com.solnevex.parking.bean.MonthCarOrder;
import com.solnevex.parking.bean.ParkMonthCardSetResp;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.solnevex.parking.view.ParkingMonthCardOrderDetailActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkCardRenewActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.gridView)
    TextView mTvCarNum;
    @BindView(com.solnevex.parking.R.id.comment_content)
    TextView mTvPrice;
    @BindView(R.id.tv_position)
    TextView mTvName;
    @BindView(R.id.template_edit_tv)
    TextView mTvTel;
    @BindView(R.id.applicants_num)
    TextView mTvTotal;
    @BindView(R.id.rl_activity_address)
    TextView mTvCompany;
    @BindView(R.id.template_name)
    TextView mTvTime;
    @BindView(R.id.account_real_name_more)
    TextView mTvParkingName;
    @BindView(com.solnevex.parking.R.id.select_emoji)
    TextView mTvCount;
    @BindView(R.id.party_manage_rv)
    LinearLayout mLlTime;
    @BindView(R.id.submit_order)
    ImageView mIvReduce;

    private int mMonthCardType;
    private String mOrderStatus;
    private ParkingCardRecord mParkingCardRecord;

    private BigDecimal mPrice;
    /**
     * Starting at 100, a reduce click does nothing before getModelSet runs, since count 1 is not
     * greater than 100. getModelSet then sets it to 1.
     */
    private int min_count = 100;
    /**
     * The quantity shown in mTvCount, multiplied by mPrice for the total and sent as
     * carMonthcardNum.
     */
    private int count = 1;
    /**
     * Set to the card record id in initParkingCard and replaced by the order number in postPay. It
     * is passed to the result screens and to the order detail.
     */
    private String mOrderId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            switch (msg.what) {
                // Codes -10, -11 and -12 are copied from the pay type by onMoonEvent. Each opens
                // its own result activity with the same module, order id and code extras.
                case -10:
                    intent = new Intent(mActivity, SolneVexWeChatPayResultActivity.class);
                    intent.putExtra("module", "PAY_MONTHCARD");
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case -11:
                    intent = new Intent(mActivity, SolneVexAliPayResultActivity.class);
                    intent.putExtra("module", "PAY_MONTHCARD");
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case -12:
                    intent = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    intent.putExtra("module", "PAY_MONTHCARD");
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                // Acts only when the code is 986364. Status "-3" opens the order detail, returns
                // RESULT_OK and closes; "-4" opens the card home screen and closes; any other
                // status is ignored.
                case 8080://支付结果
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int module = payEvtBean.getCode();
                        String transStatus = payEvtBean.getValue();
                        if (module == 986364 && "-3".equals(transStatus)) {
                            intent = new Intent(mActivity, ParkingMonthCardOrderDetailActivity.class);
                            intent.putExtra("orderNo", mOrderId);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        } else if (module == 986364 && "-4".equals(transStatus)) {
                            intent = new Intent(mActivity, ParkingMonthCardHomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_card_renew);
    }

    @Override
    protected void initData() {
        // The check avoids registering twice, and onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Defaults to -1 when the extra is missing, and is still sent as the key.
        Long monthcardId = getIntent().getLongExtra("monthcard_id", -1);
        mMonthCardType = getIntent().getIntExtra("month_card_type", 0);
        mOrderStatus = getIntent().getStringExtra("order_status");
        // Status "0" uses the payment title and hides the records link and the expiry row. Any
        // other value, null included, uses the renewal title and shows both.
        if ("0".equals(mOrderStatus)) {
            mMore.setVisibility(View.GONE);
            mTitle.setText("月卡缴费");
            mLlTime.setVisibility(View.GONE);
        } else {
            mMore.setVisibility(View.VISIBLE);
            mTitle.setText("月卡续费");
            mMore.setText(getResources().getString(com.solnevex.parking.R.string.parking_card_renew_record));
            mLlTime.setVisibility(View.VISIBLE);
        }
        getMonthCardModel(monthcardId);
        // Stays hidden until getModelSet succeeds.
        findViewById(com.solnevex.parking.R.id.all_title).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initParkingCard() {
        if (mParkingCardRecord != null) {
            mOrderId = String.valueOf(mParkingCardRecord.getId());
            mTvCarNum.setText(StringUtils.getShowCarName(mParkingCardRecord.getCarNum()));
            mTvParkingName.setText(mParkingCardRecord.getAreaName());
            mTvName.setText(mParkingCardRecord.getCarName());
            mTvTel.setText(mParkingCardRecord.getCarTel());
            mTvCompany.setText(mParkingCardRecord.getCompanyName());
            mTvTime.setText(DateUtil.format(mParkingCardRecord.getCardCodeExpireTime(), DateUtil.PATTERN_YMD));
        }
    }


    @Override
    @OnClick({R.id.back, R.id.more, R.id.iv_add, R.id.iv_reduce, R.id.tv_confirm})
    public void limitClick(View v) {
        int i = v.getId();
        Intent intent;
        if (i == com.solnevex.parking.R.id.back) {
            finish();
        } else if (i == com.solnevex.parking.R.id.more) {//续费详情
            // Does nothing until the card record has loaded.
            if (mParkingCardRecord != null) {
                String carNum = mParkingCardRecord.getCarNum();
                intent = new Intent(this, ParkCardRecordDetailActivity.class);
                intent.putExtra("car_num", carNum);
                intent.putExtra("month_card_type", mMonthCardType);
                startActivity(intent);
            }
        } else if (i == com.solnevex.parking.R.id.iv_add) {//增加
            resetNumber(0);
        } else if (i == com.solnevex.parking.R.id.iv_reduce) {//减少数量
            resetNumber(1);
        } else if (i == com.solnevex.parking.R.id.tv_confirm) {//创建订单
            createMonthCardOrder();
        }
    }

    /**
     * Called only from getMonthCardModel's success handler, after mParkingCardRecord has been
     * assigned.
     */
    private void getModelSet() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("eq_parkId", parkId);
        params.put("eq_areaId", mParkingCardRecord.getAreaId());
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                findViewById(com.solnevex.parking.R.id.all_title).setVisibility(View.VISIBLE);
                List<ParkMonthCardSetResp> respResult = ZLJson.list(result.getRepData(), ParkMonthCardSetResp.class);
                // Only the first setting is used. An empty list leaves mPrice null, so no total is
                // shown and reduce stays blocked by min_count 100.
                if (respResult.size() > 0) {
                    ParkMonthCardSetResp parkMonthCardSetResp = respResult.get(0);
                    mPrice = parkMonthCardSetResp.getMonthcardPrice();
                    // Resetting both to 1 lets the quantity grow from 1 but never drop below it.
                    min_count = count = 1;
                    if (mPrice != null) {
                        mTvPrice.setText(String.valueOf(mPrice));
                        // For example, a price of 120 with count 1 gives 120 before hold2Decimal
                        // formats it.
                        mTvTotal.setText(StringUtils.hold2Decimal(mPrice.multiply(new BigDecimal(count))));
                    }
                    mTvCount.setText(String.valueOf(count));
                }
            }
        }, false);
    }

    private void getMonthCardModel(Long monthcardId) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/getParkMonthCardModel");
        Map<String, Object> params = new HashMap<>();
        params.put("key", monthcardId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // The record must be assigned before getModelSet, which reads its area id.
                mParkingCardRecord = ZLJson.bean(res.getRepData(), ParkingCardRecord.class);
                initParkingCard();
                getModelSet();
            }
        }, true);
    }

    private void createMonthCardOrder() {
        if (mParkingCardRecord != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardOrder/createParkMonthCardOrder");
            Map<String, Object> params = new HashMap<>();
            String parkId = SharedUtils.getParkId(this);
            params.put("parkId", parkId);
            params.put("areaId", mParkingCardRecord.getAreaId());
            params.put("carMonthcardId", mParkingCardRecord.getId());
            // The quantity is read from the displayed text, which resetNumber and getModelSet keep
            // equal to count.
            params.put("carMonthcardNum", mTvCount.getText().toString());
            params.put("orderStatus", mOrderStatus);
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    MonthCarOrder monthCarOrder = JSONObject.parseObject(result.getRepData(), MonthCarOrder.class);
                    if (monthCarOrder != null) {
                        postPay(monthCarOrder.getCarMonthcardOrder());
                    }
                }
            }, true);
        }
    }

    /**
     * Type 0 increments without an upper limit, and type 1 decrements only while count exceeds
     * min_count. For example, with min 1 and count 2, reduce gives 1 and switches to the disabled
     * icon. Either way the total is then recomputed when a price is known.
     */
    public void resetNumber(int type) {
        //0 ++  1 --
        switch (type) {
            case 0:
                count++;
                mIvReduce.setImageResource(com.solnevex.parking.R.drawable.reduce_select);
                mTvCount.setText(String.valueOf(count));
                break;
            case 1:
                if (count > min_count) {
                    count--;
                    if (count == min_count) {
                        mIvReduce.setImageResource(com.solnevex.parking.R.mipmap.order_support_reduce_not);
                    }
                    mTvCount.setText(String.valueOf(count));
                }
                break;
        }
        if (mPrice != null) {
            mTvTotal.setText(StringUtils.hold2Decimal(mPrice.multiply(new BigDecimal(count))));
        }
    }

    /**
     * 支付
     *
     * @param orderID
     */
    public void postPay(String orderID) {
        mOrderId = orderID;
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        // The dialog receives the total as currently displayed in mTvTotal.
        payFrm.setValue(mOrderId, mTvTotal.getText().toString());
        payFrm.setModule("pay_parking_card", 0);
        Map<String, Object> params = new HashMap<>();
        payFrm.setPayUrl("/solnevex-ultralight/api/parkMonthCardOrder/payParkMonthOrder");
        params.put("carMonthcardOrder", mOrderId);
        payFrm.setParams(params);
        payFrm.showForm();
    }


    /**
     * 支付回调
     *
     * @param payEvtBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean payEvtBean) {
        // what stays 0 when no branch matches, and handler has no case 0, so such events are
        // ignored. A handler value of 8080 is checked first, regardless of pay type or code.
        Message message = new Message();
        int hander = payEvtBean.getHander();
        int type = payEvtBean.getPayType();
        int code = payEvtBean.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        message.obj = payEvtBean;
        handler.sendMessage(message);
    }

}
