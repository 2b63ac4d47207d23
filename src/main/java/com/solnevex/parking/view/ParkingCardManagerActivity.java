/*
 * Hosts two tabs of month-card applications, each a ParkingCardManagerFragment, in a ViewPager
 * linked to a TabPageIndicator. initData attaches the adapter before pointing the indicator at the
 * pager, then styles the tabs. Each page gets the caller's "company_id" extra and an audit_status
 * derived from its position.
 */
package com.solnevex.parking.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.parking.fragment.ParkingCardManagerFragment;

@Route(path = "/parkingcard/manager")
public class ParkingCardManagerActivity extends BaseFragmentActivity {

    @BindView(R.id.item_layout)
    TabPageIndicator mTabs;
    @BindView(R.id.radio_no_img)
    ViewPager mViewPager;

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }

    /**
     * Runs the base handler first, then closes the screen for the back view.
     */
    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(R.color.park_first_gray));
        mTabs.setTextColorSelected(getResources().getColor(R.color.light_black));
        mTabs.setTabBackground(R.color.white);
    }

    private void bindViewPage() {
        ManagerPagerAdapter pagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setViewPager(mViewPager);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.parking_card);
    }

    /**
     * The page count follows the titles array, so adding a title adds a page and a getItem
     * position.
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {


        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private String[] titles = new String[]{"全部", "待审核"};

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * A new fragment is built on each request; audit_status is position minus one, so the
         * first tab, the all tab, gets -1 and the second gets 0, the status the detail screen
         * labels as pending.
         */
        @Override
        public Fragment getItem(int position) {
            ParkingCardManagerFragment cardManagerFragment = new ParkingCardManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("company_id", getIntent().getStringExtra("company_id"));
            bundle.putInt("audit_status", position - 1);
            cardManagerFragment.setArguments(bundle);
            return cardManagerFragment;
        }
    }
}
