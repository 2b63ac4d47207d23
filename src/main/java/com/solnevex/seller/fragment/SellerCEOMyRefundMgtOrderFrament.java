/*
 * Shows a paged, pull-to-refresh list of refund orders for one status tab, fetched from the CEO
 * manager refund-order endpoint into a RecyclerView wrapped in an empty-state adapter. initBundle
 * reads the status, and initData builds the adapter and the empty view. onLoadData, onRefresh and
 * onLoadMore set currentPage and then call getDataAll, whose callbacks go to onDataSuccess or
 * onDataError. Those two share list, currentPage and totalPager and stop the swipe indicators.
 * Rows in status "1" have a confirm-refund button that calls a second endpoint after a dialog and
 * then reloads page one, and returning from the row detail screen also reloads.
 */
package com.solnevex.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerRefundMgtOrder;
import com.solnevex.seller.bean.SellerRefundMgtOrderList;
import com.solnevex.seller.view.SellerCEORefundMgtOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商家端-CEO管理订单
 */

public class SellerCEOMyRefundMgtOrderFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(com.solnevex.seller.R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private TextView tvEmpty;
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private TextView emptyTitle;
    private TextView open;
    /**
     * Tab status from the fragment arguments. initEmptyView, the row binding and every request use
     * it, with "1" and "2" selecting the pending and refunded layouts.
     */
    private String status;
    private SellerUser mUser;
    /**
     * Page count from the last successful response. It starts at 1, so onLoadMore before any
     * response only ends loading.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * The adapter is built on this same instance. onDataSuccess changes it in place and then
     * notifies the wrapper, and item clicks index into it.
     */
    private List<SellerRefundMgtOrder> list = new ArrayList<>();
    /**
     * Only the first onLoadData passes true as the last reqGet argument, because it is cleared
     * right after that call.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_my_distribution, null);
    }

    @Override
    protected void initData() {
        mUser = SellerSpHelper.getUserFromPreferences(mContext);
        // bindAdapter must run first, because initEmptyView wraps modelCommonAdapter and sets the
        // item click listener on it.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The status is read under the key "status" and must be present before initData, because
        // initEmptyView calls status.equals.
        status = bundle.getString("status");
    }

    @Override
    public void onLoadData() {
        // Resetting to page 1 makes onDataSuccess clear the list before adding, so a reload
        // replaces the rows instead of appending.
        currentPage = 1;
        getDataAll(status, load);
        // This redraws the current rows straight away. The fetched rows appear later, when
        // onDataSuccess notifies again.
        mEmptyWrapper.notifyDataSetChanged();
        load = false;
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is not attached here. initEmptyView sets the EmptyWrapper around it as the
        // RecyclerView adapter.
        modelCommonAdapter = new ModelCommonAdapter(getContext(), com.solnevex.seller.R.layout.seller_item_refund_mgt, list);
    }

    private void initEmptyView() {

        // The wrapper shows emptyView in place of rows whenever the wrapped list has no items.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.VISIBLE);
        tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTitle = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_title);
        open = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.open);
        open.setVisibility(View.GONE);
        // "2" gets the no-refunded-orders text. Any other status gets the no-pending-refunds text.
        if (status.equals("2")) {
            tvEmpty.setText("没有已退款的订单");
        } else {
            tvEmpty.setText("没有待退款的订单");
        }

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SellerCEORefundMgtOrderDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // Request code 1 is what onActivityResult checks to reload the list when the
                // detail screen returns.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(String status, boolean show) {
        // With no ParkEntRoleList stored in preferences, nothing is requested and neither callback
        // runs, so an active refresh or load-more indicator keeps spinning.
        final ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());
        if (parkEntRoleList != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetRefundOrderList");
            HttpParams params = new HttpParams();
            // Paging is one-based and follows currentPage, which the caller sets before this call.
            params.put("currentPage", "" + currentPage, new boolean[0]);
            params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
            // A MsgToBean passed to the hosting activity supplies the company id in place of the
            // one in the stored role list.
            MsgToBean mMsgToBean = (MsgToBean) getActivity().getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
            if (mMsgToBean != null) {
                String mCompanyId = "" + mMsgToBean.getCompany_id();
                params.put("CompanyID", mCompanyId, new boolean[0]);
            } else {
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);
            }
            params.put("status", status, new boolean[0]);

            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response's repData string is parsed with fastjson into a page object
                    // that holds the page count and items.
                    SellerRefundMgtOrderList object = JSONObject.parseObject(result.getRepData(), SellerRefundMgtOrderList.class);

                    onDataSuccess(object);
                }

                @Override
                public void onError(NetBean error) {
                    // Both request failure and the connection callback stop the indicators and
                    // roll back a load-more page before the default handling runs.
                    onDataError();
                    super.onError(error);
                }

                @Override
                public void onNetConned(NetBean error) {
                    onDataError();
                    super.onNetConned(error);
                }
            }, show);
        }
    }

    public void onDataSuccess(SellerRefundMgtOrderList mlist) {
        if (mlist != null) {
            // totalPager is refreshed on every success, so onLoadMore always compares against the
            // latest count from the server.
            totalPager = mlist.getPageCount();
            List<SellerRefundMgtOrder> items = mlist.getItems();
            // On page 1 the list is replaced, and later pages append. For example, a refresh
            // clears the list and adds page 1's items, and a load-more to page 2 adds its items
            // after them.
            if (currentPage == 1) {
                list.clear();
            }
            // An empty or null item list still clears on page 1, which leaves the list empty so
            // the wrapper shows the empty view.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Stops whichever indicator is active. The list is left unchanged; a failed load-more steps
     * currentPage back so the same page is requested again.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, the page becomes 3 and is fetched. The next call
        // finds 3 == 3, marks the footer as ended and stops loading. If currentPage is ahead of
        // the count, for example when the server reports 0 pages, the footer is not marked ended.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(status, false);

        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }

            // No request is made on this branch, so the indicator must be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(status, false);
        // This clears the end marker so load-more can page again after the list restarts at page
        // 1.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerRefundMgtOrder> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerRefundMgtOrder> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(ViewHolder holder, final SellerRefundMgtOrder item, int position) {
            holder.setText(com.solnevex.seller.R.id.order_id, "订单号：" + item.getOrder_no());
            // Refund types 1, 2 and 3 map to user-requested, merchant and system labels. Other
            // values leave the type text as it was.
            switch (item.getRefund_type()) {
                case 1:
                    holder.setText(com.solnevex.seller.R.id.type, "用户申请退款");
                    break;
                case 2:
                    holder.setText(com.solnevex.seller.R.id.type, "商家退款");
                    break;
                case 3:
                    holder.setText(com.solnevex.seller.R.id.type, "系统退款");
                    break;
            }
            holder.setText(com.solnevex.seller.R.id.price, "￥" + StringUtils.hold2Decimal(item.getRefund_amount()));
            holder.setText(com.solnevex.seller.R.id.time, item.getDeal_time());
            // Rows are recycled, so the button listeners are cleared and the time row is hidden
            // before the status-specific setup.
            holder.setOnClickListener(com.solnevex.seller.R.id.left_click, null);
            holder.setOnClickListener(com.solnevex.seller.R.id.right_click, null);
            holder.setVisible(com.solnevex.seller.R.id.time_lin, false);
            final TextView leftClick = holder.getView(com.solnevex.seller.R.id.left_click);
            final TextView rightClick = holder.getView(com.solnevex.seller.R.id.right_click);
            // The switch uses the fragment's tab status, not a per-item field, so every row in a
            // tab gets the same layout.
            switch (status) {
                case "1":
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.VISIBLE);
                    holder.setVisible(com.solnevex.seller.R.id.time_lin, false);
                    leftClick.setVisibility(View.GONE);
                    rightClick.setVisibility(View.VISIBLE);
                    rightClick.setText("确认退款");
                    // Confirming takes two steps: a tip dialog, then a request carrying the row
                    // item's id.
                    rightClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("是否确认退回该款项？");
                            zlDialog.show();
                            zlDialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zlDialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DoOrderRefund");
                                    HttpParams params = new HttpParams();
                                    params.put("id", "" + item.getId(), new boolean[0]);

                                    // Only success is handled here: it shows a toast and reloads
                                    // from page 1. Failures go to HttpCallback's default handling,
                                    // and the last argument is true.
                                    NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("该订单已退款");
                                            onRefresh();
                                        }
                                    }, true);
                                }
                            });
                        }
                    });
                    break;
                case "2"://已退款
                    // Refunded rows show the time row and hide the button row.
                    holder.setVisible(com.solnevex.seller.R.id.time_lin, true);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 1 reloads, including when the detail screen is cancelled.
        if (requestCode == 1) {
            onRefresh();
        }
    }

}
