/*
 * Shows a two-tab product management screen in which a status fragment and a class fragment share
 * the content container, with one shown and the other hidden. initFragment adds the status
 * fragment on start, or reuses one found by its class-name tag. limitClick swaps tabs by hiding
 * both fragments and showing the chosen one in a single transaction. The class fragment is created
 * only the first time its tab is chosen, and selectIndex restyles the two tab headers to match.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.seller.fragment.SellerShopMgmtClassFrm;
import com.solnevex.seller.fragment.SellerShopMgmtStatusFrm;

@Route(path = "/seller_commodity/mgmt")
public class SellerShopMgmtActivity extends BaseFragmentActivity{

	@BindView(R.id.workshift)
	LinearLayout tabLeftRadiusLin;
	@BindView(R.id.registration)
	TextView shopMgmtClass;
	@BindView(R.id.workshift_date)
	TextView shopMgmtStatus;
	@BindView(R.id.rl_attendance)
	LinearLayout tabRightRadiusLin;

	/**
	 * Replaced by a new transaction at the start of every limitClick call; only the tab branches
	 * commit it.
	 */
	private FragmentTransaction transaction;
	private FragmentManager mFragmentManager;
	private SellerShopMgmtStatusFrm mSellerShopMgmtStatusFrm;
	/**
	 * Null until the right tab is first chosen, unless a fragment with its tag already exists in
	 * the manager.
	 */
	private SellerShopMgmtClassFrm mSellerSellerShopMgmtClassFrm;

	@Override
	public void setRootView() {
		setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt);
	}

	@Override
	protected void initData() {
		initFragment();
	}

	@Override
	@OnClick({R.id.shop_back, R.id.shop_search, R.id.tab_left_radius_lin, R.id.tab_right_radius_lin})
	public void limitClick(View view) {
		// hide below dereferences mSellerShopMgmtStatusFrm, so initFragment must have run before
		// any tab click.
		transaction = mFragmentManager.beginTransaction();
		int id = view.getId();
		if (id == com.solnevex.seller.R.id.shop_back) {
			finish();
		} else if (id == com.solnevex.seller.R.id.shop_search) {//点击搜索  跳转页面
			startActivity(new Intent(this, SellerShopMgmtScanActivity.class));
		} else if (id == com.solnevex.seller.R.id.tab_left_radius_lin) {
			//切换选项卡 -- 商品状态
			selectIndex(0);
			hide(transaction);
			transaction.show(mSellerShopMgmtStatusFrm);
			transaction.commit();
		} else if (id == com.solnevex.seller.R.id.tab_right_radius_lin) {
			//切换选项卡 -- 商品分类
			hide(transaction);
			if (mSellerSellerShopMgmtClassFrm == null) {
				mSellerSellerShopMgmtClassFrm = new SellerShopMgmtClassFrm();
				// Added with its class name as tag, so initFragment can find it again after the
				// activity is recreated instead of adding a second copy.
				transaction.add(com.solnevex.seller.R.id.content, mSellerSellerShopMgmtClassFrm, SellerShopMgmtClassFrm.class.getName());
			}
			selectIndex(1);
			transaction.show(mSellerSellerShopMgmtClassFrm);
			transaction.commit();
		}
	}

	/**
	 * 初始化框架
	 */
	private void initFragment() {
		mFragmentManager = getSupportFragmentManager();
		// Lookup by tag returns fragments the manager already holds, for example after recreation.
		// Only a missing status fragment is created here; the class fragment is left null if
		// absent.
		mSellerShopMgmtStatusFrm = (SellerShopMgmtStatusFrm) mFragmentManager.findFragmentByTag(SellerShopMgmtStatusFrm.class.getName());
		mSellerSellerShopMgmtClassFrm = (SellerShopMgmtClassFrm) mFragmentManager.findFragmentByTag(SellerShopMgmtClassFrm.class.getName());
		transaction = mFragmentManager.beginTransaction();
		if (mSellerShopMgmtStatusFrm == null) {
			mSellerShopMgmtStatusFrm = new SellerShopMgmtStatusFrm();
			transaction.add(com.solnevex.seller.R.id.content, mSellerShopMgmtStatusFrm, SellerShopMgmtStatusFrm.class.getName());
		}
		// Hiding both fragments before showing the status one means a restored class fragment does
		// not stay visible on top.
		hide(transaction);
		transaction.show(mSellerShopMgmtStatusFrm);
		transaction.commit();

		//默认首页
		selectIndex(0);
	}

	/**
	 * 隐藏
	 */
	private void hide(FragmentTransaction ft) {
		ft.hide(mSellerShopMgmtStatusFrm);
		// The class fragment may not exist yet, so it is hidden only when non-null.
		if (mSellerSellerShopMgmtClassFrm != null) {
			ft.hide(mSellerSellerShopMgmtClassFrm);
		}
	}


	/**
	 * 导航样式
	 *
	 * @param index 位置
	 */
	private void selectIndex(int index) {
		clearStyle();
		// 0 styles the left tab as selected; any other value styles the right tab as selected.
		if (index == 0) {

			shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
			shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.blue));

			tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_blue_tab);
			tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_un_blue_tab);

		} else {
			shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.blue));
			shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));

			tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_un_blue_tab);
			tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_blue_tab);
		}
	}

	/**
	 * 清除样式
	 */
	private void clearStyle() {
		shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
		shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));

		tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_un_blue_tab);
		tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_un_blue_tab);
	}

}
