/*
 * Shows the user's crowdfunding orders in a pager whose pages depend on the tabIndex intent extra.
 * initData first builds the fragment and title lists, which also fixes the header mode and the tab
 * text size. It then passes both lists to a LazyPagerAdapter, links the tab indicator to the pager
 * and styles the tabs. Index 1 or 2 gives a single page with a visible title bar and a
 * PersonOrderPresenter over the order_lin layout. Any other value gives two tabs and hides the
 * title bar. The back view finishes the activity.
 */
package com.solnevex.crowdfunding.view;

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
import com.solnevex.crowdfunding.fragment.MyCrowdLaunchFragment;
import com.solnevex.crowdfunding.fragment.MyParticipateFragment;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cf/my_crowdfunding")
public class MyCrowdFunDingActivity extends BaseFragmentActivity {
    @BindView(R.id.ll_unband_wechat)
    TabPageIndicator mTabs;
    @BindView(R.id.real_name_more)
    RelativeLayout mRlTabs;
    @BindView(com.solnevex.crowdfunding.R.id.action_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.ll_finger_auth)
    ViewPager mViewPager;
    /**
     * These are parallel lists: the title at each index labels the fragment at the same index, so
     * entries are always added in pairs.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * initTabStrip reads this tab text size. It is 15 unless initFragment picks a single-page
     * mode, which sets it to 20.
     */
    private int mTextSize = 15;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.activity_my_crowd_fun_ding);
    }

    @Override
    protected void initData() {
        // Order matters here. initFragment fills the lists and sets mTextSize before initViewPage
        // builds the adapter from those lists and applies the size.
        initFragment();
        initViewPage();
    }

    private void initFragment() {
        // Clearing first stops a repeated call from adding a second set of pages.
        mFragments.clear();
        mTitles.clear();
        // A missing extra gives 0, which falls to the two-tab default.
        int index = getIntent().getIntExtra("tabIndex", 0);
        switch (index) {
            case 1:
                MyParticipateFragment joinFragment = new MyParticipateFragment();
                mFragments.add(joinFragment);
                mTitles.add("聚好物订单");
                // With a single page the indicator colour is transparent, and the tab row is
                // hidden in favour of the title bar.
                mTabs.setIndicatorColor(Color.TRANSPARENT);
                mTextSize = 20;
                mRlTabs.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.VISIBLE);
                // Nothing here keeps a reference to the new presenter. Case 2 differs only in
                // passing 13 and the publish list instead of 1 and the order list.
                new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.crowdfunding.R.id.order_lin), 1, PersonOrderConfig.getOrderList(mActivity));
                break;
            case 2:
                MyCrowdLaunchFragment launchFragment = new MyCrowdLaunchFragment();
                mFragments.add(launchFragment);
                mTitles.add("我的聚好物");
                mTabs.setIndicatorColor(Color.TRANSPARENT);
                mTextSize = 20;
                mRlTabs.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.VISIBLE);
                new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.crowdfunding.R.id.order_lin), 13, PersonOrderConfig.getPublishList(mActivity));
                break;
            // Example: tabIndex 0 or 5 lands here. The tab row is shown, the title bar is hidden,
            // and there are two pages, participate first, so tab 0 is the participate page.
            default:

                mRlTabs.setVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.GONE);
                MyParticipateFragment joinFragment1 = new MyParticipateFragment();
                mFragments.add(joinFragment1);
                mTitles.add("我参与的");

                MyCrowdLaunchFragment launchFragment1 = new MyCrowdLaunchFragment();
                mFragments.add(launchFragment1);
                mTitles.add("我发起的");
                mTextSize = 15;

                break;
        }

    }

    private void initViewPage() {
        // The adapter receives the same list objects that initFragment just filled, so those lists
        // must not be changed after this point.
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        initTabStrip();
    }

    private void initTabStrip() {
        //调整距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
        // Insets the tab strip by 80 dp on each side, converted to pixels for the screen density.
        // The cast throws unless the tabs sit in a RelativeLayout.
        layoutParams.leftMargin = DensityUtils.dp2px(this, 80f);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 80f);

        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.light_black));
        // Applies 20 in the single-page modes and 15 otherwise, as chosen in initFragment.
        mTabs.setTextSize(mTextSize);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        // Runs the base class handling first, then closes the screen only when the clicked view
        // has the back id.
        super.limitClick(v);
        int vId = v.getId();
        if (vId == com.solnevex.crowdfunding.R.id.back) {
            finish();
        }
    }
}
