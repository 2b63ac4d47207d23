/*
 * Drops a filter panel below an anchor view where the user picks a start date, an end date, a
 * remark and a payment type. showPop builds the panel through init on first use or after a touch
 * has discarded it; otherwise it reshows the existing panel. It then overwrites the fields with
 * any non-empty values passed in. The select button parses both dates and, when the end is not
 * before the start, hands the remark, both date strings and the payment code to SelectCallBack and
 * closes the panel.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.seller.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述:CEO选择订单弹框
 */
public class SellerCeoDialogSelectOrder implements View.OnClickListener, View.OnTouchListener {
    private Context mContext;
    private PopupWindow mPopupWindow;


    /**
     * Display texts of the date range; the select button reads them back, so their text is the
     * panel's date state.
     */
    private TextView startTime, endTime;
    private TextView payTypeTv;
    private TextView content;//备注

    private LinearLayout mLLpayTypeTv;//支付方式


    public SellerCeoDialogSelectOrder(Context context) {
        this.mContext = context;
    }

    private TimePickerView pvStartCustomLunar;
    private TimePickerView pvEndCustomLunar;

    /**
     * Default range bounds set in init: end is now and start is six months earlier; end is also
     * the upper bound given to both pickers.
     */
    private Calendar end;
    private Calendar start;
    int mStartMonth;
    int mStartDay;
    int mEndMonth;
    int mEndDay;
    int mStartYear;
    int mEndYear;
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    private List<String> mDays;
    private int areaPosition = 0;
    private boolean isEndSelect = false;
    private boolean isStartSelect = false;

    /**
     * Payment type code that is shown and returned: -1 for all, 0 for online and 10 for in-store,
     * set by showPop or the bottom dialog.
     */
    private int index = 0;


    @Override
    public void onClick(View v) {
        // Dismissing fires the dismiss listener set in init, which reports onClose.
        mPopupWindow.dismiss();
        if (selectCallBack == null)
            return;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch reaching the panel's root view closes it and drops the window. The next
        // showPop then rebuilds everything through init, including fresh default dates and
        // pickers. Returning false leaves the touch unconsumed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        return false;
    }

    private SelectCallBack selectCallBack;

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public interface SelectCallBack {
        /**
         * content is the remark text, startDate and endDate are the shown date strings, and the
         * last argument is the payment code.
         */
        void onSuccess(String content, String startDate, String endDate, int mScanPayIndex);

        void onError();

        void onClose();
    }

    private void init(final View v) {

        View convertView = LayoutInflater.from(mContext).inflate(R.layout.seller_ceo_dialog_company_history_sort, null);
        RelativeLayout deliveryClerk = (RelativeLayout) convertView.findViewById(R.id.rl_history_delivery_clerk);
        startTime = (TextView) convertView.findViewById(R.id.start_time);
        endTime = (TextView) convertView.findViewById(R.id.end_time);
        content = (EditText) convertView.findViewById(R.id.shop_info_name_hint);
        payTypeTv = (TextView) convertView.findViewById(R.id.pay_type_tv);
        mLLpayTypeTv = (LinearLayout) convertView.findViewById(R.id.ll_pay_type);
        TextView select = (TextView) convertView.findViewById(R.id.select);

        end = Calendar.getInstance();
        mEndYear = end.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the plus one; the parts are joined without zero
        // padding, so a one-digit month or day stays one digit.
        mEndMonth = end.get(Calendar.MONTH) + 1;
        mEndDay = end.get(Calendar.DAY_OF_MONTH);

        endTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);

