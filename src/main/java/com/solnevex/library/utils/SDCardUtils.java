/*
 * Keeps the app's external-storage folders and file chores in one place. The folder constants are
 * fixed when the class loads, and the helpers create, size, format and delete files and folders
 * beneath them. The class also runs the app update flow. selectApkNetOrLoc either reuses a
 * verified local package or downloads a new one on a worker thread, reporting progress and
 * completion to a Handler as messages 1566 and 1577. installApkFromNet checks the package's md5
 * before it installs or asks for the install permission.
 */
package com.solnevex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.solnevex.library.R;
import com.solnevex.library.bean.Version;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.service.NotificationCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 说明：外部存储上的目录与文件。
 * 应用目录 SOLNEVEX_PATH 在外部存储根目录下，其下分 photo（拍照）、pic、video、voice、file、qrcode；
 * GALLERY_PATH 为系统相册目录（保存图片、视频到相册）。
 */
public class SDCardUtils {

    /**
     * 应用根目录
     */
    public static final File SOLNEVEX_PATH = new File(getSDCardPath() + "Solnevex");
    /**
     * 拍照图片
     */
    public static final File PHOTOPATH = new File(SOLNEVEX_PATH, "photo");
    /**
     * 报修等业务的图片
     */
    public static final File PROPERTY_PIC = new File(SOLNEVEX_PATH, "pic");
    /**
     * 录制的视频
     */
    public static final File PROPERTY_VIDEO = new File(SOLNEVEX_PATH, "video");
    /**
     * 录制的语音
     */
    public static final File PROPERTY_VOICE = new File(SOLNEVEX_PATH, "voice");
    /**
     * 下载的文档（pdf 等）
     */
    public static final File PROPERTY_FILE = new File(SOLNEVEX_PATH, "file");
    /**
     * 生成的二维码图片
     */
    public static final File QRCODEPATH = new File(SOLNEVEX_PATH, "qrcode");
    /**
     * 系统相册
     */
    public static final File GALLERY_PATH = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

    /**
     * 升级安装包的文件名（检查更新时按服务端的应用名设置），保存在 SOLNEVEX_PATH 下
     */
    public static String APK_NAME = "Solnevex.apk";

    /**
     * 下载安装包时发给 Handler 的消息：进度（arg1 为 0~100）、下载完成可安装
     */
    private static final int MSG_APK_PROGRESS = 1566;
    private static final int MSG_APK_INSTALL = 1577;

    /**
     * 申请安装未知来源应用权限的请求码（SettingActivity.onRequestPermissionsResult 处理）
     */
    private static final int REQUEST_INSTALL_PACKAGES = 399;

    /**
     * 外部存储根目录，以分隔符结尾
     */
    public static String getSDCardPath() {
        // Ends with a separator so callers can append a folder name directly, as SOLNEVEX_PATH and
        // getSaveFolder do.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * 外部存储根目录下的某个目录（如相机控件保存的 "JCamera"）
     */
    public static File getSaveFolder(String folderName) {
        return new File(getSDCardPath() + folderName);
    }

    /**
     * 判断是否存在，不存在则创建：目录直接创建；带扩展名的文件只创建它所在的目录（文件本身由之后的写入 / 下载生成）。
     *
     * @return 调用前是否已存在
     */
    public static boolean isExistsToCreate(File file) {
        if (file.exists()) {
            return true;
        }
        // A name containing a dot is treated as a file, so only its parent is created. For
        // example, PHOTOPATH is created with mkdirs, while a path ending in Solnevex.apk only
        // creates SOLNEVEX_PATH.
        if (file.getName().contains(".")) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        } else {
            file.mkdirs();
        }
        // Returns false even if mkdirs fails, so false means only that nothing existed before the
        // call.
        return false;
    }

