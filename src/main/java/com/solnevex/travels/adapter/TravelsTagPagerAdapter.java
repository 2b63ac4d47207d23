/*
 * Feeds a ViewPager one page per ViewFragmentBase. getItem hands out the page's fragment,
 * getPageTitle its title and getCount the list size, all indexed by the same position. Until
 * setFragmentList runs, the list is empty and the pager shows no pages.
 */
package com.solnevex.travels.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnevex.library.bean.ViewFragmentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路发起（我参与的 / 我发起的）标签页 adapter：每个 ViewFragmentBase 一页，按列表顺序，页标题即其标题
 */
public class TravelsTagPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<ViewFragmentBase> fragmentList = new ArrayList<>();

    public TravelsTagPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setFragmentList(List<ViewFragmentBase> fragmentList) {
        // The given list is kept, not copied, so later edits to it change what the pager sees.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position).getBaseFragment();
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
