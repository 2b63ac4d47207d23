/*
 * Builds a date/time picker whose visible columns follow a TimeEnum, and writes the chosen value
 * into a given TextView. setStartTime and setEndTime must be called before init, since init passes
 * the range to the builder. init must also run before show or setDate, which use the picker it
 * creates.
 */
package com.solnevex.library.widget.date.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;

import java.util.Date;

/**
 * 时间选择弹窗
 */

public class TimeDialog {

    Context mContext;
    Date mStartDate;
    Date mEndDate;
    private boolean[] mOptions;
    TimePickerView mTimePickerView;
    TimeEnum mEnum;

    public TimeDialog(Context context) {
        this(context, TimeEnum.TIME_ENUM_YMD_HMS);
    }

    public TimeDialog(Context context, TimeEnum timeEnum) {
        mEnum = timeEnum;
        mContext = context;
        // Six flags, one per picker column, in the order the enum names spell out: year, month,
        // day, hour, minute, second. TIME_ENUM_YM, for example, turns on only the first two.
        switch (timeEnum) {
            case TIME_ENUM_YMD_HMS:
                mOptions = new boolean[]{true, true, true, true, true, true};
                break;
            case TIME_ENUM_YMD_HM:
                mOptions = new boolean[]{true, true, true, true, true, false};
                break;
            case TIME_ENUM_YMD:
                mOptions = new boolean[]{true, true, true, false, false, false};
                break;
            case TIME_ENUM_YM:
                mOptions = new boolean[]{true, true, false, false, false, false};
                break;
            case TIME_ENUM_HH_MM_SS:
                mOptions = new boolean[]{false, false, false, true, true, true};
                break;
            case TIME_ENUM_MM_SS:
                mOptions = new boolean[]{false, false, false, false, true, true};
                break;
        }

    }

    public TimeDialog init(final TextView showTime) {
        // The empty title makes customLayout keep the layout's own title text.
        return init(showTime, "");
    }

    public TimeDialog init(final TextView showTime, final String title) {

        mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the enum's value as the DateUtil pattern, so the written text matches the
                // columns chosen in the constructor.
                showTime.setText(DateUtil.format(date, mEnum.getValue()));
            }
        }).setDate(mStartDate, mEndDate)
                .isDialog(true)
                .setType(mOptions)
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.line_gray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        if (StringUtils.isNotEmpty(title)) {
                            tvTitle.setText(title);
                        }
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit returns the data and then closes the picker; cancel only
                                // closes it, so the TextView keeps its text.
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                }).build();
        return this;
    }


    /**
     * 设置最小日期
     *
     * @param date
     * @return
     */
    public TimeDialog setStartTime(Date date) {
        // Read only when init builds the picker, so it has effect only if called before init.
        this.mStartDate = date;
        return this;
    }

    /**
     * 设置最大日期
     *
     * @param date
     * @return
     */
    public TimeDialog setEndTime(Date date) {
        this.mEndDate = date;
        return this;
    }

    public void setReturnTextEnum(TimeEnum date) {

    }

    public void setDate(Date date) {
        // Requires init to have run first, because mTimePickerView is null until then.
        mTimePickerView.setTime(date);
    }

    /**
     * 展示dialog
     */
    public void show() {
        mTimePickerView.show();
    }

    /**
     * 展示dialog
     */
    public void show(Date date) {
        // Sets the wheels to the given date before showing, so each opening can start from a
        // different value.
        mTimePickerView.setTime(date);
        mTimePickerView.show();
    }
}
