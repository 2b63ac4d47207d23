/*
 * Stand-in for the Baidu LBS Trace SDK (com.baidu.trace), for this app: no trace service is
 * reached; a query answers its listener on the main thread with a failed response (status 1,
 * no entities).
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.entity.EntityListResponse;

public class LBSTraceClient {

    private static boolean sAgreePrivacy;

    /**
     * 查询失败的状态码
     */
    private static final int STATUS_FAILED = 1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 未先 setAgreePrivacy(context, true) 时同 SDK 一样拒绝创建
     */
    public LBSTraceClient(Context context) throws Exception {
        if (!sAgreePrivacy) {
            throw new Exception("请在 LBSTraceClient 创建前调用 setAgreePrivacy(context, true)");
        }
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    /**
     * 查询终端列表；结果（这里总是失败）稍后在主线程回调
     */
    public void queryEntityList(final EntityListRequest request, final OnEntityListener listener) {
        if (request == null || listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Every query fails with status 1 and no entities, whatever the request holds,
                // unlike the Baidu trace SDK, which asks its trace service for the entity list.
                listener.onEntityListCallback(new EntityListResponse(request.getTag(), STATUS_FAILED, "鹰眼服务不可用"));
            }
        });
    }
}
