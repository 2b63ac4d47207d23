/*
 * Shows a two-tab pager that opens at the tab index passed in the launching Intent under "index",
 * which defaults to 0. initData reads that index and calls initViewPage. initViewPage styles the
 * tab strip, attaches the adapter, links the TabPageIndicator to the ViewPager, selects the start
 * page, and then keeps the more icon visible only while page 0 is selected. The inner adapter
 * creates its two fragments lazily and stores them in activity fields, so later calls for the same
 * position reuse them. Back closes the screen and the more icon opens YellowPagerSearchActivity.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.ServiceProviderFragment;
import com.solnevex.company.fragment.YellowPagerFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * The router path lets other modules open this screen by path instead of by class reference.
 */
@Route(path = "/yellow/pager")
public class CompanyMainActivity extends BaseFragmentActivity {

    @BindView(R.id.start_time)
    TabPageIndicator mTabs;
    @BindView(R.id.end_time)
    ViewPager        mViewPager;
    @BindView(R.id.tv_title)
    ImageView        mIvMore;

    /**
     * Start page from the Intent, passed to setCurrentItem once the adapter is in place.
     */
    private int                   mIndex;
    private YellowPagerFragment   mYellowPagerFragment;
    private ServiceProviderFragment mServiceProviderFragment;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_main);
    }

    @Override
    protected void initData() {
        this.mIndex = this.getIntent().getIntExtra("index", 0);
        // The icon starts visible; after this, only onPageSelected changes it.
        mIvMore.setVisibility(View.VISIBLE);

        initViewPage();
    }

    private void initViewPage() {
        TagPagerAdapter tagPagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        initTabStrip();
        // The adapter goes on the pager before setViewPager links the indicator, so the pager
        // already has its titles and count when the two are joined.
        mViewPager.setAdapter(tagPagerAdapter);
        mTabs.setViewPager(mViewPager);
        mViewPager.setCurrentItem(this.mIndex);
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the more icon and every other page hides it with GONE, so it takes
                // no space in the title bar.
                if (position == 0) {
                    mIvMore.setVisibility(View.VISIBLE);
                } else {
                    mIvMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabStrip() {
        // The cast needs the indicator's parent to be a RelativeLayout, because layout params take
        // the type of the parent; any other parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
        // 80dp on each side narrows the strip so the two tabs sit toward the centre.
        layoutParams.leftMargin = DensityUtils.dp2px(this, 80);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 80);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.company.R.color.light_black));

        mTabs.setTextSize(15);
    }

    @Override
    @OnClick({com.solnevex.company.R.id.back, com.solnevex.company.R.id.iv_more})
    public void limitClick(View v) {
        // The base handling runs first, then the click is dispatched by view id.
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.R.id.iv_more) {
            startActivity(new Intent(this, YellowPagerSearchActivity.class));
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length fixes the page count at two, and getPageTitle indexes it directly, so a
         * position outside 0..1 would throw ArrayIndexOutOfBoundsException.
         */
        private String[] titles = new String[] { "入驻企业","服务商" };

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                // The fragment is created once and cached in the activity, so repeated getItem
                // calls for position 0 return the same instance.
                if (mYellowPagerFragment == null) {
                    mYellowPagerFragment = new YellowPagerFragment();
                }
                fragment = mYellowPagerFragment;
            } else if (position == 1) {
                if (mServiceProviderFragment == null) {
                    mServiceProviderFragment = new ServiceProviderFragment();
                }
                fragment = mServiceProviderFragment;
            } else {
                // Positions past 1 fall back to a SuperAwesomeCardFragment, which only happens if
                // titles gains more entries.
                fragment = SuperAwesomeCardFragment.newInstance(position);
            }
            return fragment;
        }
    }
}
