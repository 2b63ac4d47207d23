/*
 * Shows a three-page tab screen. initData makes the top view tall enough to sit under the
 * transparent status bar. It then gives the pager an adapter whose page count and tab labels come
 * from TITLES and whose pages are built in getItem. The TabPageIndicator reads the pager's adapter
 * when setViewPager is called, so the adapter has to be set first.
 */
package com.belvivo.solnevex.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * 生活：出行、运动、好东西三页。
 * The order of TITLES is the order of the pages in getItem.
 */
public class LiveFragment extends BaseTitleFragment {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Pager position i uses TITLES[i] as its tab label and TITLES.length as the page count. A
     * title added here without a new case in getItem gets a GoodThingFragment as its page.
     */
    private final String[] TITLES = {"出行", "运动", "好东西"};

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_live, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // 标题栏高度为 44dp 加状态栏高度（状态栏透明）
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        // Worked example: if 44 dp converts to 132 px and the status bar is 72 px, the top view
        // becomes 204 px tall.
        layoutParams.height = DensityUtils.dp2px(mContext, 44) + statusBarHeight;

        // Passing the child fragment manager ties the page fragments to this fragment rather than
        // to the activity.
        mViewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager()));
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, R.color.light_black));
    }

    private class LivePagerAdapter extends FragmentPagerAdapter {

        private LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only called when the pager holds no fragment for the position yet.
            switch (position) {
                case 0:
                    return TravelFragment.newInstance();
                case 1:
                    return SportFragment.newInstance();
                // Every position from 2 upward lands here, so the third tab and any extra title
                // both show a GoodThingFragment.
                default:
                    return GoodThingFragment.newInstance();
            }
        }
    }
}
