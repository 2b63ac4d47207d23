/*
 * Shows service orders in a ViewPager with one tab per order status, linked to a TabPageIndicator.
 * initData fills statusList and sets the pager's adapter before styling the tabs.
 * OrderPagerAdapter reads statusList for tab titles, the page count and the status code each
 * SellerMyCompanyServiceFragment receives.
 */
package com.solnevex.seller.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.fragment.SellerMyCompanyServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单
 */

@Route(path = "/seller_company_to_order/home")
public  class SellerMyCompanyServiceActivity extends BaseFragmentActivity {
    @BindView(R.id.title) TextView        title;
    @BindView(R.id.month_of_birth_lin) TabPageIndicator mTabs;
    @BindView(R.id.month_of_birth)
    ViewPager         mCotentViewPager;
    /**
     * The order of entries fixes the tab order; each entry pairs a tab label with the status code
     * sent to its fragment.
     */
    List<OrderStatus> statusList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_my_company_service);
    }

    // 2131755239: id of the back button
    @OnClick(2131755239)
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }
    @Override
    protected void initData() {
        title.setText("服务订单");
        bindViewPage();
        initTabStrip();
    }
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(com.solnevex.seller.R.color.gray));
        mTabs.setTextColorSelected(getResources().getColor(com.solnevex.seller.R.color.blue));
        mTabs.setTabBackground(com.solnevex.seller.R.color.white);
    }
    /**
     * Three entries give three tabs with codes "0", "1" and "2", in that order.
     */
    private void bindViewPage() {
        statusList.add(new OrderStatus("待付款","0"));
        statusList.add(new OrderStatus("待受理","1"));
        statusList.add(new OrderStatus("已受理","2"));
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(adapter);
        // The pager already has its adapter when it is handed to mTabs.
        mTabs.setViewPager(mCotentViewPager);
    }
    /**
     * Holds a tab label and the status string for one page; only name can be changed after
     * construction.
     */
    class OrderStatus {
        String name;
        String status;
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getStatus() {
            return status;
        }
        public OrderStatus(String name, String status) {
            super();
            this.name = name;
            this.status = status;
        }
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Tab labels come straight from statusList, e.g. position 1 gives 待受理.
            return statusList.get(position).getName();
        }

        @Override
        public int getCount() {
            return statusList.size();
        }

        /**
         * Builds a new fragment for the position and passes its status under the "orderStatus"
         * argument key, e.g. position 2 passes "2". FragmentPagerAdapter calls this only when the
         * fragment manager does not already hold a fragment for that position.
         */
        @Override
        public Fragment getItem(int position) {

            SellerMyCompanyServiceFragment fragment = new SellerMyCompanyServiceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", statusList.get(position).getStatus());
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
