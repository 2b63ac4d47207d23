/*
 * Shows a date picker configured from intent extras and hands the chosen dates back with
 * RESULT_OK. initData reads the range, blocked days, selection mode and visibility of the tip and
 * ad sections, then initialises the picker. initWidget reveals the complete button after a pick,
 * and limitClick packs the result. Blocked days from "unCheckStart" are built into mUnCheckCalls
 * before being handed to the picker.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDayActivity extends BaseActivity {
    @BindView(R.id.complete)
    TextView mTvComplete;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.calendar_view)
    CalendarPickerView mCalendarView;

    @BindView(R.id.ll_adv)
    LinearLayout mLlAdv;

    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;

    /**
     * Blocked days built by initCheckDate(Date), one Calendar per day.
     */
    private List<Calendar> mUnCheckCalls = new ArrayList<>();

    /**
     * Mode from the "mode" extra. It also decides the result format, and any value other than
     * SINGLE, null included, yields "dateList".
     */
    private CalendarPickerView.SelectionMode mSelectionMode;

    @Override
    public void setRootView() {
        setContentView(R.layout.dialog_calendar_day);
    }


    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }

        // The range starts now unless a "startDate" Date is supplied.
        Date startDate = new Date();
        Serializable serializableExtra = getIntent().getSerializableExtra("startDate");
        if (StringUtils.isNotEmpty(serializableExtra)) {
            startDate = (Date) serializableExtra;
        }
        // 默认可选范围为今天起90天
        final Calendar oneYearForward = Calendar.getInstance();
        oneYearForward.add(Calendar.DAY_OF_YEAR, 90);
        Date endDate = oneYearForward.getTime();
        Serializable serializableExtra1 = getIntent().getSerializableExtra("endDate");
        // A supplied "endDate" replaces the 90-day default.
        if (StringUtils.isNotEmpty(serializableExtra1)) {
            endDate = (Date) serializableExtra1;
        }
        Serializable unCheckStart = getIntent().getSerializableExtra("unCheckStart");
        if (StringUtils.isNotEmpty(unCheckStart)) {
            Date date = (Date) unCheckStart;
            // Blocks each day from now up to the given date, before the picker is initialised.
            initCheckDate(date);
            mCalendarView.setCheckDate(mUnCheckCalls);
        }
        // The days that the sender puts under "unCheckCals" (a List of Calendar) can't be chosen.
        Serializable unCheckCals = getIntent().getSerializableExtra("unCheckCals");
        if (StringUtils.isNotEmpty(unCheckCals)) {
            mCalendarView.setCheckDate((List<Calendar>) unCheckCals);
        }

        mSelectionMode = (CalendarPickerView.SelectionMode) getIntent().getSerializableExtra("mode");
        mCalendarView.init(DateUtil.parse(startDate), DateUtil.parse(endDate)).inMode(mSelectionMode);
        // Tip and ad sections stay hidden unless their boolean extras are true.
        boolean isTips = getIntent().getBooleanExtra("showTip", false);
        if (isTips) {
            mLlTip.setVisibility(View.VISIBLE);
        } else {
            mLlTip.setVisibility(View.GONE);
        }
        boolean isAdv = getIntent().getBooleanExtra("showAdv", false);
        if (isAdv) {
            mLlAdv.setVisibility(View.VISIBLE);
        } else {
            mLlAdv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initWidget() {
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The complete button is shown once any date is selected; unselecting does
                // nothing, so it stays visible.
                List<Date> selectedDates = mCalendarView.getSelectedDates();
                if (selectedDates.size() > 0) {
                    if (mTvComplete.getVisibility() == View.GONE) {
                        mTvComplete.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }


    /**
     * 从今天起到 endDate 之前的每一天都加入不可选日期
     */
    private void initCheckDate(Date endDate) {
        // Steps a day at a time from the current moment, keeping the time of day. Example: now is
        // day D at 10:00 and endDate is D+2 at 09:00, so D 10:00 and D+1 10:00 are added and D+2
        // 10:00 is not before endDate. An endDate not after now adds nothing.
        Calendar calendar01 = Calendar.getInstance();
        calendar01.setTime(new Date());

        while (calendar01.getTime().before(endDate)) {
            Calendar defaultDate = Calendar.getInstance();
            // A fresh Calendar per day is needed because calendar01 keeps advancing; adding it
            // directly would leave every entry at the final date.
            defaultDate.setTime(calendar01.getTime());
            mUnCheckCalls.add(defaultDate);
            calendar01.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void initCheckDate() {
        Calendar unSelect = Calendar.getInstance();
        unSelect.set(Calendar.DAY_OF_MONTH, 19);
        mUnCheckCalls.add(unSelect);

        for (int x = 26; x < 32; x++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, x);
            mUnCheckCalls.add(calendar);
        }
        for (int i = 1; i < 3; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, i);
            calendar.add(Calendar.MONTH, 1);
            mUnCheckCalls.add(calendar);
        }

        Calendar unSelect15 = Calendar.getInstance();
        unSelect15.set(Calendar.DAY_OF_MONTH, 18);
        unSelect15.add(Calendar.MONTH, 1);
        mUnCheckCalls.add(unSelect15);
    }


    @OnClick({R.id.close, R.id.complete})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.close) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        } else if (view.getId() == R.id.complete) {
            Intent intent = new Intent();
            List<Date> selectedDates = mCalendarView.getSelectedDates();
            if (mSelectionMode == CalendarPickerView.SelectionMode.SINGLE) {
                // In single mode the date goes back only if exactly one is selected; otherwise
                // RESULT_OK still returns, with no date.
                if (selectedDates.size() == 1) {
                    intent.putExtra("date", selectedDates.get(0));
                }
            } else {
                // The list is cast to Serializable, so it must be a serializable list at run time
                // or the cast throws.
                intent.putExtra("dateList", (Serializable) selectedDates);
            }

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
