/*
 * Shows a paged, pull-to-refresh list of service orders fetched with the history filter "5", which
 * can be narrowed by a start time, end time and name chosen in a drop-down filter popup. Loading
 * goes from getDataAll through SupplierNetRequest to onSuccessList or onErrors, which update the
 * shared list, the page counters and the swipe layout's refreshing or loading state. currentPage
 * must be set before each getDataAll call, because the request reads it. Each row shows action
 * buttons chosen by order status and by whether the amount is numeric, and each successful action
 * or returning screen reloads from page 1. The show flag and historyLin's clickability track
 * whether the filter popup is open.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerMyServiceItem;
import com.solnevex.seller.bean.SellerMyServiceList;
import com.solnevex.seller.bean.SellerTopSupplierItem;
import com.solnevex.seller.utils.SupplierNetRequest;
import com.solnevex.seller.widget.SellerShopDialogSelectOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path so it can be opened by path, and it implements both swipe
 * listeners so one layout drives both refresh and paging.
 */
@Route(path = "/seller_company_history_order/home")
public class SellerCompanyHistoryOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Swapped to pull_bounce while the filter popup is open and back to pull_down whenever it
     * closes.
     */
    @BindView(R.id.tab_selecct_img)
    ImageView tabSelecctImg;//下角标
    @BindView(R.id.select_order_lin)
    LinearLayout selectOrderLin;//订单查询
    /**
     * Used as the dim overlay through setBackgroundAlpha, and while the popup is open as a tap
     * target that closes it.
     */
    @BindView(R.id.history_lin)
    LinearLayout historyLin;//背景
    /**
     * This wrapper, not myToAllAdapter, is the adapter set on the RecyclerView, so change
     * notifications go through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private User user;
    private SellerTopSupplierItem item;
    /**
     * Replaced by the page count of each successful response, and onLoadMore compares currentPage
     * against it.
     */
    private int totalPager = 1;//总页码
    private int currentPage = 1;//当前页码

    private boolean firstVisible;
    /**
     * Passed by reference to the adapter and mutated in place, so the adapter sees every change;
     * it is cleared only when a page-1 response arrives.
     */
    private List<SellerMyServiceItem> list = new ArrayList<>();
    MyToAllAdapter myToAllAdapter;
    /**
     * True only for the first getDataAll call (the one from the first onResume), because
     * getDataAll sets it to false after every call.
     */
    private boolean load = true;
    /**
     * True while the filter popup is closed; limitClick and the popup callbacks flip it.
     */
    private boolean show = true;
    private SellerShopDialogSelectOrder mSellerShopDialogSelectOrder;

    /**
     * The filter values go with every request and start out empty; only the popup's onSuccess
     * replaces them, and they are handed back to showPop so the popup opens with the current
     * filter.
     */
    private String startTime = "";
    private String endTime = "";
    private String linkName = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_company_history_order);
    }

    @Override
    protected void initData() {
        mTitle.setText("历史订单查询");
        // initEmptyView wraps myToAllAdapter, so bindAdapter must run first to create it.
        bindAdapter();
        initEmptyView();
        // Created once and reused for every open and close of the filter.
        mSellerShopDialogSelectOrder = new SellerShopDialogSelectOrder(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so onSuccessList replaces the list instead of appending to it.
        currentPage = 1;
        getDataAll(load);
    }

    @Override
    @OnClick({R.id.back, R.id.select_order_lin})
    public void limitClick(final View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.select_order_lin) {
            // Opening path: dims the overlay to alpha 100 of 255, shows the popup with the current
            // filter and registers the callback that reports close or confirm.
            if (show) {
                setBackgroundAlpha(100);
                mSellerShopDialogSelectOrder.showPop(view,startTime,endTime,linkName).setSelectCallBack(dialogSelectOrderCallBack);
                tabSelecctImg.setImageResource(R.mipmap.pull_bounce);
                show = false;
                // A tap on the overlay closes the popup and resets the arrow, the clickability and
                // show, the same state the else branch resets.
                historyLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSellerShopDialogSelectOrder.disMissPop();
                        tabSelecctImg.setImageResource(R.mipmap.pull_down);
                        historyLin.setClickable(false);
                        show = true;
                    }
                });
                historyLin.setClickable(true);
            } else {
                mSellerShopDialogSelectOrder.disMissPop();
                tabSelecctImg.setImageResource(R.mipmap.pull_down);
                historyLin.setClickable(false);
                show = true;
            }
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(this, R.layout.seller_frm_my_company_service_item, list);
        // Clicks open the detail screen with request code 1, so onActivityResult reloads page 1 on
        // return.
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCompanyHistoryOrderActivity.this, SellerMyServiceOrderDetailActivity.class);
                intent.putExtra("orderNo", list.get(position).getOrder_guid());
                intent.putExtra(SellerMyServiceItem.class.getSimpleName(), list.get(position));
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The empty view starts INVISIBLE; onSuccessList makes it visible when a response carries no
     * items.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Binds one order row. The amount decides between two status tables: numeric amounts use the
     * first switch, and any other amount text overrides the button bar in the second.
     */
    public class MyToAllAdapter extends CommonAdapter<SellerMyServiceItem> {
        public MyToAllAdapter(Context context, int layoutId, List<SellerMyServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerMyServiceItem item, int position) {
            holder.setText(R.id.name, item.getBuyer_company_name());
            holder.setText(R.id.time, item.getCreated_time());
            holder.setText(R.id.text, item.getService_name());
            LinearLayout bottomLin = holder.getView(R.id.bottom);
            TextView myLogistics = holder.getView(R.id.my_logistics);
            TextView myPayment = holder.getView(R.id.my_payment);
            // Final copy so the click listeners capture this row's item.
            final SellerMyServiceItem rowItem = item;
            myLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLeft(rowItem);
                }
            });
            myPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickRight(rowItem);
                }
            });
            // Every view is reset before the status switches because ViewHolders are recycled;
            // without this, a recycled row would keep the previous row's buttons, status image or
            // cancel text.
            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);

            holder.setBackgroundRes(R.id.my_logistics, R.drawable.gray_frame_selector);
            holder.setBackgroundRes(R.id.my_payment, R.drawable.blue_shape_selector);

            holder.setImageResource(R.id.img, 0);
            holder.setText(R.id.calendar_content, "");

            // Any status outside 0 to 4 keeps the defaults above: the bar is visible with both
            // buttons gone.
            switch (item.getOrder_status()) {
                case 0://已发布
                    bottomLin.setVisibility(View.GONE);
                    break;
                case 1://已发起
                    bottomLin.setVisibility(View.VISIBLE);
                    myPayment.setText("受理");
                    myLogistics.setText("拒绝");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                case 2://已受理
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
                case 3://已完成
                    holder.setImageResource(R.id.img, R.mipmap.seller_type_completed);
                    bottomLin.setVisibility(View.GONE);
                    break;
                case 4://已取消
                    holder.setText(R.id.calendar_content,"取消原因：" +item.getRefuse_cause());
                    holder.setImageResource(R.id.img, R.mipmap.seller_type_cancelled);
                    bottomLin.setVisibility(View.GONE);
                    break;
            }

            // For a non-numeric amount the text is shown as is and the bar is hidden unless the
            // status is 0, 1 or 2. Status 0 is the only case whose buttons differ from the numeric
            // branch: it gets a single confirm-payment button instead of no bar.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                //其他服务
                holder.setText(R.id.amount, item.getOrder_amount());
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
                // A numeric amount is shown with a currency prefix after passing through
                // StringUtils.hold2Decimal.
                holder.setText(R.id.amount, "￥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }
        }

    }

    /**
     * Only status 1 sends a request here. It updates the order to status 4 and, on success,
     * onRefresh reloads page 1; convert shows this button only for status 1.
     */
    public void clickLeft(final SellerMyServiceItem item) {
        switch (item.getOrder_status()) {
            case 1://已发起
                SupplierNetRequest.reqUpdateOrderStatus(this, item.getOrder_guid(), 4, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已拒绝该订单");
                        onRefresh();
                    }
                });
                break;
            case 0://等待付款
                break;
            case 2://已受理
                break;
            case 3://已完成
                break;
        }
    }

    /**
     * Each status maps to one action. Status 0 confirms offline payment, 1 updates the order to
     * status 2, and 2 either opens progress feedback (when is_progress_finished is 0) or updates
     * the order to status 3.
     */
    public void clickRight(final SellerMyServiceItem item) {
        switch (item.getOrder_status()) {
            case 0://已发布
                // The empty-string concatenation turns the order guid into the String this request
                // takes.
                SupplierNetRequest.reqPayOfflineOrder(this, item.getOrder_guid() + "", new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("确定收款成功");
                        onRefresh();
                    }
                });
                break;
            case 1://已发起
                SupplierNetRequest.reqUpdateOrderStatus(this, item.getOrder_guid(), 2, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已受理该订单");
                        onRefresh();
                    }
                });
                break;
            case 2://已受理
                if (item.getIs_progress_finished() == 0) {
                    Intent intent = new Intent(this, SellerProgressFeedbackActivity.class);
                    intent.putExtra(SellerMyServiceItem.class.getSimpleName(), item);
                    // Request code 1 sends the return through onActivityResult, which reloads page
                    // 1.
                    startActivityForResult(intent,1);
                } else {
                    SupplierNetRequest.reqUpdateOrderStatus(SellerCompanyHistoryOrderActivity.this, item.getOrder_guid(), 3, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已完成该服务");
                            onRefresh();
                        }
                    });
                }
                break;
            case 3://已完成
                break;
        }

    }

    /**
     * A null response is ignored entirely, and the page count is updated before the items are
     * merged.
     */
    public void onSuccessList(SellerMyServiceList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerMyServiceItem> items = mlist.getItems();
            // Page 1 replaces the list and later pages append to it. For example, with currentPage
            // 2 the page-2 items go after the page-1 rows already held.
            if (currentPage == 1) {
                list.clear();
            }
            // An empty or missing item list, on any page, makes the empty view visible.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();


            // Stops whichever indicator started this load, refresh or load-more.
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * A failed load-more takes currentPage back a step, so the next load-more asks for the same
     * page again; a failed refresh leaves it at 1.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage--;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, the page becomes 3 and is fetched. At 3
        // the footer is marked as ended and loading stops. If currentPage is above totalPager, for
        // instance when a response reports 0 pages, the footer is not marked as ended.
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
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * 我的入驻企业订单事项
     */
    public void getDataAll(boolean show) {
        //5为历史 其它为当前(已受理，已发布，已发起) 1 已发起  2 已受理  3 已完成   4 已拒绝  5 历史订单
        SupplierNetRequest.getDataAll(this, currentPage, "5", startTime, endTime, linkName, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses the response's repData string into a SellerMyServiceList with fastjson;
                // parseObject is the static method JSONArray inherits from JSON.
                SellerMyServiceList saList = JSONArray.parseObject(result.getRepData(), SellerMyServiceList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                // Both the error and the network callbacks let the base handling run first, then
                // stop the indicators through onErrors.
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, show);
        load = false;
    }


    /**
     * 设置背景遮罩的透明度（0为全透明）
     */
    public void setBackgroundAlpha(int bgAlpha) {
        historyLin.setBackgroundColor(getResources().getColor(R.color.black));
        historyLin.getBackground().setAlpha(bgAlpha);
    }

    /**
     * onClose and onSuccess both undim and reset the arrow, show and the overlay's clickability;
     * only onSuccess stores the new filter and reloads.
     */
    SellerShopDialogSelectOrder.SelectCallBack dialogSelectOrderCallBack = new SellerShopDialogSelectOrder.SelectCallBack() {
        @Override
        public void onClose() {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show = true;
            historyLin.setClickable(false);
        }

        @Override
        public void onSuccess(String contentStr, String startTimeStr, String endTimeStr) {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show = true;
            startTime = startTimeStr;
            endTime = endTimeStr;
            linkName = contentStr;
            // Reset to page 1 so the filtered results replace the list instead of appending to it.
            currentPage = 1;
            getDataAll(true);
            historyLin.setClickable(false);
        }

        @Override
        public void onError() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 whatever the request or result code. This covers returning from
        // both the detail screen and progress feedback, which are both started with request code
        // 1.
        currentPage = 1;
        getDataAll(false);
    }
}
