/*
 * Shows the details of one shuttle route: its name, first and last departure times, fare, stations
 * in a horizontal list, and a map that the presenter draws the route and history track on.
 * initData reads the "way_id" extra, builds the presenter around the map and sets up a one-shot
 * location client. It then binds the station adapter and asks the presenter for the route.
 * getWayModel reloads a route (the opposite direction when switching) and passes it to initView,
 * which fills the views and on first use wires up the map. The first location fix, and each
 * reload, selects the station within 100 metres of the user and queries the history track for it.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.solnevex.travels.adapter.TravelsDetailAdapter;
import com.solnevex.travels.bean.CarStation;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayStation;
import com.solnevex.travels.bean.TripWayTimes;
import com.solnevex.travels.presenter.TravelsDetailPresenter;
import com.solnevex.travels.widget.TravelsCarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:班车线路 乘坐记录 详情界面
 */
@Route(path = "/travels_detail/mine")
public class TravelsDetailActivity extends BaseActivity {

    @BindView(R.id.finger_auth)
    public MapView mMapView;
    @BindView(R.id.total_price)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.order_total)
    RecyclerView mRecyclerView;
    @BindView(R.id.copy)
    LinearLayout itemTravelsOne;
    @BindView(R.id.location_rv)
    LinearLayout mLlBottom;
    @BindView(R.id.date)
    TextView mTxtTicket;
    @BindView(R.id.count)
    TextView txtStartPoint;
    @BindView(R.id.order_id)
    TextView txtStopPoint;
    @BindView(R.id.create_pay_time)
    TextView txtStopPrice;
    @BindView(R.id.office_conent_count)
    TextView txtDeparturePoint;
    @BindView(R.id.item_head)
    ImageView ivMore;
    @BindView(R.id.cancel_show)
    LinearLayout mLlTripTip;
    @BindView(R.id.apply_cancel_show)
    TextView mTvTip;
    @BindView(R.id.amount_payable_name)
    ImageView imgOutage;
    @BindView(R.id.amount_payable)
    TextView mTvStart;
    @BindView(com.solnevex.travels.R.id.next_lin)
    TextView mTvEnd;
    @BindView(com.solnevex.travels.R.id.item_time)
    TextView mTvState;
    @BindView(R.id.tip)
    TextView mTvGo;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_show_shop)
    TravelsCarLayout mTravelsCarLayout;

    /**
     * Full map height in map mode, set by setTitleHeight as visible window height minus status bar
     * minus 114dp of bottom bar.
     */
    private int mHeight;
    private TravelsDetailAdapter adapter;
    /**
     * True while the map is expanded (map mode), false while the station list and bottom bar are
     * shown.
     */
    private boolean isSwitching = false;
    private volatile BaiduMap mBaiduMap;
    public volatile boolean isFristLocation = true;
    private String mCity;
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private TravelsDetailPresenter presenter;
    /**
     * Set once, from the first location fix; getWayModel measures station distances from it.
     */
    public volatile LatLng currentLocation;
    /**
     * Coordinate of the selected station, or null when none is selected; passed to the presenter's
     * history-track queries.
     */
    private volatile LatLng clickLatLng = null;
    private TripWayItem mTripWayItem;
    /**
     * Index into tripWayStationList of the selected station; -1 means no selection.
     */
    public int clickIndex = -1;
    /**
     * Nothing shown here sets this to true, so while it stays false every initView call runs
     * initBaiDu.
     */
    private boolean isRefreshed = false;
    /**
     * Shared by reference with the adapter and the location listener; initView refills it in place
     * so the adapter sees the new stations after notifyDataSetChanged.
     */
    private List<TripWayStation> tripWayStationList = new ArrayList<>();
    private int mWayId;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.travels_s_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.travels.R.string.travels_detail));
        mWayId = getIntent().getIntExtra("way_id", 0);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(com.solnevex.travels.R.mipmap.map_switching);
        mBaiduMap = mMapView.getMap();
        itemTravelsOne.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        mTxtTicket.setVisibility(View.GONE);
        // The presenter needs the map, so mBaiduMap must be assigned before this line.
        presenter = new TravelsDetailPresenter(this, mBaiduMap);
        initMyLocation();
        bindAdapter();
        // Location and adapter are set up first so that whatever the route response triggers has a
        // client and an adapter to work with.
        presenter.getWayModel(mWayId);
        setTitleHeight();
    }

    private void setTitleHeight() {
        // Example: visible height 1920px, status bar 72px, 114dp at density 3 is 342px, so mHeight
        // = 1920 - 72 - 342 = 1506px.
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int bomHeight = DensityUtils.dp2px(this, 114);
        int showHeight = DensityUtils.getWindowShowHeight(this);
        mHeight = showHeight - statusBarHeight - bomHeight;
    }

    /**
     * 初始化当前位置
     */
    private void initMyLocation() {
        //声明LocationClient类
        LocationClient.setAgreePrivacy(true);
        // Privacy consent is set on the line above, before the client is constructed.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度

        option.setCoorType("bd09ll");//百度经纬度坐标系
        // A scan span of 0 asks for one fix per start, so onStart requests a new fix each time the
        // activity becomes visible.
        option.setScanSpan(0);//仅定位一次

        option.setIsNeedAddress(true);//需要地址信息

        option.setOpenGps(true);//使用gps

        option.setLocationNotify(true);//当gps有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);//stop的时候不忽略杀死定位进程

        option.SetIgnoreCacheException(false);//不忽略CRASH信息的收集

        option.setEnableSimulateGps(false);//不使用GPS仿真结果

        option.setPriority(10);
        // Options take effect only once applied to the client; start() is called later, in
        // onStart.
        mLocationClient.setLocOption(option);
    }

    @OnClick({2131755273, 2131755314, 2131755507, 2131755746, 2131755759, 2131755760, 2131755515, 2131755758,
            2131755757})
    @Override
    public void limitClick(View view) {
        // One handler for every bound view, chosen by id; every branch except ll_switch calls
        // super.limitClick first.
        if (view.getId() == com.solnevex.travels.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.travels.R.id.iv_more) {
            // The tip banner takes 44dp, so when it is visible the map gets less room: with
            // mHeight 1506px at density 3, height becomes 1506 - 132 = 1374px.
            int height = mHeight;
            if (mLlTripTip.getVisibility() == View.VISIBLE) {
                height = mHeight - DensityUtils.dp2px(this, 44);
            }
            if (height < 0) {
                setTitleHeight();
            }
            // Leaving map mode: show the list row and bottom bar, hide the ticket button,
            // re-enable nested scrolling and shrink the map from height to 0.
            if (isSwitching) {
                isSwitching = false;
                ivMore.setImageResource(com.solnevex.travels.R.mipmap.map_switching);
                itemTravelsOne.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
                mTxtTicket.setVisibility(View.GONE);
                mNestedScrollView.setNestedScrollingEnabled(true);
                AnimatorUtil.animViewToHeight(mMapView, height, 0);
                presenter.showHideView(false);
            } else {
                // Entering map mode: the reverse; nested scrolling is turned off so the scroll
                // view does not move under the expanded map.
                isSwitching = true;
                ivMore.setImageResource(com.solnevex.travels.R.mipmap.list_switching);
                itemTravelsOne.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.GONE);
                mTxtTicket.setVisibility(View.VISIBLE);
                mNestedScrollView.setNestedScrollingEnabled(false);
                AnimatorUtil.animViewToHeight(mMapView, 0, height);
                presenter.showHideView(false);
            }
        } else if (view.getId() == com.solnevex.travels.R.id.txt_ticket) {
            super.limitClick(view);
            // The ticket screen opens only once a route has loaded and LoginUtils.isLogin returns
            // true; tv_go below does the same.
            if (mTripWayItem != null && LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, TicketActivity.class);
                intent.putExtra("tripWayItem", mTripWayItem);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.travels.R.id.tv_go) {
            super.limitClick(view);
            if (mTripWayItem != null && LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, TicketActivity.class);
                intent.putExtra("tripWayItem", mTripWayItem);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.travels.R.id.tip_del) {
            super.limitClick(view);
            // The map height is set directly to the mode's resting value rather than animated,
            // because the banner's space is freed.
            mLlTripTip.setVisibility(View.GONE);
            if (isSwitching) {
                mMapView.getLayoutParams().height = mHeight;
            } else {
                mMapView.getLayoutParams().height = 0;
            }
        }else if (view.getId() == com.solnevex.travels.R.id.timetable) {
            super.limitClick(view);
            if (mTripWayItem != null) {
                String wayTimeImg = mTripWayItem.getWay_time_img();
                // A timetable image is shown full screen at index 0 in the picture viewer; without
                // one, a separate timetable screen opens with the route id and name.
                if (StringUtils.isNotEmpty(wayTimeImg)) {
                    PicController p = new PicController(this);
                    p.addImageUrl(wayTimeImg);
                    p.setPosition(0);
                    p.start();
                } else {
                    Intent timeIn = new Intent(this, DepartureTimetableActivity.class);
                    timeIn.putExtra("wayTimeImg", mTripWayItem.getWay_time_img());
                    timeIn.putExtra("wayId", mTripWayItem.getWay_id());
                    timeIn.putExtra("wayName", mTripWayItem.getWay_name());
                    startActivity(timeIn);
                }
            }
        }else if (view.getId() == com.solnevex.travels.R.id.is_select){
            super.limitClick(view);
            // Re-queries the history track for the current selection, which may be null if no
            // station is selected.
            presenter.queryHistoryTrack(clickLatLng);
        }else if (view.getId() == com.solnevex.travels.R.id.ll_bus_select_sites){
            super.limitClick(view);
            // Station photos need a selected station; clickIndex stays -1 until a list tap or a
            // nearby station sets it.
            if (clickIndex < 0) {
                ToastUtils.toast("请先选中某个站点哦");
                return;
            }
            // The bounds check covers a clickIndex kept from before the station list was replaced
            // with a shorter one.
            if (clickIndex < tripWayStationList.size()) {
                TripWayStation station = tripWayStationList.get(clickIndex);
                PicController p = new PicController(this);
                p.addImageUrl(station.getStation_img());
                p.setPosition(0);
                p.start();
            }
        }else if (view.getId() == com.solnevex.travels.R.id.ll_switch){
            if (mTripWayItem != null) {
                // The related way id names the route's other direction; 0 means it has none, and
                // mWayId is left at 0 in that case.
                mWayId = mTripWayItem.getRelevance_way_id();
                if (mWayId == 0) {
                    ToastUtils.toast("该线路只有一个方向");
                    return;
                }
                getWayModel(mWayId);
            }
        }
    }

    /**
     * Fetches the route by park id and way id, then fills the screen and reselects the nearest
     * station for the new station list.
     */
    public void getWayModel(int wayId) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetWayModel");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", wayId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mTripWayItem = JSONObject.parseObject(result.getRepData(), TripWayItem.class);
                if (mTripWayItem != null) {
                    initView(mTripWayItem);
                    // The old selection is cleared because its index and coordinate refer to the
                    // previous route's stations.
                    clickLatLng = null;
                    clickIndex = -1;
                    for (int i = 0; i < tripWayStationList.size(); i++) {
                        // The station's longitude field holds both coordinates split by "-";
                        // entries with fewer than two parts are skipped.
                        List<String> strList = StringUtils.splitByComma(tripWayStationList.get(i).getLongitude(), "-");
                        if (strList.size() < 2) {
                            continue;
                        }
                        // The second part is the latitude and the first the longitude: parts
                        // ["121.47", "31.23"] give LatLng(31.23, 121.47).
                        LatLng endLatLng = new LatLng(Double.parseDouble(strList.get(1)), Double.parseDouble(strList.get(0)));
                        // The first station within 100 metres of the user wins and the loop stops;
                        // with none in range, clickLatLng stays null.
                        if (DistanceUtil.getDistance(currentLocation, endLatLng) <= 100) {
                            clickLatLng = endLatLng;
                            clickIndex = i;
                            adapter.setCurrentIndex(i);
                            break;
                        }
                    }
                    // The route plan is redrawn before the track query so both reflect the new
                    // route.
                    presenter.refreshRoutePlanModel();
                    presenter.queryHistoryTrack(clickLatLng);
                }
            }
        });
    }

    /**
     * Builds the horizontal station list over tripWayStationList; nested scrolling is disabled so
     * the list does not take scrolls from the outer NestedScrollView.
     */
    public void bindAdapter() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new TravelsDetailAdapter(this, com.solnevex.travels.R.layout.item_travel_record, tripWayStationList);
        adapter.setOnClick(new TravelsDetailAdapter.AdapterClick() {
            @Override
            public void onClick(int position, TripWayStation station) {
                List<String> strList = StringUtils.splitByComma(station.getLongitude(), "-");
                clickIndex = position;
                // When the station's coordinate cannot be split into two parts, clickLatLng keeps
                // its previous value while clickIndex moves to the tapped station.
                if (strList.size() > 1) {
                    clickLatLng = new LatLng(Double.parseDouble(strList.get(1)), Double.parseDouble(strList.get(0)));
                }
                presenter.queryHistoryTrack(clickLatLng);
                adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills the header, fare, state and station list from a route; null input leaves the screen
     * unchanged.
     */
    public void initView(TripWayItem wayItem) {
        if (wayItem != null) {
            mTitle.setText(wayItem.getWay_name());
            mTripWayItem = wayItem;
            List<TripWayTimes> tripWayTimes = wayItem.getTrip_way_times();
            if (tripWayTimes != null && tripWayTimes.size() > 0) {
                // The first and last entries of the times list give the first departure's start
                // and the last departure's end.
                txtStartPoint.setText("首班：" + tripWayTimes.get(0).getStart_time());
                txtStopPoint.setText("末班：" + tripWayTimes.get(tripWayTimes.size() - 1).getEnd_time());
            }
            mTvStart.setText(wayItem.getWay_start());
            mTvEnd.setText(wayItem.getWay_end());
            txtStopPrice.setText("票价 " + StringUtils.holdDecimal(wayItem.getWay_price()) + "元");
            //是否循环线路
            int wayType = wayItem.getWay_type();
            // Way type 1 marks a loop route (start and end are the same station), shown with the
            // loop icon and tip text.
            if (wayType == 1) {
                imgOutage.setVisibility(View.VISIBLE);
                mLlTripTip.setVisibility(View.VISIBLE);
                mTvTip.setText("循环线路：始发终点为一个站，车辆单向行驶");
            }
            int deleteStatus = wayItem.getDelete_status();
            // Delete status 0 styles the route with the bus_outage colour, shows the state label,
            // disables both ticket buttons and puts the route remark in the tip, replacing any
            // loop text set above.
            if (deleteStatus == 0) {
                txtDeparturePoint.setTextColor(ContextCompat.getColor(this, com.solnevex.travels.R.color.bus_outage));
                mTvState.setVisibility(View.VISIBLE);
                mTxtTicket.setEnabled(false);
                mTxtTicket.setBackgroundResource(com.solnevex.travels.R.drawable.blue_enable_big_shape);
                mTvGo.setEnabled(false);
                mTvGo.setBackgroundResource(com.solnevex.travels.R.drawable.blue_enable_big_shape);
                mLlTripTip.setVisibility(View.VISIBLE);
                mTvTip.setText(wayItem.getRemark());
            } else {
                txtDeparturePoint.setTextColor(ContextCompat.getColor(this, com.solnevex.travels.R.color.company_black));
                mTvState.setVisibility(View.GONE);
                mTxtTicket.setEnabled(true);
                mTxtTicket.setBackgroundResource(com.solnevex.travels.R.drawable.blue_enable_big_shape_selector);
                mTvGo.setEnabled(true);
                mTvGo.setBackgroundResource(com.solnevex.travels.R.drawable.blue_enable_big_shape_selector);
            }
            List<TripWayStation> tripWayStations = wayItem.getTrip_stationEntitys();
            if (tripWayStations != null && tripWayStations.size() > 0) {
                // Cleared and refilled rather than reassigned, so the adapter and listener keep
                // the same list object.
                tripWayStationList.clear();
                tripWayStationList.addAll(tripWayStations);
                // The first station's info window opens by default; the false flag differs from
                // the true passed on marker taps.
                presenter.showInfoWindow(tripWayStations.get(0), false);
                // The destination shown is the name of the last station in the list.
                txtDeparturePoint.setText("开往：" + tripWayStations.get(tripWayStations.size() - 1).getStation_name());
            }
            //显示车牌
            presenter.setCarNameList(StringUtils.splitByComma(wayItem.getPlay_card_plate()));
            adapter.notifyDataSetChanged();
            if (!isRefreshed) {
                // Sets up the map models and marker listener; see the note on isRefreshed.
                initBaiDu();
            } else {
                ZLLogger.debug("刷新");
            }
        }
    }

    private void initBaiDu() {
        presenter.initRoutePlanModel();
        presenter.initHistoryTrackModel();
        // Only station markers react to taps: a missing bundle or any type other than 0 does
        // nothing, and returning true consumes the tap either way.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            //marker 的点击事件
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    int type = bundle.getInt("type", 0);
                    if (type == 0) {
                        // Station markers carry their TripWayStation under "info"; the presenter
                        // opens its window with the true flag.
                        TripWayStation tripWayStation = (TripWayStation) bundle.getSerializable("info");
                        if (tripWayStation != null) {
                            presenter.showInfoWindow(tripWayStation, true);
                        }
                    }
                }
                return true;
            }
        });
    }


    public List<TripWayStation> getTripWayStationList() {
        // Returns the field itself, so changes made by the presenter show in the adapter after a
        // notify.
        return tripWayStationList;
    }

    public TripWayItem getmTripWayItem() {
        return mTripWayItem;
    }

    /**
     * A non-empty list draws car positions; null or empty clears them and resets every station's
     * here flag and car count so no station shows a car.
     */
    public void addTravelCar(List<CarStation> carStations) {
        if (carStations != null && carStations.size() > 0) {
            mTravelsCarLayout.addCarStation(carStations);
        } else {
            mTravelsCarLayout.cleanCarStation();
            List<TripWayStation> stationList = getTripWayStationList();
            for (TripWayStation station : stationList) {
                station.setHere(false);
                station.setCarCount(0);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                // A null map view means the screen is gone, so fixes arriving after that are
                // dropped.
                return;
            }
            // The accuracy radius sets the size of the location circle drawn on the map.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mCity = location.getCity();
            ZLLogger.debug("定位城市为------" + mCity);
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix stores currentLocation, picks the station within 100 metres and
            // starts the history track; later fixes only move the location dot.
            if (isFristLocation) {
                isFristLocation = false;
                currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                for (int i = 0; i < tripWayStationList.size(); i++) {
                    List<String> strList = StringUtils.splitByComma(tripWayStationList.get(i).getLongitude(), "-");
                    if (strList.size() < 2) {
                        continue;
                    }
                    LatLng endLatLng = new LatLng(Double.parseDouble(strList.get(1)), Double.parseDouble(strList.get(0)));
                    if (DistanceUtil.getDistance(currentLocation, endLatLng) <= 100) {
                        clickLatLng = endLatLng;
                        clickIndex = i;
                        adapter.setCurrentIndex(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // This uses the initial track query, unlike the plain queryHistoryTrack used for
                // later selections.
                presenter.initQueryHistoryTrack(clickLatLng);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state along with the activity's.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The location layer is turned on before the client starts so the first fix can be drawn.
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            // The start is skipped if the client is already running.
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        mBaiduMap.setMyLocationEnabled(false);
        // Location stops while the screen is hidden; onStart starts it again for a fresh single
        // fix.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Unregistered last so no fix reaches the listener once the presenter has been torn down.
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
    }
}
