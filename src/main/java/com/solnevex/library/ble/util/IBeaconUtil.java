/*
 * Scans for iBeacons through AltBeacon and keeps one static, synchronized list of the devices seen
 * recently. initBeaconManager must run first: it requests location permission when it is missing,
 * registers the iBeacon parser once, clears the shared list and binds the consumer. Each ranging
 * result is then passed to updateBeacons, which ages every entry, refreshes or adds the scanned
 * ones, drops those unseen too long and returns a sorted copy. All state is static, so every
 * caller shares one list and one survival limit.
 */
package com.solnevex.library.ble.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.solnevex.library.ble.bean.IBeacon;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * iBeacon 扫描工具（AltBeacon）
 * 广播数据按苹果 iBeacon 格式解析：0x0215 前缀、16 字节 UUID、2 字节 major、2 字节 minor、1 字节测量功率
 * updateBeacons 维护一份设备列表：本次扫描没扫到的设备再保留 survivalTime 次扫描后移除
 */
public class IBeaconUtil {

    /**
     * iBeacon 广播格式
     */
    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    /**
     * 申请定位权限的请求码，在 onRequestPermissionsResult 中对应 case 1
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * 没有再扫到的设备最多保留的扫描次数
     */
    private static int survivalTime = IBeacon.DEFAULTTMES;

    /**
     * Shared device list; every read and write happens inside synchronized (sBeacons), and callers
     * only ever receive copies of it.
     */
    private static final List<IBeacon> sBeacons = new ArrayList<>();

    /**
     * 按 UUID 建扫描区域，major / minor 不限
     */
    public static Region createRegion(String uuid) {
        // The uuid string is also used as the region's unique id, so two regions created from the
        // same uuid carry the same id.
        return new Region(uuid, Identifier.parse(uuid), null, null);
    }

    /**
     * 取 BeaconManager，加上 iBeacon 解析格式，绑定扫描服务
     * 没有定位权限时先申请（结果回到 activity 的 onRequestPermissionsResult，请求码 1）
     */
    public static BeaconManager initBeaconManager(Activity activity, BeaconConsumer consumer) {
        // The permission request does not block; setup continues below without waiting for the
        // user's answer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION);
        }
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(activity.getApplicationContext());
        // The manager is one application-wide instance and this method can run more than once, so
        // an existing iBeacon parser is looked for first to avoid registering the same layout
        // twice.
        boolean hasLayout = false;
        for (BeaconParser parser : beaconManager.getBeaconParsers()) {
            if (IBEACON_LAYOUT.equals(parser.getLayout())) {
                hasLayout = true;
            }
        }
        if (!hasLayout) {
            beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(IBEACON_LAYOUT));
        }
        // Each new binding starts from an empty list so devices from an earlier session are not
        // carried over.
        synchronized (sBeacons) {
            sBeacons.clear();
        }
        // Binding completes later through the consumer's callback; the manager is returned right
        // away.
        beaconManager.bind(consumer);
        return beaconManager;
    }

    /**
     * 定位权限申请结果；被拒绝时提示无法扫描
     */
    public static void onPermissionRequestLocation(Activity activity, int[] grantResults) {
        // Only the first result is checked, which corresponds to the coarse location permission
        // listed first in the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ZLLogger.debug("定位权限已授予");
        } else {
            ToastUtils.toast(activity, "没有定位权限，无法扫描附近的蓝牙设备");
        }
    }

    /**
     * 设置设备的保留次数
     */
    public static void setIbeaconSurvivalTime(int time) {
        // Takes effect on the next updateBeacons call. Each sighting resets a device's counter to
        // IBeacon.DEFAULTTMES, so the device stays listed while its counter is at or below this
        // value.
        survivalTime = time;
    }

    /**
     * 合并一次扫描结果，返回当前的设备列表（按 major、minor 排序）
     */
    public static List<IBeacon> updateBeacons(Collection<Beacon> beacons) {
        synchronized (sBeacons) {
            // 先把所有设备的未见次数加一，本次扫到的再重置
            for (IBeacon iBeacon : sBeacons) {
                iBeacon.times++;
            }
            // An empty collection still ages every device, so a run of empty scans eventually
            // clears the list.
            for (Beacon beacon : beacons) {
                // Each raw Beacon is wrapped, and matching below relies on IBeacon.compareTo, so
                // two beacons that compare equal count as the same device.
                IBeacon scanned = new IBeacon(beacon);
                IBeacon known = null;
                for (IBeacon iBeacon : sBeacons) {
                    if (iBeacon.compareTo(scanned) == 0) {
                        known = iBeacon;
                        break;
                    }
                }
                // A new device is appended with whatever counter the IBeacon constructor gave it.
                // A known device keeps its object, takes the fresh rssi and accuracy, and has its
                // counter reset.
                if (known == null) {
                    sBeacons.add(scanned);
                } else {
                    known.rssi = scanned.rssi;
                    known.accuracy = scanned.accuracy;
                    known.times = IBeacon.DEFAULTTMES;
                }
            }
            // Expired devices are collected first and removed afterwards, because removing inside
            // the for-each loop would throw ConcurrentModificationException.
            List<IBeacon> expired = new ArrayList<>();
            for (IBeacon iBeacon : sBeacons) {
                // Example: with survivalTime set to DEFAULTTMES + 2, a device last seen at scan k
                // reaches DEFAULTTMES + 3 at scan k+3. It therefore survives two missed scans and
                // is removed on the third.
                if (iBeacon.times > survivalTime) {
                    expired.add(iBeacon);
                }
            }
            sBeacons.removeAll(expired);
            // Sorting uses IBeacon's natural order, the same compareTo that decides matches above.
            Collections.sort(sBeacons);
            // Callers get a new list, so they can iterate it without the lock. The IBeacon objects
            // inside are still the shared ones that later calls update.
            return new ArrayList<>(sBeacons);
        }
    }
}
