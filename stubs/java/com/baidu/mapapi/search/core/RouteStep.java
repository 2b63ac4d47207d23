/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 路线中的一段
 */
public class RouteStep implements Parcelable {

    protected List<LatLng> mWayPoints;

    public RouteStep() {
    }

    protected RouteStep(Parcel in) {
        mWayPoints = in.createTypedArrayList(LatLng.CREATOR);
    }

    public List<LatLng> getWayPoints() {
        return mWayPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mWayPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
