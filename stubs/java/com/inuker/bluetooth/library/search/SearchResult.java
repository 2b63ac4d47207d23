/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.search;

/**
 * 搜到的一个设备
 */
public class SearchResult {

    private final String mName;
    private final String mAddress;

    /**
     * Holds plain strings, unlike the library's, which wraps a BluetoothDevice.
     */
    public SearchResult(String name, String address) {
        this.mName = name;
        this.mAddress = address;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }
}
