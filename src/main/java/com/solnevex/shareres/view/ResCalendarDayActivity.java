/*
 * Lets the user pick rental days on a calendar and then drives the order screens that follow.
 * initData reads the launching intent (resource detail, optional title, date bounds, blocked days,
 * selection mode and tip flag) and sets up the calendar. initWidget shows the complete button once
 * a date is picked. Tapping complete sends the detail and the picked dates to OrderConfirmActivity
 * under request code 1. onActivityResult sends each result code from that chain on to a payment,
 * success or order-detail screen, again under request code 1, so every later result comes back to
 * the same method.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资源模块     选择按日租赁时间
 */

public class ResCalendarDayActivity extends BaseActivity {

    /**
     * Shows the "title" extra when it is non-empty; otherwise it keeps the layout's text.
     */
    @BindView(R.id.iv_review)
    TextView mTvTitle;
    @BindView(R.id.nested_scroll)
    CalendarPickerView mCalendarView;
    @BindView(com.solnevex.shareres.R.id.location)
    LinearLayout mLlTip;
    @BindView(R.id.company_name)
    LinearLayout mLlAdv;
    /**
     * Made visible by the date listener the first time a selection exists while it is GONE.
     */
    @BindView(R.id.tel)
    TextView mTvComplete;

    /**
     * Resource detail from the "resourcesDetail" extra, passed on unchanged to
     * OrderConfirmActivity; while it is null, tapping complete does nothing.
     */
    private Serializable mResourcesDetail;
    /**
     * Read from the "mode" extra; ShareResDetailActivity passes RANGE here.
     */
    private CalendarPickerView.SelectionMode mSelectionMode;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.dialog_calendar_day);
    }

    @Override
    protected void initData() {
        mResourcesDetail = getIntent().getSerializableExtra("resourcesDetail");
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        // The range starts now unless the caller supplies a "startDate" extra.
        Date startDate = new Date();
        Serializable data = getIntent().getSerializableExtra("startDate");
        if (StringUtils.isNotEmpty(data)) {
            startDate = (Date) data;
        }
        // The default end is 90 days ahead, and Calendar.add carries into the next year, so 1
        // December plus 90 days gives 1 March in a non-leap year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 90);
        Date endDate = calendar.getTime();
        Serializable endData = getIntent().getSerializableExtra("endDate");
        if (StringUtils.isNotEmpty(endData)) {
            endDate = (Date) endData;
        }
        // Days that cannot be chosen arrive as a List<Calendar> and are handed to the calendar
        // before init.
        Serializable unSerializable = getIntent().getSerializableExtra("unCheckCals");
        if (StringUtils.isNotEmpty(unSerializable)) {
            List<Calendar> unCheckCals = (List<Calendar>) unSerializable;
            mCalendarView.setCheckDate(unCheckCals);
        }
        mSelectionMode = (CalendarPickerView.SelectionMode) getIntent().getSerializableExtra("mode");
        mCalendarView.init(DateUtil.parse(startDate), DateUtil.parse(endDate))
                .inMode(mSelectionMode);
        // The extra defaults to false, so the tip stays hidden unless the caller asks for it.
        boolean showTip = getIntent().getBooleanExtra("showTip", false);
        if (showTip) {
            mLlTip.setVisibility(View.VISIBLE);
        } else {
            mLlTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initWidget() {
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                List<Date> selectedDates = mCalendarView.getSelectedDates();
                // This checks the whole selection rather than the single tapped date. The button
                // is never hidden again, because onDateUnselected has no body.
                if (selectedDates.size() > 0 && mTvComplete.getVisibility() == View.GONE) {
                    mTvComplete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    @OnClick({R.id.close, R.id.complete})
    @Override
    public void limitClick(View v) {
        // The base class's click handling runs before this screen's own branches.
        super.limitClick(v);
        if (v.getId() == com.solnevex.shareres.R.id.close) {
            finish();
        } else if (v.getId() == com.solnevex.shareres.R.id.complete) {//完成
            List<Date> selectedDates = mCalendarView.getSelectedDates();
            if(mResourcesDetail != null){
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resourcesDetail", mResourcesDetail);
                bundle.putSerializable("selectedDates", (Serializable)selectedDates);
                intent.putExtras(bundle);
                // Request code 1 is the one that onActivityResult below tests for every result
                // code.
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLLogger.msg("requestCode --> " + requestCode + " and resultCode --> " + resultCode);
        // Result 2 with data opens the online payment screen for the returned rentMode (1 by day,
        // anything else including the default 0 by time). Result 2 without data finishes with
        // result 1, which ShareResDetailActivity takes as the cue to reload unavailable dates.
        if(requestCode == 1 && resultCode == 2){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent;
                if(rentMode == 1){
                    order_intent = new Intent(this, ByDayOnlinePayActivity.class);
                }else{
                    order_intent = new Intent(this, ByTimeOnlinePayActivity.class);
                }
                order_intent.putExtra("rentMode", rentMode);
                order_intent.putExtra("orderId", orderId);
                // Relaunching under code 1 makes the next screen's result come back through this
                // same method.
                startActivityForResult(order_intent, 1);
            }else{
                setResult(1);
                finish();
            }
        }
        // Result 3 opens the payment success screen with the returned order id and rent mode.
        if(requestCode == 1 && resultCode == 3){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent = new Intent(this, PaySuccessActivity.class);
                order_intent.putExtra("orderId", orderId);
                order_intent.putExtra("rentMode", rentMode);
                startActivityForResult(order_intent, 1);
            }
        }
        // Result 4 opens the order detail screen that matches the returned rent mode.
        if(requestCode == 1 && resultCode == 4){
            if(data != null){
                String orderId = data.getStringExtra("orderId");
                int rentMode = data.getIntExtra("rentMode", 0);
                Intent order_intent;
                if(rentMode == 1){
                    order_intent = new Intent(this, ByDayOrderDetailActivity.class);
                }else{
                    order_intent = new Intent(this, ByTimeOrderDetailActivity.class);
                }
                order_intent.putExtra("orderId", orderId);
                order_intent.putExtra("rentMode", rentMode);
                startActivityForResult(order_intent, 1);
            }
        }else if(resultCode == 999){
            finish();
        }
    }

}
