/*
 * Builds picker dialogs for a single date, a year, a year-month-day and a date-hour-minute, and
 * hands the confirmed choice to a DateListener as a string. Every dialog reads its starting
 * positions from the three shared index fields and writes scroll changes back to them, so an
 * instance carries the last selection from one dialog to the next. Column listeners update those
 * fields as the user scrolls. The confirm button dismisses the dialog and turns the fields into
 * text. The year-month-day dialogs rebuild the day column whenever the year or month changes.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.view.View;

import com.solnevex.library.widget.pickview.LoopListener;

import java.util.ArrayList;
import java.util.List;

public class ZLDateDialogUtils {
    /**
     * Column positions shared by every dialog of this instance: left is the date or year column,
     * mid is the month or hour, and right is the day or minute. They start at the current hour and
     * minute for the time picker. setYMDIndex, setBirYMDIndex and getBirthdayIndex replace them
     * for the date pickers.
     */
    private int mLeftIndex = 0;
    private int mMidIndex = DateUtil.getCurrentHour();
    private int mRightIndex = DateUtil.getCurrentMinute();

    /**
     * Filled once when the instance is created, and later dialogs reuse the same lists rather than
     * rebuilding them.
     */
    private List<String> mDateTimePicker = DateUtil.initDateTimePicker();
    private List<String> mHours = DateUtil.getAllHours();
    private List<String> mMinutes = DateUtil.getAllMinutes();

    public void getPickOneDate(Context context, DateListener timeListener) {
        ZLDateDialog dateDialog = new ZLDateDialog(context).buildListDialog("选择日期");
        dateDialog.setListItem(mDateTimePicker, mLeftIndex);
        dateDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mLeftIndex = item;
            }
        });
        dateDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                // The index is range-checked because the field is shared and may have been set by
                // a dialog with a different list length. An out-of-range index closes the dialog
                // without calling the listener.
                if (mLeftIndex >= 0 && mLeftIndex < mDateTimePicker.size()) {
                    // Converts the picker entry from DateUtil.PATTERN_F to PATTERN_YMD before
                    // handing it on.
                    String day_y = DateUtil.formatString(mDateTimePicker.get(mLeftIndex), DateUtil.PATTERN_F, DateUtil.PATTERN_YMD);
                    timeListener.onDateCallBack(day_y);
                }
            }
        });
        dateDialog.show();
    }

    public void getPickYearDate(Context context, DateListener timeListener) {
        // A new list of 50 years from DateUtil.getReverseYears on each call. mLeftIndex indexes
        // into it, so a position left by another dialog is reused here.
        final List<String> years = DateUtil.getReverseYears(50);
        ZLDateDialog dateDialog = new ZLDateDialog(context).buildListDialog("选择日期");
        dateDialog.setListItem(years, mLeftIndex);
        dateDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mLeftIndex = item;
            }
        });
        dateDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                if (mLeftIndex >= 0 && mLeftIndex < years.size()) {
                    timeListener.onDateCallBack(years.get(mLeftIndex));
                }
            }
        });
        dateDialog.show();
    }

    public void getBirYMDDate(Context context, String title, String birthday, DateListener timeListener) {
        // Positions the three columns on the given birthday before they are built. An empty
        // birthday keeps the current indices.
        getBirthdayIndex(birthday);

        final ZLDateDialog dateDialog = new ZLDateDialog(context).buildDateDialog(title);
        dateDialog.setYearItem(DateUtil.getBirShowYears(), mLeftIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mLeftIndex = item;
                // Changing the year rebuilds the day column for the new year and month, so the day
                // count follows what DateUtil gives for that pair. mRightIndex is passed as the
                // position to keep.
                dateDialog.resetRightData(getBirDayList(mLeftIndex, mMidIndex), mRightIndex);
            }
        });
        dateDialog.setMonthItem(DateUtil.getShowMonths(), mMidIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mMidIndex = item;
                dateDialog.resetRightData(getBirDayList(mLeftIndex, mMidIndex), mRightIndex);
            }
        });

        // The first day column is built from the same year and month indices the other two columns
        // start on.
        List<String> showDaysOfMonth = getBirDayList(mLeftIndex, mMidIndex);
        dateDialog.setDayItem(showDaysOfMonth, mRightIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mRightIndex = item;
            }
        });

        dateDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                // The day index is checked against the dialog's current day list rather than the
                // one built above, because resetRightData may have replaced it.
                if (mLeftIndex >= 0 && mLeftIndex < DateUtil.getBirShowYears().size()
                        && mMidIndex >= 0 && mMidIndex < DateUtil.getShowMonths().size()
                        && mRightIndex >= 0 && mRightIndex < dateDialog.getListData().size()) {

                    String year = DateUtil.getBirShowYears().get(mLeftIndex);
                    String month = DateUtil.getShowMonths().get(mMidIndex);
                    String day = dateDialog.getListData().get(mRightIndex);
                    // Plain concatenation, so any separators or padding come only from the strings
                    // DateUtil returns.
                    String time = year + month + day;

                    timeListener.onDateCallBack(time);
                }
            }
        });
        dateDialog.show();
    }

    public void getPickYMDDate(Context context, String title, DateListener timeListener) {
        final ZLDateDialog dateDialog = new ZLDateDialog(context).buildDateDialog(title);
        dateDialog.setYearItem(DateUtil.getShowYears(), mLeftIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mLeftIndex = item;
                // Same day-column rebuild as the birthday picker, but getDayList resolves the year
                // through DateUtil.getYears.
                dateDialog.resetRightData(getDayList(mLeftIndex, mMidIndex), mRightIndex);
            }
        });
        dateDialog.setMonthItem(DateUtil.getShowMonths(), mMidIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mMidIndex = item;
                dateDialog.resetRightData(getDayList(mLeftIndex, mMidIndex), mRightIndex);
            }
        });
        List<String> showDaysOfMonth = getDayList(mLeftIndex, mMidIndex);
        dateDialog.setDayItem(showDaysOfMonth, mRightIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mRightIndex = item;
            }
        });
        dateDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                // The day index is checked against the dialog's current day list, which
                // resetRightData replaces after each year or month change.
                if (mLeftIndex >= 0 && mLeftIndex < DateUtil.getShowYears().size()
                        && mRightIndex >= 0 && mRightIndex < dateDialog.getListData().size()) {

                    String year = DateUtil.getShowYears().get(mLeftIndex);
                    String month = DateUtil.getShowMonths().get(mMidIndex);
                    String day = dateDialog.getListData().get(mRightIndex);
                    String time = year + month + day;

                    timeListener.onDateCallBack(time);
                }
            }
        });
        dateDialog.show();
    }

    public void getPickTime(Context context, String title, DateListener timeListener) {
        final ZLDateDialog dateDialog = new ZLDateDialog(context).buildDateDialog(title);

        dateDialog.setDateItem(mDateTimePicker, mLeftIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mLeftIndex = item;
                // Moving to the first date entry pulls an earlier hour up to the current hour,
                // both in the field and on screen, and only then pulls an earlier minute up.
                // Example: if getCurrentHour gives 14 and getCurrentMinute gives 30 while indices
                // 9 and 10 are selected, choosing index 0 sets them to 14 and 30.
                if (mLeftIndex == 0 && mMidIndex < DateUtil.getCurrentHour()) {
                    mMidIndex = DateUtil.getCurrentHour();
                    dateDialog.resetMidIndex(DateUtil.getCurrentHour());
                    if (mRightIndex < DateUtil.getCurrentMinute()) {
                        mRightIndex = DateUtil.getCurrentMinute();
                        dateDialog.resetRightIndex(DateUtil.getCurrentMinute());
                    }
                }
            }
        });

        dateDialog.setHourItem(mHours, mMidIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // A rejected hour stores the current hour in mMidIndex, so confirm never reads a
                // time earlier than now.
                if (mLeftIndex == 0 && item < DateUtil.getCurrentHour()) {
                    mMidIndex = DateUtil.getCurrentHour();
                    dateDialog.resetMidIndex(DateUtil.getCurrentHour());
                } else {
                    mMidIndex = item;
                }
            }
        });

        dateDialog.setMinsItem(mMinutes, mRightIndex, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Minutes are pulled up only when the first date entry and the current hour are
                // both selected; any later hour accepts every minute.
                if (mLeftIndex == 0 && mMidIndex == DateUtil.getCurrentHour()
                        && item < DateUtil.getCurrentMinute()) {
                    mRightIndex = DateUtil.getCurrentMinute();
                    dateDialog.resetRightIndex(DateUtil.getCurrentMinute());
                } else {
                    mRightIndex = item;
                }
            }
        });

        dateDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
                if (mLeftIndex >= 0 && mLeftIndex < mDateTimePicker.size()) {

                    String day_y = DateUtil.formatString(mDateTimePicker.get(mLeftIndex), DateUtil.PATTERN_F, DateUtil.PATTERN_YMD);
                    // Joins the formatted date, hour and minute with a space and a colon, using
                    // the hour and minute strings exactly as mHours and mMinutes hold them.
                    String time = day_y + " " + mHours.get(mMidIndex) + ":" + mMinutes.get(mRightIndex);

                    timeListener.onDateCallBack(time);
                }
            }
        });
        dateDialog.show();
    }

    private List<String> getDayList(int index, int mid) {
        List<String> showDaysOfMonth;
        try {
            List<String> years = DateUtil.getYears();
            // Maps the column indices to a numeric year and month. Only NumberFormatException is
            // caught, and it gives an empty day list. An index outside the lists still throws.
            Integer year = Integer.valueOf(years.get(index));

            List<String> months = DateUtil.getMonths();
            Integer month = Integer.valueOf(months.get(mid));
            showDaysOfMonth = DateUtil.getShowDaysOfMonth(year, month);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showDaysOfMonth = new ArrayList<>();
        }
        return showDaysOfMonth;
    }

    private List<String> getBirDayList(int index, int mid) {
        List<String> showDaysOfMonth;
        try {
            List<String> years = DateUtil.getBirYears();
            // Same as getDayList, except the year comes from DateUtil.getBirYears, the list the
            // birthday picker indexes.
            Integer year = Integer.valueOf(years.get(index));

            List<String> months = DateUtil.getMonths();
            Integer month = Integer.valueOf(months.get(mid));
            showDaysOfMonth = DateUtil.getShowDaysOfMonth(year, month);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showDaysOfMonth = new ArrayList<>();
        }
        return showDaysOfMonth;
    }

    private void getBirthdayIndex(String birthday) {
        if (!StringUtils.isEmpty(birthday)) {
            // Expects three dash-separated numeric parts. Example: "1990-05-12" gives mMidIndex 4,
            // mRightIndex 11, and mLeftIndex from DateUtil.getBirCurrentYear(1990). Any other part
            // count leaves the indices unchanged, and a non-numeric part throws
            // NumberFormatException to the caller.
            String[] split = birthday.split("-");
            if (split.length == 3) {
                Integer year = Integer.valueOf(split[0]);
                mLeftIndex = DateUtil.getBirCurrentYear(year);

                mMidIndex = Integer.valueOf(split[1]) - 1;
                mRightIndex = Integer.valueOf(split[2]) - 1;
            }
        }
    }

    public void setYMDIndex() {
        // Points the columns at the current year, month and day. Calling it before getPickYMDDate
        // replaces the hour and minute starting values set by the field initialisers.
        mLeftIndex = DateUtil.getCurrentYear();
        mMidIndex = DateUtil.getCurrentMonthIndex();
        mRightIndex = DateUtil.getCurrentDayIndex();
    }

    public void setBirYMDIndex() {
        // Birthday variant: the year position comes from getBirCurrentYear(0) instead of
        // getCurrentYear.
        mLeftIndex = DateUtil.getBirCurrentYear(0);
        mMidIndex = DateUtil.getCurrentMonthIndex();
        mRightIndex = DateUtil.getCurrentDayIndex();
    }

    /**
     * Receives the confirmed selection as one string. It is not called when a checked index is out
     * of range.
     */
    public interface DateListener {
        void onDateCallBack(String data);
    }
}
