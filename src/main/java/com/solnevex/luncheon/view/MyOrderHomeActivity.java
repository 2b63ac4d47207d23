/*
 * Shows an order screen made of a title, a tab strip and a ViewPager with one
 * ShopMyOrderListFragment page per order status. initData sets the title from the "title" intent
 * extra. It then gives the pager its adapter and links the tab indicator to it, styles the
 * indicator, and finally builds a PersonOrderPresenter over the order_lin container. Views are
 * injected through ButterKnife annotations.
 */
package com.solnevex.luncheon.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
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
import com.solnevex.luncheon.bean.OrderType;
import com.solnevex.luncheon.fragment.ShopMyOrderListFragment;

/**
 * Registered with ARouter under this path, so the screen can be opened by path.
 */
@Route(path = "/my_shop_main_list/home")
public class MyOrderHomeActivity extends BaseFragmentActivity {

  @BindView(R.id.tv_finger_auth)
  LinearLayout back;

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.aunband_wechat)
  TabPageIndicator mTabs;

  @BindView(R.id.unband_wechat_more)
  ViewPager mViewPager;

  @Override
  public void setRootView() {
    setContentView(com.solnevex.luncheon.R.layout.activity_my_order_home);
  }

  @Override
  protected void initData() {
    // A missing or empty extra falls back to the fixed default title.
    String title = getIntent().getStringExtra("title");
    if (StringUtils.isEmpty(title)) {
      mTitle.setText("我的订单");
    } else {
      mTitle.setText(title);
    }
    // bindViewPage runs first, so the pager already has its adapter when the indicator is linked
    // to it.
    bindViewPage();
    initTabStrip();

    new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.luncheon.R.id.order_lin), 3, PersonOrderConfig.getOrderList(mActivity));
  }

  @OnClick(R.id.back)
  @Override
  public void limitClick(View v) {
    // Only the back id finishes the activity. Any other id routed here is ignored.
    if (v.getId() == com.solnevex.luncheon.R.id.back) {
      finish();
    }
  }

  private void initTabStrip() {
    mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.park_first_gray));
    mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_black));
    mTabs.setTabBackground(com.solnevex.luncheon.R.color.white);
  }

  private void getOrderState() {
    String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_order_status_dict_ToList");
    HttpParams params = new HttpParams();
    params.put("Type_ID", "1");
    NetHelper.reqGet(this, url, params, new HttpCallback() {
      @Override
      public void onSuccess(NetBean result) {
        JSONObject.parseArray(result.getRepData(), OrderType.class);
      }
    });

  }


  private void bindViewPage() {
    OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(adapter);
    mTabs.setViewPager(mViewPager);
  }

  /**
   * Pairs titles[i] with typeIds[i]. For example, tab 1 "待支付" requests status 1 and tab 2 requests
   * status 3. Both arrays must stay the same length, because getCount uses titles.length while
   * getItem indexes typeIds.
   */
  public class OrderPagerAdapter extends FragmentPagerAdapter {
    String[] titles = {"全部", "待支付", "待发货", "待收货", "已取消"};
    int[] typeIds = {0, 1, 3, 4, 6};

    public OrderPagerAdapter(FragmentManager fm) {
      super(fm);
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
      // FragmentPagerAdapter asks for an item only when its manager holds no fragment for that
      // position. The status travels in the arguments Bundle, so it survives recreation.
      ShopMyOrderListFragment f = new ShopMyOrderListFragment();
      Bundle data = new Bundle();
      data.putInt("Order_Status", typeIds[position]);
      f.setArguments(data);
      return f;
    }
  }
}
