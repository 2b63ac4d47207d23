/*
 * An immutable pair set once in the constructor. SellerShopTagPagerAdapter reads getTitle for the
 * tab and getFragment for the page at the same position.
 */
package com.solnevex.seller.bean;

import android.support.v4.app.Fragment;

/**
 * One page of a tabbed pager: the tab title and the fragment shown under it.
 */
public class SellerFragmentBase {
    private String title;
    private Fragment fragment;

    public SellerFragmentBase(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
