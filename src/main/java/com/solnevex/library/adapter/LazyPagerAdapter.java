/*
 * Serves a fixed list of fragments to a pager, with titles from a parallel list.
 * FragmentPagerAdapter keeps each created fragment in the FragmentManager and only detaches it
 * when it leaves the screen, so getItem is asked only for positions not created yet.
 */
package com.solnevex.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器
 * <p>
 * Pages are the given fragments, titled by the titles at the same index. The fragments load
 * their data themselves when first shown (see ViewPagerFragment).
 */
public class LazyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public LazyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or a title lookup
        // throws.
        return mTitles.get(position);
    }
}
