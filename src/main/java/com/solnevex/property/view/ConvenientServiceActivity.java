/*
 * Shows two tabbed pages, a ConvenientServiceFragment and an InFoServiceFragment, in a ViewPager
 * driven by a TabPageIndicator. initData builds the fragment and title lists in matching order,
 * attaches them through LazyPagerAdapter and styles the tabs. It then optionally jumps to the page
 * given by the "index" intent extra.
 */
package com.solnevex.property.view;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.fragment.ConvenientServiceFragment;
import com.solnevex.property.fragment.InFoServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务
 */

@Route(path = "/property_services/projects")
public class ConvenientServiceActivity extends BaseFragmentActivity {


    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;
    @BindView(R.id.ed_org)
    ViewPager mViewpager;

    /**
     * Indexes match mTitles: page 0 pairs with the first title and page 1 with the second.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int mIndex;
    private LazyPagerAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_convenient_service_home);
    }

    @Override
    protected void initData() {
        mFragments.add(new ConvenientServiceFragment());
        mFragments.add(new InFoServiceFragment());
        mTitles.add("便民服务");
        mTitles.add("服务指南");
        // -1 means no extra was passed, which leaves the pager on its first page.
        mIndex = getIntent().getIntExtra("index", -1);
        // The pager gets its adapter here, before the indicator is styled and before
        // setCurrentItem is called.
        bindViewPage();
        initTabStrip();
        if (mIndex != -1) {
            mViewpager.setCurrentItem(mIndex);
            // Also colours the tab at mIndex, so the highlighted tab matches the page just
            // selected.
            mTabs.setSelectTextColor(ContextCompat.getColor(mActivity, com.solnevex.property.R.color.light_black), mIndex);
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.property.R.color.tag_bg));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.property.R.color.company_black));
        mTabs.setTextStyle(true);
        mTabs.setTabBackground(com.solnevex.property.R.color.white);
    }

    private void bindViewPage() {
        mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // back is the only view handled, and it closes the screen.
        if (v.getId() == com.solnevex.property.R.id.back) {
            finish();
        }

    }
}
