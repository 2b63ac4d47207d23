/*
 * Login gating helpers that read the saved user, the fingerprint user and the token from
 * SharedUtils and route through ARouter to either the fingerprint login screen or the regular one.
 * isLogin and loginForResult open the regular screen for a result with request code 998, while
 * loginToHome opens it without a result. checkIsLogin combines the local check with a server call
 * and reports through a Handler; the rest read the token or user id or start a WeChat
 * authorization.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solnevex.library.BuildConfig;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * 登录额相关操作
 */
public class LoginUtils {


    /**
     * 检查当前是否登录，未登录时展示登录页
     */
    public static boolean isLogin(Context context) {
        // A stored user counts as logged in; only when it is missing does the method route to a
        // login screen and return false.
        User mUser = SharedUtils.getUser(context);
        if (mUser == null) {
            //判断之前是否开启过指纹
            User mFingerUser = (User) SharedUtils.getObjectFromSP(context, "finger_user");
            if (mFingerUser == null) {
                ARouter.getInstance().build("/login/home")
                        .withBoolean("with_result", true)
                        .navigation((Activity) context, 998);
            } else {
                //判断指纹是否开启，已解绑则取消指纹验证，去登录
                User mFingerAuthUser = SharedUtils.getFingerAuthList(context, mFingerUser);
                if (mFingerAuthUser != null && SystemTool.hasFingerprint(context) && mFingerAuthUser.isOpenFingerAuth()) {
                    ARouter.getInstance().build("/login_finger/home").navigation();
                } else {
                    ARouter.getInstance().build("/login/home")
                            .withBoolean("with_result", true)
                            .navigation((Activity) context, 998);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 登录页
     *
     * @param context 当前视图
     */
    public static void loginForResult(Context context) {
        //判断之前是否开启过指纹
        User mFingerAuthUser = (User) SharedUtils.getObjectFromSP(context, "finger_user");
        // Unlike isLogin, the flag is read straight from the saved fingerprint user; when this
        // route is not taken and context is not an Activity, nothing is opened.
        if (mFingerAuthUser != null && SystemTool.hasFingerprint(context) && mFingerAuthUser.isOpenFingerAuth()) {
            //存在FingerprintManager且设备存有指纹，进入验证登录界面
            ARouter.getInstance().build("/login_finger/home").navigation();
        } else if (context instanceof Activity) {
            ARouter.getInstance().build("/login/home")
                    .withBoolean("with_result", true)
                    .navigation((Activity) context, 998);
        }
    }

    public static void loginToHome(Context context) {
        // Any exception from reading preferences or routing is caught and shown as a login prompt
        // toast instead of propagating.
        try {
            //判断之前是否开启过指纹
            User mFingerAuthUser = (User) SharedUtils.getObjectFromSP(context, "finger_user");
            if (mFingerAuthUser != null && SystemTool.hasFingerprint(context) && mFingerAuthUser.isOpenFingerAuth()) {
                //存在FingerprintManager且设备存有指纹，进入验证登录界面
                ARouter.getInstance().build("/login_finger/home").navigation();
            } else {
                ARouter.getInstance().build("/login/home").withBoolean("with_result", false).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast("请先登录！");
        }
    }

    public static void reqWxLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ZLConfig.WECHAT_APP_KEY);
        final SendAuth.Req req = new SendAuth.Req();
        // The result of this request is delivered asynchronously by the WeChat SDK, not returned
        // here.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public static void requestUserInfo(Context context, HttpCallback hostCallback) {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetMyUserInfo");
        NetHelper.reqPost(context, url, null, hostCallback, false);
    }

    public static void checkIsLogin(Context context, final Handler handler) {
        // Obtained up front with what set to 110 so both branches send the same message; obj
        // carries the Boolean result.
        final Message message = handler.obtainMessage();
        message.what = 110;
        // isLogin may open a login screen here too, and a local miss reports false without any
        // network call.
        if (!isLogin(context)) {
            message.obj = false;
            handler.sendMessage(message);
        } else {
            String url = SolneVexConfig.getApiUrl("/api/RegisterUser/Authenticated");
            HttpParams params = new HttpParams();
            NetHelper.reqGet(context, url, params,
                    new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean bean) {
                            // true is sent only from onSuccess, after the server answered the
                            // authenticated request.
                            message.obj = true;
                            handler.sendMessage(message);
                        }
                    }
            );
        }
    }

    /**
     * 判断当前是否为主题切换中
     *
     * @return 是不是处于节假日
     */
    public static boolean isSwitchingThemes() {
        boolean isHoliday = false;
        // Only platformMode 0 checks the window; other modes return false. Both bounds are
        // inclusive, and if either string fails to parse the result stays false.
        if (BuildConfig.platformMode == 0) {
            Calendar cal = Calendar.getInstance();//使用日历类
            long currentTimeDate = cal.getTime().getTime(); // 当前时间

            String _startTime = "2022-01-17 00:00:00"; //开始时间
            String _endTime = "2022-02-26 23:59:59"; //结束时间

            Date startTime = DateUtil.parse(_startTime, DateUtil.PATTERN_YMD_HMS);
            Date endTime = DateUtil.parse(_endTime, DateUtil.PATTERN_YMD_HMS);

            if (startTime != null && endTime != null) {

                long startTimeDate = startTime.getTime();
                long endTimeDate = endTime.getTime();

                if (currentTimeDate >= startTimeDate && currentTimeDate <= endTimeDate) {
                    isHoliday = true;
                } else {
                    isHoliday = false;
                }
            }
        }
        return isHoliday;
    }

    public static boolean isEmptyToken(Context mContext) {
        if (mContext != null) {
            User user = SharedUtils.getUser(mContext);
            if (user != null) {
                // getToken never returns null, so a missing stored token becomes a new LoginToken
                // whose access token is then checked; a null context or no saved user also counts
                // as empty.
                LoginToken loginToken = getToken(mContext);
                return loginToken == null || StringUtils.isEmpty(loginToken.getAccess_token());
            }
        }
        return true;
    }

    public static LoginToken getToken(Context mContext) {
        LoginToken mToken = (LoginToken) SharedUtils.getObjectFromSP(mContext, "token");
        // A fresh LoginToken is returned instead of null, so callers can read getters without a
        // null check.
        if (mToken == null) mToken = new LoginToken();
        return mToken;
    }

    public static String getUserId(Context mContext) {
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            return user.getUser_id();
        } else {
            // An empty string, not null, stands for no saved user.
            return "";
        }
    }
}
