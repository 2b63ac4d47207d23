/*
 * Writes a map as UTF-8 JSON to a private app file and reads a file back as text; the agreement
 * flag is stored this way, and a non-empty read means consent was recorded. Both methods swallow
 * their failures: a failed write gives the caller no signal, and a failed or missing read returns
 * an empty string.
 */
package com.solnevex.library.config;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.utils.ZLLogger;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * 说明：写在应用私有目录（Context.openFileOutput）里的缓存文件。
 * 隐私协议：用户点击同意后写入 CACHE_AGREEMENT_NAME，启动页读到非空内容就不再弹协议。
 */
public class ZLCacheUtil {

    /**
     * 隐私协议同意记录的文件名
     */
    public static final String CACHE_AGREEMENT_NAME = "cache_agreement";

    /**
     * 把数据以 JSON 写入文件，覆盖原内容。
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param data     要保存的数据
     */
    public static void writeFileData(Context context, String fileName, Map<String, Object> data) {
        FileOutputStream fos = null;
        try {
            String content = JSONObject.toJSONString(data);
            // MODE_PRIVATE truncates the file, so each write replaces the previous content rather
            // than appending to it.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes("UTF-8"));
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the stream is released even when serializing or writing
            // throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件内容。
     *
     * @return 文件内容；文件不存在或读取失败时为 ""
     */
    public static String readFileData(Context context, String fileName) {
        String result = "";
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 1 KB chunks until read returns -1; a 2,500-byte file takes three reads of
            // 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once after all bytes are gathered keeps a multi-byte UTF-8 character from
            // being split across chunk boundaries.
            result = out.toString("UTF-8");
        } catch (FileNotFoundException e) {
            // A missing file is expected before the first write, so it is only logged at debug
            // level.
            ZLLogger.debug("缓存文件不存在：" + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
