/*
 * Shows the details of one bus line. It reads way_id from the launching intent, fetches the line
 * model from the server, and when mHandler receives the reply it fills the text views, the station
 * list and the map. The waypoints in the line's way_json feed a Baidu driving route search. Its
 * result draws the route overlay, adds start, stop and end markers that each carry their station
 * in a Bundle, and opens an info window on the first station. A drag handle resizes the station
 * panel between 0 and 250dp. Tapping a station in the list or on the map recentres on it and shows
 * its name window, and tapping that window opens the station image. Geometry helpers and
 * moveLooper step a marker along a point list on a background thread, posting each update through
 * mHandler.
 */
package com.solnevex.travels.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.mapbaidu.overlayutil.DrivingRouteOverlay;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.travels.bean.LatLngPoint;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.bean.TripWayStation;
import com.solnevex.travels.bean.TripWayTimes;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 班次详情
 */

public class TravelsShiftDetailActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    /**
     * Host of the BaiduMap that draws the route, markers and info windows; the activity forwards
     * its onResume, onPause, onSaveInstanceState and onDestroy to it.
     */
    @BindView(R.id.finger_auth)
    MapView mMapView;
    /**
     * Station panel whose height the drag handle and setLayoutHeight animate between 0 and
     * mHeight.
     */
    @BindView(R.id.item_add_car)
    LinearLayout mTravelsContent;
    /**
     * Drag handle whose touch listener, set in initWidget, resizes mTravelsContent.
     */
    @BindView(R.id.tv_person)
    ImageView mTravelsMore;
    /**
     * Route planner created in initData and destroyed in onDestroy; driving results come back to
     * onGetDrivingRouteResult.
     */
    private RoutePlanSearch mSearch;
    @BindView(R.id.created_time_layout)
    TextView mLineStartName;
    @BindView(R.id.invoive_name)
    TextView mLinePrice;
    @BindView(R.id.action_detaiil_dialog_rl)
    LinearLayout mBack;
    @BindView(R.id.relation_car_target)
    TextView mDepartureTimetable;
    @BindView(R.id.invoice_name)
    TextView mLineTime;
    @BindView(R.id.black_back)
    TextView mLineName;
    @BindView(R.id.apply_cancel_show)
    TextView mTvTip;
    /**
     * Tip bar that the tip_del click hides and initView shows for suspended lines.
     */
    @BindView(R.id.cancel_show)
    LinearLayout mLlTripTip;
    @BindView(R.id.next_rel)
    ImageView mTipDel;
    @BindView(com.solnevex.travels.R.id.screen)
    ImageView mLeftIv;
    /**
     * Status icon that initView switches between the loop image, the suspended image and hidden.
     */
    @BindView(R.id.address_layout)
    ImageView mOutage;
    @BindView(R.id.enterprise_layout)
    TextView mLineEndName;
    @BindView(R.id.created_time)
    TextView mLineOperationTime;
    @BindView(R.id.ll_num)
    TextView mTicket;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.item_add_apply)
    RecyclerView mDepartureTimetableRv;

    /**
     * Adapter drawing mWayStations; each row is bound in convert.
     */
    private CommonAdapter<TripWayStation> mCommonAdapter;
    private BaiduMap mBaiduMap;
    private DrivingRouteOverlay overlay;
    /**
     * Local Y of the finger at ACTION_DOWN, used as the baseline while moving.
     */
    private float mStart;
    /**
     * Raw screen Y at ACTION_DOWN, compared with the raw Y at ACTION_UP to decide whether to
     * expand or collapse.
     */
    private float mStartRow;
    /**
     * Full panel height in pixels, 250dp converted in initData.
     */
    private int mHeight;
    private PlanNode stNode;
    private PlanNode enNode;
    /**
     * Null until the server reply is parsed; the timetable click needs it.
     */
    private TripWayItem mTripWayItem;
    /**
     * Marker that moveLooper repositions and rotates.
     */
    private Marker mMoveMarker;
    /**
     * Line id from the intent, 0 when the extra is absent; sent as way_id in getWayModel.
     */
    private int mWayId;
    /**
     * First driving route line of the search result; getAngle(int) reads its way points.
     */
    private DrivingRouteLine drawPolyLine;  //画线的point


    private boolean useDefaultIcon = false;
    /**
     * Backing list of the adapter, appended with the server's stations in addStations.
     */
    private List<TripWayStation> mWayStations = new ArrayList<>();
    /**
     * The server's station list itself, used for map markers, list-click lookups and the first
     * info window.
     */
    private List<TripWayStation> tripWayStationList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.travels_shift_detail);
    }

    /**
     * The reply comes back as a message to mHandler, which the main looper handles only after
     * initData returns, so the adapter built below exists when addStations uses it.
     */
    @Override
    protected void initData() {
        mTitle.setText("班次详情");
        mWayId = getIntent().getIntExtra("way_id", 0);

        mBaiduMap = mMapView.getMap();
        mSearch = RoutePlanSearch.newInstance();
        mTvTip.setSelected(true);

        getWayModel();

        // For example, at a density of 3 this gives 750 pixels.
        mHeight = DensityUtils.dp2px(this, 250);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDepartureTimetableRv.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<TripWayStation>(this, com.solnevex.travels.R.layout.station_item, mWayStations) {
            @Override
            protected void convert(ViewHolder holder, TripWayStation s, final int position) {
                // The last row hides its connector line and uses the orange ring; all other rows
                // keep the line and use the blue ring.
                if (position == mWayStations.size() - 1) {
                    holder.getView(com.solnevex.travels.R.id.line).setVisibility(View.INVISIBLE);
                    holder.setImageResource(com.solnevex.travels.R.id.ring, com.solnevex.travels.R.drawable.orange_ring);
                } else {
                    holder.getView(com.solnevex.travels.R.id.line).setVisibility(View.VISIBLE);
                    holder.setImageResource(com.solnevex.travels.R.id.ring, com.solnevex.travels.R.drawable.blue_ring);
                }
                holder.setText(com.solnevex.travels.R.id.name, s.getStation_name());

            }
        };
        mDepartureTimetableRv.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the station by list position in the server list; after one reply it
                // holds the same stations in the same order as mWayStations.
                TripWayStation tripWayStation = tripWayStationList.get(position);
                showInfoWindow(tripWayStation, true);
                // Collapses the panel from full height to 0, so the map and its info window are
                // visible.
                setLayoutHeight(mHeight, 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Marker taps open the same info window as list taps.
        setOnMarkerClickListener();
    }

    @Override
    protected void initWidget() {
        // Routes results of the driving search started in searchLine to onGetDrivingRouteResult.
        mSearch.setOnGetRoutePlanResultListener(this);
        mTravelsMore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int action = event.getAction();
                // Holds the panel height at the moment of this event; both MOVE and UP start from
                // it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTravelsContent.getLayoutParams();
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下时记住按下的Y坐标
                    mStart = event.getY();
                    mStartRow = event.getRawY();
                } else if (MotionEvent.ACTION_MOVE == action) {
                    //移动中根据y坐标值的变化量动态改变内容区的高度

                    int distance = (int) (layoutParams.height + event.getY() - mStart);
                    if (distance >= mHeight) {
                        distance = mHeight;
                    }
                    if (distance < 0) {
                        distance = 0;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, distance);
                    mTravelsContent.setLayoutParams(params);
                } else if (MotionEvent.ACTION_UP == action) {
                    // Decides on raw Y travel. A downward drag of at least half of mHeight
                    // expands, a shorter one collapses, and no travel toggles. For example, with
                    // mHeight 750, dragging down 400 animates to 750, dragging down 200 animates
                    // to 0, and any upward drag collapses.
                    float locY = event.getRawY() - mStartRow;
                    if (locY > 0) {
                        if (locY >= mHeight / 2) {
                            setLayoutHeight(layoutParams.height, mHeight);
                        } else if (locY < mHeight / 2) {
                            setLayoutHeight(layoutParams.height, 0);
                        }
                    } else if (locY == 0) {
                        if (layoutParams.height > 0) {
                            setLayoutHeight(mHeight, 0);
                        } else {
                            setLayoutHeight(0, mHeight);
                        }
                    } else {
                        setLayoutHeight(layoutParams.height, 0);
                    }
                }
                // Returning false lets the view's own touch handling also receive the event.
                return false;
            }
        });
    }

    /**
     * Back calls the base click handling and then closes. Ticket opens TicketActivity only when
     * logged in. tip_del hides the tip bar. The timetable click needs the loaded line.
     */
    @Override
    @OnClick({R.id.back, R.id.ticket, R.id.tip_del,R.id.departure_timetable})
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.travels.R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.travels.R.id.ticket) {
            if (LoginUtils.isLogin(this)) {
                Intent intent =new Intent(this, TicketActivity.class);
                // The whole line object travels as an intent extra, so TicketActivity works from
                // the fetched data without a new request.
                intent.putExtra("tripWayItem",mTripWayItem);
                startActivity(intent);
            }
        }else if (v.getId() == com.solnevex.travels.R.id.tip_del) {
            mLlTripTip.setVisibility(View.GONE);
        }else if (v.getId() == com.solnevex.travels.R.id.departure_timetable) {
            // Before the server reply arrives this tap does nothing.
            if (mTripWayItem == null) {
                return;
            }
            Intent timeIn =new Intent(this, DepartureTimetableActivity.class);
            timeIn.putExtra("wayTimeImg",mTripWayItem.getWay_time_img());
            timeIn.putExtra("wayId",mTripWayItem.getWay_id());
            timeIn.putExtra("wayName",mTripWayItem.getWay_name());
            startActivity(timeIn);
        }
    }

    /**
     * Animates the panel's height from up to down over 300 ms.
     */
    private void setLayoutHeight(int up, int down) {
        AnimatorUtil.animHeightToView(mTravelsContent, up, down, true, 300);
    }

    /**
     * 班次详情
     */
    private void getWayModel() {
        // GET request for one line, keyed by the park id stored in shared preferences and mWayId;
        // the reply is tagged GETWAYMODEL so mHandler can route it.
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetWayModel");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("way_id", mWayId);
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETWAYMODEL, false);
    }

    /**
     * Main-thread handler. It parses only GETWAYMODEL replies, whose obj is the JSON string, and
     * ignores other message codes. moveLooper also posts its marker updates here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETWAYMODEL:
                    String json = (String) msg.obj;
                    // The parsed item may be null; initView does nothing in that case.
                    mTripWayItem = JSONObject.parseObject(json, TripWayItem.class);
                    initView();
                    break;
            }
        }
    };

    private void initView() {
        if (mTripWayItem != null) {
            List<TripWayTimes> tripWayTimes = mTripWayItem.getTrip_way_times();
            if (tripWayTimes != null && tripWayTimes.size() > 0) {
                // The span runs from the first entry's start to the last entry's end; for example,
                // entries 07:00–09:00 and 17:00–19:00 show 07:00-19:00.
                mLineOperationTime.setText(tripWayTimes.get(0).getStart_time() + "-" + tripWayTimes.get(tripWayTimes.size() - 1).getEnd_time());
            }
            addStations(mTripWayItem);
            mLineName.setText(mTripWayItem.getWay_name());
            mLineStartName.setText(mTripWayItem.getWay_start());
            mLineEndName.setText(mTripWayItem.getWay_end());
            mLinePrice.setText(StringUtils.holdDecimal(mTripWayItem.getWay_price()));
            // The estimate divided by 60 is shown as minutes. 5400 gives 90, shown as 1 hour 30
            // minutes, while 1800 gives 30, shown as 30 minutes.
            int time = mTripWayItem.getEstimate_time() / 60;
            if (time >= 60) {
                int h = time / 60;
                int m = time % 60;
                mLineTime.setText("约" + h + "小时" + m + "分钟");
            } else {
                mLineTime.setText("约" + time + "分钟");
            }

            // 循环线路显示循环标识；deleteStatus 为 0 时改为停运标识并显示备注
            int wayType = mTripWayItem.getWay_type();
            int deleteStatus = mTripWayItem.getDelete_status();
            // When deleteStatus is 0, the suspended icon and the remark replace the loop icon and
            // text set just before. A loop line that is not suspended sets the loop icon and tip
            // text but leaves the tip bar's visibility as it was.
            if (wayType == 1 || deleteStatus == 0) {
                mOutage.setImageResource(com.solnevex.travels.R.mipmap.travels_loop_click);
                mTvTip.setText("循环线路：始发终点为一个站，车辆单向行驶");
                mOutage.setVisibility(View.VISIBLE);
                if (deleteStatus == 0) {
                    mOutage.setImageResource(com.solnevex.travels.R.mipmap.outage);
                    mOutage.setVisibility(View.VISIBLE);
                    mLlTripTip.setVisibility(View.VISIBLE);
                    mTvTip.setText(mTripWayItem.getRemark());
                }
            } else {
                mOutage.setVisibility(View.GONE);
                mLlTripTip.setVisibility(View.GONE);
            }
        }
    }

    private void addStations(TripWayItem tripWayItem) {
        // The reference is replaced by the server's list, which may be null; mWayStations is
        // appended to rather than cleared.
        tripWayStationList = tripWayItem.getTrip_stationEntitys();
        if (tripWayStationList != null && tripWayStationList.size() > 0) {
            mWayStations.addAll(tripWayStationList);
        }
        mCommonAdapter.notifyDataSetChanged();

        String wayJson = tripWayItem.getWay_json();
        // way_json holds the start, end and centre points that feed the route search.
        LatLngPoint latLngPoint = JSONObject.parseObject(wayJson, LatLngPoint.class);
        searchLine(latLngPoint);
    }

    /**
     * 经纬度连线
     *
     * @param latLngPoint
     */
    private void searchLine(LatLngPoint latLngPoint) {
        // Turns the start, end and centre points into PlanNodes. The centre points become passBy
        // waypoints in their listed order. Any exception while building or submitting the search
        // is printed and no route is drawn.
        LatLngPoint.Point startPoint = latLngPoint.getStartPoint();
        LatLngPoint.Point endPoint = latLngPoint.getEndPoint();
        LatLng startLatLng = new LatLng(startPoint.getLat(), startPoint.getLng());
        LatLng endLatLng = new LatLng(endPoint.getLat(), endPoint.getLng());
        stNode = PlanNode.withLocation(startLatLng);
        enNode = PlanNode.withLocation(endLatLng);

        List<LatLngPoint.Point> centrePoint = latLngPoint.getCentrePoint();
        List<PlanNode> scanList = new ArrayList<>();
        for (int i = 0; i < centrePoint.size(); i++) {
            LatLngPoint.Point point = centrePoint.get(i);
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            PlanNode node = PlanNode.withLocation(latLng);
            scanList.add(node);
        }

        try {
            DrivingRoutePlanOption planOption = new DrivingRoutePlanOption();
            planOption.from(stNode).passBy(scanList).to(enNode);
            mSearch.drivingSearch(planOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        ZLLogger.debug("获取步行线路规划结果");
    }

    /**
     * 公共交换乘路径规划结果
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        ZLLogger.debug("获取公交换乘路径规划结果");
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result or any error code shows a toast and stops, so past this guard the error is
        // NO_ERROR.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.toast("抱歉，未找到结果");
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn; it is also kept for getAngle(int).
            drawPolyLine = drivingRouteResult.getRouteLines().get(0);
            overlay = new DrivingRouteOverlay(mBaiduMap);
            overlay.setData(drawPolyLine);
            // Fits the map view to the route's extent.
            overlay.zoomToSpan();
            if (tripWayStationList != null && tripWayStationList.size() > 0) {
                TripWayStation startTripWayStation = tripWayStationList.get(0);
                TripWayStation endTripWayStation = tripWayStationList.get(tripWayStationList.size() - 1);
                List<OverlayOptions> list = new ArrayList<>();
                for (int i = 0; i < tripWayStationList.size(); i++) {
                    TripWayStation tripWayStation = tripWayStationList.get(i);
                    // The station's longitude field is split on "-", and part 0 is read as
                    // longitude and part 1 as latitude; for example, "116.40-39.90" becomes lat
                    // 39.90, lng 116.40. Stations with fewer than two parts get no marker.
                    List<String> strings = StringUtils.splitByComma(tripWayStation.getLongitude(), "-");
                    if (strings.size() < 2) {
                        continue;
                    }
                    PlanNode planNode = PlanNode.withLocation(new LatLng(Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0))));
                    // Index 0 gets type 1 (start icon), the last index gets type 3 (end icon) and
                    // the rest get type 2. A single station matches index 0 first and so shows as
                    // the start.
                    if (i == 0) {
                        //起点
                        list.add(addPlanNode(planNode, startTripWayStation, 1));
                    } else if (i == tripWayStationList.size() - 1) {
                        //终点
                        list.add(addPlanNode(planNode, endTripWayStation, 3));

                    } else {
                        list.add(addPlanNode(planNode, tripWayStation, 2));
                    }
                }
                // All markers are added in one call. The first station's window then opens without
                // moving the map, which keeps the zoomToSpan view.
                mBaiduMap.addOverlays(list);
                //显示信息窗
                showInfoWindow(startTripWayStation, false);
            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        ZLLogger.debug("获取自行车线路规划结果");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state next to the activity's.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Builds a marker whose icon is rendered from an inflated layout, with the image chosen by
     * type (1 start, 2 stop, 3 end; other values keep the layout's image). The station is stored
     * in the extra Bundle under "info", which the marker click listener reads back.
     */
    public MarkerOptions addPlanNode(PlanNode planNode, TripWayStation tripWayStation, int type) {
        View view = getLayoutInflater().inflate(com.solnevex.travels.R.layout.item_show_info_mark_test, null);
        ImageView imgView = (ImageView) view.findViewById(com.solnevex.travels.R.id.icon);
        switch (type) {
            case 1:
                // 起点
                imgView.setImageResource(com.solnevex.travels.R.mipmap.icon_nav_start_normal);
                break;
            case 2:
                // 站点
                imgView.setImageResource(com.solnevex.travels.R.mipmap.icon_nav_waypoint_normal);
                break;
            case 3:
                // 终点
                imgView.setImageResource(com.solnevex.travels.R.mipmap.icon_nav_end_normal);
                break;
            default:
                break;
        }

        MarkerOptions option = new MarkerOptions();
        LatLng latLng = planNode.getLocation();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromView((view)));
        option.title(type + planNode.getName());
        Bundle build = new Bundle();
        build.putSerializable("info", tripWayStation);
        option.extraInfo(build);

        return option;
    }

    /**
     * 地图移动
     *
     * @param latLng
     */
    public void statusUpdate(LatLng latLng) {
        // Centres on the point at zoom 19 and applies it at once, without animation.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(19)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * mark 监听
     */
    private void setOnMarkerClickListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without a Bundle or station are ignored. Returning true marks the click
                // as handled by this listener.
                if (marker.getExtraInfo() != null) {
                    TripWayStation tripWayStation = (TripWayStation) marker.getExtraInfo().getSerializable("info");
                    if (tripWayStation != null) {
                        showInfoWindow(tripWayStation, true);
                    }
                }
                return true;
            }
        });
    }


    /**
     * Uses the same "lng-lat" parsing as the markers and returns silently when it is malformed. It
     * shows the station name in a window offset -75 on y from the point, and tapping that window
     * opens the station image at index 0. When statusUpdate is true it also recentres the map at
     * zoom 19.
     */
    private void showInfoWindow(final TripWayStation tripWayStation, boolean statusUpdate) {
        List<String> strings = StringUtils.splitByComma(tripWayStation.getLongitude(), "-");
        if (strings.size() < 2) {
            return;
        }
        final PlanNode planNode = PlanNode.withLocation(new LatLng(Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0))));
        View view = getLayoutInflater().inflate(com.solnevex.travels.R.layout.item_show_info_mark, null);
        TextView textView = (TextView) view.findViewById(com.solnevex.travels.R.id.location);
        textView.setText(tripWayStation.getStation_name());
        InfoWindow mInfoWindow = new InfoWindow(view, planNode.getLocation(), -75);
        mBaiduMap.showInfoWindow(mInfoWindow);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicController p = new PicController(TravelsShiftDetailActivity.this);
                p.addImageUrl(tripWayStation.getStation_img());
                p.setPosition(0);
                p.start();
            }
        });
        if (statusUpdate) {
            statusUpdate(planNode.getLocation());
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The searcher is destroyed along with the map view so no route callback outlives the
        // activity.
        mSearch.destroy();
        mMapView.onDestroy();
        mBaiduMap.clear();

    }


    // 因为地图上的坐标是数学的坐标， 和常规的屏幕坐标系不太一样， 所以传递的角度需要转换一下
    private double getAngle(int startIndex) {
        if ((startIndex + 1) >= drawPolyLine.getWayPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = drawPolyLine.getWayPoints().get(startIndex).getLocation();
        LatLng endPoint = drawPolyLine.getWayPoints().get(startIndex + 1).getLocation();
        return getAngle(startPoint, endPoint);
    }

    //根据两点算取图标转的角度
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    // 根据点和斜率算取截距
    private double getInterception(double slope, LatLng point) {

        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    // 计算斜率
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    // 计算每次横坐标移动的距离
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * Step length in coordinate degrees for each move tick.
     */
    private static final double DISTANCE = 0.00008; // 每次移动的固定距离

    /**
     * Path that moveLooper walks, each consecutive pair forming one segment.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    /**
     * Sleep in milliseconds between steps, which sets the marker's speed.
     */
    private static final int TIME_INTERVAL = 50; // 每次移动的时间间隔


    //循环进行移动逻辑
    public void moveLooper() {
        new Thread() {
            public void run() {
                for (int i = 0; i < latLngs.size() - 1; i++) {
                    final LatLng startPoint = latLngs.get(i);
                    final LatLng endPoint = latLngs.get(i + 1);
                    mMoveMarker
                            .setPosition(startPoint);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // refresh marker's rotate
                            if (mMapView == null) {
                                return;
                            }
                            mMoveMarker.setRotate((float) getAngle(startPoint,
                                    endPoint));
                        }
                    });
                    double slope = getSlope(startPoint, endPoint);
                    // 是不是正向的标示（向上设为正向）
                    boolean isReverse = (startPoint.latitude > endPoint.latitude);

                    double intercept = getInterception(slope, startPoint);
                    double xMoveDistance = isReverse ? getXMoveDistance(slope) :
                            -1 * getXMoveDistance(slope);
                    // The loop runs until latitude passes the segment end in the direction of
                    // travel. For example, a vertical segment from lat 10.0 to 10.0002 visits
                    // 10.0, 10.00008 and 10.00016, then stops.
                    for (double j = startPoint.latitude; !((j > endPoint.latitude) ^ isReverse); j = j - xMoveDistance) {
                        LatLng latLng = null;

                        if (slope == Double.MAX_VALUE) {
                            latLng = new LatLng(j, startPoint.longitude);
                        } else {
                            // Longitude comes from the line equation, lng = (lat - intercept) /
                            // slope.
                            latLng = new LatLng(j, (j - intercept) / slope);
                        }
                        final LatLng finalLatLng = latLng;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker
                                        .setPosition(finalLatLng);
                            }

                        });

                        try {
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }.start();
    }
}
