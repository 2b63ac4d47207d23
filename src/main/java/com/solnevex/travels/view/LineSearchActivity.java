/*
 * Lets the user pick a point (a hot-station tag, or a place found by keyword search in the chosen
 * city) and then loads paged trip lines for that point into a pull-to-refresh list. The city comes
 * from shared preferences, or from a single location fix when none is saved, and both the fix and
 * a tap in the alphabetical city picker store it back under "city". A tag or search-result tap
 * sets latlng, resets currentPage to 1 and requests page one. All network replies arrive on
 * mHandler, keyed by msg.what. That handler swaps the scan panel for the trip list, replacing
 * items on page one and appending them on later pages.
 */
package com.solnevex.travels.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.travels.adapter.TagAdrAdapter;
import com.solnevex.travels.adapter.TravelLineAdapter;
import com.solnevex.travels.bean.CityData;
import com.solnevex.travels.bean.LocationBean;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayList;
import com.solnevex.travels.bean.TripWayStation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the POI search listener and as the refresh and load-more listener of
 * mSwipeToLoadLayout, so all of those callbacks share the paging fields below.
 */
public class LineSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener, OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.create_time)
    TagLayout mTagLayout;//热点
    @BindView(R.id.remarks)
    FrameLayout mFrameLayout;//定位页面容器
    @BindView(com.solnevex.travels.R.id.relative_title)
    IndexBar mIndexBar;//右边字母导航
    @BindView(R.id.tv_back)
    TextView mTvSideBarHint;//显示被按下字母
    @BindView(com.solnevex.travels.R.id.select_dialog_listview)
    RecyclerView mLocationRv;//定位列表
    @BindView(R.id.my_travels)
    RecyclerView mRecyclerView;//搜索结果列表
    @BindView(R.id.orange_oval_date)
    EditText mSearch;
    @BindView(R.id.line_end)
    TextView mTvLoc;
    @BindView(R.id.blue_unable_shape_date)
    LinearLayout mLLScanContent;//扫码内容
    @BindView(R.id.starting_point)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    /**
     * Each adapter wraps one of the lists below by reference, so those lists are always cleared
     * and refilled in place and then followed by a notify call, never reassigned.
     */
    private CommonAdapter<PoiInfo> mAdrAdapter;
    private CommonAdapter<LocationBean> mCommonAdapter;
    private TagAdrAdapter mAdapter;
    private TravelLineAdapter mTravelCommonAdapter;

    /**
     * Filled only from onGetPoiResult and cleared when the search box becomes empty; row positions
     * index straight into it.
     */
    private List<PoiInfo> mPoiList = new ArrayList<>();
    private List<TripWayStation> mTripWayStations = new ArrayList<>();
    /**
     * Empty means no city is known yet; this gates starting and stopping the location client and
     * whether typing triggers a search at all.
     */
    private String mCity = "";
    private PoiSearch mPoiSearch;
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    private List<LocationBean> mSearchLocs = new ArrayList<>();
    private SuspensionDecoration mDecoration;
    private EmptyWrapper mEmptyWrapper;

    /**
     * One-based page index sent to the server; totalPager is the page count from the previous page
     * reply and starts at 0.
     */
    private int currentPage = 1;
    private int totalPager;
    /**
     * The point the trip lines are listed for: "longitude-latitude" from a search result, or a
     * station's getLongitude value from a tag. While empty, refresh and load-more send no request.
     */
    private String latlng = "";

    /**
     * Backs mTravelCommonAdapter, which is displayed through mEmptyWrapper.
     */
    private List<TripWayItem> mTripWayItems = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.line_search);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client exists only when initMyLocation ran, and it is started only while no city is
        // known, so a saved or picked city suppresses further location work.
        if (StringUtils.isEmpty(mCity) && mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Guarded by the same empty-city test as onStart, so once a city has been found the client
        // is not stopped here.
        if(StringUtils.isEmpty(mCity) && mLocationClient != null){
            mLocationClient.stop();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(StringUtils.isEmpty(mCity) && mLocationClient != null){
            mLocationClient.unRegisterLocationListener(mMyLocationListener);
        }
        // Relies on initData having created mPoiSearch.
        mPoiSearch.destroy();
        super.onDestroy();
        // Pairs with the registration done in onStart.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void initData() {
        super.initData();
        // Tags render mTripWayStations, which stays empty until the GETALLSTATIONLIST reply
        // refills it.
        mAdapter = new TagAdrAdapter(this,mTripWayStations);
        mTagLayout.setAdapter(mAdapter, true);

        mPoiSearch = PoiSearch.newInstance();
        // Search results come back to this activity in onGetPoiResult.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        initAdrRv();
        initRecyclerView();
        // setParkData further down uses mCommonAdapter, mIndexBar and mDecoration, so the list
        // setup calls must come before it.
        initRv();

        // Sent before the city is resolved because the station request depends only on the park
        // id.
        getAllStationList();

        mCity = (String) SharedUtils.get(LineSearchActivity.this,"city","");

        // With no saved city, the location client is configured here and started in onStart;
        // otherwise the saved name is shown at once.
        if(StringUtils.isEmpty(mCity)){
            initMyLocation();
        }else{
            mTvLoc.setText(mCity);
        }

        setParkData();

        // The scan panel stays visible until the first trip-line page reply hides it.
        mLLScanContent.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initWidget() {
        //-------------------------搜索--------------------
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing collapses the city picker if it is open.
                if (mFrameLayout.getVisibility() == View.VISIBLE){
                    AnimatorUtil.animHeightToView(LineSearchActivity.this,mFrameLayout,false,300L);
                }
                // Any text shows the POI result list and hides the trip-line list.
                if (s.length() > 0) {
                    mLLScanContent.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    // A search runs only once a city is known, asking for the first page (pageNum
                    // 0) of up to 20 places; every keystroke issues a new search.
                    if (mPoiSearch != null && StringUtils.isNotEmpty(mCity) && StringUtils.isNotEmpty(s.toString())){
                        mPoiSearch.searchInCity(new PoiCitySearchOption()
                                .city(mCity)
                                .keyword(s.toString())
                                .pageNum(0)
                                .pageCapacity(20));
                    }
                } else {
                    // Clearing the text empties and hides the result list but leaves the trip-line
                    // list hidden.
                    mRecyclerView.setVisibility(View.GONE);
                    mPoiList.clear();
                    mAdrAdapter.notifyDataSetChanged();
                }
            }
        });

        /*** 搜索结果列表点击 */
        mAdrAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    PoiInfo poiInfo = mPoiList.get(position);
                    LatLng location = poiInfo.location;
                    if (location != null) {
                        // Longitude comes first, joined by a hyphen: longitude 116.4 and latitude
                        // 39.9 give "116.4-39.9".
                        latlng = poiInfo.location.longitude + "-" + poiInfo.location.latitude;
                        //重置重新初始化
                        currentPage = 1;
                        // Page one makes the handler clear the old trip lines before adding the
                        // new ones.
                        getTripWayPageList();
                    }
                } catch (Exception e) {
                    // A failure such as a stale position is printed and the tap is ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        /*** 热点点击的事件*/
        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                try {
                    TripWayStation tripWayStation = mTripWayStations.get(position);
                    // Only the station's getLongitude value is used as the point.
                    latlng = tripWayStation.getLongitude();
                    //重置重新初始化
                    currentPage = 1;
                    getTripWayPageList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*** 定位列表点击事件 */
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The picked name becomes the city for all later keyword searches.
                mCity = mSearchLocs.get(position).getName();
                mTvLoc.setText(mCity);
                AnimatorUtil.animHeightToView(LineSearchActivity.this,mFrameLayout,false,300L);
                /*** 保存已选择的城市 */
                SharedUtils.put(LineSearchActivity.this,"city",mCity);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initRv(){
        // Pull-down and pull-up on this layout call onRefresh and onLoadMore below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);

        mTravelCommonAdapter = new TravelLineAdapter(this,com.solnevex.travels.R.layout.travel_line_item,mTripWayItems);
        // The wrapper shows the no-content view while mTripWayItems is empty; the handler notifies
        // the wrapper rather than the inner adapter so that this switch happens.
        mEmptyWrapper = new EmptyWrapper<>(mTravelCommonAdapter);
        View view = View.inflate(this,com.solnevex.travels.R.layout.no_content_view,null);
        // MATCH_PARENT lets the empty message fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        TextView tvEmpty  = (TextView) view.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.travels_no_travels_lines));
        mEmptyWrapper.setEmptyView(view);
        mSwipeTarget.setAdapter(mEmptyWrapper);

        mTravelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    Intent intent = new Intent(LineSearchActivity.this, TravelsDetailActivity.class);
                    // Positions index mTripWayItems directly; the tapped line's way_id is passed
                    // to the detail screen under "way_id".
                    intent.putExtra("way_id",mTripWayItems.get(position).getWay_id());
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

    private void initAdrRv(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Each result row shows the place's name and address.
        mAdrAdapter = new CommonAdapter<PoiInfo>(this,com.solnevex.travels.R.layout.location,mPoiList) {
            @Override
            protected void convert(ViewHolder viewHolder, PoiInfo item, int position) {
                TextView name = viewHolder.getView(com.solnevex.travels.R.id.location_name);
                TextView address = viewHolder.getView(com.solnevex.travels.R.id.location_adr);
                name.setText(item.name);
                address.setText(item.address);
            }
        };
        mRecyclerView.setAdapter(mAdrAdapter);
    }

    private void initRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mLocationRv.setLayoutManager(mManager);

        // Draws floating letter headers from mSearchLocs, the same list instance used by the
        // adapter and later by the index bar.
        mDecoration = new SuspensionDecoration(this,mSearchLocs);
        mDecoration.setColorTitleBg(Color.parseColor("#FFF9F9F9"));
        mDecoration.setTitleFontSize(DensityUtils.sp2px(this,15));
        mDecoration.setColorTitleFont(Color.parseColor("#FF666666"));
        mDecoration.setmTitleHeight(DensityUtils.dp2px(this,28));
        mLocationRv.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mLocationRv.addItemDecoration(new ZLDividerItemDecoration(this));

        //使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mCommonAdapter = new CommonAdapter<LocationBean>(this,com.solnevex.travels.R.layout.location_item,mSearchLocs) {
            @Override
            protected void convert(ViewHolder holder, LocationBean locationBean, int position) {
                holder.setText(com.solnevex.travels.R.id.location_name,locationBean.getName());
            }
        };

        mLocationRv.setAdapter(mCommonAdapter);
    }

    private void initMyLocation() {
        // Set before the client is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is registered before options are applied; the first fix arrives after
        // onStart starts the client.
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one fix per start rather than periodic updates.
        option.setScanSpan(0);
        // Address data is requested because the listener reads getCity from the fix.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setPriority(10);
        mLocationClient.setLocOption(option);
    }

    private void setParkData() {
        mSearchLocs.clear();
        // The city list is the static sample list from CityData, not server data.
        mSearchLocs.addAll(CityData.getSampleContactList());
        mCommonAdapter.notifyDataSetChanged();
        // The index bar and decoration are handed the same list so their letters stay aligned with
        // the adapter rows.
        mIndexBar.setmSourceDatas(mSearchLocs)
                .invalidate();
        mDecoration.setmDatas(mSearchLocs);
    }

    /**
     * 获取热门站点
     */
    private void getAllStationList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetAllStationList");
        HttpParams params = new HttpParams();
        // Stations are scoped to the park id saved in shared preferences.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id",parkId);
        // The reply is posted to mHandler with what set to GETALLSTATIONLIST and the response text
        // in msg.obj.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETALLSTATIONLIST);
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_loc, R.id.tv_more})
    public void limitClick(View v) {
        // Cancel closes the screen; the location label and the more button both toggle the city
        // picker with a 300 ms height animation.
        if(v.getId() == com.solnevex.travels.R.id.tv_cancel){
            super.limitClick(v);
            finish();
        } else if(v.getId() == com.solnevex.travels.R.id.tv_loc || v.getId() == com.solnevex.travels.R.id.tv_more){
            if (mFrameLayout.getVisibility() == View.VISIBLE){
                AnimatorUtil.animHeightToView(this,mFrameLayout,false,300L);
            } else {
                AnimatorUtil.animHeightToView(LineSearchActivity.this,mFrameLayout,true,300L);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = (String) msg.obj;
            if (json == null) {
                return;
            }

            switch (msg.what) {
                case ZLConstants.GETTRIPWAYPAGELIST:
                    // The first page reply permanently replaces the scan panel with the trip list
                    // until text is typed again.
                    mLLScanContent.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    TripWayList tripWayList = JSONObject.parseObject(json, TripWayList.class);
                    if (tripWayList != null) {
                        // Page one replaces the list and later pages append, so a new point or a
                        // refresh never mixes with old results.
                        if(currentPage == 1){
                            mTripWayItems.clear();
                        }
                        if (tripWayList.getItems() != null && tripWayList.getItems().size() > 0) {
                            mTripWayItems.addAll(tripWayList.getItems());
                        } else {
                            // An empty page marks the footer as finished.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);

                        // This compares with the count from the previous reply before storing the
                        // new one: on a first load totalPager is 0 and nothing happens, while
                        // loading page 3 of 3 marks the end.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        totalPager = tripWayList.getPageCount();
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
                case ZLConstants.GETALLSTATIONLIST:
                    // A missing or empty array leaves the tag list empty rather than keeping the
                    // old stations.
                    List<TripWayStation> tripWayStations = JSONObject.parseArray(json,TripWayStation.class);
                    mTripWayStations.clear();
                    if(tripWayStations != null && tripWayStations.size() > 0){
                        mTripWayStations.addAll(tripWayStations);
                    }
                    mAdapter.notifyDataSetChanged();
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                // Errors and unknown codes only stop the refresh and load-more spinners.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                default:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
            }
        }
    };

    /**
     * Registered only when no city was saved; a fix sets mCity, shows it and saves it, so later
     * keyword searches can run.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                mCity = location.getCity();
                ZLLogger.debug("定位城市为------"+mCity);
                mTvLoc.setText(mCity);

                SharedUtils.put(LineSearchActivity.this,"city",mCity);
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or no match shows a toast and keeps the previous list.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.toast("未找到结果");
            return;
        }
        // Only a successful, non-empty result replaces the list; other error codes are silently
        // ignored.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if(allPoi != null && allPoi.size()>0){
                mPoiList.clear();
                mPoiList.addAll(allPoi);
                mAdrAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only city searches are issued here, so the detail and indoor callbacks do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onRefresh() {
        // Reloads page one only when a point has been chosen.
        if (!StringUtils.isEmpty(latlng)) {
            currentPage = 1;
            getTripWayPageList();
        }
        // Re-enables load-more after an earlier end-of-list mark.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    public void onLoadMore() {
        if (!StringUtils.isEmpty(latlng)) {
            // Going past the last known page undoes the increment and marks the end: with
            // totalPager 3 and currentPage 3, it becomes 4, fails the check and returns to 3.
            currentPage++;
            if (currentPage <= totalPager) {
                getTripWayPageList();
            } else {
                currentPage = totalPager;
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        } else {
            // With no point chosen there is nothing to page through.
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 线路包列表
     */
    private void getTripWayPageList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage",currentPage);
        // Page size is the shared constant, and the server returns the page count used by
        // onLoadMore.
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The combined latlng string is sent under the "latitude" key.
        params.put("latitude",latlng);
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETTRIPWAYPAGELIST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            currentPage = 1;
            getTripWayPageList();
            mTravelCommonAdapter.dismissQrDialog();
        }
    }
}
