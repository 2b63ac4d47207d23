/*
 * Shows a person's or company's property-fee bills for the current park, lets the user pick unpaid
 * monthly items and submits them as a payment order. initData reads owner_type and company_id from
 * the intent, builds the list with an invoice footer, and loads bills from GetMonthBills;
 * pull-to-refresh reloads them. Selection lives in the check flags of the BillDetail and
 * BillMonthDetail objects held in mBillDetails, which both the adapter and the select-all button
 * change, and submitTotal or setSelectAll recompute mTotalFee from those flags. On submit, park id
 * "-1" first fetches payee accounts per building and then calls createOrders; other parks call it
 * directly.
 */
package com.solnevex.bill.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.bill.adapter.PropertyPayAdapter;
import com.solnevex.bill.bean.BillBeneficiaryDetail;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.bill.callback.SubmitTotalPriceCallBack;
import com.solnevex.bill.utils.ZLBillDialog;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.zhilingpay.InvoiceDialogFragment;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router path /payment/home; callers pass owner_type (1 for a company, anything
 * else personal) and, for companies, company_id.
 */
@Route(path = "/payment/home")
public class PropertyPaymentActivity extends BaseFragmentActivity implements InvoiceDialogFragment.OnUpdateInvoiceListener, SubmitTotalPriceCallBack, SwitchButton.OnCheckedChangeListener, OnRefreshListener {

