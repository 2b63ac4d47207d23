/*
 * Shows the details of one property room passed in the intent under "myProperty": title, room
 * code, relation, property type, use state, entry date, lease period, areas, unit type and
 * decoration. initData checks that the extra is a MyProperty before handing it to
 * initPropertyView, which fills each TextView. When the extra is missing or of another type, the
 * views keep their layout text.
 */
package com.solnevex.property.view.house;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyProperty;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.property.R;

import java.io.Serializable;

public class HouseDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.cert_no)
    TextView mCertNo;

    @BindView(R.id.cert_type)
    TextView mCertType;

    @BindView(R.id.property_type)
    TextView mPropertyType;

    @BindView(R.id.use_state)
    TextView mUseState;

    @BindView(R.id.admission_time)
    TextView mAdmissionTime;

    @BindView(R.id.lease_time)
    TextView mLeaseTime;

    @BindView(R.id.build_area)
    TextView mBuildArea;

    @BindView(R.id.usable_area)
    TextView mUsableArea;

    @BindView(R.id.apartment)
    TextView mApartment;

    @BindView(R.id.renovation)
    TextView mRenovation;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_house_detail);
    }

    @Override
    protected void initData() {
        Serializable myPropertySerial = getIntent().getSerializableExtra("myProperty");
        // An extra of any other type is ignored instead of being cast.
        if (myPropertySerial != null && myPropertySerial instanceof MyProperty) {
            MyProperty myProperty = (MyProperty) myPropertySerial;
            initPropertyView(myProperty);
        }

    }

    private void initPropertyView(MyProperty myProperty) {
        if (myProperty != null) {
            title.setText(myProperty.getRoom_All_name());
            mCertNo.setText(myProperty.getRoom_code());
            int ralatedType = myProperty.getRalated_type();
            // Relation type 1 shows the owner text, and every other value, including 0, shows the
            // tenant text.
            if (ralatedType == 1) {
                mCertType.setText("业主");
            } else {
                mCertType.setText("租户");
            }
            mPropertyType.setText(myProperty.getProperty_type_name());
            int isRented = myProperty.getIs_rented();
            // Rental flag 0 shows self-use and 1 shows rented, while any other value shows idle.
            if (isRented == 0) {
                mUseState.setText("自用");
            } else if(isRented == 1) {
                mUseState.setText("已租");
            } else {
                mUseState.setText("空闲");
            }
            // Reformats the entry date from the date-time pattern to the date-only pattern.
            String admissionTime = DateUtil.formatString(myProperty.getRoom_join_date(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
            mAdmissionTime.setText(admissionTime);
            // The lease row is filled when either end is present, and each end goes through
            // formatString separately before the two are joined with the "至" separator. When both
            // ends are empty the view keeps its layout text.
            if (StringUtils.isNotEmpty(myProperty.getLeasing_start_data()) || StringUtils.isNotEmpty(myProperty.getLeasing_end_data())) {
                String startTime = DateUtil.formatString(myProperty.getLeasing_start_data(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
                String endTime = DateUtil.formatString(myProperty.getLeasing_end_data(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD);
                mLeaseTime.setText(startTime + " 至 " + endTime);
            }
            // Each area value is concatenated directly with the square-metre unit string.
            mBuildArea.setText(myProperty.getBuilt_area() + getString(R.string.property_square_meter));
            mUsableArea.setText(myProperty.getUsable_area() + getString(R.string.property_square_meter));
            mApartment.setText(myProperty.getRoom_unit_name());
            mRenovation.setText(myProperty.getRoom_decoration_name());
        }
    }


    /**
     * Debounced clicks on the back view arrive here through the binding class and close the
     * screen.
     */
    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
