/*
 * Shows the user's joined and initiated activities as pages of a ViewPager under a tab strip.
 * initData must run initFragment, initViewPage and initTabStrip in that order. initFragment fills
 * the page and title lists and picks mTextSize, initViewPage builds the adapter over those lists,
 * and initTabStrip styles the tabs with that size. The "tabIndex" extra selects a single-page mode
 * (1 or 2) with a title bar and an order panel, or else the default two-page mode with visible
 * tabs. The "index" extra picks the starting page, and onNewIntent jumps to page 1 and refreshes
 * the initiate list.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.action.R;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.fragment.ActionMyJoinFragment;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/action/mine")
public class MyActionActivity extends BaseFragmentActivity {

    @BindView(R.id.select_picture)
    TabPageIndicator mTabs;
    @BindView(R.id.fast_comment)
    ViewPager mViewPager;
    /**
     * Pages and their tab titles are parallel lists: entry i of mTitles labels fragment i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.edit_comment_et)
    RelativeLayout mRlTabs;
    @BindView(R.id.search_bar)
    RelativeLayout mTitleBar;
    private ActionMyInitiateFragment mInitiateFragment;
    /**
     * Text size handed to the strip in initTabStrip: 20 in the single-page modes and 15 otherwise.
     */
    private int mTextSize = 15;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_my_activity);
    }


    @Override
    protected void initData() {
        initFragment();
        initViewPage();
        initTabStrip();
        int index = getIntent().getIntExtra("index", 0);
        // ViewPager clamps out-of-range positions, so an index of 1 in a single-page mode shows
        // page 0.
        mViewPager.setCurrentItem(index);
        mTabs.setSelectTextColor(ContextCompat.getColor(this, R.color.light_black), index);
    }

    private void initFragment() {
        // Clearing first keeps a repeated call from adding the same pages twice.
        mFragments.clear();
        mTitles.clear();
        ActionMyJoinFragment actionMyJoinFragment = new ActionMyJoinFragment();
        // Created on every call, whichever branch runs, and kept in a field for the refresh in
        // onNewIntent.
        mInitiateFragment = new ActionMyInitiateFragment();
        int tabIndex = getIntent().getIntExtra("tabIndex", 0);
        // Mode 1 shows only the joined list: the indicator is made transparent and the tab row is
        // replaced by the title bar.
        if (tabIndex == 1) {
            mFragments.add(actionMyJoinFragment);
            mTitles.add("我参加的活动");
            mTabs.setIndicatorColor(Color.TRANSPARENT);
            mTabs.setTextSize(20);
            mTextSize = 20;
            mRlTabs.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            LinearLayout linLayout = findViewById(R.id.order_lin);
            // The presenter fills the order_lin layout from the partake list and is not kept in a
            // field.
            new PersonOrderPresenter(this, linLayout, 30, PersonOrderConfig.getPartakeList(mActivity));
        } else if (tabIndex == 2) {
            mFragments.add(mInitiateFragment);
            mTitles.add("我的活动");
            mTabs.setIndicatorColor(Color.TRANSPARENT);
            mTabs.setTextSize(20);
            mTextSize = 20;
            mRlTabs.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            LinearLayout linLayout = findViewById(R.id.order_lin);
            // Same kind of panel as mode 1, built from the publish list.
            new PersonOrderPresenter(this, linLayout, 11, PersonOrderConfig.getPublishList(mActivity));
        } else {
            mRlTabs.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            mFragments.add(actionMyJoinFragment);
            mTitles.add("我参加的");
            mFragments.add(mInitiateFragment);
            mTitles.add("我发起的");
            mTextSize = 15;
        }

    }

    private void initViewPage() {
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
    }

    private void initTabStrip() {
        // The cast requires the strip's parent to be a RelativeLayout; the 80dp margins on both
        // sides narrow the tab area.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(this, 80);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 80);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
        // Reads mTextSize, so initFragment must have run first.
        mTabs.setTextSize(mTextSize);
    }

    @OnClick({R.id.back, R.id.back_one})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // Either back control closes the screen; both ids reach this method through the click
        // binding.
        if (id == R.id.back) {
            finish();
        }
        if (id == R.id.back_one) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZLLogger.debug("myactionactivity===onNewIntent");
        // Page 1 is the initiate list in the two-page mode; in a single-page mode the pager clamps
        // it to page 0.
        mViewPager.setCurrentItem(1);
        if (mInitiateFragment != null) {
            mInitiateFragment.onRefresh();
        }
    }
}
