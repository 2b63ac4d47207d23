/*
 * Shows a filter popup in which the user enters text and picks a start and end date, then reports
 * the choice through SelectCallBack. On first use, showPop builds the window through init, which
 * fills the date fields with today and six months back and builds the two date pickers that write
 * into them. The select button checks that the end date is not before the start date, passes the
 * three strings to onSuccess and closes the popup. Dismissals report onClose when a callback is
 * set. showTime is a separate three-column date dialog that writes into any TextView.
 */
package com.solnevex.seller.widget;

import android.content.Context;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as both click and touch listener; the touch listener is attached to the popup's root view
 * in init.
 */
public class SellerShopDialogSelectOrder implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private TextView startTime;
    private TextView endTime;
    private TextView content;
    /**
     * Today at the moment init ran; it caps both pickers' range and seeds the end picker.
     */
    private Calendar end;
    /**
     * Six months before end; seeds the start picker.
     */
    private Calendar start;

    /**
     * Selected positions in showTime's year, month and day columns; its confirm button reads them
     * to build the text.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    private int areaPosition = 0;

    /**
     * Day list currently shown in showTime's day column, replaced on a year or month change so
     * that dayIndex points into the right month.
     */
    private List<String> mDays;

    /**
     * Date parts set by init, with one-based months, so Calendar month 0 is stored as 1.
     */
    int mStartYear, mStartMonth, mStartDay;
    int mEndYear, mEndMonth, mEndDay;

    private TimePickerView pvEndCustomLunar;
    private TimePickerView pvStartCustomLunar;
    /**
     * Only read in the picker init methods; while false, each picker opens on its seed date.
     */
    private boolean isEndSelect = false;
    private boolean isStartSelect = false;

    /**
     * Receives onSuccess from the select button and onClose on dismissal; when null, those reports
     * are skipped.
     */
    private SelectCallBack selectCallBack;

    public SellerShopDialogSelectOrder(Context context) {
        this.mContext = context;
    }

    /**
     * Closes the popup, which makes the dismiss listener set in init report onClose.
     */
    @Override
    public void onClick(View v) {
        mPopupWindow.dismiss();
        if (selectCallBack == null) {
            return;
        }

    }

    /**
     * A touch on the popup's root that no child consumes closes the popup and drops it, so the
     * next showPop rebuilds it through init with fresh defaults. Returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        }
        return false;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    /**
     * Builds and shows the popup anchored to v. It must run before the date fields are clicked,
     * because their listeners use the pickers created at its end.
     */
    private void init(View v) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.seller_dialog_company_history_sort, null);
        RelativeLayout deliveryClerk = (RelativeLayout) convertView.findViewById(R.id.rl_history_delivery_clerk);
        startTime = (TextView) convertView.findViewById(R.id.start_time);
        endTime = (TextView) convertView.findViewById(R.id.end_time);
        content = (EditText) convertView.findViewById(R.id.shop_info_name_hint);
        TextView select = (TextView) convertView.findViewById(R.id.select);
        // Dates are written without zero padding, so month 3, day 5 gives year-3-5.
        end = Calendar.getInstance();
        mEndYear = end.get(Calendar.YEAR);
        mEndMonth = end.get(Calendar.MONTH) + 1;
        mEndDay = end.get(Calendar.DAY_OF_MONTH);
        endTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);

        start = Calendar.getInstance();
        // Calendar.add clamps the day, so a day past the end of the target month becomes that
        // month's last day.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH) + 1;
        mStartDay = start.get(Calendar.DAY_OF_MONTH);
        startTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);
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
                // The fields hold the init defaults, a showPop argument or a picker result.
                String startTimeStr = startTime.getText().toString();
                String endTimeStr = endTime.getText().toString();
                String contentStr = content.getText().toString();

                if ("".equals(startTimeStr)) {
                    ToastUtils.toast("请选择开始时间");
                }

                if ("".equals(endTimeStr)) {
                    ToastUtils.toast("请选择结束时间");
                }

                Date mStartDate = DateUtil.parse(startTimeStr, DateUtil.PATTERN_YMD);

                Date mEndDate = DateUtil.parse(endTimeStr, DateUtil.PATTERN_YMD);

                ZLLogger.debug("startDate -->" + startTimeStr + "  and mStartDate -->" + mStartDate);
                ZLLogger.debug("endDate -->" + endTimeStr + " and mEndDate --> " + mEndDate);

                // The comparison is strict, so equal dates pass. onSuccess receives the field
                // texts rather than the parsed dates, and the popup closes only when a callback is
                // set.
                if (mEndDate.getTime() < mStartDate.getTime()) {
                    ToastUtils.toast("结束日期不能小于开始日期");
                } else {
                    if (selectCallBack != null) {
                        selectCallBack.onSuccess(contentStr, startTimeStr, endTimeStr);
                        disMissPop();
                    }
                }
            }
        });
        // Focusable so that the text field can take input.
        mPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        convertView.setOnTouchListener(this);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int statusBarHeight = 0;
        // Looks up the platform's status bar height dimension; it stays 0 when the lookup finds
        // none.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        // Places the window at the top of the screen, pushed down by the anchor's height plus the
        // status bar height.
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, v.getHeight() + statusBarHeight);
        // Outside touches and disMissPop both end here, reporting onClose when a callback is set.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != selectCallBack)
                    selectCallBack.onClose();
            }
        });
        // The empty listener still makes the row clickable, so touches on it are consumed there
        // and never reach the root's touch listener that closes the popup.
        deliveryClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Built after end and start are set, because the pickers use them for their range and
        // initial date.
        initStartLunarPicker(startTime);
        initEndLunarPicker(endTime);
    }

    /**
     * A retained window is shown again as a drop-down under v, not with the top placement init
     * uses. Non-empty arguments then replace the field texts, and empty strings keep the current
     * ones. Returns this for chaining.
     */
    public SellerShopDialogSelectOrder showPop(View v, String startTimeStr, String endTimeStr, String contentStr) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            init(v);
        }

        if (!"".equals(startTimeStr)) {
            startTime.setText(startTimeStr);
        }

        if (!"".equals(endTimeStr)) {
            endTime.setText(endTimeStr);
        }

        if (!"".equals(contentStr)) {
            content.setText(contentStr);
        }
        return this;
    }

    /**
     * Opens a three-column date dialog and writes the confirmed date into showTime as
     * year-month-day. The year column lists mYear - 6 through mYear and starts on its last entry.
     * The end fields used below come from init, so they are zero until init runs.
     */
    public void showTime(final TextView showTime, String title) {
        final ZLDateDialog startDialog = new ZLDateDialog(mContext).buildDateDialog(title);
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);

        startDialog.setLoopViewData(0, 3, 1, DateUtil.getYears(mYear - 6, mYear), true, DateUtil.getYears(mYear - 6, mYear).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // In the end year, the month column takes the list from getMonths(mEndMonth + 1)
                // and selects its last entry; otherwise it takes the full list from the first
                // entry. The day column is then refilled for that month and set to its last day.
                yearIndex = item;
                //在改变时再改变中间和最后的数据
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                if (mEndYear == year) {
                    startDialog.resetMidData(DateUtil.getMonths(mEndMonth + 1), DateUtil.getMonths(mEndMonth + 1).size() - 1);
                    monthIndex = DateUtil.getMonths(mEndMonth + 1).size() - 1;
                } else {
                    startDialog.resetMidData(DateUtil.getMonths());
                    monthIndex = 0;
                }

                // The month text is taken from the full month list at monthIndex.
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));

                mDays = DateUtil.getDaysOfMonth(year, month);

                startDialog.resetRightData(mDays, mDays.size() - 1);
                dayIndex = mDays.size() - 1;
            }
        });

        startDialog.setLoopViewData(1, 3, 1, DateUtil.getMonths(mEndMonth + 1), true, DateUtil.getMonths().size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Stores the month position and refills the day column for the chosen year and
                // month.
                monthIndex = item;
                //改变月份时再改变日
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);
                // In the end year and month, the loop selects the entry equal to mEndDay padded to
                // two digits, so 7 becomes "07". Any other month selects its first day.
                if (year == mEndYear && month == mEndMonth) {
                    for (int i = 0; i < mDays.size(); i++) {
                        String dayStr = "";
                        if (mEndDay < 10) {
                            dayStr = "0" + mEndDay;
                        } else {
                            dayStr = "" + mEndDay;
                        }
                        if (mDays.get(i).equals(dayStr)) {
                            startDialog.resetRightData(mDays, i);
                        }
                    }
                } else {
                    startDialog.resetRightData(mDays, 0);
                }
            }
        });

        // The day column and mDays start with January 1900's days until a year or month change
        // replaces them.
        mDays = DateUtil.getDaysOfMonth(1900, 1);
        startDialog.setLoopViewData(2, 3, 1, DateUtil.getDaysOfMonth(1900, 1), true, DateUtil.getDaysOfMonth(1900, 1).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dayIndex = item;
            }
        });

        // Dismisses first, then builds the text from the three stored indexes.
        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog.dismiss();
                // mDays starts with the initial day column and is replaced by the year and month
                // listeners, and dayIndex indexes into it.
                showTime.setText(DateUtil.getYears(mYear - 6, mYear).get(yearIndex) + "-" + DateUtil.getMonths().get(monthIndex) + "-" + mDays.get(dayIndex));
            }
        });

        startDialog.show();
    }

    /**
     * Returns whether the popup was showing before the call, and false when none was built. A
     * showing popup reports onClose from its dismiss listener and again here.
     */
    public boolean disMissPop() {
        boolean isshowing = false;
        if (mPopupWindow != null) {
            isshowing = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
            if (null != selectCallBack)
                selectCallBack.onClose();
        }

        return isshowing;
    }

    /**
     * Builds the start-date picker. Confirming a date writes it into showTime in the PATTERN_YMD
     * format. The range is given only an upper bound, end.
     */
    private void initStartLunarPicker(final TextView showTime) {
        pvStartCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Submit calls returnData before dismissing, while cancel only dismisses,
                        // so the field keeps its text.
                        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                })
                .build();

        // While isStartSelect is false, the picker opens on start, six months back.
        if (!isStartSelect) {
            pvStartCustomLunar.setDate(start);
        } else {
            pvStartCustomLunar.setDate(null);
        }
    }

    /**
     * Works like the start picker, but writes into the end field and opens on end, which is today.
     */
    private void initEndLunarPicker(final TextView showTime) {
        pvEndCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(mContext.getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(R.id.btnCancel);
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
                })
                .build();

        if (!isEndSelect) {
            pvEndCustomLunar.setDate(end);
        } else {
            pvEndCustomLunar.setDate(null);
        }

    }


    /**
     * onSuccess gets the entered text and the two date strings as shown; onClose follows
     * dismissals.
     */
    public interface SelectCallBack {
        void onSuccess(String content, String startTime, String endTime);

        void onError();

        void onClose();
    }
}
