/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.route;

import android.os.Parcel;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

/**
 * 一条驾车路线
 */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    private List<RouteNode> mWayPoints;

    public DrivingRouteLine() {
    }

    protected DrivingRouteLine(Parcel in) {
        super(in, DrivingStep.CREATOR);
        mWayPoints = in.createTypedArrayList(RouteNode.CREATOR);
    }

    /**
     * 途经点
     */
    public List<RouteNode> getWayPoints() {
        return mWayPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mWayPoints);
    }

    public static final Creator<DrivingRouteLine> CREATOR = new Creator<DrivingRouteLine>() {
        @Override
        public DrivingRouteLine createFromParcel(Parcel in) {
            return new DrivingRouteLine(in);
        }

        @Override
        public DrivingRouteLine[] newArray(int size) {
            return new DrivingRouteLine[size];
        }
    };

    /**
     * In this stub a driving step carries only the way points it inherits from RouteStep, while
     * the SDK's driving step also gives instructions, entrance and exit.
     */
    public static class DrivingStep extends RouteStep {

        public DrivingStep() {
        }

        protected DrivingStep(Parcel in) {
            super(in);
        }

        public static final Creator<DrivingStep> CREATOR = new Creator<DrivingStep>() {
            @Override
            public DrivingStep createFromParcel(Parcel in) {
                return new DrivingStep(in);
            }

            @Override
            public DrivingStep[] newArray(int size) {
                return new DrivingStep[size];
            }
        };
    }
}