    /**
     * 随机文件名：时间 + 4 位随机数，如 20240210153000_0427
     */
    public static String getRandomFileName() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // nextInt(10000) gives 0 to 9999 and %04d pads it, so 427 becomes 0427; names made in the
        // same second share the time part and differ only by this number.
        return time + "_" + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }

    /**
     * 删除文件；是目录时连同其中内容一起删除
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            deleteDir(file);
        } else {
            file.delete();
        }
    }

    /**
     * 删除目录及其中所有内容
     */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) return;
        // Children are removed first because File.delete only removes an empty directory; if
        // listFiles returns null on an I/O error, only the final delete is attempted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * 清空各目录中的内容，目录本身保留
     */
    public static void deleteListFolderFile(List<File> folders) {
        if (folders == null) return;
        for (File folder : folders) {
            // Missing or null folders are skipped. Each folder's entries go through deleteFile, so
            // subfolders are removed whole while the folder itself stays.
            if (folder == null || !folder.exists()) continue;
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
    }

    /**
     * 删除未发送的本地文件（录音、图片等）
     *
     * @param path 文件路径
     * @return 1 删除成功，0 文件不存在或删除失败
     */
    public static int deleteSoundFileUnSend(String path) {
        if (StringUtils.isEmpty(path)) return 0;
        File file = new File(path);
        // Returns 0 for a directory or a missing path as well as for a failed delete, since isFile
        // must hold first.
        if (file.isFile() && file.delete()) {
            return 1;
        }
        return 0;
    }

    /**
     * 文件或目录的总大小（字节）
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 大小格式化：B、KB、MB、GB，保留两位小数，如 1536 → 1.50KB
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        // Each unit is used while the value is under 1024 of it: 1023 gives 1023B, 1048576 gives
        // 1.00MB, and anything from 1024 MB up is shown in GB.
        if (kb < 1024) {
            return format2(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return format2(mb) + "MB";
        }
        return format2(mb / 1024.0) + "GB";
    }

    private static String format2(double value) {
        // new BigDecimal(double) keeps the exact binary value before rounding half up to two
        // places, and toPlainString avoids exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 删除下载的安装包
     */
    public static void deleteApk() {
        File file = new File(SOLNEVEX_PATH, APK_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 安装包已在本地且校验通过时直接通知安装（1577），否则下载：
     * 进度以 1566（arg1 0~100）发给 handler，并显示在对话框的进度条和通知栏，下载完成后发 1577。
     * 下载地址为应用下载地址 SolneVexConfig.APP_URL。
     */
    public static void selectApkNetOrLoc(final Activity activity, final ZLBaseDialog dialog, final Version version, final Handler handler) {
        final File file = new File(SOLNEVEX_PATH, APK_NAME);
        // The local package is reused only when the version carries an md5 and it matches the
        // file; an empty md5 always leads to a fresh download.
        if (file.exists() && StringUtils.isNotEmpty(version.getMd5_apk())
                && version.getMd5_apk().equalsIgnoreCase(ApkMd5Utils.getFileMD5(file))) {
            handler.sendEmptyMessage(MSG_APK_INSTALL);
            return;
        }
        // The dialog and its progress bar are optional; with a null dialog the download still
        // runs, and progress shows only in the notification and the Handler messages.
        if (dialog != null && dialog.getHpBar() != null) {
            dialog.getHpBar().setVisibility(View.VISIBLE);
        }
        final NotificationCenter notificationCenter = NotificationCenter.getInstance(activity.getApplicationContext());
        notificationCenter.showUpdateMsg();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. The update notification's progress is removed on both
                // outcomes; on failure the partial file is deleted and the toast is posted back to
                // the UI thread.
                boolean success = downloadApk(SolneVexConfig.APP_URL, file, handler, notificationCenter);
                notificationCenter.removeUpdateProgress();
                if (success) {
                    handler.sendEmptyMessage(MSG_APK_INSTALL);
                } else {
                    file.delete();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast(activity.getString(R.string.download_failed));
                        }
                    });
                }
            }
        }).start();
    }

    private static boolean downloadApk(String url, File file, Handler handler, NotificationCenter notificationCenter) {
        Response response = null;
        try {
            isExistsToCreate(file.getParentFile());
            Request request = new Request.Builder().url(url).build();
            response = OkGo.getInstance().getOkHttpClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length, and the total > 0 check then
            // sends no progress at all.
            long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long current = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                if (total > 0) {
                    // Progress is computed in long arithmetic and sent only when the whole percent
                    // changes, so any file size produces at most 101 messages; e.g. 5,000,000 of
                    // 20,000,000 bytes gives 25.
                    int progress = (int) (current * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        Message message = handler.obtainMessage(MSG_APK_PROGRESS);
                        message.arg1 = progress;
                        handler.sendMessage(message);
                        notificationCenter.setUpdateProgress(progress);
                    }
                }
            }
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            ZLLogger.error("安装包下载失败：" + e);
            return false;
        } finally {
            // Closing the response releases the body and its connection on every path, including
            // the early return for an unsuccessful status.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * 校验下载的安装包（md5）后安装。Android 8.0 起未允许安装未知来源应用时先申请权限（请求码 399），
     * 由页面在授权结果里安装或引导去设置。校验失败时删除安装包并提示。
     */
    public static void installApkFromNet(Activity activity, String md5) {
        File file = new File(SOLNEVEX_PATH, APK_NAME);
        // An empty md5 skips the check. A mismatch deletes the file, so the next update attempt
        // downloads it again.
        if (StringUtils.isNotEmpty(md5) && !md5.equalsIgnoreCase(ApkMd5Utils.getFileMD5(file))) {
            file.delete();
            ToastUtils.toast(activity.getString(R.string.apk_md5_error));
            return;
        }
        // From API 26 the app must be allowed to install unknown apps; without that the permission
        // is requested, and this method installs nothing itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL_PACKAGES);
        } else {
            SystemTool.installApk(activity, file);
        }
    }
}
