/*
 * Shows a Baidu map with the device's position and an info panel for one parking lot. initData
 * sets up the map and creates the LocationClient, then initMyLocation configures the client and
 * the map; the client is started in onStart and stopped in onStop. Each location fix moves the
 * my-location dot, centres the map only the first time, hands the marker list to
 * ParkOverlayManager and queries the park-space service. A query result becomes a MarkerInfo that
 * fills the panel through onPoiClick, the same path a marker tap takes. mLocLantitude and
 * mLocLongitude hold the latest fix, for distance and recentring.
 */
package com.solnevex.parking.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.MarkerInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.mapbaidu.overlayutil.ParkOverlayManager;
import com.solnevex.parking.bean.CarParkBean;
import com.solnevex.parking.bean.DataItems;
import com.solnevex.parking.bean.SpaceAttributes;
import com.solnevex.parking.view.ParkListActivity;
import com.solnevex.parking.view.ParkingDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ParkManagerFragment extends ViewPagerFragment implements ParkOverlayManager.setOnPoiClick {
    @BindView(R.id.seekbar)
    MapView mMapView;
    @BindView(R.id.tv_position)
    TextView mTvName;
    @BindView(R.id.order_not_msg_track)
    TextView mTvDistance;
    @BindView(com.solnevex.parking.R.id.order_distribution)
    TextView mTvEmptyParking;
    @BindView(R.id.freefreight)
    TextView mTvAllParking;
    private LocationClient mLocationClient;
    public MyLocationListener mMyLocationListener;
    private BaiduMap mBaiduMap;
    /**
     * Latest fix from the listener; both stay 0.0 until the first fix arrives, so distance and
     * recentring use (0, 0) before then.
     */
    private double mLocLantitude;
    private double mLocLongitude;
    private ParkOverlayManager parkOverlayManager;
    /**
     * Cleared on the first fix, so only that fix moves the map; later fixes update the dot but
     * leave the user's panning alone.
     */
    private volatile boolean isFirstLocation = true;
    /**
     * Gains one entry per successful park-space query; the listener passes it to the overlay
     * manager on each fix.
     */
    private List<MarkerInfo> mMarkerInfos = new ArrayList<>();

    /**
     * Current selection, set by a marker tap or by a query result; the detail screen opens only
     * when it is set.
     */
    private MarkerInfo mMarkerInfo;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.parking.R.layout.park_manager, null);
    }

    @Override
    protected void initData() {
        mBaiduMap = mMapView.getMap();
        // NORMAL mode with the direction flag on and no custom icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Privacy consent is set before the client is created; construction can throw, so the
        // exception is caught and only printed.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initMyLocation uses mLocationClient at once, so it must run after the construction
        // above.
        initMyLocation();
    }

    @Override
    @OnClick({R.id.map_list, R.id.map_location, R.id.rl_detail, R.id.lin_navigation})
    public void limitClick(View view) {
        // Routes clicks by view id: the list screen, recentring on the last fix, and the detail
        // screen, which opens only after a marker has been selected.
        if (view.getId() == com.solnevex.parking.R.id.map_list) {
            //跳转到列表页
            startActivity(new Intent(getActivity(), ParkListActivity.class));
        } else if (view.getId() == com.solnevex.parking.R.id.map_location) {
            //定位到我的位置
            center2myLoc();
        } else if (view.getId() == com.solnevex.parking.R.id.rl_detail) {
            if (mMarkerInfo != null) {
                //跳转到详情页
                Intent intent = new Intent(getActivity(), ParkingDetailActivity.class);
                startActivity(intent);
            }

        } else if (view.getId() == com.solnevex.parking.R.id.lin_navigation) {

        }
    }


    /**
     * Registers the fix listener, applies the location options, trims the map controls, sets zoom
     * 17, and routes marker taps through ParkOverlayManager back to onPoiClick.
     */
    private void initMyLocation() {
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位服务进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        option.setPriority(10);
        mLocationClient.setLocOption(option);

        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child at that index stays visible.
        final View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false); //删除缩放比例尺
        mMapView.showZoomControls(false);  // 删除缩放控件
        // Zoom is set before any fix; the later recentring changes only the centre, so this zoom
        // level is kept.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        mBaiduMap.setMapStatus(msu);
        parkOverlayManager = new ParkOverlayManager(mBaiduMap);
        // The overlay manager receives marker taps and reports the chosen MarkerInfo to this
        // fragment's onPoiClick.
        mBaiduMap.setOnMarkerClickListener(parkOverlayManager);
        parkOverlayManager.setOnPoiClickListener(this);

    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Drops a null fix, and any fix after onDestroy, which sets mMapView to null.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            String mCity = location.getCity();
            ZLLogger.debug("定位城市为------" + mCity);
            // The dot moves on every fix; the stored coordinates feed the distance text and the
            // location button.
            mBaiduMap.setMyLocationData(locData);
            mLocLantitude = location.getLatitude();
            mLocLongitude = location.getLongitude();
            if (isFirstLocation) {
                isFirstLocation = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
            // The list handed over here holds markers from earlier queries; the query started on
            // the next line adds its marker afterwards.
            parkOverlayManager.setMarkerInfoList(mMarkerInfos);
            // A park-space query is sent for every fix received.
            queryParkSpace();//查询停车位


        }

    }

    /**
     * GETs space data for the stored park id. Only the first data item is used, and its attributes
     * string is parsed a second time into SpaceAttributes. A null or empty item list, or a null
     * first item, leaves the panel unchanged; errors use HttpCallback's default handling.
     */
    private void queryParkSpace() {
        String url = SolneVexConfig.getApiUrl("/api/Jsst/Jsstqueryparkspace");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                CarParkBean carParkBean = JSONObject.parseObject(result.getRepData(), CarParkBean.class);
                List<DataItems> dataItems = carParkBean.getDataItems();
                if (dataItems != null && dataItems.size() > 0) {
                    DataItems dataItem = dataItems.get(0);
                    if (dataItem != null) {
                        SpaceAttributes spaceAttributes = JSONObject.parseObject(dataItem.getAttributes(), SpaceAttributes.class);
                        getData(spaceAttributes);
                    }

                }

            }
        });

    }

    private void getData(SpaceAttributes spaceAttributes) {
        if (spaceAttributes != null) {
            // Position and name are fixed values; only the rest count, the total count and the
            // park code come from the response.
            mMarkerInfo = new MarkerInfo(22.697567, 114.186197, "凤岗天安数码城T5");
            mMarkerInfo.setRestSpace(spaceAttributes.getRestSpace());
            mMarkerInfo.setTotalSpace(spaceAttributes.getTotalSpace());
            mMarkerInfo.setParkCode(spaceAttributes.getParkCode());
            mMarkerInfos.add(mMarkerInfo);
            // Fills the panel as if this marker had been tapped, which also makes it the current
            // selection.
            onPoiClick(mMarkerInfo);
        }


    }


    @Override
    public void onPoiClick(MarkerInfo info) {
        // Null info is ignored. If filling the panel throws, the exception is printed, and any
        // fields not yet set keep their old text.
        if (info != null) {
            try {
                mMarkerInfo = info;
                mTvName.setText(info.getName());
                // Distance from the marker to the last stored fix, formatted by
                // StringUtils.getFormatDistance.
                String distance = StringUtils.getFormatDistance(info.getLatitude(), info.getLongitude(), mLocLantitude, mLocLongitude);
                mTvDistance.setText(distance);
                // Appending "" hands setText a String, so a numeric count is never taken as a
                // resource id.
                mTvEmptyParking.setText(info.getRestSpace() + "");
                mTvAllParking.setText(info.getTotalSpace() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 将地图中心点定位至自身坐标点
     */
    private void center2myLoc() {
        // Uses the last stored fix; before any fix has arrived, this animates to (0, 0).
        LatLng ll = new LatLng(mLocLantitude, mLocLongitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
    }

    // 重写生命周期方法
    @Override
    public void onStart() {
        // Turns the my-location layer on, and starts the client only if it is not already running,
        // before the base onStart.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(true);
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();

    }

    @Override
    public void onStop() {
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // Stopping the client halts fixes while the fragment is hidden; onStart starts it again.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the map view resumes and pauses along with the fragment.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Nulling mMapView after destroying it makes the location listener drop any later
            // fixes.
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mLocationClient != null && mMyLocationListener != null) {
            // Unregisters the listener so the client stops calling into this fragment.
            mLocationClient.unRegisterLocationListener(mMyLocationListener);
        }

    }

}
