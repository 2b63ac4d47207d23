/*
 * Hosts the user's travel pages in a ViewPager chosen by the "tabIndex" intent extra. initData
 * first fills the parallel fragment and title lists in initFragment and only then builds the
 * LazyPagerAdapter and tab strip in initViewPage; that order matters because the adapter takes
 * those lists and initTabStrip reads the text size initFragment may raise. A tabIndex of 1 gives
 * one order page under a plain title bar plus a PersonOrderPresenter, and any other value gives
 * three tabbed pages. Both back buttons close the activity.
 */
package com.solnevex.travels.view.my;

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
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.fragment.my.MyOrderFragment;
import com.solnevex.travels.fragment.my.MyTicketFragment;
import com.solnevex.travels.fragment.my.MyUseRecordFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/travels/mine_frm")
public class MyTravelsHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(com.solnevex.travels.R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.rl_tabs)
    RelativeLayout mRlTabs;
    @BindView(com.solnevex.travels.R.id.title_bar)
    RelativeLayout mTitleBar;


    /**
     * Parallel to mTitles: the title at index i labels the fragment at index i, so both lists must
     * be filled in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Tab text size, 15 normally and 20 in single-page mode; the change only takes effect because
     * initTabStrip runs after initFragment.
     */
    private int mTextSize=15;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.travels_home_mine);
    }

    @Override
    protected void initData() {
        initFragment();
        initViewPage();
    }

    private void initFragment() {
        // Emptied first so a repeated call rebuilds the pages instead of appending duplicates.
        mFragments.clear();
        mTitles.clear();
        // A missing extra yields 0, so anything but exactly 1, including no value at all, takes
        // the three-tab branch.
        int type = getIntent().getIntExtra("tabIndex", 0);
        if (type==1){
            mTextSize=20;
            // With a single page and the tab row hidden, the indicator line is made transparent.
            mTabs.setIndicatorColor(Color.TRANSPARENT);
            MyOrderFragment orderFragment = new MyOrderFragment();
            mFragments.add(orderFragment);
            mTitles.add("园区巴士订单");
            mRlTabs.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
            // The presenter is not kept in a field; it receives this activity, the order_lin
            // container, the number 5 and the list from PersonOrderConfig.
            new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.travels.R.id.order_lin), 5, PersonOrderConfig.getOrderList(mActivity));
        }else {
            mRlTabs.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.GONE);
            MyTicketFragment ticketFragment = new MyTicketFragment();
            MyUseRecordFragment useRecordFragment = new MyUseRecordFragment();
            MyOrderFragment orderFragment = new MyOrderFragment();
            // Page order is ticket, order, use record, matching the three titles added below.
            mFragments.add(ticketFragment);
            mFragments.add(orderFragment);
            mFragments.add(useRecordFragment);
            mTitles.add("我的车票");
            mTitles.add("我的订单");
            mTitles.add("使用记录");
        }

    }
    private void initViewPage(){
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        initTabStrip();
    }
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this,com.solnevex.travels.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this,com.solnevex.travels.R.color.light_black));
        mTabs.setTextSize(mTextSize);
    }
    /**
     * Both bound ids finish the activity after the base class's limitClick has run; any other id
     * only reaches the base handler.
     */
    @Override
    @OnClick({R.id.back,R.id.back_one})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        if (i == com.solnevex.travels.R.id.back) {
            finish();

        }
        if (i == com.solnevex.travels.R.id.back_one) {
            finish();
        }
    }
}
