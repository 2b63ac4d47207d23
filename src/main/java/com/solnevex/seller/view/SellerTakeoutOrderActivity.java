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
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.fragment.SellerMyOrderParkFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed screen that lists seller takeout orders in five tabs, with one fragment per order status.
 */
@Route(path = "/seller_takeout/order")
public class SellerTakeoutOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.viewpager)
    ViewPager mCotentViewPager;

    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.title)
    TextView title;

    List<OrderStatus> statusList = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_takeout_order);
    }

    @Override
    protected void initData() {
        // Registration is undone in onDestroy. EventBus throws if the same instance registers
        // twice, so initData must run only once per instance.
        EventBus.getDefault().register(this);
        title.setText(this.getResources().getString(com.solnevex.seller.R.string.seller_shop_my_order_day));
        bindViewPage();
        initTabStrip();
        NetHelper.setMsgNoRead(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check keeps unregister from being called on an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @OnClick({R.id.back,R.id.rl_msg})
    public void limitClick(View view) {
        if(view.getId()==com.solnevex.seller.R.id.back){
            finish();
        }else if (view.getId()==com.solnevex.seller.R.id.rl_msg){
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
        // Tab order follows list order. Each title stays paired with the status string that its
        // page's fragment receives.
        statusList.add(new OrderStatus("待处理", "2"));
        statusList.add(new OrderStatus("待发货", "3"));
        statusList.add(new OrderStatus("已发货", "4"));
        statusList.add(new OrderStatus("已完成", "5"));
        statusList.add(new OrderStatus("已取消", "6"));

        // statusList must be filled before setAdapter, because getCount and getPageTitle read it.
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it can read the page count and
        // titles.
        mTabs.setViewPager(mCotentViewPager);
    }

    /**
     * Pairs a tab title with the status string passed to that tab's fragment.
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
            return statusList.get(position).getName();
        }

        @Override
        public int getCount() {
            return statusList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so the arguments are set once per page.
            SellerMyOrderParkFragment f = new SellerMyOrderParkFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", statusList.get(position).getStatus());
            f.setArguments(bundle);
            return f;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final MessageEvent messageEvent) {
        // Only code 80 updates the message badge. All other codes are ignored.
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_MSG) {
            // The subscriber already runs on the main thread, so this Runnable runs straight away.
            runOnUiThread(new Runnable() {
                public void run() {
                    int num = messageEvent.getMsgNum();
                    final TextView shortcutNum = (TextView) findViewById(com.solnevex.seller.R.id.shortcut_num);
                    // A count of zero or less hides the badge. A count of 1 to 9 shows the digit,
                    // and 10 or more shows "9+" (for example, 12 shows "9+").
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
}
