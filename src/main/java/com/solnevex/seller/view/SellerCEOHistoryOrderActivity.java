/*
 * Shows a paged, filterable list of one company's orders and lets the seller change the status of
 * some orders from buttons in each row. initData attaches the adapter through an EmptyWrapper and
 * loads page 1. getDataAll builds the query from currentPage and the filter fields, and
 * onDataSuccess or onDataError then merge the rows into the shared list and stop the swipe
 * indicators. Pull-to-refresh resets currentPage to 1, load-more advances it up to totalPager, and
 * the filter popup's callback stores new filters and reloads from page 1. The row buttons call
 * reqStatus, which posts the new status and refreshes the list when it succeeds.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerCEOMyOrderItem;
import com.solnevex.seller.bean.SellerCEOMyOrderList;
import com.solnevex.seller.presenter.SellerMyOrderCEOAllPre;
import com.solnevex.seller.widget.SellerCeoDialogSelectOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with ARouter under this path, so other screens open it by path rather than
 * by class.
 */
@Route(path = "/seller_ceo_history/order")
public class SellerCEOHistoryOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    /**
     * Drives both pull-to-refresh and load-more; its isRefreshing and isLoadingMore flags are what
     * the data callbacks check before stopping each indicator.
     */
    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Arrow icon that switches between pull_bounce and pull_down, following whether the filter
     * popup is open.
     */
    @BindView(R.id.ll_company)
    ImageView tabSelecctImg;
    @BindView(R.id.order_end)
    LinearLayout selectOrderLin;
    /**
     * Area dimmed by setBackgroundAlpha while the popup is open; it is made clickable only while
     * the popup shows, so a tap on it closes the popup.
     */
    @BindView(R.id.ll_day_first)
    LinearLayout historyLin;
    @BindView(R.id.title)
    TextView title;

    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Page count from the last successful response; it starts at 1, so a load-more before any data
     * arrives reports the end.
     */
    private int totalPager = 1;
    private EmptyWrapper mEmptyWrapper;
    /**
     * 1-based page index; page 1 replaces the rows and later pages are appended.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter and changed in place; item clicks index into it by
     * adapter position.
     */
    private List<SellerCEOMyOrderItem> list = new ArrayList<>();
    /**
     * Filter values; an empty string means the matching parameter is left out of the request.
     */
    private String startTime = "";
    private String endTime = "";
    private String mContactTel = "";
    private String mDistributionUserID = "";
    /**
     * True while the filter popup is closed, so the next select_order_lin click opens it instead
     * of closing it.
     */
    private boolean show = true;
    private SellerMyOrderCEOAllPre myOrderCEOPre;
    /**
     * Position chosen in the refusal-reason dialog, written by its LoopListener and read when
     * confirming.
     */
    int index = 0;
    private SellerCeoDialogSelectOrder dialogSelectOrder;
    /**
     * Payment filter taken from the popup; it stays -1 until a filter is applied and is sent on
     * every request.
     */
    private int mScanPayIndex = -1;


    @Override
    public void setRootView() {
        setContentView(R.layout.seller_ceo_history_order);
    }

    @Override
    protected void initData() {
        title.setText("历史订单查询");
        bindAdapter();
        initEmptyView();
        dialogSelectOrder = new SellerCeoDialogSelectOrder(this);
        getDataAll(true);
    }

    @Override
    @OnClick({R.id.back,R.id.select_order_lin})
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if(view.getId() == R.id.select_order_lin){
            // Each click on the filter bar flips the popup: it opens and dims the area when show
            // is true, and closes and resets the icon otherwise.
            if (show){
                setBackgroundAlpha(100);
                dialogSelectOrder.showPop(view,startTime,endTime,mContactTel,mScanPayIndex).setSelectCallBack(dialogSelectOrderCallBack);
                tabSelecctImg.setImageResource(R.mipmap.pull_bounce);
                show=false;
                // Installed on every open, so a tap on the dimmed area closes the popup the same
                // way the filter bar's second click does.
                historyLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogSelectOrder.disMissPop();
                        tabSelecctImg.setImageResource(R.mipmap.pull_down);
                        historyLin.setClickable(false);
                        show=true;
                    }
                });
                historyLin.setClickable(true);
            }else{
                dialogSelectOrder.disMissPop();
                tabSelecctImg.setImageResource(R.mipmap.pull_down);
                historyLin.setClickable(false);
                show=true;
            }
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is only created here; it is attached to the RecyclerView in initEmptyView,
        // wrapped in an EmptyWrapper.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_ceo_frm_my_order_ceo_item, list);
    }

    private void initEmptyView() {
        // The wrapper shows the empty view while the list has no rows, which is why onDataSuccess
        // notifies the wrapper and not the adapter.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyHint = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyHint.setText("暂无相关历史订单");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The order ID is passed as a string extra to the detail screen.
                ARouter.getInstance().build("/seller_ceo_order/detail")
                        .withString("orderId", "" + list.get(position).getOrderID())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(final boolean show){
        // The company ID comes from the stored ParkEntRoleList; when none is stored, no request is
        // sent.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOHistoryOrderActivity.this, ParkEntRoleList.class.getSimpleName());
        if(parkEntRoleList != null){
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/GetAllShoppingCEOOrderList");
            HttpParams params = new HttpParams();
            params.put("currentPage", currentPage+"");
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("companyID",parkEntRoleList.getCompany_id()+"");
            //筛选
            if(startTime!=null && !"".equals(startTime)){
                params.put("start_time", ""+startTime);
            }
            if(endTime!=null && !"".equals(endTime)){
                params.put("end_time", ""+endTime);
            }
            if(mContactTel!=null && !"".equals(mContactTel)){
            params.put("contactTel", ""+mContactTel);
            }
            // Unlike the other filters, paymentType is sent even when unset, as -1.
            params.put("paymentType", ""+mScanPayIndex);

            // The show argument is passed through unchanged as NetHelper's last argument: the
            // first load and filter reloads pass true, while refresh and load-more pass false.
            NetHelper.reqGet(SellerCEOHistoryOrderActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response's repData is parsed into a SellerCEOMyOrderList that carries
                    // the page count and the rows.
                    SellerCEOMyOrderList orderDetail = JSONObject.parseObject(result.getRepData(), SellerCEOMyOrderList.class);
                    onDataSuccess(orderDetail);
                }

                @Override
                public void onError(NetBean error) {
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

    public void onDataSuccess(SellerCEOMyOrderList orderDetail) {
        if (orderDetail != null) {
            // totalPager is refreshed from every page, so onLoadMore always compares against the
            // latest count.
            totalPager = orderDetail.getPageCount();
            List<SellerCEOMyOrderItem> items = orderDetail.getItems();
            // For example, a refresh sets currentPage to 1, so the old rows are cleared before
            // page 1's rows are added; page 2 is appended after them.
            if (currentPage == 1) {
                list.clear();
            }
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
     * On failure the refresh and load-more indicators are stopped and a failed load-more steps
     * currentPage back so the same page is requested again; the list keeps its rows.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage = currentPage - 1;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, with totalPager 3 and currentPage 2, currentPage becomes 3 and a request
        // goes out; a further pull at 3 marks the footer as ended and stops the indicator with no
        // request.
        if (currentPage < totalPager) {
            currentPage = currentPage + 1;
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
        // Resets to page 1 and clears the footer's end marker, so load-more works again after a
        // refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * status is the row's current status as text and mOrderStatus is the target; a remark is sent
     * only when going from 2 to 6. The toast is chosen by that pair, and any other pair shows
     * none. A success refreshes from page 1. A failure is left to HttpCallback's default handling
     * because onError is not overridden.
     */
    public void reqStatus(final String status, final int mOrderStatus, final String mOrderID, final String mCancelRemark){
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus");
        HttpParams params = new HttpParams();
        params.put("Order_Status", ""+mOrderStatus);
        params.put("OrderID", ""+mOrderID);
        if(status.equals("2") && mOrderStatus == 6){
            params.put("Cancel_Remark", mCancelRemark);
        }
        NetHelper.reqPost(SellerCEOHistoryOrderActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if(status.equals("2") && mOrderStatus == 6){
                    ToastUtils.toast("已拒绝该订单");
                }else if(status.equals("2") && mOrderStatus == 3){
                    ToastUtils.toast("已接单");
                }else if(status.equals("3") && mOrderStatus == 5){
                    ToastUtils.toast("操作成功");
                }else if(status.equals("3") && mOrderStatus == 6){
                    ToastUtils.toast("操作成功");
                }
                onRefresh();
            }
        }, true);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerCEOMyOrderItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerCEOMyOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerCEOMyOrderItem item, int position) {
            // ViewHolders are recycled, so both action panels are hidden first; otherwise a row
            // could keep the buttons of the order it showed before.
            holder.getView(R.id.ll_click).setVisibility(View.GONE);
            holder.getView(R.id.ll_cancel).setVisibility(View.GONE);
            // The status is switched on as a string. Statuses other than 2, 3 and 6 leave both
            // panels hidden.
            switch (  item.getOrder_Status()+""){
                case "2":
                    holder.getView(R.id.ll_click).setVisibility(View.VISIBLE);
                    holder.setText(R.id.refuse_order, "拒绝");
                    holder.setText(R.id.receipt_order, "接单");
                    holder.setOnClickListener(R.id.refuse_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final DictModel model = new DictModel(SellerCEOHistoryOrderActivity.this);
                            // Fetches the configured refusal reasons by dictionary key. A fetch
                            // error is ignored, so the dialog simply does not appear.
                            model.reqGetPark("ceo_mall_cancel_order_cause", true, new DictModel.DictResult() {
                                @Override
                                public void onSuccess(List<Dict> mItems) {
                                    if (mItems.size() <= 0) {
                                        ToastUtils.toast("您还没有配置拒绝原因！");
                                    }else {
                                        //弹框选择
                                        index = 0;
                                        final List<String> listItem = new ArrayList<>();
                                        for (Dict d : mItems) {
                                            listItem.add(d.getValue_name());
                                        }
                                        final ZLDateDialog dialog = new ZLDateDialog(SellerCEOHistoryOrderActivity.this).buildListDialog("");
                                        dialog.setListItem(listItem, 0);
                                        dialog.setLoopListener(new LoopListener() {
                                            @Override
                                            public void onItemSelect(int i) {
                                                index = i;
                                            }
                                        });
                                        dialog.setConfirm("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // The chosen reason's display name is sent as the
                                                // Cancel_Remark with target status 6.
                                                reqStatus(item.getOrder_Status() + "", 6, item.getOrderID(), listItem.get(index));
                                                onRefresh();
                                            }
                                        });
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onError(NetBean error) {
                                }
                            });
                        }
                    });
                    holder.setOnClickListener(R.id.receipt_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reqStatus(item.getOrder_Status()+"",3, item.getOrderID(), "");
                        }
                    });
                    break;
                case "3":
                    // Status 3 reuses the same two buttons with new labels: the left one targets 6
                    // with no remark, and the right one targets 5.
                    holder.setText(R.id.refuse_order, "未到取消");
                    holder.setText(R.id.receipt_order, "到店出单");
                    holder.getView(R.id.ll_click).setVisibility(View.VISIBLE);
                    holder.setOnClickListener(R.id.refuse_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reqStatus(item.getOrder_Status()+"", 6, item.getOrderID(), "");
                        }
                    });
                    holder.setOnClickListener(R.id.receipt_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reqStatus(item.getOrder_Status()+"",5,item.getOrderID(), "");
                        }
                    });
                    break;
                case "6":
                    holder.getView(R.id.ll_cancel).setVisibility(View.VISIBLE);
                    holder.setText(R.id.cancel_time, "取消时间："+item.getCancel_Time());
                    holder.setText(R.id.cancel_content, "取消原因："+item.getCancel_Remark());
                    break;
            }
            // Both payment blocks are hidden first and then shown again according to the payment
            // type and status.
            holder.getView(R.id.pay_type).setVisibility(View.GONE);
            holder.getView(R.id.pay_to_type).setVisibility(View.GONE);
            int paymentType = item.getPayment_Type();
            // Type 10 uses the separate pay_to block, which shows only the payable amount.
            if(paymentType == 10){
                holder.getView(R.id.pay_to_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.pay_type).setVisibility(View.GONE);
                holder.setText(R.id.pay_to, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            }else{
                    // For paid orders, a labelled amount appears only for types 1 to 4; any other
                    // type leaves pay_type hidden. Unpaid orders always show a generic amount
                    // label.
                    if(item.getPayment_Status()==1){
                    String pay_name = "";
                    if(paymentType == 1){
                        pay_name = "余额支付：";
                        holder.setText(R.id.pay_name, pay_name);
                        holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(R.id.pay_online, "￥"+StringUtils.hold2Decimal(item.getAmount_payable()));
                    }else if(paymentType == 2){
                        pay_name = "支付宝支付：";
                        holder.setText(R.id.pay_name, pay_name);
                        holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(R.id.pay_online, "￥"+StringUtils.hold2Decimal(item.getAmount_payable()));
                    }else if(paymentType == 3) {
                        pay_name = "微信支付：";
                        holder.setText(R.id.pay_name, pay_name);
                        holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    }else if(paymentType == 4) {
                        pay_name = "银联支付：";
                        holder.setText(R.id.pay_name, pay_name);
                        holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                        holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                    }
                }else{
                    String pay_name = "";
                    pay_name = "订单金额：";
                    holder.setText(R.id.pay_name, pay_name);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥"+StringUtils.hold2Decimal(item.getAmount_payable()));
                }

            }
            // A non-zero OrderType hides both payment blocks whatever was set above, and swaps the
            // icon.
            if(item.getOrderType() == 0){
                holder.setImageResource(R.id.ordering_img, R.mipmap.seller_ordering_click);
            }else{
                holder.getView(R.id.pay_type).setVisibility(View.GONE);
                holder.getView(R.id.pay_to_type).setVisibility(View.GONE);
                holder.setImageResource(R.id.ordering_img, R.mipmap.seller_reservation_click);
            }
            // The eat time is reformatted from the year-to-seconds pattern to the year-to-minutes
            // pattern.
            holder.setText(R.id.meal_time, DateUtil.formatString(item.getEat_Time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            holder.setText(R.id.meal_num, item.getNumber_Of_Personnel()+"");
            holder.setText(R.id.create_time, item.getCreateTime());
            holder.setText(R.id.user_name, item.getContacts());
            holder.setText(R.id.user_phone, item.getContactTel());
            holder.setOnClickListener(R.id.user_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call request goes through PermissionUtils with the row's contact number.
                    PermissionUtils.requestCall(SellerCEOHistoryOrderActivity.this,item.getContactTel());
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(int bgAlpha) {
        // The background is set to black first so there is a drawable whose alpha (0 to 255) can
        // be changed; opening the popup uses 100 and closing it uses 0.
        historyLin.setBackgroundColor(getResources().getColor(R.color.black));
        historyLin.getBackground().setAlpha(bgAlpha);
    }

    /**
     * Handles the filter popup's results: both onClose and onSuccess restore the undimmed, closed
     * state, and onSuccess also stores the filters and reloads. onError does nothing.
     */
    SellerCeoDialogSelectOrder.SelectCallBack dialogSelectOrderCallBack = new SellerCeoDialogSelectOrder.SelectCallBack() {
        @Override
        public void onClose() {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show=true;
            historyLin.setClickable(false);
        }

        @Override
        public void onSuccess(String contactTel, String startTimeStr, String endTimeStr, int index) {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show=true;
            startTime = startTimeStr;
            endTime = endTimeStr;
            mContactTel = contactTel;
            // Returning to page 1 makes the filtered results replace the current rows instead of
            // being appended to them.
            currentPage = 1;
            mScanPayIndex = index;
            getDataAll(true);
            historyLin.setClickable(false);
        }

        @Override
        public void onError() {

        }
    };

}
