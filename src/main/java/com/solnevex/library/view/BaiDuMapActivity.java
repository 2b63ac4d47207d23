/*
 * Asks the location SDK for a single fix, shows it as the my-location dot, and on the first fix
 * centres the map there and reverse-geocodes it. Every successful reverse-geocode result refills
 * the POI list and makes its first POI the current selection. Such a result can come from that
 * fix, from the map centre after a drag, from the my-location button or from a point picked on the
 * search screen. The flags isRefush and isLoca carry intent across the asynchronous map and
 * geocoder callbacks, and currentIndex ties the highlighted row to the selection. Location runs
 * between onStart and onStop, while the MapView follows resume, pause and destroy.
 */
package com.solnevex.library.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a place on the map. It reverse-geocodes the map centre or a search result,
 * takes a tapped list item as it is, and returns the address, region fields and coordinates to the
 * caller with result code 7.
 */
public class BaiDuMapActivity extends BaseActivity {

    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;//后退

    @BindView(R.id.action_comment_rv)
    MapView mMapView;//地图

    @BindView(R.id.admission_time)
    TextView mMore;//确定

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView mTitle;//标题

    @BindView(R.id.originalLayout)
    TextView mBackText;

    /**
     * Registered with mLocationClient in initMyLocation and unregistered in onDestroy.
     */
    public MyLocationListener mMyLocationListener;
    private LocationClient mLocationClient;//定位
    private BaiduMap mBaiduMap;
    /**
     * Coordinates sent back on confirm. They are overwritten by every location fix, every
     * successful reverse geocode (first POI) and every list tap, so the latest of these wins.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private GeoCoder mGeoCoder;
    /**
     * Name of the selected POI, returned under the "address" extra; null until a geocode result or
     * a tap sets it.
     */
    private String address;
    private PoiSearch mPoiSearch;
    /**
     * Set only from a successful reverse geocode's address detail and null before one, in which
     * case the confirm intent carries null region extras.
     */
    private String province;
    private String city;
    private String district;
    /**
     * City from the latest location fix, passed to the search screen; null until the first fix
     * arrives.
     */
    private String mCity;
    /**
     * Device position from the latest fix, kept apart from mCurrent* so that taps and geocodes
     * cannot overwrite it. center2myLoc reads it, and it is 0.0 before any fix.
     */
    private double mLocLantitude;
    private double mLocLongitude;
    /**
     * Set when a finger lifts from the map and consumed by onMapStatusChangeFinish, so only
     * user-driven moves geocode the new centre; list taps clear it.
     */
    private boolean isRefush;
    /**
     * Set just before reverse-geocoding a point from the search screen so the result handler moves
     * the map to the first POI; cleared there.
     */
    private boolean isLoca;
    private List<PoiInfo> mPoiInfoList;
    private CommonAdapter<PoiInfo> mAdapter;
    /**
     * List row drawn as selected; reset to 0 whenever a new POI list is requested because the
     * first POI of that list becomes the selection.
     */
    private int currentIndex;
    private LinearLayoutManager mLayoutManager;
    /**
     * Lets only the first fix recentre the map and start a geocode; later fixes only move the dot
     * and the stored coordinates. It is reset in setRootView.
     */
    private volatile boolean isFristLocation = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.baidu_map);
        isFristLocation = true;
    }

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        // Any non-empty "title" extra selects the delivery-address title string; the extra's own
        // text is never shown.
        if (StringUtils.isEmpty(title)) {
            mTitle.setText(getResources().getString(R.string.activity_address));
        } else {
            mTitle.setText(getResources().getString(R.string.delivery_address));
        }
        mMore.setText(getResources().getString(R.string.comfirm));
        mBackText.setText(getResources().getString(R.string.cancel));
        mBackIv.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        // Starts at zoom level 17, the same level used when jumping to a tapped POI or a search
        // result.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        mBaiduMap.setMapStatus(msu);
        // Only builds and configures the client; it is started in onStart.
        initMyLocation();
        //初始化GeoCoder
        mGeoCoder = GeoCoder.newInstance();
        // Every reverse geocode in the activity, whatever triggers it, reports to the single
        // listener field below.
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        mPoiInfoList = new ArrayList<>();
        // Backed by mPoiInfoList itself, the list the geocode listener clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        mAdapter = new CommonAdapter<PoiInfo>(this
        ,R.layout.location,mPoiInfoList){

            @Override
            protected void convert(ViewHolder holder, PoiInfo s, int position) {
               final TextView name = (TextView) holder.getView(R.id.location_name);
               final TextView address = (TextView) holder.getView(R.id.location_adr);
                final ImageView ivSelect = (ImageView)holder.getView(R.id.location_iv);
                name.setText(s.name);
                address.setText(s.address);
                // Rows are recycled, so both branches must set colour and icon visibility, or a
                // reused row could keep a stale highlight.
                if (position == currentIndex){
                    name.setTextColor(getResources().getColor(R.color.blue));
                    address.setTextColor(getResources().getColor(R.color.blue));
                    ivSelect.setVisibility(View.VISIBLE);
                }else {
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
        // 地图操作的拖拽，双击放大，滑动监听
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only ACTION_UP marks the move as the user's, so animations started in code
                // (after a tap, fix or search) do not trigger a lookup by themselves. Example: a
                // drag followed by a lift sets the flag, and when the map settles the centre is
                // geocoded once.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    isRefush = true;
                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }
            /**
             * 地图状态变化中
             * @param mapStatus 当前地图状态
             */
            public void onMapStatusChange(MapStatus mapStatus) {
            }
            /**
             * 地图状态改变结束 定位屏幕中点定位
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if(isRefush){
                    // Cleared before the lookup so one gesture yields one geocode even if several
                    // status changes finish.
                    isRefush = false;
                    LatLng target = mapStatus.target;
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(target.latitude,target.longitude)));
                    // Selection returns to the top row because the incoming list's first POI
                    // becomes the selection.
                    currentIndex = 0;
                    mLayoutManager.scrollToPosition(currentIndex);
                }
            }

            // Overload that also reports the reason for the change; left empty.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Moves the map to the tapped POI with isRefush cleared, so the list is not
                // reloaded and the tapped row stays highlighted. An out-of-range index throws
                // inside the try and is only logged.
                try {
                    currentIndex = pos;
                    isRefush = false;
                    PoiInfo poiInfo = mPoiInfoList.get(pos);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude), 17);
                    mBaiduMap.animateMapStatus(u);
                    // Only name and coordinates change here; province, city and district keep the
                    // values from the last reverse geocode.
                    address = poiInfo.name;
                    mCurrentLantitude = poiInfo.location.latitude;
                    mCurrentLongitude = poiInfo.location.longitude;
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 初始化定位相关
     */
    private void initMyLocation() {
        // Privacy consent is declared before the client is constructed. The constructor can throw,
        // so it is wrapped and any exception is only printed.
        LocationClient.setAgreePrivacy(true);
        try {
            // 声明LocationClient类
            mLocationClient = new LocationClient(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 注册监听函数
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms. 如果设置为0，则代表单次定位，即仅定位一次，默认为0  如果设置非0，需设置1000ms以上才有效.
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        option.setPriority(10);
        // 设置locationClientOption
        mLocationClient.setLocOption(option);
        // 隐藏地图上的缩放控件，定位，指南针
        View child = mMapView.getChildAt(1);
        // Hides the MapView child at index 1 only if it is an ImageView or ZoomControls, so a
        // different child at that index is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // map view 销毁后不再处理新接收的位置
            if (bdLocation == null || mMapView == null){
                return;
            }
            // Accuracy comes from the fix's radius, which sizes the accuracy circle drawn around
            // the my-location dot.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // The highlight returns to the top row on every fix, even when no new list is
            // requested.
            currentIndex = 0;
            mCity = bdLocation.getCity();
            ZLLogger.debug("定位城市为------"+mCity);
            mBaiduMap.setMyLocationData(locData);
            mCurrentLantitude = bdLocation.getLatitude();
            mCurrentLongitude = bdLocation.getLongitude();
            mLocLantitude = mCurrentLantitude;
            mLocLongitude = mCurrentLongitude;
            if(isFristLocation){
                isFristLocation = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                // The geocode is requested directly because the following animation is
                // programmatic, never sets isRefush and so triggers no lookup of its own.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

    @OnClick({R.id.back,R.id.more, R.id.search_adr, R.id.location})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.location) {
            center2myLoc();
        } else if (view.getId() == R.id.more) {
            Intent intent = new Intent();
            intent.putExtra("address",address);
            intent.putExtra("province",province);
            intent.putExtra("city",city);
            intent.putExtra("district",district);
            // Coordinates are joined with "-" into one string, e.g. 39.9 and 116.4 give
            // "39.9-116.4", and the receiver must split on that separator.
            intent.putExtra("latlng",mCurrentLantitude+"-"+mCurrentLongitude);
            setResult(ZLConstants.REQUEST_ADDRESS_OK,intent);
            finish();
        } else if (view.getId() == R.id.search_adr) {
            Intent intent = new Intent(this, SearchLocationActivity.class);
            intent.putExtra("city",mCity);
            // The search screen's answer arrives in onActivityResult under REQUEST_LOCATION_OK.
            startActivityForResult(intent,ZLConstants.REQUEST_LOCATION_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search request is handled, and resultCode is not checked: any non-null data
        // starts a lookup.
        switch (requestCode){
            case ZLConstants.REQUEST_LOCATION_OK:
                if (data != null){
                    // Missing coordinates default to 0.0, so the lookup then targets latitude 0,
                    // longitude 0.
                    double latitude = data.getDoubleExtra("latitude" , 0.0);
                    double longitude = data.getDoubleExtra("longitude" , 0.0);
                    PoiInfo poi = data.getParcelableExtra(PoiInfo.class.getSimpleName());
                    LatLng ll = new LatLng(latitude, longitude);
                    // Set before the request, since the map is moved only once the result is back.
                    isLoca = true;
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
                }
                break;
        }
    }

    /**
     * 地理编码回调
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            //获取地理编码结果
            if (geoCodeResult != null){
                try {
                    if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            try {
                // Errors and null results are ignored, leaving the list and selection as they
                // were.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ZLLogger.debug("当前位置：" + reverseGeoCodeResult.getAddress());
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    mPoiInfoList.clear();
                    mPoiInfoList.addAll(poiList);
                    mAdapter.notifyDataSetChanged();
                    // The first POI becomes the selection, matching currentIndex 0. If the list is
                    // empty, get(0) throws into the catch after the list was emptied, so the
                    // earlier address, region and coordinates stay.
                    address = poiList.get(0).name;
                    province = reverseGeoCodeResult.getAddressDetail().province;
                    city = reverseGeoCodeResult.getAddressDetail().city;
                    district = reverseGeoCodeResult.getAddressDetail().district;
                    mCurrentLantitude = poiList.get(0).location.latitude;
                    mCurrentLongitude = poiList.get(0).location.longitude;
                    // Enabled only here, once a result has supplied a selection.
                    mMore.setEnabled(true);
                    if (isLoca){
                        isLoca = false;
                        // Uses the first POI's coordinates, just assigned above, at zoom 17.
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mCurrentLantitude,mCurrentLongitude),17.0f);
                        mBaiduMap.animateMapStatus(msu);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };



    /**
     * 中心定位到我的位置
     */
    private void center2myLoc() {
        LatLng ll = new LatLng(mLocLantitude,mLocLongitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
        // The animation is programmatic and does not set isRefush, so the lookup for the device
        // position is requested here directly.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        currentIndex = 0;
        mLayoutManager.scrollToPosition(currentIndex);
    }

    /**
     * The location layer must be on for setMyLocationData to draw the dot, and the client is
     * started only if it is not already running.
     */
    @Override
    protected void onStart() {
        // 开启定位
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Stopping the client ends location updates while the activity is hidden; onStart restarts
        // it, and a new fix then only moves the dot.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMapView is nulled after destruction so a late location callback returns early instead
        // of using it; the location listener and geocoder are released after it.
        mMapView.onDestroy();
        mMapView = null;
        // 取消监听函数
        mLocationClient.unRegisterLocationListener( mMyLocationListener);
        mGeoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
