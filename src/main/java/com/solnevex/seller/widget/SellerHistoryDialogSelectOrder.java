/*
 * Builds and manages a dropdown filter panel for order history. The panel has start and end date
 * fields, a text field, a row that opens SellerHistoryDeliveryActivity, and a select button. The
 * first showPop call runs init, which inflates the layout, fills the dates with a default of six
 * months ago through today, creates the popup and both date pickers, and shows it. Later calls
 * re-show the same window until a touch on the panel clears it. SelectCallBack.onSuccess receives
 * the chosen values, and onClose runs whenever the popup is dismissed.
 */
package com.solnevex.seller.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.Deliverystaff;
import com.solnevex.seller.view.SellerHistoryDeliveryActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SellerHistoryDialogSelectOrder implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    /**
     * Wheel positions used only by showTime's year, month and day columns. The confirm handler
     * reads them back as indexes into the lists it rebuilds.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    /**
     * Day list for the month chosen in showTime, shared by its listeners and confirm handler. It
     * is replaced each time the year or month changes.
     */
    private List<String> mDays;
    private TimePickerView pvEndCustomLunar;
    private TimePickerView pvStartCustomLunar;
    /**
     * Set to the time init runs. It is both the default end date and the latest date either picker
     * allows.
     */
    private Calendar end;
    private Calendar start;
    private TextView startTime;
    private TextView endTime;
    private TextView upperLimit;
    private TextView content;
    private PopupWindow mPopupWindow;

    private int areaPosition = 0;
    private SelectCallBack selectCallBack;
    private boolean isEndSelect = false;
    private boolean isStartSelect = false;
    /**
     * Plain calendar numbers with 1-based months, copied from start and end in init. showTime
     * compares its wheel values against the mEnd* fields.
     */
    int mStartYear;
    int mStartMonth;
    int mStartDay;
    int mEndYear;
    int mEndMonth;
    int mEndDay;


    public SellerHistoryDialogSelectOrder(Context context) {
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Dismissal fires the OnDismissListener set in init, so onClose is reported from there.
        mPopupWindow.dismiss();

        if (selectCallBack == null) {
            return;
        }

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clearing mPopupWindow makes the next showPop build a fresh panel through init instead of
        // re-showing this one. Returning false leaves the touch unconsumed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        return false;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * The anchor v is used only for placement. All views, pickers and listeners are created here,
     * so fields such as upperLimit are null until the first showPop.
     */
    private void init(View v) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.seller_dialog_history_sort, null);


        RelativeLayout deliveryClerk = (RelativeLayout) convertView.findViewById(R.id.rl_history_delivery_clerk);
        startTime = (TextView) convertView.findViewById(R.id.start_time);
        endTime = (TextView) convertView.findViewById(R.id.end_time);
        upperLimit = (TextView) convertView.findViewById(R.id.upper_limit);
        content = (EditText) convertView.findViewById(R.id.shop_info_name_hint);

        TextView select = (TextView) convertView.findViewById(R.id.select);

        end = Calendar.getInstance();

         mEndYear=end.get(Calendar.YEAR);
         // Calendar.MONTH is zero-based, so 1 is added, turning 0 into 1 for January. Month and
         // day are not zero-padded here.
         mEndMonth=end.get(Calendar.MONTH)+1;
         mEndDay=end.get(Calendar.DAY_OF_MONTH);

        endTime.setText(mEndYear+"-"+ mEndMonth +"-"+ mEndDay);
        start = Calendar.getInstance();
        // Calendar.add rolls the year back when needed. If the target month is shorter, it clamps
        // the day to that month's last day.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH)+1;
        mStartDay = start.get(Calendar.DAY_OF_MONTH);
        startTime.setText(mStartYear+"-"+ mStartMonth +"-"+ mStartDay);


        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvStartCustomLunar.show();
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvEndCustomLunar.show();
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate=startTime.getText().toString();
                String endDate=endTime.getText().toString();
                String contentStr=content.getText().toString();
                // Each empty field produces a toast, and checking continues to the parse below.
                if("".equals(startDate)){
                    ToastUtils.toast("请选择开始时间");
                }
                if("".equals(endDate)){
                    ToastUtils.toast("请选择结束时间");
                }
                Date mStartDate=DateUtil.parse(startDate,DateUtil.PATTERN_YMD);
                Date mEndDate=DateUtil.parse(endDate,DateUtil.PATTERN_YMD);
                ZLLogger.debug("startDate -->"+startDate +"  and mStartDate -->"+mStartDate);
                ZLLogger.debug("endDate -->"+endDate +" and mEndDate --> "+mEndDate);
                // Compares millisecond values, so equal start and end dates pass. The callback is
                // told only on success, and the popup is then closed through disMissPop.
                if(mEndDate.getTime()<mStartDate.getTime()){
                    ToastUtils.toast("结束日期不能小于开始日期");
                }else {
                    if (selectCallBack != null) {
                        selectCallBack.onSuccess(contentStr,startDate,endDate);
                        disMissPop();
                    }
                }
            }
        });
        // Full width, height wrapped to the content, focusable.
        mPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        convertView.setOnTouchListener(this);
        // A background drawable is set so the focusable popup can react to touches outside it and
        // to the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int statusBarHeight = 0;
        // getIdentifier returns 0 when no such resource exists, and the offset then stays 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        // The vertical offset is the anchor height plus the status bar. For example, a 48px anchor
        // and a 24px bar place the popup 72px below the top of the window.
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, v.getHeight() + statusBarHeight);
        // Registered after showAtLocation. Any later dismissal, including from the select button,
        // a touch or disMissPop, reports onClose.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCallBack != null) {
                    selectCallBack.onClose();
                }
            }
        });

        deliveryClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes mContext is an Activity. Request code 1 goes to that activity's
                // onActivityResult, not to this class. setUpperLimit is the way to show the chosen
                // person.
                Intent intent = new Intent(mContext,SellerHistoryDeliveryActivity.class);
                ((Activity)mContext).startActivityForResult(intent,1);
            }
        });

        // Pickers are created after the popup is shown. The field click handlers above only run on
        // a tap, by which time these fields are set.
        initStartLunarPicker(startTime);
        initEndLunarPicker(endTime);
    }

    /**
     * Non-empty stime, etime and shortAddress overwrite the fields after the panel is shown, so
     * values from a previous search replace the defaults. Empty strings keep whatever the fields
     * already hold.
     */
    public SellerHistoryDialogSelectOrder showPop(View v,String stime,String etime,String shortAddress) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            init(v);
        }
        if(!"".equals(stime)){
            startTime.setText(stime);
        }
        if(!"".equals(etime)){
            endTime.setText(etime);
        }
        if(!"".equals(shortAddress)){
            content.setText(shortAddress);
        }
        return this;
    }

    /**
     * onError is declared but not called anywhere in this class.
     */
    public interface SelectCallBack {
        void onSuccess(String content, String startTime, String endTime);

        void onError();

        void onClose();
    }

    /**
     * An alternative wheel dialog that writes a year-month-day string into showTime. Its years run
     * from six years before the current year up to the current year, and it starts on the last of
     * them.
     */
    public void showTime(final TextView showTime, String title) {
        final ZLDateDialog startDialog = new ZLDateDialog(mContext).buildDateDialog(title);

        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);

        // The year list is rebuilt with the same bounds on each use, so positions stored in
        // yearIndex keep pointing at the same year.
        startDialog.setLoopViewData(0, 3, 1, DateUtil.getYears(mYear - 6, mYear), true, DateUtil.getYears(mYear - 6, mYear).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                yearIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));

                // When the chosen year equals the end year, the month column is reset to
                // getMonths(mEndMonth+1) and placed on its last entry. Otherwise the full list is
                // shown from its first entry. The day column is then refilled and moved to its
                // last day.
                if (mEndYear==year.intValue()) {
                    //起始年份和结束年份一样时，月份提取为起始月份的值，否则从一月份开始
                    startDialog.resetMidData(DateUtil.getMonths(mEndMonth+1), DateUtil.getMonths(mEndMonth+1).size() - 1);
                    monthIndex = DateUtil.getMonths(mEndMonth+1).size() - 1;
                } else {
                    startDialog.resetMidData(DateUtil.getMonths());
                    monthIndex = 0;
                }
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);
                startDialog.resetRightData(mDays, mDays.size() - 1);
                dayIndex = mDays.size() - 1;
            }
        });
        // Month changes refill mDays for the chosen year and month. Only when both match the end
        // date is the day wheel moved to the end day. Otherwise it starts at the first entry.
        startDialog.setLoopViewData(1, 3, 1, DateUtil.getMonths(mEndMonth+1), true, DateUtil.getMonths().size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                monthIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);

                if (year.intValue()==mEndYear && month.intValue()==mEndMonth){
                    //起始年月和当前年月一样时，对应日子设置为起始时间的日子，否则从1号开始
                    for (int i=0;i< mDays.size();i++){
                        //数据源的[日]数组与EndDay转为字符串比较
                        String s;
                        // The day is padded to two digits before comparing, so 7 becomes "07",
                        // against the day strings in mDays. The matching index selects that day.
                        if (mEndDay <10){
                            s = "0" + mEndDay;
                        }else {
                             s = "" + mEndDay;
                        }
                        if(mDays.get(i).equals(s)){
                            startDialog.resetRightData(mDays, i);
                        }
                    }
                }else {
                    startDialog.resetRightData(mDays, 0);
                }

            }
        });
        // mDays is filled before the day column exists, so a confirm without touching any wheel
        // still reads a day from a valid list.
        mDays = DateUtil.getDaysOfMonth(1900, 1);
        startDialog.setLoopViewData(2, 3, 1, DateUtil.getDaysOfMonth(1900, 1), true, DateUtil.getDaysOfMonth(1900, 1).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dayIndex = item;
            }
        });

        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog.dismiss();
                // Joins the three wheel values with "-" using the current indexes. For example,
                // yearIndex 6 picks the current year from the seven-year list.
                showTime.setText(DateUtil.getYears(mYear - 6, mYear).get(yearIndex) + "-" + DateUtil.getMonths().get(monthIndex) + "-" + mDays.get(dayIndex));
            }
        });

        startDialog.show();
    }

    /**
     * Returns whether the popup was visible before this call. When there is no popup, it returns
     * false and onClose is not called.
     */
    public boolean disMissPop() {
        boolean isshowing = false;
        if (mPopupWindow != null) {
            isshowing = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
            if (selectCallBack != null)
                selectCallBack.onClose();
        }
        return isshowing;
    }


    /**
     * The picker shows only year, month and day. It has no lower bound, and its upper bound is
     * end, so no date after the moment init ran can be chosen.
     */
    private void initStartLunarPicker(final TextView showTime) {
        pvStartCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date,DateUtil.PATTERN_YMD));
            }
        }).setRangDate(null, end).
                isDialog(true).setType(new boolean[]{true, true, true, false, false, false}).
                isCenterLabel(false).setDividerColor(mContext.getResources().getColor(R.color.lightgray)).setLayoutRes(R.layout.pickerview_time,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit delivers the picker's current data before closing it.
                                // onTimeSelect then writes the formatted date into the start
                                // field. Cancel only closes, so the field keeps its text.
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                }).build();

        // While isStartSelect is false, the wheels open on start, six months back, matching the
        // field's default text.
        if (!isStartSelect) {
            pvStartCustomLunar.setDate(start);
        } else
            pvStartCustomLunar.setDate(null);
    }

    /**
     * Same setup as the start picker, but it opens on end and writes into the end field.
     */
    private void initEndLunarPicker(final TextView showTime) {
        pvEndCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date,DateUtil.PATTERN_YMD));
            }
        }).setRangDate(null, end).
                isDialog(true).setType(new boolean[]{true, true, true, false, false, false}).
                isCenterLabel(false).setDividerColor(mContext.getResources().getColor(R.color.lightgray)).setLayoutRes(R.layout.pickerview_time,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.returnData();
                                pvEndCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.dismiss();
                            }
                        });
                    }
                }).build();

        // While isEndSelect is false, the wheels open on end, the moment init ran.
        if (!isEndSelect) {
            pvEndCustomLunar.setDate(end);
        } else
            pvEndCustomLunar.setDate(null);
    }

    /**
     * upperLimit is assigned in init, so this works only after the first showPop. Only the
     * person's user name is shown.
     */
    public void setUpperLimit(Deliverystaff d) {

        upperLimit.setText(d.getUser_name());
    }
}
