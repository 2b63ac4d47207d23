/*
 * Adapts the Baidu route-plan listener so that subclasses handle only driving results.
 * onGetDrivingRouteResult checks each result and passes it to exactly one of the two abstract
 * hooks. The callbacks for the other travel modes are empty, so their results are dropped.
 */
package com.solnevex.library.listener;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/**
 * 只关心驾车路线的路线规划回调：
 * 有结果时 doGetDrivingRouteResult，没有结果或出错时 onGetError；其它出行方式的结果忽略
 */
public abstract class GetRoutePlanResultListenerImpl implements OnGetRoutePlanResultListener {

    /**
     * 驾车路线规划成功
     */
    public abstract void doGetDrivingRouteResult(DrivingRouteResult result);

    /**
     * 驾车路线规划没有结果或出错
     */
    public abstract void onGetError();

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result and any error code other than NO_ERROR both go to onGetError. The return
        // stops doGetDrivingRouteResult from also running, so subclasses can read the result
        // without checking its error again.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            onGetError();
            return;
        }
        doGetDrivingRouteResult(result);
    }

    /**
     * Walking, transit, mass-transit, indoor and biking results are accepted and discarded, and no
     * hook is called for them.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
