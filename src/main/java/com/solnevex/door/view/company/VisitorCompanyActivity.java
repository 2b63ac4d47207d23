/*
 * Shows a two-page company screen: the first tab holds the door QR fragment under a title taken
 * from the intent, and the second holds the visitor manager. initData fills mList with the two
 * labels, then sets a FragmentPagerAdapter on the ViewPager and a MagicIndicator navigator. Both
 * adapters read their count and labels from mList, so it must be filled before either is set.
 * ViewPagerHelper keeps the indicator and pager in step, and tapping a title moves the pager to
 * that page.
 */
package com.solnevex.door.view.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.door.frm.DoorQrFragment;
import com.solnevex.door.frm.VisitorManagerFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/visitor_company_main/home")
public class VisitorCompanyActivity extends BaseFragmentActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * title is the first tab label, and getItem compares labels against it to pick the QR
     * fragment.
     */
    private String title;
    private List<String> mList = new ArrayList<>();
    private CommonNavigator mCommonNavigator;

    private TagPagerAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.visitor_company_home);
    }

    @Override
    protected void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        // A missing or empty extra falls back to a fixed label.
        if (StringUtils.isEmpty(title)) {
            title = "智能门禁";
        }
        mList.add(title);
        mList.add("访客管理");

        bindViewPage();
        initTabStrip();
    }

    private void initTabStrip() {
        mCommonNavigator = new CommonNavigator(this);
        NavigatorAdapter commonAdapter = new NavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void bindViewPage() {
        mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        // The @OnClick binding routes only the back view here, so any other id gets nothing beyond
        // the base class handling.
        if (i == com.solnevex.door.R.id.back) {
            finish();
        }
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The colour-transition title blends from the normal grey to the selected colour as
            // the page is swiped.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mList.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.door.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.door.R.color.light_black));

            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is final, so each title's own listener jumps to its own page.
                    mViewPager.setCurrentItem(index);
                }
            });

            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Wrap-content mode sizes the underline to the title text rather than to the whole
            // tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(com.solnevex.door.R.color.company_black));
            return indicator;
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
            ViewPagerFragment fragment;
            // Pages are chosen by label, not by position. The page whose label equals title gets
            // the QR fragment, and every other page gets a visitor manager with type -1.
            // FragmentPagerAdapter calls getItem only when the fragment manager does not already
            // hold that page's fragment.
            if (mList.get(position).equals(title)) {
                fragment = new DoorQrFragment();
            } else {
                fragment = new VisitorManagerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", -1);
                fragment.setArguments(bundle);
            }
            return fragment;
        }
    }
}
