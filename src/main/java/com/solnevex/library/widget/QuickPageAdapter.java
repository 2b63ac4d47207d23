/*
 * Serves a list of views to a ViewPager, using each view itself as the page object. Pages are
 * added to and removed from the container as the pager asks, and getItemPosition always reports
 * the pages as changed.
 */
package com.solnevex.library.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * PagerAdapter over a list of ready-made views, one page per view. The list is used as given, so a
 * caller may change it in place and call notifyDataSetChanged; every page is then rebuilt.
 */
public class QuickPageAdapter<T extends View> extends PagerAdapter {

    private List<T> mViewList;

    public QuickPageAdapter(List<T> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager never asks instantiateItem for a position.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so the page object and its view are the same
        // reference.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view is handed out every time for a position; it must have no parent when the
        // pager asks for it, which holds as long as destroyItem removed it first.
        T view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged, so
     * changes to the list take effect even where a page keeps its position.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化后全部页面重建
        return POSITION_NONE;
    }
}
