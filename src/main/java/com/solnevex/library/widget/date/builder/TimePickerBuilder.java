/*
 * Holds every setting of a time picker in plain fields. Each setter stores its value and returns
 * the builder, so calls can be chained. build() passes the builder itself to TimePickerView, whose
 * constructor reads the settings back through the getters, so a setting counts only if it is made
 * before build(). No setter checks its input. Defaults come from the field initialisers or, for a
 * null range end, from TimePickerView.
 */
package com.solnevex.library.widget.date.builder;

import android.content.Context;

import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器构建类
 * <p>
 * Collects the picker settings; build() makes the TimePickerView from them. A null start or end
 * leaves that side of the range open (1900-01-01 00:00:00 to 2099-12-31 23:59:59).
 */
public class TimePickerBuilder {

    private Context context;
    private OnTimeSelectListener timeSelectListener;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * False by default, so the picker slides up from the bottom; BasePickerView reads this to pick
     * the window gravity.
     */
    private boolean isDialog;
    /**
     * Which wheels are shown: year, month, day, hour, minute, second.
     */
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private boolean isCenterLabel = true;
    private int dividerColor = 0xffd5d5d5;
    /**
     * 0 means unset, and TimePickerView then inflates its own pickerview_time layout.
     */
    private int layoutRes;
    /**
     * When null, TimePickerView binds the layout's btnSubmit and btnCancel itself.
     */
    private CustomListener customListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * 起始终止年月日设定
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both are kept by reference and TimePickerView reads their fields once when it is built,
        // so later changes to these Calendar objects only count if made before build().
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Same as setRangDate, with dates: the earliest and the latest time that can be chosen.
     */
    public TimePickerBuilder setDate(Date startDate, Date endDate) {
        this.startDate = toCalendar(startDate);
        this.endDate = toCalendar(endDate);
        return this;
    }

    /**
     * Null maps to null so that side of the range stays open; otherwise a Calendar in the default
     * zone and locale holds the same instant.
     */
    private static Calendar toCalendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 是否显示为对话框样式：true 居中弹出，false 从底部弹出
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Index i switches on the wheel for field i; TimePickerView ignores indexes past 5 and treats
     * missing ones as false, e.g. {false,false,false,true,true} shows hour and minute only. The
     * array is kept, not copied.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * 是否只显示中间选中项的label文字，false则每项item全部都带有label。
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /**
     * The layout must hold a LinearLayout with id timepicker, which gets the wheels. The listener
     * is called with the inflated layout to wire its buttons.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /**
     * Each call makes a new picker, with its own dialog, from the current settings.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }

    public Context getContext() {
        return context;
    }

    public OnTimeSelectListener getTimeSelectListener() {
        return timeSelectListener;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public boolean[] getType() {
        return type;
    }

    public boolean isCenterLabel() {
        return isCenterLabel;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public CustomListener getCustomListener() {
        return customListener;
    }
}
