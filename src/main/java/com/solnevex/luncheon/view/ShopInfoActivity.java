/*
 * Shows a shop's information as two swipeable pages, a comment fragment and a shop detail
 * fragment, with a tab strip above them. initData reads the company id from the launching intent,
 * creates both fragments and hands them to an inner pager adapter. Each time the pager
 * instantiates a page, the adapter puts that id into the fragment's arguments. When the pager
 * destroys a page, the adapter only hides the fragment, and shows it again the next time that page
 * is needed. Back closes the screen. The more icon is hidden, and its handler opens
 * CEOMyLuncheonActivity only for a logged-in user.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.luncheon.fragment.ShopCommentFragment;
import com.solnevex.luncheon.fragment.ShopDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺信息
 */
public class ShopInfoActivity extends BaseFragmentActivity {
    /**
     * These fields are filled by ShopInfoActivity_ViewBinding before initData runs.
     */
    @BindView(R.id.iv_more)
    ImageView iIvMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.line)
    View mLine;
    /**
     * The order of this list must match TITLES: index 0 is the comment fragment, index 1 is the
     * shop detail fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private TagPagerAdapter mAdapter;
    /**
     * This value comes from the "companyID" intent extra and is null if the extra is missing. It
     * is copied into each page's arguments.
     */
    private String mCompanyID;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_shop_info);
    }

    @Override
    protected void initData() {
        super.initData();
        mLine.setVisibility(View.GONE);
        // This is read before the adapter exists so the id is already set when the pager first
        // instantiates pages.
        mCompanyID = getIntent().getStringExtra("companyID");
        ShopCommentFragment shopCommentFragment = new ShopCommentFragment();
        ShopDetailFragment shopDetailFragment = new ShopDetailFragment();
        mFragments.add(shopCommentFragment);
        mFragments.add(shopDetailFragment);
        mTitle.setText("商家信息");
        iIvMore.setImageResource(com.solnevex.luncheon.R.mipmap.ceo_my_order);
        // The icon is hidden right after it is set, so the iv_more branch in limitClick cannot be
        // reached from this screen as shown.
        iIvMore.setVisibility(View.GONE);
        mAdapter = new TagPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);
        initTabStrip();
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_black));
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.iv_more) {
            // Without a login nothing happens.
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, CEOMyLuncheonActivity.class));
            }
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fm;
        private List<Fragment> fragments;
        /**
         * The titles are read from the outer activity's resources when the adapter is built.
         * getCount returns the length of this array (2), so the fragment list needs at least two
         * entries.
         */
        private final String[] TITLES = {getResources().getString(com.solnevex.luncheon.R.string.point_comment),
                getResources().getString(com.solnevex.luncheon.R.string.shop)};

        private TagPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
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
            return fragments.get(position);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            Bundle bundle = new Bundle();
            bundle.putString("companyID", mCompanyID);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }
    }
}
