/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {

    PlanNode mFrom;
    PlanNode mTo;
    List<PlanNode> mWayPoints;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.mTo = to;
        return this;
    }

    /**
     * 途经点，最多 10 个
     */
    public DrivingRoutePlanOption passBy(List<PlanNode> wayPoints) {
        this.mWayPoints = wayPoints;
        return this;
    }
}
