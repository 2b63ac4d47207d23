/*
 * Shows one order status as a paged, pull-to-refresh list and lets the seller change an order's
 * status from its row. initBundle stores the status, and initData builds the presenter, the row
 * adapter and the empty-view wrapper. onLoadData, onRefresh and onLoadMore ask the presenter for a
 * page, and it answers through onSuccess or onError, which merge rows and stop the spinners. Row
 * buttons call reqStatus directly, or for a reject go through refuse to pick a reason first. A
 * successful change reloads page 1 through onRefresh, so list, currentPage and totalPager are
 * shared by all of these paths.
 */
package com.solnevex.seller.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerCEOMyOrderItem;
import com.solnevex.seller.bean.SellerCEOMyOrderList;
import com.solnevex.seller.interfaces.SellerCEOIMyOrder;
import com.solnevex.seller.presenter.SellerMyOrderCEOAllPre;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * CEO 预约订单列表（一个订单状态一页）
 * <p>
 * The "status" argument (2 待处理, 3 已接单, 5 已完成, 6 已取消) is sent as orderStatus through
 * SellerMyOrderCEOAllPre, ten orders a page, with pull-to-refresh and load-more. A pending order
 * can be rejected with a reason (6) or accepted (3); an accepted one cancelled (6) or closed at
 * the counter (5). A row opens /seller_ceo_order/detail.
 */
public class SellerMyOrderCEOFragment extends ViewPagerFragment implements SellerCEOIMyOrder, OnRefreshListener, OnLoadMoreListener {

    /**
     * These four fields are assigned by SellerMyOrderCEOFragment_ViewBinding, which writes them
     * directly, so they cannot be private.
     */
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * The value is read from the arguments and handed to the presenter unchanged; getString gives
     * null when the key is missing.
     */
    private String status;
    /**
     * This is the page count from the last response; before any response it is 1, so a first
     * load-more shows the end footer instead of requesting.
     */
    private int totalPager = 1;
    /**
     * This is the 1-based page most recently requested; onLoadMore raises it before requesting and
     * onError lowers it again if that load-more fails.
     */
    private int currentPage = 1;
    /**
     * The adapter receives this same instance, so rows must be changed in place; replacing the
     * list object would leave the adapter showing the old rows.
     */
    private List<SellerCEOMyOrderItem> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * The RecyclerView's adapter is this wrapper, not modelCommonAdapter, so change notifications
     * go to the wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private SellerMyOrderCEOAllPre mPresenter;
    /**
     * Only the first load shows the loading dialog.
     */
    private boolean load = true;
    /**
     * Position of the picked reject reason; the picker opens on item 0.
     */
    private int index;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout attributes on its root element are
        // not applied here.
        return inflater.inflate(R.layout.seller_frm_my_order, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        status = bundle.getString("status");
    }

    @Override
    protected void initData() {
        // The order matters: initEmptyView wraps modelCommonAdapter, so bindAdapter must run
        // first, and both use views that are already bound.
        mPresenter = new SellerMyOrderCEOAllPre(this);
        bindAdapter();
        initEmptyView();
    }

    @Override
    public void onLoadData() {
        // A page-1 load that passes load, so only the first call shows the loading dialog; the
        // flag is then switched off for later calls.
        currentPage = 1;
        mPresenter.getData(status, currentPage, load);
        load = false;
    }

