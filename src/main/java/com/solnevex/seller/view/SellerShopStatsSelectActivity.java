/*
 * Shows a shop's order statistics for a date range and reloads them from the server. initData
 * fills both date labels with a default range from six months ago to today, builds one date picker
 * per label and, when the network is connected, sends the first request. Picking a date in either
 * picker, or pulling to refresh, sends a new request built from the current label text. The
 * response is parsed into ParkShopData and written into the number views. Each callback ends in
 * onErrors, which stops the swipe layout's indicators. Role data read from preferences supplies
 * the mall type and the company id sent with each request.
 */
package com.solnevex.seller.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.bean.admin.ParkShopData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @desc 下单统计
 */
@Route(path = "/seller_park_shop/stats/select")
public class SellerShopStatsSelectActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    //营业总额
    @BindView(R.id.stats_turnover_num)
    TextView statsTurnoverNum;
    @BindView(R.id.stats_turnover_view)
    TextView statsTurnoverView;
    //订单数
    @BindView(R.id.order_singular_num)
    TextView orderSingularNum;
    @BindView(R.id.order_singular_view)
    TextView orderSingularView;
    //单价
    @BindView(R.id.stats_unit_price_num)
    TextView statsUnitPriceNum;
    @BindView(R.id.stats_unit_price_view)
    TextView statsUnitPriceView;
    //新增顾客
    @BindView(R.id.stats_new_client_today_num)
    TextView statsNewClientTodayNum;
    @BindView(R.id.stats_new_client_today_view)
    TextView statsNewClientTodayView;
    //客单价
    @BindView(R.id.user_comment_praise_num)
    TextView userCommentPraiseNum;
    @BindView(R.id.user_comment_praise_view)
    TextView userCommentPraiseView;
    //新增客户
    @BindView(R.id.comment_praise_num)
    TextView commentPraiseNum;
    @BindView(R.id.comment_praise_view)
    TextView commentPraiseView;
    @BindView(R.id.three_lin)
    LinearLayout threeLin;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Passed as the show flag by the first request from initData and set to false once any request
     * is sent, so it is true only for that first call.
     */
    private boolean load = true;

    /**
     * Default range: end is the moment initData runs and start is six months earlier; end is also
     * the upper bound of both pickers.
     */
    private Calendar start;
    private Calendar end;
    private int mAdmin = 1;
    private int mMallType;
    /**
     * Column positions chosen in the showTime dialog; its confirm button reads them back together
     * with dayIndex to build the date text.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;

    private int areaPosition = 0;
    /**
     * While these are false, the pickers open preset to the default start and end; when true, they
     * are given a null date instead.
     */
    private boolean isEndSelect = false;
    private boolean isStartSelect = false;

    /**
     * Role data from preferences; initDataList reads the mall type from it, so it must be loaded
     * before initDataList runs.
     */
    private ParkEntRoleList parkEntRoleList;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_stats_home);
    }

    @Override
    protected void initData() {

        title.setText(getResources().getString(R.string.seller_stats_data_total));
        swipeToLoadLayout.setOnRefreshListener(this);

        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

        // Hides the threeLin row; the unit price and new-client views inside it are not written
        // anywhere in this class.
        threeLin.setVisibility(View.GONE);

        // Calendar.MONTH is zero-based, so a raw value of 0 is shown as month 1. The label is not
        // zero-padded, so day 5 shows as 5, not 05.
        end = Calendar.getInstance();
        mEndYear = end.get(Calendar.YEAR);
        mEndMonth = end.get(Calendar.MONTH) + 1;
        mEndDay = end.get(Calendar.DAY_OF_MONTH);
        endTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);

        start = Calendar.getInstance();
        // Calendar.add rolls the year when needed: with a current month of 3, start lands on month
        // 9 of the previous year, and a day past the end of a shorter month is clamped to its last
        // day.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH) + 1;
        mStartDay = start.get(Calendar.DAY_OF_MONTH);
        startTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);

        // Puts "-" placeholders in the figure views before any data arrives.
        initDataList();

        // The pickers read start and end, so they can only be built after both Calendars exist.
        initStartLunarPicker(startTime);

        initEndLunarPicker(endTime);
        // With no connection, no first request is made and the placeholders stay until a refresh
        // or a date choice.
        if (NetUtils.isNetworkConnected(this)) {
            getParkShopDetail(load);
        }
    }

    /**
     * Back calls the base handler and closes the screen. Each date label opens its picker, which
     * initData must already have built.
     */
    @OnClick(value = {R.id.back, R.id.start_time, R.id.end_time})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.start_time) {
            pvStartCustomLunar.show();
        } else if (view.getId() == R.id.end_time) {
            pvEndCustomLunar.show();
        }
    }

    private void initDataList() {
        mMallType = parkEntRoleList.getMallType();
        initParkShopMgent();
    }

    /**
     * Day strings of the month shown in the showTime dialog; the confirm button indexes it with
     * dayIndex.
     */
    private List<String> mDays;
    /**
     * Numeric parts of the default range set in initData; showTime uses the end parts to limit the
     * month column in the end year and to preselect the end day.
     */
    int mStartYear;
    int mStartMonth;
    int mStartDay;
    int mEndYear;
    int mEndMonth;
    int mEndDay;

    /**
     * 显示日期选择对话框
     */
    public void showTime(final TextView showTime, final String title) {
        final ZLDateDialog startDialog = new ZLDateDialog(this).buildDateDialog(title);
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        startDialog.setLoopViewData(0, 3, 1, DateUtil.getYears(mYear - 6, mYear), true, DateUtil.getYears(mYear - 6, mYear).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                yearIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                // In the end year, the month column is rebuilt from DateUtil.getMonths(mEndMonth +
                // 1) with its last entry selected. Any other year gets the full month list with
                // the first month selected.
                if (mEndYear == year) {
                    startDialog.resetMidData(DateUtil.getMonths(mEndMonth + 1), DateUtil.getMonths(mEndMonth + 1).size() - 1);
                    monthIndex = DateUtil.getMonths(mEndMonth + 1).size() - 1;
                } else {
                    startDialog.resetMidData(DateUtil.getMonths());
                    monthIndex = 0;
                }
                // Rebuilds the day column for the chosen year and month and moves the selection,
                // and dayIndex, to its last day.
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);
                startDialog.resetRightData(mDays, mDays.size() - 1);
                dayIndex = mDays.size() - 1;

            }
        });

        startDialog.setLoopViewData(1, 3, 1, DateUtil.getMonths(mEndMonth + 1), true, DateUtil.getMonths().size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                monthIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);
                // For the end month, the day column is positioned on mEndDay. The day is
                // zero-padded first, so day 7 is matched against "07".
                if (year == mEndYear && month == mEndMonth) {
                    String str;
                    for (int i = 0; i < mDays.size(); i++) {
                        if (mEndDay < 10) {
                            str = "0" + mEndDay;
                        } else {
                            str = "" + mEndDay;
                        }
                        if (mDays.get(i).equals(str)) {
                            startDialog.resetRightData(mDays, i);
                        }
                    }
                } else {
                    startDialog.resetRightData(mDays, 0);
                }
            }
        });

        // Until a year or month is picked, the day column holds the day list for year 1900, month
        // 1.
        mDays = DateUtil.getDaysOfMonth(1900, 1);
        startDialog.setLoopViewData(2, 3, 1, DateUtil.getDaysOfMonth(1900, 1), true, DateUtil.getDaysOfMonth(1900, 1).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dayIndex = item;
            }
        });

        // Closes the dialog, joins year, month and day with dashes from the three indexes, and
        // reloads with the show flag true.
        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog.dismiss();
                showTime.setText(DateUtil.getYears(mYear - 6, mYear).get(yearIndex) + "-" + DateUtil.getMonths().get(monthIndex) + "-" + mDays.get(dayIndex));
                getParkShopDetail(true);
            }
        });

        startDialog.show();
    }

    /**
     * Changed by the day column listener and moved to the last day on a year change. It is not
     * reset when mDays is rebuilt for another month.
     */
    private int dayIndex = 0;

    /**
     * Labels the four figures and shows "-" as each value; the overload taking ParkShopData later
     * replaces only the values.
     */
    private void initParkShopMgent() {
        statsTurnoverView.setText("营业总额");
        statsTurnoverNum.setText("-");

        orderSingularView.setText("订单数");
        orderSingularNum.setText("-");

        userCommentPraiseView.setText("客单价 ");
        userCommentPraiseNum.setText("-");

        commentPraiseView.setText("新增客户");
        commentPraiseNum.setText("-");

    }

    /**
     * Pull to refresh passes false as the show flag to NetHelper.reqGet, while date choices pass
     * true.
     */
    @Override
    public void onRefresh() {
        getParkShopDetail(false);
    }

    /**
     * Reads the range from the two labels, so whatever text they hold is what gets sent.
     */
    private void getParkShopDetail(boolean show) {
        String startTimeStr = startTime.getText().toString();
        String endTimeStr = endTime.getText().toString();
        if (("").equals(startTimeStr)) {
            ToastUtils.toast("请选择开始时间");
        }

        if ("".equals(endTimeStr)) {
            ToastUtils.toast("请选择结束时间");
        }

        // Both texts are parsed with PATTERN_YMD and compared by millisecond value. A request goes
        // out when end is not before start, so an equal start and end is sent.
        Date mStartDate = DateUtil.parse(startTimeStr, DateUtil.PATTERN_YMD);
        Date mEndDate = DateUtil.parse(endTimeStr, DateUtil.PATTERN_YMD);
        ZLLogger.msg("startDate -->" + startTimeStr + "  and mStartDate -->" + mStartDate);
        ZLLogger.msg("endDate -->" + endTimeStr + " and mEndDate --> " + mEndDate);

        if (mEndDate.getTime() < mStartDate.getTime()) {
            ToastUtils.toast("结束日期不能小于开始日期");
        } else {
            // Rereads the role data from preferences into a local that shadows the field. Its
            // company id goes into the query along with the raw label texts.
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetShoppingMallDataStatistic");
            HttpParams params = new HttpParams();
            params.put("companyID", "" + parkEntRoleList.getCompany_id());
            params.put("start_time", "" + startTimeStr);
            params.put("end_time", "" + endTimeStr);

            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData is parsed as ParkShopData; a null result leaves the values already
                    // shown.
                    ParkShopData data = JSONObject.parseObject(result.getRepData(), ParkShopData.class);
                    if (data != null) {
                        initParkShopMgent(data);
                    }
                    // Also called after success, so the swipe indicator stops whichever callback
                    // ends the request.
                    onErrors();
                }

                @Override
                public void onError(NetBean result) {
                    super.onError(result);
                    onErrors();
                }

                @Override
                public void onNetConned(NetBean NetBean) {
                    super.onNetConned(NetBean);
                    onErrors();
                }
            }, show);
            load = false;
        }
    }

    /**
     * Stops whichever swipe indicator is active; each is checked first, so a call with neither
     * active changes nothing.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Turns each figure into text by string concatenation.
     */
    private void initParkShopMgent(ParkShopData data) {
        statsTurnoverNum.setText("" + data.getToTalTurnover());
        orderSingularNum.setText("" + data.getOrderCount());
        userCommentPraiseNum.setText("" + data.getPCTransaction());
        commentPraiseNum.setText("" + data.getNewUserCount());
    }

    /**
     * Built once in initData and reused on every click of the date labels.
     */
    private TimePickerView pvStartCustomLunar, pvEndCustomLunar;

    /**
     * The picker shows year, month and day only, with no lower bound and the initial end Calendar
     * as its upper bound. A picked date is formatted with PATTERN_YMD into showTime and starts a
     * reload with the show flag true.
     */
    private void initStartLunarPicker(final TextView showTime) {
        // 时间选择器
        pvStartCustomLunar = new TimePickerBuilder(SellerShopStatsSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                getParkShopDetail(true);
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        // Submit passes the selection back through returnData and then dismisses;
                        // cancel only dismisses.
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

        // Preselects the default start while isStartSelect is false.
        if (!isStartSelect) {
            pvStartCustomLunar.setDate(start);
        } else {
            pvStartCustomLunar.setDate(null);
        }
    }

    /**
     * Same setup as the start picker, but preset to end and writing into the end label.
     */
    private void initEndLunarPicker(final TextView showTime) {
        // 时间选择器
        pvEndCustomLunar = new TimePickerBuilder(SellerShopStatsSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                getParkShopDetail(true);
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        final TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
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


}
