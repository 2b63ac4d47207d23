/*
 * Shows a paged, pull-to-refresh list of park shuttle routes for the park id kept in shared
 * storage, with a search header, a footer entry and a notice bar that can be closed.
 * TravelLineAdapter is wrapped by a HeaderAndFooterWrapper, which is wrapped by an EmptyWrapper;
 * that outer wrapper is the one set on the RecyclerView and notified of changes. Refresh,
 * load-more, station search and the EventBus refresh event all end in getTripWayPageList. Its
 * reply and the notice reply arrive as Messages on mHandler. currentPage, totalPager and latlng
 * are shared between the request builders and the handler.
 */
package com.solnevex.travels.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.travels.adapter.TravelLineAdapter;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayList;
import com.solnevex.travels.bean.TripWayStation;
import com.solnevex.travels.view.LaunchCrowdFundingActivity;
import com.solnevex.travels.view.LineSearchActivity;
import com.solnevex.travels.view.TravelsDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 园区班车
 */
public class ParkShuttleBusFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.starting_point)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.cancel_show)
    LinearLayout mLlTripTip;
    @BindView(R.id.apply_cancel_show)
    TextView mTvTip;

    /**
     * Middle of the adapter chain; its header count maps click positions back into mTripWayItems.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;


    /**
     * Outermost adapter, the one attached to the RecyclerView; every data change is notified on
     * this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private TravelLineAdapter mCommonAdapter;
    private TextView mTvAdr;
    /**
     * Page to request next, counted from 1; refresh and onLoadData reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count from the last list reply; 0 until the first reply arrives.
     */
    private int totalPager;
    /**
     * Backing list shared with mCommonAdapter; the handler clears it for page 1 and appends later
     * pages.
     */
    private List<TripWayItem> mTripWayItems = new ArrayList<>();
    private LinearLayout mLlSearch;
    /**
     * Station coordinate sent as the latitude query value; empty until a station is chosen, and
     * emptied again by search_clean.
     */
    private String latlng = "";


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.park_shuttle_bus, container, false);
    }

    /**
     * Acts on the clicked view's id. The search header opens LineSearchActivity with request code
     * 8, which onActivityResult must match. The clear button empties the address and latlng and
     * reloads page 1. The footer opens crowdfunding only when LoginUtils reports a login. tip_del
     * hides the notice bar.
     */
    @OnClick(R.id.tip_del)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.travels.R.id.ll_search) {
            Intent intent = new Intent(mContext, LineSearchActivity.class);
            startActivityForResult(intent, 8);
        } else if (v.getId() == com.solnevex.travels.R.id.search_clean) {
            mTvAdr.setText("");
            latlng = "";
            onRefresh();
        } else if (v.getId() == com.solnevex.travels.R.id.foot_view) {
            if (LoginUtils.isLogin(mContext)) {
                startActivity(new Intent(mContext, LaunchCrowdFundingActivity.class));
            }
        } else if (v.getId() == com.solnevex.travels.R.id.tip_del) {
            mLlTripTip.setVisibility(View.GONE);
        }
    }


    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice. The
     * three init steps must run in this order: initRv creates mCommonAdapter, initHeadView wraps
     * it, and initEmptyView wraps that wrapper and attaches it.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRv();
        initHeadView();
        initEmptyView();
    }

    /**
     * Connects the swipe layout's refresh and load-more callbacks to this fragment and builds the
     * item adapter over mTripWayItems. The adapter is not attached here; initEmptyView attaches
     * the outermost wrapper.
     */
    private void initRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        mCommonAdapter = new TravelLineAdapter(mContext, com.solnevex.travels.R.layout.travel_line_item, mTripWayItems);

    }

    /**
     * Needs mCommonAdapter to exist already, since initRv creates it.
     */
    @Override
    protected void initWidget(View parentView) {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    Intent intent = new Intent(mContext, TravelsDetailActivity.class);
                    // The clicked position includes header rows, so the header count is
                    // subtracted: with one header, position 1 maps to mTripWayItems index 0. The
                    // catch prints the error instead of crashing when the index falls outside the
                    // list.
                    int mPosition = position - mHeaderAndFooterWrapper.getHeadersCount();
                    intent.putExtra("way_id", mTripWayItems.get(mPosition).getWay_id());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Initial load: page 1 of the routes plus the notice text, both answered through mHandler.
     */
    @Override
    protected void onLoadData() {
        currentPage = 1;
        getTripWayPageList();
        getTripWayNotice();
    }

    /**
     * Head and foot get full-width, wrap-content params. ll_search and foot_view send their clicks
     * to this fragment, and mTvAdr is kept to show the chosen station name.
     */
    private void initHeadView() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mCommonAdapter);
        View head = View.inflate(mContext, com.solnevex.travels.R.layout.park_shuttle_bus_head, null);
        View foot = View.inflate(mContext, com.solnevex.travels.R.layout.park_shuttle_bus_foot, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(params);
        foot.setLayoutParams(params);

        mLlSearch = (LinearLayout) head.findViewById(com.solnevex.travels.R.id.ll_search);
        mTvAdr = (TextView) head.findViewById(com.solnevex.travels.R.id.address);
        LinearLayout llFoot = (LinearLayout) foot.findViewById(com.solnevex.travels.R.id.foot_view);

        llFoot.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);

        mHeaderAndFooterWrapper.addHeaderView(head);
        mHeaderAndFooterWrapper.addFootView(foot);
    }

    private void initEmptyView() {
        // The empty view takes the whole list area and shows the no-lines string; from here on the
        // RecyclerView displays this wrapper.
        mEmptyWrapper = new EmptyWrapper<>(mHeaderAndFooterWrapper);
        View emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.travels_no_travels_lines));

        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the footer's end state, so load-more works again after an
        // earlier last page.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getTripWayPageList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the increment gives 4 and fails the check.
        // The page goes back to 3, the spinner stops and the footer is marked as the end.
        ++currentPage;
        if (currentPage <= totalPager) {
            getTripWayPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * The query combines the page, the shared page size, the stored park id and latlng. The reply
     * comes back on mHandler tagged GETTRIPWAYPAGELIST.
     */
    private void getTripWayPageList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("latitude", latlng);
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETTRIPWAYPAGELIST);
    }

    /**
     * Fetches the notice text for the stored park; the handler shows or hides mLlTripTip from it.
     */
    private void getTripWayNotice() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayNotice");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETTRIPWAYNOTICE);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETTRIPWAYPAGELIST:
                    String objs = (String) msg.obj;
                    TripWayList tripWayList = JSONObject.parseObject(objs, TripWayList.class);
                    if (tripWayList != null) {
                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            mTripWayItems.clear();
                        }
                        // An empty page marks the footer as the end, and a list cleared for page 1
                        // stays empty.
                        if (tripWayList.getItems() != null && tripWayList.getItems().size() > 0) {
                            mTripWayItems.addAll(tripWayList.getItems());
                        } else {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // Both spinners are stopped, whichever gesture started the request.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        totalPager = tripWayList.getPageCount();
                        // Notifies the outermost wrapper, the one the RecyclerView displays.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
                // 911 and unknown tags stop the refresh and load spinners, so they don't keep
                // spinning. A failed load-more also steps its page back.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                case ZLConstants.GETTRIPWAYNOTICE:
                    // The bar is shown only for a non-empty String reply; null, other types and
                    // empty text hide it.
                    if (msg.obj != null && msg.obj instanceof String) {
                        String notice = (String) msg.obj;
                        if (StringUtils.isNotEmpty(notice)) {
                            mLlTripTip.setVisibility(View.VISIBLE);
                            mTvTip.setText(notice);
                        } else {
                            mLlTripTip.setVisibility(View.GONE);
                        }
                    } else {
                        mLlTripTip.setVisibility(View.GONE);
                    }
                    break;
                default:
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        currentPage--;
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 8: the request code from limitClick and a result code of 8 from the
        // search screen. The station's name fills the header, and its getLongitude value becomes
        // latlng before page 1 is reloaded.
        if (requestCode == 8 && resultCode == 8) {
            TripWayStation res = (TripWayStation) data.getSerializableExtra("station");
            if (res != null) {
                mTvAdr.setText(res.getStation_name());
                latlng = res.getLongitude();
                onRefresh();
            }
        }
    }

    /**
     * Runs on the main thread. A ticket-inspection refresh event reloads page 1 and closes the
     * adapter's QR dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            onRefresh();
            mCommonAdapter.dismissQrDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initData.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
