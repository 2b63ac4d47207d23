/*
 * Sends messages to Android Log under a shared or given tag, but only while ZLConfig.isDebug is
 * set; log is the exception and writes regardless. debug(String) and log go through subLog, which
 * splits long text into segments and turns backslash-u escape sequences into characters. Every
 * other method passes the message straight to Log.
 */
package com.solnevex.library.utils;

import android.util.Log;

import com.solnevex.library.config.ZLConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides log management
 */
public class ZLLogger {

    /**
     * Longest piece passed to one Log.d call in subLog. Example: a 4500-character message is
     * logged as pieces of 2000, 2000 and 500 characters.
     */
    private static final int SEGMENT_SIZE = 2000;

    /**
     * Public and non-final, so any caller can change the default tag at runtime.
     */
    public static String TAG = ZLLogger.class.getSimpleName();

    private static final boolean STATE_DEBUG = true;

    public static void info(String msg) {
        if (ZLConfig.isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void debug(String msg) {
        if (ZLConfig.isDebug) {
            subLog(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (ZLConfig.isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (ZLConfig.isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (ZLConfig.isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (ZLConfig.isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String msg, Throwable tr) {
        if (ZLConfig.isDebug) {
            Log.d(TAG, msg, tr);
        }
    }

    public static void state(String packName, String state) {
        if (ZLConfig.isDebug) {
            Log.v(TAG, packName + "---->" + state);
        }
    }

    public static void msg(String msg) {
        if (ZLConfig.isDebug) {
            Log.i("Tag", msg);
        }
    }

    public static void log(String msg) {
        subLog(TAG, msg);
    }

    private static void subLog(String tag, String msg) {
        // A null or empty tag or message is dropped without logging.
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0) {
            return;
        }

        if (msg.length() <= SEGMENT_SIZE) {
            Log.d(tag, decodeUnicode(msg));
            return;
        }

        // Each 2000-character piece is decoded on its own before logging. The remaining 2000 or
        // fewer characters are logged after the loop.
        while (msg.length() > SEGMENT_SIZE) {
            String logContent = msg.substring(0, SEGMENT_SIZE);
            msg = msg.substring(SEGMENT_SIZE);
            Log.d(tag, decodeUnicode(logContent));
        }
        Log.d(tag, decodeUnicode(msg));
    }

    private static String decodeUnicode(String unicode) {

        List<String> list = new ArrayList<>();
        // Matches a backslash, the letter u and four hex digits. substring(2, 6) then keeps only
        // the hex digits, which are parsed in base 16 into one char, and every occurrence of that
        // sequence is replaced with it.
        String reg = "\\\\u[0-9a-fA-F]{4}";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(unicode);
        while (m.find()) {
            list.add(m.group());
        }
        int j = 2;
        for (int i = 0; i < list.size(); i++) {
            char ch = (char) Integer.parseInt(list.get(i).substring(j, 6), 16);
            unicode = unicode.replace(list.get(i), String.valueOf(ch));
        }
        return unicode;
    }
}
