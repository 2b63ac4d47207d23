/*
 * Holds mutable static settings read across the app: the environment and debug switches,
 * third-party SDK keys, the storage location for uploads and a sample face image address, plus
 * getters for the app name and icon resources. The fields are plain static and non-final, so any
 * module sees the value current at the moment it reads, and a runtime change takes effect on the
 * next read.
 */
package com.solnevex.library.config;

import com.solnevex.library.AppContext;
import com.solnevex.library.R;

/**
 * 说明：应用及第三方 SDK 的配置。
 * envMode 与 isDebug 是公开、非 final 的静态字段：登录页切换环境、账号安全页连点都会在运行时改写它们。
 * 各第三方 key 为空串，由发布配置填入；阿里云 OSS 的 endpoint 与 bucket 是上传文件地址（SolneVexConfig.getZLUploadUrl）所在的节点与 bucket。
 */
public class ZLConfig {

    /**
     * 环境：0 测试环境（SolneVexConfig 的 TEST_* 地址），1 生产环境；
     * 登录页用它作下标取“测试环境/生产环境”，所以只取 0 或 1。
     */
    public static int envMode = 0;

    /**
     * 调试开关：关闭时 ZLLogger 除 log() 外都不输出，ARouter 也不开日志。
     */
    public static boolean isDebug = false;

    //友盟
    public static String APP_KEY = "";
    public static String MESSAGE_SECRET = "";

    //微信
    public static String WECHAT_APP_KEY = "";

    //小米推送通道
    public static String XM_ID = "";
    public static String XM_KEY = "";

    //魅族推送通道
    public static String MZ_APP_ID = "";
    public static String MZ_APP_KEY = "";

    //OPPO推送通道
    public static String OPPO_APP_KEY = "";
    public static String OPPO_APPSECRET = "";

    //阿里云OSS
    public static String INIT_ACCESSKEYID = "";
    public static String INIT_ACCESSKEYSECRET = "";
    public static String INIT_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    public static String INIT_BUCKETNAME = "demo-bucket";

    /**
     * 人脸照片示例图的地址（门禁人脸上传、家庭成员添加页展示）。
     */
    public static String FACE_TEMPLATE = "";

    /**
     * 应用名称，取自字符串资源 app_name。需要 AppContext 已初始化。
     */
    public static String getAppTitle() {
        return AppContext.get().getString(R.string.app_name);
    }

    /**
     * 登录、注册等页面上的应用图标。
     */
    public static int getAppLogo() {
        // Each icon getter returns a mipmap resource id, not a loaded image, so the caller
        // resolves it.
        return R.mipmap.app_logo;
    }

    /**
     * 通知栏小图标。
     */
    public static int getNoticeIcon() {
        return R.mipmap.app_notice_icon;
    }

    /**
     * 分享时没有图片地址所用的缩略图。
     */
    public static int getShareIcon() {
        return R.mipmap.app_share_icon;
    }
}
