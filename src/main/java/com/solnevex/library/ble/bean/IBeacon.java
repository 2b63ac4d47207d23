/*
 * Carries one scanned beacon's major, minor, signal strength, distance estimate and sighting
 * count, and sorts beacons by major, then by minor.
 */
package com.solnevex.library.ble.bean;

import android.support.annotation.NonNull;

import org.altbeacon.beacon.Beacon;

/**
 * @function 扫描到蓝牙设备信息
 */

public class IBeacon implements Comparable<IBeacon> {
    public int major;
    public int minor;
    public int rssi; // 信号强度
    public double accuracy; // 距离

    public static int DEFAULTTMES = 1;
    public int times = DEFAULTTMES; // 出现次数

    public IBeacon() {
    }

    public IBeacon(Beacon beacon) {
        // Identifiers 1 and 2 must be decimal text; anything else makes parseInt throw
        // NumberFormatException.
        major = Integer.parseInt(beacon.getIdentifier(1).toString());
        minor = Integer.parseInt(beacon.getIdentifier(2).toString());
        rssi = beacon.getRssi();
        accuracy = beacon.getDistance();
    }

    @Override
    public int compareTo(@NonNull IBeacon another) {
        // Stays -1 unless this major is not smaller; e.g. equal majors with minors 2 vs 7 return
        // -1, and minors 7 vs 2 return 1.
        int ret = -1;
        if (major >= another.major) {
            if (major > another.major) {
                ret = 1;
            } else {
                if (minor >= another.minor) {
                    if (minor > another.minor) {
                        ret = 1;
                    } else {
                        ret = 0;
                    }
                }
            }
        }
        return ret;
    }
}
