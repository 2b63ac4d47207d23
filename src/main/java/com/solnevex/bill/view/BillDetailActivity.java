/*
 * Shows one bill's monthly line items, lets the user tick payable items, and submits the ticked
 * items to create a payment order. initData reads the bill id, owner type, company id and status
 * from the launching Intent. getMonthBillList then fills mBillDetails, and onSuccessData shows the
 * panels that fit the status. The adapter's submitTotal callback, setSelectAll and the invoice
 * switch keep mTotalFee, the select-all state and the invoice choice current; createOrders reads
 * all three when the user submits. When the stored park id is "-1", submitting first fetches
 * beneficiary accounts per building, and the chosen account id is sent with the order.
 */
package com.solnevex.bill.view;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.bill.adapter.BillDetailItemAdapter;
import com.solnevex.bill.adapter.BillDetailOrderItemAdapter;
import com.solnevex.bill.adapter.BillExpandAdapter;
import com.solnevex.bill.bean.BillBeneficiaryDetail;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.bill.bean.BillOrder;
import com.solnevex.bill.utils.ZLBillDialog;
import com.solnevex.library.BuildConfig;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.WebViewActivity;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单详情
 */

public class BillDetailActivity extends BaseFragmentActivity implements InvoiceDialogFragment.OnUpdateInvoiceListener,
        BillExpandAdapter.SubmitItemPriceCallBack, SwitchButton.OnCheckedChangeListener, OnRefreshListener {

    /**
     * 选择抬头
     */
    @BindView(R.id.more)
    TextView mTvInvoice;

    /**
     * 页面标题
     */
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * 收费说明
     */
    @BindView(com.solnevex.bill.R.id.bottom_toolbar)
    TextView mMore;

    /**
     * 全选
     */
    @BindView(R.id.frame_layout)
    TextView mTvAll;

    /**
     * 合计金额
     */
    @BindView(R.id.item_head)
    TextView mTvTotal;

    /**
     * 下拉刷新
     */
    @BindView(com.solnevex.bill.R.id.item_title)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 账单详情列表
     */
    @BindView(R.id.rl_icon)
    RecyclerView mRvContent;

    /**
     * 订单列表
     */
    @BindView(R.id.tv_address)
    RecyclerView mRvOrder;

    /**
     * 无数据布局
     */
    @BindView(R.id.alert_title)
    LinearLayout mLlNoContent;

    /**
     * 空数据提示
     */
    @BindView(R.id.activity_address)
    TextView mTvEmpty;

    /**
     * 账单状态
     */
    @BindView(com.solnevex.bill.R.id.webView)
    TextView mTvState;

    /**
     * 发票抬头选择区域
     */
    @BindView(R.id.item_num)
    RelativeLayout mRlInvoice;

    /**
     * 滚动控件
     */
    @BindView(R.id.swipe_target)
    NestedScrollView mNestedScrollView;

    /**
     * 开票信息区域
     */
    @BindView(com.solnevex.bill.R.id.item_time)
    LinearLayout mLlInvoice;

    /**
     * Header row that holds mTvState; onSuccessData shows it only for status 1 and 2.
     */
    @BindView(R.id.ll_adr)
    LinearLayout mLlHead;

    /**
     * 是否开具发票开关
     */
    @BindView(R.id.swipeToLoadLayout)
    SwitchButton mSwitchView;

    /**
     * 底部支付栏
     */
    @BindView(R.id.edit_et)
    RelativeLayout mLlBottom;

    //账单明细
    private List<BillDetail> mBillDetails = new ArrayList<>();

    /**
     * Orders of an already paid bill, filled by getOrders; the order click listener indexes this
     * list by adapter position, so it must stay the adapter's backing list.
     */
    private List<BillOrder> mBillOrders = new ArrayList<>();

    /**
     * Adapter for mRvOrder, created in initRvOrder over mBillOrders and refreshed after each
     * getOrders response.
     */
    private BillDetailOrderItemAdapter mOrderItemAdapter;

    /**
     * 列表适配器
     */
    private BillDetailItemAdapter mAdapter;

    /**
     * 合计金额
     */
    private double mTotalFee;

    /**
     * 订单带参 bill_id
     */
    private String mBillId;

    /**
     * 发票ID
     */
    private String mInvoiceId;

    /**
     * 空页面适配器
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * 发票Dialog
     */
    private InvoiceDialogFragment mInvoiceDialogFragment;

    /**
     * 账单状态
     */
    private int mStatus;

    /**
     * 所持物业类型 0 个人，1，企业
     */
    private int mOwnerType;

    /**
     * 企业ID
     */
    private String mCompanyId;

    /**
     * 是否开具发票
     */
    private boolean isShow;

    /**
     * 受益人帐号id
     */
    private int mAccountId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.bill.R.layout.bill_detail);
    }

    /**
     * The calls must run in this order: initRv creates mAdapter, initEmptyView wraps it, and only
     * then may getMonthBillList start a request whose response notifies mEmptyWrapper. A missing
     * "status" extra leaves mStatus at -1, and onSuccessData then matches no case.
     */
    @Override
    protected void initData() {
        mMore.setText("收费说明");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.bill.R.color.light_black_text_selector));
        mMore.setVisibility(View.VISIBLE);
        mTvEmpty.setText("暂无账单");
        // These extras are reused in every request and passed on to the order screens; company_id
        // is only sent when owner_type is 1.
        mBillId = getIntent().getStringExtra("bill_id");
        mOwnerType = getIntent().getIntExtra("owner_type", 0);
        mCompanyId = getIntent().getStringExtra("company_id");
        mStatus = getIntent().getIntExtra("status", -1);
        if (1 == mOwnerType) {
            mTitle.setText("企业账单");
        } else {
            mTitle.setText("我的账单");
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initRv();
        initEmptyView();
        initRvOrder();
        getMonthBillList();
    }

    @Override
    protected void initWidget() {
        mSwitchView.setOnCheckedChangeListener(this);
    }

    /**
     * Sets up layout and divider and builds mAdapter over mBillDetails, but does not attach it;
     * initEmptyView attaches the wrapper instead.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        ZLDividerItemDecoration dividerItemDecoration = new ZLDividerItemDecoration(
                this, com.solnevex.bill.R.drawable.grid_gray_decoration, true);
        mRvContent.addItemDecoration(dividerItemDecoration);

        mAdapter = new BillDetailItemAdapter(this, com.solnevex.bill.R.layout.bill_detail_item, mBillDetails);
        // The adapter calls back into submitTotal when item selection changes.
        mAdapter.setSubmitItemPriceCallBack(this);
    }

    /**
     * 设置空数据显示
     */
    private void initEmptyView() {
        // All list refreshes go through this wrapper rather than mAdapter, so that the empty view
        // appears when mBillDetails is empty.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View nullView = View.inflate(this, com.solnevex.bill.R.layout.no_content_view, null);
        LinearLayout.LayoutParams highParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nullView.setLayoutParams(highParams);

        TextView emptyTv = (TextView) nullView.findViewById(com.solnevex.bill.R.id.empty_tv);
        emptyTv.setText(getResources().getString(com.solnevex.bill.R.string.no_data));

        mEmptyWrapper.setEmptyView(nullView);
        mRvContent.setAdapter(mEmptyWrapper);
    }

    private void initRvOrder() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(linearLayoutManager);

        mOrderItemAdapter = new BillDetailOrderItemAdapter(this, com.solnevex.bill.R.layout.bill_detail_order_item, mBillOrders);
        mRvOrder.setAdapter(mOrderItemAdapter);

        // Opens the tapped order's detail and passes mAccountId, which is 0 unless a beneficiary
        // was chosen earlier.
        mOrderItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, PaymentOrderDetailActivity.class);
                intent.putExtra("order_id", mBillOrders.get(position).getOrder_id());
                intent.putExtra("owner_type", mOwnerType);
                intent.putExtra("company_id", mCompanyId);
                intent.putExtra("accountId", mAccountId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({com.solnevex.bill.R.id.back, com.solnevex.bill.R.id.more,
            com.solnevex.bill.R.id.rl_invoice, com.solnevex.bill.R.id.tv_submit, com.solnevex.bill.R.id.rb_all})
    public void limitClick(View view) {
        // Every case except select-all first calls the base limitClick before doing its own work.
        switch (view.getId()) {
            case com.solnevex.bill.R.id.back:
                super.limitClick(view);
                finish();
                break;

            case com.solnevex.bill.R.id.more: //收费说明
                super.limitClick(view);
                String paymentUrl = SolneVexConfig.getAgreementUrl("payment_help");
                Intent paymentIntent = new Intent(this, WebViewActivity.class);
                paymentIntent.putExtra("url", paymentUrl);
                paymentIntent.putExtra("title", "收费说明");
                startActivity(paymentIntent);
                break;

            case com.solnevex.bill.R.id.rl_invoice: //发票抬头
                super.limitClick(view);
                // The invoice dialog is created once and reused on later taps. The listener is set
                // again after each show so that onObtainValue receives the chosen title.
                if (mInvoiceDialogFragment == null) {
                    mInvoiceDialogFragment = new InvoiceDialogFragment();
                }
                mInvoiceDialogFragment.show(getSupportFragmentManager(), "");
                mInvoiceDialogFragment.setOnUpdateInvoiceListener(this);
                break;

            case com.solnevex.bill.R.id.tv_submit: //提交
                super.limitClick(view);
                // A park id of "-1" sends the user through the beneficiary lookup in
                // buildingPayConfig before an order is created; any other park id builds the item
                // list and creates the order directly.
                if ("-1".equals(SharedUtils.getParkId(this))) {
                    buildingPayConfig();
                } else {
                    Map<String, Object> paramsItem = setItemParams();
                    createOrders(paramsItem);
                }
                break;

            case com.solnevex.bill.R.id.rb_all: //全选
                setSelectAll();
                break;
        }
    }

    /**
     * 请求一个月账单列表
     */
    private void getMonthBillList() {
        // Total and select-all are reset before the request because the response replaces every
        // item and drops any earlier ticks.
        mTvTotal.setText("¥0");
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
        params.put("bill_id", mBillId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The pull-to-refresh spinner is stopped here only on success; onRefresh reuses
                // this same request.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                onSuccessData(result);
            }
        });
    }

    /**
     * mBillDetails is cleared even when the response is empty or cannot be parsed, so the empty
     * view shows. Panel visibility is only changed when there is data, and it is first hidden and
     * then set per mStatus.
     */
    private void onSuccessData(NetBean result) {
        List<BillDetail> billDetails = JSONObject.parseArray(result.getRepData(), BillDetail.class);
        mBillDetails.clear();
        if (billDetails != null && billDetails.size() > 0) {
            mBillDetails.addAll(billDetails);
            mLlNoContent.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mLlHead.setVisibility(View.GONE);
            mRvOrder.setVisibility(View.GONE);
            switch (mStatus) {
                case 0:
                    // For unpaid bills, the invoice section is hidden when
                    // BuildConfig.platformMode is 0 and shown otherwise.
                    if (BuildConfig.platformMode.intValue() == 0) {
                        mLlInvoice.setVisibility(View.GONE);
                    } else {
                        mLlInvoice.setVisibility(View.VISIBLE);
                    }
                    String tipMsg = "";
                    boolean showPay = false;
                    // Scans every item. The pay bar appears if any item has status 0, and tipMsg
                    // keeps the last non-empty waiting message among bills that have items. For
                    // example, bills carrying messages "A" and then "B" show "B".
                    for (BillDetail billDetail : mBillDetails) {
                        if (!StringUtils.isEmpty(billDetail)) {
                            if (!StringUtils.isEmpty(billDetail.getItems())) {
                                if (StringUtils.isNotEmpty(billDetail.getOrder_wating_msg())) {
                                    tipMsg = billDetail.getOrder_wating_msg();
                                }
                                for (BillMonthDetail monthDetail : billDetail.getItems()) {
                                    if (!StringUtils.isEmpty(monthDetail)) {
                                        if (monthDetail.getStatus() == 0) {
                                            showPay = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (showPay) {
                        mLlBottom.setVisibility(View.VISIBLE);
                    } else {
                        mLlBottom.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotEmpty(tipMsg)) {
                        showTipDialog(tipMsg);
                    }
                    break;
                // Status 1 is shown read-only as paid, with the order list loaded below.
                case 1:
                    mLlBottom.setVisibility(View.GONE);
                    mLlInvoice.setVisibility(View.GONE);
                    mLlHead.setVisibility(View.VISIBLE);
                    mTvState.setText("已缴费");
                    mRvOrder.setVisibility(View.VISIBLE);
                    // setIsPaid is called on the shared adapter so the items render as paid for
                    // both status 1 and status 2.
                    mAdapter.setIsPaid();
                    getOrders();
                    break;
                // Status 2 is shown read-only as carried over; it shows no order list and makes no
                // getOrders request.
                case 2:
                    mLlBottom.setVisibility(View.GONE);
                    mLlInvoice.setVisibility(View.GONE);
                    mLlHead.setVisibility(View.VISIBLE);
                    mTvState.setText("已结转");
                    mAdapter.setIsPaid();
                    break;
            }
        }
        mEmptyWrapper.notifyDataSetChanged();
    }

    /**
     * Offers a shortcut to the order list; the cancel button only closes the dialog.
     */
    private void showTipDialog(String tipMsg) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle(tipMsg);
        dialog.setCancel("我知道了");
        dialog.setConfirm("去处理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toOrderList();
            }
        });
        dialog.show();
    }

    private void toOrderList() {
        Intent intent = new Intent(this, PaymentOrderActivity.class);
        intent.putExtra("owner_type", mOwnerType);
        intent.putExtra("company_id", mCompanyId);
        startActivity(intent);
    }

    /**
     * 请求订单集合
     */
    private void getOrders() {
        // Asks only for orders with status 1 for this bill, using the same park, owner and company
        // parameters as the month bill request.
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetOrders");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }
        params.put("bill_id", mBillId);
        params.put("status", 1);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The list is cleared before refilling, so an empty or unparsable response leaves
                // the order list blank.
                List<BillOrder> billOrders = JSONObject.parseArray(result.getRepData(), BillOrder.class);
                mBillOrders.clear();
                if (billOrders != null && billOrders.size() > 0) {
                    mBillOrders.addAll(billOrders);
                }
                mOrderItemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrders(Map<String, Object> paramsItem) {
        // Both checks run before any request. mTotalFee is 0 when nothing payable is ticked, and
        // an invoice id is required only while the invoice switch is on.
        if (mTotalFee == 0) {
            ToastUtils.toast("请选择账单");
        } else if (isShow && StringUtils.isEmpty(mInvoiceId)) {
            ToastUtils.toast("请选择要开具的发票信息");
        } else {
            String url = SolneVexConfig.getApiUrl("/api/PmsPayment/CreateOrders");
            String parkId = SharedUtils.getParkId(this);
            paramsItem.put("park_id", parkId);
            paramsItem.put("owner_type", mOwnerType);
            if (1 == mOwnerType) {
                paramsItem.put("company_id", mCompanyId);
            }
            paramsItem.put("bill_id", mBillId);
            // with_invoice is sent as the string "true" or "false", and invoice_id is added only
            // when it is "true".
            paramsItem.put("with_invoice", isShow + "");
            if (isShow) {
                paramsItem.put("invoice_id", mInvoiceId);
            }
            // account_id is always included; it stays 0 unless showBeneficiaryDialog set it.
            paramsItem.put("account_id", mAccountId);
            NetHelper.reqPostJson(this, url, paramsItem, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // On success this screen returns RESULT_OK and opens the new order's detail.
                    // The response data is used as the order id, and show_pay asks that screen to
                    // offer payment.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtils.toast("订单提交成功");
                    Intent intent = new Intent(mActivity, PaymentOrderDetailActivity.class);
                    intent.putExtra("order_id", result.getRepData());
                    intent.putExtra("owner_type", mOwnerType);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("show_pay", true);
                    intent.putExtra("accountId", mAccountId);
                    startActivityForResult(intent, 666);
                }
            });
        }
    }

    /**
     * 项目明细提交后台需要的数据
     */

    private Map<String, Object> setItemParams() {
        // Collects the item_id of every item that is ticked and has status 0; this matches the
        // rule submitTotal uses to add to mTotalFee. The map always has an "items" key when
        // mBillDetails is non-null.
        Map<String, Object> params = new HashMap<>();
        List<String> donateList = new ArrayList<>();
        if (mBillDetails != null) {
            for (int i = 0; i < mBillDetails.size(); i++) {
                List<BillMonthDetail> receiveList = mBillDetails.get(i).getItems();
                if (receiveList != null)
                    for (int j = 0; j < receiveList.size(); j++) {
                        BillMonthDetail billReceive = receiveList.get(j);
                        if (billReceive != null) {
                            if (billReceive.isCheck() && billReceive.getStatus() == 0) {
                                String donateId = billReceive.getItem_id();
                                donateList.add(donateId);
                            }
                        } else {
                            break;
                        }
                    }
                else {
                    break;
                }
            }
            params.put("items", donateList);
            return params;
        }
        return params;
    }

    @Override
    public void onObtainValue(InvoiceItem item) {
        // Stores the id that createOrders sends as invoice_id; the id stays in place even if the
        // invoice switch is later turned off.
        mInvoiceId = item.getInvoiceId();
        mTvInvoice.setText(item.getInvoiceTitle());
    }

    /**
     * 计算合计金额
     */
    @Override
    public void submitTotal() {
        // Recomputes the total from scratch on each callback. Only status-0 items count, so items
        // that are already paid never block select-all. For example, ticked fees of 120.5 and 80
        // with no unticked payable item give ¥200.5 and select-all on. Unticking the 80 item gives
        // ¥120.5 and select-all off.
        boolean selectAll = true;
        mTotalFee = 0;
        for (BillDetail billDetail : mBillDetails) {
            if (billDetail != null) {
                List<BillMonthDetail> items = billDetail.getItems();
                if (!StringUtils.isEmpty(items)) {
                    for (BillMonthDetail item : items) {
                        if (!StringUtils.isEmpty(item)) {
                            if (item.getStatus() == 0) {
                                if (item.isCheck()) {
                                    mTotalFee += item.getTotal_fee();
                                } else {
                                    selectAll = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        mTvAll.setSelected(selectAll);
        mEmptyWrapper.notifyDataSetChanged();
        // The text is formatted through StringUtils.hold2Decimal only for a positive total;
        // otherwise it is the fixed "¥0".
        if (mTotalFee > 0) {
            mTvTotal.setText(String.format("¥%s", StringUtils.hold2Decimal(mTotalFee)));
        } else {
            mTvTotal.setText("¥0");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code used when opening the new order's detail; its RESULT_OK is
        // passed back up and this screen closes.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // Request code 66 carries a chosen InvoiceItem under "invoice". It updates the title and
        // lets the open invoice dialog refresh, which relies on mInvoiceDialogFragment having been
        // created by an earlier tap.
        if (requestCode == 66 && resultCode == RESULT_OK && null != data) {
            Serializable invoice = data.getSerializableExtra("invoice");
            if (null != invoice && invoice instanceof InvoiceItem) {
                InvoiceItem invoiceItem = (InvoiceItem) invoice;
                mTvInvoice.setText(invoiceItem.getInvoiceTitle());
                mInvoiceDialogFragment.onRefresh(invoiceItem);
            }
        }
    }

    /**
     * 设置全选和反选
     */
    private void setSelectAll() {
        // Flips the current select-all state and applies it to every bill and every item,
        // including non-payable ones. The total still adds only status-0 items, using the same
        // rule as submitTotal.
        mTotalFee = 0;
        boolean selectAll = !mTvAll.isSelected();
        mTvAll.setSelected(selectAll);
        for (BillDetail billDetail : mBillDetails) {
            if (!StringUtils.isEmpty(billDetail)) {
                billDetail.setCheck(selectAll);
                List<BillMonthDetail> items = billDetail.getItems();
                if (!StringUtils.isEmpty(items)) {
                    for (BillMonthDetail item : items) {
                        if (!StringUtils.isEmpty(item)) {
                            item.setCheck(selectAll);
                            if (item.getStatus() == 0) {
                                if (item.isCheck()) {
                                    mTotalFee += item.getTotal_fee();
                                }
                            }
                        }
                    }
                }
            }
        }
        mEmptyWrapper.notifyDataSetChanged();
        if (mTotalFee > 0) {
            mTvTotal.setText(String.format("¥%s", StringUtils.hold2Decimal(mTotalFee)));
        } else {
            mTvTotal.setText("¥0");
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // isShow controls both whether the invoice-title row is visible and whether createOrders
        // requires and sends an invoice.
        isShow = isChecked;
        if (isShow) {
            mRlInvoice.setVisibility(View.VISIBLE);
        } else {
            mRlInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        getMonthBillList();
    }

    /**
     * 请求物业费受益人账户信息接口
     */
    private void buildingPayConfig() {
        // Gathers the distinct building ids of ticked status-0 items; contains() keeps each id
        // only once. If none are ticked, no request is made.
        List<String> buildingIds = new ArrayList<>();
        for (int i = 0; i < mBillDetails.size(); i++) {
            List<BillMonthDetail> receiveList = mBillDetails.get(i).getItems();
            if (receiveList != null) {
                for (int j = 0; j < receiveList.size(); j++) {
                    BillMonthDetail billReceive = receiveList.get(j);
                    if (billReceive != null) {
                        if (billReceive.isCheck() && billReceive.getStatus() == 0) {
                            String buildingId = billReceive.getBuilding_id();
                            if (!buildingIds.contains(buildingId)) {
                                buildingIds.add(buildingId);
                            }
                        }
                    }
                }
            }
        }
        if (StringUtils.isEmpty(buildingIds)) {
            ToastUtils.toast("请选择账单");
        } else {
            String url = SolneVexConfig.getPayUrl("/Gateway/BuildingPayConfig");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            params.put("module", "PAY_PROPERTY"); //物业缴费
            // The building ids are joined by StringUtils.arrayToString; the response is expected
            // to split them again by comma in building_ids.
            params.put("buildingIds", StringUtils.arrayToString(buildingIds));
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<BillBeneficiaryDetail> beneficiaryList = JSONObject.parseArray(result.getRepData(), BillBeneficiaryDetail.class);
                    showBeneficiaryDialog(beneficiaryList);
                }
            });
        }
    }

    /**
     * 根据后台返回的受益人账户信息，设置相关的参数
     */
    private void showBeneficiaryDialog(List<BillBeneficiaryDetail> beneficiaryList) {
        // For each beneficiary, rebuilds a filtered copy of the bill list with only the ticked,
        // payable items whose building appears in that beneficiary's building_ids. For example,
        // with "b1,b2" and ticked items in b1 (100) and b3 (50), the beneficiary gets one item and
        // totalAmount 100.
        for (int i = 0; i < beneficiaryList.size(); i++) {
            BillBeneficiaryDetail beneficiaryDetail = beneficiaryList.get(i);
            String buildingIds = beneficiaryDetail.getBuilding_ids();
            List<String> buildingIdList = StringUtils.splitByComma(buildingIds);
            List<BillDetail> tempList = new ArrayList<>();
            double totalAmount = 0;
            for (BillDetail billDetail : mBillDetails) {
                // A new BillDetail per source bill keeps the original bill period. It is added
                // only when at least one item matched, so bills with no matching item are left
                // out.
                BillDetail tempDetail = new BillDetail();
                List<BillMonthDetail> monthList = new ArrayList<>();
                List<BillMonthDetail> items = billDetail.getItems();
                if (items == null) {
                    continue;
                }
                for (BillMonthDetail item : items) {
                    if (item.isCheck() && item.getStatus() == 0
                            && buildingIdList.contains(item.getBuilding_id())) {
                        tempDetail.setBill_period(billDetail.getBill_period());
                        monthList.add(item);
                        totalAmount += item.getTotal_fee();
                    }
                }
                if (StringUtils.isNotEmpty(monthList)) {
                    tempDetail.setItems(monthList);
                    tempList.add(tempDetail);
                }
            }
            beneficiaryDetail.setBillList(tempList);
            beneficiaryDetail.setTotalAmount(totalAmount);
        }
        // With exactly one beneficiary, no choice is offered: its account is used and the order
        // covers every ticked payable item, not only its filtered list.
        if (beneficiaryList.size() == 1) {
            BillBeneficiaryDetail beneficiaryDetail = beneficiaryList.get(0);
            mAccountId = beneficiaryDetail.getAccount_id();
            Map<String, Object> paramsItem = setItemParams();
            createOrders(paramsItem);
        } else {
            ZLBillDialog baseDialog = new ZLBillDialog(this);
            baseDialog.builderBeneficiaryDialog(beneficiaryList);
            baseDialog.setBeneficiarySelectListener(new ZLBillDialog.BeneficiarySelectListener() {
                @Override
                public void beneficiarySelectListener(BillBeneficiaryDetail beneficiaryDetail) {
                    mAccountId = beneficiaryDetail.getAccount_id();
                    // With several beneficiaries, the order is built only from the chosen
                    // beneficiary's filtered items. createOrders still checks the overall
                    // mTotalFee, not that beneficiary's totalAmount.
                    Map<String, Object> paramsItem = setBeneficiaryParams(beneficiaryDetail.getBillList());
                    createOrders(paramsItem);
                }
            });
            baseDialog.show();
        }
    }

    /**
     * 项目明细提交后台需要的数据
     */
    private Map<String, Object> setBeneficiaryParams(List<BillDetail> billList) {
        // Unlike setItemParams, this does not check isCheck, because billList already holds only
        // ticked items from showBeneficiaryDialog; it keeps just the status-0 items.
        Map<String, Object> params = new HashMap<>();
        List<String> donateList = new ArrayList<>();
        if (billList != null) {
            for (int i = 0; i < billList.size(); i++) {
                List<BillMonthDetail> receiveList = billList.get(i).getItems();
                if (receiveList != null)
                    for (int j = 0; j < receiveList.size(); j++) {
                        BillMonthDetail billReceive = receiveList.get(j);
                        if (billReceive != null) {
                            if (billReceive.getStatus() == 0) {
                                String donateId = billReceive.getItem_id();
                                donateList.add(donateId);
                            }
                        } else {
                            break;
                        }
                    }
                else {
                    break;
                }
            }
            params.put("items", donateList);
            return params;
        }
        return params;
    }

}
