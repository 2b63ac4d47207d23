/*
 * Shows one meter's details, reached through the route /water_detail/home or an intent carrying
 * comAddress. initData sends a GET with comAddress and the stored park id. The reply arrives in
 * mHandler as JSON text, is parsed into mWaterDetailBean, and initElectView writes its figures to
 * the text views, each rounded to two decimals half-up. animWaterNum colours and counts down the
 * remaining amount and sets the wave level to the remaining share of total water. The recharge
 * view opens RechargeWaterActivity, passing the meter address and values copied from this
 * activity's own intent.
 */
package com.solnevex.water.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.water.bean.WaterDetailBean;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.water.widget.WaveHelper;
import com.solnevex.water.widget.WaveView;

import java.math.BigDecimal;

@Route(path = "/water_detail/home")
public class WaterDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.sen_topic)
    TextView mTotalElectricity;
    @BindView(R.id.topic_pics)
    TextView LastMonthReadings;
    @BindView(R.id.topic_type_rv)
    TextView mTotalPrice;
    @BindView(R.id.order_to_pay)
    TextView mAmmeterPosition;
    @BindView(R.id.org_img)
    TextView mAmmeterType;
    @BindView(R.id.ll_order_grop)
    TextView mMonthPower;
    @BindView(R.id.order_cancel)
    TextView mMonthElectricity;
    @BindView(R.id.select_topic)
    TextView mUnitPrice;
    @BindView(R.id.swipe_target_type)
    TextView mAverageElectricity;
    @BindView(R.id.participants_txt)
    TextView mCurrentReading;
    @BindView(R.id.order_type)
    WaveView mWaveView;
    @BindView(R.id.order_create_time)
    AnimTextView mWaterTv;

    private WaveHelper mWaveHelper;

    /**
     * Null until the detail reply is parsed; both display methods check it first.
     */
    private WaterDetailBean mWaterDetailBean;
    private String mComAddress;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 350 is the request code given in getPmsNorthMeterDetails, and the payload is the
                // raw JSON string of the reply.
                case 350:
                    String resultStr = (String) msg.obj;
                    mWaterDetailBean = JSONObject.parseObject(resultStr, WaterDetailBean.class);
                    initElectView();
                    break;

            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.water.R.layout.water_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("水表详情");
        mComAddress = getIntent().getStringExtra("comAddress");
        getPmsNorthMeterDetails();
        // Created after the request has been sent; animWaterNum checks it for null before use.
        mWaveHelper = new WaveHelper(mWaveView);
        mWaveView.setShapeType(WaveView.ShapeType.SQUARE);

    }

    private void initElectView() {

        if (mWaterDetailBean != null) {
            animWaterNum();
            // Each figure goes through setScale(2, ROUND_HALF_UP) before it is shown, so 23.445
            // appears as 23.45.
            mMonthPower.setText(String.valueOf(mWaterDetailBean.getCurrent_month_usage().setScale(2, BigDecimal.ROUND_HALF_UP)));
            mMonthElectricity.setText(String.valueOf(mWaterDetailBean.getCurrent_month_amount().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            mAmmeterPosition.setText(mWaterDetailBean.getMeter_address());
            mAmmeterType.setText(mWaterDetailBean.getMeter_type());
            mUnitPrice.setText(String.valueOf(mWaterDetailBean.getMeter_price().setScale(2, BigDecimal.ROUND_HALF_UP)));
            LastMonthReadings.setText(String.valueOf(mWaterDetailBean.getLast_month_value().setScale(2, BigDecimal.ROUND_HALF_UP)));
            mCurrentReading.setText(String.valueOf(mWaterDetailBean.getActual_value().setScale(2, BigDecimal.ROUND_HALF_UP)));
            mAverageElectricity.setText(String.valueOf(mWaterDetailBean.getAmount_avg().setScale(2, BigDecimal.ROUND_HALF_UP)));
            mTotalElectricity.setText(String.valueOf(mWaterDetailBean.getTotal_usage().setScale(2, BigDecimal.ROUND_HALF_UP)));
            mTotalPrice.setText(String.valueOf(mWaterDetailBean.getTotal_amount().setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
    }

    private void animWaterNum() {
        if (mWaterDetailBean != null) {
            // Total water is remaining plus used, truncated to an int by intValue; for example,
            // remain 20.50 and usage 79.50 give 100.
            int allWater = mWaterDetailBean.getTotal_remain().add(mWaterDetailBean.getTotal_usage()).intValue();
            float rate = 0f;
            // Guards against division by zero: with no total the rate stays 0 and the low colour
            // is chosen.
            if (allWater > 0) {
                rate = mWaterDetailBean.getTotal_remain().floatValue() / allWater;
            }
            // The low threshold is 20% remaining. 20.50/100 gives 0.205, which is above it, so the
            // normal colour is used; 15/100 gives 0.15 and turns the number dark orange.
            if (rate <= 0.2F) {
                mWaterTv.setTextColor(ContextCompat.getColor(this, com.solnevex.water.R.color.dark_orange));
            } else {
                mWaterTv.setTextColor(ContextCompat.getColor(this, com.solnevex.water.R.color.elect_line));
            }

            // The remaining amount is rounded half-up to a whole number, so 20.50 becomes 21. The
            // animation then runs progress from the total down to this value over one second,
            // speeding up as it goes.
            int waterNum = mWaterDetailBean.getTotal_remain().setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            ObjectAnimator ivScaleX = ObjectAnimator.ofInt(mWaterTv, "progress", allWater, waterNum);
            animatorSet.playTogether(ivScaleX);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
            if (mWaveHelper != null) {
                // A negative rate, which occurs when remain is below zero but the total is
                // positive, is clamped to 0 before it sets the wave level.
                mWaveHelper.setLevel(1200, 1, rate < 0 ? 0 : rate);
            }
        }
    }

    @OnClick({com.solnevex.water.R.id.back, com.solnevex.water.R.id.recharge_electricity})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.water.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.water.R.id.recharge_electricity) {
            // company_id and ownertype are relayed from the intent that opened this screen;
            // ownertype defaults to 0.
            String companyId = getIntent().getStringExtra("company_id");
            int Ownertype = getIntent().getIntExtra("ownertype", 0);
            Intent intent = new Intent(WaterDetailActivity.this, RechargeWaterActivity.class);
            // The meter address goes out under the meter_id key.
            intent.putExtra("meter_id", mComAddress);
            intent.putExtra("ownertype", Ownertype);
            intent.putExtra("company_id", companyId);

            startActivity(intent);
        }
    }

    private void getPmsNorthMeterDetails() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_northmeter/GetMeterDetail");
        HttpParams params = new HttpParams();
        params.put("comAddress", mComAddress);
        // The park id comes from shared preferences, not from the intent.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The reply is routed to mHandler with code 350, where it is parsed and displayed.
        NetHelper.reqGet(this, url, params, mHandler, 350, true);
    }


    private WaterDetailBean setTestData() {
        WaterDetailBean waterDetailBean = new WaterDetailBean();
        waterDetailBean.setCurrent_month_amount(new BigDecimal(193.44));
        waterDetailBean.setCurrent_month_usage(new BigDecimal(23.44));
        waterDetailBean.setMeter_address("电表位置");
        waterDetailBean.setLast_month_value(new BigDecimal(1000.44));
        waterDetailBean.setActual_value(new BigDecimal(493.44));

        waterDetailBean.setAmount_avg(new BigDecimal(593.44));
        waterDetailBean.setTotal_usage(new BigDecimal(79.50));
        waterDetailBean.setTotal_amount(new BigDecimal(1000.44));
        waterDetailBean.setTotal_remain(new BigDecimal(20.50));
        waterDetailBean.setMeter_type("电表型号");
        waterDetailBean.setMeter_price(new BigDecimal(1.3));
        return waterDetailBean;
    }
}
