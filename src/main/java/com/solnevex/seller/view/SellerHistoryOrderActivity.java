/*
 * Shows a seller's orders as a paged list with pull-to-refresh and load-more, filtered by time
 * range, contact phone and delivery user, and lets the seller move orders through their statuses.
 * getDataAll builds a GET request from currentPage and the filter fields. onDataSuccess and
 * onDataError then update the shared list and stop whichever swipe spinner is running.
 * ModelCommonAdapter draws each row by order status and wires buttons that POST a new status, then
 * call onRefresh to reload from page 1. The show flag, the historyLin clickability and the arrow
 * image together track whether the filter popup is open, and every close path resets all three.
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
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.Deliverystaff;
import com.solnevex.seller.bean.SellerHistoryOrderItem;
import com.solnevex.seller.bean.SellerHistoryOrderList;
import com.solnevex.seller.widget.SellerHistoryDialogSelectOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter route path under which other screens open this activity.
 */
@Route(path = "/seller_history/order")
public class SellerHistoryOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Drives both pull-to-refresh and load-more; its isRefreshing and isLoadingMore flags tell
     * onDataSuccess and onDataError which spinner to stop.
     */
    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    /**
     * Footer whose load-more-end state is set in onLoadMore and cleared again by onRefresh.
     */
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Acts as the dim overlay behind the filter popup; tapping it closes the popup only while
     * limitClick has made it clickable, and every close path makes it unclickable again.
     */
    @BindView(R.id.ll_day_first)
    LinearLayout historyLin;
    @BindView(R.id.order_end)
    LinearLayout selectOrderLin;
    /**
     * Arrow that shows pull_bounce while the popup is open and pull_down while it is closed.
     */
    @BindView(R.id.ll_company)
    ImageView tabSelecctImg;

    @BindView(R.id.title)
    TextView title;
    /**
     * Wraps modelCommonAdapter and is the adapter actually set on the RecyclerView, so data
     * changes are notified through it and the empty view appears when list has no rows.
     */
    private EmptyWrapper mEmptyWrapper;

    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before the
     * first response finds currentPage == totalPager and only marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * One-based page to request next; load-more increments it before the request, refresh and a
     * new filter reset it to 1, and a failed load-more rolls it back.
     */
    private int currentPage = 1;
    /**
     * Rows from every page loaded so far, shared with the adapter; the row click handler indexes
     * into it by adapter position.
     */
    private List<SellerHistoryOrderItem> list = new ArrayList<>();
    private SellerHistoryDialogSelectOrder mSellerHistoryDialogSelectOrder;
    /**
     * The filter strings below stay empty until set; getDataAll sends a filter only when it is
     * non-empty. The first three come from the popup callback, mDistributionUserID from
     * onActivityResult.
     */
    private String startTime = "";
    private String endTime = "";
    private String mContactTel = "";
    private String mDistributionUserID = "";
    /**
     * True while the filter popup is closed, so the next tap on select_order_lin opens it rather
     * than closing it.
     */
    private boolean show = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_history_order);
    }

    /**
     * Back calls the base handler and finishes; select_order_lin toggles the filter popup based on
     * show.
     */
    @Override
    @OnClick({R.id.back, R.id.select_order_lin})
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == R.id.select_order_lin) {
            if (show) {
                // Dims the overlay to alpha 100 of 255 while the popup is up; the popup callbacks
                // set it back to 0.
                setBackgroundAlpha(100);
                // Passes the current filter values so the popup opens prefilled, and registers the
                // callback that applies or cancels them.
                mSellerHistoryDialogSelectOrder.showPop(v, startTime, endTime, mContactTel).setSelectCallBack(dialogSelectOrderCallBack);
                tabSelecctImg.setImageResource(R.mipmap.pull_bounce);
                show = false;
                // Tapping the overlay outside the popup closes it and restores the arrow, the
                // click state and the show flag, the same as a second tap on the toggle.
                historyLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSellerHistoryDialogSelectOrder.disMissPop();
                        tabSelecctImg.setImageResource(R.mipmap.pull_down);
                        historyLin.setClickable(false);
                        show = true;
                    }
                });
                // The overlay is clickable only while the popup is open, so taps on it do nothing
                // once it is closed.
                historyLin.setClickable(true);
            } else {
                mSellerHistoryDialogSelectOrder.disMissPop();
                tabSelecctImg.setImageResource(R.mipmap.pull_down);
                historyLin.setClickable(false);
                show = true;
            }

        }
    }

    /**
     * Order matters: bindAdapter must create the adapter before initEmptyView wraps it, and the
     * popup must exist before any toggle tap; the first load passes true as NetHelper's final
     * flag.
     */
    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.history_order_select));
        bindAdapter();
        initEmptyView();
        mSellerHistoryDialogSelectOrder = new SellerHistoryDialogSelectOrder(this);
        getDataAll(true);
    }

    /**
     * Sets a vertical layout manager, registers this activity for refresh and load-more, and
     * builds the row adapter over the shared list; the wrapper, not this adapter, is attached in
     * initEmptyView.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_history_order_item, list);
    }

    private void initEmptyView() {
        // Needs modelCommonAdapter from bindAdapter; the inflated no_content_view fills the list
        // area and shows the no_data text when there are no rows.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // A row tap opens the order detail route, passing the order ID of list[position] as a
        // string.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ARouter.getInstance().build("/seller_takeout_order/detail")
                        .withString("orderId", "" + list.get(position).getOrderID())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Reads the stored ParkEntRoleList for the company ID; when none is stored, no request is made
     * and neither onDataSuccess nor onDataError runs. The parameter shadows the show field and is
     * only forwarded as NetHelper's final flag: true for first load and filter changes, false for
     * refresh and load-more.
     */
    public void getDataAll(final boolean show) {
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

        if (parkEntRoleList != null) {

            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/GetPage_All_Shopping_Order");

            HttpParams params = new HttpParams();

            // Page number, page size and company ID go with every request.
            params.put("currentPage", "" + currentPage, new boolean[0]);
            params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
            params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);

            // Each optional filter is added only when non-null and non-empty; for example, with no
            // dates and mContactTel set, only ContactTel is added beside the paging fields.
            if (startTime != null && !"".equals(startTime)) {
                params.put("start_time", "" + startTime, new boolean[0]);
            }
            if (endTime != null && !"".equals(endTime)) {
                params.put("end_time", "" + endTime, new boolean[0]);
            }
            if (mContactTel != null && !"".equals(mContactTel)) {
                params.put("ContactTel", "" + mContactTel, new boolean[0]);
            }
            if (mDistributionUserID != null && !"".equals(mDistributionUserID)) {
                params.put("Distribution_User_ID", "" + mDistributionUserID, new boolean[0]);
            }

            // On success the repData JSON is parsed into SellerHistoryOrderList. Both onError and
            // onNetConned run onDataError first, so spinners stop and a failed page is rolled back
            // before the base handling.
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    SellerHistoryOrderList orderDetail = JSONObject.parseObject(result.getRepData(), SellerHistoryOrderList.class);
                    SellerHistoryOrderActivity.this.onDataSuccess(orderDetail);
                }

                @Override
                public void onError(NetBean error) {
                    SellerHistoryOrderActivity.this.onDataError();
                    super.onError(error);
                }

                @Override
                public void onNetConned(NetBean error) {
                    SellerHistoryOrderActivity.this.onDataError();
                    super.onNetConned(error);
                }
            }, show);
        }
    }

    /**
     * Page 1 replaces the list and later pages append. For example, a refresh clears the list and
     * adds page 1's items, and a load-more to page 2 appends after them. totalPager is refreshed
     * from every response, and a null response changes nothing.
     */
    public void onDataSuccess(SellerHistoryOrderList orderDetail) {
        if (orderDetail != null) {
            totalPager = orderDetail.getPageCount();
            List<SellerHistoryOrderItem> items = orderDetail.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            // A null or empty items list still refreshes the view, so a page-1 response with no
            // items leaves the list empty and the wrapper shows the empty view.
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
     * Stops whichever spinner is running. For a failed load-more it steps currentPage back so the
     * next attempt asks for the same page again. For example, if page 2 fails, currentPage returns
     * to 1 and the next load-more requests page 2 once more.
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

    /**
     * Requests the next page only while currentPage < totalPager. Otherwise no request is made, so
     * the spinner is stopped here directly.
     */
    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // At exactly the last page the footer is marked as ended. currentPage can only exceed
            // totalPager when the server reported fewer pages, such as pageCount 0 with
            // currentPage 1, and then the end flag is cleared.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Also called after every successful status change in the row buttons, so the list reloads
     * from page 1 with the current filters; clearing the footer end flag lets load-more run again.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Both close paths reset the overlay alpha to 0, restore the arrow, set show back to true and
     * make the overlay unclickable, keeping the toggle state in step with limitClick.
     */
    SellerHistoryDialogSelectOrder.SelectCallBack dialogSelectOrderCallBack = new SellerHistoryDialogSelectOrder.SelectCallBack() {
        @Override
        public void onClose() {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show = true;
            historyLin.setClickable(false);
        }

        @Override
        public void onSuccess(String contactTel, String startTime, String endTime) {
            setBackgroundAlpha(0);
            tabSelecctImg.setImageResource(R.mipmap.pull_down);
            show = true;
            SellerHistoryOrderActivity.this.startTime = startTime;
            SellerHistoryOrderActivity.this.endTime = endTime;
            mContactTel = contactTel;
            // A new filter must start from page 1 so onDataSuccess replaces the list rather than
            // appending to it.
            currentPage = 1;
            getDataAll(true);
            historyLin.setClickable(false);
        }

        @Override
        public void onError() {

        }
    };

    /**
     * @param bgAlpha 背景透明度
     */
    public void setBackgroundAlpha(int bgAlpha) {
        // The colour is set first because setAlpha acts on the background drawable that
        // setBackgroundColor creates; 0 is fully transparent and 100 a partial dim.
        historyLin.setBackgroundColor(getResources().getColor(R.color.black));//这里可以换颜色
        historyLin.getBackground().setAlpha(bgAlpha);  //0~255透明度值
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 1 carry a Deliverystaff serialized under its simple class name;
        // its user ID becomes the delivery-user filter and the staff object is passed to the
        // popup.
        if (requestCode == 1) {
            if (data != null) {
                Deliverystaff d = (Deliverystaff) data.getSerializableExtra(Deliverystaff.class.getSimpleName());
                mDistributionUserID = d.getUser_id() + "";
                mSellerHistoryDialogSelectOrder.setUpperLimit(d);
            }
        }
    }

    /**
     * Binds one order row. Because RecyclerView reuses row views, convert resets text, listeners
     * and section visibility before the status switch, so no row keeps another order's state.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerHistoryOrderItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerHistoryOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerHistoryOrderItem item, int position) {
            // Sex 0 adds the 先生 suffix and 1 adds 女士; any other value shows the contact name
            // alone.
            if (item.getUserSex() == 0) {
                holder.setText(R.id.user_name, item.getContacts() + "(先生)");
            } else if (item.getUserSex() == 1) {
                holder.setText(R.id.user_name, item.getContacts() + "(女士)");
            }else {
                holder.setText(R.id.user_name, item.getContacts());
            }
            holder.setText(R.id.user_phone, item.getContactTel());

            holder.setText(R.id.contactadd, item.getContactAdd());
            holder.setText(R.id.create_time, item.getCreateTime());

            // pay_to_type is hidden first and shown only for payment type 10, which hides pay_type
            // instead. Paid orders (status 1) get a label per payment type 1 to 4, and unpaid
            // orders get the order-amount label. Amounts go through hold2Decimal with a ￥ prefix.
            int paymentType = item.getPayment_Type();
            holder.getView(R.id.pay_to_type).setVisibility(View.GONE);
            if (paymentType == 10) {
                holder.getView(R.id.pay_to_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.pay_type).setVisibility(View.GONE);
                holder.setText(R.id.pay_to, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            } else if (item.getPayment_Status() == 1) {
                String paymentTypeString = "";
                if (paymentType == 1) {
                    paymentTypeString = "余额支付：";
                    holder.setText(R.id.pay_name, paymentTypeString);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                } else if (paymentType == 2) {
                    paymentTypeString = "支付宝支付：";
                    holder.setText(R.id.pay_name, paymentTypeString);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                } else if (paymentType == 3) {
                    paymentTypeString = "微信支付：";
                    holder.setText(R.id.pay_name, paymentTypeString);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                } else if (paymentType == 4) {
                    paymentTypeString = "银联支付：";
                    holder.setText(R.id.pay_name, paymentTypeString);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                }
            } else {
                holder.setText(R.id.pay_name, "订单金额：");
                holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            }

            holder.setText(R.id.num, item.getGoodsNum() + "");
            // Clears the status stamp so only statuses 5 and 6 show one.
            holder.setImageResource(R.id.type_img, 0);

            // Removes listeners left from a previous binding and hides the button bar and the
            // extra sections; the status cases below turn on only what they need.
            holder.setOnClickListener(R.id.left_click, null);
            holder.setOnClickListener(R.id.right_click, null);
            holder.getView(R.id.click_lin).setVisibility(View.GONE);

            holder.getView(R.id.cancel_time_lin).setVisibility(View.GONE);
            holder.getView(R.id.order_type_lin).setVisibility(View.GONE);

            // Status 2 shows reject and accept buttons, 3 a ship button, 4 a delivered button, 5
            // the deal time with the completed stamp, and 6 the cancel time and remark with the
            // cancelled stamp. Any other status hides type_lin.
            switch (item.getOrder_Status()) {
                case 2:
                    toBeTreated(holder, item);
                    holder.getView(R.id.click_lin).setVisibility(View.VISIBLE);

                    break;
                case 3:
                    toPendingDelivery(holder, item);
                    holder.getView(R.id.click_lin).setVisibility(View.VISIBLE);

                    break;
                case 4:
                    holder.getView(R.id.click_lin).setVisibility(View.VISIBLE);
                    final TextView leftClick = holder.getView(R.id.left_click);
                    final TextView rightClick = holder.getView(R.id.right_click);
                    leftClick.setVisibility(View.GONE);
                    rightClick.setVisibility(View.VISIBLE);
                    rightClick.setText("已送达");
                    // Delivered posts Order_Status 5 for this order, then on success shows a toast
                    // and reloads from page 1.
                    rightClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                            HttpParams params = new HttpParams();
                            params.put("Order_Status", "5", new boolean[0]);
                            params.put("OrderID", "" + item.getOrderID(), new boolean[0]);
                            NetHelper.reqPost(SellerHistoryOrderActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("该订单已送达");
                                    SellerHistoryOrderActivity.this.onRefresh();
                                }
                            }, true);
                        }
                    });
                    break;
                case 5:
                    holder.getView(R.id.type_lin).setVisibility(View.GONE);
                    holder.getView(R.id.cancel_time_lin).setVisibility(View.GONE);
                    holder.getView(R.id.order_type_lin).setVisibility(View.VISIBLE);
                    holder.setText(R.id.order_type, "" + item.getDeal_Time());
                    holder.setText(R.id.cancel_time, item.getCancel_Time());
                    holder.setText(R.id.cancel_remark, item.getCancel_Remark());
                    holder.setImageResource(R.id.type_img, R.mipmap.seller_type_completed);
                    break;
                case 6:
                    holder.getView(R.id.type_lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.cancel_time_lin).setVisibility(View.VISIBLE);
                    holder.getView(R.id.order_type_lin).setVisibility(View.GONE);
                    holder.getView(R.id.click_lin).setVisibility(View.GONE);

                    holder.setText(R.id.cancel_time, item.getCancel_Time());
                    holder.setText(R.id.cancel_remark, item.getCancel_Remark());


                    holder.setImageResource(R.id.type_img, R.mipmap.seller_type_cancelled);
                    break;
                default:
                    holder.getView(R.id.type_lin).setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Position of the chosen reason in the reject dialog: reset to 0 when reasons load, updated by
     * the wheel listener, and read on confirm.
     */
    private int index;

    /**
     * Used for status 2 rows. The left button loads the configured rejection reasons and posts
     * status 6 with the chosen one; the right button posts status 3 directly.
     */
    public void toBeTreated(ViewHolder holder, final SellerHistoryOrderItem item) {
        TextView leftClick = holder.getView(R.id.left_click);
        TextView rightClick = holder.getView(R.id.right_click);

        leftClick.setVisibility(View.VISIBLE);
        rightClick.setVisibility(View.VISIBLE);


        leftClick.setText("拒绝");
        rightClick.setText("接单");

        //拒绝
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the dictionary mall_cancel_order_cause; each entry's value name becomes
                // one wheel item.
                new DictModel(SellerHistoryOrderActivity.this).reqGetPark("mall_cancel_order_cause", true, new DictModel.DictResult() {
                    @Override
                    public void onSuccess(List<Dict> mItems) {
                        index = 0;
                        final List<String> listItem = new ArrayList<>();
                        for (Dict d : mItems) {
                            listItem.add(d.getValue_name());
                        }
                        // With no reasons configured, only a toast is shown and no dialog opens.
                        if (listItem.size() <= 0) {
                            ToastUtils.toast("您还没有配置拒绝原因！");
                        } else {
                            final ZLDateDialog dialog = new ZLDateDialog(SellerHistoryOrderActivity.this).buildListDialog("");
                            // The wheel starts at item 0, matching index = 0, so confirming
                            // without scrolling sends the first reason.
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
                                    // Confirm dismisses the dialog and posts Order_Status 6 with
                                    // the chosen reason text as Cancel_Remark.
                                    dialog.dismiss();
                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                    HttpParams params = new HttpParams();
                                    params.put("Order_Status", "6", new boolean[0]);
                                    params.put("Cancel_Remark", listItem.get(index), new boolean[0]);
                                    params.put("OrderID", "" + item.getOrderID(), new boolean[0]);
                                    NetHelper.reqPost(SellerHistoryOrderActivity.this, url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已拒绝该订单");
                                            SellerHistoryOrderActivity.this.onRefresh();
                                        }
                                    }, true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    // A dictionary failure leaves the row unchanged and opens no dialog.
                    @Override
                    public void onError(NetBean error) {

                    }
                });
            }
        });

        //接单
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting posts Order_Status 3 for this order; on success the list reloads from
                // page 1.
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                HttpParams params = new HttpParams();

                params.put("Order_Status", "3", new boolean[0]);
                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);
                NetHelper.reqPost(SellerHistoryOrderActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        SellerHistoryOrderActivity.this.onRefresh();
                        ToastUtils.toast("已接该订单");
                    }
                }, true);
            }
        });
    }

    /**
     * Used for status 3 rows: only the ship button shows. Tapping it fetches the company's
     * delivery staff, opens a single-choice picker, and confirm posts status 4 with the chosen
     * staff member's user ID.
     */
    public void toPendingDelivery(ViewHolder holder, final SellerHistoryOrderItem item) {
        TextView leftClick = holder.getView(R.id.left_click);
        TextView rightClick = holder.getView(R.id.right_click);

        leftClick.setVisibility(View.GONE);
        rightClick.setVisibility(View.VISIBLE);

        rightClick.setText("发货");

        // Holds the staff list for this row's binding and is shared by the picker adapter, its
        // click handler and the confirm handler. A null or empty response leaves entries from an
        // earlier fetch in place.
        final List<Deliverystaff> mDeliverystaffs = new ArrayList<>();

        //发货
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Get_system_register_user_deliverystaff");
                HttpParams params = new HttpParams();
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerHistoryOrderActivity.this, ParkEntRoleList.class.getSimpleName());


                // The company ID comes from the same stored ParkEntRoleList that getDataAll uses.
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);

                NetHelper.reqGet(SellerHistoryOrderActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        List<Deliverystaff> deliverystaffs = JSONObject.parseArray(result.getRepData(), Deliverystaff.class);

                        if (deliverystaffs != null && deliverystaffs.size() > 0) {
                            mDeliverystaffs.clear();
                            mDeliverystaffs.addAll(deliverystaffs);
                        }

                        final CommonAdapter adapter = new CommonAdapter<Deliverystaff>(SellerHistoryOrderActivity.this, R.layout.dialog_shopper_item, mDeliverystaffs) {
                            @Override
                            protected void convert(ViewHolder holder, Deliverystaff item, int position) {
                                // Each staff entry shows a 300-size round thumbnail, a check mark
                                // when isOpen is set, the name, and a count of deliveries in
                                // progress that is hidden when the count is zero.
                                String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
                                GlideUtils.loadImageRoundIcon(mContext, url, holder.<ImageView>getView(R.id.img));
                                if (item.isOpen()) {
                                    holder.getView(R.id.select_img).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(R.id.select_img).setVisibility(View.GONE);
                                }
                                holder.getView(R.id.text_lin).setVisibility(View.VISIBLE);
                                if (item.getDeliveringNum() == 0) {
                                    holder.getView(R.id.text_lin).setVisibility(View.GONE);
                                } else {
                                    holder.getView(R.id.text_lin).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.text, "" + item.getDeliveringNum() + "单派送中");
                                }
                                holder.setText(R.id.name, item.getUser_name());
                            }
                        };

                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Keeps a single selection by clearing every entry's isOpen before
                                // marking the tapped one, then redraws the picker.
                                for (Deliverystaff deliverystaff : mDeliverystaffs) {
                                    deliverystaff.setOpen(false);
                                }
                                mDeliverystaffs.get(position).setOpen(true);

                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });


                        final ZLBaseDialog dialog = new ZLBaseDialog(SellerHistoryOrderActivity.this).builderShopper(SellerHistoryOrderActivity.this, adapter);
                        dialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the selection is checked, so if no
                                // staff is chosen the seller sees the toast and must tap ship
                                // again.
                                dialog.dismiss();
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");
                                HttpParams params = new HttpParams();

                                params.put("Order_Status", "4", new boolean[0]);
                                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);
                                Deliverystaff deliverystaff = null;
                                // Takes the first staff entry marked open; the click handler
                                // guarantees at most one.
                                for (Deliverystaff d : mDeliverystaffs) {
                                    if (d.isOpen()) {
                                        deliverystaff = d;
                                    }
                                    if (deliverystaff != null) {
                                        break;
                                    }
                                }

                                if (deliverystaff != null) {
                                    // The chosen staff member's user ID is sent as
                                    // Distribution_User_ID with Order_Status 4; on success the
                                    // list reloads and a shipped toast is shown.
                                    params.put("Distribution_User_ID", "" + deliverystaff.getUser_id(), new boolean[0]);
                                    NetHelper.reqPost(SellerHistoryOrderActivity.this, url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            SellerHistoryOrderActivity.this.onRefresh();
                                            ToastUtils.toast("订单已发货");
                                        }
                                    }, true);
                                } else {
                                    ToastUtils.toast("请选择配送员");
                                }

                            }
                        });
                        dialog.show();


                    }
                }, true);


            }
        });

    }

}
