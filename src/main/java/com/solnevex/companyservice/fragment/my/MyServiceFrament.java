/*
 * Shows a supplier's paged list of service orders in a pull-to-refresh RecyclerView and lets the
 * supplier act on each order from its row. getDataAll sends a GET request, and onSuccessList puts
 * the response into the shared list. The inner adapter reads that list, and an EmptyWrapper around
 * the adapter displays it. currentPage and totalPager decide which page is fetched next; refresh,
 * load-more, error handling and activity results all read or change them. Row buttons call
 * clickLeft or clickRight, which send a status change or a payment confirmation and then reload
 * from page 1.
 */
package com.solnevex.companyservice.fragment.my;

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
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyServiceItem;
import com.solnevex.companyservice.bean.MyServiceList;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.companyservice.view.MyServiceOrderDetailActivity;
import com.solnevex.companyservice.view.ProgressFeedbackActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both refresh and load-more listener for the swipe layout, so one class owns the paging
 * counters that both gestures change.
 */
public class MyServiceFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Holds the same list instance as the fragment, so changes to list are seen by the adapter
     * once the wrapper is notified.
     */
    MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Starts at 1 and is replaced by the server's page count on each successful response;
     * onLoadMore compares currentPage against it.
     */
    private int totalPager = 1;//总页数
    /**
     * The page the next request asks for; reset to 1 by refresh and by activity results, and
     * raised by load-more.
     */
    private int currentPage = 1;//当前页
    /**
     * Shared with the adapter; page 1 replaces its contents and later pages append to it.
     */
    private List<MyServiceItem> list = new ArrayList<>();
    /**
     * True only until the first getDataAll call, so only the first onLoadData request passes true
     * as the show-loading flag.
     */
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.service.R.layout.frm_service_user_comment, null);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Builds the adapter before the empty wrapper, because initEmptyView wraps myToAllAdapter
        // and would wrap null otherwise.
        super.onFragmentFirstVisible();
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Passes the one-shot load flag, so later onLoadData calls fetch without the loading
        // indicator.
        getDataAll(load);
    }

    /**
     * Wires the swipe listeners and the row adapter; the adapter is not attached to the
     * RecyclerView here, because initEmptyView attaches the wrapper instead.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(getActivity(), com.solnevex.company.service.R.layout.item_my_service, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), MyServiceOrderDetailActivity.class);
                intent.putExtra("orderNo", list.get(position).getOrder_guid());
                intent.putExtra(MyServiceItem.class.getSimpleName(), (Serializable) list.get(position));
                // Request code 1 is not checked on return; onActivityResult reloads page 1
                // whatever comes back.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Attaches the wrapper, not the bare adapter, to the RecyclerView, so onSuccessList must
     * notify mEmptyWrapper for changes to show.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<MyServiceItem>(myToAllAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Hidden at first so no empty message appears before the first response; onSuccessList
        // reveals it when a page comes back with no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Acts only on status 1 rows; sending 4 moves the order to the status the adapter labels as
     * cancelled. Other statuses do nothing.
     */
    public void clickLeft(MyServiceItem item) {
        switch (item.getOrder_status()) {
            case 1:
                //拒绝
                NetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 4, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已拒绝该订单");
                        // Reloads from page 1 so the row picks up its new status and button set.
                        onRefresh();
                    }
                });
                break;
        }
    }

    /**
     * Handles the primary row button, whose meaning depends on status in the same way convert
     * labels it. Status 0 confirms an offline payment, status 1 moves the order to 2, and status 2
     * either opens progress feedback or moves it to 3.
     */
    public void clickRight(MyServiceItem item) {
        switch (item.getOrder_status()) {
            case 0:
                //确认收款
                NetRequest.reqPayOfflineOrder(getActivity(), "" + item.getOrder_guid(), new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("确定收款成功");
                        onRefresh();
                    }
                });
                break;
            case 1:
                //受理
                NetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 2, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已受理该订单");
                        onRefresh();
                    }
                });
                break;
            case 2:
                //进度反馈 或 完成服务
                if (item.getIs_progress_finished() == 0) {
                    Intent intent = new Intent(getActivity(), ProgressFeedbackActivity.class);
                    intent.putExtra(MyServiceItem.class.getSimpleName(), item);
                    startActivityForResult(intent, 1);
                } else {
                    //完成服务
                    NetRequest.reqUpdateOrderStatus(getActivity(), item.getOrder_guid(), 3, new HttpCallback() {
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
     * A null result does nothing at all, including leaving any refresh or load-more spinner
     * running.
     */
    public void onSuccessList(MyServiceList mlist) {
        if (mlist != null) {
            // Taken from every response, so the load-more limit follows the server's latest page
            // count.
            totalPager = mlist.getPageCount();
            List<MyServiceItem> items = mlist.getItems();

            if (currentPage == 1) {
                // Clearing only for page 1 makes refresh replace the list while load-more appends.
                // For example, after pages 1 and 2 are loaded, a refresh shows only the new page
                // 1.
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // The empty view is shown when any page, not only the first, returns no items.
                emptyView.setVisibility(View.VISIBLE);
            }

            // Notifies the wrapper because it is the adapter held by the RecyclerView.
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
     * Called for both onError and onNetConned from getDataAll.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment made by onLoadMore so the failed page is requested again next
            // time. For example, page 2 is raised to 3, the request fails, and currentPage goes
            // back to 2.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches only while pages remain. With totalPager 3 and currentPage 2, page 3 is
        // requested; with both at 3, the footer is marked as ended and the spinner stops.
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

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Clears any earlier end-of-list state so load-more works again after the reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sends currentPage as it stands when the call is made, so callers set it before calling.
     */
    private void getDataAll(boolean isShowLoading) {
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierOrderList");//供应商订单列表
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Falls back to an empty string when the stored company id is absent.
        String companyId = (String) SharedUtils.getWithParkUser(getActivity(),"park_company_id","");
        params.put("company_id",companyId);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses repData into the page object; onSuccessList handles a null result.
                MyServiceList saList = JSONArray.parseObject(result.getRepData(), MyServiceList.class);
                onSuccessList(saList);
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
        }, isShowLoading);
        // Cleared after the request is issued, whatever its outcome, so only the first call can
        // show the loading indicator.
        load = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        currentPage = 1;
        getDataAll(false);
    }

    public class MyToAllAdapter extends CommonAdapter<MyServiceItem> {
        public MyToAllAdapter(Context context, int layoutId, List<MyServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyServiceItem item, int position) {
            holder.setText(com.solnevex.company.service.R.id.name, item.getBuyer_company_name());
            holder.setText(com.solnevex.company.service.R.id.time, item.getCreated_time());
            holder.setText(com.solnevex.company.service.R.id.text, item.getService_name());

            LinearLayout bottomLin = (LinearLayout) holder.getView(com.solnevex.company.service.R.id.bottom);
            TextView myLogistics = (TextView) holder.getView(com.solnevex.company.service.R.id.my_logistics);
            TextView myPayment = (TextView) holder.getView(com.solnevex.company.service.R.id.my_payment);

            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);

            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_logistics, com.solnevex.company.service.R.drawable.gray_frame_selector);
            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_payment, com.solnevex.company.service.R.drawable.blue_shape_selector);
            // Resource 0 clears the image, so a status outside 0 to 4 shows no icon.
            holder.setImageResource(com.solnevex.company.service.R.id.img, 0);
            switch (item.getOrder_status()) {
                case 0://待支付
                    bottomLin.setVisibility(View.GONE);
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                    break;
                case 1://待受理
                    bottomLin.setVisibility(View.VISIBLE);
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_acceptance);
                    myPayment.setText("受理");
                    myLogistics.setText("拒绝");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                case 2://受理中
                    bottomLin.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.GONE);
                    if (item.getIs_progress_finished() == 0) {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("进度反馈");
                    } else {
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("完成服务");
                    }
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_admissible);
                    break;
                case 3://已完成
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_completed);
                    bottomLin.setVisibility(View.GONE);
                    break;
                case 4://已取消
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_cancelled);
                    bottomLin.setVisibility(View.GONE);
                    break;
            }
            // A non-numeric amount is shown as given and the bottom bar is hidden first. The
            // switch below reopens it for statuses 0 to 2, and status 0 then gets a
            // payment-confirmation button that clickRight case 0 handles. A numeric status 0 row
            // has no buttons.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                holder.setText(com.solnevex.company.service.R.id.amount, item.getOrder_amount());
                bottomLin.setVisibility(View.GONE);
                // Statuses 3 and 4 have no case here, so they keep the bottom bar hidden.
                switch (item.getOrder_status()) {
                    case 0://待支付
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        myPayment.setVisibility(View.VISIBLE);
                        myPayment.setText("确认收款");
                        break;
                    case 1://待受理
                        bottomLin.setVisibility(View.VISIBLE);
                        myPayment.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.VISIBLE);
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_acceptance);
                        myPayment.setText("受理");
                        myLogistics.setText("拒绝");
                        break;
                    case 2://受理中
                        bottomLin.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.GONE);
                        if (item.getIs_progress_finished() == 0) {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("进度反馈");
                        } else {
                            myPayment.setVisibility(View.VISIBLE);
                            myPayment.setText("完成服务");
                        }
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_admissible);
                        break;
                }
            } else {
                // Numeric amounts get a currency sign and pass through StringUtils.hold2Decimal.
                holder.setText(com.solnevex.company.service.R.id.amount, "¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }
            myLogistics.setOnClickListener(null);
            myPayment.setOnClickListener(null);
            // Each bind attaches new listeners that capture this row's item, so a click on a
            // recycled view acts on the order now shown, not the earlier one.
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
}
