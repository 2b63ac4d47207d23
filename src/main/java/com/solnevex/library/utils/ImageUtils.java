/*
 * Image helpers that write bitmaps into the app's storage folders, copy files into the gallery,
 * turn images into byte arrays with their size, and draw a View into a bitmap. Folder locations
 * come from SDCardUtils, and isExistsToCreate runs before each write so the target directory
 * exists. Streams are closed through the private close helper, which swallows close errors so they
 * never replace the method's result.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.solnevex.library.bean.ImageBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：保存、转字节、取尺寸、View 截图
 */
public class ImageUtils {

    /**
     * 上传前图片最长边的上限（像素），超过时按 2 的倍数缩小
     */
    private static final int MAX_UPLOAD_SIDE = 1920;

    /**
     * 微信分享缩略图的大小上限（字节）
     */
    private static final int MAX_THUMB_BYTES = 128 * 1024;

    /**
     * 把图片存成 jpg，放在 SDCardUtils.PHOTOPATH 下
     *
     * @return 文件的绝对路径，写入失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        SDCardUtils.isExistsToCreate(SDCardUtils.PHOTOPATH);
        // The name uses the current millisecond, so two saves in the same millisecond write to the
        // same file and the later one replaces the earlier.
        File file = new File(SDCardUtils.PHOTOPATH, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            ZLLogger.debug("图片已保存 --> " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            ZLLogger.error("图片保存失败 --> " + e.getMessage());
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * 把本地图片复制到相册目录 SDCardUtils.GALLERY_PATH，并通知媒体库扫描
     *
     * @param path     本地图片路径
     * @param fileName 相册中的文件名
     */
    public static void saveBmp2Gallery(Activity activity, String path, String fileName) {
        SDCardUtils.isExistsToCreate(SDCardUtils.GALLERY_PATH);
        File target = new File(SDCardUtils.GALLERY_PATH, fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            ZLLogger.error("保存到相册失败 --> " + e.getMessage());
            ToastUtils.toast(activity, "保存失败");
            return;
        } finally {
            // This runs on both paths before the scan broadcast below, so the gallery copy is
            // complete when the media scanner reads it; on a copy failure the method returns after
            // this without broadcasting.
            close(in);
            close(out);
        }
        // 通知相册刷新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        ToastUtils.toast(activity, "图片已保存到相册");
    }

    /**
     * 读取图片并转成 png 字节（过大的图先缩小），同时记下宽高
     */
    public static ImageBean getConvertToByte(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits within 1920, keeping it a power of
        // two. A 4000x3000 image checks 4000 > 1920, then 2000 > 1920, then 1000, so sampleSize
        // ends at 4. If the bounds decode fails, outWidth is -1 and the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_UPLOAD_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ImageBean bean = new ImageBean();
        // An unreadable file yields a bean with an empty byte array and no width or height set,
        // not null.
        if (bitmap == null) {
            ZLLogger.error("图片读取失败 --> " + path);
            bean.setSize(new byte[0]);
            return bean;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Width and height come from the decoded, already downsampled bitmap, not from the file on
        // disk.
        bean.setWidth(bitmap.getWidth());
        bean.setHeight(bitmap.getHeight());
        bean.setSize(out.toByteArray());
        bitmap.recycle();
        return bean;
    }

    /**
     * 只读取图片宽高，不解码像素
     */
    public static ImageBean getSizeByPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds no pixels are allocated; for an unreadable path BitmapFactory
        // leaves outWidth and outHeight at -1, and those are copied into the bean as they are.
        BitmapFactory.decodeFile(path, options);
        ImageBean bean = new ImageBean();
        bean.setWidth(options.outWidth);
        bean.setHeight(options.outHeight);
        return bean;
    }

    /**
     * 资源图片转字节，用作微信分享的缩略图（不超过 128KB）
     */
    public static byte[] res2Byte(Activity activity, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        int quality = 90;
        // PNG is tried first. While the output is over 128KB it is re-encoded as JPEG at quality
        // 90, 80 and so on down to 20, stopping at the first result within the limit. If quality
        // 20 is still too large, that output is returned anyway.
        while (out.size() > MAX_THUMB_BYTES && quality > 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        }
        return out.toByteArray();
    }

    /**
     * 把一个（可以未显示的）View 按给定宽高测量、布局后画成图片
     */
    public static Bitmap view2Bitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Width and height must be positive, because createBitmap rejects a zero dimension; the
        // EXACTLY specs make the measured size equal the requested size.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
