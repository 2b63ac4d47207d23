/*
 * Hosts three child fragments, each paired with a title string from resources, in a ViewPager with
 * a tab strip above it. initData builds the pages and attaches them first, then styles the strip.
 * onLoadData does nothing, because this screen fetches no data itself.
 */
package com.solnevex.seller.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.adapter.SellerShopTagPagerAdapter;
import com.solnevex.seller.bean.SellerFragmentBase;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtStatusFrm extends ViewPagerFragment {
    @BindView(R.id.view_pager)
    ViewPager mCotentViewPager;

    private SellerShopTagPagerAdapter mSellerShopTagPagerAdapter;
    /**
     * The order of entries here is the order of the tabs.
     */
    List<SellerFragmentBase> fragmentList;

    @BindView(R.id.tab_shop)
    TabPageIndicator tabShop;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_shop_mgmt_status, null);
    }

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }

    @Override
    public void onLoadData() {

    }

    private void initTabStrip() {
        tabShop.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // Text colors are passed as resolved color values, but the background below is passed as a
        // resource id.
        tabShop.setTextColor(getResources().getColor(com.solnevex.seller.R.color.gray));
        tabShop.setTextColorSelected(getResources().getColor(com.solnevex.seller.R.color.blue));
        tabShop.setTabBackground(com.solnevex.seller.R.color.white);
    }


    private void bindViewPage() {
        String title_shelves=getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_status_shelves);
        String title_removed=getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_status_removed);
        String title_sellout=getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_status_sellout);
        fragmentList = new ArrayList<>();
        fragmentList.add(new SellerFragmentBase(title_shelves, new SellerShopMgmtStatusShelvesFrm()));
        fragmentList.add(new SellerFragmentBase(title_removed, new SellerShopMgmtStatusRemovedFrm()));
        fragmentList.add(new SellerFragmentBase(title_sellout, new SellerShopMgmtStatusSellOutFrm()));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mSellerShopTagPagerAdapter = new SellerShopTagPagerAdapter(getChildFragmentManager(), getActivity());
        mSellerShopTagPagerAdapter.setFragmentList(fragmentList);
        mCotentViewPager.setAdapter(mSellerShopTagPagerAdapter);
        // The strip is linked only after the pager has its adapter, so the pages are already
        // present when the tabs are built.
        tabShop.setViewPager(mCotentViewPager);
    }
}
