/*
 * Stand-in for the Umeng push SDK (com.umeng.message / com.taobao.accs / com.taobao.agoo), for
 * this app: the served push AAR needs Android-only native libraries, so the push channel is not
 * started here. register() answers onFailure; handlers and settings are kept as given.
 */
package com.taobao.accs;

/**
 * ACCS 通道配置
 */
public class AccsClientConfig {

    private final String mAppKey;
    private final String mAppSecret;
    private final String mTag;

    private AccsClientConfig(Builder builder) {
        this.mAppKey = builder.mAppKey;
        this.mAppSecret = builder.mAppSecret;
        this.mTag = builder.mTag;
    }

    String getTag() {
        return mTag;
    }

    public static class Builder {
        private String mAppKey;
        private String mAppSecret;
        private String mTag;

        public Builder setAppKey(String appKey) {
            this.mAppKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.mAppSecret = appSecret;
            return this;
        }

        public Builder setTag(String tag) {
            this.mTag = tag;
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