    /**
     * Screen title, read from the shared module title with a built-in fallback.
     */
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Labelled as the link to the payment orders list.
     */
    @BindView(com.solnevex.bill.R.id.bottom_toolbar)
    TextView mMore;
    /**
     * Pull-to-refresh container; its refreshing state is cleared only when the bill request
     * succeeds.
     */
    @BindView(com.solnevex.bill.R.id.item_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Heading that tells company property fees from personal ones.
     */
    @BindView(com.solnevex.bill.R.id.button_preview)
    TextView mTvTop;
    /**
     * Selected total, formatted to two decimals, or "0" when nothing unpaid is checked.
     */
    @BindView(R.id.item_head)
    TextView mTvTotal;
    /**
     * Select-all toggle; its selected state is both its look and the flag setSelectAll reads to
     * decide the new state.
     */
    @BindView(R.id.frame_layout)
    TextView mTvAll;
    /**
     * Bottom pay bar, shown only when at least one loaded item has status 0.
     */
    @BindView(R.id.edit_et)
    LinearLayout mLlBottom;
    @BindView(R.id.alert_title)
    LinearLayout mLlNoContent;
    private PropertyPayAdapter mAdapter;

    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<BillDetail> mBillDetails = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Sum of total_fee over checked status-0 items; a value of 0 blocks createOrders.
     */
    private double mTotalFee;
    private TextView mTvInvoice;
    private RelativeLayout mRlInvoice;
    private InvoiceDialogFragment mInvoiceDialogFragment;
    /**
     * Set by onObtainValue and required by createOrders whenever an invoice is requested.
     */
    private String mInvoiceId;
    /**
     * Mirrors the footer switch: whether the order asks for an invoice.
     */
    private boolean isShow;
    /**
     * 1 means a company owner; sent with every bill and order request.
     */
    private int mOwnerType;
    private String mCompanyId;
    /**
     * Starts at 0 and is set only in showBeneficiaryDialog, so orders for parks other than "-1"
     * send account_id 0.
     */
    private int mAccountId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.bill.R.layout.property_payment);
    }

    @Override
    protected void initData() {
        String title = SharedUtils.getModelTitle(this, "pms_property_fee", "物业缴费");
        mTitle.setText(title);
        mMore.setText("缴费订单");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.bill.R.color.light_black_text_selector));
        // A missing owner_type defaults to 0, which takes the personal branch everywhere.
        mOwnerType = getIntent().getIntExtra("owner_type", 0);
        mCompanyId = getIntent().getStringExtra("company_id");
        if (1 == mOwnerType) {
            mTvTop.setText("企业房产物业费");
        } else {
            mTvTop.setText("个人房产物业费");
        }
        // initExpand must run first: it creates mAdapter, which initHeaderAndFooter then wraps; in
        // the other order the wrapper would wrap null.
        initExpand();
        initHeaderAndFooter();
        getMonthBillList();
    }

    private void initExpand() {
        mSwipeTarget.setBackgroundResource(com.solnevex.bill.R.color.background);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        ZLDividerItemDecoration decoration = new ZLDividerItemDecoration(this, com.solnevex.bill.R.drawable.grid_gray_decoration, true);
        mSwipeTarget.addItemDecoration(decoration);
        // The adapter gets the shared bill list and this activity as its callback, so item toggles
        // come back through submitTotal and notifyRefresh.
        mAdapter = new PropertyPayAdapter(this, com.solnevex.bill.R.layout.bill_group, mBillDetails);
        mAdapter.setSubmitTotalPrice(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initHeaderAndFooter() {
        // Footer holding the invoice switch, the invoice row and a tip line.
        View foot = View.inflate(this, com.solnevex.bill.R.layout.property_payment_foot, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        foot.setLayoutParams(params);
        SwitchButton switchView = foot.findViewById(com.solnevex.bill.R.id.switch_view);
        mRlInvoice = foot.findViewById(com.solnevex.bill.R.id.rl_invoice);
        mTvInvoice = foot.findViewById(com.solnevex.bill.R.id.tv_invoice);
        // The RecyclerView gets the wrapper, not mAdapter, so every refresh in this class goes
        // through mHeaderAndFooterWrapper.notifyDataSetChanged.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        mHeaderAndFooterWrapper.addFootView(foot);
        switchView.setOnCheckedChangeListener(this);
        mRlInvoice.setOnClickListener(this);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
        // The footer tip is shown only for personal owners.
        if (1 == mOwnerType) {
            foot.findViewById(com.solnevex.bill.R.id.tv_foot_tip).setVisibility(View.GONE);
        }else {
            foot.findViewById(com.solnevex.bill.R.id.tv_foot_tip).setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({com.solnevex.bill.R.id.back, com.solnevex.bill.R.id.rb_all, com.solnevex.bill.R.id.tv_submit, com.solnevex.bill.R.id.more})
    public void limitClick(View view) {
        // Dispatch by view id; back, invoice and submit first run the base class limitClick.
        int i = view.getId();
        if (i == com.solnevex.bill.R.id.back) {
            super.limitClick(view);
            finish();

        } else if (i == com.solnevex.bill.R.id.more) {
            toOrderList();

        } else if (i == com.solnevex.bill.R.id.rb_all) {
            setSelectAll();

        } else if (i == com.solnevex.bill.R.id.rl_invoice) {
            super.limitClick(view);
            // The invoice dialog is created once and reused; the listener is attached on every
            // show so onObtainValue receives the chosen invoice.
            if (mInvoiceDialogFragment == null) {
                mInvoiceDialogFragment = new InvoiceDialogFragment();
            }
            mInvoiceDialogFragment.show(getSupportFragmentManager(), "");
            mInvoiceDialogFragment.setOnUpdateInvoiceListener(this);

        } else if (i == com.solnevex.bill.R.id.tv_submit) {
            super.limitClick(view);
            //园区ID为-1时，先查询收款账户
            if ("-1".equals(SharedUtils.getParkId(this))) {
                buildingPayConfig();
            } else {
                // Without the account lookup, account_id is whatever mAccountId already holds.
                Map<String, Object> params = setItemParams();
                createOrders(params);
            }

        }
    }

    private void toOrderList() {
        Intent intent = new Intent(this, PaymentOrderActivity.class);
        intent.putExtra("owner_type", mOwnerType);
        intent.putExtra("company_id", mCompanyId);
        startActivity(intent);
    }

    /**
     * 获取账单列表
     */
    private void getMonthBillList() {

        // Total and select-all are reset before reloading because the list is replaced and the old
        // selection no longer counts.
        mTvTotal.setText("0");//重置总金额
        mTotalFee = 0;
        mTvAll.setSelected(false);

        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetMonthBills");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }
        params.put("bill_id", 0);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Ends the pull-to-refresh spinner once data arrives.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }

                List<BillDetail> billDetails = JSONObject.parseArray(result.getRepData(), BillDetail.class);
                // Cleared in place before refilling; for a null or empty response the list stays
                // empty and only the wrapper refresh below runs.
                mBillDetails.clear();
                if (billDetails != null && billDetails.size() > 0) {
                    mBillDetails.addAll(billDetails);
                    mLlNoContent.setVisibility(View.GONE);
                    String tipMsg = "";
                    boolean hasUnPay = false;
                    // A bill that is null or has no items is skipped, message included; among the
                    // rest the last non-empty wait message wins, e.g. bills carrying "a" then "b"
                    // give "b", and any status-0 item sets hasUnPay.
                    for (BillDetail billDetail : mBillDetails) {
                        if (StringUtils.isEmpty(billDetail) || StringUtils.isEmpty(billDetail.getItems())) {
                            continue;
                        }
                        if (StringUtils.isNotEmpty(billDetail.getOrder_wating_msg())) {
                            tipMsg = billDetail.getOrder_wating_msg();

                        }
                        for (BillMonthDetail monthDetail : billDetail.getItems()) {
                            if (!StringUtils.isEmpty(monthDetail) && monthDetail.getStatus() == 0) {
                                hasUnPay = true;
                            }
                        }
                    }
                    if (hasUnPay) {
                        mLlBottom.setVisibility(View.VISIBLE);
                    } else {
                        mLlBottom.setVisibility(View.GONE);
                    }
                    // At most one tip dialog per load, for the message picked above.
                    if (StringUtils.isNotEmpty(tipMsg)) {
                        showTipDialog(tipMsg);
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * Shows the first non-empty wait message in list order; a null bill ends the search.
     */
    private void setHadPayDialog() {
        for (int i = 0; i < mBillDetails.size(); i++) {
            BillDetail detail = mBillDetails.get(i);
            if (detail == null) {
                break;
            }
            if (StringUtils.isNotEmpty(detail.getOrder_wating_msg())) {
                showTipDialog(detail.getOrder_wating_msg());
                break;

            }
        }
    }

    /**
     * Tip dialog whose confirm button closes it and opens the payment orders list.
     */
    private void showTipDialog(String watingMsg) {
        ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle(watingMsg);
        dialog.setCancel("我知道了");
        dialog.setConfirm("去处理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*点击到缴费订单页面去处理*/
                dialog.dismiss();
                toOrderList();
            }
        });
        dialog.show();
    }

    /**
     * 创建订单
     */
    private void createOrders(Map<String, Object> params) {
        //验证账单与发票信息
        if (mTotalFee == 0) {
            // Nothing selected is checked before the invoice, so with no selection only this toast
            // appears.
            ToastUtils.toast("请选择账单");
        } else if (isShow && StringUtils.isEmpty(mInvoiceId)) {
            // Invoice switched on but no invoice picked yet, e.g. isShow true and mInvoiceId null,
            // stops here.
            ToastUtils.toast("请选择要开具的发票信息");
        } else {
            String url = SolneVexConfig.getApiUrl("/api/PmsPayment/CreateOrders");
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            params.put("owner_type", mOwnerType);
            if (1 == mOwnerType) {
                params.put("company_id", mCompanyId);
            }
            params.put("bill_id", "0");
            // Sent as the string "true" or "false".
            params.put("with_invoice", "" + isShow);
            // The invoice id is sent only while the switch is on, even if one was picked earlier.
            if (isShow && mInvoiceId != null) {
                params.put("invoice_id", mInvoiceId);
            }

            //添加收款账户
            params.put("account_id", mAccountId);

            // On success this screen finishes before opening the order detail with the returned
            // order id and show_pay true, so going back from the detail does not return here.
            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    finish();
                    ToastUtils.toast("订单提交成功");
                    Intent intent = new Intent(mActivity, PaymentOrderDetailActivity.class);
                    intent.putExtra("order_id", result.getRepData());
                    intent.putExtra("owner_type", mOwnerType);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("show_pay", true);
                    intent.putExtra("accountId", mAccountId);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Collects item_id of each checked status-0 month item from the loaded bills into an "items"
     * list, the only key this map carries.
     */
    private Map<String, Object> setItemParams() {
        Map<String, Object> params = new HashMap<>();
        List<String> items = new ArrayList<>();
        if (mBillDetails != null) {
            //判断每个月的账单状态
            for (int i = 0; i < mBillDetails.size(); i++) {
                List<BillMonthDetail> monthDetails = mBillDetails.get(i).getItems();
                if (monthDetails == null) {
                    break;
                }
                for (int j = 0; j < monthDetails.size(); j++) {
                    BillMonthDetail billMonthDetail = monthDetails.get(j);
                    if (billMonthDetail == null) {
                        break;
                    }
                    if (billMonthDetail.isCheck() && billMonthDetail.getStatus() == 0) {
                        String itemId = billMonthDetail.getItem_id();
                        items.add(itemId);
                    }
                }
            }
            params.put("items", items);
            return params;
        } else {
            return params;
        }
    }

    /**
     * Toggles select-all: every bill and item gets the new check state, and the total sums only
     * status-0 items while selecting, e.g. items of 100 (status 0) and 80 (status 1) give 100;
     * deselecting leaves 0.
     */
    private void setSelectAll() {
        mTotalFee = 0;
        boolean selected;
        if (!mTvAll.isSelected()) {
            selected = true;
        } else {
            selected = false;
        }
        mTvAll.setSelected(selected);
        for (BillDetail billDetail : mBillDetails) {
            billDetail.setCheck(selected);
            List<BillMonthDetail> items = billDetail.getItems();
            for (BillMonthDetail monthDetail : items) {
                monthDetail.setCheck(selected);
                if (monthDetail.isCheck() && monthDetail.getStatus() == 0) {
                    mTotalFee += monthDetail.getTotal_fee();
                }
            }
        }

        // Redraws the list so group and item checkboxes match the new flags.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        if (mTotalFee > 0) {
            mTvTotal.setText(StringUtils.hold2Decimal(mTotalFee));
        } else {
            mTvTotal.setText("0");
        }
    }

    /**
     * 计算总价格
     */
    @Override
    public void submitTotal() {
        // Recomputes from the flags after an item toggle; a bill is marked checked only when all
        // its status-0 items are checked, so a bill with no unpaid items counts as fully selected.
        // Example: status-0 items of 120 checked and 30 unchecked give total 120, the bill
        // unchecked and select-all off.
        boolean isAll = true;
        mTotalFee = 0;
        for (BillDetail billDetail : mBillDetails) {
            List<BillMonthDetail> items = billDetail.getItems();
            boolean isAllSelect = true;
            for (BillMonthDetail monthDetail : items) {
                if (monthDetail.getStatus() == 0) {
                    if (monthDetail.isCheck()) {
                        mTotalFee += monthDetail.getTotal_fee();
                    } else {
                        isAllSelect = false;
                        isAll = false;
                    }
                }
            }
            billDetail.setCheck(isAllSelect);
        }
        // Select-all lights only if no unpaid item in any bill is unchecked.
        mTvAll.setSelected(isAll); // 全选
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        if (mTotalFee > 0) {
            mTvTotal.setText(StringUtils.hold2Decimal(mTotalFee));
        } else {
            mTvTotal.setText("0");
        }
    }

    @Override
    public void notifyRefresh() {
        // Adapter callback that only redraws through the wrapper, without recomputing the total.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes an invoice returned as a Serializable "invoice" extra, shows its title and passes
        // it to the dialog, which must already exist.
        if (requestCode == 66
                && resultCode == Activity.RESULT_OK
                && data != null) {
            Serializable serializable = data.getSerializableExtra("invoice");
            if (serializable != null && serializable instanceof InvoiceItem) {
                InvoiceItem invoiceItem = (InvoiceItem) serializable;
                mTvInvoice.setText(invoiceItem.getInvoiceTitle());
                mInvoiceDialogFragment.onRefresh(invoiceItem);
            }
        }
    }

    @Override
    public void onObtainValue(InvoiceItem invoiceItem) {
        // Stored for the createOrders check and for the invoice_id parameter.
        mInvoiceId = invoiceItem.getInvoiceId();
        mTvInvoice.setText(invoiceItem.getInvoiceTitle());
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean show) {
        // Turning the switch off hides the row but keeps mInvoiceId; createOrders ignores it while
        // isShow is false.
        isShow = show;
        if (show) {
            mRlInvoice.setVisibility(View.VISIBLE);
        } else {
            mRlInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the bills, which also resets the total and select-all.
        getMonthBillList();
    }

    /**
     * 根据选择的楼栋获取收款账号
     */
    private void buildingPayConfig() {

        // Distinct building ids of checked status-0 items, in first-seen order; null item lists
        // and null items are skipped. Example: checked items in buildings 3, 3 and 5 give [3, 5].
        List<String> buildingList = new ArrayList<>();
        for (int i = 0; i < mBillDetails.size(); i++) {
            List<BillMonthDetail> monthDetails = mBillDetails.get(i).getItems();
            if (monthDetails == null) {
                continue;
            }
            for (int j = 0; j < monthDetails.size(); j++) {
                BillMonthDetail billMonthDetail = monthDetails.get(j);
                if (billMonthDetail == null) {
                    continue;
                }
                if (billMonthDetail.isCheck() && billMonthDetail.getStatus() == 0) {
                    String buildingId = billMonthDetail.getBuilding_id();
                    if (!buildingList.contains(buildingId)) {
                        buildingList.add(buildingId);
                    }
                }
            }
        }
        // No qualifying building means nothing unpaid is checked, so the same toast as
        // createOrders appears.
        if (StringUtils.isEmpty(buildingList)) {
            ToastUtils.toast("请选择账单");
        } else {
            String url = SolneVexConfig.getPayUrl("/Gateway/BuildingPayConfig");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            params.put("module", "PAY_PROPERTY");
            // Building ids are joined into one value by StringUtils.arrayToString.
            params.put("buildingIds", StringUtils.arrayToString(buildingList));
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Each returned entry is a payee account with the building ids it serves.
                    List<BillBeneficiaryDetail> beneficiaryDetails = JSONObject.parseArray(result.getRepData(), BillBeneficiaryDetail.class);
                    showBeneficiaryDialog(beneficiaryDetails);
                }
            });

        }
    }


    /**
     * For each account, split its comma-separated building ids and gather matching checked unpaid
     * items bill by bill. Example: building_ids "3,5" and a bill with checked unpaid items in
     * buildings 3, 4 and 5 costing 100, 200 and 50 give a copy holding the 3 and 5 items,
     * totalAmount 150.
     */
    private void showBeneficiaryDialog(List<BillBeneficiaryDetail> beneficiaryList) {
        //设置收款账户下包含的楼栋的账单
        for (int i = 0; i < beneficiaryList.size(); i++) {
            BillBeneficiaryDetail beneficiaryDetail = beneficiaryList.get(i);
            String buildingIds = beneficiaryDetail.getBuilding_ids();
            List<String> buildingList = StringUtils.splitByComma(buildingIds);
            List<BillDetail> beneficiaryBillList = new ArrayList<>();
            double totalAmount = 0;
            for (BillDetail billDetail : mBillDetails) {
                // A fresh BillDetail per loaded bill carries only bill_period and the matching
                // items.
                BillDetail beneficiaryBillDetail = new BillDetail();
                List<BillMonthDetail> beneficiaryMonthList = new ArrayList<>();
                List<BillMonthDetail> items = billDetail.getItems();
                if (items == null) {
                    continue;
                }
                for (BillMonthDetail item : items) {
                    if (buildingList.contains(item.getBuilding_id()) && item.isCheck() && item.getStatus() == 0) {
                        beneficiaryBillDetail.setBill_period(billDetail.getBill_period());
                        // The same BillMonthDetail instances are added, not copies, so they share
                        // check flags with mBillDetails.
                        beneficiaryMonthList.add(item);
                        totalAmount += item.getTotal_fee();
                    }
                }
                // Periods with no matching item are left out, so an account never lists an empty
                // period.
                if (StringUtils.isNotEmpty(beneficiaryMonthList)) {
                    beneficiaryBillDetail.setItems(beneficiaryMonthList);
                    beneficiaryBillList.add(beneficiaryBillDetail);
                }
            }
            // The grouped bills and their total are attached for the chooser dialog to display.
            beneficiaryDetail.setBillList(beneficiaryBillList);
            beneficiaryDetail.setTotalAmount(totalAmount);
        }

        // With one account the chooser is skipped and every checked unpaid item is ordered under
        // it; any other count, zero included, opens the chooser.
        if (beneficiaryList.size() == 1) {
            BillBeneficiaryDetail beneficiaryDetail = beneficiaryList.get(0);
            mAccountId = beneficiaryDetail.getAccount_id();
            Map<String, Object> params = setItemParams();
            createOrders(params);
        } else {
            ZLBillDialog baseDialog = new ZLBillDialog(this);
            baseDialog.builderBeneficiaryDialog(beneficiaryList);
            baseDialog.setBeneficiarySelectListener(new ZLBillDialog.BeneficiarySelectListener() {
                @Override
                public void beneficiarySelectListener(BillBeneficiaryDetail beneficiaryDetail) {
                    // Only the items grouped under the chosen account are ordered, so items in
                    // other accounts' buildings are left out, while createOrders still checks
                    // mTotalFee over the whole selection.
                    mAccountId = beneficiaryDetail.getAccount_id();
                    Map<String, Object> params = setBeneficiaryParams(beneficiaryDetail.getBillList());
                    createOrders(params);
                }
            });
            baseDialog.show();
        }

    }

    /**
     * The bills here hold only items already filtered to checked and unpaid, so only the status is
     * tested again before item_id is collected.
     */
    private Map<String, Object> setBeneficiaryParams(List<BillDetail> billList) {
        Map<String, Object> params = new HashMap<>();
        List<String> items = new ArrayList<>();
        if (billList != null) {
            //判断每个月的账单状态
            for (int i = 0; i < billList.size(); i++) {
                List<BillMonthDetail> monthDetails = billList.get(i).getItems();
                if (monthDetails == null) {
                    break;
                }
                for (int j = 0; j < monthDetails.size(); j++) {
                    BillMonthDetail billMonthDetail = monthDetails.get(j);
                    if (billMonthDetail == null) {
                        break;
                    }
                    if (billMonthDetail.getStatus() == 0) {
                        String itemId = billMonthDetail.getItem_id();
                        items.add(itemId);
                    }
                }
            }
            params.put("items", items);
            return params;
        } else {
            return params;
        }
    }
}
