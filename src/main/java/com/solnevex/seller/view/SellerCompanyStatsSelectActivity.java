/*
 * Shows a seller company's order statistics for a chosen date range and reloads them when the
 * range changes. initData reads the stored role entry, writes today into the end-date view and the
 * date six months earlier into the start-date view, labels the stat rows when the mall type is 2,
 * builds both date pickers, and requests data if the network is up. Picker selections, the confirm
 * button of the wheel dialog in showTime, and pull-to-refresh all call getSupplierStatDetail. That
 * method reads the range back from the two date views, sends it with park and company ids, fills
 * the value views and stops the refresh animation in every callback.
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
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.bean.SellerSupplierStatDetail;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered under this ARouter path so the page can be opened by route navigation instead of a
 * direct class reference.
 */
@Route(path = "/seller_company_server/stats/select")
public class SellerCompanyStatsSelectActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.title)
    TextView title;
    /**
     * Its refresh listener is this activity, and onErrors reads its refreshing and loading-more
     * flags to end both animations.
     */
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;


    /**
     * startTime and endTime hold the chosen range as text, and the request parses these texts back
     * instead of reading the start and end calendars.
     */
    @BindView(R.id.user_car)
    TextView startTime;
    @BindView(R.id.pre_time)
    TextView endTime;
    /**
     * Each stat has a label view and a value view; getCompanyServiceMgent writes the labels and
     * initCompanyServiceMgent the values, so a new stat needs both views and both methods.
     */
    @BindView(R.id.service_name)
    TextView commentPraiseView;
    @BindView(R.id.iv_imgs)
    TextView commentPraiseNum;
    @BindView(R.id.stars_group_lin)
    TextView userCommentPraiseView;
    @BindView(R.id.return_goods)
    TextView userCommentPraiseNum;
    @BindView(com.solnevex.seller.R.id.et_name)
    TextView statsUnitPriceNum;
    @BindView(R.id.work_nature)
    TextView statsUnitPriceView;
    @BindView(R.id.positive_photo)
    TextView statsNewClientTodayNum;
    @BindView(R.id.other_photo)
    TextView statsNewClientTodayView;
    /**
     * Read from preferences in initData for its mall type; the request reads its own fresh copy
     * instead.
     */
    private ParkEntRoleList parkEntRoleList;
    @BindView(R.id.item_add_car)
    TextView statsTurnoverNum;
    @BindView(R.id.relation_car_target)
    TextView statsTurnoverView;
    @BindView(R.id.item_add_apply)
    TextView orderSingularNum;
    @BindView(R.id.tv_person)
    TextView orderSingularView;
    @BindView(R.id.apply_cancel_show)
    LinearLayout topLin;

    /**
     * Copied from the stored role entry; only value 2 leads to the stat labels being written.
     */
    private int mMallType;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_stats_home);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.seller.R.string.seller_stats_data_total));
        swipeToLoadLayout.setOnRefreshListener(this);
        // initDataList reads this entry straight away, so it has to be stored before the screen
        // opens.
        parkEntRoleList = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        // Calendar months are zero-based, hence the + 1; the text is built without zero padding,
        // so day 5 of month 3 shows as year-3-5.
        end = Calendar.getInstance();
        mEndYear = end.get(Calendar.YEAR);
        mEndMonth = end.get(Calendar.MONTH) + 1;
        mEndDay = end.get(Calendar.DAY_OF_MONTH);
        endTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);
        start = Calendar.getInstance();
        // Going back six months clamps to the last valid day, so starting on the 31st when the
        // month six back has 30 days gives the 30th.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH) + 1;
        mStartDay = start.get(Calendar.DAY_OF_MONTH);
        startTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);
        // The pickers are built after start and end are set, because their range limit and opening
        // date read those calendars.
        initDataList();
        initStartLunarPicker(startTime);
        initEndLunarPicker(endTime);
        // The first load passes load, still true at this point, as the show flag.
        if (NetUtils.isNetworkConnected(this))
            getSupplierStatDetail(load);
    }


    /**
     * Back finishes the activity after the base class handles the click; the two date views open
     * the pickers, which exist only once initData has run.
     */
    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.start_time, com.solnevex.seller.R.id.end_time})
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.seller.R.id.back) {
                super.limitClick(v);
                finish();
        } else if (v.getId() == com.solnevex.seller.R.id.start_time) {
            pvStartCustomLunar.show();

        } else if (v.getId() == com.solnevex.seller.R.id.end_time) {
            pvEndCustomLunar.show();
        }
    }

    /**
     * Only mall type 2 writes the stat labels; any other type leaves the views as the layout
     * defines them.
     */
    private void initDataList() {
        mMallType = parkEntRoleList.getMallType();
        switch (mMallType) {
            case 1: {
                if (parkEntRoleList.getIsAdmin()) {
                }
            }
            break;
            case 2: {
                getCompanyServiceMgent();
            }
            break;
            default:
                break;
        }
    }

    private int areaPosition = 0;

    private int mAdmin = 1;

    /**
     * Builds a three-column wheel dialog (year, month, day) whose choice is written into showTime
     * and then triggers a request with show true. Years run from six before the current year up to
     * the current year, the last one preselected. The selection lives in the shared yearIndex,
     * monthIndex and dayIndex fields and the shared mDays list, which the confirm handler reads.
     */
    public void showTime(TextView showTime, String title) {
        ZLDateDialog startDialog = new ZLDateDialog(this).buildDateDialog(title);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        startDialog.setLoopViewData(0, 3, 1, DateUtil.getYears(mYear - 6, mYear), true, DateUtil.getYears(mYear - 6, mYear).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // In the end year the month column becomes DateUtil.getMonths(mEndMonth + 1) with
                // its last entry selected; any other year gets the full month list with the first
                // selected. Either way the day column is rebuilt for that year and month with its
                // last day selected.
                yearIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                if (mEndYear == year) {
                    startDialog.resetMidData(DateUtil.getMonths(mEndMonth + 1), DateUtil.getMonths(mEndMonth + 1).size() - 1);
                    monthIndex = DateUtil.getMonths(mEndMonth + 1).size() - 1;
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
        startDialog.setLoopViewData(1, 3, 1, DateUtil.getMonths(mEndMonth + 1), true, DateUtil.getMonths().size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // The month is looked up by index in the full month list, then the day list is
                // rebuilt for that year and month.
                monthIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                mDays = DateUtil.getDaysOfMonth(year, month);
                // In the end year and month the day column moves to the end day, matched as
                // two-digit text: end day 7 becomes "07". Otherwise the first day is selected.
                if (year == mEndYear && month == mEndMonth) {
                    for (int i = 0; i < mDays.size(); i++) {
                        String dayText;
                        if (mEndDay < 10) {
                            dayText = "0" + mEndDay;
                        } else
                            dayText = "" + mEndDay;
                        if (mDays.get(i).equals(dayText)) {
                            startDialog.resetRightData(mDays, i);
                        }
                    }
                } else {
                    startDialog.resetRightData(mDays, 0);
                }
            }
        });


        // mDays gets a list before any month is chosen so the confirm handler has a list to index
        // even if only the day wheel was moved.
        mDays = DateUtil.getDaysOfMonth(1900, 1);
        startDialog.setLoopViewData(2, 3, 1, DateUtil.getDaysOfMonth(1900, 1), true, DateUtil.getDaysOfMonth(1900, 1).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dayIndex = item;
            }
        });

        // Confirm rebuilds the date text from the three stored indices, so it reflects the last
        // positions the listeners recorded.
        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDialog.dismiss();
                showTime.setText(DateUtil.getYears(mYear - 6, mYear).get(yearIndex) + "-" + DateUtil.getMonths().get(monthIndex) + "-" + mDays.get(dayIndex));
                getSupplierStatDetail(true);
            }
        });

        startDialog.show();
    }

    // 设置统计项标题，数值先显示为占位符
    private void getCompanyServiceMgent() {
        // Rows hold, in order, online orders, offline orders, cancelled orders, ordering
        // customers, total order amount and the five-star rate.
        statsTurnoverNum.setText("-");
        statsTurnoverView.setText("线上订单数");
        orderSingularNum.setText("-");
        orderSingularView.setText("线下订单数");
        userCommentPraiseNum.setText("-");
        userCommentPraiseView.setText("取消订单数 ");
        commentPraiseNum.setText("-");
        commentPraiseView.setText("下单客户数");
        statsUnitPriceNum.setText("-");
        statsUnitPriceView.setText("订单总金额");
        statsNewClientTodayNum.setText("-");
        statsNewClientTodayView.setText("五星好评率");
    }

    /**
     * Day list currently shown in the wheel dialog of showTime; its confirm handler indexes it
     * with dayIndex.
     */
    private List<String> mDays;
    /**
     * Set once in initData from the two calendars; showTime compares against the end values to
     * limit months and preselect the end day.
     */
    int mStartYear;
    int mStartMonth;
    int mStartDay;
    int mEndYear;
    int mEndMonth;
    int mEndDay;

    /**
     * Current wheel positions in showTime, updated by its listeners and read on confirm.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;

    /**
     * Pull-to-refresh passes show false; the swipe layout's animation is ended by onErrors when
     * the call returns.
     */
    @Override
    public void onRefresh() {
        getSupplierStatDetail(false);
    }


    /**
     * Requests the supplier statistics for the range in the two date views. show is passed as the
     * last argument of reqGet: true for the first load and date changes, false for
     * pull-to-refresh.
     */
    private void getSupplierStatDetail(boolean show) {
        String startTimeStr = startTime.getText().toString();
        String endTimeStr = endTime.getText().toString();
        if ("".equals(startTimeStr)) {
            ToastUtils.toast("请选择开始时间");
        }
        if ("".equals(endTimeStr)) {
            ToastUtils.toast("请选择结束时间");
        }
        // Both texts are parsed with DateUtil.PATTERN_YMD, the pattern the pickers format with;
        // the parsed dates serve only the order check, while the raw texts are what gets sent.
        Date mStartDate = DateUtil.parse(startTimeStr, DateUtil.PATTERN_YMD);
        Date mEndDate = DateUtil.parse(endTimeStr, DateUtil.PATTERN_YMD);
        ZLLogger.msg("startDate -->" + startTimeStr + "  and mStartDate -->" + mStartDate);
        ZLLogger.msg("endDate -->" + endTimeStr + " and mEndDate --> " + mEndDate);
        // Equal dates pass, so a single-day range is allowed; an end earlier than the start shows
        // a toast and sends nothing.
        if (mEndDate.getTime() < mStartDate.getTime()) {
            ToastUtils.toast("结束日期不能小于开始日期");
        } else {
            // Park id comes from the CeoShoppingParkEntRoleList entry and company id from the
            // ParkEntRoleList entry, both read from preferences on each call.
            ParkEntRoleList parkEntRoleList = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            CeoShoppingParkEntRoleList park = SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierStatDetail");
            HttpParams params = new HttpParams();
            // Concatenating with an empty string turns the ids into strings for HttpParams.
            params.put("park_id", "" + park.getPark_id());
            params.put("company_id", "" + parkEntRoleList.getCompany_id());
            params.put("start_time", "" + startTimeStr);
            params.put("end_time", "" + endTimeStr);
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData is parsed into SellerSupplierStatDetail with fastjson; a null result
                    // leaves the value views as they were.
                    SellerSupplierStatDetail supplierStatData = JSONObject.parseObject(result.getRepData(), SellerSupplierStatDetail.class);
                    if (supplierStatData != null)
                        initCompanyServiceMgent(supplierStatData);
                    // onErrors runs on success too, so the refresh animation ends whatever the
                    // outcome.
                    onErrors();
                }

                @Override
                public void onError(NetBean error) {
                    super.onError(error);
                    onErrors();
                }

                @Override
                public void onNetConned(NetBean error) {
                    super.onNetConned(error);
                    onErrors();
                }
            }, show);
            // Cleared as soon as the request is issued, not when it returns; only initData reads
            // it.
            load = false;
        }
    }

    //关闭动画
    public void onErrors() {
        // Stops the refresh and load-more animations if they are running; every request callback
        // calls this.
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Fills the value views in the same row order that getCompanyServiceMgent labels them.
     */
    private void initCompanyServiceMgent(SellerSupplierStatDetail supplierStatData) {
        statsTurnoverNum.setText("" + supplierStatData.getOrder_online_count());
        orderSingularNum.setText("" + supplierStatData.getOrder_offline_count());
        userCommentPraiseNum.setText("" + supplierStatData.getOrder_cancel_count());
        commentPraiseNum.setText("" + supplierStatData.getCustomer_count());
        // The amount goes through StringUtils.hold2Decimal; the five-star rate is a fraction
        // scaled to percent with two decimals, so 0.8734 becomes "87.34%".
        statsUnitPriceNum.setText("" + StringUtils.hold2Decimal(supplierStatData.getOrder_sum_amount()));
        statsNewClientTodayNum.setText(String.format("%.2f", supplierStatData.getComment_5_rate() * 100.0) + "%");

    }



    /**
     * True until the first request is issued, so the first load passes show true.
     */
    private boolean load = true;

    @Override
    public void onResume() {
        super.onResume();
    }


    //timeSelect
    private boolean isStartSelect = false;
    private boolean isEndSelect = false;
    /**
     * start is six months before today and end is today, both set in initData; end is the upper
     * limit of both pickers.
     */
    private Calendar start;
    private Calendar end;
    private TimePickerView pvStartCustomLunar;
    private TimePickerView pvEndCustomLunar;

    /**
     * Builds the start-date picker: year, month and day columns only, no lower limit, the end
     * calendar as upper limit, shown as a dialog with a custom layout. A confirmed date is
     * formatted with PATTERN_YMD into showTime and triggers a request with show true.
     */
    private void initStartLunarPicker(TextView showTime) {
        pvStartCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                getSupplierStatDetail(true);
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.solnevex.seller.R.color.lightgray))
                .setLayoutRes(com.solnevex.seller.R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(com.solnevex.seller.R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(com.solnevex.seller.R.id.btnCancel);
                        // Submit calls returnData before dismiss; cancel only dismisses, so the
                        // date text and stats stay unchanged.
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
        // The picker opens on the start calendar while isStartSelect is false.
        if (!isStartSelect)
            pvStartCustomLunar.setDate(start);
        else
            pvStartCustomLunar.setDate(null);
    }

    /**
     * Works like the start picker but opens on the end calendar, today; its upper limit is also
     * end, so no date after today can be chosen.
     */
    private void initEndLunarPicker(TextView showTime) {
        pvEndCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                getSupplierStatDetail(true);
            }
        })
                .setRangDate(null, end)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.solnevex.seller.R.color.lightgray))
                .setLayoutRes(com.solnevex.seller.R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(com.solnevex.seller.R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(com.solnevex.seller.R.id.btnCancel);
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
        if (!isEndSelect)
            pvEndCustomLunar.setDate(end);
        else
            pvEndCustomLunar.setDate(null);
    }

}
