/*
 * Shows a titled screen with a back button and a tab strip over a ViewPager of four pages, each
 * page a MyNightingaleFragment created with its tab index. initData sets the title, attaches the
 * adapter to the pager, hands the pager to the TabPageIndicator and then sets the indicator's mode
 * and colours. Tab titles and page count both come from the adapter's TITLES array, so they always
 * match.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * 我的夜宵券
 */
public class MyNightingaleActivity extends BaseFragmentActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;

    @BindView(R.id.title)
    TextView mTvTitle;

    @Override
    public void setRootView() {
        setContentView(R.layout.my_nightingale);
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // The back view is the only one bound to this handler, but the id check keeps any other
        // click from closing the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("我的夜宵券");
        // bindViewPage runs before initTabStrip, so the strip is styled only after it is linked to
        // the pager.
        bindViewPage();
        initTabStrip();
    }

    private void bindViewPage() {
        TagPagerAdapter mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
    }

    public class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * The four titles fix the page count, and each title's index is the position passed to the
         * fragment: 0 all, 1 pending use, 2 used, 3 expired.
         */
        private final String[] TITLES = {"全部", "待使用", "已使用", "已失效"};

        private TagPagerAdapter(FragmentManager fm) {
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
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // and the position becomes that fragment's status argument.
            return MyNightingaleFragment.newInstance(position);
        }
    }

}
