/*
 * Shows one position on a Baidu map from the launching intent, with a titled marker that opens a
 * text bubble when tapped. initData sets the zoom, hides the map's own controls, then parses the
 * "local" extra and centers the map on it. The lifecycle overrides forward resume, pause and
 * destroy to the MapView, and the field is nulled after destroy.
 */
package com.solnevex.park.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.utils.StringUtils;

public class ParkLocalActivity extends FullScreenBaseActivity {
    @BindView(R.id.apartment)
    MapView mMapView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.R.layout.park_local);
    }

    @Override
    protected void initData() {
        super.initData();
        initMapView();
    }

    private void initMapView() {
        final BaiduMap baiduMap = mMapView.getMap();
        // Zoom 16 is set before any position is known, so an absent or unparseable extra still
        // leaves the map at this zoom.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16);
        baiduMap.setMapStatus(msu);
        //隐藏百度的LOGO
        View child = mMapView.getChildAt(1);
        // Only the second child is hidden, and only when it is an image or zoom widget; any other
        // child is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        String local = getIntent().getStringExtra("local");
        if (!StringUtils.isEmpty(local)) {
            // "经度-纬度"
            String[] split = local.split("-");
            // Any count other than two places no marker: "121.5-31.2" gives two parts, but
            // "-70.6-41.3" splits into three ("", "70.6", "41.3") and is ignored.
            if (split.length == 2) {
                String name = getIntent().getStringExtra("name");
                // A part that is not a number leaves the map without a marker.
                double longitude, latitude;
                try {
                    longitude = Double.valueOf(split[0]);
                    latitude = Double.valueOf(split[1]);
                } catch (NumberFormatException e) {
                    return;
                }
                // LatLng takes latitude first, so the parsed values swap order from the extra.
                LatLng latLng = new LatLng(latitude, longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                // newLatLng moves only the center, so the zoom of 16 set above is kept.
                baiduMap.animateMapStatus(mapStatusUpdate);
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(latLng).title(name).icon(BitmapDescriptorFactory.fromResource(com.solnevex.park.R.mipmap.current_loc)).zIndex(16)
                        .animateType(MarkerOptions.MarkerAnimateType.grow);
                baiduMap.addOverlay(overlayOptions);
                // This single listener serves every marker on the map; here only the one added
                // above exists.
                baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        TextView textView = new TextView(getApplicationContext());
                        textView.setBackgroundResource(com.solnevex.park.R.drawable.show_info);
                        textView.setText(marker.getTitle());
                        // The bubble is offset by -100 on the y axis from the marker's point and
                        // shows the marker title, which may be null if no "name" extra was given;
                        // returning true marks the tap as handled.
                        InfoWindow mInfoWindow = new InfoWindow(textView, marker.getPosition(), -100);
                        baiduMap.showInfoWindow(mInfoWindow);
                        return true;
                    }
                });
            }
        }

    }

    @OnClick(2131755239)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Base handling runs first; only the back view closes the screen.
        if (view.getId() == com.solnevex.park.R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroying the map view, so onResume and onPause must not run
        // after this.
        mMapView.onDestroy();
        mMapView = null;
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
}
