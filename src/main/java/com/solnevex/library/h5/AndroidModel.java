/*
 * Bridges a WebView page and the Android activity hosting it. h5ToApp parses JSON messages from
 * the page and dispatches on their "type", and replies go back as "javascript:appToH5('...')" URLs
 * that onSend loads on the view's thread. File selection takes several steps. getSelectFile
 * records the wanted reply shape in isArray and opens a picker or camera. The host activity must
 * forward its result to onActivityResult, which wraps the picks as MultiMedia items and hands them
 * to UploadHelper with mHandler, and that handler then replies to the page. The loading dialog
 * mDialog is built lazily, and both the picker paths and the handler share it.
 */
package com.solnevex.library.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.solnevex.library.R;
import com.solnevex.library.base.AndroidJsActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.library.widget.ZLWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidModel {

    private Activity mActivity;
    private ZLWebView mView;
    /**
     * Forwarded into the child intent by getJumpPage, so a page opened from here gets the same
     * title-bar flag.
     */
    private boolean isTitleBar;
    /**
     * Reply shape for the next upload: getSelectFile sets it, and the handler reads it on success.
     * False sends a comma-joined URL string; true sends a list of file_path/file_type maps.
     */
    private boolean isArray = false;

    /**
     * Name of the page-side JavaScript function that every reply built by getData calls.
     */
    private String mAppToH5 = "appToH5";
    /**
     * Created once by showLoadDialog and reused for later uploads; the handler dismisses it when
     * an upload ends.
     */
    private DialogLoading mDialog;
    /**
     * Receives upload outcome messages; only the three-argument constructor assigns it, so it
     * stays null with the two-argument one.
     */
    private Handler mHandler;
    /**
     * Replaced with a fresh list on each picker result, so only the current picks are handed to
     * UploadHelper.
     */
    private List<MultiMedia> mList;
    /**
     * Holds the most recent selection sheet so its click listeners can dismiss it before acting.
     */
    private ZLBaseDialog dialog;


    /**
     * Leaves isTitleBar false and mHandler null; the upload calls in onActivityResult pass
     * mHandler as it stands.
     */
    @SuppressLint("HandlerLeak")
    public AndroidModel(Activity context, ZLWebView view) {
        mActivity = context;
        this.mView = view;
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so upload messages
     * are handled on that thread; the constructor must run on a thread that has a Looper.
     */
    @SuppressLint("HandlerLeak")
    public AndroidModel(Activity context, ZLWebView view, boolean isTitleBar) {
        mActivity = context;
        this.mView = view;
        this.isTitleBar = isTitleBar;
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                JSONObject mJsonBean = null;
                StringBuilder imgs = null;
                switch (msg.what) {
                    case ZLConstants.REQUEST_UPLOADSUCCESS:
                        //上传成功
                        ToastUtils.toast("文件上传成功！");
                        // msg.obj is cast unchecked to a list of MediaFile, so the sender of
                        // REQUEST_UPLOADSUCCESS must post exactly that type.
                        List<MediaFile> mediaFiles = (List<MediaFile>) msg.obj;
                        imgs = new StringBuilder();
                        List<Map<String, String>> files = new ArrayList<>();
                        // One pass builds both reply forms. For URLs a and b with type 1 it gives
                        // imgs "a,b" and files
                        // [{file_path:a,file_type:"1"},{file_path:b,file_type:"1"}]; an empty list
                        // gives "" and [].
                        for (int i = 0; i < mediaFiles.size(); i++) {
                            Map<String, String> map = new HashMap<>();
                            map.put("file_path", mediaFiles.get(i).getUrl());
                            map.put("file_type", mediaFiles.get(i).getType() + "");
                            files.add(map);
                            // A comma is added only between entries, so the joined string never
                            // ends with a separator.
                            if (i == mediaFiles.size() - 1) {
                                imgs.append(mediaFiles.get(i).getUrl());
                            } else {
                                imgs.append(mediaFiles.get(i).getUrl()).append(",");
                            }
                        }
                        // The loading dialog is closed before the reply is pushed to the page.
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (!isArray) {
                            mJsonBean = new JSONObject();
                            mJsonBean.put("type", "selectFile");
                            mJsonBean.put("data", imgs.toString());
                            onSend(getData(mAppToH5, mJsonBean));
                        } else {
                            mJsonBean = new JSONObject();
                            mJsonBean.put("type", "selectFile");
                            mJsonBean.put("data", files);
                            onSend(getData(mAppToH5, mJsonBean));
                        }
                        break;
                    // On failure only a toast is shown and the dialog closed; the page receives no
                    // message.
                    case ZLConstants.REQUEST_UPLOADERROR:
                        //上传失败
                        ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        break;
                    case ZLConstants.REQUEST_UPLOADCANCEL:
                        //上传取消
                        ToastUtils.toast("文件上传已取消！");
                        // Unlike the other branches, this one dismisses without checking
                        // isShowing.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Builds the dialog on first use with outside touches disabled, then shows the same instance
     * on every later call.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(mActivity, R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    /**
     * dataString is read only by the qrCode branch. A null intent returns before any branch,
     * including that one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, final String dataString) {
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case ZLConstants.REQUEST_ALBUM_OK:
                //选择图片
                if (resultCode == ZLConstants.REQUEST_ALBUM_OK) {
                    List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, mActivity);
                    mList = new ArrayList<>();
                    for (PushImage pushImage : filePaths) {
                        MultiMedia multiMedia = new MultiMedia();
                        multiMedia.setType(1);
                        multiMedia.setUrl(pushImage.getUrl());
                        mList.add(multiMedia);
                    }
                    // The dialog is shown and the upload started only when at least one image path
                    // came back.
                    if (mList.size() > 0) {
                        showLoadDialog();
                        UploadHelper.reqUploadFileMultiMedia(mActivity, mList, mHandler);
                    }
                }
                break;
            case ZLConstants.REQUEST_CAMERA:
                //拍照
                if (resultCode == ZLConstants.REQUEST_CAMERA) {
                    // The camera result carries one serialized MultiMedia keyed by its class's
                    // simple name. The inner switch has only a default branch, so every media type
                    // is queued.
                    MultiMedia mMultiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    mList = new ArrayList<>();
                    switch (mMultiMedia.getType()) {
                        default:
                            mList.add(mMultiMedia);
                            break;
                    }
                    if (mList.size() > 0) {
                        showLoadDialog();
                        UploadHelper.reqUploadFileMultiMedia(mActivity, mList, mHandler);
                    }
                }
                break;
            // 333, 555 and 666 are the request codes passed by videosByComma, audiosByComma and
            // filesByComma. These three branches do not check resultCode, only that a non-empty
            // Uri came back.
            case 333:
                //选择视频
                {
                    Uri uri = data.getData();
                    if (null != uri && !StringUtils.isEmpty(uri.toString())) {
                        try {
                            MultiMedia multiMedia = new MultiMedia();
                            mList = new ArrayList<>();
                            // PathUtils turns the content Uri into a file path. An empty path
                            // uploads nothing and shows no dialog.
                            String string = PathUtils.getPath(mActivity, uri);
                            if (!StringUtils.isEmpty(string)) {
                                multiMedia.setName("mMultiMedia");
                                multiMedia.setUrl(string);
                                // The number set here is passed through MediaFile.getType into the
                                // reply's file_type field, next to 1 for album images.
                                multiMedia.setType(3);
                                mList.add(multiMedia);
                                if (mList.size() > 0) {
                                    showLoadDialog();
                                    UploadHelper.reqUploadFileMultiMedia(mActivity, mList, mHandler);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 555:
                //选择音频
                {
                    Uri uri = data.getData();
                    if (null != uri && !StringUtils.isEmpty(uri.toString())) {
                        try {
                            MultiMedia multiMedia = new MultiMedia();
                            mList = new ArrayList<>();
                            String string = PathUtils.getPath(mActivity, uri);
                            if (!StringUtils.isEmpty(string)) {
                                multiMedia.setName("mMultiMedia");
                                multiMedia.setUrl(string);
                                multiMedia.setType(5);
                                mList.add(multiMedia);
                                if (mList.size() > 0) {
                                    showLoadDialog();
                                    UploadHelper.reqUploadFileMultiMedia(mActivity, mList, mHandler);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 666:
                //选择文件
                {
                    Uri uri = data.getData();
                    if (null != uri && !StringUtils.isEmpty(uri.toString())) {
                        try {
                            MultiMedia multiMedia = new MultiMedia();
                            mList = new ArrayList<>();
                            String string = PathUtils.getPath(mActivity, uri);
                            if (!StringUtils.isEmpty(string)) {
                                multiMedia.setName("mMultiMedia");
                                multiMedia.setUrl(string);
                                multiMedia.setType(6);
                                // The suffix is the text after the last dot: "/d/report.pdf" gives
                                // "pdf". A path with no dot gives lastIndexOf -1, so substring(0)
                                // returns the whole path.
                                multiMedia.setSuffixName(string.substring(string.lastIndexOf(".") + 1));
                                mList.add(multiMedia);
                                if (mList.size() > 0) {
                                    showLoadDialog();
                                    UploadHelper.reqUploadFileMultiMedia(mActivity, mList, mHandler);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case ZLConstants.EVENT_CAMERA_SEARCH_10000:
                // The scan reply carries dataString unchanged as its data.
                JSONObject mJsonBean = new JSONObject();
                mJsonBean.put("type", "qrCode");
                mJsonBean.put("data", dataString);
                onSend(getData(mAppToH5, mJsonBean));
                break;
            case 66:
                if (resultCode == 66) {
                    data.getIntExtra("refresh", 0);
                }
                break;
            default:
                break;
        }
    }

    // Keeps the payload inside the single-quoted JavaScript string literal
    private static String escapeJs(String mData) {
        if (mData == null) {
            return null;
        }
        // Backslashes are doubled first, so the ones added before quotes and line breaks are not
        // doubled again. For example, it's becomes it\'s and a line break becomes \n.
        return mData.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Serializes the bean with fastjson and wraps it as a call. For type "token", the result is
     * javascript:appToH5('{"data":{...},"type":"token"}'). A null bean yields an empty string.
     */
    private String getData(String mMethodName, AndroidJsBean mBean) {
        String mDetailPath;
        if (null == mBean) {
            mDetailPath = "";
        } else {
            String mData = JSON.toJSONString(mBean);
            mDetailPath = "javascript:" + mMethodName + "('" + escapeJs(mData) + "')";
        }
        return mDetailPath;
    }

    private String getData(String mMethodName, JSONObject mBean) {
        String mDetailPath;
        if (null == mBean) {
            mDetailPath = "";
        } else {
            String mData = JSON.toJSONString(mBean);
            mDetailPath = "javascript:" + mMethodName + "('" + escapeJs(mData) + "')";
        }
        return mDetailPath;
    }

    /**
     * Sends a string already in JSON form as-is after escaping; appToH5 uses it to pass the constr
     * extra through.
     */
    private String getData(String mMethodName, String mData) {
        String mDetailPath = "javascript:" + mMethodName + "('" + escapeJs(mData) + "')";
        return mDetailPath;
    }

    /**
     * data is read as a string, so a nested object arrives as JSON text and each handler parses it
     * again. Unknown or empty types are ignored, and pageBack receives the whole message, not just
     * data.
     */
    public void h5ToApp(String mJson) {
        JSONObject mJsonBean = JSONObject.parseObject(mJson);
        String mType = mJsonBean.getString("type");
        String mData = mJsonBean.getString("data");
        if (StringUtils.isEmpty(mType)) {
            return;
        }
        switch (mType) {
            case "token":
                getToken(mData);
                break;
            case "pageBack":
                getPageBack(mJson);
                break;
            case "qrCode":
                getQrCode(mData);
                break;
            case "selectFile":
                getSelectFile(mData);
                break;
            case "jumpPage":
                getJumpPage(mData);
                break;
            case "savePicture":
                getSavePicture(mData);
                break;
            case "callPhone":
                PermissionUtils.requestCall(mActivity, mData);
                break;
            case "share":
                share(mData);
                break;
        }
    }

    /**
     * Pushes a token message carrying parkId, userId, access_token and token_type, then the constr
     * extra if present. The page therefore always gets the token before any constr payload. A
     * missing user sends userId as "".
     */
    public void appToH5() {
        LoginToken mLoginToken = LoginUtils.getToken(mActivity);
        String mToken = mLoginToken.getAccess_token();
        String mTokenType = mLoginToken.getToken_type();
        String mParkId = SharedUtils.getParkId(mActivity);
        User mUser = SharedUtils.getUser(mActivity);
        AndroidJsBean mBean = new AndroidJsBean();
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", mParkId);
        params.put("userId", null == mUser ? "" : mUser.getUser_id());
        params.put("access_token", mToken);
        params.put("token_type", mTokenType);
        mBean.setType("token");
        mBean.setData(params);
        onSend(getData(mAppToH5, mBean));
        String mConstr = mActivity.getIntent().getStringExtra("constr");
        if (!StringUtils.isEmpty(mConstr)) {
            onSend(getData(mAppToH5, mConstr));
        }
    }

    /**
     * Starts the login flow and closes the current activity, so the login result is not returned
     * to this page.
     */
    private void getToken(String mData) {
        LoginUtils.loginForResult(mActivity);
        mActivity.finish();
    }

    private void getPageBack(String mData) {
        mActivity.finish();
    }

    /**
     * Opens the scanner only after the camera permission is granted; the EVENT_CAMERA_SEARCH_10000
     * constant travels as the "code" extra.
     */
    private void getQrCode(String mData) {
        PermissionUtils.requestCamera(mActivity, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                intent.putExtra("code", ZLConstants.EVENT_CAMERA_SEARCH_10000);
                mActivity.startActivityForResult(intent, 1111);
            }
        });
    }

    /**
     * Each ByComma/ByArray pair opens the same picker and differs only in isArray. num is used
     * only by the image pickers, and an unlisted type leaves isArray unchanged and opens nothing.
     */
    private void getSelectFile(String mData) {
        JSONObject mJsonBean = JSONObject.parseObject(mData);
        int mNum = mJsonBean.getIntValue("num");
        String mType = mJsonBean.getString("type");
        switch (mType) {
            case "videosByComma":
                isArray = false;
                videosByComma();
                break;
            case "imgsByComma":
            case "imgsAndVideosByComma":
                isArray = false;
                imgsByComma(mNum);
                break;
            case "audiosByComma":
                isArray = false;
                audiosByComma();
                break;
            case "filesByComma":
                isArray = false;
                filesByComma();
                break;
            case "videosByArray":
                isArray = true;
                videosByComma();
                break;
            case "imgsByArray":
            case "imgsAndVideosArray":
                isArray = true;
                imgsByComma(mNum);
                break;
            case "audiosByArray":
                isArray = true;
                audiosByComma();
                break;
            case "filesByArray":
                isArray = true;
                filesByComma();
                break;
        }
    }

    /**
     * Offers two choices. The camera path asks for the custom camera, and the gallery path asks
     * for storage permission before opening a video chooser under request code 333.
     */
    public void videosByComma() {
        dialog = new ZLBaseDialog(mActivity).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(mActivity);
            }
        });
        dialog.addBottomMsgFoot("选择视频", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        audioIntent.setType("video/*");
                        audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        mActivity.startActivityForResult(audioIntent, 333);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * mNum is captured by the gallery listener, so the value given when the sheet was built
     * applies when the user taps.
     */
    public void imgsByComma(int mNum) {
        dialog = new ZLBaseDialog(mActivity).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(mActivity);
            }
        });
        dialog.addBottomMsgFoot("图库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(mActivity, mNum);
            }
        });
        dialog.show();
    }

    /**
     * Opens the audio chooser straight away under request code 555, with no permission request
     * first.
     */
    public void audiosByComma() {
        Intent audioIntent = new Intent(Intent.ACTION_GET_CONTENT);
        audioIntent.setType("audio/*");
        audioIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mActivity.startActivityForResult(audioIntent, 555);
    }

    /**
     * Accepts any MIME type; onActivityResult's 666 branch also records the file suffix.
     */
    public void filesByComma() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mActivity.startActivityForResult(intent, 666);
    }

    /**
     * Reuses the current activity's intent, so its existing extras carry over beside the
     * overwritten title, url, constr and isTitleBar. The request code 66 matches the 66 branch in
     * onActivityResult. An empty urlName opens nothing.
     */
    private void getJumpPage(String mData) {
        JSONObject mJsonBean = JSONObject.parseObject(mData);
        final String mConstr = mJsonBean.getString("constr");
        final String mUrlName = mJsonBean.getString("urlName");
        final String mTitStr = mJsonBean.getString("titStr");
        if (StringUtils.isEmpty(mUrlName)) {
            return;
        }
        mView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = mActivity.getIntent();
                intent.setClass(mActivity, AndroidJsActivity.class);
                intent.putExtra("title", mTitStr);
                intent.putExtra("url", mUrlName);
                intent.putExtra("constr", mConstr);
                intent.putExtra("isTitleBar", isTitleBar);
                mActivity.startActivityForResult(intent, 66);
            }
        });
    }

    /**
     * The success reply is built before the download starts and sent only from the download's
     * onSuccess. If permission is denied or the download fails, the page gets nothing. mUrl is
     * JSON whose "url" field names the image.
     */
    private void getSavePicture(String mUrl) {
        JSONObject mJsonBean = new JSONObject();
        mJsonBean.put("type", "savePicture");
        mJsonBean.put("data", true);
        final String mData = getData(mAppToH5, mJsonBean);
        final String downHttpUrl = com.alibaba.fastjson.JSONObject.parseObject(mUrl).getString("url");
        PermissionUtils.requestSDCard(mActivity, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                NetHelper.downLoadImg(mActivity, downHttpUrl, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        onSend(mData);
                    }
                });
            }
        });
    }

    /**
     * Reads title, subTitle and url from the page's JSON and opens the share board with them as a
     * web link.
     */
    private void share(String data) {
        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(data);
        String title = object.getString("title");
        String subTitle = object.getString("subTitle");
        String url = object.getString("url");
        UMShareUtils shareUtils = new UMShareUtils(mActivity);
        shareUtils.setUMWeb(title, subTitle, url);
        shareUtils.openShareBoard();
    }

    /**
     * Sends the current epoch time in milliseconds as the data of a showTime message.
     */
    public void getSystemTime() {
        JSONObject mJsonBean = new JSONObject();
        mJsonBean.put("type", "showTime");
        mJsonBean.put("data", System.currentTimeMillis());
        final String mData = getData(mAppToH5, mJsonBean);
        onSend(mData);
    }

    /**
     * Posts to the view's message queue, so loadUrl runs on the view's thread whatever thread
     * calls onSend. Replies from callbacks and handlers all funnel through here.
     */
    public void onSend(final String mData) {
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.loadUrl(mData);
            }
        });
    }
}
