/*
 * Stand-in for the inuker BluetoothKit library (com.inuker.bluetooth.library), for this app: no
 * Bluetooth device is driven here. Searches find nothing, and connect/write answer their response
 * callbacks on the main thread with REQUEST_FAILED.
 */
package com.inuker.bluetooth.library.utils;

public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * 十六进制字符串转字节数组，如 "0110" → {0x01, 0x10}；奇数长度时末位舍去
     */
    public static byte[] stringToBytes(String text) {
        if (text == null) {
            return null;
        }
        int len = text.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
