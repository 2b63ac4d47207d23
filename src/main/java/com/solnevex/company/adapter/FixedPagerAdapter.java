/*
 * Serves one Fragment per ViewPager page and remembers the data each live page was built from, so
 * a data change can keep, move or rebuild pages instead of reusing fragments by position. The
 * ViewPager calls startUpdate first. instantiateItem and destroyItem then queue adds and removes
 * on one shared transaction, setPrimaryItem marks the visible page, and finishUpdate commits
 * everything at once. getItemPosition compares each tracked page's stored data with what the
 * subclass now reports.
 */
package com.solnevex.company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面随数据变化的 Fragment 适配器：每页记下创建它时的数据，
 * notifyDataSetChanged 时按数据比对，数据没变的页保留，移动的页换位置，其余的页重新创建。
 * （FragmentPagerAdapter 按位置复用 Fragment，数据换了页面却不刷新。）
 *
 * @param <T> 每页对应的数据
 */
public abstract class FixedPagerAdapter<T> extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by the first instantiateItem or destroyItem of an update and nulled by
     * finishUpdate, so one update produces one commit.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * Only this fragment has menu visibility and the user-visible hint set to true.
     */
    private Fragment mCurrentPrimaryItem = null;
    /**
     * 当前显示着的页
     */
    private final List<ItemObject> mCurrentItems = new ArrayList<>();

    public FixedPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * 第 position 页的数据，没有时返回 null
     */
    public abstract T getItemData(int position);

    /**
     * 旧数据在新数据里的位置，找不到时返回负数
     */
    public abstract int getOldDataPosition(T oldD);

    /**
     * 新旧两份数据是否是同一页
     */
    public abstract boolean equals(T oldD, T newD);

    /**
     * 第 position 页的 Fragment
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // The container ID is both the add() target and part of each tag, so a container without
        // one is rejected.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // For container ID 5 at position 2 the tag is fixed:switcher:5:2, so a fragment restored
        // into that slot is found here.
        String tag = makeTag(container.getId(), position);
        // 界面重建后 FragmentManager 自己恢复的旧页不属于任何数据，去掉后重新创建
        Fragment old = mFragmentManager.findFragmentByTag(tag);
        if (old != null && findItem(old) == null) {
            mCurTransaction.remove(old);
        }
        Fragment fragment = getItem(position);
        // New pages start hidden; setPrimaryItem turns these flags on for the page actually shown.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // Only queued here; the fragment is attached when finishUpdate commits.
        mCurTransaction.add(container.getId(), fragment, tag);

        // The data is captured now. If getItemData returned null, getItemPosition always answers
        // POSITION_NONE for this page.
        ItemObject item = new ItemObject(fragment, getItemData(position), position);
        mCurrentItems.add(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ItemObject item = (ItemObject) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(item.fragment);
        mCurrentItems.remove(item);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = object == null ? null : ((ItemObject) object).fragment;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the transaction synchronously and, unlike commit(), does not throw after the
            // host has saved its state; such changes may then be missing after a restore.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemObject) object).fragment.getView() == view;
    }

    /**
     * 数据没变的页位置不变；数据移到别处的页跟着移动；其余的页销毁后按新数据重建。
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: a page was built at slot 1 for data A. If getItemData(1) still equals A, the
        // page stays. Otherwise, if getOldDataPosition(A) returns 3, the page moves to slot 3, and
        // if it returns a negative number the page is destroyed and slot 1 is rebuilt.
        ItemObject item = (ItemObject) object;
        T newData = getItemData(item.position);
        // This calls the abstract two-argument equals, not Object.equals.
        if (item.data != null && newData != null && equals(item.data, newData)) {
            return POSITION_UNCHANGED;
        }
        if (item.data != null) {
            int newPosition = getOldDataPosition(item.data);
            if (newPosition >= 0) {
                item.position = newPosition;
                return newPosition;
            }
        }
        return POSITION_NONE;
    }

    private ItemObject findItem(Fragment fragment) {
        for (ItemObject item : mCurrentItems) {
            if (item.fragment == fragment) {
                return item;
            }
        }
        return null;
    }

    private static String makeTag(int viewId, int position) {
        return "fixed:switcher:" + viewId + ":" + position;
    }

    private class ItemObject {
        private final Fragment fragment;
        private final T data;
        private int position;

        private ItemObject(Fragment fragment, T data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
