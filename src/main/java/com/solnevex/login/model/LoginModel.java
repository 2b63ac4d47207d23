/*
 * Builds and sends the network requests behind login, registration and user-info lookup, and
 * caches a login token per user. Each method picks an endpoint from SolneVexConfig (passport, API
 * or gateway base), fills a parameter map and hands it to NetHelper with the caller's
 * HttpCallback, so results arrive only through that callback. login and loginGateway pass the
 * password through ApkMd5Utils before sending it. Fetching user info also fires a device-log
 * request whose result is ignored. The class holds no state of its own.
 */
package com.solnevex.login.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.admin.UserConfig;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ApkMd5Utils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.Map;

public class LoginModel {

    /**
     * 上传登录设备信息
     */
    private void logDevice() {
        String url = SolneVexConfig.getZLGatewayUrl("/gatewayAction/logDevice");
        Map<String, Object> params = new HashMap<>();
        params.put("appType","3");
        // The device token is read from shared preferences under "device_token" and falls back to
        // an empty string, so the report is still sent when none is stored.
        String deviceToken = (String) SharedUtils.get(AppContext.get(), "device_token", "");
        params.put("deviceToken", deviceToken);

        // 2- android
        params.put("deviceType", "2");
        // All three callbacks are empty, so the outcome of this report is dropped and never
        // affects the login flow.
        NetHelper.reqPostGateway(AppContext.get(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
            }

            @Override
            public void onError(NetBean error) {
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        }, false);
    }
    /**
     * 登录成功后拉取用户信息
     *
     * @param context
     * @param hostCallback
     */
    public void requestUserInfo(Context context, HttpCallback hostCallback) {

        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetMyUserInfo");
        Map<String, String> par = new HashMap<>();
        String parkId = SharedUtils.getParkId(context);
        par.put("park_id", parkId);
        par.put("approvestatus", "1");
        // park_id and approvestatus go into the query string built by getParamsUrl, and the post
        // itself carries no parameters.
        url += StringUtils.getParamsUrl(par);
        NetHelper.reqPost(context, url, null, hostCallback);

        // logDevice is started right after the user-info request without waiting for it, so a
        // device report goes out on every call here.
        logDevice();
    }

    /**
     * 拉取商户信息
     *
     * @param context
     * @param httpCallback
     */
    public void getSellerInfo(Context context, HttpCallback httpCallback) {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetMyUserInfo_CEO_Shopping");

        NetHelper.reqPost(context, url, null, httpCallback, false);
    }

    /**
     * 判断微信登陆是否存在
     *
     * @param context
     * @param openId       openid
     * @param httpCallback 返回账户信息
     */
    public void exitsByWeiXin(Context context, String openId, HttpCallback httpCallback) {

        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/ExitsByWeiXin");

        HttpParams params = new HttpParams();
        // The open id is sent as a GET query parameter under the key WxOpenId.
        params.put("WxOpenId", openId);
        NetHelper.reqGet(context, url, params, httpCallback);
    }

    /**
     * 登录方法
     *
     * @param context
     * @param userName
     * @param userPassword
     * @param hostCallback
     */
    public void login(Context context, String userName, String userPassword, HttpCallback hostCallback, boolean show) {

        String url = SolneVexConfig.getPassportUrl("/oauth/token");
        String deviceToken = (String) SharedUtils.get(AppContext.get(),"device_token","");
        HttpParams params = new HttpParams();
        params.put("grant_type", "password");
        params.put("username", userName);
        // Only the MD5 of the password is sent; loginGateway hashes it the same way.
        params.put("password", ApkMd5Utils.getMD5String(userPassword));
        params.put("device_token",deviceToken);
        params.put("device_type","android");

        params.put("scope", "user");
        NetHelper.reqPostLogin(context, url, params, hostCallback, show);
    }

    /**
     * 微信登录方法
     *
     * @param context
     * @param code
     * @param type
     * @param hostCallback
     * @param show
     */
    public void loginWeChat(Context context, String code, int type, HttpCallback hostCallback, boolean show) {

        ZLLogger.debug("loginWeChat");
        String url = SolneVexConfig.getPassportUrl("/oauth/token");
        String deviceToken = (String) SharedUtils.get(AppContext.get(),"device_token","");

        HttpParams params = new HttpParams();
        // With the authorization_code grant, the WeChat code is exchanged for a token at the same
        // passport endpoint that password login uses.
        params.put("grant_type", "authorization_code");
        //微信appKey
        if(type==0){
            params.put("client_id", ZLConfig.WECHAT_APP_KEY);
        }else{
            params.put("client_id", "zhilingoauth");
        }
        //code就是微信登录授权后返回的值
        params.put("code", code);
        params.put("device_token",  deviceToken);
        params.put("device_type", "android");
        params.put("scope", "user");
        NetHelper.reqPostLogin(context, url, params, hostCallback, show);
    }


    //*********************************************** 小智网关 *********************************************************//


    public void loginGateway(Context context, String userName, String userPassword, HttpCallback hostCallback, boolean show) {

        // Gateway login sends the account and MD5 password as a map to reqPostGateway, with no
        // OAuth grant or device fields.
        String url = SolneVexConfig.getZLGatewayUrl("/gatewayAction/auth");
        Map<String, Object> params = new HashMap<>();
        params.put("userAccount", userName);
        params.put("password", ApkMd5Utils.getMD5String(userPassword));
        NetHelper.reqPostGateway(context, url, params, hostCallback, show);
    }

    /**
     * 微信登录方法
     *
     * @param context
     * @param code
     * @param type
     * @param hostCallback
     * @param show
     */
    public void loginWeChatGateway(Context context, String code, int type, HttpCallback hostCallback, boolean show) {

        String url = SolneVexConfig.getZLGatewayUrl("/gatewayAction/authWx");

        Map<String, Object> params = new HashMap<>();
        //code就是微信登录授权后返回的值
        params.put("code", code);
        //微信appKey
        params.put("appId", ZLConfig.WECHAT_APP_KEY);
        //0-未登录时 1-登陆后
        params.put("requireWxUser", type==0?true:false);
        NetHelper.reqPostGateway(context, url, params, hostCallback, show);
    }

    /**
     * 注册方法
     *
     * @param context
     * @param userName
     * @param userPwd
     * @param code
     * @param mOpenId
     * @param httpCallback
     * @param show
     * @param resStringId
     */
    public void register(Context context, String userName, String userPwd, String code, String mOpenId, HttpCallback httpCallback, boolean show, int resStringId) {

        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/Register");

        HttpParams params = new HttpParams();
        params.put("user_account", userName);
        // userPwd goes out as given, without the MD5 step the login methods apply.
        params.put("user_pwd", userPwd);
        params.put("VerificationCode", code);
        params.put("WxOpenId", mOpenId);
        NetHelper.reqPost(context, url, params, httpCallback, show, resStringId);
    }


    /**
     * 登录成功 保存登录token放置到通用配置中
     * 已经存在的id:token更新 其它数据不更新
     *
     * @param context
     */
    public void putToken(Context context, String userId, LoginToken token) {
        // The config is looked up by userId. When none is cached, nothing is saved and the token
        // is dropped, so only users already known to ZLCacheConfig are updated.
        UserConfig mUserConfig = ZLCacheConfig.getConfig(AppContext.get(), userId);
        if(mUserConfig!=null){
            // Only the user id and token are replaced, and the other fields of the cached config
            // are kept.
            mUserConfig.setUserId(userId);
            mUserConfig.setToken(token);
            //保存
            ZLCacheConfig.putCacheConfig(context, mUserConfig);
        }
    }
}
