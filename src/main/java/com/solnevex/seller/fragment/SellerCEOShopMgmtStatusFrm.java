/*
 * Shows the shop's goods by status on three tabs, with one child fragment per tab for on-shelf,
 * removed and sold-out goods. initData first builds the pages and attaches them to the ViewPager,
 * then styles the tab indicator. onLoadData does nothing here, so any loading is left to the child
 * fragments.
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

/*
 * 掌柜端 店铺管理-状态
 */
public class SellerCEOShopMgmtStatusFrm extends ViewPagerFragment {

    @BindView(R.id.tab_shop)
    TabPageIndicator tabShop;
    @BindView(R.id.view_pager)
    ViewPager mCotentViewPager;

    private SellerShopTagPagerAdapter mSellerShopTagPagerAdapter;
    /**
     * Tab order and titles follow the order in which entries are added in bindViewPage.
     */
    List<SellerFragmentBase> fragmentList;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.seller_frm_shop_mgmt_status, null);
    }

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
    }

    /**
     * Empty on purpose here; each page fragment handles its own content.
     */
    @Override
    public void onLoadData() {

    }

    //设置Indicator样式
    private void initTabStrip() {
        // Tabs share the width with equal weights. Unselected text is gray, selected text is blue,
        // and the tab background is white.
        tabShop.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabShop.setTextColor(getResources().getColor(R.color.gray));
        tabShop.setTextColorSelected(getResources().getColor(R.color.blue));
        tabShop.setTabBackground(R.color.white);
    }

    //设置ViewPage内容
    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new SellerFragmentBase(getResources().getString(R.string.seller_shop_mgmt_status_shelves), new SellerCEOMgmtStatusShelvesFrm()));
        fragmentList.add(new SellerFragmentBase(getResources().getString(R.string.seller_shop_mgmt_status_removed), new SellerCEOMgmtStatusRemovedFrm()));
        fragmentList.add(new SellerFragmentBase(getResources().getString(R.string.seller_shop_mgmt_status_sellout), new SellerCEOMgmtStatusSellOutFrm()));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mSellerShopTagPagerAdapter = new SellerShopTagPagerAdapter(getChildFragmentManager(), getActivity());
        mSellerShopTagPagerAdapter.setFragmentList(fragmentList);
        mCotentViewPager.setAdapter(mSellerShopTagPagerAdapter);
        // Called after setAdapter, so the indicator is attached to a pager that already has its
        // pages.
        tabShop.setViewPager(mCotentViewPager);
    }
}
