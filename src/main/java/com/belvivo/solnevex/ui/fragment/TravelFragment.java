/*
 * Shows a vertical list of trip routes and a horizontal strip of bus entries with three category
 * tabs (published buses, shared cars, network buses), plus shortcut buttons that open parking and
 * travel screens. initData builds both lists and posts setRefreshing(true), which reaches
 * onRefresh through the listener registered there. onRefresh clears the bus caches and starts two
 * independent loads: the route list, and a chain in which the bus page list, then the share list
 * (type_status 1), then the net list (type_status 0) each start the next from their success
 * callback. mBaseBuses holds what the strip displays, and a later chain step fills it only while
 * it is still empty. A main-thread EventBus subscription reloads routes when the inspect-ticket
 * refresh code arrives.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.TravelBusAdapter;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.BaseBus;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.parking.view.BeaconListActivity;
import com.solnevex.travels.adapter.TravelLineAdapter;
import com.solnevex.travels.bean.BusBean;
import com.solnevex.travels.bean.BusList;
import com.solnevex.travels.bean.NetBus;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayList;
import com.solnevex.travels.view.LaunchCrowdFundingActivity;
import com.solnevex.travels.view.TravelsDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出行
 */
public class TravelFragment extends BaseTitleFragment implements OnRefreshListener {
    /**
     * These fields are assigned by TravelFragment_ViewBinding when the layout is bound and set
     * back to null by its unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    NestedScrollView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.line_rv)
    ShimmerRecyclerView mLineRv;
    @BindView(R.id.ll_network_anomaly)
    LinearLayout mLlNetWorkAnomaly;
    @BindView(R.id.ll_publish)
    LinearLayout mLlPublish;
    @BindView(R.id.tv_publish_bus)
    TextView mTvPublishBus;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_net)
    TextView mTvNet;
    @BindView(R.id.travel_rv)
    RecyclerView mTravelRv;
    @BindView(R.id.ll_travel)
    LinearLayout mLlTravel;

    /**
     * Created in initTravelLine, called from initData; initWidget dereferences it, so it relies on
     * initData having run first.
     */
    private TravelLineAdapter mLineAdapter;
    private TravelBusAdapter mBusAdapter;

    /**
     * Cache of the type_status 0 result from tripNetList; the "net" tab copies it into mBaseBuses.
     */
    private List<NetBus> mNetBuses = new ArrayList<>();
    /**
     * Cache of the type_status 1 result from tripShareList, shown by the "share" tab.
     */
    private List<NetBus> mSharedCars = new ArrayList<>();
    /**
     * Cache of the bus page list items, shown by the "publish" tab.
     */
    private List<BusBean> mBusBeen = new ArrayList<>();
    /**
     * The list handed to mBusAdapter; each change here is followed by notifyDataSetChanged so the
     * strip redraws.
     */
    private List<BaseBus> mBaseBuses = new ArrayList<>();
    /**
     * Rows of the route list; the item click listener reads way_id from it by adapter position, so
     * it must stay in step with what the adapter shows.
     */
    private List<TripWayItem> mTripWayItems = new ArrayList<>();

