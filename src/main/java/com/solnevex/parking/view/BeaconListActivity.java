/*
 * Shows a find-my-car web page and feeds it live iBeacon readings. init binds a beacon manager
 * with this activity as consumer and loads the page with the default car's plate; once the beacon
 * service connects, a RangeNotifier turns each ranging batch into a JSON array and passes it to
 * the page's doLocate function on the UI thread. Ranging is started from initData, from the
 * service connection and from onStart, and stopped in onStop; onDestroy removes the notifier and
 * unbinds. Exceptions from starting or stopping are swallowed.
 */
package com.solnevex.parking.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.ble.bean.IBeacon;
import com.solnevex.library.ble.util.IBeaconUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ZLWebView;
import com.solnevex.parking.bean.MyCarBean;

import java.util.Collection;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class BeaconListActivity extends BaseActivity implements BeaconConsumer {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.status_bar)
    ZLWebView mWebView;

    private BeaconManager beaconManager;
    private RangeNotifier rangeNotifier;
    private static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Ranging is limited to beacons matching this UUID through the region built by IBeaconUtil.
     */
    private final Region myRegion = IBeaconUtil.createRegion(UUID);


    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_beacon);
    }

    @Override
    protected void initData() {
        mTitle.setText("找车");
        // init must come first because startScan uses beaconManager; if this early start throws
        // before the service connects, the error is swallowed and onBeaconServiceConnect starts
        // ranging again.
        init();
        startScan();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }


    private void init() {
        beaconManager = IBeaconUtil.initBeaconManager(this, this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //车牌号
        String url = "http://wx.indoorun.com/indoorun/app/parking/webapp/index.html?regionId=15252312629008368&uuid=66:64:9e:83:a3:70";
         // Stays empty when there is no default car, so the page gets an empty carNo value.
         String carName = "";
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(this, "defCar");
        if (defCar != null && StringUtils.isNotEmpty(defCar.getCar_name())) {
            // Hyphens are removed from the plate, e.g. "A-12345" becomes "A12345".
            carName = defCar.getCar_name().replace("-", "");
        }
        url += "&carNo=" + carName;
        mWebView.loadSolneVexUrl(url);
    }


    private void startScan() {
        try {
            beaconManager.startRangingBeaconsInRegion(myRegion);
            IBeaconUtil.setIbeaconSurvivalTime(4);
        } catch (Exception e) {
        }
    }

    private void stopScan() {
        try {
            beaconManager.stopRangingBeaconsInRegion(myRegion);
        } catch (Exception e) {
        }
    }

    private void updateWebView(List<IBeacon> mbeacons) {

        // An empty batch sends nothing, which also keeps deleteCharAt from removing the opening
        // bracket.
        if (mbeacons.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (IBeacon beacon : mbeacons) {
                // Every field is written as a JSON string, and each object ends in a comma; the
                // last comma is removed after the loop.
                sb.append("{\"major\":\"" + beacon.major + "\",\"minor\":\"" + beacon.minor + "\",\"rssi\":\""
                        + beacon.rssi + "\",\"accuracy\":\"" + beacon.accuracy + "\"},");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("]");

            final String js = sb.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The JSON sits inside single quotes, so doLocate receives it as one string
                    // argument, e.g. '[{"major":"1",...}]'; loadUrl is posted to the UI thread
                    // because WebView calls must run there.
                    mWebView.loadUrl("javascript:doLocate('" + js + "')");
                }
            });
        }
    }


    @Override
    public void onBeaconServiceConnect() {
        rangeNotifier = new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                int num = beacons.size();
                final List<IBeacon> mbeacons = IBeaconUtil.updateBeacons(beacons);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                updateWebView(mbeacons);
            }
        };
        // The notifier is registered before ranging starts, so the first batch reaches it.
        beaconManager.addRangeNotifier(rangeNotifier);
        startScan();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Results for request code 1 are handed to IBeaconUtil to handle the location
                // permission.
                IBeaconUtil.onPermissionRequestLocation(this,grantResults);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        startScan();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ranging stops while the activity is not visible, and onStart resumes it.
        stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rangeNotifier is null if the service never connected.
        if (rangeNotifier != null) {
            beaconManager.removeRangeNotifier(rangeNotifier);
        }
        beaconManager.unbind(this);
    }
}
