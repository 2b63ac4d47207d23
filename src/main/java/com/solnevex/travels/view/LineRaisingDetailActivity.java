/*
 * Shows the details of one proposed commute route and lets the user sign up for it, share it, or
 * edit a rejected proposal. The route comes from a MyTripWay object passed in the intent, or, when
 * none is passed, from a GET request keyed by "way_apply_id". In both cases initLineDetail fills
 * the text views and picks the button state from the audit status, and initBaiduData asks Baidu's
 * RoutePlanSearch for a driving route. The driving route result callback then draws that route and
 * its start and end markers on the map. A signup, or a finished edit, changes the result code
 * returned to the calling screen.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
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
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyTripWay;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.mapbaidu.overlayutil.DrivingRouteOverlay;
import com.solnevex.travels.R;
import com.solnevex.travels.R2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/line_raising/detail")
public class LineRaisingDetailActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    @BindView(R2.id.my_travels)
    ImageView myTravels;

    @BindView(R2.id.starting_point)
    TextView startingPoint;

    @BindView(R2.id.line_end)
    TextView lineEnd;

    @BindView(R2.id.workshift_date)
    TextView workshiftDate;

    @BindView(R2.id.registration_info)
    TextView registrationInfo;

    @BindView(R2.id.my_signup)
    TextView mySignup;

    @BindView(R2.id.remark)
    TextView mRemark;

    @BindView(R2.id.tip)
    TextView mTip;

    /**
     * Assigned in initBaiduMap, not by ButterKnife, and set to null in onDestroy after the map's
     * own onDestroy has run.
     */
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Created in initBaiduMap with this activity as its listener. initBaiduData does nothing while
     * it is null, and onDestroy destroys it and clears it.
     */
    private RoutePlanSearch mSearch = null;
    /**
     * Read by MyDrivingRouteOverlay to choose between the bundled start and end icons and null. No
     * code in this class assigns it again.
     */
    private boolean useDefaultIcon = true;

    /**
     * The route shown on this screen. It stays null until the intent extra is read or the detail
     * request succeeds, so every handler checks it before use.
     */
    private MyTripWay mMyTripWay;
    // 返回时回传的结果码，报名成功后为2
    private int repResult = 0;
    /**
     * Set the first time a driving result is drawn, so the separate start and end markers from
     * loadLine are added only once even if the route is searched again.
     */
    private boolean isLoadScan = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_line_raising_detail);
    }

    @Override
    protected void initData() {
        // The map and the search client must exist before initBaiduData runs, because that method
        // skips the search when mSearch is null.
        initBaiduMap();//初始化地图

        // The intent key is the simple class name "MyTripWay", the same key used when this
        // activity starts UpdateCFActivity.
        Serializable serializable = getIntent().getSerializableExtra(MyTripWay.class.getSimpleName());
        if (serializable != null && serializable instanceof MyTripWay) {
            mMyTripWay = (MyTripWay) serializable;
            initLineDetail();
            initBaiduData();
        } else {
            String way_apply_id = getIntent().getStringExtra("way_apply_id");
            // No check is made here, so a missing extra is passed on to the request as a null
            // "way_apply_id".
            getWayModel(way_apply_id);
        }
    }

    /**
     * 获取线路详情
     *
     * @param way_apply_id 线路申请id
     */
    public void getWayModel(String way_apply_id) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripWayApplyModel");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("way_apply_id", way_apply_id);
        // Only onSuccess is overridden, so a failed request leaves mMyTripWay null and the screen
        // unfilled.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response payload is parsed straight into MyTripWay. After that, this path
                // does the same two setup calls as the intent path.
                mMyTripWay = JSONObject.parseObject(result.getRepData(), MyTripWay.class);
                initLineDetail();//初始化数据
                initBaiduData();
            }
        });
    }

    /**
     * init Line detail data
     */
    private void initLineDetail() {
        if (mMyTripWay != null) {
            startingPoint.setText(mMyTripWay.getWay_origin());//起点
            lineEnd.setText(mMyTripWay.getWay_terminal());//终点
            workshiftDate.setText(mMyTripWay.getOffice_time() + "-" + mMyTripWay.getClosed_time());//上下班
            mRemark.setText(mMyTripWay.getRemark());
            // 0-审批中 1-审批失败 2-报名中 3、4-线路发起成功
            if (mMyTripWay.getAudit_status() == 0) {//审批中
                registrationInfo.setText("审批中");
                // The setMySignupText call below passes canSee as true and makes the button
                // visible again, so the final state is a visible, disabled "审批中" button.
                mySignup.setVisibility(View.GONE);
                setMySignupText("审批中", true, true);
                mTip.setText("温馨提示：\n请等待管理员审批，一般在3个工作日内完成！");
            } else if (mMyTripWay.getAudit_status() == 1) {//审批失败
                registrationInfo.setText("审批失败");
                // The button is left clickable here. limitClick sends a status-1 click to
                // UpdateCFActivity.
                mySignup.setText("修改");
                mySignup.setVisibility(View.VISIBLE);
                mTip.setText("温馨提示：\n审批未通过(" + mMyTripWay.getAudit_remark() + ")");
            } else if (mMyTripWay.getAudit_status() == 2) {//报名中人数
                registrationInfo.setText("报名中(" + mMyTripWay.getEnroll_num() + "人报名)");
                //是否报名
                if (mMyTripWay.getIs_signup() == 1) {//是
                    setMySignupText("已报名", true, true);
                } else {
                    setMySignupText("我要报名", false, true);
                }
                // The share icon is shown only for statuses 2, 3 and 4. For statuses 0 and 1 its
                // visibility is whatever the layout declares.
                myTravels.setVisibility(View.VISIBLE);
                mTip.setText("温馨提示：线路发起报名人数达到" + mMyTripWay.getSuccess_num()
                        + "个人后，管理员将安排路线开通事宜");
            } else if (mMyTripWay.getAudit_status() == 3 || mMyTripWay.getAudit_status() == 4) {
                registrationInfo.setText("线路发起成功(" + mMyTripWay.getEnroll_num() + "人报名)");
                mySignup.setVisibility(View.GONE);
                myTravels.setVisibility(View.VISIBLE);
                mTip.setText("温馨提示：\n线路发起成功，请等待管理员安排线路开通事宜");
            }
        }
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        mMapView = (MapView) findViewById(R.id.map_view);
        //去掉百度地图的放大缩小Button
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * 加载百度地图数据，去百度获取路线后，然后放到地图上
     */
    private void initBaiduData() {
        if (mMyTripWay != null && mSearch != null) {
            // Each stored coordinate string is split on "-". Index 1 becomes the latitude and
            // index 0 the longitude, so a list of [lng, lat] maps to new LatLng(lat, lng).
            List<String> startLatLngList = StringUtils.splitByComma(mMyTripWay.getWay_origin_latitude(), "-");
            List<String> endLatLngList = StringUtils.splitByComma(mMyTripWay.getWay_terminal_latitude(), "-");

            LatLng startLatLng = null;
            // When a string splits into fewer than two parts, the endpoint stays null and is still
            // passed to PlanNode.withLocation.
            if (startLatLngList.size() >= 2) {
                startLatLng = new LatLng(Double.parseDouble(startLatLngList.get(1)), Double.parseDouble(startLatLngList.get(0)));
            }
            LatLng endLatLng = null;
            if (endLatLngList.size() >= 2) {
                endLatLng = new LatLng(Double.parseDouble(endLatLngList.get(1)), Double.parseDouble(endLatLngList.get(0)));
            }
            //配置起终点信息
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endLatLng);
            // The search runs asynchronously. The route arrives later through
            // onGetDrivingRouteResult on this activity, which was set as the listener in
            // initBaiduMap.
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    /**
     * 设置报名按钮的文字、样式和可见性
     *
     * @param text   显示文字
     * @param status true时按钮不能点击
     * @param canSee 是否显示
     */
    public void setMySignupText(String text, boolean status, boolean canSee) {
        // The text is always set, even when canSee hides the button.
        mySignup.setText(text);
        if (canSee) {
            mySignup.setVisibility(View.VISIBLE);
            if (status) {//不能点击
                mySignup.setBackgroundResource(R.drawable.blue_unable_shape);
                mySignup.setFocusable(false);
                mySignup.setEnabled(false);
            } else {//可以点击
                // This branch only swaps the background. It does not turn enabled or focusable
                // back on if an earlier call turned them off.
                mySignup.setBackgroundResource(R.drawable.blue_shape_selector);
            }
        } else {
            mySignup.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.tv_back, R2.id.my_travels, R2.id.my_signup, R2.id.rl_attendance})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.tv_back) {
            // Returns repResult, which is 0 unless a signup succeeded. It is sent with the
            // original intent, so the caller gets its own extras back.
            setResult(repResult, getIntent());
            finish();

        } else if (view.getId() == R.id.my_travels) {
            shareMsg();

        } else if (view.getId() == R.id.my_signup) {
            if (mMyTripWay != null) {
                // 1-审批失败 2-报名中
                if (mMyTripWay.getAudit_status() == 1) {//审批失败
                    Intent intent = new Intent(this, UpdateCFActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MyTripWay.class.getSimpleName(), mMyTripWay);
                    intent.putExtras(bundle);
                    // Request code 1 is matched in onActivityResult. An edit screen that returns
                    // result 2 closes this screen too.
                    startActivityForResult(intent, 1);
                } else if (mMyTripWay.getAudit_status() == 2 && LoginUtils.isLogin(this)) {//报名中
                    if (mMyTripWay.getIs_signup() == 1) {//是
                        ToastUtils.toast("您已经报名了");
                    } else {
                        addTripWaySignupCreate(mMyTripWay);//创建报名
                    }
                }
            }
        } else if (view.getId() == R.id.rl_attendance) {
            // 出席详情
            if (mMyTripWay != null) {
                Intent intent = new Intent(this, TravelsAttendanceActivity.class);
                intent.putExtra("way_apply_id", mMyTripWay.getWay_apply_id());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        ZLLogger.debug("获取步行线路规划结果");
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        ZLLogger.debug("获取公交换乘路径规划结果");
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
    }

    @Override
    public void onGetDrivingRouteResult(final DrivingRouteResult drivingRouteResult) {
        // Any error, including a null result, shows the "no result" toast. Only a null result
        // returns at once, because the checks below read drivingRouteResult.error.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.toast("抱歉，未找到结果");
            if (drivingRouteResult == null) {
                return;
            }
        }
        // 地址有歧义时不处理
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        // Only a successful search draws anything. Other error codes fall through and just log.
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                // This Handler is bound to the Looper of the thread running this callback, and the
                // drawing is posted 100 ms later. The try/catch covers only the posting, so an
                // exception thrown inside run() is not caught here.
                Handler handler = new Handler();
                //延迟执行画线
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                        // The overlay becomes the map's marker-click listener, replacing any
                        // listener set before.
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        // Only the first route line is drawn. It is read once here and again for
                        // setData.
                        DrivingRouteLine drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                        if (drivingRouteLine != null) {
                            overlay.setData(drivingRouteResult.getRouteLines().get(0));
                            overlay.addToMap();
                            // zoomToSpan fits the camera to the overlay that was just added, so it
                            // has to come after addToMap.
                            overlay.zoomToSpan();
                        } else {
                            ZLLogger.debug("DrivingRouteLine null");
                        }

                        if (!isLoadScan) {
                            isLoadScan = true;
                            // loadLine gets the route line even when it is null. loadLine checks
                            // for null itself and adds nothing in that case.
                            loadLine(drivingRouteLine);
                        }
                    }
                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ZLLogger.debug("获取驾车线路规划结果");
    }


    private void loadLine(DrivingRouteLine line) {
        if (line != null) {
            // The marker positions come from the route Baidu returned, not from the stored
            // coordinates, so they sit where the drawn line starts and ends.
            LatLng startLatLng = line.getStarting().getLocation();
            LatLng endLatLng = line.getTerminal().getLocation();

            //构建Marker图标
            List<OverlayOptions> options = new ArrayList<>();
            options.add(addPlanNode(startLatLng, R.mipmap.icon_nav_start_normal));
            options.add(addPlanNode(endLatLng, R.mipmap.icon_nav_end_normal));
            //在地图上批量添加
            mBaiduMap.addOverlays(options);
        }
    }

    /**
     * 配置起点终点
     *
     * @param latLng 位置
     * @param id     图标资源id
     * @return 标注配置
     */
    private MarkerOptions addPlanNode(LatLng latLng, int id) {
        MarkerOptions option = new MarkerOptions();
        option.position(latLng);
        option.icon(BitmapDescriptorFactory.fromResource(id));
        return option;
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
        ZLLogger.debug("获取自行车线路规划结果");
    }

    /**
     * An inner class, so it can read useDefaultIcon from the activity. It swaps the library
     * overlay's start and terminal icons for the app's navigation icons, or returns null when the
     * flag is off.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_nav_start_normal);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_nav_end_normal);
            }
            return null;
        }
    }

    /**
     * 创建报名
     *
     * @param item 报名的线路
     */
    public void addTripWaySignupCreate(MyTripWay item) {
        String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("way_apply_id", item.getWay_apply_id());
        params.put("park_id", park_id);

        String title = "您已报名成功，感谢支持！";
        String okText = getResources().getString(R.string.travels_dialog_ok);
        // The confirmation dialog is built before the request is sent, and is shown only from
        // onSuccess.
        ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog(title, okText, null);

        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/Trip/TripWaySignupCreate"),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // After a success, the button is disabled as "已报名" without reloading the
                        // route.
                        setMySignupText("已报名", true, true); //将报名状态变成已报名
                        zlDialog.show();
                        // repResult is stored so that the back button returns 2 as well. setResult
                        // here also covers leaving the screen in other ways, such as the system
                        // back key.
                        repResult = 2;
                        setResult(repResult);
                        // The count is computed locally from the loaded enroll_num plus one. For
                        // example, an enroll_num of 4 shows "报名中(5人报名)", and mMyTripWay itself is
                        // not updated.
                        registrationInfo.setText("报名中(" + (mMyTripWay.getEnroll_num() + 1) + "人报名)");
                    }

                    @Override
                    public void onError(NetBean result) {
                        ToastUtils.toast("报名失败");
                    }

                    @Override
                    public void onNetConned(NetBean result) {
                    }

                }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSearch != null) {
            // The search client is released before the map, and the field is nulled so
            // initBaiduData cannot use it afterwards.
            mSearch.destroy();
            mSearch = null;
        }
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mMapView = null;
    }

    /**
     * 分享线路信息
     */
    private void shareMsg() {
        if (mMyTripWay != null) {
            // The shared link is built from the route's way_apply_id alone.
            String url = SolneVexConfig.getTravelsUrl(mMyTripWay.getWay_apply_id());
            User user = SharedUtils.getUser(this);
            // Stays an empty string when no user is stored, so the title then has no name before
            // "邀请你来报名".
            String NickName = "";
            if (user != null) {
                NickName = user.getNickname();
            }

            String title = "【线路发起】" + NickName + "邀请你来报名";
            String description = "从" + mMyTripWay.getWay_origin() + "到" + mMyTripWay.getWay_terminal()
                    + "的线路（起点、终点），上下班时间" + mMyTripWay.getOffice_time() + "--" + mMyTripWay.getClosed_time()
                    + "，备注" + mMyTripWay.getRemark();

            UMShareUtils shareUtils = new UMShareUtils(this);
            shareUtils.setUMWeb(title, description, url);
            shareUtils.openShareBoard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result of 2 from the edit screen (request 1) matters. This screen then passes 2
        // back to its own caller and closes. Any other result leaves the screen open.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }
}
