/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页面；没有分享 SDK 处理微信的回调，收到后只关闭页面
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
