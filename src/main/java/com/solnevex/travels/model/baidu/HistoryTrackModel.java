/*
 * Polls the trace service every 15 seconds for the latest positions of a set of named vehicles and
 * reports them to a listener as CarStation items plus a list of map coordinates. A Handler drives
 * the loop: message 0 runs a query and schedules the next one, and message 1 clears any pending
 * tick. Callers set the vehicle names and the result callback, then call queryEntityList or
 * startTime to begin; stopTime sets a flag that halts the loop and suppresses later successful
 * results. The flag is never cleared in this class, so a stopped instance cannot be restarted.
 */
package com.solnevex.travels.model.baidu;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.api.entity.OnEntityListener;
import com.solnevex.library.utils.BaiDuCommonUtil;
import com.solnevex.library.utils.BaiDuMapUtil;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.travels.bean.CarStation;
import com.solnevex.travels.utils.BaiduConfig;
import com.solnevex.travels.view.TravelsDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HistoryTrackModel {
    /**
     * Replaced by a new client on every query, so only the client from the latest request is kept
     * here.
     */
    private LBSTraceClient mClient;

    /**
     * Owned copy of the vehicle names. It is filled by setCarNameList and may gain a placeholder
     * entry inside queryEntityList.
     */
    private List<String> carNameList = new ArrayList<>();

    private TravelsDetailActivity mActivity;
    // 页码
    private int pageIndex = 1;
    // 是否退出的标志，避免页面销毁之后还有回调
    private volatile boolean flag = false;
    /**
     * Nullable. Every delivery checks it, so results that arrive while it is unset are dropped.
     */
    private OnTrackResultCallBack onTrackResultCallBack;


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clears any duplicate pending tick before scheduling the next, so at most one
                    // 15-second timer is queued at a time.
                    mHandler.removeMessages(0);
                    // Once stopTime has set the flag, a tick that is already queued does nothing
                    // and does not reschedule, which ends the loop.
                    if (!flag) {//是否跳转了页面
                        queryEntityList();
                        startTime();
                    }
                    break;
                case 1:
                    ZLLogger.debug("MyShareAllFragment 直接移除，定时器停止");
                    // Drops only the pending tick. The stop flag itself was already set by
                    // stopTime.
                    mHandler.removeMessages(0);
                    break;
            }
        }
    };

    public HistoryTrackModel(TravelsDetailActivity activity) {
        this.mActivity = activity;

    }

    /**
     * Copies the names into the internal list instead of keeping the caller's list. This also
     * replaces a placeholder that queryEntityList may have added.
     */
    public void setCarNameList(List<String> carNameList){
        this.carNameList.clear();
        this.carNameList.addAll(carNameList);
    }

    public void startTime() {
        // The next query runs 15000 ms later on the Handler's thread.
        mHandler.sendEmptyMessageDelayed(0, 15000);
    }

    public void stopTime() {
        // The flag is set before the stop message is posted, so a tick handled in between already
        // sees it and skips its query.
        flag = true;
        mHandler.sendEmptyMessage(1);
    }

    /**
     * 查询实时位置
     */
    public void queryEntityList() {
        EntityListRequest entityListRequest =
                new EntityListRequest();
        FilterCondition filterCondition = new FilterCondition();
        // Only entities active in the last two minutes match. With the clock at T seconds, the
        // active-time filter is T - 120.
        int startTime = (int) (System.currentTimeMillis() / 1000 - 2 * 60);
        filterCondition.setActiveTime(startTime);

        //设置要查询的车辆，若没有则使用占位名称
        if (carNameList.size() == 0) {
            // The placeholder is added to the stored list itself, so later queries keep using it
            // until setCarNameList replaces the names.
            carNameList.add("x");
        }
        filterCondition.setEntityNames(carNameList);

        // Page index stays 1 in this class, so at most the first 50 matching entities are
        // returned.
        entityListRequest.setFilterCondition(filterCondition);

        // 分页大小
        entityListRequest.setPageSize(50);

        // 分页索引
        entityListRequest.setPageIndex(pageIndex);

        // 服务id
        entityListRequest.setServiceId(BaiduConfig.serviceId);

        // Each request gets the next value from the counter (1, 2, 3 …) as its tag.
        entityListRequest.setTag(mSequenceGenerator.incrementAndGet());

        LBSTraceClient.setAgreePrivacy(mActivity.getApplicationContext(),true);

        try {
            mClient = new LBSTraceClient(mActivity.getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }



        mClient.queryEntityList(entityListRequest, new OnEntityListener() {

            @Override
            public void onEntityListCallback(EntityListResponse response) {
                super.onEntityListCallback(response);
                ZLLogger.debug("实时位置查询成功="+response.getEntities());
                // A non-zero status goes straight to onResultError with that status, whatever the
                // stop flag says.
                if (response.getStatus() != 0) {
                    if (onTrackResultCallBack != null) {
                        onTrackResultCallBack.onResultError(response.getStatus());
                    }

                } else {
                    List<EntityInfo> entityInfoList = response.getEntities();
                    if (entityInfoList != null && entityInfoList.size() > 0) {
                        List<CarStation> carStationList = new ArrayList<>();
                        List<com.baidu.mapapi.model.LatLng> carLatLng = new ArrayList<>();
                        for (int i = 0; i < entityInfoList.size(); i++) {
                            CarStation carStation = new CarStation();
                            EntityInfo entityInfo = entityInfoList.get(i);
                            carStation.setCarName(entityInfo.getEntityName());
                            LatestLocation location = entityInfo.getLatestLocation();
                            // Entities whose latest point is the zero point still get a
                            // CarStation, but without a LatLng. carStationList can therefore be
                            // longer than carLatLng, and the two lists are not aligned by index.
                            if (!BaiDuCommonUtil.isZeroPoint(location.getLocation().getLatitude(), location.getLocation().getLongitude())) {
                                // Trace coordinates are converted to map coordinates before being
                                // stored, so both output lists hold map-ready positions.
                                com.baidu.mapapi.model.LatLng latLng = BaiDuMapUtil.convertTrace2Map(location.getLocation());
                                carStation.setLatLng(latLng);
                                carLatLng.add(latLng);
                            }
                            carStationList.add(carStation);
                        }

                        // Successful results are delivered only while the stop flag is clear.
                        if (!flag)//是否跳转了页面
                            if (onTrackResultCallBack != null) {
                                onTrackResultCallBack.onResultEntityList(carStationList, carLatLng);
                            }


                    } else {
                        if (onTrackResultCallBack != null) {
                            // A success status with a null or empty entity list is reported as an
                            // error carrying status 0.
                            onTrackResultCallBack.onResultError(response.getStatus());
                        }
                    }
                }

            }
        });
    }

    /**
     * Initialised when the model is built even though it is declared after queryEntityList, so
     * tags count up from 1 per instance.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();


    public void setOnTrackResultCallBack(OnTrackResultCallBack onTrackResultCallBack) {
        this.onTrackResultCallBack = onTrackResultCallBack;
    }

    /**
     * Receives vehicle positions on success, or the service status on failure.
     */
    public interface OnTrackResultCallBack {
        void onResultEntityList(List<CarStation> carStationList, List<com.baidu.mapapi.model.LatLng> carLatLng);

        void onResultError(int status);
    }

}
