/*
 * Hosts a staff management screen as four swipeable tabs, each a PersonnelManageFragment for the
 * same company filtered by audit state. initData sets the title from an extra or a default,
 * attaches the pager adapter and tab strip, then moves to the tab given by the position extra.
 * Pages are built by the adapter on demand, and it reads mCompanyId when it builds each one.
 */
package com.solnevex.company.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.PersonnelManageFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * 文件描述：人事管理 公司员工相关
 */
@Route(path = "/new_person/manage")
public class NewEmployeesActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.start_time)
    TabPageIndicator mTabs;
    @BindView(R.id.end_time)
    ViewPager mViewpager;
    private ManagerPagerAdapter mAdapter;
    /**
     * Passed to every page; read from the intent in initData.
     */
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_new_employees);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default heading.
        if (StringUtils.isEmpty(title)){
            mTitle.setText("人事管理");
        } else {
            mTitle.setText(title);
        }
        // The adapter and tab strip are set up before a page is selected below.
        bindViewPage();
        initTabStrip();
        int position = getIntent().getIntExtra("position", 0);
        mCompanyId = getIntent().getStringExtra("company_id");
        mViewpager.setCurrentItem(position);
        // Highlights the starting tab's text; position defaults to 0 when the extra is absent.
        mTabs.setSelectTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.light_black), position);
    }

    private void bindViewPage() {
        mAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);

    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        }
    }

    /**
     * tab滚动条
     */
    private void initTabStrip() {
        // Tab text is gray normally and light black when selected, on a white background.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.company.R.color.light_black));
        mTabs.setTabBackground(com.solnevex.company.R.color.white);
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The array length sets the page count, so adding a title adds a page.
         */
        String[] titles = {"全部",  "待审核", "已同意", "已拒绝"};

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
         */
        @Override
        public Fragment getItem(int position) {
            // Each page gets company_id; later tabs also get auditing = position - 1 as a string,
            // so position 1 gives "0" and 3 gives "2", while position 0, the 全部 tab, sends no
            // auditing value.
            PersonnelManageFragment fragment = new PersonnelManageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("company_id", mCompanyId);
            if (position > 0) {
                bundle.putString("auditing", "" + (position - 1));
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }


}
