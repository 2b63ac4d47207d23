/*
 * Draws one Baidu map marker per MarkerInfo and keeps one selected marker highlighted.
 * setMarkerInfoList removes the shown overlays, rebuilds options from the list and adds them
 * again. Each marker carries its list position and its MarkerInfo in a Bundle. A tap on one of
 * this manager's markers reaches onPoiClick, which moves the selected flag there, redraws, centres
 * the map and notifies the optional listener.
 */
package com.solnevex.library.utils.mapbaidu.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.solnevex.library.R;
import com.solnevex.library.bean.MarkerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理自己的覆盖物的集合点
 */

public class ParkOverlayManager extends OverlayManager {
    /**
     * Kept by reference from setMarkerInfoList; its order sets the "index" stored in each marker.
     */
    private List<MarkerInfo> mMarkerInfos = new ArrayList<>();
    private setOnPoiClick mOnPoiClick;

    /**
     * 构造函数
     *
     * @param baiduMap 该类持有的BaiduMap引用
     */
    public ParkOverlayManager(BaiduMap baiduMap) {
        super(baiduMap);
    }


    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> markerList=new ArrayList<>();
        for (int i = 0; i < mMarkerInfos.size(); i++) {
            MarkerInfo markerInfo = mMarkerInfos.get(i);
            LatLng latLngs = new LatLng(markerInfo.getLatitude(), markerInfo.getLongitude());
            BitmapDescriptor bitmap;
            // The selected entry gets icon_select_p_ed, every other entry icon_select_p_not.
            if (markerInfo.isClick()) {
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_p_ed);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_p_not);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putSerializable("info",markerInfo);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(latLngs)
                    .icon(bitmap)
                    .zIndex(9)
                    .extraInfo(bundle)
                    .draggable(true);
            markerList.add(option);
        }
        return markerList;
    }

    /**
     * Old overlays are removed before the option list is replaced, then the new set is added.
     */
    public void setMarkerInfoList(List<MarkerInfo> markerInfos){
        this.mMarkerInfos=markerInfos;
        removeFromMap();
        super.setOverlayOptionList(getOverlayOptions());
        addToMap();
    }
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false for markers this manager did not add, leaving them to other handlers.
        if (!mOverlayList.contains(marker))
            return false;
        if (marker.getExtraInfo() != null) {
            return onPoiClick(marker, marker.getExtraInfo().getInt("index"));
        }
        return false;
    }

    private void showLocation(Marker marker) {

    }


    /**
     * index must be the marker's list position from the last build. Example: with three entries
     * and a tap on the second, the flags become false, true, false, only the second is redrawn
     * with the selected icon, and the map centres on it.
     */
    public boolean onPoiClick(Marker marker, int index) {
        MarkerInfo markerInfo = (MarkerInfo) marker.getExtraInfo().getSerializable("info");
        for (MarkerInfo info : mMarkerInfos) {
            info.setClick(false);
        }
        mMarkerInfos.get(index).setClick(true);
        setMarkerInfoList(mMarkerInfos);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(markerInfo.getLatitude(), markerInfo.getLongitude()));
        mBaiduMap.setMapStatus(u);
        if (mOnPoiClick!=null){
            mOnPoiClick.onPoiClick(markerInfo);
        }
        return true;
    }

    public interface setOnPoiClick {
        void onPoiClick(MarkerInfo markerInfo);
    }

    public void setOnPoiClickListener(setOnPoiClick onPoiClick){
        this.mOnPoiClick=onPoiClick;
    }
}
