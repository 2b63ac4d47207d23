/*
 * Hosts two record fragments as swipeable pages under a tab strip. initData creates both fragments
 * into mFragmentList, then binds the pager adapter and attaches the tab strip to the pager before
 * styling it. The inner adapter reads that shared list, so the list has to be filled before the
 * pager first asks for pages. The back view finishes the activity.
 */
package com.solnevex.water.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.water.R;
import com.solnevex.water.fragment.WaterHistoryRecordFragment;
import com.solnevex.water.fragment.WaterRechargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MyWaterActivity extends BaseFragmentActivity {



    @BindView(R.id.pager)
    TabPageIndicator mTabs;
    @BindView(com.solnevex.apex.R.id.concealed)
    ViewPager mViewpager;



    private OrderPagerAdapter mAdapter;
    /**
     * Page order here sets tab order: index 0 is the recharge-record fragment and index 1 the
     * history fragment, matching the two titles in the adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private WaterRechargeRecordFragment mRecordFragment;
    private WaterHistoryRecordFragment mHistoryFragment;


    @Override
    public void setRootView() {
        setContentView(R.layout.water_mine);
    }

    @Override
    protected void initData() {

        // The fragments are created before bindViewPage so getItem can return them when the pager
        // first lays out.
        mRecordFragment = new WaterRechargeRecordFragment();
        mHistoryFragment = new WaterHistoryRecordFragment();
        mFragmentList.add(mRecordFragment);
        mFragmentList.add(mHistoryFragment);
        bindViewPage();
        initTabStrip();
    }

    /**
     * Styles the strip after it has been attached: gray text for unselected tabs, blue for the
     * selected one, and a white tab background.
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.blue));
        mTabs.setTabBackground(R.color.white);
    }

    private void bindViewPage() {
        mAdapter = new MyWaterActivity.OrderPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // Attached after setAdapter, so the pager it is given already has its pages and titles.
        mTabs.setViewPager(mViewpager);
    }


    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        // Base handling runs first for every click; only the back view closes the screen.
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();

        }
    }

    /**
     * The page count comes from titles, not from mFragmentList, so both must keep the same length
     * or getItem will index past the list.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        String[] titles = new String[]{"充值记录", "历史报表"};

        public OrderPagerAdapter(FragmentManager fm) {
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
            // Returns the instance built in initData rather than a new one, so each page keeps its
            // original fragment.
            return mFragmentList.get(position);
        }
    }
}
