/*
 * Hosts a tabbed pager with two child fragments, "participated" and "launched", and links a
 * TabPageIndicator to it. initData builds the pager and adapter first and then styles the tab
 * strip. setViewPager runs only after the adapter is attached.
 */
package com.solnevex.travels.fragment.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.adapter.TravelsTagPagerAdapter;
import com.solnevex.travels.fragment.my.routeraise.MyLaunchedFrm;
import com.solnevex.travels.fragment.my.routeraise.MyParticipateFrm;

import java.util.ArrayList;
import java.util.List;

public class MyRouteRaiseFragment extends ViewPagerFragment {
    @BindView(com.solnevex.travels.R.id.webView)
    TabPageIndicator mTabs;
    @BindView(R.id.relativeLayout3)
    ViewPager mCotentViewPager;
    List<ViewFragmentBase> fragmentList;

    private TravelsTagPagerAdapter travelsTagPagerAdapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.activity_my_route_raise_frament, container, false);
    }

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(com.solnevex.travels.R.color.gray));
        mTabs.setTextColorSelected(getResources().getColor(com.solnevex.travels.R.color.blue));
        mTabs.setTabBackground(com.solnevex.travels.R.color.white);
    }

    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        // The order of insertion sets the tab order, so the participated tab comes first.
        fragmentList.add(new ViewFragmentBase(getResources().getString(com.solnevex.travels.R.string.my_participate), new MyParticipateFrm()));
        fragmentList.add(new ViewFragmentBase(getResources().getString(com.solnevex.travels.R.string.my_launch), new MyLaunchedFrm()));
        // The adapter gets the fragment list before being attached, so the pager has both pages as
        // soon as it is set.
        travelsTagPagerAdapter = new TravelsTagPagerAdapter(getFragmentManager(), mContext);
        travelsTagPagerAdapter.setFragmentList(fragmentList);
        mCotentViewPager.setAdapter(travelsTagPagerAdapter);
        // Runs last because the indicator reads its tabs from a pager that already has its
        // adapter.
        mTabs.setViewPager(mCotentViewPager);
    }

}
