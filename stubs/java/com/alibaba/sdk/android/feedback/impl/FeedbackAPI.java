/*
 * Stand-in for the Alibaba (Bailian) feedback SDK, for this app: the feedback screen is not
 * rebuilt. The settings are kept; openFeedbackActivity opens nothing and logs that it cannot.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.util.Log;

public class FeedbackAPI {

    private static final String TAG = "FeedbackAPI";

    private static boolean sTranslucent;
    private static int sBackIcon;

    private FeedbackAPI() {
    }

    public static void setTranslucent(boolean translucent) {
        // Only stored here, while the SDK applies it to its feedback screen.
        sTranslucent = translucent;
    }

    public static void setBackIcon(int backIcon) {
        sBackIcon = backIcon;
    }

    /**
     * 反馈 SDK 不在这个应用里，没有页面可开
     */
    public static void openFeedbackActivity() {
        Log.w(TAG, "意见反馈页面不可用：反馈 SDK 未集成，未打开任何页面");
    }
}
