/*
 * Shows one park's footprint records for a chosen day, with a horizontal strip of five days around
 * a center date and a trailing entry that opens a calendar screen. initData builds the date strip,
 * which at once requests page 1 for the center day, then the paged list and its empty-view
 * wrapper, and separately fetches per-day counts for the calendar. Tapping a day, pulling to
 * refresh, loading more or returning a date from the calendar each set mTime and currentPage and
 * call getFootPrint. Its response arrives on the handler, which replaces or extends mFootPrints,
 * updates totalPager and stops the swipe indicators.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.luncheon.adapter.ConferenceDateAdapter;
import com.solnevex.luncheon.bean.FootPrint;
import com.solnevex.luncheon.bean.FootPrintList;
import com.solnevex.luncheon.bean.MonthDescriptor;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 足迹
 */
public class CEOFootprintsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Horizontal date strip whose items are listDates.
     */
    @BindView(R.id.audit_name_lin)
    RecyclerView mSwipeDate;
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    /**
     * Wraps mCommonAdapter so the no_footprints_view layout shows while mFootPrints is empty; it
     * is the adapter set on mSwipeTarget, so list changes are announced through it.
     */
    private EmptyWrapper mEmptyWrapper;

    private CommonAdapter<FootPrint> mCommonAdapter;
    private ConferenceDateAdapter conferenceDateAdapter;

    /**
     * Five consecutive days followed by one empty MonthDescriptor that acts as the calendar entry;
     * rebuilt by initDate.
     */
    private List<MonthDescriptor> listDates = new ArrayList<MonthDescriptor>();

    /**
     * Backing list of mCommonAdapter: cleared on page 1 and appended to on later pages.
     */
    private List<FootPrint> mFootPrints = new ArrayList<>();

    /**
     * One-based page number sent with the next request.
     */
    private int currentPage = 1;

    private static final int REQUEST_CALENDAR = 1;//选择日历

    /**
     * Number of real days in the strip; DAYCOUNT / 2 = 2 is the index of the center day.
     */
    private static final int DAYCOUNT = 5;
    /**
     * Day whose footprints are requested, sent as eatTime.
     */
    private Date mTime;//日期
    /**
     * Page count from the latest response; 0 until the first response arrives.
     */
    private int totalPager;

    /**
     * Per-day counts in sorted key order, filled by getFootPrintNum and handed to the calendar
     * screen.
     */
    private List<Integer> numList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.footprints);
    }

    @Override
    protected void initData() {
        mTitle.setText("足迹");

        // Creates conferenceDateAdapter, which initWidget needs, and already fires the first page
        // request through initDate.
        initDateRv();
        initSwipeRv();
        // Must follow initSwipeRv, because the wrapper wraps mCommonAdapter and would otherwise
        // wrap null.
        initEmptyView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // Counts load independently of the list; until they arrive, tapping the calendar entry
        // does nothing.
        getFootPrintNum();
    }


    @Override
    protected void initWidget() {
        conferenceDateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final RecyclerView.ViewHolder holder, final int position) {

                // The last position is the placeholder added by initDate, so it opens the calendar
                // instead of selecting a day.
                if (position == listDates.size() - 1) {
                    if (numList.size() > 0){
                        Intent intent = new Intent(CEOFootprintsActivity.this, CEOCalendarDayActivity.class);
                        // The cast holds because numList is an ArrayList, which is Serializable.
                        intent.putExtra("list", (Serializable) numList);
                        startActivityForResult(intent, REQUEST_CALENDAR);
                    }
                } else {
                    // Moving the highlight and resetting to page 1 makes the response replace the
                    // list rather than extend it.
                    conferenceDateAdapter.setIndexSelect(position);
                    conferenceDateAdapter.notifyDataSetChanged();

                    MonthDescriptor monthDescriptor = listDates.get(position);
                    mTime = monthDescriptor.getDate();
                    currentPage = 1;
                    getFootPrint();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initSwipeRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15));

        mCommonAdapter = new CommonAdapter<FootPrint>(this, com.solnevex.luncheon.R.layout.footprints_item, mFootPrints) {
            @Override
            protected void convert(ViewHolder holder, FootPrint footPrint, int position) {
                // Type 1 gets the blue reservation badge; every other value falls to the orange
                // badge.
                int footType = footPrint.getFootType();//1预约
                if (footType == 1) {
                    holder.setText(com.solnevex.luncheon.R.id.tv_type, "预");
                    holder.setBackgroundRes(com.solnevex.luncheon.R.id.tv_type, com.solnevex.luncheon.R.drawable.blue_shape);
                } else {
                    holder.setText(com.solnevex.luncheon.R.id.tv_type, "现");
                    holder.setBackgroundRes(com.solnevex.luncheon.R.id.tv_type, com.solnevex.luncheon.R.drawable.orange_shape);
                }

                holder.setText(com.solnevex.luncheon.R.id.tv_name, footPrint.getPositionalTitle());

                // Visibility is set on both branches because rows are recycled; a row that hid the
                // company name must show it again for the next item.
                if (StringUtils.isEmpty(footPrint.getCompanyName())) {
                    holder.setVisible(com.solnevex.luncheon.R.id.tv_company_name, false);
                } else {
                    holder.setVisible(com.solnevex.luncheon.R.id.tv_company_name, true);
                    holder.setText(com.solnevex.luncheon.R.id.tv_company_name, footPrint.getCompanyName());
                }

                // Headcount with the person suffix, e.g. 3 becomes 3人.
                holder.setText(com.solnevex.luncheon.R.id.tv_num, footPrint.getNumber_Of_Personnel() + "人");
            }
        };
    }

    private void initDateRv() {
        ViewGroup.LayoutParams layoutParams = mSwipeDate.getLayoutParams();
        mSwipeDate.setLayoutParams(layoutParams);
        mSwipeDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads listDates directly, so initDate edits that list and then only calls
        // notifyDataSetChanged.
        conferenceDateAdapter = new ConferenceDateAdapter(this, com.solnevex.luncheon.R.layout.conference_date_item, listDates);
        mSwipeDate.setAdapter(conferenceDateAdapter);

        // Builds the strip around today and loads its first page.
        initDate(Calendar.getInstance());
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mCommonAdapter);

        //设置空view
        View emptyView = View.inflate(this, com.solnevex.luncheon.R.layout.no_footprints_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        // The empty view's order button uses this activity as its listener; limitClick has a
        // branch for its id.
        emptyView.findViewById(com.solnevex.luncheon.R.id.luncheon_meeting).setOnClickListener(this);

        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing the end marker lets load-more work again after a
        // reload.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getFootPrint();
    }

    @Override
    public void onLoadMore() {
        // Advances first, then checks: with totalPager 3 and currentPage 3 the page becomes 4,
        // fails the check, is put back to 3, and the footer shows the end.
        currentPage++;
        if (currentPage <= totalPager) {
            getFootPrint();
        } else {
            currentPage = totalPager;
            // No request is made on this branch, so the load-more indicator has to be stopped
            // here.
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful calendar pick that carries data rebuilds the strip; cancelling keeps
        // the current day.
        if (requestCode == REQUEST_CALENDAR && Activity.RESULT_OK == resultCode && data != null) {
            long date = data.getLongExtra("date", 0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            initDate(calendar);
        }
    }

    public void initDate(Calendar curr) {
        listDates.clear();
        int offestStart = -2;
        // With offestStart -2 and DAYCOUNT 5, i runs -2, -1, 0, 1, 2, so curr itself lands at
        // index 2.
        for (int i = offestStart; i < DAYCOUNT + offestStart; ++i) {
            Calendar cal = Calendar.getInstance();
            // A fresh copy each pass leaves curr unchanged; Calendar.add rolls across month and
            // year ends, e.g. centering on the 1st of a month puts the previous month's last two
            // days first.
            cal.setTime(curr.getTime());
            cal.add(Calendar.DATE, i);
            int day = cal.get(Calendar.DATE);

            // Calendar.MONTH is zero-based, so January becomes 1.
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            // Month length for this particular day, which can differ between entries near a month
            // end.
            int maxDayOfMonth = cal.getActualMaximum(Calendar.DATE);

            // dow - 1 turns Calendar's Sunday=1..Saturday=7 into 0..6.
            MonthDescriptor m = new MonthDescriptor(month, year, day, maxDayOfMonth, dow - 1, cal.getTime());
            listDates.add(m);
        }

        // Calendar placeholder; initWidget recognises it only by being last.
        listDates.add(new MonthDescriptor());

        //默认选中第三天
        conferenceDateAdapter.setIndexSelect(DAYCOUNT / 2);
        conferenceDateAdapter.notifyDataSetChanged();

        // Set before getFootPrint, which formats mTime as eatTime.
        mTime = curr.getTime();
        currentPage = 1;
        getFootPrint();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        // Base handling runs before this activity's own branches.
        super.limitClick(view);
        if (view.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.luncheon.R.id.luncheon_meeting) {
            //我要点外卖
            startActivity(new Intent(this, CEOOrderLuncheonActivity.class));
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // getFootPrint passes this code to NetHelper, so its responses arrive here.
                case ZLConstants.GETPAGE_FOOTPRINT:
                    try {
                        // The raw JSON body is delivered as the message object.
                        String result = (String) msg.obj;

                        FootPrintList footPrintList = JSONObject.parseObject(result, FootPrintList.class);
                        List<FootPrint> footPrints = footPrintList.getItems();

                        totalPager = footPrintList.getPageCount();

                        // Page 1 means a new day or a refresh, so old rows are dropped before
                        // adding.
                        if (currentPage == 1) {
                            mFootPrints.clear();
                        }

                        if (footPrints != null && footPrints.size() > 0) {
                            mFootPrints.addAll(footPrints);
                        } else {
                            // An empty page also marks the end, so the footer stops offering more.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);

                        // E.g. totalPager 2 after loading page 2 shows the end footer.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }

                        // Notifying the wrapper rather than the inner adapter lets it switch
                        // between the list and the empty view.
                        mEmptyWrapper.notifyDataSetChanged();

                    } catch (Exception e) {
                        // A parse failure skips every update above, including stopping the refresh
                        // and load-more indicators.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 获取足迹
     */
    private void getFootPrint() {
        // Parameters are read at call time, so callers set mTime and currentPage before calling.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetPageFootPrint");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Sends only the day part of mTime.
        params.put("eatTime", DateUtil.format(mTime , "yyyy-MM-dd"));
        // The response is posted to handler under GETPAGE_FOOTPRINT.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETPAGE_FOOTPRINT);
    }

    /**
     * 获取足迹--每天的数量
     */
    private void getFootPrintNum() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetCEOFootPrint");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    List<String> keys = new ArrayList<>();
                    JSONObject jsonObject = JSONObject.parseObject(result.getRepData());
                    keys.addAll(jsonObject.keySet());

                    // Keys are sorted as strings, so numList follows the keys' text order, not the
                    // response's order.
                    Collections.sort(keys);
                    for (int i = 0; i < keys.size(); i++) {
                        Integer num = jsonObject.getInteger(keys.get(i));
                        // numList is only appended to; this request is made once, from initData.
                        numList.add(num);
                    }
                } catch (Exception e) {
                    // On failure numList keeps whatever was added before the error.
                    e.printStackTrace();
                }
            }
        });
    }
}
