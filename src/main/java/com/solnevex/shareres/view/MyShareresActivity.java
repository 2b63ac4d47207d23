/*
 * Shows share-resource order lists in a ViewPager with a tab indicator. The tabIndex extra picks
 * the mode. With 1 there is a single participation page, and with 2 a single launch page; both
 * show a title bar and create a PersonOrderPresenter. Any other value shows both pages under a
 * visible tab strip. initData must run initFragment before initViewPage, because the adapter is
 * built from the lists that initFragment fills and initTabStrip reads the text size it sets. The
 * catelog and position extras are applied afterwards.
 */
package com.solnevex.shareres.view;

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
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.shareres.fragment.MyParticipateFragment;
import com.solnevex.shareres.fragment.MyShareLaunchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *我的共享资源界面
 */

@Route(path = "/share_res/mine")
public class MyShareresActivity extends BaseFragmentActivity {

    @BindView(R.id.tabs) TabPageIndicator mTabs;
    @BindView(R.id.rl_tabs) RelativeLayout mRlTabs;
    @BindView(R.id.title_bar) RelativeLayout mTitleBar;
    @BindView(R.id.view_pager) ViewPager mViewPager;// ViewPager

    /**
     * mFragments and mTitles are parallel lists: the title at each index labels the fragment at
     * the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    List<ViewPagerFragment> list = new ArrayList<>();
    /**
     * Overwritten by initFragment before initTabStrip reads it: 20 in the single-page modes, 15
     * with two tabs.
     */
    private int mTextSize = 15;//标签文字大小

    /**
     * Holds 0 until initData runs, then the catelog extra, or 1 if the intent has none.
     */
    public int catelog = 0;
    public int getCatelog(){
        return catelog;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_shareres);
    }

    @Override
    protected void initData() {
        initFragment();
        initViewPage();

        catelog = getIntent().getIntExtra("catelog",1);
        int position = getIntent().getIntExtra("position",0);
        // ViewPager clamps an out-of-range index. In a single-page mode any position, for example
        // 3, lands on page 0, and in two-tab mode it lands on page 1.
        mViewPager.setCurrentItem(position);

    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // The lists are cleared first so that running this again rebuilds the pages instead of
        // appending duplicates.
        mFragments.clear();
        mTitles.clear();

        // With no tabIndex extra the default 0 falls to the else branch, which is the two-tab
        // mode.
        int tab = getIntent().getIntExtra("tabIndex",0);

        if(tab == 1){
            MyParticipateFragment participateFragment = new MyParticipateFragment();
            mFragments.add(participateFragment);
            mTitles.add("共享资源订单");
            mTextSize = 20;
            // With only one page the indicator is made transparent and the tab row hidden. The
            // title bar carries the heading instead.
            mTabs.setIndicatorColor(Color.TRANSPARENT);
            mRlTabs.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            // The presenter is built on the order_lin layout and the order list config, and the
            // instance is not stored. Mode 2 passes 12 and the publish list instead of 4 and the
            // order list.
            new PersonOrderPresenter(this, (LinearLayout) findViewById(R.id.order_lin)
                    , 4, PersonOrderConfig.getOrderList(mActivity));

        }else if(tab == 2){
            MyShareLaunchFragment launchFragment = new MyShareLaunchFragment();
            mFragments.add(launchFragment);
            mTitles.add("我的共享资源");
            mTextSize = 20;
            mTabs.setIndicatorColor(Color.TRANSPARENT);
            mRlTabs.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            new PersonOrderPresenter(this, (LinearLayout) findViewById(R.id.order_lin)
                    , 12, PersonOrderConfig.getPublishList(mActivity));

        }else {
            mRlTabs.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            MyParticipateFragment participateFragment = new MyParticipateFragment();
            MyShareLaunchFragment launchFragment = new MyShareLaunchFragment();

            mFragments.add(participateFragment);
            mFragments.add(launchFragment);

            mTitles.add("我预约的");
            mTitles.add("我共享的");
            mTextSize = 15;
        }




    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // LazyPagerAdapter gets the same two lists, so pages and tab titles line up by index.
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);

        mTabs.setViewPager(mViewPager);
        initTabStrip();
    }

    private void initTabStrip() {
        // The cast requires mTabs's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
        // Both margins are 80 dp, converted to pixels for this screen's density by DensityUtils.
        layoutParams.leftMargin = DensityUtils.dp2px(this, 80);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 80);

        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
        mTabs.setTextSize(mTextSize);
    }

    @Override
    @OnClick({R.id.back,R.id.back_one})
    public void limitClick(View v) {
        // The superclass handler runs first for every tap; either back id then finishes the
        // activity.
        super.limitClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            this.finish();

        }
         // back is in the tab row and back_one is in the title bar, so each mode shows its own
         // close button.
         if (i == R.id.back_one) {
            this.finish();

        }
    }
}
