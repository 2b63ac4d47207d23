/*
 * Drives the login screen. It shows a loading dialog, calls LoginModel for password or WeChat
 * gateway login, stores the returned token in shared preferences under "token", then fetches the
 * user profile to finish the login. The token always comes from the data field of the response
 * envelope, parsed with fastjson. Once a profile arrives, requestUserInfo caches the user, updates
 * the fingerprint entry and saves the token per user. It then returns a result or opens the home
 * screen depending on mWithResult, which must be set before login starts. An unbound WeChat
 * account goes to WeiXinBindPhoneActivity instead, and registration ends at
 * RegisterSuccessActivity.
 */
package com.solnevex.login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.NetResponse;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.WxUser;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.login.R;
import com.solnevex.login.model.LoginModel;
import com.solnevex.login.view.RegisterSuccessActivity;
import com.solnevex.login.view.WeiXinBindPhoneActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginHomePresenter {

    private LoginModel mainModel;
    private Activity activity;

    /**
     * Every flow shares one dialog, so overlapping requests show and dismiss the same instance.
     */
    private DialogLoading mDialog;
    //登录成功以后是否返回上一界面
    private boolean mWithResult;

    public LoginHomePresenter(Activity activity) {
        this.activity = activity;
        mainModel = new LoginModel();
        mDialog = new DialogLoading(activity);
    }

    /**
     * @param userName 账号
     * @param userPwd  密码
     */
    public void login(String userName, String userPwd) {
        // The public entry points only forward to the gateway variants; LoginModel's
        // passport-based login methods are not used from here.
        loginGateway(userName,userPwd);

    }

    /**
     * @param userName 账号
     * @param userPwd  密码
     */
    public void login(String userName, String userPwd, HttpCallback httpCallback) {
        // With a caller callback, the profile response goes to that callback, so none of the
        // caching, navigation or event in requestUserInfo(String, LoginToken) happens.
        loginGateway(userName,userPwd,httpCallback);
    }

    /**
     * @param code 微信的code
     * @param type 区分创单和注册 0-未注册创单 1-注册账户(添加账户)
     */
    public void loginWeChat(String code, int type) {
         loginWeChatGateway(code,type);
    }

    //*********************************************** 小智网关 *********************************************************//


    private void loginGateway(String userName, String userPwd, HttpCallback httpCallback) {
        String showMsg = activity.getResources().getString(R.string.dialog_login_loading);
        mDialog.setShowMsg(showMsg);
        mDialog.show();

        mainModel.loginGateway(activity, userName, userPwd, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                //解析token
                NetResponse netResponse = JSONObject.parseObject(result.getHttpBody(), NetResponse.class);
                LoginToken token = JSONObject.parseObject(netResponse.getData(), LoginToken.class);
                SharedUtils.putObjectToSP(AppContext.get(),token,"token");
                //获取用户信息
                requestUserInfo(httpCallback);
                mDialog.dismiss();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                mDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        }, false);
    }


    /**
     * @param userName 账号
     * @param userPwd  密码
     */
    private void loginGateway(String userName, String userPwd) {
        String showMsg = activity.getResources().getString(R.string.dialog_login_loading);
        mDialog.setShowMsg(showMsg);
        mDialog.show();

        mainModel.loginGateway(activity, userName, userPwd, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                /**
                 * 登录数据返回 只有token等字段 所以需要拿取
                 */
                //解析token
                NetResponse netResponse = JSONObject.parseObject(result.getHttpBody(), NetResponse.class);
                LoginToken token = JSONObject.parseObject(netResponse.getData(), LoginToken.class);
                //保存登录用户的token
                SharedUtils.putObjectToSP(AppContext.get(), token, "token");
                //获取用户信息
                requestUserInfo(userPwd, token);
                mDialog.dismiss();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                mDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        }, false);
    }



    /**
     * @param code 微信的code
     * @param type 区分创单和注册 0-未注册创单 1-注册账户(添加账户)
     */
    private void loginWeChatGateway(String code, int type) {
        String showMsg = activity.getResources().getString(R.string.dialog_login_loading);
        mDialog.setShowMsg(showMsg);
        mDialog.show();
        mainModel.loginWeChatGateway(activity, code,type, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                // The dialog closes before parsing, and the bound path's requestUserInfo dismisses
                // it again later.
                mDialog.dismiss();
                //解析token
                NetResponse netResponse = JSONObject.parseObject(result.getHttpBody(), NetResponse.class);
                LoginToken token = JSONObject.parseObject(netResponse.getData(), LoginToken.class);
                SharedUtils.putObjectToSP(AppContext.get(), token, "token");

                /**
                 * 微信返回判读用户信息是否 已存在
                 * 1.(已绑定):获取用户信息
                 * 2.(未绑定 跳转注册):跳转WeiXinBindPhoneActivity 绑定账号
                 */
                if (token.isWx_bound()) {
                    //获取用户信息
                    requestUserInfo("", token);
                } else {
                    bindWeChat(token, code);
                }

            }

            @Override
            public void onError(NetBean error) {
                // super.onError runs first, and then the dialog closes whatever the error was.
                super.onError(error);
                mDialog.dismiss();
                // Only an HTTP 200 with one of these two response codes is treated as carrying
                // token data in repData. The binding screen opens only when that parses and the
                // message is non-empty.
                if (error.getHttpCode() == 200 && (error.getRepCode() == 9998 || error.getRepCode() == 81101)) {

                    LoginToken token = JSONObject.parseObject(error.getRepData(), LoginToken.class);
                    if (token != null && StringUtils.isNotEmpty(error.getRepMsg())){
                        bindWeChat(token, code);
                    }
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        }, false);

    }



    private void bindWeChat(LoginToken token, String code) {
        // Without a wx_user object nothing happens, so the user stays on the current screen with
        // no message.
        WxUser wxUser = token.getWx_user();
        if (wxUser != null) {
            Intent intent = new Intent(activity, WeiXinBindPhoneActivity.class);
            intent.putExtra("code", code);
            // The unionid, not an open id, is passed under the WxOpenId key.
            intent.putExtra("WxOpenId", wxUser.getUnionid());
            intent.putExtra("icon_url", wxUser.getAvatarUrl());
            intent.putExtra("name", wxUser.getNickname());
            activity.startActivity(intent);
        }
    }

    public void requestUserInfo(String userPwd, LoginToken token) {

        mainModel.requestUserInfo(activity, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {

                /**
                 * 解析数据
                 * 这里是获取的用户信息
                 */
                User user = JSONObject.parseObject(result.getRepData(), User.class);

                // The password is set on the user before caching, so the empty string from the
                // WeChat path is cached as it is.
                user.setUser_pwd(userPwd);
                // login_key is cleared on every successful login.
                SharedUtils.remove(activity,"login_key");
                //放入缓存
                ZLCacheConfig.putUserCache(activity,user);
                //更新指纹登录保存的密码
                if(StringUtils.isNotEmpty(userPwd)){
                    User mFingerAuthUser = SharedUtils.getFingerAuthList(activity,user);
                    if (mFingerAuthUser!=null){
                        mFingerAuthUser.setUser_pwd(userPwd);
                        SharedUtils.addAndUpdateFingerAuth(activity, mFingerAuthUser);
                    }
                }
                // Saving the token per user needs the id from the profile, so this runs after
                // parsing. putToken does nothing when no config is cached for that id.
                mainModel.putToken(activity,user.getUser_id(),token);
                mDialog.dismiss();

                ToastUtils.toast(activity.getResources().getString(R.string.login_success));
                // When true, the LOGIN_SUCCESS result is set and the screen closes for its caller.
                // Otherwise the home screen opens on its mine tab.
                if (mWithResult) {
                    activity.setResult(ZLConstants.LOGIN_SUCCESS);
                    activity.finish();
                    ZLLogger.debug("登录成功---返回上个界面");

                } else {
                    ARouter.getInstance().build("/main/main_home").withString("main_position", "mine").navigation();
                    ZLLogger.debug("登录成功----返回首页");
                }

                //初始化配置
                ZLCacheConfig.initConfig(activity);

                // Other screens listening on EventBus learn of the login through this event.
                EventBus.getDefault().post(new MessageEvent(84));

            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                mDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        });
    }

    private void requestUserInfo(HttpCallback httpCallback) {
        mainModel.requestUserInfo(activity, httpCallback);
    }

    public boolean isWxLogin() {
        boolean isLogin = true;
        // Returns false and shows a toast when UMShareAPI reports WeChat is not installed, so this
        // can be checked before starting WeChat authorization.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toast(activity.getString(R.string.un_installed_weixin));
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * 登录成功后是否返回上一界面
     * @param withResult
     */
    public void setWithResult(boolean withResult) {
        this.mWithResult = withResult;
    }

    public void registerLogin(String userName, String userPwd) {
        registerLoginGateway(userName,userPwd);
    }

    private void registerLoginGateway(String userName, String userPwd) {
        // No dialog is shown before this request; the dismiss calls below act on the shared
        // dialog.
        mainModel.loginGateway(activity, userName, userPwd, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                //解析token
                NetResponse netResponse = JSONObject.parseObject(result.getHttpBody(), NetResponse.class);
                LoginToken token = JSONObject.parseObject(netResponse.getData(), LoginToken.class);
                //保存登录用户的token
                SharedUtils.putObjectToSP(AppContext.get(),token,"token");
                //获取用户信息
                mainModel.requestUserInfo(activity, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {

                        /**
                         * 解析数据
                         * 这里是获取的用户信息
                         */
                        User mUser = JSONObject.parseObject(result.getRepData(), User.class);
                        mUser.setUser_pwd(userPwd);
                        // The new user is saved with putUserToSP rather than ZLCacheConfig. No
                        // per-user token is saved and no home navigation happens, because this
                        // screen is replaced by RegisterSuccessActivity and finished.
                        SharedUtils.putUserToSP(activity, mUser);
                        activity.startActivity(new Intent(activity, RegisterSuccessActivity.class));
                        ToastUtils.toast("注册成功");
                        SharedUtils.remove(activity,"login_key");
                        activity.finish();
                    }
                });
                mDialog.dismiss();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                mDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                mDialog.dismiss();
            }
        }, false);
    }



}
