/*
 * Shows a paged, pull-to-refresh list of service orders for the one order status passed in the
 * fragment's bundle, and lets the seller act on each order from buttons in its row. initBundle
 * reads the status, initData builds the RecyclerView with an item adapter wrapped in an
 * EmptyWrapper, and onLoadData, onRefresh and onLoadMore fetch pages through getDataAll, whose
 * callbacks feed onSuccessList or onErrors. The shared list, currentPage and totalPager tie these
 * steps together: page 1 replaces the list and later pages append to it. Row buttons go through
 * clickLeft and clickRight, which post status changes or open other screens, and each success or
 * returning activity reloads from page 1.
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

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerMyServiceItem;
import com.solnevex.seller.bean.SellerMyServiceList;
import com.solnevex.seller.utils.SupplierNetRequest;
import com.solnevex.seller.view.SellerMyServiceOrderDetailActivity;
import com.solnevex.seller.view.SellerProgressFeedbackActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerMyCompanyServiceFragment extends ViewPagerFragment implements OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    MyToAllAdapter myToAllAdapter;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Must be set before initEmptyView runs, because a switch on a null String throws
     * NullPointerException; it is also sent unchanged as the status filter of every page request.
     */
    private String orderStatus;//0:待付款 1：待受理 2：已受理 3：已完成
    /**
     * Starts at 1, so a load-more before any response arrives is treated as already on the last
     * page.
     */
    private int totalPager = 1;//总页数
    /**
     * Page being requested; onLoadMore advances it before the request and onErrors steps it back
     * if that request fails.
     */
    private int currentPage = 1;
    /**
     * The adapter holds this same instance, so onSuccessList changes it in place and the click
     * handlers index it by row position.
     */
    private List<SellerMyServiceItem> list = new ArrayList<>();
    private View emptyView;
    /**
     * This wrapper, not myToAllAdapter, is the adapter set on the RecyclerView, so data changes
     * are announced through it.
     */
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // With a null parent, the layout params declared on the layout's root are not applied.
        return inflater.inflate(com.solnevex.seller.R.layout.seller_frm_my_company_service, null);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first, since initEmptyView wraps myToAllAdapter and would otherwise
        // wrap null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        orderStatus = bundle.getString("orderStatus");
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Resetting to page 1 makes onSuccessList clear the old rows before adding the new ones.
        currentPage = 1;
        getDataAll(load);
    }

    /**
     * True only until the first getDataAll call ends, so only the first onLoadData passes true as
     * the show flag; onRefresh and onLoadMore always pass false.
     */
    private boolean load = true;

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(getActivity(), com.solnevex.seller.R.layout.seller_frm_my_company_service_item, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SellerMyServiceOrderDetailActivity.class);
                // Both the order guid and the whole item go to the detail screen; the position
                // indexes the shared list.
                intent.putExtra("orderNo", list.get(position).getOrder_guid());
                intent.putExtra(SellerMyServiceItem.class.getSimpleName(), (Serializable) list.get(position));
                // Request code 1; onActivityResult reloads for any request or result code, so any
                // return from this screen refreshes the list.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        // Status "3", or any other value, has no case, so the layout's own empty text stays.
        switch (orderStatus) {
            case "0":
                tvEmpty.setText("暂无待付款订单");
                break;
            case "1":
                tvEmpty.setText("暂无待受理订单");
                break;
            case "2":
                tvEmpty.setText("暂无已受理订单");
                break;
        }

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public class MyToAllAdapter extends CommonAdapter<SellerMyServiceItem> {

        public MyToAllAdapter(Context context, int layoutId,
                              List<SellerMyServiceItem> datas) {
            super(context, layoutId, datas);

        }

        /**
         * Every row first resets the bottom bar, both buttons, their backgrounds and the image,
         * because recycled holders keep the state of their last order. Then the status picks the
         * buttons: 1 shows "拒绝" on the left and "受理" on the right; 2 shows only the right button,
         * reading "进度反馈" until is_progress_finished is nonzero and "完成服务" after; 0, 3 and 4 hide
         * the bar.
         */
        @Override
        protected void convert(final ViewHolder holder, final SellerMyServiceItem item, int position) {
            holder.setText(com.solnevex.seller.R.id.name, item.getBuyer_company_name());
            holder.setText(com.solnevex.seller.R.id.time, item.getCreated_time());
            holder.setText(com.solnevex.seller.R.id.text, item.getService_name());
            LinearLayout bottomLin = (LinearLayout) holder.getView(com.solnevex.seller.R.id.bottom);
            TextView myLogistics = (TextView) holder.getView(com.solnevex.seller.R.id.my_logistics);
            TextView myPayment = (TextView) holder.getView(com.solnevex.seller.R.id.my_payment);
            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);
            holder.setBackgroundRes(com.solnevex.seller.R.id.my_logistics, com.solnevex.seller.R.drawable.gray_frame_selector);
            holder.setBackgroundRes(com.solnevex.seller.R.id.my_payment, com.solnevex.seller.R.drawable.blue_shape_selector);
            holder.setImageResource(com.solnevex.seller.R.id.img, 0);
            switch (item.getOrder_status()) {
                case 0:
                    bottomLin.setVisibility(View.GONE);
                    break;
                case 1:
                    bottomLin.setVisibility(View.VISIBLE);
                    myPayment.setText("受理");
                    myLogistics.setText("拒绝");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    bottomLin.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.GONE);
                    if (item.getIs_progress_finished() == 0) {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("进度反馈");
                    } else {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("完成服务");
                    }
                    break;
                case 3:
                    bottomLin.setVisibility(View.GONE);
                    break;
                case 4:
                    bottomLin.setVisibility(View.GONE);
                    break;
            }
            // A non-numeric amount is shown as raw text and the bar is worked out again: status 0
            // now gets a single "确认收款" button, a case the numeric branch never shows, while 1 and
            // 2 match the rules above and every other status ends hidden.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                holder.setText(com.solnevex.seller.R.id.amount, item.getOrder_amount());
                bottomLin.setVisibility(View.GONE);
                switch (item.getOrder_status()) {
                    case 0:
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("确认收款");
                        break;
                    case 1:
                        bottomLin.setVisibility(View.VISIBLE);
                        myPayment.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.VISIBLE);
                        myPayment.setText("受理");
                        myLogistics.setText("拒绝");
                        break;
                    case 2:
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        if (item.getIs_progress_finished() == 0) {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("进度反馈");
                        } else {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("完成服务");
                        }
                        break;
                }
            } else {
                // A numeric amount goes through StringUtils.hold2Decimal and is prefixed with ￥.
                holder.setText(com.solnevex.seller.R.id.amount, "￥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }


            // Listeners are replaced on each bind so the captured item is always the order now
            // shown in this row.
            myLogistics.setOnClickListener(null);
            myPayment.setOnClickListener(null);
            myLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLeft(item);
                }
            });
            myPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRight(item);
                }
            });
        }
    }

    /**
     * Only status 1 acts: it sends new status 4 for the order, and on success shows a toast and
     * reloads from page 1. Other statuses do nothing, matching rows where the left button is
     * hidden.
     */
    public void clickLeft(SellerMyServiceItem item) {
        switch (item.getOrder_status()) {
            case 1:
                SupplierNetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 4, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已拒绝该订单");
                        onRefresh();
                    }
                });
                break;
        }
    }

    /**
     * Mirrors the right button's label for each status: 0 confirms an offline payment, 1 sends
     * status 2, and 2 either opens progress feedback or sends status 3 once is_progress_finished
     * is nonzero. Every request that succeeds reloads from page 1.
     */
    public void clickRight(SellerMyServiceItem item) {
        switch (item.getOrder_status()) {
            case 0:
                // Concatenating with "" turns the guid into the String this request takes.
                SupplierNetRequest.reqPayOfflineOrder(getActivity(), item.getOrder_guid() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("确定收款成功");
                        onRefresh();
                    }
                });
                break;
            case 1:
                SupplierNetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 2, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已受理该订单");
                        onRefresh();
                    }
                });
                break;
            case 2:
                if (item.getIs_progress_finished() == 0) {
                    Intent intent = new Intent(getActivity(), SellerProgressFeedbackActivity.class);
                    intent.putExtra(SellerMyServiceItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                } else {
                    SupplierNetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 3, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已完成该服务");
                            onRefresh();
                        }
                    });
                }
                break;
        }

    }

    /**
     * A null response returns without changing the list or the indicators. Otherwise the page
     * count is stored each time; page 1 clears the list first, so a refresh whose items are null
     * or empty leaves the list empty and the wrapper shows the empty view.
     */
    public void onSuccessList(SellerMyServiceList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerMyServiceItem> items = mlist.getItems();

            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            mEmptyWrapper.notifyDataSetChanged();

            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * On a failed load-more the page advanced by onLoadMore is undone, for example 3 back to 2, so
     * the next attempt asks for the same page again; a failed refresh only stops its spinner.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * With totalPager 3, currentPage 2 moves to 3 and fetches it; at 3 of 3 the footer is marked
     * as ended. If currentPage is past totalPager, for example after a reply reporting 0 pages,
     * the footer is not marked ended. In both cases the load-more spinner is stopped.
     */
    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Clearing the end flag lets load-more fetch again after a list that had reached its last page
     * is reloaded.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The show flag is passed as the last request argument; repData is parsed with fastjson into
     * SellerMyServiceList before onSuccessList gets it.
     */
    public void getDataAll(boolean show) {
        SupplierNetRequest.getDataAll(getActivity(), currentPage, orderStatus, "", "", "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        SellerMyServiceList saList = JSONArray.parseObject(result.getRepData(), SellerMyServiceList.class);
                        onSuccessList(saList);
                    }

                    @Override
                    public void onError(NetBean error) {
                        super.onError(error);
                        onErrors();
                    }

                    // Both this callback and onError run their superclass handling and then
                    // onErrors, so the indicators and the page count are restored either way.
                    @Override
                    public void onNetConned(NetBean error) {
                        super.onNetConned(error);
                        onErrors();
                    }
                }
                , show);
        // Cleared after any call, so later onLoadData calls pass false as well.
        load = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.onRefresh();
    }
}
