/*
 * Drives the seller home screen: a three-column grid of shortcut icons under a header of daily
 * figures, with content that depends on the mall type and role stored in preferences. initDataList
 * picks the icon set, which header panels show and whether the courier switch appears. reqDataList
 * runs on every resume and onRefresh runs on pull-down; both choose statistics requests for the
 * same mall type and role. Each statistics callback writes header figures, sets the badge count on
 * one icon, redraws the grid and calls onErrors to end the swipe states. Tapping an enabled icon
 * routes by icon id in skipToMyActivity, and the courier switch reads and writes its state on the
 * server.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.DividerGridItemDecoration;
import com.solnevex.seller.bean.SellerHomeIcon;
import com.solnevex.seller.bean.admin.CEOShopData;
import com.solnevex.seller.bean.admin.ParkShopData;
import com.solnevex.seller.bean.admin.SupplierStatData;
import com.solnevex.seller.utils.HomeConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open it by path string rather than by
 * class.
 */
@Route(path = "/seller_main_home_a/main")
public class SellerActivity extends FullScreenBaseActivity implements OnRefreshListener {
    /**
     * ButterKnife injects each field from the id in its annotation, and several field names differ
     * from their ids. The id decides which view a field holds, so check the id before changing a
     * field.
     */
    @BindView(R.id.submit)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.apply_cancel_show)
    LinearLayout topLin;

    @BindView(R.id.price_payable)
    TextView mParkName;
    @BindView(R.id.img_click)
    TextView todayNum;

    @BindView(R.id.total_price)
    TextView orderDeliver;

    @BindView(R.id.tv_agree)
    TextView orderSingular;

    @BindView(R.id.tv_agreement)
    TextView deliverNum;

    @BindView(R.id.iv_agree)
    TextView singularNum;

    @BindView(R.id.next_rel)
    TextView homeTotal;

    @BindView(R.id.cancel_reason)
    LinearLayout titleLin;

    @BindView(R.id.select_all)
    LinearLayout subTopLin;

    @BindView(R.id.service_provider_rv)
    TextView todayTurnover;

    @BindView(R.id.service_period_gr)
    TextView orderToday;

    @BindView(R.id.logistics_name)
    SwitchButton openDeliverySw;
    @BindView(R.id.copy)
    RelativeLayout openDeliveryRl;

    @BindView(R.id.iv_more)
    View mTopView;

    /**
     * Backing data for the grid, kept in display order. The icon builders clear and refill it in
     * place, and the data callbacks change badge counts inside it; after each change
     * notifyDataSetChanged redraws.
     */
    private List<SellerHomeIcon> list = new ArrayList<>();
    private CommonAdapter commonAdapter;
    private int mAdmin = 2;
    /**
     * Cell size computed once in bindAdapter and applied as both the width and the height of every
     * grid item.
     */
    private int mImageResize;

    /**
     * Role record read from preferences in initDataList and onLoadData. When it is null, no
     * figures are requested and onRefresh stops at once.
     */
    private ParkEntRoleList parkEntRoleList;
    /**
     * True until the first statistics request is sent. Every getter sets it to false right after
     * sending, so only that first request passes show=true to NetHelper.reqGet.
     */
    private boolean load = true;
    /**
     * 0, 1 or 2, copied from the role in initDataList and reqDataList. onRefresh and the
     * BUSINESS_STATUS route read this cached value.
     */
    private int mMallType;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_frm_home_main);
    }

    @Override
    protected void initData() {
        // Must run before bindAdapter's grid is shown, so the top spacer already has the status
        // bar height.
        setTitleHeight();
        swipeToLoadLayout.setOnRefreshListener(this);
        // bindAdapter has to come before initDataList, because every icon builder ends with
        // commonAdapter.notifyDataSetChanged and would hit a null adapter otherwise.
        bindAdapter();
        // Builds only the icon set and panel layout; the figures are fetched later, in onResume
        // through onLoadData.
        initDataList();
    }

    @Override
    protected void initWidget() {
        openDeliverySw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Each change of the switch goes straight to the server through upOpenDelivery.
                // Only a success toast follows; the response does not move the switch.
                upOpenDelivery(isChecked);
            }
        });
    }

    /**
     * 设置标题栏高度
     */
    private void setTitleHeight() {
        // The status bar height is written into the spacer's layout params, so the coloured header
        // starts below the status bar in this full-screen activity.
        int height = DensityUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = mTopView.getLayoutParams();
        params.height = height;
    }

    /**
     * 顶部颜色设置
     */
    private void setTopColor(int color) {
        // color is a resource id, not an ARGB value, because it goes to setBackgroundResource. All
        // four header views get the same colour, so the header reads as one band: yellow for mall
        // type 0, blue for 1, green for 2, as chosen in reqDataList.
        mTopView.setBackgroundResource(color);
        titleLin.setBackgroundResource(color);
        topLin.setBackgroundResource(color);
        subTopLin.setBackgroundResource(color);
    }

    @OnClick({R.id.back
            , R.id.ll_park_name
            , R.id.seller_more
            , R.id.top_lin
    })
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back closes the screen. The park name opens the selection screen with request code 81,
        // and the more button and the top panel both open the same statistics route.
        if (view.getId() == com.solnevex.seller.R.id.back) {
            this.finish();
        } else if (view.getId() == com.solnevex.seller.R.id.ll_park_name) {
            // Request code 81 must match the check in onActivityResult, which rebuilds the grid
            // after a confirmed choice.
            startActivityForResult(new Intent(this, SellerParkSelectionActivity.class)
                    , 81);
        } else if (view.getId() == com.solnevex.seller.R.id.seller_more) {
            ARouter.getInstance()
                    .build("/seller_main_stats_fm/main")
                    .navigation();
        } else if (view.getId() == com.solnevex.seller.R.id.top_lin) {
            ARouter.getInstance()
                    .build("/seller_main_stats_fm/main")
                    .navigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onActivityResult, so the
        // figures follow the latest role saved in preferences.
        onLoadData();
    }

    private void onLoadData() {
        // The role is re-read from preferences rather than taken from the field, so a role saved
        // by the selection screen is picked up. If nothing is stored, the park name and figures
        // keep their old values and no request is sent.
        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            mParkName.setText(parkEntRoleList.getCompany_name());
            reqDataList();
        }
    }

    private void initDataList() {
        // Sets the static part of the screen from the stored role: which icons appear and are
        // enabled, which header panels show and whether the courier switch is visible. With no
        // stored role nothing happens and the grid stays empty.
        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            mMallType = parkEntRoleList.getMallType();
            // Shown by default and hidden again only in the courier-only branch below.
            findViewById(com.solnevex.seller.R.id.seller_more).setVisibility(View.VISIBLE);
            // A mall type other than 0, 1 or 2 matches no case, so the grid and panels keep
            // whatever they showed before.
            switch (mMallType) {
                case 0:    //CEO外卖
                    initCEOLuncheon();
                    openDeliveryRl.setVisibility(View.GONE);
                    break;
                case 1:    //园区商家
                    // For a park merchant, the admin and delivery flags give three layouts. An
                    // admin who delivers gets the full set plus the switch. An admin who does not
                    // deliver gets the full set with the delivery icon disabled and no switch. A
                    // courier gets only the delivery icon enabled, the switch shown and the more
                    // button hidden.
                    if (parkEntRoleList.getIsAdmin()) {    //管理员
                        if (parkEntRoleList.getIsdelivery()) {     //配送员
                            openDeliveryRl.setVisibility(View.VISIBLE);
                            initBusinessPark(true);
                            // The switch state is fetched only when online; offline the switch
                            // keeps its current position.
                            if (NetUtils.isNetworkConnected(this)) {
                                reqOpenDelivery();
                            }
                        } else {
                            openDeliveryRl.setVisibility(View.GONE);
                            initBusinessPark(false);
                        }
                    } else {   //配送员
                        openDeliveryRl.setVisibility(View.VISIBLE);
                        initDeliveryClerk();
                        findViewById(com.solnevex.seller.R.id.seller_more).setVisibility(View.GONE);
                        if (NetUtils.isNetworkConnected(this)) {
                            reqOpenDelivery();
                        }
                    }
                    break;
                case 2: {  //企业服务园区
                    initCompanyServiceMgent();
                    openDeliveryRl.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Fetches the header figures for the current role and sets the header colour; onLoadData calls
     * it on each resume. Unlike onRefresh, it re-reads the mall type from the role before choosing
     * requests.
     */
    public void reqDataList() {
        if (parkEntRoleList != null) {
            mMallType = parkEntRoleList.getMallType();
            switch (mMallType) {
                case 0:
                    // Case 0 sends its request without the network check that the other cases
                    // make, and it passes the current load value as the show flag.
                    getCEOShopDetail(load);
                    setTopColor(com.solnevex.seller.R.color.seller_yellow);
                    break;
                case 1:  //园区商家
                    setTopColor(com.solnevex.seller.R.color.seller_blue);
                    if (parkEntRoleList.getIsAdmin()) {    //管理员
                        if (parkEntRoleList.getIsdelivery()) {     //配送员
                            if (NetUtils.isNetworkConnected(this)) {
                                // Example on first load for an admin who also delivers:
                                // getParkShopDetail receives show=true and then sets load to
                                // false, so getDeliveryDetail receives show=false.
                                getParkShopDetail(load);
                                getDeliveryDetail(load);
                            }
                        } else {
                            if (NetUtils.isNetworkConnected(this)) {
                                getParkShopDetail(load);
                            }
                        }
                    } else {   //配送员
                        if (NetUtils.isNetworkConnected(this)) {
                            getDeliveryDetail(load);
                        }
                    }
                    break;
                case 2: {  //企业服务园区
                    setTopColor(com.solnevex.seller.R.color.seller_green);
                    if (NetUtils.isNetworkConnected(this)) {
                        getSupplierStatDetail(load);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 园区商家首页
     */
    public void initBusinessPark(boolean flag) {
        // Clearing first means a builder replaces the grid instead of appending to it. Every new
        // icon starts with count 0, so no badge shows until a data callback sets one.
        list.clear();
        topLin.setVisibility(View.VISIBLE);
        subTopLin.setVisibility(View.VISIBLE);
        // These four caption views are shared with initCompanyServiceMgent, which writes its own
        // captions over them; each builder sets the captions it needs.
        todayTurnover.setText("今日营业额");
        orderToday.setText("今日订单数");
        orderSingular.setText("待接单数");
        orderDeliver.setText("待发货数");

        list.add(new SellerHomeIcon(HomeConfig.TAKEOUT_ORDER, getString(com.solnevex.seller.R.string.seller_home_my_order_day), com.solnevex.seller.R.mipmap.seller_takeout_click, com.solnevex.seller.R.mipmap.seller_takeout_un_click, 0, true));
        // flag only decides whether the delivery icon is enabled. When false, the icon is still
        // listed but drawn greyed, and the click listener ignores it because it checks isFlag.
        if (flag) {
            list.add(new SellerHomeIcon(HomeConfig.DELIVER_ORDER, getString(com.solnevex.seller.R.string.seller_home_deliver_order), com.solnevex.seller.R.mipmap.seller_delivery_click, com.solnevex.seller.R.mipmap.seller_delivery_un_click, 0, true));
        } else {
            list.add(new SellerHomeIcon(HomeConfig.DELIVER_ORDER, getString(com.solnevex.seller.R.string.seller_home_deliver_order), com.solnevex.seller.R.mipmap.seller_delivery_click, com.solnevex.seller.R.mipmap.seller_delivery_un_click, 0, false));
        }

        list.add(new SellerHomeIcon(HomeConfig.COMMODITY_MGMT, getString(com.solnevex.seller.R.string.seller_home_shop_mgmt), com.solnevex.seller.R.mipmap.seller_shop_mgmt_click, com.solnevex.seller.R.mipmap.seller_shop_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.BUSINESS_STATUS, getString(com.solnevex.seller.R.string.seller_home_business_status), com.solnevex.seller.R.mipmap.seller_biz_status_click, com.solnevex.seller.R.mipmap.seller_biz_status_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.SHOP_INFO, getString(com.solnevex.seller.R.string.seller_home_shop_info), com.solnevex.seller.R.mipmap.seller_shop_info_click, com.solnevex.seller.R.mipmap.seller_shop_info_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.PROMOTION_MGMT, getString(com.solnevex.seller.R.string.seller_home_promotion_order), com.solnevex.seller.R.mipmap.seller_pm_mgmt_click, com.solnevex.seller.R.mipmap.seller_pm_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMMENT_MGMT, getString(com.solnevex.seller.R.string.seller_home_evaluate_order), com.solnevex.seller.R.mipmap.seller_comment_mgmt_click, com.solnevex.seller.R.mipmap.seller_comment_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.HISTORY_ORDER, getString(com.solnevex.seller.R.string.seller_home_history_order), com.solnevex.seller.R.mipmap.seller_order_click, com.solnevex.seller.R.mipmap.seller_order_un_click, 0, true));
        // Refund management uses one image for both states, so it looks the same whether enabled
        // or not.
        list.add(new SellerHomeIcon(HomeConfig.REFUND_MGT, getString(com.solnevex.seller.R.string.seller_home_refund_mgt), com.solnevex.seller.R.mipmap.seller_refund_mgt, com.solnevex.seller.R.mipmap.seller_refund_mgt, 0, true));

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * CEO午餐管理首页
     */
    public void initCEOLuncheon() {
        list.clear();
        topLin.setVisibility(View.VISIBLE);
        // The sub-panel is hidden for the CEO set, leaving only the turnover caption and the
        // figures filled by initDataCEOShop.
        subTopLin.setVisibility(View.GONE);
        todayTurnover.setText("今日营业额");

        list.add(new SellerHomeIcon(HomeConfig.CEO_ABOUT_ORDER, getString(com.solnevex.seller.R.string.seller_home_to_about_order), com.solnevex.seller.R.mipmap.seller_takeout_click, com.solnevex.seller.R.mipmap.seller_takeout_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_COMMODITY_MGMT, getString(com.solnevex.seller.R.string.seller_home_shop_mgmt), com.solnevex.seller.R.mipmap.seller_shop_mgmt_click, com.solnevex.seller.R.mipmap.seller_shop_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_BUSINESS_STATUS, getString(com.solnevex.seller.R.string.seller_home_business_status), com.solnevex.seller.R.mipmap.seller_biz_status_click, com.solnevex.seller.R.mipmap.seller_biz_status_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_SHOP_INFO, getString(com.solnevex.seller.R.string.seller_home_shop_info), com.solnevex.seller.R.mipmap.seller_shop_info_click, com.solnevex.seller.R.mipmap.seller_shop_info_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_PROMOTION_MGMT, getString(com.solnevex.seller.R.string.seller_home_promotion_order), com.solnevex.seller.R.mipmap.seller_pm_mgmt_click, com.solnevex.seller.R.mipmap.seller_pm_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_COMMENT_MGMT, getString(com.solnevex.seller.R.string.seller_home_evaluate_order), com.solnevex.seller.R.mipmap.seller_comment_mgmt_click, com.solnevex.seller.R.mipmap.seller_comment_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_HISTORY_ORDER, getString(com.solnevex.seller.R.string.seller_home_history_order), com.solnevex.seller.R.mipmap.seller_order_click, com.solnevex.seller.R.mipmap.seller_order_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.CEO_REFUND_MGT, getString(com.solnevex.seller.R.string.seller_home_refund_mgt), com.solnevex.seller.R.mipmap.seller_refund_mgt, com.solnevex.seller.R.mipmap.seller_refund_mgt, 0, true));

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 配送员首页
     */
    public void initDeliveryClerk() {
        list.clear();
        // Both header panels are hidden for a courier. Only the delivery icon is enabled, and
        // getDeliveryDetail fills its badge.
        topLin.setVisibility(View.GONE);
        subTopLin.setVisibility(View.GONE);

        list.add(new SellerHomeIcon(HomeConfig.TAKEOUT_ORDER, getString(com.solnevex.seller.R.string.seller_home_my_order_day), com.solnevex.seller.R.mipmap.seller_takeout_click, com.solnevex.seller.R.mipmap.seller_takeout_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.DELIVER_ORDER, getString(com.solnevex.seller.R.string.seller_home_deliver_order), com.solnevex.seller.R.mipmap.seller_delivery_click, com.solnevex.seller.R.mipmap.seller_delivery_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMMODITY_MGMT, getString(com.solnevex.seller.R.string.seller_home_shop_mgmt), com.solnevex.seller.R.mipmap.seller_shop_mgmt_click, com.solnevex.seller.R.mipmap.seller_shop_mgmt_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.BUSINESS_STATUS, getString(com.solnevex.seller.R.string.seller_home_business_status), com.solnevex.seller.R.mipmap.seller_biz_status_click, com.solnevex.seller.R.mipmap.seller_biz_status_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.SHOP_INFO, getString(com.solnevex.seller.R.string.seller_home_shop_info), com.solnevex.seller.R.mipmap.seller_shop_info_click, com.solnevex.seller.R.mipmap.seller_shop_info_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.PROMOTION_MGMT, getString(com.solnevex.seller.R.string.seller_home_promotion_order), com.solnevex.seller.R.mipmap.seller_pm_mgmt_click, com.solnevex.seller.R.mipmap.seller_pm_mgmt_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.COMMENT_MGMT, getString(com.solnevex.seller.R.string.seller_home_evaluate_order), com.solnevex.seller.R.mipmap.seller_comment_mgmt_click, com.solnevex.seller.R.mipmap.seller_comment_mgmt_un_click, 0, false));
        list.add(new SellerHomeIcon(HomeConfig.HISTORY_ORDER, getString(com.solnevex.seller.R.string.seller_home_history_order), com.solnevex.seller.R.mipmap.seller_order_click, com.solnevex.seller.R.mipmap.seller_order_un_click, 0, false));

        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 企业服务园区管理员
     */
    public void initCompanyServiceMgent() {
        list.clear();
        topLin.setVisibility(View.VISIBLE);
        subTopLin.setVisibility(View.VISIBLE);
        // The captions are relabelled for service orders: total amount, finished, waiting to
        // accept and accepted. initDataSupplierStat fills the matching number views.
        todayTurnover.setText("订单总金额");
        orderToday.setText("已完成数");
        orderSingular.setText("待受理数");
        orderDeliver.setText("已受理数");

        list.add(new SellerHomeIcon(HomeConfig.COMPANY_TO_ORDER, getString(com.solnevex.seller.R.string.seller_home_company_to_order), com.solnevex.seller.R.mipmap.seller_takeout_click, com.solnevex.seller.R.mipmap.seller_takeout_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMPANY_SERVICE_MGMT, getString(com.solnevex.seller.R.string.seller_home_company_project_mgmt), com.solnevex.seller.R.mipmap.seller_shop_mgmt_click, com.solnevex.seller.R.mipmap.seller_shop_mgmt_un_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMPANY_COMMENT, getString(com.solnevex.seller.R.string.seller_home_evaluate_order), com.solnevex.seller.R.mipmap.seller_comment_mgmt_click, com.solnevex.seller.R.mipmap.seller_comment_mgmt_un_click, 0, true));
        // The score and service-data icons use one image for both states; every icon in this set
        // is enabled.
        list.add(new SellerHomeIcon(HomeConfig.COMPANY_SCORE, getString(com.solnevex.seller.R.string.seller_home_company_score), com.solnevex.seller.R.mipmap.seller_service_score_click, com.solnevex.seller.R.mipmap.seller_service_score_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMPANY_SERVICE_DATA, getString(com.solnevex.seller.R.string.seller_home_company_service_data), com.solnevex.seller.R.mipmap.seller_service_persona_click, com.solnevex.seller.R.mipmap.seller_service_persona_click, 0, true));
        list.add(new SellerHomeIcon(HomeConfig.COMPANY_HISTORY_ORDER, getString(com.solnevex.seller.R.string.seller_home_history_order), com.solnevex.seller.R.mipmap.seller_order_click, com.solnevex.seller.R.mipmap.seller_order_un_click, 0, true));
        commonAdapter.notifyDataSetChanged();
    }

    private void bindAdapter() {
        swipeTarget.addItemDecoration(new DividerGridItemDecoration(this));
        // Three columns; mImageResize is computed for the same column count, and convert applies
        // it to both sides of each cell, so every cell is square.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        mImageResize = DensityUtils.getImageResize(this, 3, 2);
        // The adapter renders the list field. The builders change that list in place and call
        // notifyDataSetChanged instead of creating a new adapter.
        commonAdapter = new CommonAdapter<SellerHomeIcon>(this, com.solnevex.seller.R.layout.seller_frm_home_main_item, list) {
            @Override
            protected void convert(ViewHolder holder, SellerHomeIcon mData, int position) {
                ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
                // Sets width and height on the item view's existing layout params, so every cell
                // gets the computed size whatever the item layout declares.
                layoutParams.width = layoutParams.height = mImageResize;
                holder.setText(com.solnevex.seller.R.id.shortcut_tv, mData.getTitle());
                boolean flag = mData.isFlag();
                // Enabled icons use the first image resource with gray text; disabled ones use the
                // second image with lightgray text.
                if (flag) {
                    //图标
                    holder.setImageResource(com.solnevex.seller.R.id.shortcut_iv, mData.getImgResEd());
                    holder.setTextColor(com.solnevex.seller.R.id.shortcut_tv, getResources().getColor(com.solnevex.seller.R.color.gray));
                } else {
                    holder.setImageResource(com.solnevex.seller.R.id.shortcut_iv, mData.getImgResUn());
                    holder.setTextColor(com.solnevex.seller.R.id.shortcut_tv, getResources().getColor(com.solnevex.seller.R.color.lightgray));
                }
                //数字显示
                int num = mData.getNum();
                // Badge rule: zero or negative hides the badge, 1 to 9 show the digit, and 10 or
                // more show 9+. For example, 7 shows 7 and 12 shows 9+. The text is also cleared
                // because item views are recycled and may still hold an earlier count.
                if (num <= 0) {
                    holder.setVisible(com.solnevex.seller.R.id.shortcut_num, false);
                    holder.setText(com.solnevex.seller.R.id.shortcut_num, "");
                } else {
                    holder.setVisible(com.solnevex.seller.R.id.shortcut_num, true);
                    if (num >= 10) {
                        holder.setText(com.solnevex.seller.R.id.shortcut_num, "9+");
                    } else {
                        holder.setText(com.solnevex.seller.R.id.shortcut_num, num + "");
                    }
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps on disabled icons do nothing. The position indexes the same list the
                // adapter renders.
                if (list.get(position).isFlag()) {
                    skipToMyActivity(mActivity, list.get(position).getId(), mMallType, mAdmin);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        swipeTarget.setAdapter(commonAdapter);
    }


    /**
     * Maps an icon id to an ARouter path by comparing the ids in turn. Only the business-status
     * and service-project routes carry extras, and an id with no branch shows a coming-soon toast.
     */
    public void skipToMyActivity(Context ctx, int id, int mMallType, int admin) {
        if (id == HomeConfig.TAKEOUT_ORDER) {  //接单管理
            ARouter.getInstance().build("/seller_takeout/order")
                    .navigation();
        } else if (id == HomeConfig.DELIVER_ORDER) {  //配送管理
            ARouter.getInstance().build("/seller_distribution/order")
                    .navigation();
        } else if (id == HomeConfig.COMMODITY_MGMT) { //商品管理
            ARouter.getInstance().build("/seller_commodity/mgmt")
                    .navigation();
        } else if (id == HomeConfig.BUSINESS_STATUS) { //营业管理
            // Passes the cached mall type as the int extra MallType.
            ARouter.getInstance().build("/seller_business/status")
                    .withInt("MallType",mMallType)
                    .navigation();
        } else if (id == HomeConfig.SHOP_INFO) { //店铺信息
            ARouter.getInstance().build("/seller_shopinfo/info")
                    .navigation();
        } else if (id == HomeConfig.PROMOTION_MGMT) { //促销管理
            ARouter.getInstance().build("/seller_promotion/mgmt")
                    .navigation();
        } else if (id == HomeConfig.COMMENT_MGMT) { //评论管理
            ARouter.getInstance().build("/seller_comment/mgmt")
                    .navigation();
        } else if (id == HomeConfig.HISTORY_ORDER) { //历史订单
            ARouter.getInstance().build("/seller_history/order")
                    .navigation();
        } else if (id == HomeConfig.REFUND_MGT) { //退款申请单
            ARouter.getInstance().build("/seller_refund_mgt/order")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_TO_ORDER) { //待抢订单
            ARouter.getInstance().build("/seller_company_to_order/home")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_SERVICE_MGMT) { //项目管理
            // Both ids are read fresh from preferences and sent as strings: company_id from the
            // park role and park_id from the CEO shopping role.
            ParkEntRoleList park_role = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            CeoShoppingParkEntRoleList ceoShopingParkRole = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());

            ARouter.getInstance().build("/seller_company_service_project/home")
                    .withString("company_id", park_role.getCompany_id() + "")
                    .withString("park_id", ceoShopingParkRole.getPark_id() + "")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_COMMENT) { //评价管理
            ARouter.getInstance().build("/seller_company_comment/home")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_SCORE) { //考核要素
            ARouter.getInstance().build("/seller_company_score/home")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_SERVICE_DATA) { //服务人员
            ARouter.getInstance().build("/seller_company_service_data/home")
                    .navigation();
        } else if (id == HomeConfig.COMPANY_HISTORY_ORDER) { //订单记录
            ARouter.getInstance().build("/seller_company_history_order/home")
                    .navigation();
        } else if (id == HomeConfig.CEO_ABOUT_ORDER) {  //CEO午餐在途订单
            ARouter.getInstance().build("/seller_about/order")
                    .navigation();
        } else if (id == HomeConfig.CEO_COMMODITY_MGMT) { //商品管理
            ARouter.getInstance().build("/seller_ceo_commodity/mgmt")
                    .navigation();
        } else if (id == HomeConfig.CEO_BUSINESS_STATUS) { //营业设置
            ARouter.getInstance().build("/seller_ceo_business/status")
                    .navigation();
        } else if (id == HomeConfig.CEO_SHOP_INFO) { //店铺信息
            ARouter.getInstance().build("/seller_ceo_shopinfo/info")
                    .navigation();
        } else if (id == HomeConfig.CEO_PROMOTION_MGMT) { //促销管理
            // CEO promotion management opens the same route as the park merchant one.
            ARouter.getInstance().build("/seller_promotion/mgmt")
                    .navigation();
        } else if (id == HomeConfig.CEO_COMMENT_MGMT) { //评论管理
            ARouter.getInstance().build("/seller_ceo_comment/mgmt")
                    .navigation();
        } else if (id == HomeConfig.CEO_HISTORY_ORDER) { //历史订单
            ARouter.getInstance().build("/seller_ceo_history/order")
                    .navigation();
        } else if (id == HomeConfig.CEO_REFUND_MGT) { //退款单管理
            ARouter.getInstance().build("/seller_ceo_refund_mgt/order")
                    .navigation();
        } else {
            // Reached by any id that none of the branches above match.
            ToastUtils.toast(ctx.getString(com.solnevex.library.R.string.toast_coming_soon));
        }
    }

    @Override
    public void onRefresh() {
        // With no role loaded there is nothing to fetch, so the spinner stops at once.
        if (parkEntRoleList == null) {
            onErrors();
            return;
        }
        if (NetUtils.isNetworkConnected(this)) {
            // Uses the cached mMallType instead of re-reading preferences. An admin always gets
            // the park figures, plus the delivery count when the admin also delivers; a courier
            // gets only the delivery count.
            switch (mMallType) {
                case 0:     //CEO外卖
                    getCEOShopDetail(load);
                    break;
                case 1: //园区商家
                    if (parkEntRoleList.getIsAdmin()) {   //管理员
                        getParkShopDetail(load);
                        if (parkEntRoleList.getIsdelivery()) {   //配送员
                            getDeliveryDetail(load);
                        }
                    } else {
                        getDeliveryDetail(load);
                    }
                    break;
                case 2: //企业服务园区
                    getSupplierStatDetail(load);
                    break;
            }
        } else {
            // Offline, the refresh ends at once with a toast instead of waiting on a request.
            ToastUtils.toast("无网络连接，请检查网络设置！");
            onErrors();
        }
    }

    /**
     * CEO午餐信息
     */
    public void getCEOShopDetail(boolean show) {
        // Sends companyID from the stored role and fills the CEO header from the reply. show is
        // passed to NetHelper.reqGet unchanged. All three callbacks call onErrors, so the
        // pull-down spinner stops whether the request succeeds or not.
        ZLLogger.debug("--> 请求商家外卖数据");
        ParkEntRoleList role = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList parkRole = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetShoppingCEOIndexStatistic");
        HttpParams params = new HttpParams();
        params.put("companyID", role.getCompany_id(), new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed with fastjson. A null result leaves the header and badges
                // untouched but still ends the refresh.
                CEOShopData shopData = JSONObject.parseObject(result.getRepData(), CEOShopData.class);
                if (shopData != null) {
                    initDataCEOShop(shopData);
                }
                onErrors();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
        // Set after sending, not in a callback, so any request issued after this one passes
        // show=false even if this one has not yet answered.
        load = false;
    }


    /**
     * 园区商家数据
     */
    public void getParkShopDetail(boolean show) {
        ZLLogger.debug("--> 请求商家外卖数据");
        ParkEntRoleList role = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList parkRole = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());

        // Keyed only by companyID, like the CEO request, but sent to the park merchant statistics
        // endpoint.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetIndexStatistic");
        HttpParams params = new HttpParams();
        params.put("companyID", role.getCompany_id(), new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // initDataParkShop fills today's orders, waiting-to-accept, waiting-to-deliver,
                // the turnover and the takeout badge from this object.
                ParkShopData shopData = JSONObject.parseObject(result.getRepData(), ParkShopData.class);
                if (shopData != null) {
                    initDataParkShop(shopData);
                }
                onErrors();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
        load = false;
    }

    /**
     * 配送数据
     */
    private void getDeliveryDetail(boolean show) {
        // This request carries no parameters, and its repData is used as a bare count string
        // rather than parsed as JSON.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetTodayWaitDeliveryCount");
        HttpParams params = new HttpParams();
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only a non-null count is applied. initDataDeliveryDetail parses it with
                // Integer.parseInt, which throws NumberFormatException on text that is not a
                // number.
                if (result.getRepData() != null) {
                    initDataDeliveryDetail(result.getRepData());
                }
                onErrors();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
        load = false;
    }

    /**
     * 企业服务商数据
     */
    private void getSupplierStatDetail(boolean show) {
        ZLLogger.debug("--> 请求服务商数据");
        ParkEntRoleList park_role = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList CeoShopping_role = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());

        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierStatistics");
        HttpParams params = new HttpParams();
        // The service-provider request needs both ids, park_id from the CEO shopping role and
        // company_id from the park role, each sent as a string.
        params.put("park_id", CeoShopping_role.getPark_id() + "", new boolean[0]);
        params.put("company_id", park_role.getCompany_id() + "", new boolean[0]);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SupplierStatData shopData = JSONObject.parseObject(result.getRepData(), SupplierStatData.class);
                if (shopData != null) {
                    initDataSupplierStat(shopData);
                }
                onErrors();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
        load = false;
    }


    /**
     * 结束下拉刷新与加载更多状态
     */
    public void onErrors() {
        // Runs after successful requests as well as failed ones, because it is the common end of
        // every statistics request. Each state is cleared only when it is active.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void initDataCEOShop(CEOShopData shopData) {
        // The CEO layout reuses todayNum for the count of orders waiting to finish. The same count
        // becomes the badge on the CEO in-transit order icon.
        todayNum.setText(shopData.getTWaitingFinishOrderCount() + "");  //待完成订单数
        // Scans the whole list and updates every icon with a matching id. When the id is not in
        // the current set, nothing changes.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == HomeConfig.CEO_ABOUT_ORDER) {
                list.get(i).setNum(shopData.getTWaitingFinishOrderCount());
            }
        }
        commonAdapter.notifyDataSetChanged();
        // The turnover passes through StringUtils.hold2Decimal before display.
        homeTotal.setText(StringUtils.hold2Decimal(shopData.getTodayTurnover()));  //今日营业额
    }


    private void initDataParkShop(ParkShopData shopData) {
        todayNum.setText(shopData.getTOrderCount() + "");  //今日订单数
        singularNum.setText(shopData.getTWaitingAcceptCount() + "");   //待接单数
        deliverNum.setText(shopData.getTWaitingDeliveryCount() + "");   //待发货数
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == HomeConfig.TAKEOUT_ORDER) {
                // The takeout badge uses the waiting-to-deal count, a separate field from the
                // waiting-to-accept number shown in the header.
                list.get(i).setNum(shopData.getTWaitingDealCount());
            }
        }
        commonAdapter.notifyDataSetChanged();
        homeTotal.setText(StringUtils.hold2Decimal(shopData.getTTurnover()));  //今日营业额
    }

    private void initDataSupplierStat(SupplierStatData shopData) {
        ZLLogger.debug("--> 初始化服务商数据");
        todayNum.setText(shopData.getOrder_finish_count() + "");  //已完成数
        deliverNum.setText(shopData.getOrder_accept_count() + "");    //已受理数
        singularNum.setText(shopData.getOrder_waiting_accept_count() + "");   //待受理数
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == HomeConfig.COMPANY_TO_ORDER) {
                // The to-order badge shows unfinished orders, while the header shows the finished,
                // accepted and waiting counts separately.
                list.get(i).setNum(shopData.getOrder_not_finish_count());
            }
        }
        commonAdapter.notifyDataSetChanged();
        homeTotal.setText(StringUtils.hold2Decimal(shopData.getOrder_sum_amount()));  //订单总金额
    }

    private void initDataDeliveryDetail(String num) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == HomeConfig.DELIVER_ORDER) {
                // The string is parsed once for each matching icon. When the DELIVER_ORDER icon is
                // absent, as in mall types 0 and 2, it is never parsed.
                list.get(i).setNum(Integer.parseInt(num));
            }
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice from the park selection screen rebuilds the grid; onResume then
        // fetches the figures for the new role.
        if ((requestCode == 81) && (resultCode == Activity.RESULT_OK)) {
            initDataList();
        }
    }

    /**
     * 获取配送开关
     */
    private void reqOpenDelivery() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetCourierStatus");
        HttpParams params = new HttpParams();
        // Passes false as the show flag and overrides only onSuccess, so failures go to the base
        // HttpCallback handling.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is read as an integer: 0 unchecks the switch and any other value checks
                // it. For example, 1 checks it and 0 unchecks it. Text that is not a number makes
                // parseInt throw.
                int allowstrangers = Integer.parseInt(result.getRepData());
                if(allowstrangers == 0){
                    openDeliverySw.setChecked(false);
                } else {
                    openDeliverySw.setChecked(true);
                }
            }
        }, false);
    }

    /**
     * 更改配送开关
     */
    private void upOpenDelivery(boolean isChecked) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateCourierStatus");
        HttpParams params = new HttpParams();
        // The new state is sent as is_enable set to 1 or 0. The success toast echoes the state
        // that was sent; isChecked can be read inside the callback because the parameter is
        // effectively final.
        params.put("is_enable",isChecked ? "1" : "0",new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (isChecked){
                    ToastUtils.toast("已开启配送");
                } else {
                    ToastUtils.toast("已关闭配送");
                }
            }
        }, false);
    }
}
