/*
 * Shows an application form with a two-way sex choice, a birth-date field and a submit action that
 * only shows a confirmation toast. initData fills the header texts, seeds mYear, mMonth and mDay
 * from the current date and styles the starting choice. After that, the click handler routes each
 * tapped view by its id. The date picker opens on the stored date, and its listener writes the
 * picked date back into the same three fields, so reopening the picker starts from the last pick.
 * selectSex keeps the sex field and the two buttons' styling in step.
 */
package com.solnevex.party.view;

import android.app.DatePickerDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ToastUtils;

import java.util.Calendar;

public class PartyApplyForActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_edit_comment)
    TextView mMale;
    @BindView(R.id.is_mine)
    TextView mFemale;
    @BindView(R.id.ed_org)
    TextView mMore;
    @BindView(R.id.ll_comment_zan)
    TextView mMonthOfBirth;
    /**
     * Current choice: 0 styles the male button as chosen and any other value styles the female
     * button; it starts at 0.
     */
    private int sex = 0;

    private Calendar calendar;
    /**
     * Date last shown in the birth field. mMonth is zero-based as in Calendar and is shifted by
     * one only when displayed.
     */
    private int mYear, mMonth, mDay;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_apply_for);
    }


    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_apply_for));
        mMore.setText(getString(com.solnevex.party.R.string.submit));
        // 首先需要获得日历对象
        calendar = Calendar.getInstance();
        // 通过这个对象我们可以拿到这个日历的年，月，日信息
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // This first text is not zero-padded: month index 2 and day 5 appear as year-3-5 here,
        // whereas onDateSet writes year-03-05.
        mMonthOfBirth.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        // Applies the styling for the starting choice 0 before any tap.
        selectSex(sex);
    }

    @OnClick({R.id.back, R.id.more, R.id.male, R.id.female, R.id.month_of_birth_lin})
    @Override
    public void limitClick(View view) {
        // Back closes the screen and then runs the base handler. Submit runs the base handler
        // before the toast, and the choice and date branches never call it.
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
            super.limitClick(view);
        } else if (view.getId() == com.solnevex.party.R.id.more) {
            super.limitClick(view);
            ToastUtils.toast("已提交申请");
        } else if (view.getId() == com.solnevex.party.R.id.male) {
            selectSex(0);
        } else if (view.getId() == com.solnevex.party.R.id.female) {
            selectSex(1);
        } else if (view.getId() == com.solnevex.party.R.id.month_of_birth_lin) {
            // The picker opens on the stored fields, so the first opening shows the current date
            // and later openings show the last date picked.
            DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, onDateSetListener, mYear, mMonth, mDay);
            dialog.show();
        }
    }
    /**
     * 设置日期
     */
    DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker dp, int year, int month,
                              int dayOfMonth) {
            // month arrives zero-based. sMonth is used only for display, while mMonth keeps the
            // zero-based value so the next dialog opens on the same month. Both parts are padded
            // to two digits, so month index 0 and day 7 give year-01-07.
            int sMonth = month + 1;
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            mMonthOfBirth.setText(year + "-" + (sMonth < 10 ? ("0" + sMonth) : sMonth) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth));
        }
    };

    /**
     * Stores the choice and swaps text colour and frame between the two buttons. With 0 the male
     * button gets blue text and the dark frame, and any other value gives them to the female
     * button.
     */
    public void selectSex(int value) {
        sex = value;
        if (value == 0) {
            mMale.setTextColor(ContextCompat.getColor(this, com.solnevex.party.R.color.blue));
            mFemale.setTextColor(ContextCompat.getColor(this, com.solnevex.party.R.color.gray));
            mMale.setBackgroundResource(com.solnevex.party.R.drawable.dark_blue_frame);
            mFemale.setBackgroundResource(com.solnevex.party.R.drawable.gray_radius_frame);
        } else {
            mMale.setTextColor(ContextCompat.getColor(this, com.solnevex.party.R.color.gray));
            mFemale.setTextColor(ContextCompat.getColor(this, com.solnevex.party.R.color.blue));
            mMale.setBackgroundResource(com.solnevex.party.R.drawable.gray_radius_frame);
            mFemale.setBackgroundResource(com.solnevex.party.R.drawable.dark_blue_frame);
        }
    }

}
