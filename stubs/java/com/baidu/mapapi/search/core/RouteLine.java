/*
 * Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), for this app: no search
 * service is reached; every search answers its listener on the main thread with an empty result
 * whose error is RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一条路线：起点、终点、分段、用时（秒）
 */
public abstract class RouteLine<T extends RouteStep> implements Parcelable {

    private RouteNode mStarting;
    private RouteNode mTerminal;
    private List<T> mSteps;
    private int mDuration;

    protected RouteLine() {
    }

    protected RouteLine(Parcel in, Creator<T> stepCreator) {
        mStarting = in.readParcelable(RouteNode.class.getClassLoader());
        mTerminal = in.readParcelable(RouteNode.class.getClassLoader());
        mSteps = in.createTypedArrayList(stepCreator);
        mDuration = in.readInt();
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public List<T> getAllStep() {
        return mSteps;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mStarting, flags);
        dest.writeParcelable(mTerminal, flags);
        dest.writeTypedList(mSteps);
        dest.writeInt(mDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
