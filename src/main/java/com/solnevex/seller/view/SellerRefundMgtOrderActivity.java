/*
 * Shows a refund-management screen with two tabs, one per entry in statusList. initData sets the
 * title, calls bindViewPage, then calls initTabStrip. bindViewPage fills statusList with a name
 * and status-code pair for each tab and attaches an OrderPagerAdapter. That adapter reads the same
 * list for tab titles, page count and the "status" argument of each SellerMyRefundMgtOrderFrament.
 * Clicks on back finish the activity.
 */
package com.solnevex.seller.view;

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
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.fragment.SellerMyRefundMgtOrderFrament;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seller_refund_mgt/order")
public class SellerRefundMgtOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.month_of_birth)
    ViewPager mCotentViewPager;
    @BindView(R.id.month_of_birth_lin)
    TabPageIndicator mTabs;
    /**
     * Backing data for the pager; the index equals the page position, so entry 0 ("待退款", "1") is
     * the first tab and entry 1 ("已退款", "2") the second.
     */
    List<OrderStatus> statusList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_refund_mgt);
    }

    @Override
    protected void initData() {
        mTitle.setText("退款管理");
        // Must run before anything reads statusList, since OrderPagerAdapter.getCount returns its
        // size.
        bindViewPage();
        initTabStrip();
    }

    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Only the back id is handled here; iv_more clicks reach only the superclass handler.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.seller.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.seller.R.color.light_black));
    }

    private void bindViewPage() {

        // The status codes are strings because they are put into the fragment's Bundle with
        // putString.
        statusList.add(new OrderStatus("待退款", "1"));
        statusList.add(new OrderStatus("已退款", "2"));

        OrderPagerAdapter mAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(mAdapter);
        // The indicator is linked after setAdapter so it can read page titles and count from the
        // adapter.
        mTabs.setViewPager(mCotentViewPager);
    }

    /**
     * Pairs a tab title with the status code that the page's fragment receives.
     */
    class OrderStatus {
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        String name;

        public String getStatus() {
            return status;
        }

        public OrderStatus(String name, String status) {
            this.name = name;
            this.status = status;
        }

        String status;


    }


    /**
     * Builds one fragment per statusList entry, so adding an entry adds a tab.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statusList.get(position).getName();
        }

        @Override
        public int getCount() {
            return statusList.size();
        }

        @Override
        public Fragment getItem(int position) {
            SellerMyRefundMgtOrderFrament fragment = new SellerMyRefundMgtOrderFrament();
            // Each fragment starts from the activity's launch extras and adds a "status" key, e.g.
            // position 1 gives "status" = "2".
            Bundle bundle = getIntent().getExtras();
            bundle.putString("status", statusList.get(position).getStatus());
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
