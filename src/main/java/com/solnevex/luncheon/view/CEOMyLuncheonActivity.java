/*
 * Shows the user's orders as five swipeable tabs, each backed by a CEOMyOrderListFragment that
 * receives an order status code. initData attaches the pager adapter to the ViewPager and the
 * TabPageIndicator, styles the tabs and builds the order entry row inside order_lin through
 * PersonOrderPresenter.
 */
package com.solnevex.luncheon.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.luncheon.fragment.CEOMyOrderListFragment;

/**
 * @描述 我的预定单
 */
@Route(path = "/ceo_my/luncheon")
public class CEOMyLuncheonActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.aunband_wechat)
    TabPageIndicator mTabs;
    @BindView(R.id.unband_wechat_more)
    ViewPager mViewpager;

    private OrderPagerAdapter mAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.my_luncheon);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");

        if (StringUtils.isEmpty(title)) {
            mTitle.setText("我的预定单");
        }

        bindViewPage();
        initTabStrip();

        //初始化订单入口
        new PersonOrderPresenter(CEOMyLuncheonActivity.this, (LinearLayout) findViewById(R.id.order_lin), 2, PersonOrderConfig.getOrderList(mActivity));

    }


    /**
     * 初始化标签栏样式
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(R.color.park_first_gray));//未选中字色
        mTabs.setTextColorSelected(getResources().getColor(R.color.light_black));//选中颜色
        mTabs.setTabBackground(R.color.white);//背景

    }

    private void bindViewPage() {
        mAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // The adapter is set on the pager before the indicator is attached, so the indicator is
        // bound to a pager that already has its pages and titles.
        mTabs.setViewPager(mViewpager);
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        // @OnClick wires only the back view to this method.
        if (view.getId() == R.id.back) {
            finish();

        }
    }


    /**
     * 获取订单状态
     */
    private void getOrderState() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_order_status_dict_ToList");
        HttpParams params = new HttpParams();
        params.put("Type_ID", "0");
        //发送请求
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
            }
        });

    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        /**
         * titles and orderStatus are parallel by index, and getCount uses titles.length, so both
         * arrays must keep the same length; e.g. position 4 shows "已取消" and passes status 6.
         */
        String[] titles = new String[]{"全部", "待付款", "待接单", "待就餐", "已取消"};
        //各标签对应的订单状态
        int[] orderStatus = new int[]{0, 1, 2, 3, 6};

        private OrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet; each new fragment gets its status in the "Order_Status" argument.
            CEOMyOrderListFragment orderListFragment = new CEOMyOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("Order_Status",orderStatus[position]);
            orderListFragment.setArguments(bundle);

            return orderListFragment;
        }
    }


}
