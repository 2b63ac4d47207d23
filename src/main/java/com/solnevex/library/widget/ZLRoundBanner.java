/*
 * Builds its own ViewPager over a list of ImageViews that it shares with the page adapter, and
 * drives turning with a single Runnable posted on this view. Every path that can change whether
 * turning should run goes through restartTurning, which removes any pending post before posting
 * again, so at most one turn is queued. The loader that update uses depends on mRound as last set
 * by start, startNormal or updateNormal. start and startNormal only change the mode and do not
 * rebind pages already shown.
 */
package com.solnevex.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnevex.library.utils.GlideRoundImageLoader;
import com.solnevex.library.utils.GlideUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of pictures loaded from URLs that turns to the next picture every three
 * seconds (from the last back to the first) and reports taps with the picture's position.
 * start/update show the pictures with rounded corners, startNormal/updateNormal as plain
 * pictures. Turning pauses while a finger is down and while the banner is off screen.
 */
public class ZLRoundBanner extends FrameLayout {

    /**
     * Milliseconds between two turns, and before the first one.
     */
    private static final long TURN_DELAY = 3000L;

    private final ViewPager mViewPager;
    /**
     * The same list object is handed to the adapter, so bindImages edits it in place and then
     * notifies.
     */
    private final List<View> mPages = new ArrayList<>();
    private final QuickPageAdapter<View> mAdapter;
    private OnBannerListener mOnBannerListener;
    /**
     * true: 圆角图片
     */
    private boolean mRound = true;
    /**
     * start/startNormal 后自动轮播
     */
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // Checked again on each run: if the pages have shrunk to one or none, the task stops
            // reposting itself. With 3 pages and page 2 showing, (2 + 1) % 3 turns to page 0.
            int count = mPages.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                postDelayed(this, TURN_DELAY);
            }
        }
    };

    public ZLRoundBanner(@NonNull Context context) {
        this(context, null);
    }

    public ZLRoundBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The pager is created in code and fills the whole frame.
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAdapter = new QuickPageAdapter<>(mPages);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * 圆角图片并开始轮播
     */
    public void start() {
        mRound = true;
        mTurning = true;
        restartTurning();
    }

    /**
     * 普通图片并开始轮播
     */
    public void startNormal() {
        mRound = false;
        mTurning = true;
        restartTurning();
    }

    /**
     * Uses the current mRound, which is true unless startNormal or updateNormal ran earlier.
     */
    public void update(List<String> imageUrls) {
        bindImages(imageUrls);
    }

    public void updateNormal(List<String> imageUrls) {
        mRound = false;
        bindImages(imageUrls);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.mOnBannerListener = listener;
    }

    /**
     * @param pageMargin 页面之间的间距(px)
     */
    public void setPageMargin(int pageMargin) {
        mViewPager.setPageMargin(pageMargin);
    }

    /**
     * @param pageMargin 页面之间的间距(px)
     * @param sideMargin 图片距左右边缘的距离(px)
     */
    public void setPageMargin(int pageMargin, int sideMargin) {
        mViewPager.setPageMargin(pageMargin);
        mViewPager.setPadding(sideMargin, 0, sideMargin, 0);
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    private void bindImages(List<String> imageUrls) {
        // Pages are rebuilt from scratch. A null list leaves the banner empty, and restartTurning
        // then posts nothing.
        mPages.clear();
        if (imageUrls != null) {
            GlideRoundImageLoader roundLoader = new GlideRoundImageLoader();
            for (int i = 0; i < imageUrls.size(); i++) {
                // Captured per page so that a tap reports the page's index in imageUrls.
                final int position = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mRound) {
                    roundLoader.displayImage(getContext(), imageUrls.get(i), imageView);
                } else {
                    GlideUtils.loadImageViewGray(getContext(), imageUrls.get(i), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerListener != null) {
                            mOnBannerListener.OnBannerClick(position);
                        }
                    }
                });
                mPages.add(imageView);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Jumps back to the first page without animation, because the old index may not exist in
        // the new list.
        mViewPager.setCurrentItem(0, false);
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(mTurnTask);
        // Turning needs start or startNormal to have been called and at least two pages to be
        // present.
        if (mTurning && mPages.size() > 1) {
            postDelayed(mTurnTask, TURN_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger going down cancels the pending turn so the page does not move under it. Lifting
        // the finger or a cancel resumes with a full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the post keeps the task from running while detached, and onAttachedToWindow
        // posts it again.
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }
}