    /**
     * The adapter is created here but not attached; initEmptyView attaches it inside the empty
     * wrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(getContext(), R.layout.seller_ceo_frm_my_order_ceo_item, list);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView in place of rows whenever the inner adapter has no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(getActivity(), R.layout.no_content_view, null);
        // MATCH_PARENT on both axes lets the empty message fill the list area rather than sit at
        // the top.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("您还没有相关的订单");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // The listener sits on the inner adapter, and the wrapper adds no header, so position
        // indexes list directly.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The order id is turned into a String by concatenation, whatever type getOrderID
                // returns.
                ARouter.getInstance().build("/seller_ceo_order/detail")
                        .withString("orderId", "" + list.get(position).getOrderID())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public Activity getAcitivtyContext() {
        return getActivity();
    }

    @Override
    public void onSuccess(SellerCEOMyOrderList mlist) {
        // A null response changes nothing but still stops the spinners. For example, with page 2
        // of 3 the new items are appended after page 1's rows; if page 1 returns no items the list
        // is cleared and the empty view appears.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            // Page 1 replaces the rows and later pages append to them.
            if (currentPage == 1) {
                list.clear();
            }
            List<SellerCEOMyOrderItem> items = mlist.getItems();
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
        stopLoading();
    }

    @Override
    public void onError() {
        // Only a failed load-more rolls the page back: at page 3 it returns to 2, so the next
        // load-more asks for page 3 again. A failed refresh keeps the old rows and stays on page
        // 1.
        if (swipeToLoadLayout.isLoadingMore() && currentPage > 1) {
            currentPage--;
        }
        stopLoading();
    }

    /**
     * Stops whichever indicator is running, for every outcome, so neither spinner stays on screen.
     */
    private void stopLoading() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, at page 3 of 3 no request is sent and the footer marks the end. If
        // totalPager is 0, page 1 is not less than 0, and setLoadMoreEnd receives false because 1
        // does not equal 0.
        if (currentPage < totalPager) {
            currentPage++;
            mPresenter.getData(status, currentPage, false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(currentPage == totalPager);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // This runs for the pull gesture and after every successful status change; it shows no
        // dialog, and it clears the end mark so load-more works again once new pages exist.
        currentPage = 1;
        mPresenter.getData(status, currentPage, false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sends the new status; a reject (6 from 2) carries the picked reason. The list reloads from
     * page 1 on success, so the order leaves this tab.
     */
    private void reqStatus(final int fromStatus, final int orderStatus, String orderID, String cancelRemark) {
        // The status and id are sent as strings. Cancel_Remark is added only for a reject from
        // pending, so cancelling an accepted order (3 to 6) sends no reason; the toast text
        // follows the same rules.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus");
        HttpParams params = new HttpParams();
        params.put("Order_Status", "" + orderStatus);
        params.put("OrderID", "" + orderID);
        if (fromStatus == 2 && orderStatus == 6) {
            params.put("Cancel_Remark", cancelRemark);
        }
        NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (fromStatus == 2 && orderStatus == 6) {
                    ToastUtils.toast("已拒绝该订单");
                } else if (fromStatus == 2 && orderStatus == 3) {
                    ToastUtils.toast("已接单");
                } else {
                    ToastUtils.toast("操作成功");
                }
                onRefresh();
            }
        }, true);
    }

