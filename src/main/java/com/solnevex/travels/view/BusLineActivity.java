/*
 * Shows the park's bus lines as a paged, pull-to-refresh list and opens a web page for a tapped
 * line. initData sets up the list, wraps the adapter in an empty-view wrapper and requests page 1.
 * Refresh and load-more change currentPage and request again. The JSON reply arrives in mHandler,
 * which replaces or extends mBusBeen and stops the loading indicators. mBusBeen is shared by the
 * adapter, the handler and the click listener, so a row position indexes it directly. Tapping a
 * row splits the line's longitude field into two parts and builds the detail URL from them.
 */
package com.solnevex.travels.view;

import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.travels.bean.BusBean;
import com.solnevex.travels.bean.BusList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线
 */
@Route(path = "/bus/line")
public class BusLineActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.starting_point)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;
    private BusLineAdapter mAdapter;

    /**
     * Passed to mAdapter when it is built and changed in place by the handler; click positions
     * index it directly.
     */
    private List<BusBean> mBusBeen = new ArrayList<>();
    /**
     * Page number sent as currentPage, starting at 1; refresh resets it to 1 and load-more
     * advances it.
     */
    private int currentPage = 1;
    /**
     * Page count from the last reply; it stays 0 until the first reply arrives.
     */
    private int totalPager;
    /**
     * This is the adapter actually set on the RecyclerView, so change notifications must go
     * through it.
     */
    private EmptyWrapper mEmptyWrapper;


    @Override
    public void setRootView() {
        setContentView(R.layout.bus_line);

    }

    @Override
    protected void initData() {
        mTitle.setText("公交线路");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new BusLineAdapter(this, R.layout.bus_line_item, mBusBeen);
        initEmptyView();
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        getTripBusPageList();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // mAdapter is created in initData, so this must run after initData or it throws
        // NullPointerException.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toBusWebView(mBusBeen.get(position));

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void toBusWebView(BusBean busBean) {
        // Example: a longitude of "12.5-34.5" splits into "12.5" and "34.5", which become the
        // first two URL arguments with the line name; a null or empty value, or one with no "-",
        // opens nothing.
        if (busBean != null) {
            String tripBusName = busBean.getTrip_bus_name();
            String longitude = busBean.getLongitude();
            if (StringUtils.isNotEmpty(longitude)) {
                String[] split = longitude.split("-");
                if (split.length > 1) {
                    String url = SolneVexConfig.getBusLineDetailUrl(split[0], split[1], tripBusName);
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            }
        }
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initEmptyView() {
        // Wraps mAdapter so the inflated no-content view shows when there are no rows; it fills
        // the list on a white background with the no-bus text.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View view = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        TextView tv_empty = (TextView) view.findViewById(R.id.empty_tv);
        view.setBackgroundResource(R.color.white);
        tv_empty.setText(this.getResources().getString(R.string.travels_no_bus));
        mEmptyWrapper.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and clears the end-of-list footer so load-more works again;
        // the handler drops the old rows when page 1 arrives.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getTripBusPageList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the increment gives 4, which fails the
        // check, so currentPage goes back to 3, the spinner stops and the footer shows the end
        // without sending a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getTripBusPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * Receives the reply to getTripBusPageList on the thread that built the activity; msg.obj
     * holds the JSON string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // bus line page loaded
                case ZLConstants.TRIP_BUSPAGELIST:
                    try {
                        String data = (String) msg.obj;
                        if (StringUtils.isNotEmpty(data)) {
                            BusList busList = JSONObject.parseObject(data, BusList.class);
                            if (busList != null) {
                                // Stored before the page checks below so onLoadMore and the end
                                // test use the latest count.
                                totalPager = busList.getPageCount();
                                // Page 1 comes from initData or a refresh, so the old rows are
                                // dropped; later pages append.
                                if (currentPage == 1) {
                                    mBusBeen.clear();
                                }
                                if (busList.getItems() != null && busList.getItems().size() > 0) {

                                    mBusBeen.addAll(busList.getItems());
                                } else {
                                    // An empty page means nothing more to load, even when
                                    // totalPager is larger.
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }

                                // The wrapper is notified rather than mAdapter because the
                                // RecyclerView holds the wrapper, and the wrapper decides whether
                                // the empty view shows.
                                mEmptyWrapper.notifyDataSetChanged();
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setRefreshing(false);
                                // Example: with pageCount 2, the reply to page 2 shows the end
                                // footer, so no further load-more is offered.
                                if (currentPage == totalPager) {
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // request failed
                case ZLConstants.ERROR:
                    // On failure only the spinners stop; the list and currentPage are left
                    // unchanged.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void getTripBusPageList() {
        // Sends currentPage with a fixed page size and the park id from shared storage; the reply
        // comes back to mHandler tagged TRIP_BUSPAGELIST.
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_busPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", "");
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.TRIP_BUSPAGELIST, true);
    }

    /**
     * Binds only each row's line name; the row click is set in initWidget.
     */
    private class BusLineAdapter extends CommonAdapter<BusBean> {

        private BusLineAdapter(Context context, int layoutId, List<BusBean> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, BusBean s, int position) {
            holder.setText(R.id.line_name, s.getTrip_bus_name());
        }
    }
}
