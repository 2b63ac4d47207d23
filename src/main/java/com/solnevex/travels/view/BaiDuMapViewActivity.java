/*
 * Lets the user pick a place on a map and hands its name and coordinates back to the calling
 * screen. initData builds the map, the location client, the reverse geocoder and the POI list. The
 * location listener centers the map on the first fix and asks the geocoder for nearby POIs, and
 * the geocoder callback fills the list and makes its first entry current. Dragging the map,
 * tapping the locate button or returning from the search screen starts a new reverse geocode,
 * while tapping a list item only moves the map and changes the selection. The confirm button
 * returns the selected address and coordinates through setResult.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solnevex.travels.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.SearchLocationActivity;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaiDuMapViewActivity extends BaseActivity {


    @BindView(R.id.baidu_mapview)
    MapView mMapView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.search_adr)
    TextView mSearchAdr;
    @BindView(R.id.location_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.location)
    ImageView mLocation;

    //定位相关
    private LocationClient mLocationClient;
    /**
     * Registered with the location client in initMyLocation and unregistered again in onDestroy.
     */
    public MyLocationListener mMyLocationListener;
    /**
     * Lets only the first fix after setRootView recenter the map and start a POI search; volatile,
     * so a write on one thread is visible to reads on another.
     */
    private volatile boolean isFirstLocation = true;

    //百度地图管理类
    private BaiduMap mBaiduMap;

    // 用户最终定位的Lantitude
    private double mLocLantitude;
    /**
     * Last device fix, written by MyLocationListener and read by center2myLoc; both stay 0 until
     * the first fix arrives.
     */
    private double mLocLongitude;

    //地理信息检索
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;

    private LinearLayoutManager mLayoutManager;
    /**
     * Same list instance the adapter wraps; results replace its contents with clear and addAll
     * rather than assigning a new list.
     */
    private List<PoiInfo> mPoiInfoList;
    /**
     * Name of the selected place, sent back as the "address" extra; it comes from the first POI of
     * each geocode result or from a tapped row, and is null until one of these happens.
     */
    private String address;
    //指示列表中选中item的位置
    private int currentIndex = 0;
    private CommonAdapter<PoiInfo> mAdapter;
    /**
     * Coordinates of the selected place sent back in "latlng", kept apart from
     * mLocLantitude/mLocLongitude, which hold the device fix.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    /**
     * City of the latest fix, passed to the search screen; null until a fix arrives.
     */
    private String mCity;

    /**
     * Set when a finger lifts off the map and cleared when the next map movement finishes, so that
     * only user drags cause a new reverse geocode.
     */
    private boolean isRefush; //地图是否需要刷新

    //逆地理编码的回调
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //没有检索到结果

            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            //获取逆地理编码结果，其中最重要的是得到POI信息列表
            try {
                // Null or failed results are ignored, which leaves the previous list and selection
                // in place.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ZLLogger.debug("当前位置：" + reverseGeoCodeResult.getAddress());
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    // The list and adapter are refreshed before index 0 is read, so an empty POI
                    // list still empties the rows; get(0) then throws, and the catch leaves
                    // address, coordinates and the confirm button as they were.
                    mPoiInfoList.clear();
                    mPoiInfoList.addAll(poiList);
                    // 刷新视图更新地址
                    mAdapter.notifyDataSetChanged();
                    //更新当前地址
                    address = poiList.get(0).name;
                    //更新经纬度
                    mCurrentLantitude = poiList.get(0).location.latitude;
                    mCurrentLongitude = poiList.get(0).location.longitude;

                    // Confirm is enabled here, once address and coordinates have come from a
                    // result.
                    mMore.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_bai_du_map_view);
        // Resetting the flag makes the first fix after this layout recenter the map again.
        isFirstLocation = true;
    }

    /**
     * Must run before onStart, which uses the map and location client created here, and before
     * initWidget, which needs mAdapter. It sets zoom 15, configures location, wires the geocoder
     * to the shared callback and builds the list and map listeners.
     */
    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        mMore.setText(getResources().getString(R.string.comfirm));
        mBackText.setText(getResources().getString(R.string.cancel));
        mBackIv.setVisibility(View.GONE);
        //获取地图控制器
        mBaiduMap = mMapView.getMap();

        //缩放地图
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        // Starting zoom level 15; list taps animate to the same level.
        mBaiduMap.setMapStatus(msu);

        //初始化定位
        initMyLocation();
        //初始化地理编码
        mGeoCoder = GeoCoder.newInstance();
        // Every reverse geocode (first fix, drag, locate button, search result) reports to the
        // shared listener above.
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        //初始化List
        mPoiInfoList = new ArrayList<>();
        // The adapter wraps mPoiInfoList directly, so refilling that list and calling
        // notifyDataSetChanged is how the rows update.
        mAdapter = new CommonAdapter<PoiInfo>(this, R.layout.location, mPoiInfoList) {
            @Override
            protected void convert(ViewHolder viewHolder, PoiInfo item, int position) {
                TextView name = viewHolder.getView(R.id.location_name);
                TextView address = viewHolder.getView(R.id.location_adr);
                ImageView ivSelect = viewHolder.getView(R.id.location_iv);
                name.setText(item.name);
                address.setText(item.address);

                // Only the row at currentIndex gets blue text and the check icon; every other row
                // is set back to black with the icon hidden, because RecyclerView reuses row
                // views.
                if (position == currentIndex) {
                    name.setTextColor(getResources().getColor(R.color.blue));
                    address.setTextColor(getResources().getColor(R.color.blue));
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    name.setTextColor(getResources().getColor(R.color.black));
                    address.setTextColor(getResources().getColor(R.color.black));
                    ivSelect.setVisibility(View.GONE);
                }
            }
        };

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new ZLDividerItemDecoration(this));
        mRecyclerView.setAdapter(mAdapter);

        //地图拖动监听
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                //地图需要重新刷新

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A finger lift only marks the map; the reverse geocode waits until the
                    // movement has finished.
                    isRefush = true;
                }
            }
        });

        //地图滑动结束监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图状态开始改变
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            //地图状态发生变化，不做处理
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            //地图状态改变结束，对地图Title和RecyclerView进行相应的改变
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

                // The flag is consumed so one drag gives one reverse geocode; moves started by
                // animateMapStatus without a touch leave it false, so a list tap does not reload
                // the list it came from.
                if (isRefush) {
                    isRefush = false;
                    //获取当前经纬度
                    LatLng latLng = status.target;
                    //从新发起地理反编码
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            //经纬度
                            .location(new LatLng(latLng.latitude, latLng.longitude)));
                    //当前列表的Index全部跳回第一个
                    currentIndex = 0;
                    // Selection goes back to the first row before the new results arrive, matching
                    // the first POI that the callback makes current.
                    mLayoutManager.scrollToPosition(currentIndex);
                }
            }
        });
    }

    /**
     * Attaches the row click handler to mAdapter, so initData must already have created it.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    // A tap changes the selection without a new reverse geocode: the map animates
                    // to the POI at zoom 15, and address and coordinates switch to it.
                    currentIndex = position;
                    PoiInfo poiInfo = mPoiInfoList.get(position);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                            .newLatLngZoom(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude),
                                    15);
                    mBaiduMap.animateMapStatus(mapStatusUpdate);
                    address = poiInfo.name;
                    mCurrentLantitude = poiInfo.location.latitude;
                    mCurrentLongitude = poiInfo.location.longitude;
                    // A full refresh redraws the previously highlighted row without its highlight
                    // as well.
                    mAdapter.notifyDataSetChanged();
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
     * Called once from initData; onStart, onStop and onDestroy all use the client created here,
     * and the privacy flag is set before the client is constructed.
     */
    private void initMyLocation() {
        //是否同意隐私政策，只有为true时才能进行定位；需要在定位前调用
        LocationClient.setAgreePrivacy(true);

        //定位客户端
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //定位监听
        mMyLocationListener = new MyLocationListener();
        // Every fix goes to MyLocationListener, which always stores it but recenters the map only
        // on the first.
        mLocationClient.registerLocationListener(mMyLocationListener);

        //定位设置
        LocationClientOption mLocationClientOption = new LocationClientOption();
        //精度设置，现在设置为高精度
        mLocationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果的坐标系
        mLocationClientOption.setCoorType("bd09ll");
        //设置定位的间隔时间
        mLocationClientOption.setScanSpan(0);
        //设置是否返回地址信息（默认为不返回地址信息）
        mLocationClientOption.setIsNeedAddress(true);
        //设置是否使用gps
        mLocationClientOption.setOpenGps(true);
        //可选：设置是否当GPs有效时按照1S/次频率输出GPS结果默认为false
        mLocationClientOption.setLocationNotify(true);
        //设置是否需要位置语义化结果，可以在BDLocation中获取到位置语义化信息
        mLocationClientOption.setIsNeedLocationDescribe(true);
        //可选：设置是否需要POI结果，可以在BDLocation中获取POI相关信息
        mLocationClientOption.setIsNeedLocationPoiList(true);
        //可选：定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        mLocationClientOption.setIgnoreKillProcess(false);
        //可选：设置是否收集Crash信息默认收集即默认为false
        mLocationClientOption.SetIgnoreCacheException(false);
        //可选：设置是否允许模拟GPS结果
        mLocationClientOption.setEnableSimulateGps(false);
        //设置定位优先级
        mLocationClientOption.setPriority(10);

        //为LocationClient设置属性
        mLocationClient.setLocOption(mLocationClientOption);

        //去除UI上的一些不需要的控件，只显示地图
        View zoomView = mMapView.getChildAt(1);
        // The map view's second child is hidden only when it is an image or a zoom control, so any
        // other child there stays visible.
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

    }

    /**
     * Dispatches the four bound click targets by view id after the base class has handled the
     * click.
     */
    @OnClick({R.id.back, R.id.more, R.id.search_adr, R.id.location})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.location) {
            //立即定位
            center2myLoc();
        } else if (view.getId() == R.id.more) {
            //返回
            Intent intent = new Intent();
            intent.putExtra("address", address);
            // Packs longitude first, then latitude, joined by '-': 116.4 and 39.9 give
            // "116.4-39.9"; before any selection it is "0.0-0.0" and address is null.
            intent.putExtra("latlng", mCurrentLongitude + "-" + mCurrentLantitude);
            setResult(0x1, intent);
            finish();
        } else if (view.getId() == R.id.search_adr) {
            Intent searchIntent = new Intent(this, SearchLocationActivity.class);
            // The search screen receives the city of the latest fix, or null if no fix has arrived
            // yet.
            searchIntent.putExtra("city", mCity);
            startActivityForResult(searchIntent, ZLConstants.REQUEST_LOCATION_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ZLConstants.REQUEST_LOCATION_OK:
                // Only the search request is handled, and a null intent does nothing; missing
                // latitude or longitude extras default to 0.
                if (data != null) {
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    //移动地图到所选位置
                    LatLng locate = new LatLng(latitude, longitude);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(locate);
                    // This move involves no touch, so isRefush stays false and the explicit
                    // reverse geocode below is what refreshes the list.
                    mBaiduMap.animateMapStatus(mapStatusUpdate);
                    //更新mList信息
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(locate));
                }
                break;
        }
    }

    /**
     * Returns the map to the last device fix and reloads its POIs; before any fix the stored
     * coordinates are 0, 0.
     */
    private void center2myLoc() {
        //地图居中
        LatLng ll = new LatLng(mLocLantitude, mLocLongitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);

        //重新检索当前位置的POI
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        // Selection goes back to the first row, which the geocode callback will make current.
        currentIndex = 0;
        mLayoutManager.scrollToPosition(currentIndex);
    }

    /**
     * Enables the my-location layer and starts the client only if it is not already running;
     * initData must have created both the map and the client.
     */
    @Override
    protected void onStart() {
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        mBaiduMap.setMyLocationEnabled(false);
        // Stopping here halts locating while the screen is hidden; onStart starts it again.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Nulling the view makes MyLocationListener drop any fix that arrives after destruction.
        mMapView = null;
        //退出时注销定位监听
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mGeoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Handles fixes from the location client: each fix updates the location marker, city, stored
     * device coordinates and selection index, and only the first fix per layout recenters the map
     * and starts a POI search.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新的接收
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //重置选择状态
            currentIndex = 0;

            mCity = location.getCity();
            ZLLogger.debug("定位城市为------"+mCity);

            mBaiduMap.setMyLocationData(locData);
            //记载最终定位的结果
            mLocLantitude = location.getLatitude();
            mLocLongitude = location.getLongitude();
            ZLLogger.debug(mLocLongitude + " - " + mLocLantitude);

            // Later fixes leave the map and list where the user put them; only this branch moves
            // the map.
            if (isFirstLocation) {
                isFirstLocation = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                //检索当前位置的POI
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        //经纬度
                        .location(ll));
                // The map moves without a touch, so isRefush stays false and the reverse geocode
                // above is the only one this fix issues.
                mBaiduMap.animateMapStatus(u);

            }
        }
    }
}