    /**
     * The reasons come from the dictionary key ceo_mall_cancel_order_cause; an empty result shows
     * a toast and opens no picker.
     */
    private void refuse(final SellerCEOMyOrderItem item) {
        new DictModel(getActivity()).reqGetPark("ceo_mall_cancel_order_cause", true, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> mItems) {
                if (mItems.size() <= 0) {
                    ToastUtils.toast("您还没有配置拒绝原因！");
                    return;
                }
                // The index is reset for each dialog so a pick from an earlier dialog does not
                // carry over if the seller confirms without scrolling.
                index = 0;
                final List<String> listItem = new ArrayList<>();
                for (Dict d : mItems) {
                    listItem.add(d.getValue_name());
                }
                final ZLDateDialog dialog = new ZLDateDialog(getActivity()).buildListDialog("");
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
                        // The item's own status (2) is passed as fromStatus, which makes reqStatus
                        // attach the chosen reason's display name as Cancel_Remark.
                        reqStatus(item.getOrder_Status(), 6, item.getOrderID(), listItem.get(index));
                    }
                });
                dialog.show();
            }

            // A failed dictionary request is ignored, so the reject button does nothing visible.
            @Override
            public void onError(NetBean error) {
            }
        });
    }

    class ModelCommonAdapter extends CommonAdapter<SellerCEOMyOrderItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerCEOMyOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerCEOMyOrderItem item, int position) {
            // Both action areas are hidden before the switch because row holders are reused;
            // otherwise a reused pending row would keep its buttons on a finished order.
            holder.getView(R.id.ll_click).setVisibility(View.GONE);
            holder.getView(R.id.ll_cancel).setVisibility(View.GONE);
            // Status 5 and any other unlisted value fall through with both areas hidden.
            switch (item.getOrder_Status()) {
                case 2: //待处理
                    holder.getView(R.id.ll_click).setVisibility(View.VISIBLE);
                    holder.setText(R.id.refuse_order, "拒绝");
                    holder.setText(R.id.receipt_order, "接单");
                    holder.setOnClickListener(R.id.refuse_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refuse(item);
                        }
                    });
                    holder.setOnClickListener(R.id.receipt_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting sends status 3 with an empty reason; reqStatus drops the
                            // reason anyway because the target is not 6.
                            reqStatus(item.getOrder_Status(), 3, item.getOrderID(), "");
                        }
                    });
                    break;
                case 3: //已接单
                    holder.getView(R.id.ll_click).setVisibility(View.VISIBLE);
                    holder.setText(R.id.refuse_order, "未到取消");
                    holder.setText(R.id.receipt_order, "到店出单");
                    holder.setOnClickListener(R.id.refuse_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This also sends 6, but since fromStatus is 3 no reason is attached
                            // and the generic success toast is shown.
                            reqStatus(item.getOrder_Status(), 6, item.getOrderID(), "");
                        }
                    });
                    holder.setOnClickListener(R.id.receipt_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reqStatus(item.getOrder_Status(), 5, item.getOrderID(), "");
                        }
                    });
                    break;
                case 6: //已取消
                    holder.getView(R.id.ll_cancel).setVisibility(View.VISIBLE);
                    holder.setText(R.id.cancel_time, "取消时间：" + item.getCancel_Time());
                    holder.setText(R.id.cancel_content, "取消原因：" + item.getCancel_Remark());
                    break;
                default:
                    break;
            }
            // 支付信息：type 10 is paid at the shop; others show the paid channel, or the order
            // amount while unpaid. A seat booking (OrderType not 0) shows no amount.
            holder.getView(R.id.pay_type).setVisibility(View.GONE);
            // Both payment areas start hidden for the same recycling reason as the action areas
            // above.
            holder.getView(R.id.pay_to_type).setVisibility(View.GONE);
            int paymentType = item.getPayment_Type();
            // Examples: a paid order (status 1) with type 2 is labelled 支付宝支付：; a paid order with
            // type 5 gets no label and its amount stays hidden; any unpaid order of type 1 to 4
            // shows 订单金额：.
            if (paymentType == 10) {
                holder.getView(R.id.pay_to_type).setVisibility(View.VISIBLE);
                holder.setText(R.id.pay_to, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
            } else {
                String payName = null;
                if (item.getPayment_Status() == 1) {
                    if (paymentType == 1) {
                        payName = "余额支付：";
                    } else if (paymentType == 2) {
                        payName = "支付宝支付：";
                    } else if (paymentType == 3) {
                        payName = "微信支付：";
                    } else if (paymentType == 4) {
                        payName = "银联支付：";
                    }
                } else {
                    payName = "订单金额：";
                }
                if (payName != null) {
                    holder.setText(R.id.pay_name, payName);
                    holder.getView(R.id.pay_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.pay_online, "￥" + StringUtils.hold2Decimal(item.getAmount_payable()));
                }
            }
            // A non-zero OrderType hides both payment areas set above, so the order of these
            // checks matters.
            if (item.getOrderType() == 0) {
                holder.setImageResource(R.id.ordering_img, R.mipmap.seller_ordering_click);
            } else {
                holder.getView(R.id.pay_type).setVisibility(View.GONE);
                holder.getView(R.id.pay_to_type).setVisibility(View.GONE);
                holder.setImageResource(R.id.ordering_img, R.mipmap.seller_reservation_click);
            }
            // Reformats the meal time from the date-time pattern with seconds to the one without.
            holder.setText(R.id.meal_time, DateUtil.formatString(item.getEat_Time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            // Concatenation turns the head count into the String that setText takes.
            holder.setText(R.id.meal_num, item.getNumber_Of_Personnel() + "");
            holder.setText(R.id.create_time, item.getCreateTime());
            holder.setText(R.id.user_name, item.getContacts());
            holder.setText(R.id.user_phone, item.getContactTel());
            holder.setOnClickListener(R.id.user_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the phone number asks PermissionUtils to place a call to the
                    // contact.
                    PermissionUtils.requestCall(getActivity(), item.getContactTel());
                }
            });
        }
    }
}
