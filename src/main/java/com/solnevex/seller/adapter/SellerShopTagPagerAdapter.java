/*
 * The pager asks getCount for the number of pages and getItem for each page's fragment, and the
 * tab strip reads getPageTitle. All three index the same list, so the positions match.
 */
package com.solnevex.seller.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnevex.seller.bean.SellerFragmentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理标签页 adapter：one page per SellerFragmentBase, in list order, titled with its title
 * (the tab strip reads the titles).
 */
public class SellerShopTagPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Starts empty, so the pager shows no pages until setFragmentList is called. Passing null
     * there would make getCount throw NullPointerException.
     */
    private List<SellerFragmentBase> fragmentList = new ArrayList<>();

    public SellerShopTagPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setFragmentList(List<SellerFragmentBase> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getTitle();
    }
}
