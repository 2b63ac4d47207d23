/*
 * Lets the user pick one day on a calendar and returns it as epoch milliseconds under "date" with
 * RESULT_OK. setFootData configures the CalendarPickerView from the "list" intent extra and a
 * fixed month window. Its listener stores the choice and reveals the complete button, and pressing
 * complete sends the stored date back.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CEOCalendarDayActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.calendar_view)
    CalendarPickerView mCalendarView;
    @BindView(R.id.complete)
    TextView mComplete;

    private Date mDate;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.ceo_calendar_day);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择日历");
        setFootData();
    }

    private void setFootData() {
        // The cast from the "list" extra is unchecked; the value is passed unchanged as the first
        // argument of init.
        List<Integer> numList = (List<Integer>) getIntent().getSerializableExtra("list");

        Calendar nextYear = Calendar.getInstance();
        Calendar lastYear = Calendar.getInstance();
        // Both calendars start at day 1 of the current month. lastYear then moves back one month
        // and nextYear forward two, so in month M the range runs from day 1 of M-1 to day 1 of
        // M+2.
        nextYear.set(Calendar.DATE, 1);
        lastYear.set(Calendar.DATE, 1);
        lastYear.add(Calendar.MONTH, -1);
        nextYear.add(Calendar.MONTH, 2);

        mCalendarView.init(numList, lastYear.getTime(), nextYear.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE);
        mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The complete button appears on a selection; until then mDate is null and a
                // complete click returns early.
                mComplete.setVisibility(View.VISIBLE);
                mDate = date;
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.complete})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.complete) {
            if (mDate == null) return;
            // The selected dates are only logged; the result is built from mDate.
            List<Date> selectedDates = mCalendarView.getSelectedDates();
            ZLLogger.debug("集合" + selectedDates.toString());
            Intent intent = new Intent();
            intent.putExtra("date", mDate.getTime());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
