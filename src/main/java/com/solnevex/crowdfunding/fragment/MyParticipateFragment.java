/*
 * Shows a tab strip over a ViewPager with five pages, one for each title string. Each page is a
 * MyToAllFragment created with its tab position. initData first attaches the pager adapter and
 * links the tabs to the pager, skipping both when the fragment has no activity. It then styles the
 * tab strip with its indicator mode and its normal and selected text colors.
 */
package com.solnevex.crowdfunding.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * 我是参与者
 */


public class MyParticipateFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    private TagPagerAdapter mAdapter;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.crowdfunding_my_participate, null);
    }


    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }

    private void bindViewPage() {
        FragmentActivity activity = getActivity();
        // The adapter needs the activity's fragment manager. Without an activity the pager is left
        // with no adapter, although initTabStrip still styles the tabs.
        if (activity != null) {
            mAdapter = new TagPagerAdapter(getActivity().getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mTabs.setViewPager(mViewPager);
        }

    }


    private void initTabStrip() {
        // Runs after setViewPager in initData, so the tabs are styled once they are linked to the
        // pager.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, com.solnevex.crowdfunding.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, com.solnevex.crowdfunding.R.color.light_black));
    }


    public class TagPagerAdapter extends FragmentPagerAdapter {


        /**
         * Built when the adapter is created, using the outer fragment's resources, so the fragment
         * must be attached at that point. The order of this array is the tab order.
         */
        private final String[] TITLES = {

                getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_all), getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_payment),
                getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_deliver), getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_collect),
                getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_content)
        };

        public TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // There are five titles, so getPageTitle and getItem receive positions 0 to 4.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The tab position is passed straight through; for example, position 1 builds the page
            // under the second title.
            return MyToAllFragment.newInstance(position);
        }
    }
}
