/*
 * Drives the trip detail screen. It loads the way model, plans the route on the Baidu map and,
 * when a station is picked, places each vehicle on a station and times its drive to the picked
 * point. A vehicle query goes to HistoryTrackModel. Its result replaces mCarStationList and posts
 * message 2, which marks stations and starts one RoutePlanModel search per vehicle. Each answer or
 * failure returns through loadMessage as message 1 and is counted in currentNum until all vehicles
 * have reported, then the list goes to the activity and an info window opens.
 */
package com.solnevex.travels.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BaiDuMapUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.travels.R;
import com.solnevex.travels.bean.CarStation;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayStation;
import com.solnevex.travels.model.baidu.HistoryTrackModel;
import com.solnevex.travels.model.baidu.RoutePlanModel;
import com.solnevex.travels.utils.CarComparator;
import com.solnevex.travels.view.TravelsDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TravelsDetailPresenter implements RoutePlanModel.RoutePlanListener {
    private TravelsDetailActivity activity;
    private BaiDuMapUtil mapUtil;
    private RoutePlanModel routePlanModel;//线路查询类
    private HistoryTrackModel historyTrackModel;//车辆轨迹查询类
    private TripWayItem mTripWayItem;//线路信息

    private BaiduMap mBaiduMap;

    /**
     * Re-runs the route search for the activity's current way item, without handing the map and
     * station list to the model again as initRoutePlanModel does.
     */
    public void refreshRoutePlanModel() {
        routePlanModel.searchLine(activity.getmTripWayItem());
    }

    /**
     * Vehicles from the latest track query. Refilled in onResultEntityList, given a station index
     * in handler case 2 and a time and stop count in case 1, then sorted once every route has
     * returned.
     */
    private List<CarStation> mCarStationList = new ArrayList<>();
    /**
     * Created on demand by the query methods and set to null in onPause, hence the null checks
     * wherever it is dismissed.
     */
    private DialogLoading mDialogLoading;

    public TravelsDetailPresenter(TravelsDetailActivity activity, BaiduMap mBaiduMap) {
        this.activity = activity;
        this.mBaiduMap = mBaiduMap;
        // The helper comes from getInstance and is bound here to this activity's map view; the
        // lifecycle methods below forward to it.
        mapUtil = BaiDuMapUtil.getInstance();
        mapUtil.init(activity.mMapView);
        routePlanModel = new RoutePlanModel(activity);
        // Route results now arrive in loadMessage and failures in onError, both feeding handler
        // case 1.
        routePlanModel.setRoutePlanListener(this);
        historyTrackModel = new HistoryTrackModel(activity);
    }

    /**
     * 车辆轨迹查询的车辆名称设置
     *
     * @param carNameList
     */
    public void setCarNameList(List<String> carNameList) {
        historyTrackModel.setCarNameList(carNameList);
    }

    /**
     * 获取线路信息
     */
    public void getWayModel(int way_id) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetWayModel");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(activity);
        params.put("park_id", park_id);
        params.put("way_id", way_id);
        NetHelper.reqGet(activity, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed straight into a TripWayItem; the view is built only when that
                // gives an object, otherwise the screen is left as it was.
                mTripWayItem = JSONObject.parseObject(result.getRepData(), TripWayItem.class);
                if (mTripWayItem != null) {
                    activity.initView(mTripWayItem);
                }
            }
        }, false);
    }

    /**
     * 初始化线路规划工具类
     */
    public void initRoutePlanModel() {
        routePlanModel.initListener(mBaiduMap, activity.getTripWayStationList());//设置路线查询个体
        routePlanModel.searchLine(activity.getmTripWayItem());//查询线路
    }

    /**
     * 初始化轨迹工具类回调，用于点击站点
     */
    public void initHistoryTrackModel() {
        historyTrackModel.setOnTrackResultCallBack(new HistoryTrackModel.OnTrackResultCallBack() {
            @Override
            public void onResultError(int resultId) {
                // The error code rides in arg1 with what = 3, and case 3 then hands the activity
                // null instead of a vehicle list.
                Message message = new Message();
                message.arg1 = resultId;
                message.what = 3;
                handler.sendMessage(message);

                if (mDialogLoading != null) {
                    mDialogLoading.dismiss();
                }
            }

            @Override
            public void onResultEntityList(List<CarStation> carList, List<LatLng> carLatLng) {
                // Clearing before adding means a repeated query replaces the vehicles rather than
                // duplicating them; message 2 then works on this fresh list.
                mCarStationList.clear();
                mCarStationList.addAll(carList);
                mapUtil.drawCurrentList(carLatLng);
                handler.sendEmptyMessage(2);
            }
        });
    }

    // 已返回的路线规划结果数
    private int currentNum = 0;

    /**
     * 站点InfoWindow弹窗
     *
     * @param name
     * @param time
     * @param latLng
     */
    public void showInfoWindow(String name, int time, LatLng latLng) {
        PlanNode mNode = PlanNode.withLocation(latLng);
        View view = activity.getLayoutInflater().inflate(R.layout.item_show_bus_info_mark, null);
        TextView location = (TextView) view.findViewById(R.id.location);
        TextView bus_time = (TextView) view.findViewById(R.id.bus_time);

        location.setText("抵达 " + name);
        bus_time.setText(time + "分钟");

        //显示InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(view, mNode.getLocation(), -75);
        // The window is placed 75 pixels off the point along the y axis; a new call replaces the
        // window shown before.
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 查询车辆的历史轨迹
     */
    public void initQueryHistoryTrack(LatLng clickLatLng) {
        // Same as queryHistoryTrack but also starts the track model's timer, which onDestroy
        // stops. clickLatLng is stored first because case 2 uses it as the destination of every
        // vehicle route search.
        this.clickLatLng = clickLatLng;
        historyTrackModel.queryEntityList();
        historyTrackModel.startTime();

        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(activity);
        }
        mDialogLoading.show();
    }

    /**
     * Destination of the vehicle route searches; written by the query methods and read later on
     * the handler.
     */
    private volatile LatLng clickLatLng;

    /**
     * 查询车辆的历史轨迹
     */
    public void queryHistoryTrack(LatLng clickLatLng) {
        // Repeats the vehicle query without starting the timer again.
        this.clickLatLng = clickLatLng;
        historyTrackModel.queryEntityList();
        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(activity);
        }
        mDialogLoading.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle == null) return;

            switch (msg.what) {
                case 1://设置车辆信息
                    DrivingRouteLine line = bundle.getParcelable(DrivingRouteLine.class.getSimpleName());

                    // The count rises even for a null route (onError sends one), so a failed
                    // search still counts toward completion.
                    currentNum++;
                    if (line != null) {
                        //路线起点即车辆位置
                        LatLng latLng1 = line.getStarting().getLocation();
                        // Duration in seconds becomes whole minutes: 150 s gives 2, while anything
                        // under 60 s gives 0 and is raised to 1 below.
                        int time = line.getDuration() / 60;

                        for (CarStation carStation : mCarStationList) {
                            //设置车辆所在站点
                            LatLng latLng2 = carStation.getLatLng();
                            //计算距离
                            double distance = DistanceUtil.getDistance(latLng1, latLng2);
                            //获取当前经过站数
                            int stationNum;
                            // Stops between vehicle and picked station: clickIndex 5 with the
                            // vehicle at station 2 gives 3; clickIndex 2 with the vehicle at
                            // station 4 gives 4 - 2 + 1 = 3.
                            if (activity.clickIndex > carStation.getStation()) {
                                stationNum = activity.clickIndex - carStation.getStation();
                            } else {
                                stationNum = carStation.getStation() - activity.clickIndex + 1;
                            }
                            // The route is matched to the first vehicle within 50 m of its start;
                            // after this its station field holds the stop count instead of the
                            // station index.
                            if (distance < 50) {
                                //设置时间
                                if (time == 0) time = 1;
                                carStation.setTime(time);
                                //设置经过站数
                                carStation.setStation(stationNum);
                                break;
                            }
                        }
                    }

                    //所有车辆的路线都已返回
                    if (currentNum == mCarStationList.size()) {
                        // All routes of this round have answered; the counter is reset so the next
                        // round starts from zero.
                        activity.addTravelCar(mCarStationList);
                        currentNum = 0;

                        if (mDialogLoading != null) {
                            mDialogLoading.dismiss();
                        }

                        // Skipped when no vehicle was found or no station is selected (clickIndex
                        // below 0).
                        if (mCarStationList.size() > 0 && activity.clickIndex >= 0) {
                            // After sorting with CarComparator, the first car is the one whose
                            // time is shown in the window of the selected station.
                            Collections.sort(mCarStationList, new CarComparator());
                            //点击的站点名字，用于加载InfoWindow
                            String planStationName = activity.getTripWayStationList().get(activity.clickIndex).getStation_name();
                            // The first vehicle after sorting gives both the minutes shown and the
                            // point the window is anchored to, which is the vehicle's position,
                            // not the station's.
                            showInfoWindow(planStationName, mCarStationList.get(0).getTime(), mCarStationList.get(0).getLatLng());
                        }
                    }
                    break;
                case 2://设置车辆现在所在站点
                    List<TripWayStation> stationList = activity.getTripWayStationList();//当前行程的站点信息数组
                    if (mCarStationList != null) {
                        int num = stationList.size();   //站点数目
                        for (TripWayStation station : stationList) {
                            // Every station is cleared before the recount, so a station no vehicle
                            // is near any more loses its flag and count.
                            station.setHere(false);
                            station.setCarCount(0);
                        }

                        // Reset before the searches below so case 1 counts only this round's
                        // answers.
                        currentNum = 0;
                        //遍历车辆集合记录当前车辆所在站点
                        for (int k = 0; k < mCarStationList.size(); k++) {
                            CarStation carStation = mCarStationList.get(k);
                            //获取当前车辆的点经纬度
                            LatLng carLatLng = carStation.getLatLng();
                            // One search per vehicle, from its position to the picked point; the
                            // answer comes back later as message 1.
                            routePlanModel.searchMessage(carLatLng, clickLatLng);//查询线路详细信息

                            //设置车辆站点离上车站点最近的下标
                            List<Double> stationDistances = new ArrayList<>(); //站点到车辆的距离
                            // Entry j is the distance to station j plus that to station j+1, so
                            // the smallest entry marks the segment the vehicle is on. For example,
                            // distances 100, 300 and 900 give sums 400 and 1200, placing the
                            // vehicle at station 0. A station whose coordinate string splits into
                            // fewer than two parts gets Double.MAX_VALUE. Part 1 of the split is
                            // read as latitude and part 0 as longitude. With fewer than two
                            // stations the list stays empty and get(0) below throws.
                            List<Double> betweenTowPoints = new ArrayList<>();  //相邻两站点到车辆的距离总和
                            //遍历站点数组找到距离车辆经纬度最近的站点
                            for (int i = 0; i < num; i++) {
                                //获取车站站点
                                TripWayStation wayStation = stationList.get(i);
                                //经纬度转换
                                List<String> latlng = StringUtils.splitByComma(wayStation.getLongitude(), "-");
                                //站点的经纬度
                                LatLng sstartLatlng = latlng.size() < 2 ? null : new LatLng(Double.parseDouble(latlng.get(1)), Double.parseDouble(latlng.get(0)));
                                //计算站点到车辆的距离
                                double distance = sstartLatlng == null ? Double.MAX_VALUE : DistanceUtil.getDistance(carLatLng, sstartLatlng);
                                //存储站点到车辆的距离
                                stationDistances.add(distance);
                                //存储两点间的长度总和
                                if (i >= 1 && i <= num - 1) {
                                    //上一站点到车辆的距离 + 当前站点到车辆的距离
                                    betweenTowPoints.add(stationDistances.get(i - 1) + distance);
                                }
                            }
                            //获取车站点的下标
                            int index = 0;
                            //获取最小的坐标为默认值
                            double stationDownTripWay = betweenTowPoints.get(0);
                            //遍历获取最靠近上车的站点
                            for (int j = 0; j < betweenTowPoints.size(); j++) {
                                //判断当前值是否小于最小值的默认值
                                if (betweenTowPoints.get(j) < stationDownTripWay) {
                                    //替换最小值
                                    stationDownTripWay = betweenTowPoints.get(j);
                                    // Strict < keeps the first segment on ties; index names the
                                    // earlier station of the winning pair.
                                    index = j;
                                }
                            }
                            //显示最靠近的位置
                            carStation.setStation(index);
                            stationList.get(index).setHere(true);
                            int count = stationList.get(index).getCarCount();
                            // Several vehicles on one segment raise that station's count once
                            // each.
                            stationList.get(index).setCarCount(count + 1);
                        }
                    }
                    break;
                case 3: //加载错误
                    // A null list tells the activity that the vehicle query failed.
                    activity.addTravelCar(null);
                    break;
            }
        }
    };

    /**
     * 显示信息框
     *
     * @param tripWayStation
     * @param commonShow
     */
    public void showInfoWindow(TripWayStation tripWayStation, boolean commonShow) {
        routePlanModel.showInfoWindow(mBaiduMap, tripWayStation, commonShow);
    }

    public void onResume() {
        mapUtil.onResume();
    }

    /**
     * Dropping the dialog here means the next query builds a new one.
     */
    public void onPause() {
        mapUtil.onPause();
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
    }

    public void onDestroy() {
        ZLLogger.debug("停止查询鹰眼");
        // Stops the timer started by initQueryHistoryTrack, then releases the route search and
        // clears the map.
        historyTrackModel.stopTime();
        routePlanModel.destroySearch();
        mapUtil.clear();
    }

    public void showHideView(boolean isStartAPK) {
        routePlanModel.showHideView(isStartAPK);
    }

    @Override
    public void loadMessage(DrivingRouteLine route) {
        // The route, null on failure, is stored under the class's simple name, the key case 1
        // reads it back with; obtainMessage ties the message to this handler.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DrivingRouteLine.class.getSimpleName(), route);
        message.setData(bundle);
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void onError() {
        // Sends a null route so the failure still advances currentNum.
        loadMessage(null);
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
    }
}
