/*
 * Backs template-based activity creation with three separate network calls: uploading an image,
 * posting a preview of a filled-in activity, and fetching the activity types for the current park.
 * preAction builds its body with resultMap into the requsetMap field. It then forwards the
 * server's data on success, or the server's message on an error or connection failure, to
 * UseTemplateCallback. The image upload reports through the given Handler, and the type list
 * through the caller's own HttpCallback.
 */
package com.solnevex.action.model;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.HashMap;

public class UseTemplateModel {

    HashMap<String, Object> requsetMap = null;

    /**
     * 使用模板的图片操作
     *
     * @param imgPath
     * @param userId
     * @param handler
     */
    public void updateImg(String imgPath, String userId, Handler handler) {
        // Uses the application context from AppContext; the handler is handed straight to
        // UploadHelper.
        UploadHelper.reqUploadFile(AppContext.get(), imgPath, handler);
    }

    /**
     * 预览
     *
     * @param context                  环境变量
     * @param addToBeReleaseParams     发布的活动参数
     * @param actionReleaseModelDetail 回调接口
     */
    public void preAction(final Context context, final ActionAddParams addToBeReleaseParams, final UseTemplateCallback actionReleaseModelDetail) {
        // Returns without sending a request when no callback is given.
        if (actionReleaseModelDetail == null) {
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/action/AddPreview");

        requsetMap = new HashMap<>();

        // Must follow the map creation above, because resultMap writes into the field.
        resultMap( addToBeReleaseParams);     //封装数据

        NetHelper.reqPostJson(context, url, requsetMap, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Hands back the response data exactly as getRepData returns it.
                actionReleaseModelDetail.onSuccess(result.getRepData());
            }

            @Override
            public void onError(NetBean error) {
                actionReleaseModelDetail.onError(error.getRepMsg());
            }

            @Override
            public void onNetConned(NetBean error) {
                // A failed connection goes to the same onError as a server error, so the caller
                // cannot tell the two apart.
                actionReleaseModelDetail.onError(error.getRepMsg());
            }
        });
    }

    //封装数据
    private void resultMap(ActionAddParams addToBeReleaseParams) {
        requsetMap.put("action_title", addToBeReleaseParams.getAction_title());
        requsetMap.put("action_longitude", addToBeReleaseParams.getAction_longitude());
        requsetMap.put("action_address", addToBeReleaseParams.getAction_address());
        requsetMap.put("action_starttime", addToBeReleaseParams.getAction_starttime());
        requsetMap.put("action_endtime", addToBeReleaseParams.getAction_endtime());
        requsetMap.put("signup_end_time", addToBeReleaseParams.getSignup_end_time());
        requsetMap.put("action_flow", addToBeReleaseParams.getAction_flow());
        requsetMap.put("action_details", addToBeReleaseParams.getAction_details());
        requsetMap.put("action_num", "" + addToBeReleaseParams.getAction_num());
        requsetMap.put("action_img", addToBeReleaseParams.getAction_img());
        requsetMap.put("sceneid_bigint", "" + addToBeReleaseParams.getSceneid_bigint());
        // Type ids are sent as JSON array text of strings, so ids 3 and 5 become ["3","5"]; a null
        // id list throws in the loop before any request is sent.
        JSONArray jsonArray = new JSONArray();
        //类型id转为字符串数组
        for(Integer d :addToBeReleaseParams.getAction_type_ids()){
            jsonArray.add(""+d);
        }
        requsetMap.put("action_type_ids", jsonArray.toString());
        requsetMap.put("json_str", addToBeReleaseParams.getJson_str());
        requsetMap.put("action_guest", JSON.toJSONString(addToBeReleaseParams.getAction_guest()));
        requsetMap.put("user_id", addToBeReleaseParams.getUser_id());
        requsetMap.put("create_user", addToBeReleaseParams.getCreate_user());
        requsetMap.put("park_id", addToBeReleaseParams.getPark_id());
        requsetMap.put("update_status", "1");
    }

    /**
     * 添加活动时，拿到活动类型
     *
     * @param context
     * @param callback
     */
    public void getActivityType(final Context context, final HttpCallback callback) {

        HttpParams params = new HttpParams();
        // The park id is read from shared preferences, not from activity params.
        params.put("park_id", SharedUtils.getParkId(context), new boolean[0]);

        // The result goes straight to the caller's HttpCallback, without the UseTemplateCallback
        // mapping used by preAction.
        NetHelper.reqGet(context, SolneVexConfig.getApiUrl("/api/action/GetActionTypeList"), params, callback, false);
    }

    //接口回调
    public interface UseTemplateCallback {
        /**
         * onSuccess receives the preview data and onError the server message.
         */
        public void onSuccess(String str);

        public void onError(String error);
    }
}
