/*
 * Computes MD5 digests as lowercase hex strings, either from a string's UTF-8 bytes or from a
 * file's contents read in 8 KB chunks. Both paths share toHex, and both return "" on failure
 * instead of throwing.
 */
package com.solnevex.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 说明：MD5 摘要（小写十六进制）：登录密码、下载的安装包校验。
 */
public class ApkMd5Utils {

    /**
     * 字符串（UTF-8）的 MD5；str 为 null 时按空串计算。
     */
    public static String getMD5String(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // null is hashed as the empty string, so null and "" give the same digest.
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes("UTF-8"));
            return toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 文件的 MD5；文件不存在或读取失败时为 ""。
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) return "";
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Streaming keeps memory use to one buffer whatever the file size. Only the len bytes
            // actually read go into the digest, because the last read may fill the buffer only
            // partly.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte into 0 to 255, and a single hex digit gets a
            // leading zero. For example, byte -1 gives ff and byte 10 gives 0a, so a 16-byte
            // digest always yields 32 characters.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }
}
