/*
 * Creates activities through the AddAction endpoint as JSON POST requests. addAction and
 * svseAction both build a fresh body with resultMap. They differ only in the extra keys svseAction
 * adds and in the constant passed to the callback on success, which lets the caller tell a publish
 * from a save. resultMap writes into the shared requsetMap field, so that field must be replaced
 * before each call.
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

import java.util.HashMap;

public class ToBeReleaseModel {

    //请求网络的参数
    HashMap<String, Object> requsetMap = null;

    /**
     * 添加活动
     *
     * @param context
     * @param actionAddParams
     * @param toBeReleaseCallback
     */
    public void addAction(Context context, ActionAddParams actionAddParams, final ToBeReleaseCallback toBeReleaseCallback) {
        String url = SolneVexConfig.getApiUrl("/api/action/AddAction");
        requsetMap = new HashMap<>();
        // Must come after the map is created above, because resultMap writes into the field.
        resultMap(actionAddParams);
        NetHelper.reqPostJson(context, url, requsetMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The publish constant lets the presenter pick the publish toast and result code.
                toBeReleaseCallback.onSuccess(ZLConstants.POST_ADD_ACTION_SUCCESS);
            }
        });
    }

    /**
     * 保存活动
     *
     * @param context
     * @param actionAddParams
     * @param toBeReleaseCallback
     */
    public void svseAction(Context context, ActionAddParams actionAddParams, final ToBeReleaseCallback toBeReleaseCallback) {
        String url = SolneVexConfig.getApiUrl("/api/action/AddAction");
        requsetMap = new HashMap<>();
        resultMap(actionAddParams);     //封装数据
        // A save is sent with action_status "7", a key the add request does not include.
        requsetMap.put("action_status", "7");
        requsetMap.put("update_status", "1");
        NetHelper.reqPostJson(context, url, requsetMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                toBeReleaseCallback.onSuccess(ZLConstants.POST_SVSE_ACTION_SUCCESS);
            }
        });
    }

    //封装数据
    private void resultMap(ActionAddParams actionAddParams) {
        requsetMap.put("action_title", actionAddParams.getAction_title());
        requsetMap.put("action_longitude", actionAddParams.getAction_longitude());
        requsetMap.put("action_address", actionAddParams.getAction_address());
        requsetMap.put("action_starttime", actionAddParams.getAction_starttime());
        requsetMap.put("action_endtime", actionAddParams.getAction_endtime());
        requsetMap.put("signup_end_time", actionAddParams.getSignup_end_time());
        requsetMap.put("action_num", "" + actionAddParams.getAction_num());
        requsetMap.put("json_str", actionAddParams.getJson_str());
        requsetMap.put("action_flow", actionAddParams.getAction_flow());
        requsetMap.put("action_details", actionAddParams.getAction_details());
        requsetMap.put("action_img", actionAddParams.getAction_img());
        requsetMap.put("sceneid_bigint", "" + actionAddParams.getSceneid_bigint());
        requsetMap.put("action_guest", JSON.toJSONString(actionAddParams.getAction_guest()));
        requsetMap.put("action_type_ids", actionAddParams.getAction_type_ids());
        requsetMap.put("user_id", actionAddParams.getUser_id());
        requsetMap.put("create_user", actionAddParams.getCreate_user());
        requsetMap.put("park_id", actionAddParams.getPark_id());
        requsetMap.put("update_status", "1");
    }


    //接口回调
    public interface ToBeReleaseCallback {
        /**
         * Only onSuccess is called in this class.
         */
        public void onSuccess(String str);

        public void onError(String error);
    }

}
