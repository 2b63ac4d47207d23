/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
