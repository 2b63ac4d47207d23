/*
 * Shows an electricity screen as a tab pager with a recharge-records page and, unless the "show"
 * intent extra is false, a history-report page. initData fills two parallel lists of titles and
 * fragments before binding the pager, and the inner adapter serves pages straight from those
 * lists. The tab strip is linked to the pager and then styled, and the back button closes the
 * activity.
 */
package com.solnevex.electric.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.electric.fragment.HistoryRecordFragment;
import com.solnevex.electric.fragment.RechargeRecordFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyElectricityActivity extends BaseFragmentActivity{

    @BindView(R.id.raise_all_chips)
    ViewPager mViewpager;
    @BindView(R.id.launch_scrollView)
    TabPageIndicator mTabs;
    private int mRechargeType;
    // 充值记录
    private RechargeRecordFragment mRecordFragment;
    // 历史报表
    private HistoryRecordFragment mHistoryFragment;

    /**
     * 存储ViewPage对应相关的Fragment类
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private OrderPagerAdapter mAdapter;

    /**
     * Tab titles kept index-aligned with mFragmentList, so title i labels fragment i; the adapter
     * takes its page count from this list.
     */
    List<String> titles = new ArrayList<String>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.my_electricity);
    }

    @Override
    protected void initData() {
        mRechargeType = getIntent().getIntExtra("recharge_type", -1);
        // Defaults to true, so both tabs appear when the caller omits the extra.
        boolean show = getIntent().getBooleanExtra("show", true);
        mRecordFragment = new RechargeRecordFragment();
        titles.add("充值记录");
        mFragmentList.add(mRecordFragment);
        if (show) {
            titles.add("历史报表");
            mHistoryFragment = new HistoryRecordFragment();
            mFragmentList.add(mHistoryFragment);
        }
        // Both lists are complete before the adapter is set, so the pager's first count and item
        // lookups see the final pages; with show false there is exactly one page.
        bindViewPage();
        initTabStrip();
    }

    /**
     * Sets indicator mode and colours: unselected tabs gray, the selected tab blue, on a white
     * background.
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.electric.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.electric.R.color.blue));
        mTabs.setTabBackground(com.solnevex.electric.R.color.white);
    }

    private void bindViewPage() {
        mAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);
    }

    /**
     * Adapter reading the activity's titles and mFragmentList; getItem relies on the fragment list
     * being at least as long as titles.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        // The base handling runs first for every click, then the back id finishes the activity.
        super.limitClick(v);
        if (v.getId() == com.solnevex.electric.R.id.back) {
            finish();
        }
    }
}
