/*
 * Shows the seller's orders as four swipeable tabs, and each tab holds a SellerMyOrderCEOFragment
 * that receives its status code in a "status" argument. initData registers with EventBus, sets the
 * title, fills statusList and attaches the pager adapter, then styles the tab strip and calls
 * NetHelper.setMsgNoRead. A refresh-message event updates a badge on the message button, and
 * onDestroy unregisters from EventBus. The adapter reads statusList on every call, so the list
 * must be filled before setAdapter, and its order sets both the tab order and each page's status.
 */
package com.solnevex.seller.view.my;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.fragment.SellerMyOrderCEOFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *描述:CEO - 我的订单
 */
@Route(path = "/seller_about/order")
public class SellerMyOrderCEOActivity extends BaseFragmentActivity {


    @BindView(R.id.month_of_birth_lin)
    TabPageIndicator mTabs;

    @BindView(R.id.month_of_birth)
    ViewPager mCotentViewPager;

    @BindView(R.id.title)
    TextView title;

    /**
     * Backs the adapter: an entry's index is its page position, its name is the tab label and its
     * status is passed to the fragment.
     */
    List<OrderStatus> statusList = new ArrayList<>();

    /**
     * Page count and titles come straight from statusList. FragmentPagerAdapter calls getItem only
     * when the fragment manager has no fragment for that position yet, so a page's fragment is not
     * rebuilt on every swipe.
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
            // Position 1, for example, gives the tab "已接单" and a fragment whose "status" argument
            // is "3".
            String status = statusList.get(position).getStatus();
            ViewPagerFragment carPoolOrderListFragment = new SellerMyOrderCEOFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", status);
            carPoolOrderListFragment.setArguments(bundle);
            return carPoolOrderListFragment;
        }
    }

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_ceo_my_order);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; registration must come before any
        // MessageEvent this screen should react to.
        EventBus.getDefault().register(this);
        title.setText("预约订单");
        // Fills the tabs and attaches the pager before the strip is styled.
        bindViewPage();
        initTabStrip();
        NetHelper.setMsgNoRead(this);
    }


    /**
     * Both the back arrow and the message button are routed here, and the view id decides between
     * closing this screen and opening the message route.
     */
    @OnClick({R.id.back, R.id.rl_msg})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.rl_msg) {
            ARouter.getInstance().build("/seller_main_msg/main").navigation();
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(com.solnevex.seller.R.color.gray));
        mTabs.setTextColorSelected(getResources().getColor(com.solnevex.seller.R.color.blue));
        mTabs.setTabBackground(com.solnevex.seller.R.color.white);
    }


    private void bindViewPage() {
        //待处理,已接单,已完成，已取消
        statusList.add(new OrderStatus("待处理", "2"));
        statusList.add(new OrderStatus("已接单", "3"));
        statusList.add(new OrderStatus("已完成", "5"));
        statusList.add(new OrderStatus("已取消", "6"));

        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(adapter);
        mTabs.setViewPager(mCotentViewPager);
    }


    /**
     * Only refresh-message events are handled; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final MessageEvent messageEvent) {
        // 80: 未读消息数变化
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_MSG) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Badge rule: zero or less hides the badge and clears its text, 1 to 9 shows
                    // the number, and 10 or more shows "9+" (for example 12 becomes "9+").
                    int num = messageEvent.getMsgNum();
                    TextView shortcutNum = (TextView) findViewById(com.solnevex.seller.R.id.shortcut_num);
                    if (num <= 0) {
                        shortcutNum.setVisibility(View.INVISIBLE);
                        shortcutNum.setText("");
                    } else {
                        shortcutNum.setVisibility(View.VISIBLE);
                        if (num >= 10) {
                            shortcutNum.setText("9+");
                        } else {
                            shortcutNum.setText(num + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * Pairs a tab label with the status code handed to that tab's fragment.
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

        public void setStatus(String status) {
            this.status = status;
        }

        public OrderStatus(String name, String status) {
            this.name = name;
            this.status = status;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so the unregister runs only when the registration from initData took place.
        if (EventBus.getDefault().isRegistered(this)) {
            //已注册时注销事件
            EventBus.getDefault().unregister(this);
        }
    }

}
