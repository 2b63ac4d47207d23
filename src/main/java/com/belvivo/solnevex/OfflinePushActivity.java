/*
 * Handles a tapped push notification. It reads the message body from the intent, hands it to the
 * shared parser, and falls back to the home route when there is no body or no target view. It then
 * closes itself without an animation.
 */
package com.belvivo.solnevex;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.umeng.message.UmengNotifyClickActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.StringUtils;

public class OfflinePushActivity extends UmengNotifyClickActivity {

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String msg = intent.getStringExtra("body");
        System.out.println("msg==========="+msg);
        if (StringUtils.isNotEmpty(msg)){
            ActivityTool.parseMsg(this, msg, false);
            // The body must be JSON whose "extra" field is itself JSON; a null bean or an empty
            // app view opens the home route.
            MsgToBean msgToBean = JSONObject.parseObject(JSONObject.parseObject(msg).getString("extra"), MsgToBean.class);
            if (msgToBean == null || StringUtils.isEmpty(msgToBean.getApp_view())){
                ARouter.getInstance().build("/main/main_home").navigation();
            }
        }else {
            ARouter.getInstance().build("/main/main_home").navigation();
        }
        // Closes the activity at once; overridePendingTransition(0, 0) suppresses the exit
        // animation.
        finish();
        overridePendingTransition(0, 0);
    }
}