    /**
     * Index order 0 publish, 1 share, 2 net matches the positions that limitClick passes to
     * setBusIndex.
     */
    private TextView[] mTvList;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_travel, container, false);
    }

    public static TravelFragment newInstance() {
        return new TravelFragment();
    }


    @Override
    protected void initData() {
        // EventBus rejects a second register of the same subscriber, so the guard keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        SharedUtils.getParkId(mContext);

        // Built here rather than at field declaration, because the bound TextViews are still null
        // before binding.
        mTvList = new TextView[]{mTvPublishBus, mTvShare, mTvNet};

        mSwipeToLoadLayout.setOnRefreshListener(this);

        initTravelLine();

        initTravelType();

        // Placeholder rows stay until getTripWayList succeeds and calls hideShimmerAdapter.
        mLineRv.showShimmerAdapter();

        autoRefresh();
    }

    /**
     * post defers setRefreshing until the queued layout work has run, so the spinner can start on
     * an attached view and the refresh listener then triggers the first load.
     */
    private void autoRefresh() {
        // Now we call setRefreshing to display the indeterminate progress bar while fetching some data.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }


    @Override
    protected void initWidget(View root) {
        // The position indexes mTripWayItems directly; the chosen route's way_id goes to
        // TravelsDetailActivity under the key "way_id".
        mLineAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, TravelsDetailActivity.class);
                intent.putExtra("way_id", mTripWayItems.get(position).getWay_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so no long-click behaviour is
                // added.
                return false;
            }
        });
    }

    /**
     * Vertical route list backed by mTripWayItems.
     */
    private void initTravelLine() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mLineRv.setLayoutManager(manager);

        mLineAdapter = new TravelLineAdapter(mContext, R.layout.travel_line_item, mTripWayItems);

        mLineRv.setAdapter(mLineAdapter);
    }


    /**
     * Horizontal strip whose adapter is given mBaseBuses, so swapping that list's contents swaps
     * the visible category.
     */
    private void initTravelType() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mTravelRv.setLayoutManager(manager);

        mBusAdapter = new TravelBusAdapter(mContext, R.layout.live_travel_item, mBaseBuses);

        mTravelRv.setAdapter(mBusAdapter);
    }

    /**
     * 读取行程线路
     */
    private void getTripWayList() {
        // Requests page 1 with up to 100 routes for the park id stored in SharedUtils.
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayPageList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("currentPage", 1);
        httpParams.put("pageSize", 100);
        String parkId = SharedUtils.getParkId(mContext);
        httpParams.put("park_id", parkId);
        httpParams.put("latitude", "");

        NetHelper.reqGet(mContext, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TripWayList tripWayList = JSONObject.parseObject(result.getRepData(), TripWayList.class);
                if (tripWayList != null) {
                    // The list is cleared before adding, so a response with a missing or empty
                    // items array leaves no routes shown.
                    mTripWayItems.clear();
                    if (tripWayList.getItems() != null && tripWayList.getItems().size() > 0) {
                        mTripWayItems.addAll(tripWayList.getItems());
                    }
                    // The spinner is stopped here rather than in the bus chain, so the route
                    // request alone ends the pull-to-refresh.
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    mLineRv.hideShimmerAdapter();
                }
            }

            @Override
            public void onError(NetBean error) {
                // Both failure paths run the base callback handling first and then stop the
                // spinner so the layout is not left refreshing.
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    @OnClick({R.id.month_card, R.id.stop_payment, R.id.reserve_parking_space, R.id.auto_findcar, R.id.tv_bus,
            R.id.ll_add_line, R.id.re_load, R.id.tv_publish_bus, R.id.tv_share, R.id.tv_net})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.month_card:
                // Month card, parking reservation and add-line only navigate when
                // LoginUtils.isLogin returns true; otherwise this method does nothing more.
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/month_card/home").navigation();
                }
                break;
            case R.id.stop_payment:
                ARouter.getInstance().build("/parking_pay/qr").navigation();
                break;
            case R.id.reserve_parking_space:
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/parking_reservation/home").navigation();
                }
                break;
            case R.id.auto_findcar: {
                String parkId = SharedUtils.getParkId(mContext);

                // Only a park id equal to "-1" opens the beacon list; any other stored id shows
                // the coming-soon toast.
                if ("-1".equals(parkId)) {
                    Intent intent = new Intent(mContext, BeaconListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.toast(mContext.getResources().getString(R.string.coming_soon));
                }
                break;
            }
            case R.id.tv_bus:
                ARouter.getInstance().build("/travels_main/home").navigation();
                break;
            case R.id.ll_add_line:
                if (LoginUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LaunchCrowdFundingActivity.class));
                }
                break;
            // Tab switch: highlight index 0, then replace the strip's contents with the cached
            // published buses; tapping before the chain has filled a cache shows that cache as it
            // is, possibly empty.
            case R.id.tv_publish_bus:
                setBusIndex(0);
                mBaseBuses.clear();
                mBaseBuses.addAll(mBusBeen);
                mBusAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_share:
                setBusIndex(1);
                mBaseBuses.clear();
                mBaseBuses.addAll(mSharedCars);
                mBusAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_net:
                setBusIndex(2);
                mBaseBuses.clear();
                mBaseBuses.addAll(mNetBuses);
                mBusAdapter.notifyDataSetChanged();
                break;
            case R.id.re_load:
                // Same path as a pull-to-refresh, including the offline branch.
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * @param position 选中位置
     */
    private void setBusIndex(int position) {
        // Bolds the tab at position and colours it light_res_black, the rest plain in res_text;
        // e.g. position 1 highlights mTvShare only, and a value outside 0..2 highlights none.
        for (int i = 0; i < mTvList.length; i++) {
            if (position == i) {
                mTvList[i].getPaint().setFakeBoldText(true);
                mTvList[i].setTextColor(ContextCompat.getColor(mContext, R.color.light_res_black));
            } else {
                mTvList[i].getPaint().setFakeBoldText(false);
                mTvList[i].setTextColor(ContextCompat.getColor(mContext, R.color.res_text));
            }
        }
    }

    /**
     * First step of the bus chain; pageSize 9999 asks for all published buses in one page.
     */
    private void getTripBusPageList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_busPageList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", 9999);
        httpParams.put("filter", "");
        String park_id = SharedUtils.getParkId(getActivity());
        httpParams.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                BusList busList = JSONObject.parseObject(result.getRepData(), BusList.class);
                // Cleared before the null check so the strip is rebuilt starting from this
                // category even when the response has no items.
                mBaseBuses.clear();
                if (busList != null && busList.getItems() != null) {
                    mBusBeen.clear();
                    mBusBeen.addAll(busList.getItems());

                    mBaseBuses.addAll(mBusBeen);
                    mBusAdapter.notifyDataSetChanged();
                    mTvPublishBus.setVisibility(View.VISIBLE);
                } else {
                    // With no items the publish tab is hidden, and mBusBeen keeps what it held,
                    // which after onRefresh is empty.
                    mTvPublishBus.setVisibility(View.GONE);
                }
                // The next request starts only from this success callback, so a failed bus request
                // also skips the share and net requests.
                tripShareList();
            }
        });
    }

    /**
     * Second step of the chain: the teamwork list with type_status 1.
     */
    private void tripShareList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_teamworkToList");
        HttpParams httpParams = new HttpParams();
        String park_id = SharedUtils.getParkId(getActivity());
        httpParams.put("park_id", park_id);
        httpParams.put("type_status", 1);
        NetHelper.reqGet(getActivity(), url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<NetBus> item = JSONObject.parseArray(result.getRepData(),
                        NetBus.class);
                if (item != null && item.size() > 0) {
                    mSharedCars.clear();
                    mSharedCars.addAll(item);
                    mTvShare.setVisibility(View.VISIBLE);
                    // The shared cars fill the strip only when the published step left it empty;
                    // e.g. 0 published and 3 shared shows the 3 shared entries, and tripNetList
                    // then sees size 3 and adds nothing.
                    if (mBaseBuses.size() <= 0) {
                        mBaseBuses.addAll(mSharedCars);
                        mBusAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTvShare.setVisibility(View.GONE);
                }
                // Chained from success only, like the previous step.
                tripNetList();
            }
        });
    }

    /**
     * Last step of the chain: the same endpoint with type_status 0.
     */
    private void tripNetList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_teamworkToList");
        HttpParams httpParams = new HttpParams();
        String park_id = SharedUtils.getParkId(getActivity());
        httpParams.put("park_id", park_id);
        httpParams.put("type_status", 0);
        NetHelper.reqGet(getActivity(), url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<NetBus> item = JSONObject.parseArray(result.getRepData(),
                        NetBus.class);
                if (item != null && item.size() > 0) {
                    mNetBuses.clear();
                    mNetBuses.addAll(item);
                    mTvNet.setVisibility(View.VISIBLE);
                    // Network buses become the default content only if neither earlier category
                    // put anything in the strip.
                    if (mBaseBuses.size() <= 0) {
                        mBaseBuses.addAll(mNetBuses);
                        mBusAdapter.notifyDataSetChanged();
                    }
                } else {
                    mTvNet.setVisibility(View.GONE);
                }

                // Runs after all three categories have been tried, so the publish bar shows
                // exactly when the strip ended with at least one entry.
                if (mBaseBuses.size() > 0) {
                    mLlPublish.setVisibility(View.VISIBLE);
                } else {
                    mLlPublish.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Delivered on the main thread; only the REQUEST_REFRESH_INSPECT_TICKET code reloads routes
     * and closes the adapter's QR dialog, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent event) {
        if (event.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            getTripWayList();
            mLineAdapter.dismissQrDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initData; the guard avoids unregistering a subscriber that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // When offline, all lists are left as they are, the anomaly layout and a toast appear and
        // the spinner stops.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            // All four bus lists are emptied and the strip redrawn before the requests go out, so
            // entries from the previous load never mix with new ones; mTripWayItems is left alone
            // and is replaced when getTripWayList succeeds.
            mNetBuses.clear();
            mSharedCars.clear();
            mBusBeen.clear();
            mBaseBuses.clear();
            mBusAdapter.notifyDataSetChanged();

            // The two loads run concurrently and do not wait for each other.
            getTripWayList();
            getTripBusPageList();
        } else {
            ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }
}
