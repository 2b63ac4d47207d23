/*
 * Uploads images, audio, video, other files and raw bytes, mostly to an OSS bucket through
 * asynchronous put requests, and reports results to an Android Handler or an UploadImageCallback.
 * The public entry points check connectivity first, then build a PutObjectRequest whose object key
 * is made from a date stamp, an index and, for images and video, the width and height. Batch
 * uploads share one result collection per call among their callbacks, guarded by a lock, and send
 * a single success result once the count of finished items equals the input size. Each failed item
 * reports on its own, as cancel or error. Private OkGo helpers instead post files or bytes to a
 * configured upload URL with a StringCallback, and getFilePath reads the file address from that
 * server's reply.
 */
package com.solnevex.library.net.connection;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.solnevex.library.AppContext;
import com.solnevex.library.bean.ImageBean;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.UploadBean;
import com.solnevex.library.net.utils.MediaComparator;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.OSSClientUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for uploading pictures, audio, video and other files.
 * <p>
 */

public class UploadHelper {

    /**
     * 解析文件上传结果，返回文件地址
     */
    private static String getFilePath(String s) {
        // Returns the file address from an upload-server reply: the reply's data field is parsed
        // again as JSON into an UploadBean and its apiFileUrl is read. Any exception while
        // parsing, such as a reply that is not JSON, is printed and leaves the empty-string
        // default, so callers get "" rather than an exception.
        String url = "";
        try {
            ZLLogger.debug("文件上传成功 --> " + s);
            // The payload sits under data as its own JSON text, which is why it is parsed a second
            // time into the bean.
            String data = JSONObject.parseObject(s).getString("data");
            UploadBean uploadBean = JSONObject.parseObject(data, UploadBean.class);
            url = uploadBean.getApiFileUrl();
            ZLLogger.debug("文件上传地址 --> " + uploadBean.getApiFileUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 字节上传file
     *
     * @param context Context passed from the activity page
     * @param bytes   Need to upload files
     * @param cb      callback structure
     */
    private static void uploadBytes(Context context, byte[] bytes, StringCallback cb) {
        // Sends the raw bytes as the request body rather than as a multipart field. Tagging with
        // the context lets OkGo cancel every request carrying that tag together.
        OkGo.<String>post(SolneVexConfig.getZLUploadUrl())
                .tag(context)
                .upBytes(bytes)
                .execute(cb);
    }

    /**
     * Upload a single audio video file
     *
     * @param context Context passed from the activity page
     * @param filePath File path
     * @param cb       callback structure
     */
    private static void uploadMediaFile(Context context, MultiMedia filePath, StringCallback cb) {
        ZLLogger.debug("上传路径 --> " + filePath.getUrl());
        // Sends one multipart field named file, built from the media item's url, which must be a
        // local file path.
        OkGo.<String>post(SolneVexConfig.getZLUploadUrl())
                .tag(context)
                .params("file", new File(filePath.getUrl()))
                .execute(cb);
    }

    /**
     * Upload audio or video files in batches
     *
     * @param context    Context passed from the activity page
     * @param filePathList File path set
     * @param cb          callback structure
     */
    private static void uploadMediaFileList(Context context, List<MultiMedia> filePathList, StringCallback cb) {
        // Each path becomes a File in input order. All of them are then posted in one request
        // under the repeated field name file.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            MultiMedia filePath = filePathList.get(i);
            File file = new File(filePath.getUrl());
            fileList.add(file);
            ZLLogger.debug("上传路径 --> " + filePath.getUrl());
        }
        OkGo.<String>post(SolneVexConfig.getZLUploadUrl())
                .tag(context)
                .addFileParams("file", fileList)
                .execute(cb);
    }

    /**
     * Upload a single file
     *
     * @param context Context passed from the activity page
     * @param filePath File path
     * @param cb       callback structure
     */
    private static void uploadFile(Context context, String filePath, StringCallback cb) {
        // Works like the media variant but takes the path directly as a String.
        ZLLogger.debug("上传路径 --> " + filePath);
        OkGo.<String>post(SolneVexConfig.getZLUploadUrl())
                .tag(context)
                .params("file", new File(filePath))
                .execute(cb);
    }

    /**
     * Upload files in batches
     *
     * @param context    Context passed from the activity page
     * @param filePathList File path set
     * @param cb          callback structure
     */
    private static void uploadFileList(Context context, List<String> filePathList, StringCallback cb) {
        // Builds one File per path, in input order, and posts them together under the field name
        // file.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < filePathList.size(); i++) {
            File file = new File(filePathList.get(i));
            fileList.add(file);
            ZLLogger.debug("上传路径 --> " + filePathList.get(i));
        }
        OkGo.<String>post(SolneVexConfig.getZLUploadUrl())
                .tag(context)
                .addFileParams("file", fileList)
                .execute(cb);
    }

    /**
     * Upload a list of pictures to Alibaba Cloud
     *
     * @param context  Context passed from the activity page
     * @param filePath File paths
     * @param handler  Message callback
     */
    public static void reqUploadFileList(Context context, List<String> filePath, Handler handler) {
        // When there is no connection, this only shows a toast and returns, as the other
        // network-checked entry points do. The handler receives no message, so a caller waiting on
        // it gets no reply in that case.
        if (NetUtils.notNetConnected(context)) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        reqUploadOssFileList(filePath, handler);
    }

    /**
     * Upload a single picture to Alibaba Cloud
     *
     * @param context  Context passed from the activity page
     * @param filePath File path
     * @param handler  Message callback
     */
    public static void reqUploadFile(Context context, String filePath, Handler handler) {
        // Delegates with fixState 0, so success messages from this overload carry 0 in arg1.
        reqUploadFile(context, filePath, handler, 0);
    }

    /**
     * Upload a single picture to Alibaba Cloud
     *
     * @param context  Context passed from the activity page
     * @param filePath File path
     * @param handler  Message callback
     * @param fixState value passed back in arg1 of the success message
     */
    public static void reqUploadFile(Context context, String filePath, Handler handler, final int fixState) {
        if (NetUtils.notNetConnected(context)) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        // fixState plays no part in the upload itself. It is only echoed in arg1 of the success
        // message, so one handler can tell several single-image uploads apart.
        reqUploadOssFile(filePath, handler, fixState);
    }

    /**
     * Upload a single video file to Alibaba Cloud
     *
     * @param context  Context passed from the activity page
     * @param filePath File path
     * @param handler  Message callback
     */
    public static void reqUploadVideo(Context context, String filePath, Handler handler) {
        if (NetUtils.notNetConnected(context)) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        // The video's object key is built from the file's own metadata, so filePath must be a
        // readable local video.
        reqUploadOssVideo(filePath, handler);
    }

    /**
     * Batch uploading files to Alibaba Cloud (including pictures, audio, video, etc.)
     *
     * @param context   Context passed from the activity page
     * @param filePath media files
     * @param handler  Message callback
     */
    public static void reqUploadFileMultiMedia(Context context, List<MultiMedia> filePath, Handler handler) {
        if (NetUtils.notNetConnected(context)) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        // Each item's type decides how its key is named. The results arrive as one list of
        // MediaFile, and only after every item has succeeded.
        reqUploadOssFileMultiMedia(filePath, handler);
    }

    /**
     * Upload pictures in batches to Alibaba Cloud
     * @param filePath file paths
     */
    public static void reqUploadImage(List<String> filePath, UploadImageCallback callback) {
        // There is no Context parameter, so connectivity is checked against the application
        // context from AppContext.
        if (NetUtils.notNetConnected(AppContext.get())) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        // The callback overload of reqUploadOssFileList is chosen by the type of the second
        // argument.
        reqUploadOssFileList(filePath, callback);
    }

    /**
     * Collects an uploaded media file and, once all are done, sends them sorted to the handler.
     *
     * @param saveMedias uploaded media collected so far
     * @param handler    Message callback
     * @param fixSize    number of files to upload
     */
    private static void onSuccessHandler(final List<MultiMedia> saveMedias, String url, final Handler handler,
                                         MultiMedia bean, int positon, int fixSize) {
        // A fresh MultiMedia records the item's position in the input list, so the order can be
        // restored after uploads finish in any order.
        final MultiMedia media = new MultiMedia();
        media.setIndex(positon);
        media.setUrl(url);
        media.setType(bean.getType());
        boolean allDone;
        // Callbacks may run concurrently. Adding and checking the size under one lock means only
        // the callback whose add brings the count to fixSize sees allDone true, so the success
        // message goes out once. Example: three files completing as 2, 0, 1 give sizes 1, 2 and 3,
        // and only the last callback goes on.
        synchronized (saveMedias) {
            saveMedias.add(media);
            allDone = saveMedias.size() == fixSize;
        }

        if (allDone) {
            // Sorting outside the lock happens only once the list is full, after every add has
            // finished. MediaComparator decides the final order.
            Collections.sort(saveMedias, new MediaComparator());
            List<MediaFile> mediaFiles = new ArrayList<>();
            for (int i = 0; i < saveMedias.size(); i++) {
                MediaFile mediaFile = new MediaFile();
                mediaFile.setUrl(saveMedias.get(i).getUrl());
                // MediaFile keeps the type as text, so a numeric type of 3 becomes "3".
                mediaFile.setType(saveMedias.get(i).getType() + "");
                mediaFiles.add(mediaFile);
            }
            // The sorted list goes out as obj under REQUEST_UPLOADSUCCESS, with no arg values set.
            Message message = handler.obtainMessage();
            message.what = ZLConstants.REQUEST_UPLOADSUCCESS;
            message.obj = mediaFiles;
            handler.sendMessage(message);
        }


    }

    /**
     * 文件上传失败回调
     *
     * @param response 请求对象
     * @param handler  消息回调
     */
    private static void onErrorHandler(Response<String> response, Handler handler) {
        // Reports an OkGo failure: the response's message is logged and also sent to the handler
        // as obj under REQUEST_UPLOADERROR.
        ZLLogger.debug("文件上传失败 --> " + response.message());
        Message msg = handler.obtainMessage();
        msg.what = ZLConstants.REQUEST_UPLOADERROR;
        msg.obj = response.message();
        handler.sendMessage(msg);
    }

    /**
     * Upload pictures to OSS and send the resulting urls, in input order, to the handler
     *
     * @param filePath file paths
     * @param handler  Message callback
     */
    private static void reqUploadOssFileList(List<String> filePath, final Handler handler) {
        // Results are keyed by input index because uploads complete in any order. The map and the
        // output list are shared by every callback of this call. An empty list starts no request
        // and sends no message.
        final Map<Integer, String> resultMap = new HashMap<>();
        final List<String> resultPaths = new ArrayList<>();
        for (int i = 0; i < filePath.size(); i++) {
            // getPutReq names the object from the date stamp, this index and the image size, and
            // picks file or in-memory content.
            PutObjectRequest putObjectRequest = getPutReq(filePath.get(i), i);
            final int finalI = i;
            OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = SolneVexConfig.getZLPicUrl(request.getObjectKey());
                    ZLLogger.debug("文件上传成功 --> " + url);
                    boolean allDone;
                    // Every finalI is distinct, so the map size reaches filePath.size() only when
                    // each index has reported. The size check sits inside the lock so that exactly
                    // one callback sees completion.
                    synchronized (resultMap) {
                        resultMap.put(finalI, url);
                        allDone = resultMap.size() == filePath.size();
                    }
                    if (allDone) {
                        // Reading keys 0 to n-1 in order makes resultPaths match the input order.
                        // Example: inputs a, b, c finishing as c, a, b still yield the urls for a,
                        // b, c.
                        for (int i = 0; i < resultMap.size(); i++) {
                            resultPaths.add(resultMap.get(i));
                        }
                        Message message = handler.obtainMessage();
                        message.what = ZLConstants.REQUEST_UPLOADSUCCESS;
                        message.obj = resultPaths;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Each failing item sends its own message. A failed index never enters
                    // resultMap, so no success message follows for this batch.
                    Message message = handler.obtainMessage();
                    // A cancelled upload is reported as 104 and any other client failure as 103.
                    // obj carries the client exception message, or the service exception message
                    // when there is no client exception.
                    if (clientExcepion != null && clientExcepion.isCanceledException()) {
                        message.what = ZLConstants.REQUEST_UPLOADCANCEL;
                    } else {
                        message.what = ZLConstants.REQUEST_UPLOADERROR;
                    }
                    message.obj = clientExcepion != null ? clientExcepion.getMessage() : serviceException.getMessage();
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Upload pictures to OSS and pass the resulting images to the callback
     *
     * @param filePath file paths
     */
    private static void reqUploadOssFileList(List<String> filePath, final UploadImageCallback callback) {
        // Unlike the Handler overload, results are appended in completion order and not re-sorted.
        // Each PushImage is built with 1 as its first argument.
        final List<PushImage> imgList = new ArrayList<>();
        for (int i = 0; i < filePath.size(); i++) {
            PutObjectRequest putObjectRequest = getPutReq(filePath.get(i), i);
            OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = SolneVexConfig.getZLPicUrl(request.getObjectKey());
                    ZLLogger.debug("文件上传成功 --> " + url);
                    boolean allDone;
                    // The add and the size check share the lock, so only the final successful
                    // upload calls onSuccess.
                    synchronized (imgList) {
                        imgList.add(new PushImage(1,url));
                        allDone = imgList.size() == filePath.size();
                    }
                    if (allDone) {
                        callback.onSuccess(imgList);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Called once per failed item, with no detail. A batch with any failure never
                    // reaches onSuccess.
                    callback.onUploadError();
                }
            });
        }
    }

    /**
     * @param filePath  file path
     * @param handler   Message callback
     * @param fixStatus status code
     */
    private static void reqUploadOssFile(String filePath, final Handler handler, final int fixStatus) {
        // Index 1 is passed into the key name because a single upload has no position in a list.
        PutObjectRequest putObjectRequest = getPutReq(filePath, 1);
        OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The url is derived from the request's object key through getZLPicUrl, not read
                // from the put result.
                String objectKey = request.getObjectKey();
                String url = SolneVexConfig.getZLPicUrl(objectKey);
                ZLLogger.debug("文件上传成功 --> " + url);
                Message message = handler.obtainMessage();
                message.what = ZLConstants.REQUEST_UPLOADSUCCESS;
                message.obj = url;
                // fixStatus is returned unchanged so the caller can match this reply to its
                // request.
                message.arg1 = fixStatus;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message = handler.obtainMessage();
                // Uses the same mapping as the list upload: a cancel gives REQUEST_UPLOADCANCEL
                // and any other failure gives REQUEST_UPLOADERROR.
                if (clientExcepion != null && clientExcepion.isCanceledException()) {
                    message.what = ZLConstants.REQUEST_UPLOADCANCEL;
                } else {
                    message.what = ZLConstants.REQUEST_UPLOADERROR;
                }
                message.obj = clientExcepion != null ? clientExcepion.getMessage() : serviceException.getMessage();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Upload a video to OSS
     *
     * @param filePath file path
     * @param handler  Message callback
     */
    private static void reqUploadOssVideo(String filePath, final Handler handler) {
        // The key comes from the video's metadata with index 1, and the file is uploaded from its
        // path as it is. Example: a 1280 by 720 video gives the date stamp, then 1, then
        // _1280_720_Android.mp4.
        String fileName = getVideoName(filePath, 1);
        PutObjectRequest putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, filePath);
        OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String url = SolneVexConfig.getZLPicUrl(objectKey);
                ZLLogger.debug("文件上传成功 --> " + url);
                Message message = handler.obtainMessage();
                message.what = ZLConstants.REQUEST_UPLOADSUCCESS;
                message.obj = url;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message = handler.obtainMessage();
                if (clientExcepion != null && clientExcepion.isCanceledException()) {
                    message.what = ZLConstants.REQUEST_UPLOADCANCEL;
                } else {
                    message.what = ZLConstants.REQUEST_UPLOADERROR;
                }
                message.obj = clientExcepion != null ? clientExcepion.getMessage() : serviceException.getMessage();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Upload bytes as a single file to Alibaba Cloud
     *
     * @param bytes   file content
     * @param name    file name, prefixed with the current date
     * @param handler Message callback
     */
    public static void uploadByte(byte[] bytes, String name, final Handler handler) {
        if (NetUtils.notNetConnected(AppContext.get())) {
            ToastUtils.toast("无网络连接，请检查网络设置！");
            return;
        }
        // The key is the date stamp, an underscore and the caller's name, so the extension comes
        // from the caller. Example: a name of a.jpg gives the stamp followed by _a.jpg.
        String fileName = DateUtil.formatDateName() + "_" + name;
        // The content is sent straight from memory; no file is read.
        PutObjectRequest putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, bytes);
        OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String url = SolneVexConfig.getZLPicUrl(objectKey);
                ZLLogger.debug("文件上传成功 --> " + url);
                Message message = handler.obtainMessage();
                message.what = ZLConstants.REQUEST_UPLOADSUCCESS;
                message.obj = url;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message = handler.obtainMessage();
                if (clientExcepion != null && clientExcepion.isCanceledException()) {
                    message.what = ZLConstants.REQUEST_UPLOADCANCEL;
                } else {
                    message.what = ZLConstants.REQUEST_UPLOADERROR;
                }
                message.obj = clientExcepion != null ? clientExcepion.getMessage() : serviceException.getMessage();
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Batch upload to Alibaba Cloud
     * @param filePath media files
     * @param handler  Message callback
     */
    private static void reqUploadOssFileMultiMedia(final List<MultiMedia> filePath, final Handler handler) {
        // The collected successes are shared by this call's callbacks. Completion is decided in
        // onSuccessHandler, with filePath.size() as the target count.
        final List<MultiMedia> saveMedias = new ArrayList<>();
        for (int i = 0; i < filePath.size(); i++) {
            final MultiMedia multiMedia = filePath.get(i);
            PutObjectRequest putObjectRequest;
            // Type codes choose the key: 1 goes through getPutReq like an image, 2 gets .wav, 3
            // uses the video metadata, 5 gets .mp3, and any other type uses the item's own suffix.
            // Example: type 2 at index 0 gives the stamp followed by 0_Android.wav. An unknown
            // type with suffix pdf at index 4 gives the stamp followed by 4.pdf.
            if (multiMedia.getType() == 1) {
                putObjectRequest = getPutReq(multiMedia.getUrl(), i);
            } else if (multiMedia.getType() == 2) {
                String fileName = getSoundName(".wav", i);
                putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, multiMedia.getUrl());
            } else if (multiMedia.getType() == 3) {
                String fileName = getVideoName(multiMedia.getUrl(), i);
                putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, multiMedia.getUrl());
            } else if (multiMedia.getType() == 5) {
                String fileName = getSoundName(".mp3", i);
                putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, multiMedia.getUrl());
            } else {
                String fileName = DateUtil.formatDateName() + i + "." + multiMedia.getSuffixName();
                putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, multiMedia.getUrl());
            }
            final int finalI = i;
            OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String objectKey = request.getObjectKey();
                    String url = SolneVexConfig.getZLPicUrl(objectKey);
                    // multiMedia and finalI are captured per iteration, so each callback reports
                    // its own item's type and position.
                    onSuccessHandler(saveMedias, url, handler, multiMedia, finalI, filePath.size());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Each failure sends its own message. saveMedias then never reaches the target
                    // size, so no success message is sent for the batch.
                    Message message = handler.obtainMessage();
                    if (clientExcepion != null && clientExcepion.isCanceledException()) {
                        message.what = ZLConstants.REQUEST_UPLOADCANCEL;
                    } else {
                        message.what = ZLConstants.REQUEST_UPLOADERROR;
                    }
                    message.obj = clientExcepion != null ? clientExcepion.getMessage() : serviceException.getMessage();
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Builds a PNG key from the stamp, the index and width_height. Example: index 2 at 640 by 480
     * gives the stamp followed by 2_640_480_Android.png. Every non-GIF image from getPutReq comes
     * here, so a JPEG source is also keyed with .png.
     */
    private static String getImageName(ImageBean bean, int index) {
        String timeName = DateUtil.formatDateName() + index;
        String sizeName = bean.getWidth() + "_" + bean.getHeight();
        String upName = timeName + "_" + sizeName + "_Android.png";
        ZLLogger.debug("上传名称 -->" + upName);
        return upName;
    }

    /**
     * Follows the same pattern as getImageName but ends in _Android.gif.
     */
    private static String getGifName(ImageBean bean, int index) {
        String timeName = DateUtil.formatDateName() + index;
        String sizeName = bean.getWidth() + "_" + bean.getHeight();
        String upName = timeName + "_" + sizeName + "_Android.gif";
        ZLLogger.debug("上传名称 -->" + upName);
        return upName;
    }

    /**
     * end supplies the extension, dot included, and no size part is added. Example: index 0 with
     * .mp3 gives the stamp followed by 0_Android.mp3.
     */
    private static String getSoundName(String end, int index) {
        String timeName = DateUtil.formatDateName() + index;
        String upName = timeName + "_Android" + end;
        ZLLogger.debug("上传名称 -->" + upName);
        return upName;
    }

    private static String getVideoName(String path, int index) {
        // Reads width and height from the file's metadata. The name puts width before height even
        // though height is read first.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String timeName = DateUtil.formatDateName() + index;
        String sizeName = width + "_" + height;
        String upName = timeName + "_" + sizeName + "_Android.mp4";
        ZLLogger.debug("上传名称 -->" + upName);
        return upName;
    }

    /**
     * Get the Request of OSS
     *
     * @param url 文件路径
     * @return Request
     */
    private static PutObjectRequest getPutReq(String url, int index) {
        PutObjectRequest putObjectRequest;
        // The branch depends only on a case-sensitive .gif suffix, so a .GIF file takes the other
        // branch. A GIF is uploaded from its path with its bytes untouched, while any other image
        // uploads whatever the bean from ImageUtils.getConvertToByte returns through getSize.
        if (url.endsWith(".gif")) {
            ImageBean bean = ImageUtils.getSizeByPath(url);
            String name = getGifName(bean, index);
            putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, name, url);
        } else {
            ImageBean bean = ImageUtils.getConvertToByte(url);
            String fileName = getImageName(bean, index);
            // The uploaded content comes from the bean, not from reading url directly.
            putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, fileName, bean.getSize());
        }
        return putObjectRequest;
    }

    /**
     * Upload a file to OSS under its own file name
     *
     * @param url 文件路径
     */
    public static void reqUploadOssFile(String url) {
        // The object key is the last path segment, with no date prefix. Example: /sdcard/a/b.jpg
        // gives b.jpg, and a path with no slash uses the whole string.
        String[] split = url.split("/");
        PutObjectRequest putObjectRequest = new PutObjectRequest(ZLConfig.INIT_BUCKETNAME, split[split.length - 1], url);
        OSSClientUtils.getInstance().getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String objectKey = request.getObjectKey();
                String url = SolneVexConfig.getZLPicUrl(objectKey);
                ZLLogger.debug("文件上传成功 --> " + url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ZLLogger.debug("文件上传失败 --> ");
            }
        });
    }
}
