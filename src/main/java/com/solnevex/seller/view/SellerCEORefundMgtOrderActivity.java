/*
 * Shows refund orders in two tabs, each a SellerCEOMyRefundMgtOrderFrament page in a ViewPager
 * linked to a TabPageIndicator. bindViewPage fills statusList before it attaches the adapter. The
 * adapter reads the tab titles, the page count and each page's status from that list. Each page's
 * arguments carry the activity's intent extras plus its own status code.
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
import com.solnevex.seller.fragment.SellerCEOMyRefundMgtOrderFrament;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seller_ceo_refund_mgt/order")
public class SellerCEORefundMgtOrderActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mCotentViewPager;


    /**
     * Sets tab order and status codes: pager position i maps to statusList.get(i).
     */
    List<OrderStatus> statusList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_refund_mgt);
    }

    @Override
    protected void initData() {
        mTitle.setText("退款管理");
        // The adapter and ViewPager are attached before the indicator is styled.
        bindViewPage();
        initTabStrip();
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.iv_more})
    public void limitClick(View v) {
        // Only back is handled here; other bound views get just the base class's handling.
        super.limitClick(v);
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.seller.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.seller.R.color.light_black));
    }

    /**
     * 设置 ViewPage
     */
    private void bindViewPage() {
        // Status "1" goes to the first tab and "2" to the second. These strings reach each
        // fragment as its "status" argument.
        statusList.add(new OrderStatus("待退款", "1"));
        statusList.add(new OrderStatus("已退款", "2"));
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(adapter);
        mTabs.setViewPager(mCotentViewPager);
    }

    /**
     * Pairs a tab title with the status code passed to that tab's fragment.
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
            // The title is read from the same list position that getItem uses, so tab labels and
            // pages stay aligned.
            return statusList.get(position).getName();
        }

        //viewpage里的Fragment的数量，
        @Override
        public int getCount() {
            return statusList.size();
        }

        //根据当前位置获取Fragment
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment yet
            // for the position, so each page's arguments are set once.
            SellerCEOMyRefundMgtOrderFrament fragment = new SellerCEOMyRefundMgtOrderFrament();
            // each fragment gets its own copy so the status of one tab is not overwritten by another
            Bundle bundle = new Bundle();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Intent extras are copied first and "status" is written afterwards, so a "status"
                // extra in the intent is overridden by the tab's own code.
                bundle.putAll(extras);
            }
            bundle.putString("status", statusList.get(position).getStatus());

            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
