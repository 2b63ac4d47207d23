/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * 路线上的一个节点（起点、终点、途经点）
 */
public class RouteNode implements Parcelable {

    private LatLng mLocation;

    public RouteNode() {
    }

    protected RouteNode(Parcel in) {
        mLocation = in.readParcelable(LatLng.class.getClassLoader());
    }

    public LatLng getLocation() {
        return mLocation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLocation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteNode> CREATOR = new Creator<RouteNode>() {
        @Override
        public RouteNode createFromParcel(Parcel in) {
            return new RouteNode(in);
        }

        @Override
        public RouteNode[] newArray(int size) {
            return new RouteNode[size];
        }
    };
}
