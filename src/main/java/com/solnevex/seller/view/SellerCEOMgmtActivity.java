/*
 * Shows one of two fragments in the content container and keeps a two-tab header styled to match:
 * index 0 is the status fragment and index 1 is the class fragment. initData runs initFragment,
 * which reuses any fragment already registered under its class-name tag, adds the status fragment
 * if it is absent, and shows it. The class fragment is created only when the right tab is first
 * clicked. limitClick handles the four bound clicks: the two tabs, back (which finishes) and
 * search (which opens SellerCEOMgmtScanActivity). It relies on mFragmentManager, so initData must
 * have run first.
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
import com.solnevex.seller.fragment.SellerCEOShopMgmtClassFrm;
import com.solnevex.seller.fragment.SellerCEOShopMgmtStatusFrm;

/**
 * 商品管理界面
 */
@Route(path = "/seller_ceo_commodity/mgmt")
public class SellerCEOMgmtActivity extends BaseFragmentActivity {


    @BindView(R.id.tab_left_radius_lin)
    LinearLayout tabLeftRadiusLin;
    @BindView(R.id.tab_right_radius_lin)
    LinearLayout tabRightRadiusLin;

    @BindView(R.id.shop_mgmt_status)
    TextView shopMgmtStatus;
    @BindView(R.id.shop_mgmt_class)
    TextView shopMgmtClass;
    /**
     * Both fragments are found by their class name used as a tag. On recreation this reuses the
     * instances the manager restored instead of adding duplicates.
     */
    private SellerCEOShopMgmtStatusFrm shopMgmtStatusFrm;
    /**
     * Stays null until the right tab is first clicked, unless the manager restored it under its
     * tag.
     */
    private SellerCEOShopMgmtClassFrm shopMgmtClassFrm;
    /**
     * Replaced with a fresh transaction in initFragment and on every click, because a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    private FragmentManager mFragmentManager;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt);
    }


    @Override
    protected void initData() {
        initFragment();
    }

    @OnClick({R.id.tab_left_radius_lin, R.id.tab_right_radius_lin, R.id.shop_back, R.id.shop_search})
    @Override
    public void limitClick(View v) {
        // A new transaction is begun for every click, but only the two tab branches commit it.
        transaction = mFragmentManager.beginTransaction();
        int id = v.getId();

        if (id == com.solnevex.seller.R.id.shop_back) {
            finish();
        } else if (id == com.solnevex.seller.R.id.shop_search) {
            Intent intent = new Intent(this, SellerCEOMgmtScanActivity.class);
            startActivity(intent);
        } else if (id == com.solnevex.seller.R.id.tab_left_radius_lin) {
            // The status fragment always exists by now, because initFragment either added it or
            // restored it, so it needs no null check.
            selectIndex(0);
            // Hiding both fragments and then showing one leaves exactly one of them visible.
            hide(transaction);
            transaction.show(shopMgmtStatusFrm);
            transaction.commit();
        } else if (id == com.solnevex.seller.R.id.tab_right_radius_lin) {
            hide(transaction);
            // The class fragment is created and added on the first click only. Later clicks just
            // show it again.
            if (shopMgmtClassFrm == null) {
                shopMgmtClassFrm = new SellerCEOShopMgmtClassFrm();
                // The class-name tag is what lets initFragment find this instance after
                // recreation.
                transaction.add(com.solnevex.seller.R.id.content, shopMgmtClassFrm, SellerCEOShopMgmtClassFrm.class.getName());
            }
            selectIndex(1);
            transaction.show(shopMgmtClassFrm);
            transaction.commit();
        }
    }

    /**
     * 初始Fragment 以及加载第默认状态管理的数据
     */
    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        shopMgmtStatusFrm = (SellerCEOShopMgmtStatusFrm) mFragmentManager.findFragmentByTag(SellerCEOShopMgmtStatusFrm.class.getName());
        shopMgmtClassFrm = (SellerCEOShopMgmtClassFrm) mFragmentManager.findFragmentByTag(SellerCEOShopMgmtClassFrm.class.getName());
        transaction = mFragmentManager.beginTransaction();
        // On a fresh start neither tag is found, so the status fragment is added here. After
        // recreation the restored instance is used instead.
        if (shopMgmtStatusFrm == null) {
            shopMgmtStatusFrm = new SellerCEOShopMgmtStatusFrm();
            transaction.add(com.solnevex.seller.R.id.content, shopMgmtStatusFrm, SellerCEOShopMgmtStatusFrm.class.getName());
        }
        // Hiding first also hides a restored class fragment, so the screen always starts on the
        // status tab.
        hide(transaction);
        transaction.show(shopMgmtStatusFrm);
        transaction.commit();
        selectIndex(0);
    }

    /**
     * Hides the status fragment without a null check, so it must be set before this is called. The
     * class fragment is hidden only if it exists.
     */
    private void hide(FragmentTransaction ft) {
        ft.hide(shopMgmtStatusFrm);
        if (shopMgmtClassFrm != null)
            ft.hide(shopMgmtClassFrm);
    }


    /**
     * Any index other than 0 selects the right tab. For example, selectIndex(1) gives the status
     * label blue text on the unselected left background, and the class label white text on the
     * blue right background.
     */
    private void selectIndex(int index) {
        clearStyle();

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
     * 清理默认样式
     */
    private void clearStyle() {
        shopMgmtStatus.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));
        shopMgmtClass.setTextColor(getResources().getColor(com.solnevex.seller.R.color.white));

        tabLeftRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_left_radius_un_blue_tab);
        tabRightRadiusLin.setBackgroundResource(com.solnevex.seller.R.drawable.bg_right_radius_un_blue_tab);
    }


}
