/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接后发现的 GATT 服务
 */
public class BleGattProfile {

    private final List<BleGattService> mServices;

    /**
     * Nothing in this stub builds one, since connect here answers with a null profile.
     */
    public BleGattProfile(List<BleGattService> services) {
        this.mServices = services != null ? services : new ArrayList<BleGattService>();
    }

    public List<BleGattService> getServices() {
        return mServices;
    }
}
