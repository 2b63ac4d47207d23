/*
 * Shows a full-screen, swipeable pager of images and videos taken from the launching intent, with
 * a row of indicator dots below it. initData fills imgLists from one of three extras and then
 * draws the dots. initWidget attaches ImageAdapter and keeps the dots in step with the selected
 * page. Each page is either a PhotoView loaded through GlideUtils or, for a MultiMedia of type 3,
 * a video player. Tapping an image closes the screen. For http addresses, a long-press on an image
 * or a tap on a video's "more" view opens a save/copy dialog. Saving keeps the address in mUrl and
 * downloads only after SD card permission is granted.
 */
package com.solnevex.library.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ViewPagerFixed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 纯粹的浏览大图工具activity
 */

public class MultiImagePreviewActivity extends FullScreenFragmentActivity {

    @BindView(R.id.default_img)
    ViewPagerFixed           mViewPager;
    /**
     * Holds one dot per entry, so child index i matches page i; onPageSelected relies on this to
     * find the old and new dots.
     */
    @BindView(R.id.tv_update)
    LinearLayout             mLlContain;
    /**
     * Mixed list that can hold MultiMedia beans, String addresses, or a single drawable resource
     * id. ImageAdapter loads content only for the MultiMedia and String cases.
     */
    private   List<Object>   imgLists = new ArrayList<>();
    /**
     * Index of the page currently shown. It starts from the "position" extra and is updated in
     * onPageSelected, so the previous dot can be reset there.
     */
    private   int            mPosition= 0;
    /**
     * Address picked in a dialog, kept so the permission callback in requestImage or requestVideo
     * can download it later.
     */
    private   String         mUrl;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.pic_preview);
    }

    @Override protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Adds one 15x15 dot with 15 of margin on each side per entry, and only when there are two or
     * more entries. The dot at mPosition gets light_gray_radius and the rest get gray_radius. For
     * example, 3 entries with position 1 give gray, light, gray.
     */
    private void initBudge() {
        if (imgLists.size() > 1) {
            for (int i = 0; i < imgLists.size(); i++) {
                View view = new View(this);
                if (i == mPosition) {
                    view.setBackgroundResource(com.solnevex.library.R.drawable.light_gray_radius);
                } else {
                    view.setBackgroundResource(com.solnevex.library.R.drawable.gray_radius);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
                layoutParams.setMargins(15, 0, 15, 0);
                mLlContain.addView(view, layoutParams);
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("position", 0);
        Serializable fileSer = intent.getSerializableExtra("fileMedias");
        Serializable serializable = intent.getSerializableExtra("imageUrls");
        // Source order is fileMedias first, then imageUrls, and only then the comma-joined
        // imageUrl string.
        if (fileSer != null && fileSer instanceof List) {
            List<MultiMedia> fileMedias = (List<MultiMedia>) fileSer;
            imgLists.addAll(fileMedias);
        } else  if (serializable != null && serializable instanceof List) {
            List<String> list = (List<String>) serializable;
            imgLists.addAll(list);
        } else {
            String imageUrl = intent.getStringExtra("imageUrl");
            if (StringUtils.isEmpty(imageUrl)) {
                // With no address at all, a placeholder resource id is added so the pager still
                // has one entry.
                imgLists.add(com.solnevex.library.R.mipmap.no_pic);
            } else {
                List<String> list = StringUtils.splitByComma(imageUrl);
                imgLists.addAll(list);
            }
        }
        ZLLogger.debug("imageUrl==" + imgLists.toString());
        // Dots are built from the final list, so their count matches the pager's page count.
        initBudge();
    }

    @Override
    protected void initWidget() {
        ImageAdapter adapter = new ImageAdapter();
        mViewPager.setAdapter(adapter);
        // Opens on the page requested by the caller rather than page 0.
        mViewPager.setCurrentItem(mPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                // The old dot is read through mPosition before mPosition is overwritten below, so
                // these steps must stay in this order.
                View prView = mLlContain.getChildAt(mPosition);
                prView.setBackgroundResource(com.solnevex.library.R.drawable.gray_radius);
                View childAt = mLlContain.getChildAt(position);
                childAt.setBackgroundResource(com.solnevex.library.R.drawable.light_gray_radius);
                mPosition = position;
                // Stops a video on the page that was left so it does not keep playing off-screen.
                JZVideoPlayerStandard.releaseAllVideos();
            }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * A tap closes the screen with the zoom_exit animation. The long-press save/copy dialog is
     * attached only to addresses starting with "http", so local files get no dialog.
     */
    private void setImageOnClick(final String path, PhotoView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
                overridePendingTransition(0, com.solnevex.library.R.anim.zoom_exit);
            }
        });

        if (StringUtils.isNotEmpty(path) && path.startsWith("http")) {
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    showSelectDialog(path);
                    return false;
                }
            });
        }
    }

    /**
     * Inflates a new page for each entry and adds it to the container. The page view is returned
     * as its own key, which isViewFromObject compares by identity and destroyItem removes.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgLists.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(MultiImagePreviewActivity.this).inflate(com.solnevex.library.R.layout.preview_img_item, container, false);
            PhotoView imageView = (PhotoView) view.findViewById(com.solnevex.library.R.id.photo_view);
            View more = view.findViewById(com.solnevex.library.R.id.more);
            ProgressBar progressbar = (ProgressBar) view.findViewById(com.solnevex.library.R.id.progressbar);
            Object obj = imgLists.get(position);
            // Default state for a page is image shown, spinner and "more" hidden; the branches
            // below override it.
            imageView.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            if (obj instanceof MultiMedia) {
                MultiMedia multiMedia = (MultiMedia) obj;
                // 类型 3 为视频
                if (multiMedia.getType() == 3) {
                    // Video pages hide the PhotoView and get no tap-to-close handler; the player
                    // handles their touches.
                    JZVideoPlayerStandard mPlayerStandard = (JZVideoPlayerStandard) view.findViewById(com.solnevex.library.R.id.video_view);
                    imageView.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                    initVideoUrl(more, mPlayerStandard, multiMedia.getUrl());
                } else {
                    // The spinner is shown and handed to GlideUtils together with the image view
                    // while the address loads.
                    progressbar.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewGray(MultiImagePreviewActivity.this, multiMedia.getUrl(), imageView, progressbar);
                    setImageOnClick(multiMedia.getUrl(), imageView);
                }
            } else if (obj instanceof String) {
                progressbar.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewGray(MultiImagePreviewActivity.this, imgLists.get(position), imageView, progressbar);
                String path = (String) imgLists.get(position);
                setImageOnClick(path, imageView);
            }
            // The page fills the whole pager.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shows the player and sets it up with the address. For http addresses the thumbnail comes
     * from SolneVexConfig.getZLThumbUrl with VIDEO_THUM; any other address is loaded directly as
     * the thumbnail. The "more" view, whose tap opens the save/copy dialog, is made visible only
     * for http addresses.
     */
    private void initVideoUrl(View background, JZVideoPlayerStandard playerStandard, String url) {
        playerStandard.setVisibility(View.VISIBLE);
        playerStandard.setUp(url, 0);
        String path;
        if (StringUtils.isNotEmpty(url) && url.startsWith("http")) {
            path= SolneVexConfig.getZLThumbUrl(url, SolneVexConfig.VIDEO_THUM);
            GlideUtils.loadImageViewLoading(this, path, playerStandard.thumbImageView, GlideUtils.grayImg, GlideUtils.grayImg);
        } else {
            GlideUtils.loadImageViewLoading(this, url, playerStandard.thumbImageView, GlideUtils.grayImg, GlideUtils.grayImg);
        }
        if (StringUtils.isNotEmpty(url) && url.startsWith("http")) {
            background.setVisibility(View.VISIBLE);
            background.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showVideoDialog(url);
                }
            });
        }
    }

    /**
     * The save option stores the address in mUrl and starts the permission-gated download. The
     * copy option puts the address on the clipboard through SystemTool. Both options dismiss the
     * dialog first.
     */
    private void showSelectDialog(String url) {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("保存图片", v1 -> {
            dialog.dismiss();
            mUrl = url;
            requestImage();
        });
        dialog.addBottomMsgFoot("复制图片地址", v1 -> {
            dialog.dismiss();
            SystemTool.copyText(this, url);
        });
        dialog.show();
    }

    /**
     * Same two choices as showSelectDialog, but saving goes through requestVideo.
     */
    private void showVideoDialog(String url) {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("保存视频", v1 -> {
            dialog.dismiss();
            mUrl = url;
            requestVideo();
        });
        dialog.addBottomMsgFoot("复制视频地址", v1 -> {
            dialog.dismiss();
            SystemTool.copyText(this, url);
        });
        dialog.show();
    }

    private void requestImage() {
        // The download runs only in onSuccess, so nothing is fetched if SD card permission is
        // refused.
        PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
            @Override public void onSuccess() {
                NetHelper.downLoadImg(MultiImagePreviewActivity.this, mUrl, null);
            }
        });
    }

    private void requestVideo() {
        PermissionUtils.requestSDCard(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                // Makes sure the gallery folder exists before the download target path is built
                // from it.
                SDCardUtils.isExistsToCreate(SDCardUtils.GALLERY_PATH);
                String filePath = SDCardUtils.GALLERY_PATH.getAbsolutePath();
                // The file is named VIDEO_ followed by the local time in yyyyMMdd_HHmmss plus
                // .mp4, so saves made in different seconds get different names.
                @SuppressLint("SimpleDateFormat") String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String fileName = "VIDEO_" + time + ".mp4";
                // A loading dialog is shown and handed to NetHelper.downloadVideo along with the
                // folder and file name.
                DialogLoading dialog = new DialogLoading(MultiImagePreviewActivity.this);
                dialog.setShowMsg("保存视频中...");
                dialog.show();
                NetHelper.downloadVideo(MultiImagePreviewActivity.this, mUrl, filePath, fileName, dialog);
            }
        });
    }

    /**
     * Overriding finish makes every exit, including back, use the zoom_exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, com.solnevex.library.R.anim.zoom_exit);
    }
}
