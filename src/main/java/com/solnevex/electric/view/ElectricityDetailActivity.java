/*
 * Shows one electricity meter's details: initData reads the meter id from the launch intent and
 * requests the detail record, and mHandler parses the JSON reply into mElectDetailBean and calls
 * initElectView to fill the screen. initElectView animates the ring and the counter, then writes
 * each reading, price and total into its text view. limitClick handles three taps: back closes the
 * screen, recharge opens RechargeElectricityActivity with company data taken from this screen's
 * own intent, and the read-time area opens an explanation dialog.
 */
package com.solnevex.electric.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.electric.bean.ElectDetailBean;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimTextView;
import com.solnevex.library.widget.MagicProgressCircle;

import java.math.BigDecimal;

@Route(path = "/elect_detail/home")
public class ElectricityDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.release_tips)
    MagicProgressCircle mElectMpc;
    @BindView(R.id.gridView)
    AnimTextView mElectTv;
    @BindView(R.id.template_icon)
    TextView mMonthPower;
    @BindView(R.id.template_edit_tv)
    TextView mMonthElectricity;
    @BindView(R.id.template_name)
    TextView mAmmeterPosition;
    @BindView(R.id.template_preview)
    TextView mAmmeterType;
    @BindView(R.id.down_load_img)
    TextView time;
    @BindView(R.id.tv_used)
    TextView mAmmeterMagnification;
    @BindView(R.id.template_draft_txt)
    TextView mUnitPrice;
    @BindView(R.id.drafts_gridView)
    TextView LastMonthReadings;
    @BindView(R.id.drafts_gridView_txt)
    TextView mCurrentReading;
    @BindView(R.id.template_action_txt)
    TextView mAverageElectricity;
    @BindView(R.id.activity_gridView)
    TextView mTotalElectricity;
    @BindView(R.id.activity_gridView_txt)
    TextView mTotalPrice;
    @BindView(R.id.iv_code)
    LinearLayout showTime;
    /**
     * Read from the "meter_id" extra in initData and sent as the only query parameter, so it must
     * be set before the request is made.
     */
    private String mMeterId;
    /**
     * Assigned only when the detail response arrives in mHandler, so it is null until then.
     */
    private ElectDetailBean mElectDetailBean;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.electricity_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("电表详情");
        // Must come before getPmsAmmeterDetails, because that method copies mMeterId into the
        // request parameters at call time.
        mMeterId = getIntent().getStringExtra("meter_id");
        getPmsAmmeterDetails();
    }

    private void initElectView() {
        // If the reply parsed to null, nothing is updated and the layout keeps its default text.
        if (mElectDetailBean != null) {
            // Rounds half-up to a whole number for the integer counter animation, for example 12.5
            // becomes 13 and 12.49 becomes 12.
            int totalPower = mElectDetailBean.getTotal_power().setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            AnimatorSet set = new AnimatorSet();
            // Animates the "progress" property from 0 up to the rounded total over one second,
            // speeding up toward the end, while the ring fills from empty to full.
            set.playTogether(ObjectAnimator.ofFloat(mElectMpc, "percent", 0, 1)
                    , ObjectAnimator.ofInt(mElectTv, "progress", 0, totalPower));
            set.setDuration(1000);
            set.setInterpolator(new AccelerateInterpolator());
            set.start();
            // Concatenating with "" uses BigDecimal.toString after rounding to two places, for
            // example 3.456 shows as "3.46" and 3 shows as "3.00".
            mMonthPower.setText("" + mElectDetailBean.getPower_consumption_this_month().setScale(2, BigDecimal.ROUND_HALF_UP));
            mMonthElectricity.setText("" + mElectDetailBean.getElectricity_bills_this_month().setScale(2, BigDecimal.ROUND_HALF_UP));
            mAmmeterPosition.setText(mElectDetailBean.getAmmeter_position());
            mAmmeterMagnification.setText(mElectDetailBean.getAbeilv());
            // The price is shown exactly as the bean returns it, with no rounding, unlike the
            // other numeric fields here.
            mUnitPrice.setText("" + mElectDetailBean.getPrice());
            LastMonthReadings.setText("" + mElectDetailBean.getLast_month_readings().setScale(2, BigDecimal.ROUND_HALF_UP));
            mCurrentReading.setText("" + mElectDetailBean.getReal_time_reading().setScale(2, BigDecimal.ROUND_HALF_UP));
            mAverageElectricity.setText(mElectDetailBean.getMonthly_average_electricity_bill().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            // The same total power is shown here to two decimals, while the animated counter above
            // shows it as a whole number.
            mTotalElectricity.setText(mElectDetailBean.getTotal_power().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            mTotalPrice.setText(mElectDetailBean.getTotal_electricity().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            // String concatenation turns a null read time into the text "null" after the label.
            time.setText("读表时间 " + mElectDetailBean.getRead_time());
        }
    }

    @OnClick({R.id.show_time, R.id.back, R.id.recharge_electricity})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.electric.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.electric.R.id.recharge_electricity) {

            // Passes company id, company name and ownertype on from this screen's own launch
            // intent. ownertype defaults to 0 when that extra is missing, and it is renamed to
            // "recharge_type" for the next screen.
            String companyId = getIntent().getStringExtra("company_id");
            int ownertype = getIntent().getIntExtra("ownertype", 0);
            Intent intent = new Intent(this, RechargeElectricityActivity.class);

            intent.putExtra("recharge_type", ownertype);
            intent.putExtra("company_id", companyId);
            intent.putExtra("company_name", getIntent().getStringExtra("company_name"));
            startActivity(intent);
        } else if (view.getId() == com.solnevex.electric.R.id.show_time) {
            // The tip dialog's confirm button only dismisses it. The listener can use zlDialog
            // because the local variable is effectively final.
            ZLBaseDialog zlDialog = new ZLBaseDialog(mActivity).builderTipDialog();
            zlDialog.setTitle("读表说明");
            zlDialog.setContentText("与智能电表设备提供商的数据通讯有可能出现延迟，会导致读表时间未能及时刷新，敬请谅解~");
            zlDialog.setConfirm(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zlDialog.dismiss();
                }
            });
            zlDialog.show();
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds it, which is the main
     * thread during activity construction, so handleMessage can touch views. Message codes other
     * than GETPMS_AMMETER_DETAILS are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPMS_AMMETER_DETAILS:
                    // msg.obj is expected to carry the raw JSON text of the response.
                    String json = (String) msg.obj;
                    mElectDetailBean = JSONObject.parseObject(json, ElectDetailBean.class);
                    initElectView();
                    break;
            }
        }
    };

    private void getPmsAmmeterDetails() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter/Getpms_ammeter_Details");
        HttpParams params = new HttpParams();
        params.put("meter_id", mMeterId);
        // The what code passed here must equal the case in mHandler, or the response is dropped.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETPMS_AMMETER_DETAILS, true);
    }

}
