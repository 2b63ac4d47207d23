/*
 * Shows the details of one parking order, passed in as the Serializable "detail" extra. If the
 * extra is missing or of another type, the text views keep their layout contents. Times are
 * reformatted from the YMD_HMS pattern to YMD_HM, and fee amounts go through holdDecimalByParking
 * with a "¥" prefix.
 */
package com.solnevex.parking.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.parking.bean.ParkCarOrderResp;

import java.io.Serializable;

/**
 * Describe:停车记录详情
 */
public class ParkingRecordDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_position)
    TextView mTvName;
    @BindView(R.id.shop_mgmt_class_update_img)
    TextView mTvParkName;
    @BindView(R.id.template_icon)
    TextView mTvType;
    @BindView(R.id.audit_record_rv)
    TextView mTvInTime;
    @BindView(R.id.company_service_include)
    TextView mTvOutTime;
    @BindView(R.id.template_name)
    TextView mTvTime;
    @BindView(com.solnevex.parking.R.id.comment_content)
    TextView mTvPrice;
    @BindView(R.id.scrollview)
    TextView mTvDuePrice;
    @BindView(R.id.address)
    TextView mTvDiscountPrice;
    @BindView(R.id.item_next)
    TextView mTvUnknownPrice;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_record_detail);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setText(getResources().getString(com.solnevex.parking.R.string.parking_my_record_detail));

        Serializable serializable = getIntent().getSerializableExtra("detail");
        // An instanceof check is already false for null, so this test rejects both a missing extra
        // and an object of another type.
        if (serializable != null && serializable instanceof ParkCarOrderResp) {
            ParkCarOrderResp carRecordBean = (ParkCarOrderResp) serializable;
            initRecord(carRecordBean);
        }
    }

    private void initRecord(ParkCarOrderResp recordBean) {
        if (recordBean != null) {
            mTvName.setText(StringUtils.getShowCarName(recordBean.getCarNo()));
            mTvParkName.setText(recordBean.getParkName());
            // The type line is always the fixed standard-parking label.
            mTvType.setText("标准停车");

            // Entry and exit times are parsed as year-month-day hour-minute-second and shown
            // without seconds.
            mTvInTime.setText(DateUtil.formatString(recordBean.getServicesTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            mTvOutTime.setText(DateUtil.formatString(recordBean.getPayTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            // The numeric getters are unboxed with longValue(), so service time, total fee,
            // service fee and deduct fee must be non-null here. Only the other fee is checked for
            // null.
            mTvTime.setText(DateUtil.formatParkTime(recordBean.getServiceFeeTime().longValue()));
            mTvPrice.setText("¥" + StringUtils.holdDecimalByParking(recordBean.getTotalFee().longValue()));
            mTvDuePrice.setText("¥" + StringUtils.holdDecimalByParking(recordBean.getServiceFee().longValue()));
            // When getDiscountFee is the string "0", the deduction line shows "¥0". Otherwise it
            // shows getDeductFee with a "-¥" prefix.
            if ("0".equals(recordBean.getDiscountFee())) {
                mTvDiscountPrice.setText("¥0");//抵扣金额
            } else {
                mTvDiscountPrice.setText("-¥" + StringUtils.holdDecimalByParking(recordBean.getDeductFee().longValue()));//抵扣金额
            }
            // A null or zero other fee shows "¥0". Any other value is shown with a "-¥" prefix.
            if (recordBean.getOtherFee() == null || recordBean.getOtherFee().longValue() == 0) {
                mTvUnknownPrice.setText("¥0");//其他费用
            } else {
                mTvUnknownPrice.setText("-¥" + StringUtils.holdDecimalByParking(recordBean.getOtherFee().longValue()));//其他费用
            }
        }

    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back button is handled, and it closes the detail screen.
        switch (view.getId()) {
            case com.solnevex.parking.R.id.back:
                finish();
                break;
        }
    }
}
