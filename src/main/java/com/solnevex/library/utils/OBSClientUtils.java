/*
 * Holds a lazily created, process-wide OBSClientUtils instance that hands out an OSS client
 * through getOss.
 */
package com.solnevex.library.utils;

import com.alibaba.sdk.android.oss.OSSClient;

public class OBSClientUtils {
    private static OBSClientUtils instance = null;
    private OSSClient mOss;

    private void initOss() {
    }

    public OSSClient getOss() {
        if (mOss == null) {
            initOss();
        }
        return mOss;
    }

    public static OBSClientUtils getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside stops two threads from both creating one.
        if (instance == null) {
            synchronized (OBSClientUtils.class) {
                if (instance == null) {
                    instance = new OBSClientUtils();
                }
            }
        }
        return instance;
    }

}
