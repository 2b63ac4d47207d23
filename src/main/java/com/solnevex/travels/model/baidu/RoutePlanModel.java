/*
 * Plans driving routes on a map with a single RoutePlanSearch and draws trip stations as markers
 * and an info window. initListener installs a result handler that clears the map, draws the first
 * route line and then places the station markers. searchLine starts such a search from a trip's
 * stored JSON path. searchMessage replaces that handler with one that only passes the first route
 * to a RoutePlanListener, so a later route drawing needs initListener again. Station coordinates
 * are parsed from one dash-separated string, and destroySearch releases the search object.
 */
package com.solnevex.travels.model.baidu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.solnevex.library.listener.GetRoutePlanResultListenerImpl;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.travels.R;
import com.solnevex.travels.bean.LatLngPoint;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayStation;
import com.solnevex.travels.widget.TravelsDrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanModel {
    /**
     * Holds the most recently inflated info-window view; showHideView works on this view only.
     */
    private View mView;
    /**
     * Created once in the constructor and shared by all searches, so only one result listener is
     * active at a time.
     */
    private RoutePlanSearch mSearch;
    private Activity  activity;

    public RoutePlanModel(Activity activity) {
        this.activity = activity;
        // 初始化路线规划模块
        mSearch = RoutePlanSearch.newInstance();
    }

    /**
     * 初始化驾车路线规划回调
     */
    public void initListener(final BaiduMap baiduMap, final List<TripWayStation> tripWayStationList) {

        // Registering a listener replaces any earlier one, including one set by searchMessage.
        mSearch.setOnGetRoutePlanResultListener(new GetRoutePlanResultListenerImpl() {
            @Override
            public void doGetDrivingRouteResult(DrivingRouteResult result) {
                ZLLogger.debug("--------------驾车线路规划回调-----------");
                // Only the first route line is drawn. When no line is returned, the map is left
                // untouched and no callback fires.
                if (result.getRouteLines().size() > 0) {
                    DrivingRouteLine routeLine = result.getRouteLines().get(0);
                    // Clearing first removes old routes and markers, so each result redraws the
                    // route and then the station markers from scratch.
                    baiduMap.clear();
                    TravelsDrivingRouteOverlay overlay = new TravelsDrivingRouteOverlay(baiduMap, routeLine);
                    overlay.addToMap();
                    loadLine(baiduMap, tripWayStationList);
                }
            }

            @Override
            public void onGetError() {
                if (mRoutePlanListener != null) {
                    mRoutePlanListener.onError();
                }
            }
        });
    }

    public void searchLine(TripWayItem item) {
        String way_json = item.getWay_json();
        // way_json must hold startPoint, endPoint and centrePoint. The centre points become
        // pass-by nodes in their list order.
        LatLngPoint latLngPoint = JSONObject.parseObject(way_json, LatLngPoint.class);
        LatLngPoint.Point startPoint = latLngPoint.getStartPoint();
        LatLngPoint.Point endPoint = latLngPoint.getEndPoint();
        //起点
        LatLng startLatLng = new LatLng(startPoint.getLat(), startPoint.getLng());
        //终点
        LatLng endLatLng = new LatLng(endPoint.getLat(), endPoint.getLng());
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endLatLng);

        //中间点
        List<LatLngPoint.Point> centrePoint = latLngPoint.getCentrePoint();
        List<PlanNode> scanList = new ArrayList<>();
        for (int i = 0; i < centrePoint.size(); i++) {
            LatLngPoint.Point point = centrePoint.get(i);
            PlanNode node = com.baidu.mapapi.search.route.PlanNode.withLocation(new LatLng(point.getLat(), point.getLng()));
            scanList.add(node);
        }
        try {
            // A failure thrown while starting the search is only printed; no error reaches the
            // RoutePlanListener in that case.
            mSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(stNode).passBy(scanList).to(enNode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 两点之间的驾车路线
     *
     * @param startLatLng 起点
     * @param endLatLng   终点
     */
    public void searchMessage(LatLng startLatLng, LatLng endLatLng) {
        // If either point is null, no search starts and no listener is installed, so the caller
        // gets no callback.
        if (startLatLng != null && endLatLng != null) {
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endLatLng);
            // This handler replaces the drawing handler from initListener; it reports the route to
            // the listener and draws nothing itself.
            mSearch.setOnGetRoutePlanResultListener(new GetRoutePlanResultListenerImpl() {
                @Override
                public void doGetDrivingRouteResult(DrivingRouteResult result) {
                    ZLLogger.debug("----------坐标距离-----------");
                    DrivingRouteLine routeLine = result.getRouteLines().get(0);
                    if (mRoutePlanListener != null) {
                        mRoutePlanListener.loadMessage(routeLine);
                    }
                }

                @Override
                public void onGetError() {
                    if (mRoutePlanListener != null) {
                        mRoutePlanListener.onError();
                    }
                }
            });

            mSearch.drivingSearch(new DrivingRoutePlanOption()
                    .from(stNode).to(enNode));
        }
    }

    private void loadLine(BaiduMap baiduMap, List<TripWayStation> tripWayStationList) {
        // Without stations there is nothing to mark, so the route stays drawn without markers.
        if (tripWayStationList == null || tripWayStationList.size() <= 0) {
            return;
        }
        TripWayStation startTripWayStation = tripWayStationList.get(0);
        TripWayStation endTripWayStation = tripWayStationList.get(tripWayStationList.size() - 1);

        List<OverlayOptions> list = new ArrayList<>();
        for (int i = 0; i < tripWayStationList.size(); i++) {
            TripWayStation tripWayStation = tripWayStationList.get(i);
            // The longitude field holds both coordinates. Part 0 is read as longitude and part 1
            // as latitude; a value with fewer than two parts is skipped.
            List<String> strList = StringUtils.splitByComma(tripWayStation.getLongitude(), "-");
            if (strList.size() < 2) {
                continue;
            }
            // Example: "116.40-39.91" splits into longitude 116.40 and latitude 39.91, which are
            // passed to LatLng in latitude, longitude order.
            PlanNode planNode = PlanNode.withLocation(new LatLng(Double.parseDouble(strList.get(1)),
                    Double.parseDouble(strList.get(0))));
            // Marker type follows position in the list: 1 for the first station, 3 for the last
            // and 2 for the rest. A one-station list gets the start type only.
            if (i == 0) {
                list.add(addPlanNode(planNode, startTripWayStation, 1));
            } else if (i == tripWayStationList.size() - 1) {
                list.add(addPlanNode(planNode, endTripWayStation, 3));
            } else {
                list.add(addPlanNode(planNode, tripWayStation, 2));
            }
            baiduMap.addOverlays(list);
            showInfoWindow(baiduMap, startTripWayStation, true);
        }

    }

    /**
     * Inflates a layout, sets the icon that matches the type, then renders the view into the
     * marker bitmap. Changes made to the view after this call do not show on the map.
     */
    private MarkerOptions addPlanNode(PlanNode planNode, TripWayStation tripWayStation, int type) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_show_info_mark_test, null);
        ImageView imgView = (ImageView) view.findViewById(R.id.icon);
        switch (type){
            case  1:
                imgView.setImageResource(R.mipmap.icon_nav_start_normal);
                break;
            case  2:
                imgView.setImageResource(R.mipmap.icon_nav_waypoint_normal);
                break;
            case  3:
                imgView.setImageResource(R.mipmap.icon_nav_end_normal);
                break;
        }
        MarkerOptions option = new MarkerOptions();
        LatLng latLng = planNode.getLocation();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromView(view));
        // The title is the type digit followed by the node's name.
        option.title(type + planNode.getName());
        Bundle build = new Bundle();
        // The station travels with the marker in its extra-info bundle under "info", so code
        // handling marker clicks can read it back.
        build.putSerializable("info",tripWayStation);
        option.extraInfo(build);
        return option;
    }

    /**
     * 显示站点信息窗口
     *
     * @param mBaiduMap
     * @param tripWayStation
     * @param statusUpdate
     */
    public void showInfoWindow(BaiduMap mBaiduMap, final TripWayStation tripWayStation, boolean statusUpdate) {
        // Uses the same dash-separated longitude-latitude format as loadLine; a value with fewer
        // than two parts shows no window.
        List<String> strList = StringUtils.splitByComma(tripWayStation.getLongitude(), "-");
        if (strList.size() < 2) {
            return;
        }
        PlanNode planNode = PlanNode.withLocation(new LatLng(Double.parseDouble(strList.get(1)),
                Double.parseDouble(strList.get(0))));
        // A new view is inflated on each call and replaces mView, so showHideView affects only the
        // newest window.
        mView = activity.getLayoutInflater().inflate(R.layout.item_show_info_mark, null);
        TextView textView = (TextView) mView.findViewById(R.id.location);
        textView.setText(tripWayStation.getStation_name());
        // The window is anchored at the station, shifted by -75 on the y axis so it sits above the
        // point.
        InfoWindow mInfoWindow = new InfoWindow(mView, planNode.getLocation(), -75);
        mBaiduMap.showInfoWindow(mInfoWindow);

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the window opens the station image in PicController at index 0.
                PicController p = new PicController(activity);
                p.addImageUrl(tripWayStation.getStation_img());
                p.setPosition(0);
                p.start();
            }
        });
        if (statusUpdate) {
            statusUpdate(mBaiduMap, planNode.getLocation(), statusUpdate);
        }
    }

    /**
     * 地图缩放
     *
     * @param latLng 缩放的位置
     * @param update 是否使用较大的缩放级别
     */
    private void statusUpdate(BaiduMap mBaiduMap, LatLng latLng, boolean update) {
        // Zoom is 13 by default and 14 when update is true; the only call here passes true, so it
        // zooms to 14.
        float zoom = 13;
        if (update) {
            zoom = 14;
        }
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(zoom)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Releases the shared search object. The constructor is the only place that creates one, so no
     * searches should be started after this call.
     */
    public void destroySearch() {
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * 显示或隐藏布局
     *
     * @param isShow 显示或隐藏
     */
    public void showHideView(boolean isShow) {
        if (mView != null) {
            if (isShow) {
                mView.setVisibility(View.VISIBLE);
            } else {
                mView.setVisibility(View.GONE);
            }
        }
    }

    public interface RoutePlanListener {
        void loadMessage(DrivingRouteLine result);

        void onError();
    }

    /**
     * Nullable. Every callback checks it, so results and errors are dropped while it is unset.
     */
    private RoutePlanListener mRoutePlanListener;

    public void setRoutePlanListener(RoutePlanListener routePlanListener) {
        mRoutePlanListener = routePlanListener;
    }
}
