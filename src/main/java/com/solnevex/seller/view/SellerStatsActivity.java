/*
 * Shows a seller's statistics screen as a grid of label/value tile pairs, with the layout and data
 * source chosen by the mall type of the role object stored in preferences. initData relabels the
 * tiles and fills them with "-" placeholders, onResume and pull-to-refresh then send a GET to one
 * of three statistics endpoints, and each success callback parses the response into a data bean
 * and writes the values into the tiles. Every request callback ends by calling onErrors, which
 * stops the refresh indicator. The fields mMallType, parkEntRoleList and load are shared by the
 * setup, fetch and click paths.
 */
package com.solnevex.seller.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.seller.bean.admin.CEOShopData;
import com.solnevex.seller.bean.admin.ParkShopData;
import com.solnevex.seller.bean.admin.SupplierStatData;

/**
 * Registered under this ARouter path, so other screens open it by path string; it also receives
 * pull-to-refresh callbacks through OnRefreshListener.
 */
@Route(path = "/seller_main_stats_fm/main")
public class SellerStatsActivity extends BaseActivity implements OnRefreshListener {
    /**
     * These views are assigned by SellerStatsActivity_ViewBinding; each ...View TextView holds a
     * tile label and the matching ...Num TextView holds its value.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.work_nature)
    TextView statsUnitPriceView;
    @BindView(R.id.iv_imgs)
    TextView commentPraiseNum;
    @BindView(R.id.positive_photo)
    TextView statsNewClientTodayNum;
    @BindView(R.id.item_add_apply)
    TextView orderSingularNum;
    @BindView(R.id.ll_num)
    TextView statsOrderTotalNum;
    @BindView(R.id.relation_car_target)
    TextView statsTurnoverView;
    @BindView(R.id.service_name)
    TextView commentPraiseView;
    @BindView(R.id.stars_group_lin)
    TextView userCommentPraiseView;
    @BindView(R.id.return_goods)
    TextView userCommentPraiseNum;
    @BindView(R.id.other_photo)
    TextView statsNewClientTodayView;
    @BindView(R.id.tv_person)
    TextView orderSingularView;
    @BindView(R.id.flow_layout)
    TextView statsDataTotal;
    @BindView(R.id.cf_dynamic_rv)
    TextView statsOrderTotalView;
    @BindView(R.id.item_add_car)
    TextView statsTurnoverNum;
    @BindView(com.solnevex.seller.R.id.et_name)
    TextView statsUnitPriceNum;
    /**
     * Hidden for mall type 1 by both initBusinessPark and initDataParkShop.
     */
    @BindView(R.id.photo)
    LinearLayout fourLin;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;


