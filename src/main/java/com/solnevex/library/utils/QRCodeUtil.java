/*
 * Builds a QR code image from text on a background thread and reports the saved file's path to a
 * Handler. The three short overloads fill in the default file name and black color, then call the
 * full method. It sizes the code from the screen width, starts the worker thread and sends a
 * message only on success. createQRCodeFile does the encoding, pixel fill and PNG write, and
 * returns null on any failure, so the caller then receives no message at all.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码图片生成
 * 在子线程把内容编码成二维码，存成 png 放在 SDCardUtils.QRCODEPATH 下，
 * 生成后给 handler 发 what = 1688 的消息，obj 为图片路径（String）
 */
public class QRCodeUtil {

    /**
     * 图片生成完成的消息
     */
    private static final int QR_CODE_IMG = 1688;

    private static final String DEFAULT_NAME = "qr_code.png";

    public static void getQRCodeImg(Activity activity, String content, Handler handler) {
        getQRCodeImg(activity, content, DEFAULT_NAME, Color.BLACK, handler);
    }

    public static void getQRCodeImg(Activity activity, String content, int color, Handler handler) {
        getQRCodeImg(activity, content, DEFAULT_NAME, color, handler);
    }

    public static void getQRCodeImg(Activity activity, String content, String fileName, Handler handler) {
        getQRCodeImg(activity, content, fileName, Color.BLACK, handler);
    }

    /**
     * @param content  二维码内容
     * @param fileName 保存的文件名（同名文件会被覆盖）
     * @param color    二维码颜色，背景为白色
     */
    public static void getQRCodeImg(Activity activity, final String content, final String fileName,
                                    final int color, final Handler handler) {
        // 边长取屏幕宽度的 2/3
        final int size = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        // Size is read on the calling thread before the worker starts, e.g. a 1080-pixel-wide
        // screen gives 720 pixels per side; content, file name and color are captured as finals.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = createQRCodeFile(content, fileName, size, color);
                if (path != null) {
                    // The message is delivered on the Handler's own looper thread, so a
                    // main-thread Handler can update views when it arrives.
                    Message message = handler.obtainMessage();
                    message.what = QR_CODE_IMG;
                    message.obj = path;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    private static String createQRCodeFile(String content, String fileName, int size, int color) {
        // Empty content is rejected before encoding, so no file is written and no message is sent.
        if (StringUtils.isEmpty(content)) {
            ZLLogger.error("二维码内容为空");
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H error correction and a one-module margin go to the encoder along with the UTF-8
        // hint, so non-ASCII text is encoded as UTF-8.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            ZLLogger.error("二维码生成失败 --> " + e.getMessage());
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row at y * width + x, the layout setPixels expects with
                // a stride equal to width; set modules take the chosen color and the rest are
                // white.
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        SDCardUtils.isExistsToCreate(SDCardUtils.QRCODEPATH);
        File file = new File(SDCardUtils.QRCODEPATH, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            ZLLogger.error("二维码图片保存失败 --> " + e.getMessage());
            return null;
        } finally {
            // Recycled after compress on both paths, since only the file path leaves this method.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
