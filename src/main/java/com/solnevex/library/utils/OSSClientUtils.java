/*
 * Provides one shared OSS client built on first use from the endpoint and access key pair in
 * ZLConfig with the context from AppContext. getInstance returns the singleton, and getOss builds
 * the client on the first call, after which the same client is reused.
 */
package com.solnevex.library.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.solnevex.library.AppContext;
import com.solnevex.library.config.ZLConfig;

public class OSSClientUtils {
    private static OSSClientUtils instance = null;
    private OSSClient mOss;

    public void initOss() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ZLConfig.INIT_ACCESSKEYID, ZLConfig.INIT_ACCESSKEYSECRET);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        mOss = new OSSClient(AppContext.get(), ZLConfig.INIT_ENDPOINT, credentialProvider, conf);
    }

    public OSSClient getOss() {
        if (mOss == null) {
            initOss();
        }
        return mOss;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the inner check
     * keeps a second thread from replacing the first one's instance.
     */
    public static OSSClientUtils getInstance() {
        if (instance == null) {
            synchronized (OSSClientUtils.class) {
                if (instance == null) {
                    instance = new OSSClientUtils();
                }
            }
        }
        return instance;
    }
}
