/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient {

    /**
     * 请求失败的响应码（成功为 0）
     */
    public static final int REQUEST_FAILED = -1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> mStateListeners = new ArrayList<>();
    private final List<BleConnectStatusListener> mConnectStatusListeners = new ArrayList<>();
    private SearchResponse mSearchResponse;

    public BluetoothClient(Context context) {
    }

    /**
     * 本机蓝牙是否打开（照实读系统蓝牙状态）
     */
    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 替身不去打开蓝牙
     *
     * @return false
     */
    public boolean openBluetooth() {
        return false;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (listener != null && !mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.remove(listener);
    }

    /**
     * The mac is ignored and every listener goes into one list, and neither list is ever called in
     * this stub; the library notifies connect status per device and calls state listeners whenever
     * Bluetooth turns on or off.
     */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (listener != null && !mConnectStatusListeners.contains(listener)) {
            mConnectStatusListeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        mConnectStatusListeners.remove(listener);
    }

    /**
     * 搜索：开始后立即结束，搜不到设备
     */
    public void search(SearchRequest request, final SearchResponse response) {
        if (response == null) {
            return;
        }
        mSearchResponse = response;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearchResponse != response) {
                    return;
                }
                mSearchResponse = null;
                response.onSearchStarted();
                response.onSearchStopped();
            }
        });
    }

    /**
     * 停止搜索：还在进行的搜索回调 onSearchCanceled
     */
    public void stopSearch() {
        final SearchResponse response = mSearchResponse;
        mSearchResponse = null;
        if (response != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    response.onSearchCanceled();
                }
            });
        }
    }

    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        if (response == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED, null);
            }
        });
    }

    /**
     * This body is empty in this stub, unlike the library, which disconnects the device at mac.
     */
    public void disconnect(String mac) {
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        if (response == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }

    /**
     * This body is empty in this stub, unlike the library, which drops that device's queued
     * requests of the given type.
     */
    public void clearRequest(String mac, int type) {
    }

    /**
     * 从未连上设备
     */
    public int getConnectStatus(String mac) {
        return BluetoothProfile.STATE_DISCONNECTED;
    }
}
