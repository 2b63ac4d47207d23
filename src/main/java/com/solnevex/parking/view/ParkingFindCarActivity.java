/*
 * Screen where the user types a plate number on a custom keyboard, asks the server where that car
 * is parked, and sees a Baidu map that follows the device's position. initData sets the map zoom
 * and configures a single-shot location client. It also prefills the plate from a stored default
 * car. A search click runs findCar, whose success callback writes the parking spot text, shows the
 * map and spot label, and hides the keyboard. Location results arrive through MyLocationListener,
 * which updates the map's location layer and the stored coordinates, while the lifecycle overrides
 * start and stop the client and forward resume, pause and destroy to the MapView.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.parking.bean.Attributes;
import com.solnevex.parking.bean.CarParkBean;
import com.solnevex.parking.bean.DataItems;
import com.solnevex.parking.bean.MyCarBean;

import java.util.List;

/**
 * 停车找车首页
 */
public class ParkingFindCarActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNumView;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.seekbar)
    MapView mMapView;
    @BindView(R.id.sen_time)
    TextView mParkingName;
    @BindView(R.id.look_for_signup)
    TextView mSearch;

    /**
     * Taken from the MapView in initData; onStart and onStop dereference it, so initData must have
     * run first.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    /**
     * Starts true and is cleared by the first location result, so only that first result animates
     * the camera.
     */
    private volatile boolean isFristLocation = true;
    /**
     * Latest coordinates written by the listener and read by center2myLoc; both stay 0.0 until a
     * result arrives.
     */
    private double mLocLantitude;
    private double mLocLongitude;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.find_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("找车");
        // The client is only configured here; onStart is what starts it.
        initMyLocation();
        mBaiduMap = mMapView.getMap();
        // Zoom 17 is applied before any location arrives, and the first-result animation only
        // pans, so this zoom level is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(msu);
        mKeyboardView.setCarNumView(mCarNumView, mSearch);
        // Default car is read from shared storage under "defCar"; when present the plate is
        // prefilled and search is enabled with the active background, otherwise search keeps its
        // layout state.
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(this, "defCar");
        if (defCar != null) {
            mCarNumView.setKeyText(StringUtils.getCarName(defCar.getCar_name()));
            mSearch.setEnabled(true);
            mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
        }
    }

    @OnClick({R.id.back, R.id.search, R.id.tv_copy, R.id.tv_paste})
    @Override
    public void limitClick(View v) {
        // Base handling runs before the id dispatch below.
        super.limitClick(v);
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.parking.R.id.search) {
            findCar();
        } else if (v.getId() == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (v.getId() == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNumView.setKeyText(text);
            // After the pasted text is set, checkCarNum decides the button: true disables search
            // with the unable background, false enables it with the selector background.
            if (mCarNumView.checkCarNum()) {
                mSearch.setEnabled(false);
                mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_unable_shape);
            } else {
                mSearch.setEnabled(true);
                mSearch.setBackgroundResource(com.solnevex.parking.R.drawable.blue_shape_selector);
            }
        }
    }

    private void findCar() {
        // GET request carrying the plate in parameter form plus the park id held in shared
        // storage.
        String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstquerycarparkingspot");
        HttpParams params = new HttpParams();
        // getCarNumParams supplies the request form of the plate, while the copy action uses
        // getCarNum.
        params.put("carNo", mCarNumView.getCarNumParams());
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CarParkBean carParkBean =
                JSONObject.parseObject(result.getRepData(), CarParkBean.class);
                // The server message is toasted on every successful response, whether or not items
                // came back.
                ToastUtils.toast(carParkBean.getMessage());
                List<DataItems> dataItems = carParkBean.getDataItems();
                // Only the first item is used; a null or empty list leaves mParkingName's previous
                // text but still reveals the views below.
                if (dataItems != null && dataItems.size() > 0) {
                    DataItems items = dataItems.get(0);
                    Attributes attributes =
                    JSONObject.parseObject(items.getAttributes(), Attributes.class);
                    // Parts are joined with no separator, e.g. area "B", floor "2", code "015"
                    // gives "B2015".
                    mParkingName.setText(
                    attributes.getAreaName() + attributes.getFloor() + attributes
                    .getParkPlaceCode());
                }
                // These run after any successful response, so the map and label appear and the
                // keyboard hides even when no spot was found.
                mParkingName.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.VISIBLE);
                mKeyboardView.setShowKeyBoard(View.GONE);
            }
        }, true);
    }

    //初始化定位客户端参数
    private void initMyLocation() {
        // Privacy consent is set before the client is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册定位监听
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式为高精度

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        //设置为0，则代表单次定位，即仅定位一次

        option.setIsNeedAddress(true);//可选，设置是否需要地址信息

        option.setOpenGps(true);//可选，设置是否使用gps

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);//可选，是否需要地址描述

        option.setIsNeedLocationPoiList(true);//可选，是否需要poi定位结果
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果

        option.setPriority(10);//可选，设置定位优先级

        mLocationClient.setLocOption(option);//设置定位参数

        //隐藏百度logo
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView ||
                child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺的控件
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
    }

    /**
     * Pans without changing zoom to the last stored coordinates, which are (0, 0) before any
     * location result.
     */
    private void center2myLoc() {
        LatLng ll = new LatLng(mLocLantitude,
                mLocLongitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
    }

    //实现定位回调
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不再处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The reported radius becomes the accuracy circle drawn by the location layer.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            String mCity = location.getCity();
            ZLLogger.debug("定位城市为------" + mCity);

            mBaiduMap.setMyLocationData(locData);
            // Kept for center2myLoc, separate from the layer data.
            mLocLantitude = location.getLatitude();
            mLocLongitude = location.getLongitude();
            //首次定位时将地图移动到当前位置
            if (isFristLocation) {
                isFristLocation = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate mapStatusUpdate =
                        MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
        }
    }

    @Override
    protected void onStart() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // onStop always stops the client, so each return to the foreground starts a new request;
        // with scan span 0 each start gives one result.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Disabling the layer and stopping the client here pairs with the enable and start in
        // onStart.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Nulling the view makes the listener's guard drop any result delivered after destruction.
        mMapView = null;
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //必须要调用的方法
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //必须要调用的方法
        mMapView.onPause();
    }

}
