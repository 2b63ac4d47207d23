/*
 * Shows restaurant order statistics (meal orders, seat orders, their cancellations, total revenue
 * and conversion rate) for a date range the user picks. initData puts default dates in the two
 * date views (today, and six months before), fills the number views with "-" placeholders, builds
 * both date pickers and, if a network is connected, fetches data. Every path that fetches data
 * goes through getCEOShopDetail: the first load, pull-to-refresh, each picker confirm and the
 * showTime dialog confirm. getCEOShopDetail reads the range back from the startTime and endTime
 * TextViews, so those views hold the shared state. Each response path ends in onErrors, which
 * stops the refresh indicator.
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
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.bean.admin.CEOShopData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers the screen with ARouter under this path, so it can be opened by route string.
 */
@Route(path = "/seller_park_ceo_shop/stats/select")
public class SellerCEOStatsSelectActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.title)
    TextView title;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_stats_home);
    }

    @BindView(R.id.user_car)
    TextView startTime;//开始时间

    @BindView(R.id.pre_time)
    TextView endTime;//结束时间

    @BindView(R.id.item_add_car)
    TextView statsTurnoverNum;

    @BindView(R.id.relation_car_target)
    TextView statsTurnoverView;

    @BindView(R.id.item_add_apply)
    TextView orderSingularNum;//--订单数

    @BindView(R.id.tv_person)
    TextView orderSingularView;//--订单统计

    @BindView(com.solnevex.seller.R.id.et_name)
    TextView statsUnitPriceNum;

    @BindView(R.id.work_nature)
    TextView statsUnitPriceView;

    @BindView(R.id.positive_photo)
    TextView statsNewClientTodayNum;

    @BindView(R.id.other_photo)
    TextView statsNewClientTodayView;

    @BindView(R.id.return_goods)
    TextView userCommentPraiseNum;

    @BindView(R.id.stars_group_lin)
    TextView userCommentPraiseView;

    @BindView(R.id.iv_imgs)
    TextView commentPraiseNum;

    @BindView(R.id.service_name)
    TextView commentPraiseView;

    @BindView(com.solnevex.seller.R.id.complete)
    LinearLayout threeLin;

    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Read from preferences in initData. initDataList calls a method on it, so the object must
     * already be stored before this screen starts.
     */
    private ParkEntRoleList parkEntRoleList;

    /**
     * Starts true and is passed to the first request only. It is set to false after any request is
     * dispatched.
     */
    private boolean load = true;
    private int mAdmin = 1;
    /**
     * yearIndex, monthIndex and dayIndex are positions in the wheel lists of the showTime dialog.
     * Its confirm handler reads them to build the date text.
     */
    private int yearIndex = 0;//年
    private int monthIndex = 0;//月
    private int dayIndex = 0;//日
    private int areaPosition = 0;
    private int mMallType;

    private TimePickerView pvStartCustomLunar;
    private TimePickerView pvEndCustomLunar;

    private boolean isEndSelect = false;
    private boolean isStartSelect = false;

    /**
     * end is the moment the screen was set up and start is six months earlier. They seed the two
     * pickers, and end also caps the range both pickers allow.
     */
    private Calendar start;
    private Calendar end;
    private List<String> mDays; //日

    /**
     * Numeric copies of the default dates. showTime uses the mEnd values to limit its month wheel
     * and to preselect a day.
     */
    int mStartYear, mStartMonth, mStartDay;//开始时间
    int mEndYear, mEndMonth, mEndDay;//结束时间

    @Override
    protected void initData() {
        title.setText("按日期统计");//统计按日期统计

        swipeToLoadLayout.setOnRefreshListener(this);

        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        threeLin.setVisibility(View.VISIBLE);
        // Calendar months are zero-based, so March reads as 2 and becomes 3 after the +1. The text
        // built below has no zero padding, for example Y-3-5.
        end = Calendar.getInstance();
        mEndYear = end.get(Calendar.YEAR);
        mEndMonth = end.get(Calendar.MONTH) + 1;
        mEndDay = end.get(Calendar.DATE);
        endTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);//默认结束时间

        start = Calendar.getInstance();
        // Calendar.add rolls back across years when needed: month 3 minus 6 gives September of the
        // previous year. A day that does not exist in the target month is clamped, so the 31st
        // becomes the 30th.
        start.add(Calendar.MONTH, -6);
        mStartYear = start.get(Calendar.YEAR);
        mStartMonth = start.get(Calendar.MONTH) + 1;
        mStartDay = start.get(Calendar.DATE);
        startTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);//默认开始时间

        // Must run after parkEntRoleList is loaded, because it reads the mall type from that
        // object.
        initDataList();//初始化界面

        // Both pickers are built after start and end are set, because the pickers use them as
        // initial dates and as the range limit.
        initStartLunarPicker(startTime);
        initEndLunarPicker(endTime);

        // With no network, no request is sent and the number views keep their "-" placeholders.
        if (NetUtils.isNetworkConnected(SellerCEOStatsSelectActivity.this)) {
            getCEOShopDetail(load);
        }
    }

    /**
     * Back goes through the base class handler and then finishes the activity. The two date views
     * only open their picker; the fetch happens when that picker is confirmed.
     */
    @Override
    @OnClick({2131755239, 2131755618, 2131755619})// back, start_time, end_time
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.start_time) {
            pvStartCustomLunar.show();

        } else if (view.getId() == com.solnevex.seller.R.id.end_time) {
            pvEndCustomLunar.show();
        }
    }

    //初始化界面
    private void initDataList() {

        mMallType = parkEntRoleList.getMallType();

        initCeoShopMgent();//餐厅
    }

    //时间选择器
    public void showTime(final TextView showTime, final String title) {

        // Builds a three-wheel year/month/day dialog as an alternative date input. On confirm it
        // writes the date into the given TextView and refetches.
        final ZLDateDialog startDialog = new ZLDateDialog(this)
                .buildDateDialog(title);

        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);

        //周期前6年
        startDialog.setLoopViewData(0, 3, 1, DateUtil.getYears(mYear - 6, mYear), true, DateUtil.getYears(mYear - 6, mYear).size() - 1, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                yearIndex = item;
                Integer year = Integer.valueOf(DateUtil.getYears(mYear - 6, mYear).get(yearIndex));

                // If the chosen year equals the end year, the month wheel is reset to
                // DateUtil.getMonths(mEndMonth + 1) with its last entry selected. For any other
                // year it gets the full list, starting at index 0.
                if (mEndYear == year) {
                    startDialog.resetMidData(DateUtil.getMonths(mEndMonth + 1), DateUtil.getMonths(mEndMonth + 1).size() - 1);
                    monthIndex = DateUtil.getMonths(mEndMonth + 1).size() - 1;
                } else {
                    startDialog.resetMidData(DateUtil.getMonths());
                    monthIndex = 0;
                }

                // The month value comes from the full list at monthIndex, so an index in the
                // shorter list maps to the same position in the full list.
                Integer month = Integer.valueOf(DateUtil.getMonths().get(monthIndex));
                // The day list is rebuilt for the chosen year and month, and its last day is
                // selected.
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

                // year and month are Integer objects; comparing them with the int fields unboxes
                // them, so this is a numeric comparison.
                if (year == mEndYear && month == mEndMonth) {
                    String dayStr;
                    for (int i = 0; i < mDays.size(); i++) {
                        // Entries in mDays are compared as strings, so the end day is padded to
                        // two digits (7 becomes "07"). The match gives the index to select.
                        if (mEndDay < 10) {//补足两位
                            dayStr = "0" + mEndDay;
                        } else {
                            dayStr = "" + mEndDay;
                        }
                        if (mDays.get(i).equals(dayStr)) {//定位到结束日期的日
                            startDialog.resetRightData(mDays, i);//设置日
                        }
                    }
                } else {
                    // For any other month, the day wheel starts on its first entry.
                    startDialog.resetRightData(mDays, 0);
                }
            }

        });

        // The initial day list and mDays use a fixed January. They are replaced as soon as a year
        // or month is picked.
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

                // The text is built from the indices as they stand at confirm. The request passes
                // true as the show flag, the same as the picker callbacks.
                startDialog.dismiss();

                // Built from the current indices and mDays, which starts with the initial day
                // list and is replaced by the year and month listeners.
                showTime.setText(DateUtil.getYears(mYear - 6, mYear).get(yearIndex) + "-" + DateUtil.getMonths().get(monthIndex) + "-" + mDays.get(dayIndex));

                getCEOShopDetail(true);
            }
        });

        startDialog.show();
    }

    //统计初始化 餐厅
    private void initCeoShopMgent() {
        // Each number view starts at "-" and later receives the matching value from
        // initCEOShopMgent. The paired label view names the metric.
        statsTurnoverNum.setText("-");
        statsTurnoverView.setText("订餐订单数");

        orderSingularNum.setText("-");
        orderSingularView.setText("订位订单数");

        userCommentPraiseNum.setText("-");
        userCommentPraiseView.setText("订餐取消订单 ");

        commentPraiseNum.setText("-");
        commentPraiseView.setText("订位取消订单");

        statsUnitPriceNum.setText("-");
        statsUnitPriceView.setText("订单总收益（元）");

        statsNewClientTodayNum.setText("-");
        statsNewClientTodayView.setText("订单转换率");

    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Passes false as the show flag, while date selections pass true. onErrors later clears
        // the refresh indicator.
        getCEOShopDetail(false);
    }

    //商家统计
    private void getCEOShopDetail(boolean show) {

        // The range comes from the displayed text, so defaults (for example Y-3-5) and picker
        // output (PATTERN_YMD) are both parsed and sent as shown.
        String startTimeStr = startTime.getText().toString();
        String endTimeStr = endTime.getText().toString();

        if ("".equals(startTimeStr)) {
            ToastUtils.toast("请选择开始时间");
        }

        if ("".equals(endTimeStr)) {
            ToastUtils.toast("请选择结束时间");
        }

        Date mStartDate = DateUtil.parse(startTimeStr, DateUtil.PATTERN_YMD);
        Date mEndDate = DateUtil.parse(endTimeStr, DateUtil.PATTERN_YMD);

        ZLLogger.msg("startDate -->" + startTimeStr + "  and mStartDate -->" + mStartDate);
        ZLLogger.msg("endDate -->" + endTimeStr + " and mEndDate --> " + mEndDate);

        // Equal dates pass. Only an end date strictly before the start date is rejected, and then
        // no request is sent.
        if (mEndDate.getTime() < mStartDate.getTime()) {
            ToastUtils.toast("结束日期不能小于开始日期");
        } else {

            // The role object is read from preferences again on every request; the field is not
            // used here.
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOStatsSelectActivity.this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetShoppingCEOMallDataStatistic");

            HttpParams params = new HttpParams();
            params.put("companyID", "" + parkEntRoleList.getCompany_id());
            params.put("start_time", "" + startTimeStr);
            params.put("end_time", "" + endTimeStr);

            NetHelper.reqGet(SellerCEOStatsSelectActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData is parsed with fastjson into CEOShopData. A null result leaves the
                    // views as they are.
                    CEOShopData data = JSONObject.parseObject(result.getRepData(), CEOShopData.class);
                    if (data != null) {
                        initCEOShopMgent(data);
                    }
                    // Called on success too, so the pull-to-refresh indicator stops whatever the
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

            // Cleared once a request is dispatched, so later calls no longer depend on the
            // first-load value.
            load = false;
        }
    }

    /**
     * Stops the refresh indicator and the load-more indicator if either is active. It is called
     * from every response callback.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    //统计响应 商家
    private void initCEOShopMgent(CEOShopData data) {

        statsTurnoverNum.setText("" + data.getTDinnerOrderCount());
        orderSingularNum.setText("" + data.getTSeatOrderCount());
        userCommentPraiseNum.setText("" + data.getTCancelDinnerOrderCount());
        commentPraiseNum.setText("" + data.getTCancelSeatOrderCount());
        // The revenue is passed through hold2Decimal before display.
        statsUnitPriceNum.setText("" + StringUtils.hold2Decimal(data.getToTalTurnover()));
        // The rate is scaled to a percentage with two decimals: 0.1234 becomes "12.34%".
        // String.format uses the default locale, so the decimal separator can be a comma.
        statsNewClientTodayNum.setText(String.format("%.2f", data.getOrderConversionRate() * 100.0) + "%");

    }

    //开始时间选择器
    private void initStartLunarPicker(final TextView showTime) {
        // The picker shows only year, month and day. Its upper bound is end and it has no lower
        // bound. A confirm writes PATTERN_YMD text into the view and refetches.
        pvStartCustomLunar = new TimePickerBuilder(SellerCEOStatsSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));

                getCEOShopDetail(true);
            }
        })
                .setRangDate(null, end)//起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(com.solnevex.seller.R.color.lightgray))
                .setLayoutRes(com.solnevex.seller.R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(com.solnevex.seller.R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(com.solnevex.seller.R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect with the current wheel date;
                                // the dialog is dismissed afterwards.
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
     * 结束时间选择器
     */
    private void initEndLunarPicker(final TextView showTime) {
        // Same setup as the start picker, but it opens on end and writes into the end date view.
        pvEndCustomLunar = new TimePickerBuilder(SellerCEOStatsSelectActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                showTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));

                getCEOShopDetail(true);
            }
        })
                .setRangDate(null, end)//起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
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
        if (!isEndSelect) {
            pvEndCustomLunar.setDate(end);
        } else {
            pvEndCustomLunar.setDate(null);
        }
    }

}
