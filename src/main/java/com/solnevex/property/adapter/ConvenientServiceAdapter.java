/*
 * Pages a caller-owned list of Dict categories through FragmentPagerAdapter. getCount gives the
 * number of pages, and getItem builds a fresh fragment carrying the Dict at that position.
 * getPageTitle labels the tab from the same position.
 */
package com.solnevex.property.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnevex.library.bean.Dict;
import com.solnevex.property.fragment.ConvenientServiceItemFragment;

import java.util.List;

/**
 * 便民服务分类页适配器
 * <p>
 * One ConvenientServiceItemFragment per category, given its Dict under the Dict class's simple
 * name; the tab title is the category name. The list is the caller's own, so notifyDataSetChanged
 * after the caller changes it updates the page count and titles.
 */
public class ConvenientServiceAdapter extends FragmentPagerAdapter {

    private List<Dict> mDictList;

    public ConvenientServiceAdapter(FragmentManager fm, List<Dict> dictList) {
        super(fm);
        // The list is stored as given and must not be null, since getCount calls size on it.
        mDictList = dictList;
    }

    @Override
    public Fragment getItem(int position) {
        ConvenientServiceItemFragment fragment = new ConvenientServiceItemFragment();
        Bundle bundle = new Bundle();
        // The receiving fragment has to read the argument with the same key,
        // Dict.class.getSimpleName().
        bundle.putSerializable(Dict.class.getSimpleName(), mDictList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mDictList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDictList.get(position).getValue_name();
    }
}
