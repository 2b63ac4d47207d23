/*
 * Sends edits of an existing activity to the backend as JSON POST requests and reports success
 * through ReToBeReleaseCallback. updateDate posts the full field set to the UpdateAction endpoint
 * with action_status fixed to "7". Only after that request succeeds does it chain into
 * updateStatus, which posts to the status endpoint, and only that second success reaches the
 * caller. updateAction posts a similar body on its own and answers with the save constant instead
 * of the publish one. The request body lives in the requsetMap field, which each update method
 * replaces with a new map.
 */
package com.solnevex.action.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.Map;

public class ReToBeReleaseModel {

    //请求网络的参数
    HashMap<String, Object> requsetMap = null;

    /**
     * 修改活动(重新发布)
     * @param context
     * @param params
     * @param toBeReleaseCallback
     */
    public void updateDate(final Context context, final ActionAddParams params, final ReToBeReleaseCallback toBeReleaseCallback) {
        // Without a callback there is nothing to report the chained result to, so no request is
        // sent at all.
        if (toBeReleaseCallback == null){
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/action/UpdateAction");

        requsetMap = new HashMap<>();
        requsetMap.put("action_id", params.getAction_id());
        requsetMap.put("action_title", params.getAction_title());
        requsetMap.put("action_longitude", params.getAction_longitude());
        requsetMap.put("action_address", params.getAction_address());
        requsetMap.put("action_starttime", params.getAction_starttime());
        requsetMap.put("action_endtime", params.getAction_endtime());
        requsetMap.put("signup_end_time", params.getSignup_end_time());
        // action_num and sceneid_bigint become strings by concatenation with an empty string, so a
        // count of 30 is sent as "30".
        requsetMap.put("action_num", "" + params.getAction_num());
        requsetMap.put("action_flow", params.getAction_flow());
        requsetMap.put("action_details", params.getAction_details());
        requsetMap.put("action_img", params.getAction_img());
        requsetMap.put("json_str", params.getJson_str());
        // Status is always "7" here, whereas updateAction sends it only when the current status is
        // not 1.
        requsetMap.put("action_status", "7");
        // The guest list is serialised to JSON text with fastjson and sent as one string value,
        // not as a nested object.
        requsetMap.put("action_guest", JSON.toJSONString(params.getAction_guest()));
        requsetMap.put("sceneid_bigint", "" + params.getSceneid_bigint());
        requsetMap.put("park_id", params.getPark_id());
        requsetMap.put("action_type_ids", params.getAction_type_ids());
        requsetMap.put("update_status", "1");

        NetHelper.reqPostJson(context, url, requsetMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The status update starts only after the edit succeeds, so the caller hears back
                // only when both requests have gone through.
                updateStatus(context, params, toBeReleaseCallback);
            }
        });
    }

    /**
     *  重新发布的活动状态修改
     * @param context
     * @param params
     * @param toBeReleaseCallback
     */

    public void updateStatus(final Context context, final ActionAddParams params,final ReToBeReleaseCallback toBeReleaseCallback) {
        String url = SolneVexConfig.getApiUrl("/api/action/ActionStatusUpdate");        //接口

        Map<String , Object> mReqMap = new HashMap<>();
        // The action_id value here comes from getAction_model_id, not from the getAction_id that
        // updateDate sent.
        mReqMap.put("action_id", params.getAction_model_id());
        mReqMap.put("user_id", params.getUser_id());
        mReqMap.put("park_id", params.getPark_id());

        NetHelper.reqPostJson(context, url, mReqMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Reports POST_ADD_ACTION_SUCCESS even though the first request was an update.
                toBeReleaseCallback.onSuccess(ZLConstants.POST_ADD_ACTION_SUCCESS);
            }
        });
    }

    /**
     * 编辑状态的活动保存
     *
     * @param context
     */
    public void updateAction(final Context context, final ActionAddParams actionAddParams, final ReToBeReleaseCallback toBeReleaseCallback) {
        // Same endpoint as updateDate, but there is no follow-up status call and user_id is also
        // sent.
        String url = SolneVexConfig.getApiUrl("/api/action/UpdateAction");

        requsetMap = new HashMap<>();
        requsetMap.put("action_id", actionAddParams.getAction_id());
        requsetMap.put("action_title", actionAddParams.getAction_title());
        requsetMap.put("action_longitude", actionAddParams.getAction_longitude());
        requsetMap.put("action_address", actionAddParams.getAction_address());
        requsetMap.put("action_starttime", actionAddParams.getAction_starttime());
        requsetMap.put("action_endtime", actionAddParams.getAction_endtime());
        requsetMap.put("signup_end_time", actionAddParams.getSignup_end_time());
        requsetMap.put("action_num", "" + actionAddParams.getAction_num());
        requsetMap.put("action_flow", actionAddParams.getAction_flow());
        requsetMap.put("action_details", actionAddParams.getAction_details());
        requsetMap.put("action_img", actionAddParams.getAction_img());
        requsetMap.put("json_str", actionAddParams.getJson_str());
        requsetMap.put("action_guest", JSON.toJSONString(actionAddParams.getAction_guest()));
        requsetMap.put("update_status", "1");
        ZLLogger.msg(" result --> " + actionAddParams.getAction_status());

        // When the status is 1 the action_status key is left out of the body; any other value, for
        // example 3, sends "7".
        if (actionAddParams.getAction_status() != 1) {
            requsetMap.put("action_status", "7");
        }
        requsetMap.put("sceneid_bigint", "" + actionAddParams.getSceneid_bigint());
        requsetMap.put("user_id", actionAddParams.getUser_id());
        requsetMap.put("park_id", actionAddParams.getPark_id());
        requsetMap.put("action_type_ids", actionAddParams.getAction_type_ids());

        NetHelper.reqPostJson(context, url, requsetMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Reports the save constant, unlike updateDate's publish constant.
                toBeReleaseCallback.onSuccess(ZLConstants.POST_SVSE_ACTION_SUCCESS);
            }

            // The connection callback is overridden with an empty body, so nothing reaches
            // toBeReleaseCallback from it.
            @Override
            public void onNetConned(NetBean error) {}
        });
    }

    //接口回调
    public interface ReToBeReleaseCallback {
        /**
         * Only onSuccess is invoked in this class, always with one of the ZLConstants result
         * strings.
         */
        public void onSuccess(String str);
        public void onError(String error);
    }
}
