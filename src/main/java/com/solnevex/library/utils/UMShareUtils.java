/*
 * Wraps Umeng social sharing and WeChat Open SDK requests around one Activity. Callers first set
 * link content with a setUMWeb or setUMWebIconRes overload, which stores it in mWeb. They then
 * open a bottom share board; tapping a standard platform sends mWeb through shareAc, which shows a
 * toast instead when nothing is set. Custom board buttons lead to a WeChat mini-program message or
 * an SMS. shareBitmap and shareFilePath share at once without a board, and the mini-program
 * methods build an IWXAPI with the configured app key on each call and send requests to WeChat
 * directly.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.solnevex.library.R;
import com.solnevex.library.callback.UMShareCallBack;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;

/**
 * @Package: com.solnevex.library.utils
 * @Description: 友盟分享工具类
 */
public class UMShareUtils {

    /**
     * This activity is passed to every ShareAction, UMImage and IWXAPI created here, and it is
     * held for as long as this instance lives.
     */
    private Activity mActivity;
    /**
     * The link content the share board sends. It is null until a setter runs, and each setter call
     * replaces it, so the last call wins.
     */
    private UMWeb mWeb;

    public UMShareUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Its click handler has an empty body, so a board using it does nothing when tapped.
     */
    private ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
        }
    };

    public void setUMWeb(String title, String description, int iconResId, String shareUrl) {
        // The thumbnail is built from a drawable resource id, so no image URL is needed for the
        // card.
        UMImage thumb = new UMImage(mActivity, iconResId);
        mWeb = new UMWeb(shareUrl);
        mWeb.setTitle(title);
        mWeb.setThumb(thumb);
        mWeb.setDescription(description);

        ZLLogger.debug("分享标题====" + mWeb.getTitle());
        ZLLogger.debug("分享缩略图==" + iconResId);
        ZLLogger.debug("分享链接====" + shareUrl);
        ZLLogger.debug("分享描述====" + mWeb.getDescription());
    }

    public void setUMWeb(String title, String description, String iconUrl, String shareUrl) {
        UMImage thumb;
        // Both null and empty URLs fall back to the configured default share icon. A non-empty URL
        // is passed with SolneVexConfig.IMG_100 to getZLThumbUrl, and the thumbnail loads from the
        // returned URL.
        if (StringUtils.isEmpty(iconUrl)) {
            //iconUrl字符串有可能为null
            int iconResId = ZLConfig.getShareIcon();
            thumb = new UMImage(mActivity, iconResId);
        } else {
            String thumbUrl = SolneVexConfig.getZLThumbUrl(iconUrl, SolneVexConfig.IMG_100);
            thumb = new UMImage(mActivity, thumbUrl);
        }
        mWeb = new UMWeb(shareUrl);
        mWeb.setTitle(title);
        mWeb.setThumb(thumb);
        mWeb.setDescription(description);

        ZLLogger.debug("分享标题====" + mWeb.getTitle());
        ZLLogger.debug("分享缩略图==" + thumb.toUrl());
        ZLLogger.debug("分享链接====" + shareUrl);
        ZLLogger.debug("分享描述====" + mWeb.getDescription());
    }

    public void shareBitmap(Bitmap image, SHARE_MEDIA shareMedia) {
        // The same bitmap is both the shared image and its thumbnail. No callback is set, so the
        // outcome is not reported to the caller.
        UMImage imageMedia = new UMImage(mActivity, image);
        imageMedia.setThumb(new UMImage(mActivity, image));
        new ShareAction(mActivity)
                .withMedias(imageMedia)
                .setPlatform(shareMedia)
                .share();
    }

    public void shareFilePath(String title, String sharePath, SHARE_MEDIA shareMedia) {
        // The file at sharePath is wrapped as an image and sent with the title as text. Every
        // callback body is empty, so the result is ignored.
        UMImage imageMedia = new UMImage(mActivity, sharePath);
        new ShareAction(mActivity)
                .withMedias(imageMedia)
                .setPlatform(shareMedia)
                .withText(title)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    public void setUMWebIconRes(String title, String description, int resId, String shareUrl) {
        // This matches the int overload of setUMWeb, except that the log prints thumb.toUrl()
        // instead of the resource id.
        UMImage thumb = new UMImage(mActivity, resId);
        mWeb = new UMWeb(shareUrl);
        mWeb.setTitle(title);
        mWeb.setThumb(thumb);
        mWeb.setDescription(description);

        ZLLogger.debug("分享标题====" + mWeb.getTitle());
        ZLLogger.debug("分享缩略图==" + thumb.toUrl());
        ZLLogger.debug("分享链接====" + shareUrl);
        ZLLogger.debug("分享描述====" + mWeb.getDescription());
    }

    public void setUMWeb(String title, String description, String shareUrl) {
        // The empty URL sends the string overload into its fallback branch, so the configured
        // default share icon becomes the thumbnail.
        String thumbUrl = "";
        setUMWeb(title, description, thumbUrl, shareUrl);
    }

    /**
     * 分享弹出面板
     */
    public void openShareBoard() {
        ShareAction shareAction = new ShareAction(mActivity);
        //设置面板上显示的平台
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                // Custom buttons reach this listener with a null platform and are told apart by
                // their keyword. Standard platforms are shared through shareAc.
                if (platform == null) {
                    if (snsPlatform.mKeyword.equals("wechat_applet")) {
                        sendMiniApps();
                    }
                } else {
                    shareAc(platform);
                }
            }
        });
        configOpen(shareAction);
    }

    /**
     * 分享弹出面板
     */
    public void openShareBoardWidthMini() {
        ShareAction shareAction = new ShareAction(mActivity);
        //设置面板上显示的平台
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        //自定义面板上显示的平台
        shareAction.addButton("wechat_applet", "wechat_applet", "umeng_socialize_share_mini", "umeng_socialize_share_mini_click");

        shareAction.setShareboardclickCallback(mShareBoardlistener);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                if (platform == null) {
                    if (snsPlatform.mKeyword.equals("wechat_applet")) {
                        sendMiniApps();
                    }
                } else {
                    shareAc(platform);
                }
            }
        });
        configOpen(shareAction);
    }

    /**
     * 分享弹出面板
     */
    public void openShareBoardAndSMS(String sms) {
        // Copied into a final local so the anonymous listener below can capture it, because the
        // parameter is not declared final.
        final String content = sms;
        ShareAction shareAction = new ShareAction(mActivity);
        //设置面板上显示的平台
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        //自定义面板上显示的平台
        shareAction.addButton("信息", "umeng_sms", "umeng_socialize_sms", "umeng_socialize_sms");

        //自定义面板点击平台监听事件
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The SMS button passes the text to SystemTool.sendMessage. Every other tap goes
                // to shareAc, with no null check on the platform as the other boards have.
                if (snsPlatform.mKeyword.equals("umeng_sms")) {
                    SystemTool.sendMessage(mActivity, "", content);
                } else {
                    shareAc(share_media);
                }
            }
        });
        configOpen(shareAction);
    }

    /**
     * 配置分享弹出框
     *
     * @param shareAction action
     */
    private void configOpen(ShareAction shareAction) {
        // Sets a bottom-anchored board with no item backgrounds, no title or page indicator, and a
        // visible cancel button.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(true);
        config.setCancelButtonText("取消");

        shareAction.open(config);
    }

    private void shareAc(SHARE_MEDIA share_media) {
        // Without prior setUMWeb or setUMWebIconRes calls, tapping a platform only shows a toast.
        // Otherwise UMShareCallBack receives the share result.
        if (mWeb == null) {
            ToastUtils.toast("分享参数未配置");
        } else {
            new ShareAction(mActivity)
                    .withMedia(mWeb)
                    .setPlatform(share_media)
                    .setCallback(new UMShareCallBack(mActivity))
                    .share();
        }
    }

    private void sendMiniApps() {
        String webpageUrl = "http://www.baidu.com";        // 兼容低版本的网页链接
        String userName = "YOUR_MINI_PROGRAM_ID";      // 小程序原始ID
        String path = "/pages/parking/index?pid=51gySL0k";            //小程序页面路径
        String title = "小程序消息Title";                 // 小程序消息title
        String description = "小程序消息Desc";           // 小程序消息desc

        // This uses fixed message values and the apex_notify cover, with none taken from the
        // caller.
        sendMiniApps(webpageUrl, userName, path, title, description, R.mipmap.apex_notify);
    }

    public void sendBlMiniApps(String parkId, String orderId) {
        String webpageUrl = "http://www.baidu.com";        // 兼容低版本的网页链接
        String userName = "YOUR_MINI_PROGRAM_ID";      // 小程序原始ID
        // The ids are appended without URL encoding. For example, parkId "12" and orderId "34"
        // give "/pages/Reserved/Apply/orderDetail?pid=12&orderId=34".
        String path = "/pages/Reserved/Apply/orderDetail?pid=" + parkId + "&orderId=" + orderId;            //小程序页面路径
        String title = ZLConfig.getAppTitle() + "预约车位";                 // 小程序消息title
        String description = ZLConfig.getAppTitle() + "预约车位";           // 小程序消息desc

        sendMiniApps(webpageUrl, userName, path, title, description, R.mipmap.mini_share);
    }

    public void openNationalMarketing() {
        String userName = "YOUR_MARKETING_MINI_PROGRAM_ID"; //小程序原始ID
        String path = "pages/projectIntro/index";
        openMiniApps(userName, path);
    }

    public void openMiniApps(String userName, String path) {
        // Only userName is checked. A null or empty path is still sent, and the boolean result of
        // sendReq is ignored.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.toast("userName为空");
            return;
        }
        String appId = ZLConfig.WECHAT_APP_KEY; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;                        // 小程序原始ID
        req.path = path;                                // 小程序页面路径
        api.sendReq(req);
    }

    /**
     * 发送小程序消息
     *
     * @param webpageUrl  兼容低版本的网页链接
     * @param userName    小程序原始ID
     * @param path        小程序页面路径
     * @param title       小程序消息title
     * @param description 小程序消息desc
     * @param resId       封面图片资源
     */
    private void sendMiniApps(String webpageUrl, String userName, String path, String title, String description, int resId) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, ZLConfig.WECHAT_APP_KEY);

        //初始化一个 WXMiniProgramObject，填充目标小程序图层类型的 myApp
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;                         // 兼容低版本的网页链接
        // Only envMode 1 selects type 0 (release). Every other value selects type 2, the preview
        // build.
        if (ZLConfig.envMode == 1) {
            miniProgramObj.miniprogramType = 0;                         // 正式版
        } else {
            miniProgramObj.miniprogramType = 2;                         // 体验版
        }
        miniProgramObj.userName = userName;                     // 小程序原始ID
        miniProgramObj.path = path;                             // 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                                      // 小程序消息title
        msg.description = description;                          // 小程序消息desc
        msg.thumbData = ImageUtils.res2Byte(mActivity, resId);  //小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Produces "webpage" followed by the current milliseconds, such as "webpage12345". Two
        // sends within the same millisecond get the same id.
        req.transaction = buildTransaction("webpage");        // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession delivers the card into a chat picked by the user, not to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;       // 发送到会话
        api.sendReq(req);
    }

    private static String buildTransaction(String type) {
        // A null type yields only the millisecond count as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
