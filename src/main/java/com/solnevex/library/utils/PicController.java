/*
 * Gathers what an image preview needs and then opens MultiImagePreviewActivity with it. The
 * sources are a list of MultiMedia items, a list of URLs, one URL or a drawable resource id, plus
 * a start index. The add and set methods only store values; start() later picks one source by
 * priority and packs it into an Intent. The addView* methods join URL lists into one
 * comma-separated string in mImgUrl and record view bounds in rectList. start() clears nothing, so
 * values set for one preview carry over into the next start() on the same instance.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.library.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.view.MultiImagePreviewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicController {
    /**
     * Appended to by addViewAdapter and the addView* methods and never cleared, so repeated calls
     * keep adding entries; start() puts none of it into the Intent.
     */
    private List<Rect> rectList = new ArrayList<>();
    private List<MultiMedia> mFileMedias = new ArrayList<>();
    private List<String> mImgList = new ArrayList<>();
    private int position = 0;
    private Context mContext;
    /**
     * mImgUrl is sent as "imageUrl"; addImageUrl and both addView* methods overwrite it, so the
     * last call wins. imageUrls is set only by addImageUrls.
     */
    private String imageUrls, mImgUrl;
    /**
     * Stays 0 until addImageResId is called, and start() sends it only when every other source is
     * empty.
     */
    private int resId;

    public PicController(Context context) {
        this.mContext = context;

    }

    public void addImageUrl(String url) {
        mImgUrl = url;
    }

    public void addImageResId(int resId) {
        this.resId = resId;
    }

    public void addImageListUrls(List<String> imgUrls) {
        mImgList.clear();
        // Copies the elements, so a later addPushImageListUrls leaves the caller's list untouched.
        mImgList.addAll(imgUrls);
    }

    public void addPushImageListUrls(List<PushImage> imgUrls) {
        parsePushImageList(imgUrls);
    }

    public void addMultiMediaList(List<MultiMedia> lists) {
        mFileMedias.clear();
        mFileMedias.addAll(lists);
    }

    public PicController addImageUrls(String imgStrUrls) {
        this.imageUrls = imgStrUrls;
        return this;
    }

    public PicController addViewAdapter(RecyclerView recyclerView, CommonAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The index counts attached child views, not adapter positions, so once the list has
            // scrolled, rect i may belong to a different item than adapter position i.
            View viewItem = recyclerView.getChildAt(i);
            // items outside the visible area have no attached child view
            if (viewItem == null) {
                continue;
            }
            Rect bounds = new Rect();
            viewItem.getGlobalVisibleRect(bounds);
            rectList.add(bounds);
        }
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String parseImageList(List<String> urlList) {
        StringBuffer imgBuffer = new StringBuffer();
        for (int i = 0; i < urlList.size(); i++) {
            imgBuffer.append(urlList.get(i)).append(",");
        }
        String s;
        if (urlList.size() >= 1) {
            // Drops the trailing comma: for ["a","b"] the buffer holds "a,b," and this returns
            // "a,b". An empty list returns "".
            s = imgBuffer.substring(0, imgBuffer.length() - 1);
        } else {
            s = imgBuffer.toString();
        }
        return s;
    }

    private void parsePushImageList(List<PushImage> pushImageList) {
        mImgList.clear();
        for (int i = 0; i < pushImageList.size(); i++) {
            mImgList.add(pushImageList.get(i).getUrl());
        }
    }

    public String parseStringPushImageList(List<PushImage> pushImageList) {
        StringBuffer imgBuffer = new StringBuffer();
        for (int i = 0; i < pushImageList.size(); i++) {
            imgBuffer.append(pushImageList.get(i).getUrl()).append(",");
        }
        String s;
        if (pushImageList.size() >= 1) {
            s = imgBuffer.substring(0, imgBuffer.length() - 1);
        } else {
            s = imgBuffer.toString();
        }
        return s;
    }

    public void start() {
        Intent intent = new Intent(mContext, MultiImagePreviewActivity.class);
        // Only one source is sent. A non-empty media list wins over the URL list, which wins over
        // the single URL; resId is the fallback.
        if (mFileMedias.size() > 0) {
            intent.putExtra("fileMedias", ((Serializable) mFileMedias));
        } else if (mImgList.size() > 0) {
            intent.putExtra("imageUrls", (Serializable) mImgList);
        } else if (StringUtils.isNotEmpty(mImgUrl)) {
            intent.putExtra("imageUrl", mImgUrl);
        } else {
            intent.putExtra("resId", resId);
        }

        intent.putExtra("position", position);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application context.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Must come right after startActivity. It replaces the default enter animation with
            // zoom_enter, and 0 leaves the exiting screen without an animation.
            activity.overridePendingTransition(R.anim.zoom_enter, 0);
        }
    }

    /**
     * Every rect comes from the same view, one per URL. For three URLs, mImgUrl becomes "a,b,c"
     * and rectList gains three equal rects.
     */
    public PicController addViewAndImageUrls(View viewItem, List<String> imgUrls) {
        mImgUrl = parseImageList(imgUrls);
        for (int i = 0; i < imgUrls.size(); i++) {
            Rect bounds = new Rect();
            viewItem.getGlobalVisibleRect(bounds);
            rectList.add(bounds);
        }
        return this;
    }

    public PicController addViewAndPushImageImageUrls(View viewItem, List<PushImage> pushImageList) {
        mImgUrl = parseStringPushImageList(pushImageList);
        for (int i = 0; i < pushImageList.size(); i++) {
            Rect bounds = new Rect();
            viewItem.getGlobalVisibleRect(bounds);
            rectList.add(bounds);
        }
        return this;
    }
}
