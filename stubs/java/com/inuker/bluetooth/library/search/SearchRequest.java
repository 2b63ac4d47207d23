/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次搜索：依次进行的若干段 BLE / 经典蓝牙扫描
 */
public class SearchRequest {

    static final int SEARCH_TYPE_CLASSIC = 1;
    static final int SEARCH_TYPE_BLE = 2;

    private final List<int[]> mTasks;

    private SearchRequest(List<int[]> tasks) {
        this.mTasks = tasks;
    }

    public static class Builder {
        private final List<int[]> mTasks = new ArrayList<>();

        /**
         * Nothing reads these tasks: this stub's BluetoothClient.search ignores the request,
         * whereas the library runs each scan in turn.
         */
        public Builder searchBluetoothLeDevice(int duration) {
            mTasks.add(new int[]{SEARCH_TYPE_BLE, duration});
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                searchBluetoothLeDevice(duration);
            }
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            mTasks.add(new int[]{SEARCH_TYPE_CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(mTasks));
        }
    }
}
