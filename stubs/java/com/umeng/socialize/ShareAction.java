/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), for this app: no share platform is
 * installed here. The share board is a plain list dialog of the platforms and buttons it was
 * given; sharing to a platform answers the UMShareListener with onError (platform not available).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mWeb;
    private UMImage[] mImages;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;
    private final List<SHARE_MEDIA> mDisplayList = new ArrayList<>();
    private final List<SnsPlatform> mButtons = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.mWeb = web;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.mImages = images;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.mListener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList.clear();
        if (platforms != null) {
            mDisplayList.addAll(Arrays.asList(platforms));
        }
        return this;
    }

    /**
     * 面板上加一个自定义按钮；点它时 ShareBoardlistener 收到的 platform 为 null
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        button.mShowWord = showWord;
        button.mKeyword = keyword;
        button.mIcon = icon;
        button.mGrayIcon = grayIcon;
        mButtons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.mBoardListener = listener;
        return this;
    }

    /**
     * 分享到 setPlatform 给的平台：没有可用的分享平台，在主线程先回调 onStart，再回调 onError
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        if (listener == null) {
            return;
        }
        // The text, web page and images given through withText, withMedia and withMedias are never
        // read here, unlike Umeng, which hands them to the chosen platform's client.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, new Throwable("分享平台不可用：" + platform));
            }
        });
    }

    /**
     * 打开分享面板：列出 setDisplayList 的平台和 addButton 的按钮，点中的一项交给
     * ShareBoardlistener；没设面板监听时直接分享到点中的平台
     */
    public void open(ShareBoardConfig config) {
        final List<SnsPlatform> items = new ArrayList<>();
        for (SHARE_MEDIA media : mDisplayList) {
            items.add(media.toSnsPlatform());
        }
        items.addAll(mButtons);
        String[] words = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            words[i] = items.get(i).mShowWord;
        }
        // The board here is a plain list of show words, and the icon and grayIcon given to
        // addButton go unused, whereas Umeng's share board draws an icon for each platform and
        // custom button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SnsPlatform item = items.get(which);
                        if (mBoardListener != null) {
                            mBoardListener.onclick(item, item.mPlatform);
                        } else if (item.mPlatform != null) {
                            setPlatform(item.mPlatform).share();
                        }
                    }
                });
        if (config == null || config.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        if (config == null || config.isCancelButtonVisible()) {
            builder.setNegativeButton(config == null ? "取消" : config.getCancelButtonText(), null);
        }
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(config != null && config.isAtBottom() ? Gravity.BOTTOM : Gravity.CENTER);
        }
        dialog.show();
    }
}
