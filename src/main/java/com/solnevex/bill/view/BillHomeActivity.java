/*
 * Shows one park's bills for either a personal owner or a company (owner_type 1, which also sends
 * company_id), with a header that summarizes the outstanding amount. initData reads the intent
 * extras and builds the adapter in initRv. initHeaderAndFooter then wraps that adapter with a
 * header, and the first onRefresh runs. Each refresh issues two independent GET requests: the
 * total amount fills the header views, and the paged bill list fills mBillItems, which the adapter
 * holds by reference. Pull-to-refresh resets to page 1, and load-more advances currentPage until
 * it reaches the page count from the last response. Tapping a bill opens the detail screen, and a
 * RESULT_OK from it triggers a refresh.
 */
package com.solnevex.bill.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.bill.bean.BillItem;
import com.solnevex.bill.bean.BillList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bill_main/home")
public class BillHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.alert_title)
    LinearLayout mLlNoContent;
    @BindView(R.id.activity_address)
    TextView mTvEmpty;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * The list sits under the swipe_target id, which SwipeToLoadLayout uses as its scrolling
     * child.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(com.solnevex.bill.R.id.bottom_toolbar)
    TextView mMore;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.bill.R.id.item_title)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * These header views are looked up by hand in initHeaderAndFooter, not bound, because the
     * header is inflated separately from the activity layout.
     */
    private TextView mTvState;
    private TextView mTvTotalPrice;
    private TextView mTvPayNow;
    private ImageView mIvState;

    //当前页数
    private int currentPage = 1;
    //总页数
    private int totalPager = 1;
    /**
     * The adapter holds this same list, so requests clear and append to it in place instead of
     * replacing it.
     */
    private List<BillItem> mBillItems = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    private BillAdapter mAdapter;
    /**
     * A value of 1 selects company bills; the value is 0 when the extra is absent.
     */
    private int mOwnerType;
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.bill.R.layout.bill_home);
    }

    @Override
    protected void initData() {
        mMore.setText("缴费订单");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.bill.R.color.light_black_text_selector));
        mMore.setVisibility(View.VISIBLE);

        // The owner type and company id are forwarded unchanged to the detail, payment-order and
        // payment screens.
        mOwnerType = getIntent().getIntExtra("owner_type", 0);
        mCompanyId = getIntent().getStringExtra("company_id");

        if (1 == mOwnerType) {
            mTitle.setText("企业账单");
        } else {
            mTitle.setText("我的账单");
        }

        // 初始化RecyclerView
        initRv();
        // Must run after initRv, because the wrapper wraps the mAdapter that initRv creates.
        initHeaderAndFooter();
        initEmptyView();

        //设置数据
        onRefresh();
    }

    @Override
    protected void initWidget() {
        // mAdapter exists only after initData has run initRv, so this method relies on that order.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position counts the header rows of the wrapper, so the header count is
                // subtracted: with one header, position 1 maps to mBillItems index 0.
                int count = mHeaderAndFooterWrapper != null ? mHeaderAndFooterWrapper.getHeadersCount() : 0;
                int item_position = position - count;

                Intent intent = new Intent(mActivity, BillDetailActivity.class);
                intent.putExtra("bill_id", mBillItems.get(item_position).getBill_id());
                intent.putExtra("owner_type", mOwnerType);
                intent.putExtra("company_id", mCompanyId);
                intent.putExtra("status", mBillItems.get(item_position).getStatus());
                // Request code 66 is matched in onActivityResult to refresh after the detail
                // screen returns OK.
                startActivityForResult(intent, 66);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mAdapter = new BillAdapter(this, com.solnevex.bill.R.layout.bill_item, mBillItems);
    }

    private void initEmptyView() {
        mTvEmpty.setText("暂无账单");
    }

    /**
     * 初始化头部
     */
    private void initHeaderAndFooter() {
        // Inflated without a parent, so full-width params are set by hand to stop the header from
        // shrinking to its content.
        LinearLayout head = (LinearLayout) View.inflate(this, com.solnevex.bill.R.layout.bill_home_head, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(layoutParams);
        mTvState = (TextView) head.findViewById(com.solnevex.bill.R.id.tv_state);
        mIvState = (ImageView) head.findViewById(com.solnevex.bill.R.id.iv_state);
        mTvTotalPrice = (TextView) head.findViewById(com.solnevex.bill.R.id.tv_total_price);
        mTvPayNow = (TextView) head.findViewById(com.solnevex.bill.R.id.tv_pay_now);
        // The activity itself is the pay button's listener; limitClick has a branch for this id.
        mTvPayNow.setOnClickListener(this);

        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        // The header becomes wrapper position 0, which shifts every bill one place down in the
        // adapter.
        mHeaderAndFooterWrapper.addHeaderView(head);

        // The wrapper, not mAdapter, is attached, so data changes are announced through
        // mHeaderAndFooterWrapper.
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    public void onLoadMore() {
        // With currentPage 2 and totalPager 3, page 3 is requested; at 3 of 3 no request is made
        // and the footer is marked as ended.
        if (currentPage < totalPager) {
            currentPage++;
            getBillList();
        } else {
            // When currentPage is above totalPager, for example page 1 against a page count of 0
            // from an empty result, the footer is not marked as ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request was sent in this branch, so the load-more spinner has to be stopped here.
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the list response clear mBillItems instead of appending to it.
        currentPage = 1;
        // The two requests run independently, and the header and the list update in whichever
        // order the responses come back.
        getTotalAmount();
        getBillList();

        // The indicators are reset at once, even though both requests are still pending.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 处理点击事件
     */
    @Override
    @OnClick({com.solnevex.bill.R.id.back, com.solnevex.bill.R.id.more})
    public void limitClick(View view) {
        // The base class handles its own click logic first; this method then routes by view id.
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.bill.R.id.back) {
            finish();

        } else if (i == com.solnevex.bill.R.id.more) {
            Intent intent = new Intent(this, PaymentOrderActivity.class);
            intent.putExtra("owner_type", mOwnerType);
            intent.putExtra("company_id", mCompanyId);
            startActivity(intent);

        } else if (i == com.solnevex.bill.R.id.tv_pay_now) {
            // 前往缴费
            Intent intent = new Intent(this, PropertyPaymentActivity.class);
            intent.putExtra("owner_type", mOwnerType);
            intent.putExtra("company_id", mCompanyId);
            startActivity(intent);
        }
    }


    private class BillAdapter extends CommonAdapter<BillItem> {

        private BillAdapter(Context context, int layoutId, List<BillItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, BillItem billItem, int position) {

            // The amount is formatted by StringUtils.hold2Decimal and shown with a yuan sign.
            holder.setText(com.solnevex.bill.R.id.tv_price, "¥" + StringUtils.hold2Decimal(billItem.getTotal_amount()));

            holder.setText(com.solnevex.bill.R.id.tv_time, billItem.getBill_period());

            //状态 0：未缴 1:已收款 其他：已结转
            int status = billItem.getStatus();
            if (status == 0) {
                holder.setText(com.solnevex.bill.R.id.tv_state, "待缴费");
                holder.setTextColor(com.solnevex.bill.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.bill.R.color.dark_orange));
            } else if (status == 1) {
                holder.setText(com.solnevex.bill.R.id.tv_state, "已缴费");
                holder.setTextColor(com.solnevex.bill.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.bill.R.color.light_grey_1));
            } else {
                holder.setText(com.solnevex.bill.R.id.tv_state, "已结转");
                holder.setTextColor(com.solnevex.bill.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.bill.R.color.light_grey_1));
            }
        }
    }

    /**
     * 调用账单分页
     */
    private void getBillList() {
        // Requests one page of bills; the response both replaces or extends mBillItems and updates
        // totalPager for onLoadMore.
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetPaymentBills");
        HttpParams params = new HttpParams();
        // The page number is 1-based and always taken from the current currentPage value.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // The park id comes from stored preferences, so the list always follows the park saved
        // there.
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        // company_id is sent only for company owners, and the same rule applies in getTotalAmount.
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Stops a pull-to-refresh spinner that is still running when the response arrives.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }

                // The payload in repData is parsed into a BillList; a null result leaves the list
                // and the indicators untouched.
                BillList billList = JSONObject.parseObject(result.getRepData(), BillList.class);
                if (billList != null) {
                    // 总页数
                    totalPager = billList.getPageCount();

                    // Clearing happens only when page 1 arrives, so the old rows stay on screen
                    // until the refresh response replaces them.
                    if (currentPage == 1) {
                        mBillItems.clear();
                    }

                    // An empty page also ends load-more, even when currentPage is still below
                    // totalPager.
                    if (billList.getItems() != null && billList.getItems().size() > 0) {
                        // 数据
                        mBillItems.addAll(billList.getItems());
                        // This is the only place the class changes the empty view; it is hidden as
                        // soon as any page has items.
                        mLlNoContent.setVisibility(View.GONE);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }

                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }

                    // Reaching the last page, for example page 3 of 3, marks the footer as ended
                    // so no further load is offered.
                    if (currentPage == totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    }

                    // SwipeToLoadLayout不处理Footer的逻辑，需要RecyclerView的Adapter通知
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取合计数额
     */
    private void getTotalAmount() {
        // Fetches the outstanding total for the same park and owner scope as the bill list, and
        // uses it to switch the header between its two states.
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetTotalAmount");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a decimal number before it is compared with zero.
                Double amount = Double.valueOf(result.getRepData());
                // A positive amount shows the price and the pay button; zero or a negative amount
                // shows the settled icon and hides both.
                if (amount > 0) {
                    mTvState.setText("待缴费");
                    mTvTotalPrice.setText("¥" + StringUtils.hold2Decimal(amount));
                    mIvState.setVisibility(View.GONE);
                    mTvTotalPrice.setVisibility(View.VISIBLE);
                    mTvPayNow.setVisibility(View.VISIBLE);
                } else {
                    mTvState.setText("已缴清");
                    mIvState.setVisibility(View.VISIBLE);
                    mTvTotalPrice.setVisibility(View.GONE);
                    mTvPayNow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen opened with code 66 reloads the total and page
        // 1 of the list.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

}
