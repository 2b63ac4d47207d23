/*
 * Shows the user's orders as a paged list with pull-to-refresh, lets the user tick up to 15 of
 * them, and passes the ticked ones with their summed fee to InvoiceOpenActivity. Every list load
 * goes through getUserInvoice, which builds a gateway POST from the shared filter fields (search
 * text, pay time range, status, pay module, park) and hands the returned page to onSuccessData.
 * Search typing, the filter dialog, pull-to-refresh and a returned result code 66 each reset the
 * selection and go back to page 1 first. Selection is kept as each InvoiceBilling item's click
 * flag, and totalFee() recomputes count, mPostInvoiceItems and the shown total from mInvoiceItems
 * after every tap.
 */
package com.solnevex.deliveryaddress.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.deliveryaddress.dialog.ZLInvoiceDialog;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceBilling;
import com.solnevex.library.bean.InvoiceBillingDetail;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the swipe layout's refresh and load-more callbacks itself; initRv registers this
 * activity as both listeners.
 */
public class InvoiceBillingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.forbidden_user_name)
    EditText mSearch;
    @BindView(R.id.ed_position)
    TextView mTvCount;
    @BindView(R.id.forbidden_content)
    TextView mTvTotal;
    @BindView(R.id.forbidden_time)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    private InvoiceBillingAdapter mInvoiceAdapter;
    /**
     * Shared with the adapter as its row list, so rows change by adding to or clearing this list
     * and then calling notifyDataSetChanged on mEmptyWrapper.
     */
    private List<InvoiceBilling> mInvoiceItems = new ArrayList<>();
    /**
     * Ticked items, rebuilt from scratch by totalFee() and sent to InvoiceOpenActivity on submit;
     * emptied on every reload.
     */
    private List<InvoiceBilling> mPostInvoiceItems = new ArrayList<>();


    private View mEmptyView;
    private EmptyWrapper mEmptyWrapper;

    private ZLInvoiceDialog zLInvoiceDialog;
    /**
     * 1-based page number sent as pageNo; totalPager holds the page count from the last successful
     * response.
     */
    private int currentPage = 1;
    private int totalPager;
    /**
     * Latest search text, sent as like_content; written in afterTextChanged before the delayed
     * reload is scheduled.
     */
    private String mEditString = "";

    /**
     * Filter values set by the dialog callback and sent unchanged by getUserInvoice; all start
     * empty.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    private String invoiceStatus = "";
    private String payModuleCode = "";
    /**
     * Formatted sum of the ticked fees, passed to InvoiceOpenActivity; only written when at least
     * one item is ticked.
     */
    private String totalFee = "";

    /**
     * Number of ticked items as last computed by totalFee(); both the tick handler and submit
     * compare it with 15.
     */
    private int count = 0;
    /**
     * Filled in the same order as mParkBeans by getAllPark, so position i of the names matches
     * park i.
     */
    private List<String> mParkNameList = new ArrayList<>();

    private List<ParkBean> mParkBeans = new ArrayList<>();
    /**
     * Park choice from the filter dialog. getUserInvoice reads mParkBeans at mParkIndex - 1, so
     * the initial -1 and also 0 send an empty park id, while 3 sends the id of mParkBeans.get(2).
     */
    private int mParkIndex = -1;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_billing);
    }

    @Override
    protected void initData() {
        mTitle.setText("我的发票");
        // initWidget dereferences mInvoiceAdapter, so it relies on this call having created the
        // adapter.
        initRv();

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Stored before scheduling, so delayRun reads the latest text when it finally
                // fires.
                mEditString = s.toString();
                //延迟300ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 300);
            }
        });

        //初始化发票数据
        getUserInvoice(true);

        // Fills the park lists that the filter dialog and the eq_parkId parameter depend on.
        getAllPark();
    }

    @Override
    protected void initWidget() {
        mInvoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes mInvoiceItems directly. Status 1 looks up the issued invoice
                // records, statuses 0 and 2 open the detail screen by id, and any other status
                // does nothing.
                InvoiceBilling invoiceBilling = mInvoiceItems.get(position);
                if (invoiceBilling.getInvoiceStatus() == 1) {
                    getUserInvoiceRecordModel(invoiceBilling);
                } else if (invoiceBilling.getInvoiceStatus() == 0 || invoiceBilling.getInvoiceStatus() == 2) {
                    Intent intent = new Intent(InvoiceBillingActivity.this, InvoiceBillingBeDetailActivity.class);
                    intent.putExtra("id", invoiceBilling.getId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceBillingAdapter(this, com.solnevex.deliveryaddress.R.layout.invoice_billing_item, mInvoiceItems);
        // The RecyclerView is given the wrapper rather than the adapter, which is why every update
        // notifies mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(mInvoiceAdapter);
        mEmptyView = View.inflate(this, com.solnevex.deliveryaddress.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        ((TextView) mEmptyView.findViewById(com.solnevex.deliveryaddress.R.id.empty_tv)).setText("你还没有发票!");
        mEmptyWrapper.setEmptyView(mEmptyView);
        // Kept hidden until a load returns no rows, so the empty text does not flash before the
        // first response.
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Binds one InvoiceBilling per row and owns the tick toggle; a toggle writes the item's click
     * flag directly.
     */
    private class InvoiceBillingAdapter extends CommonAdapter<InvoiceBilling> {

        private InvoiceBillingAdapter(Context context, int layoutId, List<InvoiceBilling> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, final InvoiceBilling invoiceItem, int position) {
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_name, invoiceItem.getPayModuleName());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_time, invoiceItem.getPayTime());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_state, invoiceItem.getInvoiceStatusDesc());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_address, invoiceItem.getCommodity());
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_price, "¥" + StringUtils.formatDecimalDivide(invoiceItem.getTotalFee()));

            holder.setOnClickListener(com.solnevex.deliveryaddress.R.id.ll_select, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticking is always allowed; ticking is refused once count reaches 15. For
                    // example, with 15 items ticked, a 16th tap only shows the toast.
                    if (invoiceItem.isClick()) {
                        invoiceItem.setClick(false);
                    } else {
                        if (count < 15) {
                            invoiceItem.setClick(true);
                        } else {
                            ToastUtils.toast("一次只能接收15笔订单开具发票喔~");
                        }
                    }
                    // Recount before redrawing, so count is current when the next tap checks it,
                    // and the counters show this tap.
                    totalFee();
                    mEmptyWrapper.notifyDataSetChanged();
                }
            });
            if (invoiceItem.isClick()) {
                holder.setImageResource(com.solnevex.deliveryaddress.R.id.iv_select, com.solnevex.deliveryaddress.R.mipmap.red_private_comments_check);
            } else {
                holder.setImageResource(com.solnevex.deliveryaddress.R.id.iv_select, com.solnevex.deliveryaddress.R.mipmap.order_radio_not);
            }
            // The colour is reset first because row holders are reused; statuses 1 and 4 then turn
            // it blue and status 2 turns it red.
            holder.setTextColor(com.solnevex.deliveryaddress.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.deliveryaddress.R.color.company_black));
            // Only status 0 shows the tick box, so only such items can be ticked from the list.
            switch (invoiceItem.getInvoiceStatus()) {
                case 0:
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.setTextColor(com.solnevex.deliveryaddress.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.deliveryaddress.R.color.travel_blue));
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.GONE);
                    break;
                case 2:
                    holder.setTextColor(com.solnevex.deliveryaddress.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.deliveryaddress.R.color.red_1));
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.GONE);
                    break;
                case 3:
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.GONE);
                    break;
                case 4:
                    holder.setTextColor(com.solnevex.deliveryaddress.R.id.tv_state, ContextCompat.getColor(mContext, com.solnevex.deliveryaddress.R.color.travel_blue));
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.GONE);
                    break;
                default:
                    holder.getView(com.solnevex.deliveryaddress.R.id.ll_select).setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Runs 300 ms after the last keystroke. It drops the selection and totals and reloads page 1
     * with the new search text, passing false where the first load in initData passes true.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            count = 0;
            mPostInvoiceItems.clear();
            mTvCount.setText("0");
            mTvTotal.setText("0");
            currentPage = 1;
            getUserInvoice(false);
        }
    };

    /**
     * Created on the activity's thread with no explicit looper, so delayRun posted here runs on
     * the UI thread and may touch views; it handles no messages of its own.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Looks up the invoice records for one order. More than one record opens the list screen with
     * the whole list; exactly one opens the detail screen; a null or empty reply does nothing.
     */
    private void getUserInvoiceRecordModel(InvoiceBilling invoiceBilling) {
        if (invoiceBilling != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordByOrder");
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", invoiceBilling.getOrderId());
            params.put("payModuleCode", invoiceBilling.getPayModuleCode());
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<InvoiceBillingDetail> invoiceBillingDetails = JSON.parseArray(result.getRepData(), InvoiceBillingDetail.class);
                    if (invoiceBillingDetails != null && invoiceBillingDetails.size() > 0) {
                        if (invoiceBillingDetails.size() > 1) {
                            Intent intent = new Intent(InvoiceBillingActivity.this, InvoiceBillingListActivity.class);
                            // Passed as Serializable, so the extra depends on the parsed list type
                            // being serializable.
                            intent.putExtra("bill_list", (Serializable) invoiceBillingDetails);
                            startActivity(intent);
                        } else {
                            InvoiceBillingDetail invoiceBillingDetail = invoiceBillingDetails.get(0);
                            Intent intent = new Intent(InvoiceBillingActivity.this, InvoiceBillingDetailActivity.class);
                            intent.putExtra(InvoiceBillingDetail.class.getSimpleName(), invoiceBillingDetail);
                            startActivity(intent);
                        }
                    }
                }
            }, true);
        }
    }

    /**
     * Handles back, filter and submit. Submit proceeds only with 1 to 15 ticked items and starts
     * InvoiceOpenActivity under request code 66.
     */
    @Override
    @OnClick({com.solnevex.deliveryaddress.R.id.back, com.solnevex.deliveryaddress.R.id.tv_submit, com.solnevex.deliveryaddress.R.id.iv_filter})
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case com.solnevex.deliveryaddress.R.id.back:
                finish();
                super.limitClick(view);
                break;
            case com.solnevex.deliveryaddress.R.id.iv_filter:
                showInvoiceDialog();
                break;
            case com.solnevex.deliveryaddress.R.id.tv_submit:
                // count is refreshed by totalFee() on every tap, so this check sees the current
                // selection.
                if (count <= 0) {
                    ToastUtils.toast("请选择发票");
                } else if (count > 15) {
                    ToastUtils.toast("一次只能接收15笔订单开具发票喔~");
                } else {
                    Intent mInvoiceOpenActivity = new Intent(InvoiceBillingActivity.this, InvoiceOpenActivity.class);
                    mInvoiceOpenActivity.putExtra("mInvoices", (Serializable) mPostInvoiceItems);
                    mInvoiceOpenActivity.putExtra("totalFee", totalFee);
                    startActivityForResult(mInvoiceOpenActivity, 66);

                }
                break;
        }
    }

    /**
     * The dialog is created and given the current filters only on first open, then reused. Its
     * callback stores the chosen filters in the fields getUserInvoice reads, then reloads page 1
     * through onRefresh.
     */
    private void showInvoiceDialog() {
        if (zLInvoiceDialog == null) {
            zLInvoiceDialog = new ZLInvoiceDialog(this);
            zLInvoiceDialog.builderInvoiceDialog(mParkIndex, mStartTime, mEndTime, invoiceStatus, payModuleCode, mParkNameList);
            zLInvoiceDialog.setInvoiceInterface(new ZLInvoiceDialog.InvoiceInterface() {
                @Override
                public void setType(int parkIndex, String status, String modelName, String startTime, String endTime) {
                    mParkIndex = parkIndex;
                    invoiceStatus = status;
                    payModuleCode = modelName;
                    mStartTime = startTime;
                    mEndTime = endTime;
                    onRefresh();
                }
            });
        }
        zLInvoiceDialog.show();
    }


    /**
     * Appends instead of replacing, adding names in the same order as beans, so a dialog position
     * lines up with mParkBeans.
     */
    private void getAllPark() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
        HttpParams params = new HttpParams();
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                List<ParkBean> parkBeans = JSONObject.parseArray(res.getRepData(), ParkBean.class);
                if (parkBeans != null) {
                    mParkBeans.addAll(parkBeans);
                    if (mParkBeans.size() > 0) {
                        for (ParkBean parkBean : mParkBeans) {
                            mParkNameList.add(parkBean.getPark_name());
                        }
                    }
                }
            }
        });
    }


    /**
     * Sends every filter field each time, empty strings included, with the page number and the
     * fixed page size; flag is passed unchanged to NetHelper.
     */
    private void getUserInvoice(boolean flag) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/UserOrderInvoice/getUserOrderInvoicePage");
        Map<String, Object> params = new HashMap<>();
        params.put("ge_startPayTime", mStartTime);
        params.put("le_endPayTime", mEndTime);
        params.put("eq_invoiceStatus", invoiceStatus);
        params.put("eq_payModuleCode", payModuleCode);
        params.put("like_content", mEditString);
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = "";
        // The offset of one means dialog position 1 maps to the first park; any position outside
        // the list leaves parkId empty.
        int index = mParkIndex - 1;
        if (index >= 0 && index < mParkBeans.size()) {
            ParkBean parkBean = mParkBeans.get(index);
            if (parkBean != null) {
                parkId = parkBean.getPark_id();
            } else {
                parkId = "";
            }
        }

        params.put("eq_parkId", parkId);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parsed as a paged result and handed on; the list only changes in onSuccessData.
                Result<InvoiceBilling> respResult = ZLJson.page(result.getRepData(), InvoiceBilling.class);
                onSuccessData(respResult);
            }
        }, flag);

    }

    /**
     * A null result leaves the list and any running spinner as they were.
     */
    private void onSuccessData(Result<InvoiceBilling> result) {
        if (result != null) {
            totalPager = result.getTotalPage();
            // Page 1 replaces the list and later pages append, so a refresh also drops the old
            // items along with their tick flags.
            if (currentPage == 1) {
                mInvoiceItems.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                mInvoiceItems.addAll(result.getRows());
            } else {
                // An empty page marks the end of load-more and reveals the empty view.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Stops whichever indicator, refresh or load-more, started this request.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // For example, with totalPager 3 and currentPage 3, load-more is marked ended even
            // though rows arrived.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection state before reloading, because page 1 replaces the items that held the
     * tick flags.
     */
    @Override
    public void onRefresh() {
        count = 0;
        mPostInvoiceItems.clear();
        mTvCount.setText("0");
        mTvTotal.setText("0");
        currentPage = 1;
        getUserInvoice(false);
    }

    /**
     * Advances first and then checks the bound. For example, with totalPager 3 after page 3, the
     * page becomes 4, so it is set back to 3, the spinner stops and the footer shows the end.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        if (currentPage <= totalPager) {
            getUserInvoice(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * Rebuilds count, mPostInvoiceItems and the sum by scanning every loaded item, so the result
     * never depends on tap order; returns the count.
     */
    public int totalFee() {
        count = 0;
        mPostInvoiceItems.clear();
        BigDecimal totalAmount = new BigDecimal(0);
        for (InvoiceBilling mItem : mInvoiceItems) {
            if (mItem.isClick()) {
                count++;
                mPostInvoiceItems.add(mItem);
                totalAmount = totalAmount.add(mItem.getTotalFee());
            }
        }
        mTvCount.setText(count + "");
        // With nothing ticked the label shows 0 and the totalFee field keeps its previous value;
        // submit is refused at count 0 in any case.
        if (count == 0) {
            mTvTotal.setText("0");
        } else {
            totalFee = StringUtils.formatDecimalDivide(totalAmount);
            mTvTotal.setText(totalFee);
        }
        return count;
    }


    /**
     * Reloads only when the returned result code is 66; requestCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (66 == resultCode) {
            onRefresh();
        }
    }
}
