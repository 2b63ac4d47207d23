/*
 * Shows a visitor approval screen with four tabs, each a VisitorListFragment filtered by a type
 * argument. initData writes the tab labels into mList, then initTabStrip sets the pager adapter
 * and links the TabPageIndicator to the pager. The labels must exist before the adapter is set,
 * because the adapter takes its count and titles from mList.
 */
package com.solnevex.door.view.company;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.door.frm.VisitorListFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/visitor_company_approval_main/home")
public class VisitorCompanyApprovalActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.participants_txt)
    TabPageIndicator mTabs;
    @BindView(R.id.update_img_click)
    ViewPager mViewPager;

    private List<String> mList;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.visitor_company_approval_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("访客审批");
        // The order of these labels is the tab order and fixes the page positions that getItem
        // receives.
        mList = new ArrayList<>();
        mList.add("全部");
        mList.add("待审核");
        mList.add("已审核");
        mList.add("已拒绝");
        initTabStrip();
    }

    private void initTabStrip() {
        TagPagerAdapter adapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.door.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.door.R.color.black));
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        // Back is the only view bound to this handler, and it closes the screen.
        if (i == com.solnevex.door.R.id.back) {
            finish();
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment; FragmentPagerAdapter keeps it and asks again only
            // if the fragment manager no longer holds that page.
            ViewPagerFragment fragment = new VisitorListFragment();
            Bundle bundle = new Bundle();
            // The label picks the filter. The second, third and fourth labels send 0, 1 and 4, the
            // same audit_status codes the detail screen switches on, and the first label sends -1.
            // A label that matches no case leaves type unset in the bundle.
            switch (mList.get(position)) {
                case "全部":
                    bundle.putInt("type", -1);
                    break;
                case "待审核":
                    bundle.putInt("type", 0);
                    break;
                case "已审核":
                    bundle.putInt("type", 1);
                    break;
                case "已拒绝":
                    bundle.putInt("type", 4);
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
