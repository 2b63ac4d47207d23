/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.model;

import java.util.UUID;

/**
 * GATT 特征
 */
public class BleGattCharacter {

    private final UUID mUuid;

    public BleGattCharacter(UUID uuid) {
        this.mUuid = uuid;
    }

    public UUID getUuid() {
        return mUuid;
    }
}
