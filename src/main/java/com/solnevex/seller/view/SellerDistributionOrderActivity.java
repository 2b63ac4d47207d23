/*
 * Hosts the seller's delivery-order screen: a ViewPager with two pages, undelivered and delivered,
 * each a SellerMyUndeliveredFrament told which one it is by a "status" argument, with a
 * TabPageIndicator above it. initData registers with EventBus, fills statusList, attaches
 * OrderPagerAdapter and styles the tabs. The adapter reads statusList for tab titles, page count
 * and fragment arguments. MessageEvent refresh codes update an unread badge, and onDestroy drops
 * the EventBus registration.
 */
package com.solnevex.seller.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.fragment.SellerMyUndeliveredFrament;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 配送订单控制器
 */
@Route(path = "/seller_distribution/order")
public class SellerDistributionOrderActivity extends BaseFragmentActivity{
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.order_payment)
	RelativeLayout rlMsg;
	@BindView(R.id.month_of_birth_lin)
	TabPageIndicator mTabs;
	@BindView(R.id.month_of_birth)
	ViewPager mCotentViewPager;
	private String typeName;
	//订单状态
	List<OrderStatus>statusList = new ArrayList<>();
	@Override
	public void setRootView() {
		setContentView(com.solnevex.seller.R.layout.seller_distribution_order);
	}
	@Override
	protected void initData() {
		// Registration here lets REQUEST_REFRESH_MSG events reach onMoonEvent; onDestroy undoes it
		// only if this registration happened.
		EventBus.getDefault().register(this);
		mTitle.setText("配送订单");
		// Opening the screen with a MsgToBean extra hides the message row; without one the row
		// stays visible.
		MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
		if (mMsgToBean != null){
			rlMsg.setVisibility(View.GONE);
		}
		// bindViewPage gives the pager its adapter and attaches the pager to the indicator before
		// initTabStrip sets the tab colours.
		bindViewPage();
		initTabStrip();
	}

	/**
	 * 设置点击事件
	 *
	 * @param view
	 */
	@Override
	@OnClick({R.id.back, R.id.rl_msg})
	public void limitClick(View view) {
		super.limitClick(view);
		if (view.getId() == com.solnevex.seller.R.id.back) {
			finish();
		}else if (view.getId() == com.solnevex.seller.R.id.rl_msg) {
			ARouter.getInstance().build("/seller_main_msg/main").navigation();
		}
	}
	/**
	 * 设置tab样式
	 */
	private void initTabStrip() {
		mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
		mTabs.setTextColor(ContextCompat.getColor(this,com.solnevex.seller.R.color.gray));
		//设置选中文字颜色
		mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.seller.R.color.light_black));
	}
	/**
	 * statusList is only ever appended to, so this must run once per activity instance; a second
	 * call would double the tabs to four.
	 */
	private void bindViewPage() {
		//添加订单状态
		statusList.add(new OrderStatus("未送达","4"));
		// Status codes are strings: page 0 sends "4" and page 1 sends "5" to its fragment.
		statusList.add(new OrderStatus("已送达","5"));
		OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
		mCotentViewPager.setAdapter(adapter);
		mTabs.setViewPager(mCotentViewPager);
	}
	/**
	 * Pairs a tab title with the status code string that the page's fragment receives.
	 */
	class OrderStatus{
		String  name;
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
			// Each fragment's arguments are the launching intent's extras with "status" set to
			// this page's code, so position 1 gives "5". FragmentPagerAdapter calls this only when
			// no fragment exists yet for the position.
			SellerMyUndeliveredFrament fragment = new SellerMyUndeliveredFrament();
			Bundle bundle = getIntent().getExtras();
			bundle.putString("status",statusList.get(position).getStatus());
			fragment.setArguments(bundle);
			return fragment;
		}
	}

	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// The check keeps unregister from running for an activity that never reached the
		// registration in initData.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(final MessageEvent messageEvent) {
		// Only the refresh-message code is handled; every other MessageEvent is ignored here.
		if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH_MSG){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int num = messageEvent.getMsgNum();
					TextView shortcutNum = findViewById(com.solnevex.seller.R.id.shortcut_num);
					// Badge rule: zero or negative hides the badge and empties its text, 1 to 9
					// shows the digit (3 shows "3"), and 10 or more shows "9+" (12 shows "9+").
					if (num <= 0){
						shortcutNum.setVisibility(View.INVISIBLE);
						shortcutNum.setText("");
					}else {
						shortcutNum.setVisibility(View.VISIBLE);
						if (num >= 10){
							shortcutNum.setText("9+");
						}else {
							shortcutNum.setText(num + "");
						}
					}
				}
			});
		}
	}
}