    /**
     * True only until the first request is sent; every fetch method sets it to false after calling
     * NetHelper.reqGet, so only the first request passes show=true.
     */
    private boolean load = true;
    private int mAdmin = 1;
    private int mMallType;
    /**
     * Cached role read from preferences; initData and initDataList overwrite it, and limitClick
     * and onRefresh use the last cached value.
     */
    private ParkEntRoleList parkEntRoleList;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_frm_home_stats);
    }

    @Override
    protected void initData() {
        // Runs the one-time label setup; the data itself is fetched from onResume.
        mTitle.setText("统计");
        swipeToLoadLayout.setOnRefreshListener(this);
        // The stored role object must exist, because getMallType is called on it without a null
        // check.
        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        mMallType = parkEntRoleList.getMallType();
        statsDataTotal.setText("数据统计");
        // Picks the label set; a mall type other than 0, 1 or 2 keeps the layout's own text, and
        // type 1 changes labels only for admins.
        switch (mMallType) {
            case 0:
                //CEO
                initCompanyCEOMgent();
                statsDataTotal.setText("按日期统计");
                break;
            case 1:
                if (parkEntRoleList.getIsAdmin()) {
                    //园区管理员
                    initBusinessPark();
                }
                break;
            case 2:
                //综服
                initCompanyServiceMgent();
                break;

        }
    }

    private void initDataList() {
        // Re-read on every resume, so a role saved by another screen changes both the cached role
        // and the mall type used for fetching.
        parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        mMallType = parkEntRoleList.getMallType();
        switch (mMallType) {
            case 0:
                //CEO
                getCEOShopDetail(load);
                break;
            case 1:
                // Types 1 and 2 skip the request when offline, while type 0 sends it regardless;
                // non-admins of type 1 never fetch.
                if (parkEntRoleList.getIsAdmin() && NetUtils.isNetworkConnected(this)) {
                    //园区管理员
                    getParkShopDetail(load);
                }
                break;
            case 2:
                if (NetUtils.isNetworkConnected(this)) {
                    getSupplierStatDetail(load);
                }
                break;
        }
    }

    /**
     * Hides the fourLin row and resets five tiles to label plus "-"; the "-" stays until
     * initDataParkShop writes real values.
     */
    private void initBusinessPark() {
        fourLin.setVisibility(View.GONE);
        statsOrderTotalView.setText("订单总额(元)");
        statsOrderTotalNum.setText("-");
        statsTurnoverView.setText("今日营业额");
        statsTurnoverNum.setText("-");
        orderSingularView.setText("今日订单数");
        orderSingularNum.setText("-");
        statsUnitPriceView.setText("今日客单价");
        statsUnitPriceNum.setText("-");
        statsNewClientTodayView.setText("今日新增客户");
        statsNewClientTodayNum.setText("-");

    }

    /**
     * Sets all seven tiles to labels plus "-", matching the seven values written by
     * initDataCompanyServiceMgent.
     */
    private void initCompanyServiceMgent() {
        statsOrderTotalView.setText("订单总数");
        statsOrderTotalNum.setText("-");
        statsTurnoverNum.setText("-");
        statsTurnoverView.setText("未完成订单数");
        orderSingularNum.setText("-");
        orderSingularView.setText("已完成订单数");
        statsUnitPriceNum.setText("-");
        statsUnitPriceView.setText("订单总金额");
        statsNewClientTodayNum.setText("-");
        statsNewClientTodayView.setText("客户总数");
        userCommentPraiseNum.setText("-");
        userCommentPraiseView.setText("用户参评率 ");
        commentPraiseNum.setText("-");
        commentPraiseView.setText("五星好评率");
    }

    /**
     * Sets the seven CEO tiles to labels plus "-"; initDataCEOShop rewrites these same labels when
     * data arrives.
     */
    private void initCompanyCEOMgent() {
        statsOrderTotalView.setText("线上收益（元）");
        statsOrderTotalNum.setText("-");
        statsTurnoverNum.setText("-");
        statsTurnoverView.setText("历史订单总数");
        orderSingularNum.setText("-");
        orderSingularView.setText("今日订单数");
        statsUnitPriceNum.setText("-");
        statsUnitPriceView.setText("订单总收益（元）");
        statsNewClientTodayNum.setText("-");
        statsNewClientTodayView.setText("客户总数");
        userCommentPraiseNum.setText("-");
        userCommentPraiseView.setText("到达率");
        commentPraiseNum.setText("-");
        commentPraiseView.setText("复购率");
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.rl_stats_data_total})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.rl_stats_data_total) {
            switch (mMallType) {
                case 0:
                    //CEO
                    ARouter.getInstance().build("/seller_park_ceo_shop/stats/select").navigation();
                    break;
                case 1:
                    if (parkEntRoleList.getIsAdmin()) {
                        //园区管理员
                        ARouter.getInstance().build("/seller_park_shop/stats/select").navigation();
                    }
                    break;
                case 2:
                    //综服
                    ARouter.getInstance().build("/seller_company_server/stats/select").navigation();
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every return to the foreground, including the first start right after
        // initData.
        initDataList();
    }

    @Override
    public void onRefresh() {
        // Every branch that sends no request calls onErrors so the pull indicator stops; branches
        // that send one rely on the callbacks to stop it.
        if (NetUtils.isNetworkConnected(this)) {
            switch (mMallType) {
                case 0:
                    //CEO
                    getCEOShopDetail(load);
                    break;
                case 1:
                    if (parkEntRoleList.getIsAdmin()) {
                        //园区管理员
                        getParkShopDetail(load);
                    } else {
                        onErrors();
                    }
                    break;
                case 2:
                    if (NetUtils.isNetworkConnected(this)) {
                        getSupplierStatDetail(load);
                    }
                    break;
                default:
                    onErrors();
                    break;
            }
        } else {
            onErrors();
        }
    }

    /**
     * CEO商家信息统计
     */
    public void getCEOShopDetail(boolean show) {
        // Requests CEO statistics for the stored company id and hands a parsed CEOShopData to
        // initDataCEOShop.
        ZLLogger.debug("--> 请求商家外卖数据");
        // This local copy shadows the field, so the request uses the freshest stored company id.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList objectFromPreferences = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetShoppingCEOMallStatistic");
        HttpParams params = new HttpParams();
        params.put("companyID", parkEntRoleList.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // When parsing yields null the tiles keep their current text.
                CEOShopData ceoShopData = JSONObject.parseObject(result.getRepData(), CEOShopData.class);
                if (ceoShopData != null) {
                    SellerStatsActivity.this.initDataCEOShop(ceoShopData);

                }
                // Called after success as well, because it is what ends the pull-to-refresh state.
                SellerStatsActivity.this.onErrors();

            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                SellerStatsActivity.this.onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // The network-connection callback also ends the refresh state, so the indicator
                // cannot stay spinning.
                SellerStatsActivity.this.onErrors();
            }
        }, show);
        // Cleared right after the request is sent, before any response, so later calls pass false
        // even if this one fails.
        load = false;
    }

    /**
     * Resets labels and placeholders and then writes values, so the labels shown after a load come
     * from this method; the rate label here differs from the one in initCompanyCEOMgent.
     */
    private void initDataCEOShop(CEOShopData ceoShopData) {
        statsOrderTotalView.setText("线上收益（元）");
        statsOrderTotalNum.setText("-");
        statsTurnoverNum.setText("-");
        statsTurnoverView.setText("历史订单总数");
        orderSingularNum.setText("-");
        orderSingularView.setText("今日订单数");
        statsUnitPriceNum.setText("-");
        statsUnitPriceView.setText("订单总收益（元）");
        statsNewClientTodayNum.setText("-");
        statsNewClientTodayView.setText("客户总数");
        userCommentPraiseNum.setText("-");
        userCommentPraiseView.setText("订单转换率");
        commentPraiseNum.setText("-");
        commentPraiseView.setText("复购率");

        // Amounts go through StringUtils.hold2Decimal, and the "" + concatenation turns numbers
        // into text.
        statsOrderTotalNum.setText("" + StringUtils.hold2Decimal(ceoShopData.getOnlineToTalTurnover()));
        statsTurnoverNum.setText("" + ceoShopData.getTOrderCount());
        orderSingularNum.setText("" + ceoShopData.getTValidOrderCount());
        statsUnitPriceNum.setText("" + StringUtils.hold2Decimal(ceoShopData.getToTalTurnover()));
        statsNewClientTodayNum.setText("" + ceoShopData.getTUserCount());
        // Rates are fractions scaled to percent, for example 0.1234 * 100 formats as "12.34" and
        // is shown as "12.34%".
        userCommentPraiseNum.setText(String.format("%.2f", ceoShopData.getOrderConversionRate() * 100) + "%");
        commentPraiseNum.setText(String.format("%.2f", ceoShopData.getRepeatPurchaseTate() * 100) + "%");
    }

    /**
     * 园区管理员
     */
    private void getParkShopDetail(boolean show) {
        // Requests park statistics for the stored company id and hands a parsed ParkShopData to
        // initDataParkShop.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList objectFromPreferences = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetShoppingMallStatistic");
        HttpParams params = new HttpParams();
        params.put("companyID", parkEntRoleList.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ParkShopData supplierStatData = JSONObject.parseObject(result.getRepData(), ParkShopData.class);

                if (supplierStatData != null) {
                    SellerStatsActivity.this.initDataParkShop(supplierStatData);

                }
                SellerStatsActivity.this.onErrors();

            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                SellerStatsActivity.this.onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                SellerStatsActivity.this.onErrors();
            }
        }, show);
        // Cleared just as in getCEOShopDetail.
        load = false;
    }

    /**
     * 综服管理
     */
    private void getSupplierStatDetail(boolean show) {
        // Requests supplier statistics using the park id from the stored
        // CeoShoppingParkEntRoleList and the company id from ParkEntRoleList.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        CeoShoppingParkEntRoleList park = (CeoShoppingParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, CeoShoppingParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierStatistics");
        HttpParams params = new HttpParams();
        // Both ids are sent as strings through "" + concatenation, unlike the other two endpoints,
        // which send companyID directly.
        params.put("park_id", "" + park.getPark_id());
        params.put("company_id", "" + parkEntRoleList.getCompany_id());
        NetHelper.reqGet(SellerStatsActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SupplierStatData supplierStatData = JSONObject.parseObject(result.getRepData(), SupplierStatData.class);
                if (supplierStatData != null) {
                    SellerStatsActivity.this.initDataCompanyServiceMgent(supplierStatData);
                }
                SellerStatsActivity.this.onErrors();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                SellerStatsActivity.this.onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                SellerStatsActivity.this.onErrors();
            }
        }, show);
        load = false;
    }

    /**
     * Stops the refreshing and loading-more states only when they are active, and is called after
     * every request outcome.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * Writes the five park tiles; the two turnover values go to setText directly, while the others
     * are concatenated to strings first.
     */
    private void initDataParkShop(ParkShopData supplierStatData) {
        fourLin.setVisibility(View.GONE);
        statsOrderTotalNum.setText(supplierStatData.getToTalTurnover());
        statsTurnoverNum.setText(supplierStatData.getTTurnover());
        orderSingularNum.setText("" + supplierStatData.getTOrderCount());
        statsUnitPriceNum.setText("" + supplierStatData.getTPCTransaction());
        statsNewClientTodayNum.setText("" + supplierStatData.getTNewUserCount());
    }

    /**
     * Fills all seven tiles labeled by initCompanyServiceMgent; the total amount goes through
     * hold2Decimal.
     */
    private void initDataCompanyServiceMgent(SupplierStatData supplierStatData) {
        statsOrderTotalNum.setText("" + supplierStatData.getOrder_sum_count());
        statsTurnoverNum.setText("" + supplierStatData.getOrder_not_finish_count());
        orderSingularNum.setText("" + supplierStatData.getOrder_finish_count());
        statsUnitPriceNum.setText("" + StringUtils.hold2Decimal(supplierStatData.getOrder_sum_amount()));
        statsNewClientTodayNum.setText("" + supplierStatData.getCustomer_count());
        // Rates are fractions scaled to percent, for example a comment rate of 0.5 formats as
        // "50.00%".
        userCommentPraiseNum.setText(String.format("%.2f", supplierStatData.getComment_rate() * 100) + "%");
        commentPraiseNum.setText(String.format("%.2f", supplierStatData.getComment_5_rate() * 100) + "%");
    }
}
