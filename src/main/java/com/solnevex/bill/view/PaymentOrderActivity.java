/*
 * Shows a paged list of payment orders for the stored park, with pull-to-refresh, load-more, and
 * per-order cancel and pay actions. initData sets up the adapter over mBillOrders and wraps it in
 * an EmptyWrapper. onResume calls onRefresh, which resets to page 1 and calls queryData.
 * onSuccessData then merges the response into mBillOrders and refreshes the wrapper. Paying goes
 * through postPay, which saves mOrderId and opens a payment dialog. Outcomes come back as
 * PayEvtBean events on EventBus, and onMoonEvent passes them to the handler, which starts the
 * matching payment or detail screen for mOrderId.
 */
package com.solnevex.bill.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.bill.bean.BillOrder;
import com.solnevex.bill.bean.BillOrderList;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentOrderActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(com.solnevex.bill.R.id.item_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private PaymentOrderAdapter mPaymentOrderAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * totalPager holds the server's page count and currentPage is the 1-based page requested;
     * onLoadMore compares the two to decide whether to fetch more.
     */
    private int totalPager = 1, currentPage = 1;
    /**
     * The adapter receives this same list, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    private List<BillOrder> mBillOrders = new ArrayList<>();
    /**
     * Set by postPay and read later by the handler when it starts a payment or detail screen.
     */
    private String mOrderId;
    /**
     * Set to true when a detail screen is opened from the list, which makes onMoonEvent ignore pay
     * events; onResume sets it back to false.
     */
    private boolean isDetail = false;
    /**
     * Read from the intent with a default of 0; when it equals 1, company_id is added to the query
     * and cancel requests.
     */
    private int mOwnerType;
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.bill.R.layout.payment_order);
    }

    @Override
    protected void initData() {
        mTitle.setText("缴费订单");
        // The check avoids registering twice, because EventBus throws if a subscriber registers a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mOwnerType = getIntent().getIntExtra("owner_type", 0);
        mCompanyId = getIntent().getStringExtra("company_id");
        // Must run before initEmptyView, which wraps the adapter created here.
        bindAdapter();

        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen clears the detail flag and reloads from page 1.
        isDetail = false;
        // Also reloads the list after returning from the payment and detail screens that this
        // activity starts.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initWidget() {
        mPaymentOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps get(position) within range, for example when the list is empty or smaller
                // than the clicked position.
                if (mBillOrders != null && position < mBillOrders.size()) {
                    isDetail = true;
                    Intent intent = new Intent(mActivity, PaymentOrderDetailActivity.class);
                    intent.putExtra("order_id", mBillOrders.get(position).getOrder_id());
                    intent.putExtra("owner_type", mOwnerType);
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("accountId", mBillOrders.get(position).getAccount_id());
                    // Request code 66 is checked in onActivityResult, which refreshes the list
                    // when the result is RESULT_OK.
                    startActivityForResult(intent, 66);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mPaymentOrderAdapter = new PaymentOrderAdapter(this, com.solnevex.bill.R.layout.payment_order_item, mBillOrders);
    }

    private void initEmptyView() {
        // The RecyclerView uses the wrapper rather than the adapter directly, so data changes are
        // announced through mEmptyWrapper, and emptyView is shown while the list is empty.
        mEmptyWrapper = new EmptyWrapper(mPaymentOrderAdapter);
        emptyView = View.inflate(this, com.solnevex.bill.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions lets the empty message fill the list area.
        LinearLayout.LayoutParams bigBoundParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(bigBoundParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.bill.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.bill.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        // Only the back id is handled here; any other id goes only to the superclass.
        if (i == com.solnevex.bill.R.id.back) {
            finish();
        }
    }

    private class PaymentOrderAdapter extends CommonAdapter<BillOrder> {
        private PaymentOrderAdapter(Context context, int layoutId, List<BillOrder> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BillOrder item, int position) {
            holder.setText(com.solnevex.bill.R.id.tv_order_num, item.getOrder_id());
            holder.setText(com.solnevex.bill.R.id.tv_time, "下单时间：" + item.getCreated_time());
            holder.setText(com.solnevex.bill.R.id.tv_price, "缴费金额：¥" + StringUtils.hold2Decimal(item.getTotal_amount()));

            int status = item.getStatus();
            LinearLayout llBottom = holder.getView(com.solnevex.bill.R.id.ll_bottom);
            // Rows are recycled, so the bottom row is hidden first; otherwise a row that once
            // showed status 0 would keep its cancel and pay buttons visible.
            llBottom.setVisibility(View.GONE);
            // Status 0 is the only case that shows the bottom row with the cancel and pay buttons.
            switch (status) {
                case 0:
                    holder.setText(com.solnevex.bill.R.id.tv_state, "待支付");
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.setText(com.solnevex.bill.R.id.tv_state, "已支付");
                    break;
                case 2:
                    holder.setText(com.solnevex.bill.R.id.tv_state, "已取消");
                    break;
                case 3:
                    holder.setText(com.solnevex.bill.R.id.tv_state, "已出票");
                    break;
            }

            // Listeners are set again on every bind so that they capture the item currently shown
            // in this row.
            holder.setOnClickListener(com.solnevex.bill.R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelDialog(item.getOrder_id());
                }
            });

            holder.setOnClickListener(com.solnevex.bill.R.id.tv_pay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postPay(item);
                }
            });

        }
    }


    /**
     * The cancel request is sent only after the user confirms, and the dialog is dismissed before
     * the request starts.
     */
    private void showCancelDialog(final String orderId) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                cancelOrder(orderId);

            }
        });
        dialog.show();
    }

    /**
     * Stops whichever indicator is running, refreshing, loading more, or both.
     */
    public void onError() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * For page 1 the list is cleared before new items are added, and later pages are appended. For
     * example, with pageCount 3 the footer is marked as ended once page 3 loads, because
     * currentPage then equals totalPager. A response with no items also marks the end. A null
     * response changes nothing.
     */
    private void onSuccessData(BillOrderList data) {
        if (data != null) {
            totalPager = data.getPageCount();
            if (currentPage == 1) {
                mBillOrders.clear();
            }
            if (data.getItems() != null && data.getItems().size() > 0) {
                mBillOrders.addAll(data.getItems());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setRefreshing(false);
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, with currentPage 2 and totalPager 3, the page becomes 3 and that page is
        // requested. At 3 of 3 the footer is marked as ended instead. If currentPage is greater
        // than totalPager, for example when the server reported 0 pages, the end flag is cleared.
        // In both cases the load-more indicator is stopped.
        if (currentPage < totalPager) {
            currentPage++;
            queryData(false);
        } else {
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            else
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // queryData reads currentPage, so it has to be reset before the call.
        currentPage = 1;
        queryData(false);
        // Clearing the end flag allows load-more again after a refresh. Both indicators are
        // stopped right away, without waiting for the response.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    private void queryData(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetOrders");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        // Sends the 1-based page number, the page size, the park and the owner type; company_id is
        // added only when the owner type is 1.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("park_id", parkId);
        params.put("owner_type", mOwnerType);
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a BillOrderList and passed to onSuccessData, which handles
                // a null result by doing nothing.
                BillOrderList orderList = JSONObject.parseObject(result.getRepData(), BillOrderList.class);
                onSuccessData(orderList);
            }
        });
    }

    public void postPay(BillOrder item) {
        // The order id is saved in a field because the pay event handled later by the handler does
        // not supply it.
        mOrderId = item.getOrder_id();
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        // The amount is passed as text, built by appending an empty string.
        payFrm.setValue(mOrderId, item.getTotal_amount() + "");
        payFrm.setModule("PAY_PROPERTY", 0);
        payFrm.setAccountId(item.getAccount_id());
        payFrm.showForm();
    }

    private void cancelOrder(String orderId) {
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/CancelOrders");
        Map<String, String> params = new HashMap<String, String>();
        String parkId = SharedUtils.getParkId(this);
        params.put("order_id", orderId);
        params.put("park_id", parkId);
        // The values are strings here because the map becomes URL query text, so the owner type is
        // converted to a string.
        params.put("owner_type", mOwnerType + "");
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }

        // All parameters go in the query string and the POST is sent with a null body.
        String paramsUrl = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(this, paramsUrl, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("取消订单成功");
                // After a successful cancel, the list reloads from page 1 so the order's new
                // status is shown.
                onRefresh();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean payEvtBean) {
        // Pay events are ignored from the moment a detail screen is opened from the list until
        // onResume clears the flag.
        if (isDetail)

            return;

        // hander 8080 is checked first, whatever the pay type. Types -10, -11 and -12 are used
        // only when code is 986364. Any other event leaves what at 0, which no case in the handler
        // matches, so nothing happens.
        Message message = new Message();
        int hander = payEvtBean.getHander();
        int type = payEvtBean.getPayType();
        int code = payEvtBean.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        message.obj = payEvtBean;
        // The event is passed to the handler, which runs handleMessage on the main thread.
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cases -10, -11 and -12 each open a different channel's payment activity. Each one
            // receives the PAY_PROPERTY module, the saved mOrderId, and 986364 under PayEvtBean's
            // simple class name, and opens without an animation.
            switch (msg.what) {
                case -10:
                    Intent intentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "PAY_PROPERTY");
                    intentWeChat.putExtra("orderId", mOrderId);
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case -11:
                    Intent intentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "PAY_PROPERTY");
                    intentAli.putExtra("orderId", mOrderId);
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:
                    Intent intentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "PAY_PROPERTY");
                    intentUnion.putExtra("orderId", mOrderId);
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                // A value of "-3" with code 986364 opens the detail screen for the saved order
                // without setting isDetail. A value of "-4" does nothing.
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364 && "-3".equals(value)) {
                            Intent intentOrder = new Intent(mActivity, PaymentOrderDetailActivity.class);
                            intentOrder.putExtra("order_id", mOrderId);
                            intentOrder.putExtra("owner_type", mOwnerType);
                            intentOrder.putExtra("company_id", mCompanyId);
                            startActivity(intentOrder);
                        } else if (code == 986364 && "-4".equals(value)) {

                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, and cancelled results, leave the list as it is.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
