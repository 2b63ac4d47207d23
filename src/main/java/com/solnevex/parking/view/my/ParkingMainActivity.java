/*
 * Hosts two swipeable tabs, the user's parking records and parking reservation records, under a
 * MagicIndicator tab strip bound to a ViewPager. initData reads the starting tab from the "index"
 * extra and fills the shared title and fragment lists. It then builds the pager adapter and the
 * indicator, both of which read those lists, so the lists must be filled first. When the start tab
 * is not the first, both the indicator and the pager are moved to it, and the reservation fragment
 * is told to show its dialog.
 */
package com.solnevex.parking.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.parking.fragment.my.MyParkingLotRecordFrm;
import com.solnevex.parking.fragment.my.MyParkingReservationRecordFrm;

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

/**
 * Describe:智慧停车场主界面
 */
@Route(path = "/parking_record/home")
public class ParkingMainActivity extends BaseFragmentActivity {

    @BindView(R.id.radio_no)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.radio_no_img)
    ViewPager mViewPager;

    /**
     * Tab to open at start, taken from the "index" extra. It must be set before initFragment
     * because it also decides the reservation fragment's show_dialog flag.
     */
    private int mIndex;
    /**
     * mFragments and mTitles are parallel lists: position i in each describes the same tab. The
     * pager adapter and CommonAdapter both read them.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_lot_home);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which opens the first tab and leaves show_dialog false.
        mIndex = getIntent().getIntExtra("index",0);

        initFragment();
        initViewPage();
        initMagicIndicator();

        // The pager starts on page 0, so only a non-zero index needs an explicit jump. The
        // indicator is told first and redrawn, then the pager moves; for example, index 1 selects
        // the reservation tab.
        if (mIndex > 0) {
            mMagicIndicator.onPageSelected(mIndex);
            mMagicIndicator.getNavigator().notifyDataSetChanged();
            mViewPager.setCurrentItem(mIndex);
        }
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back button is handled here, and it closes the screen.
        switch (view.getId()) {
            case com.solnevex.parking.R.id.back:
                finish();
                break;
        }
    }

    /**
     * 初始化ViewPage的Fragment
     */
    private void initFragment() {
        // Clearing first means a repeat call rebuilds the two tabs instead of appending
        // duplicates.
        mFragments.clear();
        mTitles.clear();

        mTitles.add("我的停车");
        mFragments.add(new MyParkingLotRecordFrm());

        mTitles.add("预约停车");
        MyParkingReservationRecordFrm recordFrm = new MyParkingReservationRecordFrm();
        Bundle bundle = new Bundle();
        // show_dialog is true whenever the screen was opened on a non-first tab; for example,
        // index 1 gives true and 0 gives false.
        bundle.putBoolean("show_dialog",mIndex >0);
        recordFrm.setArguments(bundle);
        mFragments.add(recordFrm);
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of laying
        // them out as a scrolling strip.
        commonNavigator.setAdjustMode(true);

        CommonAdapter commonAdapter = new CommonAdapter();
        commonNavigator.setAdapter(commonAdapter);

        mMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so swipes move
        // the underline. Title clicks drive the pager the other way through each title's click
        // listener.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 自定义导航栏适配器
     */
    private class CommonAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            // The tab count follows mTitles, so the strip always shows as many titles as the pager
            // has pages.
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // A colour-transition title blends between the normal and selected colours as the
            // pager scrolls between pages.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.light_black));

            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final index is captured so that each title jumps to its own page.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Wrap-content mode makes the underline as wide as the title text rather than the
            // whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(com.solnevex.parking.R.color.company_black));//设置指示器颜色
            return indicator;
        }
    }
}
