/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * 分享平台
 */
public enum SHARE_MEDIA {
    /**
     * Only the two WeChat platforms exist here; Umeng's SHARE_MEDIA also lists QQ, Qzone, Sina
     * Weibo and other platforms.
     */
    WEIXIN("微信", "wechat", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "wxcircle", "com.tencent.mm");

    private final String mShowWord;
    private final String mKeyword;
    final String mPackageName;

    SHARE_MEDIA(String showWord, String keyword, String packageName) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
        this.mPackageName = packageName;
    }

    /**
     * 客户端应用的包名
     */
    public String getPackageName() {
        return mPackageName;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = mShowWord;
        platform.mKeyword = mKeyword;
        platform.mPlatform = this;
        return platform;
    }
}
