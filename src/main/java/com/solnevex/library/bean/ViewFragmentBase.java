/*
 * Immutable pairing of a tab title with its ViewPagerFragment. Both are fixed in the constructor
 * and returned as given, with no null checks.
 */
package com.solnevex.library.bean;

import com.solnevex.library.base.ViewPagerFragment;

/**
 * ViewPager 的一页：标签标题与对应的 Fragment。
 */
public class ViewFragmentBase {

    private final String title;
    private final ViewPagerFragment baseFragment;

    public ViewFragmentBase(String title, ViewPagerFragment baseFragment) {
        this.title = title;
        this.baseFragment = baseFragment;
    }

    public String getTitle() {
        return title;
    }

    public ViewPagerFragment getBaseFragment() {
        return baseFragment;
    }
}
