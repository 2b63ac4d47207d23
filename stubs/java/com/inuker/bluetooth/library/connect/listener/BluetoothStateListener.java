/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    /**
     * The client stub never calls this.
     */
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