        start = Calendar.getInstance();
        // Calendar.add clamps the day when the target month is shorter, so day 31 moved back six
        // months into a 30-day month becomes day 30.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH) + 1;
        mStartDay = start.get(Calendar.DAY_OF_MONTH);
        startTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);

        mLLpayTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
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
                // Equal dates pass and only a strictly earlier end is rejected; success also needs
                // a callback before the panel closes.
                if (mEndDate.getTime() < mStartDate.getTime()) {
                    ToastUtils.toast("结束日期不能小于开始日期");
                } else {
                    if (selectCallBack != null) {
                        selectCallBack.onSuccess(contentStr, startTimeStr, endTimeStr, index);
                        disMissPop();
                    }
                }
            }
        });

        // The last argument makes the popup focusable, which lets the remark EditText take
        // keyboard input.
        mPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        convertView.setOnTouchListener(this);
        // A background is set so that the focusable popup can close on an outside touch or a back
        // press.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int statusBarHeight = 0;
        // The status bar height comes from the system dimen resource and stays 0 if the lookup
        // fails. The panel is placed from the top of the window, offset by the anchor's height
        // plus that value.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, v.getHeight() + statusBarHeight);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectCallBack != null) {
                    selectCallBack.onClose();
                }
            }
        });

        // The pickers are built last, once start and end hold the defaults used for their range
        // and initial wheel position.
        initStartLunarPicker(startTime);
        initEndLunarPicker(endTime);
    }

    public SellerCeoDialogSelectOrder showPop(View v, String startTimeStr, String endTimeStr, String contentStr, int mScanPayIndex) {
        index = mScanPayIndex;
        // A kept window is shown with showAsDropDown below the anchor, not with the top-gravity
        // placement used on first build.
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            init(v);
        }
        // Empty strings keep the current texts, so callers pass "" to keep defaults or earlier
        // picks.
        if (!"".equals(startTimeStr)) {
            startTime.setText(startTimeStr);
        }
        if (!"".equals(endTimeStr)) {
            endTime.setText(endTimeStr);
        }
        if (!"".equals(contentStr)) {
            content.setText(contentStr);
        }
        // A code other than -1, 0 or 10 leaves the payment label unchanged while still being
        // stored in index.
        switch (index) {
            case -1:
                payTypeTv.setText("全部");
                break;
            case 0:
                payTypeTv.setText("线上支付");
                break;
            case 10:
                payTypeTv.setText("到店支付");
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Returns whether the panel was visible before this call, and false when it was never built;
     * the window is kept for reuse.
     */
    public boolean disMissPop() {
        boolean isshowing = false;
        if (mPopupWindow != null) {
            isshowing = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
            if (selectCallBack != null) {
                selectCallBack.onClose();
            }
        }
        return isshowing;
    }

    /**
     * 实例化开始日期选择器
     */
    private void initStartLunarPicker(final TextView showTime) {
        //选中事件回调
        pvStartCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called from the submit button and writes the chosen date
                // into the start label in DateUtil.PATTERN_YMD form.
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
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheel's current date to onTimeSelect
                                // before the picker closes; cancel closes it without writing
                                // anything.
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

        // The wheels open on the default start date unless isStartSelect is set.
        if (!isStartSelect) pvStartCustomLunar.setDate(start);
        else pvStartCustomLunar.setDate(null);
    }

    /**
     * 实例化结束日期选择器
     */
    private void initEndLunarPicker(final TextView showTime) {
        // Built like the start picker with the same range bounds, but it writes into the end label
        // and opens on end unless isEndSelect is set.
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
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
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
                })
                .build();

        if (!isEndSelect) pvEndCustomLunar.setDate(end);
        else pvEndCustomLunar.setDate(null);
    }

    /**
     * 选择全部、线上支付 or 到店支付
     */
    private void showBottomDialog() {
        // Each option stores the code that showPop's switch maps back to the same label, so
        // reopening the panel with the returned code shows the user's choice.
        final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectPhoto();
        dialog.addBottomMsgHead("全部", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                index = -1;
                payTypeTv.setText("全部");
                dialog.dismiss();
            }
        });
        dialog.addBottomContent("线上支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                payTypeTv.setText("线上支付");
                dialog.dismiss();
            }
        });
        dialog.addBottomMsgFoot("到店支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 10;
                payTypeTv.setText("到店支付");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
