/*
 * Sends every app request through one shared NetConnectionBiz. Each public overload builds auth
 * headers from the stored login token, resolves an optional loading-dialog message, and forwards
 * to the connection with the caller's HttpCallback or Handler/what pair; the short overloads only
 * fill in show=false and a null message. The message helpers chain on these: updateMsgRead posts,
 * and on success it queries the unread count again, whose callback sums the counts and posts a
 * MessageEvent on the EventBus. Downloads bypass the connection and call OkGo directly, tagged
 * with the calling context, then register the saved file with the media scanner.
 */
package com.solnevex.library.net.connection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.solnevex.library.R;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.MsgUnread;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 说明：网络请求的统一入口（静态方法）。
 * 请求交给 NetConnection：每个请求带上登录 token（Authorization: Bearer ...），
 * show 为是否显示加载对话框（默认不显示），resStringId 为对话框提示文字。
 * 普通接口 body code 0 为成功，网关接口（reqPostGateway）body code 200 为成功；
 * Handler 形式成功时发 what，obj 为 body 的 data 字符串。
 * 另有消息未读数、消息已读、下载图片 / 视频 / 文件。
 */
public class NetHelper {

    /**
     * 未读消息数变化（HomeFragment、商家订单页据此刷新角标）
     */
    private static final int EVENT_MSG_NO_READ = 80;

    /**
     * The single connection shared by all the static entry points; every request overload below
     * goes through this instance.
     */
    private static NetConnectionBiz mConnection = new NetConnection();

    /**
     * 请求头：已登录时带 Authorization: Bearer access_token
     */
    private static HttpHeaders getHeaders(Context context) {
        // The headers are built fresh for each request, so a token saved after login is picked up
        // by the next call. With a null context or no access token the headers stay empty and the
        // request carries no Authorization header.
        HttpHeaders headers = new HttpHeaders();
        if (context != null) {
            LoginToken token = LoginUtils.getToken(context);
            if (StringUtils.isNotEmpty(token.getAccess_token())) {
                headers.put("Authorization", "Bearer " + token.getAccess_token());
            }
        }
        return headers;
    }

    /**
     * Any non-zero id is looked up in the context's resources, so the context must be non-null on
     * that path; the resulting string becomes the loading dialog's text.
     */
    private static String getMsg(Context context, int resStringId) {
        // Callers pass 0 for "no message" (ApplyPropertyActivity, ArticleReleaseActivity, seller screens...).
        return resStringId == 0 ? null : context.getResources().getString(resStringId);
    }

    //******************************** GET ********************************//

    public static void reqGet(Context context, String url, HttpParams params, HttpCallback callback) {
        reqGet(context, url, params, callback, false);
    }

    public static void reqGet(Context context, String url, HttpParams params, HttpCallback callback, boolean show) {
        // The last argument is the dialog message, and these overloads always pass null.
        mConnection.reqGet(context, url, params, getHeaders(context), callback, show, null);
    }

    public static void reqGet(Context context, String url, HttpParams params, Handler handler, int what) {
        reqGet(context, url, params, handler, what, false);
    }

    public static void reqGet(Context context, String url, HttpParams params, Handler handler, int what, boolean show) {
        mConnection.reqGet(context, url, params, getHeaders(context), handler, what, show, null);
    }

    /**
     * 成功时 Message.arg1 为 item，用来区分是哪一项发出的请求
     */
    public static void reqGet(Context context, String url, HttpParams params, Handler handler, int what, int item) {
        // Always passes show=false; item is passed along so that one Handler and what value can
        // serve several list entries.
        mConnection.reqGet(context, url, params, getHeaders(context), handler, what, false, null, item);
    }

    //******************************** POST ********************************//

    public static void reqPost(Context context, String url, HttpParams params, HttpCallback callback) {
        reqPost(context, url, params, callback, false);
    }

    public static void reqPost(Context context, String url, HttpParams params, HttpCallback callback, boolean show) {
        mConnection.reqPost(context, url, params, getHeaders(context), callback, show, null);
    }

    public static void reqPost(Context context, String url, HttpParams params, HttpCallback callback, boolean show, int resStringId) {
        mConnection.reqPost(context, url, params, getHeaders(context), callback, show, getMsg(context, resStringId));
    }

    public static void reqPost(Context context, String url, HttpParams params, Handler handler, int what) {
        reqPost(context, url, params, handler, what, false);
    }

    public static void reqPost(Context context, String url, HttpParams params, Handler handler, int what, boolean show) {
        mConnection.reqPost(context, url, params, getHeaders(context), handler, what, show, null);
    }

