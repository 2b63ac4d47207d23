/*
 * Shows a paged, pull-to-refresh list of refund orders for one status taken from the fragment
 * arguments, fetched from the refund-order list endpoint ten at a time. initBundle stores the
 * status, initData builds the row adapter and wraps it in an empty-state wrapper, and onLoadData,
 * onRefresh and onLoadMore set currentPage before calling getDataAll. Its callback merges results
 * into the shared list through onDataSuccess, or clears the spinners and rolls back the page
 * through onDataError. Rows in status "1" get a confirm-refund button that submits the refund and
 * reloads page one; tapping a row opens the detail screen, and returning from it also reloads.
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
import com.solnevex.seller.view.SellerRefundMgtOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：退款管理订单列表
 */

public class SellerMyRefundMgtOrderFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set from the server's page count on every successful response; starting at 1 means an early
     * load-more with currentPage 1 takes the "no more pages" branch.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    private SellerUser mUser;
    /**
     * The same list instance is handed to the adapter, so changing it and notifying the wrapper
     * updates the screen; item clicks also index into it.
     */
    private List<SellerRefundMgtOrder> list = new ArrayList<>();
    private View emptyView;
    private TextView tvEmpty, emptyTitle, open;
    /**
     * "2" selects the refunded view; any other value is treated as pending for the empty text, and
     * "1" gets the refund button in rows.
     */
    private String status;
    /**
     * True only for the first onLoadData, so only that request passes show=true to the network
     * helper.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_my_distribution, null);
    }

    @Override
    protected void initData() {
        mUser = SellerSpHelper.getUserFromPreferences(mContext);
        // Must run before initEmptyView, because the EmptyWrapper is built around
        // modelCommonAdapter.
        bindAdapter();
        initEmptyView();

    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // initEmptyView calls status.equals, so the "status" argument has to be present by then or
        // that call throws.
        status = bundle.getString("status");
    }

    @Override
    public void onLoadData() {
        // Resetting to page 1 makes onDataSuccess replace the list instead of appending to it.
        currentPage = 1;
        getDataAll(status, load);
        // Runs before the response arrives, so it only redraws the current contents.
        mEmptyWrapper.notifyDataSetChanged();
        load = false;
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Not attached here; initEmptyView sets the wrapper around this adapter as the
        // RecyclerView's adapter.
        modelCommonAdapter = new ModelCommonAdapter(getContext(), com.solnevex.seller.R.layout.seller_item_refund_mgt, list);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // EmptyWrapper displays this view in place of rows whenever the list is empty.
        emptyView.setVisibility(View.VISIBLE);

        tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTitle = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_title);
        open = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.open);
        open.setVisibility(View.GONE);

        // Only the exact string "2" gets the refunded text.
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

                Intent intent = new Intent(getActivity(), SellerRefundMgtOrderDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // Request code 1 is what onActivityResult checks to trigger a reload.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(String status, boolean show) {
        // With no cached ParkEntRoleList no request is sent, so neither callback runs and any
        // active refresh or load-more spinner is left unchanged.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(getActivity(), ParkEntRoleList.class.getSimpleName());

        if (parkEntRoleList != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetRefundOrderList");
            HttpParams params = new HttpParams();
            // Page size is fixed at 10 and both values are sent as strings.
            params.put("currentPage", "" + currentPage, new boolean[0]);
            params.put("pageSize", "" + 10, new boolean[0]);
            // A MsgToBean extra on the host activity's intent takes precedence over the cached
            // role's company id.
            MsgToBean mMsgToBean = (MsgToBean) getActivity().getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
            if (mMsgToBean != null) {
                String mCompanyId = mMsgToBean.getCompany_id()+"";
                params.put("CompanyID", mCompanyId, new boolean[0]);
            } else {
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);
            }
            params.put("status", status, new boolean[0]);
            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {

                    SellerRefundMgtOrderList object = JSONObject.parseObject(result.getRepData(), SellerRefundMgtOrderList.class);
                    onDataSuccess(object);
                }

                @Override
                public void onError(NetBean error) {
                    onDataError();
                    // Both failure callbacks reset local state first, then defer to the base
                    // callback's handling.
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
            // Stored before the page check so onLoadMore compares against the latest count.
            totalPager = mlist.getPageCount();

            List<SellerRefundMgtOrder> Items = mlist.getItems();
            // Page 1 replaces the contents; later pages append. For example, loading page 2 with
            // ten items after page 1 takes the list from 10 to 20 rows.
            if (currentPage == 1) {
                list.clear();
            }
            if (Items != null && Items.size() > 0) {
                list.addAll(Items);
            }

            // An empty first page leaves the list empty, so the wrapper shows the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment made in onLoadMore, so from currentPage 3 a failure returns to
            // 2 and the next pull requests page 3 again.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, currentPage 2 advances to 3 and requests it; at 3 the else branch
        // runs instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(status, false);
        } else {

            // currentPage can exceed totalPager when the server reports fewer pages, for example 0
            // pages with currentPage 1, and then the footer is not marked as ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }

    }



    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(status, false);
        // Clearing the end flag lets load-more work again after a refresh reaches the last page.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerRefundMgtOrder> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerRefundMgtOrder> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerRefundMgtOrder item, int position) {
            holder.setText(com.solnevex.seller.R.id.order_id, "订单号：" + item.getOrder_no());
            // Only refund types 1, 2 and 3 map to a label; other values set no text here.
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
            // The amount is formatted by hold2Decimal and prefixed with the yuan sign.
            holder.setText(com.solnevex.seller.R.id.price, "￥" + StringUtils.hold2Decimal(item.getRefund_amount()));// 退款金额
            holder.setText(com.solnevex.seller.R.id.time, item.getDeal_time());
            // Clears listeners on recycled holders before the status branch attaches its own.
            holder.setOnClickListener(com.solnevex.seller.R.id.left_click, null);
            holder.setOnClickListener(com.solnevex.seller.R.id.right_click, null);
            holder.setVisible(com.solnevex.seller.R.id.time_lin, false);
            // Uses the fragment's status, not the item's, so every row on one page takes the same
            // branch.
            switch (status) {
                case "1"://待退款
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.VISIBLE);
                    TextView leftClick = holder.getView(com.solnevex.seller.R.id.left_click);
                    TextView rightClick = holder.getView(com.solnevex.seller.R.id.right_click);
                    holder.setVisible(com.solnevex.seller.R.id.time_lin, false);
                    leftClick.setVisibility(View.GONE);
                    rightClick.setVisibility(View.VISIBLE);
                    rightClick.setText("确认退款");
                    rightClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The refund is only sent after the user confirms in this dialog.
                            final ZLBaseDialog zlDialog = new ZLBaseDialog(getActivity()).builderSelectTipDialog();
                            zlDialog.setTitle("是否确认退回该款项？");
                            zlDialog.show();

                            zlDialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes before the request, so a failed request
                                    // leaves no dialog open and shows no toast from this code.
                                    zlDialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DoOrderRefund");
                                    HttpParams params = new HttpParams();
                                    params.put("id", "" + item.getId(), new boolean[0]);
                                    NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("该订单已退款");
                                            // Reloads from page one so the list reflects the
                                            // server state after the refund.
                                            onRefresh();
                                        }
                                    }, true);
                                }
                            });
                        }
                    });
                    break;
                case "2"://已退款
                    holder.setVisible(com.solnevex.seller.R.id.time_lin, true);
                    holder.getView(com.solnevex.seller.R.id.click_lin).setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after the detail screen returns, whatever its result code.
        if (requestCode == 1) {
            onRefresh();
        }
    }
}
