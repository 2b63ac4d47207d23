/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.connect.options;

/**
 * 连接参数：重试次数与超时（毫秒）
 */
public class BleConnectOptions {

    private final int mConnectRetry;
    private final int mConnectTimeout;
    private final int mServiceDiscoverRetry;
    private final int mServiceDiscoverTimeout;

    /**
     * This stub has no getters, and its BluetoothClient.connect ignores the options, so no retry
     * or timeout set here ever takes effect, unlike in the library.
     */
    private BleConnectOptions(Builder builder) {
        this.mConnectRetry = builder.mConnectRetry;
        this.mConnectTimeout = builder.mConnectTimeout;
        this.mServiceDiscoverRetry = builder.mServiceDiscoverRetry;
        this.mServiceDiscoverTimeout = builder.mServiceDiscoverTimeout;
    }

    public static class Builder {
        private int mConnectRetry;
        private int mConnectTimeout = 30000;
        private int mServiceDiscoverRetry;
        private int mServiceDiscoverTimeout = 30000;

        public Builder setConnectRetry(int retry) {
            this.mConnectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            this.mConnectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            this.mServiceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            this.mServiceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