    public static void reqPost(Context context, String url, HttpParams params, Handler handler, int what, boolean show, int resStringId) {
        mConnection.reqPost(context, url, params, getHeaders(context), handler, what, show, getMsg(context, resStringId));
    }

    /**
     * 登录（表单提交）
     */
    public static void reqPostLogin(Context context, String url, HttpParams params, HttpCallback callback, boolean show) {
        // Login has its own connection method, but the headers are still built, so a token stored
        // from an earlier session is still sent.
        mConnection.reqPostLogin(context, url, params, getHeaders(context), callback, show, null);
    }

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        reqPostJson(context, url, params, callback, false);
    }

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show) {
        mConnection.reqPostJson(context, url, params, getHeaders(context), callback, show, null);
    }

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show, int resStringId) {
        mConnection.reqPostJson(context, url, params, getHeaders(context), callback, show, getMsg(context, resStringId));
    }

    /**
     * 网关接口（body code 200 为成功）
     */
    public static void reqPostGateway(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        // Takes the same map params as reqPostJson, but the connection judges success on body code
        // 200 instead of 0.
        reqPostGateway(context, url, params, callback, false);
    }

    public static void reqPostGateway(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean show) {
        mConnection.reqPostGateway(context, url, params, getHeaders(context), callback, show, null);
    }

    //******************************** 消息 ********************************//

    /**
     * 获取用户未读消息数，发 MessageEvent(80)（msgNum 为各类未读数之和）。未登录时不请求。
     */
    public static void reqMsgNoRead(Context context) {
        // Checked first, so while logged out no request is sent and no MessageEvent is posted.
        if (LoginUtils.isEmptyToken(context)) return;
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/get_user_messagenotice_no_read");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(context));
        reqGet(context, url, params, new MsgNoReadCallback());
    }

    /**
     * 获取商家未读消息数，发 MessageEvent(80)（商家订单页据此显示角标）。未登录时不请求。
     */
    public static void setMsgNoRead(Context context) {
        // Unlike reqMsgNoRead, this also returns on a null context before the token check.
        if (context == null || LoginUtils.isEmptyToken(context)) return;
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/get_user_messagenotice_no_read");
        HttpParams params = new HttpParams();
        // Reads the seller park id, with "1" as the default when none is stored; the cast requires
        // the stored value to be a String. Both unread-count queries feed the same
        // MsgNoReadCallback.
        params.put("park_id", (String) SellerSpHelper.get(context, "park_id", "1"));
        reqGet(context, url, params, new MsgNoReadCallback());
    }

    /**
     * 把一条消息设为已读（msg_id 放在地址参数里），成功后刷新未读数。未登录或没有消息id时不请求。
     */
    public static void updateMsgRead(final Context context, String msgId) {
        // An empty id or a logged-out user returns silently, without any callback.
        if (StringUtils.isEmpty(msgId) || LoginUtils.isEmptyToken(context)) return;
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/update_messagenotice_is_read");
        HttpParams params = new HttpParams();
        params.put("msg_id", msgId);
        // msg_id is appended to the URL as a query string and the body params are null, so the id
        // travels only in the address. Success calls reqMsgNoRead, so listeners get a fresh count
        // after the message is marked read.
        reqPost(context, url + StringUtils.getParamsUrl(params), null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("更新消息已读成功！");
                reqMsgNoRead(context);
            }

            // Failures are dropped: there is no retry and the unread count is not refreshed.
            @Override
            public void onError(NetBean error) {
            }
        });
    }

    /**
     * 未读数：data 为 [{business_type_code, msg_num}] 列表，各项 msg_num 相加
     */
    private static class MsgNoReadCallback extends HttpCallback {
        @Override
        public void onSuccess(NetBean result) {
            try {
                // repData is parsed as a JSON array of MsgUnread, and a null list or null entries
                // add nothing. For example, [{msg_num:2},{msg_num:3}] gives msgNum 5.
                List<MsgUnread> msgUnreads = JSONObject.parseArray(result.getRepData(), MsgUnread.class);
                int count = 0;
                if (msgUnreads != null) {
                    for (MsgUnread msgUnread : msgUnreads) {
                        if (msgUnread != null) count += msgUnread.getMsg_num();
                    }
                }
                // The event carries both the sum and the raw list, so listeners can show a total
                // or per-type counts. It is posted even when the list is null, with msgNum 0.
                MessageEvent event = new MessageEvent(EVENT_MSG_NO_READ);
                event.setMsgNum(count);
                event.setMsgUnreads(msgUnreads);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Request errors post no event either.
         */
        @Override
        public void onError(NetBean error) {
        }
    }

    //******************************** 下载 ********************************//

    /**
     * 下载图片到相册
     */
    public static void downLoadImg(Activity activity, String url) {
        // Delegates with a null callback, so only the toast and the media scan happen.
        downLoadImg(activity, url, null);
    }

    /**
     * 下载图片到相册（SDCardUtils.GALLERY_PATH），通知媒体库并提示；成功时回调 callback.onSuccess（repData 为本地路径）。
     */
    public static void downLoadImg(final Activity activity, String url, final HttpCallback callback) {
        // An empty url returns without a toast or a callback.
        if (StringUtils.isEmpty(url)) return;
        // The file name is "IMG_", then the current time to the second as yyyyMMdd_HHmmss, then
        // the URL's extension; a URL ending in .png therefore gets a .png name, and ".jpg" is the
        // fallback.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String fileName = "IMG_" + time + getSuffix(url, ".jpg");
        // Makes sure the gallery folder exists before the download writes into it.
        SDCardUtils.isExistsToCreate(SDCardUtils.GALLERY_PATH);
        // Tagging the request with the activity lets OkGo cancel it by that tag; the callback
        // later uses the same activity for the toast text.
        OkGo.<File>get(url).tag(activity).execute(new FileCallback(SDCardUtils.GALLERY_PATH.getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                scanFile(activity, file);
                ToastUtils.toast(activity.getString(R.string.download_img_success));
                if (callback != null) {
                    // Builds a NetBean by hand that looks like a successful API reply: repCode 0
                    // matches the normal success code and repData holds the saved file's absolute
                    // path, so callers can treat it like any other HttpCallback result.
                    NetBean bean = new NetBean(response.code(), "", file.getAbsolutePath());
                    bean.setSuccess(true);
                    bean.setRepCode(0);
                    bean.setRepData(file.getAbsolutePath());
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onError(Response<File> response) {
                // Only a toast follows the default error handling; callback.onError is never
                // called on this path.
                super.onError(response);
                ToastUtils.toast(activity.getString(R.string.download_failed));
            }
        });
    }

    /**
     * 下载视频到 filePath/fileName 并通知媒体库；结束时关闭 dialog。
     */
    public static void downloadVideo(final Context context, String url, String filePath, String fileName, final DialogLoading dialog) {
        // The caller chooses the folder and file name; no folder is created here, and no callback
        // reports the saved path.
        OkGo.<File>get(url).tag(context).execute(new FileCallback(filePath, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                scanFile(context, response.body());
                ToastUtils.toast(context.getString(R.string.download_video_success));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.toast(context.getString(R.string.download_failed));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the dialog is closed on either
                // path; the isShowing check skips a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 下载文件到 filePath/fileName，完成后提示保存位置。
     */
    public static void downloadFile(final Context context, String url, String filePath, String fileName) {
        // An empty url returns before any request. Success shows the absolute saved path through
        // the format string, but no media scan is sent.
        if (StringUtils.isEmpty(url)) return;
        OkGo.<File>get(url).tag(context).execute(new FileCallback(filePath, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                ToastUtils.toast(context.getString(R.string.download_file_success, response.body().getAbsolutePath()));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.toast(context.getString(R.string.download_failed));
            }
        });
    }

    /**
     * 下载文件，结果交给调用方的 FileCallback（其中指定保存位置）。
     */
    public static void fileDownload(Context context, String url, FileCallback callback) {
        // A thin pass-through with no empty-url check, toast or media scan; the caller's
        // FileCallback handles everything.
        OkGo.<File>get(url).tag(context).execute(callback);
    }

    /**
     * Returns the last path segment's extension, dot included, only when it is at most 5
     * characters long counting the dot; query strings are not part of the segment. For example,
     * photo.png gives .png (9 - 5 = 4), archive.tar.gz gives .gz, v1.release falls back (10 - 2 =
     * 8 > 5), and a segment with no dot or a URL with no path also falls back.
     */
    private static String getSuffix(String url, String defaultSuffix) {
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int index = path.lastIndexOf('.');
            if (index >= 0 && path.length() - index <= 5) {
                return path.substring(index);
            }
        }
        return defaultSuffix;
    }

    /**
     * 通知媒体库扫描新文件，相册里才看得到
     */
    private static void scanFile(Context context, File file) {
        // A null response body returns without sending a broadcast.
        if (file == null) return;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
