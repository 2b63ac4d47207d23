/*
 * Shows one tab of the user's shop orders as a paged pull-to-refresh list, filtered by the
 * Order_Status integer from the fragment arguments. initData loads page 1 through getMyOrderList,
 * which fills the shared mShopOrderItems list that OrderAdapter renders through mEmptyWrapper.
 * Refresh, load-more, status updates and returns from other screens all lead back into that
 * request. Each row shows up to two buttons whose labels and actions depend on the order's status:
 * cancel, confirm receipt, phone calls, refund details, comment or payment. For tabs 0 and 1, a
 * one-minute Handler tick counts down each order's remaining payment seconds, and EventBus payment
 * events pass through the same Handler, but only when the order saved by postPay came from this
 * tab.
 */
package com.solnevex.luncheon.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShopOrderItem;
import com.solnevex.library.bean.ShopOrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.luncheon.view.RefundDetailsActivity;
import com.solnevex.luncheon.view.ShopCommentActivity;
import com.solnevex.luncheon.view.ShopOrderDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener; initData registers it on mSwipeToLoadLayout only
 * after the adapter and the empty view exist.
 */
public class ShopMyOrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private OrderAdapter mOrderAdapter;
    /**
     * Tab filter read from the arguments. It is sent as the request's Order_Status, and it also
     * decides EventBus registration, whether the countdown runs, and which payment events this
     * instance accepts.
     */
    private int Order_Status;
    /**
     * One-based page of the latest request. onLoadMore raises it before requesting, and the
     * failure callbacks lower it again.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to OrderAdapter, so clearing or adding here changes what the adapter
     * shows once mEmptyWrapper is notified.
     */
    private List<ShopOrderItem> mShopOrderItems = new ArrayList<>();
    /**
     * Page count from the latest successful response; it stays zero until the first response
     * arrives.
     */
    private int totalPager;
    /**
     * Wraps mOrderAdapter and is the adapter actually set on the RecyclerView, so change
     * notifications must go here for the empty view to appear when the list is empty.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Order last opened or sent to payment; the Handler replaces it with the copy saved in
     * SharedPreferences on every message it handles.
     */
    private ShopOrderItem orderItem;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.my_order_list, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // A missing key yields 0, one of the two tabs that run the timer and listen for payment
        // events.
        Order_Status = bundle.getInt("Order_Status", 0);
    }

    @Override
    protected void initData() {
        // Only tabs 0 and 1 subscribe to PayEvtBean events. The isRegistered check keeps a
        // repeated initData from registering twice, which EventBus rejects with an exception.
        switch (Order_Status) {
            case 0:
            case 1:
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                break;
        }
        startTime();
        // initSwipeRv must run before initEmptyView, because the wrapper is built around the
        // adapter that initSwipeRv creates.
        initSwipeRv();
        initEmptyView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Starting from page 1 makes the success handler clear any rows already held before adding
        // the new ones.
        currentPage = 1;
        getMyOrderList();
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // Needs mOrderAdapter to be non-null, so initData must already have run initSwipeRv when
        // this is called.
        mOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tags the tapped order with this tab's status, then opens its details by order
                // number. Request code 66 makes onActivityResult reload the list on return.
                orderItem = mShopOrderItems.get(position);
                orderItem.ui_type = Order_Status;
                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                intent.putExtra("orderId", mShopOrderItems.get(position).getOrderNO());
                startActivityForResult(intent, 66);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sets up a vertical list and builds the row adapter over mShopOrderItems. The adapter is not
     * attached here; initEmptyView attaches its wrapper instead.
     */
    private void initSwipeRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mOrderAdapter = new OrderAdapter(mContext, com.solnevex.luncheon.R.layout.shop_my_order_item, mShopOrderItems);
    }

    /**
     * 取消订单
     *
     * @param orderID
     */
    private void cancelOrder(final String orderID) {
        // Nothing is sent unless the user confirms. Confirming requests status 6, and
        // updateOrderStatus then reloads the list.
        final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(mContext.getString(com.solnevex.luncheon.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateOrderStatus(orderID, 6);
            }
        });
        dialog.show();
    }

    private void initEmptyView() {
        //更换Adapter
        mEmptyWrapper = new EmptyWrapper<>(mOrderAdapter);
        // 定义空View
        View emptyView = View.inflate(mContext, com.solnevex.luncheon.R.layout.no_content_view, null);
        // The empty view fills the whole list area, so its text takes the place of the rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        TextView textView = (TextView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        textView.setText("暂无订单");
        //最后一步设置布局
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and clears the end footer, so load-more works again
        // after an earlier load reached the last page.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyOrderList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the page becomes 4, which exceeds the
        // count. It is set back to 3, and the footer shows the end without sending a request.
        currentPage += 1;
        if (currentPage <= totalPager) {
            getMyOrderList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getMyOrderList() {
        // Requests one page for this tab with the park id from shared settings, the tab status,
        // the current page as a string, and the fixed page size.
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetShoppingOrderlist");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("parkid", parkId);
        params.put("Order_Status", Order_Status);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed directly into ShopOrderList, and its pageCount becomes
                // totalPager before the page checks below use it.
                ShopOrderList shopOrderList = JSONObject.parseObject(result.getRepData(), ShopOrderList.class);
                List<ShopOrderItem> items = shopOrderList.getItems();
                totalPager = shopOrderList.getPageCount();
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    mShopOrderItems.clear();
                }
                if (items != null && items.size() > 0) {      //有数据
                    mShopOrderItems.addAll(items);
                } else {
                    // An empty page marks the end of the list, even if totalPager says more pages
                    // exist.
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
                // Both spinners are stopped, whichever gesture started the request.
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                // Reaching the last page also shows the end footer. For example, totalPager 2 and
                // currentPage 2 mark the end even though that page had rows.
                if (currentPage == totalPager) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                }
                // Notify the wrapper, not the inner adapter, so the empty view is swapped in or
                // out as the list empties or fills.
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void onError(NetBean error) {
                // On failure the active spinner is stopped and a failed load-more steps
                // currentPage back. The list is left as it is.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    currentPage--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                super.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                // Does the same spinner stop and page rollback as onError, but after the base
                // callback runs instead of before it.
                super.onNetConned(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    currentPage--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, false);
    }

    /**
     * Binds one order row: image, store name, time, title, status text and payable amount. It then
     * sets up the order_gray and order_orange buttons, whose visibility, labels and click actions
     * come from the order's status.
     */
    private class OrderAdapter extends CommonAdapter<ShopOrderItem> {
        private OrderAdapter(Context context, int layoutId, List<ShopOrderItem> items) {
            super(context, layoutId, items);
        }

        @Override
        protected void convert(ViewHolder holder, final ShopOrderItem item, int position) {
            GlideUtils.loadImageViewLineGrayFitCenter(getActivity(), item.getSigns(), (ImageView) holder.getView(com.solnevex.luncheon.R.id.img));
            holder.setText(com.solnevex.luncheon.R.id.name, item.getNameOfStore());
            holder.setText(com.solnevex.luncheon.R.id.time, item.getCreateTime());
            holder.setText(com.solnevex.luncheon.R.id.order_name, item.getOrder_Title());
            holder.setText(com.solnevex.luncheon.R.id.order_state, item.getOrder_Status_Title());
            holder.setText(com.solnevex.luncheon.R.id.order_price, "¥" + StringUtils.holdDecimal(item.getAmount_payable()));
            // Captured once per bind. Both click listeners switch on this value, so a row acts on
            // the status it had when it was last bound.
            final int orderStatus = item.getOrder_Status();
            // Each branch sets the visibility of both buttons, because recycled rows would
            // otherwise keep another order's buttons.
            switch (orderStatus) {
                case 1:         //待支付
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, true);
                    holder.setText(com.solnevex.luncheon.R.id.order_gray, "取消订单");
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, true);
                    // The minute tick lowers endTimeNum by 60. At zero or below, the pay button is
                    // hidden: for example, 150 seconds becomes 90, then 30, and after the third
                    // tick -30 hides it.
                    if (item.getEndTimeNum()<= 0) {
                        holder.getView(com.solnevex.luncheon.R.id.order_orange).setVisibility(View.GONE);
                    } else {
                        holder.setText(com.solnevex.luncheon.R.id.order_orange, "去支付还剩" + DateUtil.formatSeconds(item.getEndTimeNum()));
                    }
                    break;
                case 2:
                case 3:
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, true);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, true);
                    holder.setText(com.solnevex.luncheon.R.id.order_gray, "取消订单");
                    holder.setText(com.solnevex.luncheon.R.id.order_orange, "联系商家");
                    break;
                case 4:         //配送中
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, true);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, true);
                    holder.setText(com.solnevex.luncheon.R.id.order_gray, "联系配送员");
                    holder.setText(com.solnevex.luncheon.R.id.order_orange, "确认收货");
                    break;
                case 5:         //已完成
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, false);
                    // A completed order shows the comment button only while IsCommented is 0.
                    if (item.getIsCommented() == 0) {
                        holder.setVisible(com.solnevex.luncheon.R.id.order_orange, true);
                        holder.setText(com.solnevex.luncheon.R.id.order_orange, "点评一下");
                    } else {
                        holder.setVisible(com.solnevex.luncheon.R.id.order_orange, false);
                    }
                    break;
                case 6:         //已取消
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, false);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, false);
                    break;
                case 7:         //退款中
                    holder.setText(com.solnevex.luncheon.R.id.order_gray, "退款中");
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, true);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, false);
                    break;
                case 8:         //已退款
                    holder.setText(com.solnevex.luncheon.R.id.order_gray, "已退款");
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, true);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, false);
                    break;
                default:
                    holder.setVisible(com.solnevex.luncheon.R.id.order_gray, false);
                    holder.setVisible(com.solnevex.luncheon.R.id.order_orange, false);
                    break;
            }

            // Gray button: cancel for statuses 1 to 3, call the courier for 4, and open refund
            // details for 7 and 8. For any other status a tap does nothing.
            holder.setOnClickListener(com.solnevex.luncheon.R.id.order_gray, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (orderStatus) {
                        case 1:         //待支付
                            cancelOrder(item.getOrderID());
                            break;
                        case 2:
                            cancelOrder(item.getOrderID());
                            break;
                        case 3:
                            cancelOrder(item.getOrderID());
                            break;
                        case 4:
                            PermissionUtils.requestCall(
                                    getActivity(), item.getDistribution_User_Phone());
                            break;
                        case 7:             //退款中
                        case 8:             //已退款
                            Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                            intent.putExtra("order_id", item.getOrderID());
                            startActivity(intent);
                            break;
                    }
                }
            });

            // Orange button: pay for 1, call the store for 2 and 3, confirm receipt for 4, and
            // comment for 5. For any other status a tap does nothing.
            holder.setOnClickListener(com.solnevex.luncheon.R.id.order_orange, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (orderStatus) {
                        case 1:         //待支付
                            postPay(item);
                            break;
                        case 2:                             //联系商家
                        case 3:                             //联系商家
                            PermissionUtils.requestCall(
                                    getActivity(), item.getTel());
                            break;
                        case 4:                     //确认收货
                            // Receipt is sent as status 5 only after the user confirms, and
                            // updateOrderStatus then reloads the list.
                            final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
                            dialog.setTitle("确定是否到货？");
                            dialog.setConfirm(getString(com.solnevex.luncheon.R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    updateOrderStatus(item.getOrderID(), 5);
                                }
                            });
                            dialog.show();
                            break;
                        case 5:                     //点评一下
                            Intent reqContent = new Intent(getActivity(), ShopCommentActivity.class);
                            reqContent.putExtra(ShopOrderItem.class.getSimpleName(), item);
                            // Request code 66 makes onActivityResult reload the list when the
                            // comment screen closes.
                            startActivityForResult(reqContent, 66);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 更新订单状态
     *
     * @param orderID
     */
    private void updateOrderStatus(final String orderID, final int status) {
        // Posts the new status for one order. On success it shows a toast for status 5 or 6 and
        // reloads from page 1 through onRefresh; failures go to the base HttpCallback handling.
        String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", orderID);
        NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                switch (status) {
                    case 5:
                        ToastUtils.toast("订单已确认收货！");
                        break;
                    case 6:
                        ToastUtils.toast("取消订单成功！");
                        break;
                }
                onRefresh();
            }
        }, true);
    }

    /**
     * Handles the countdown, stop and payment messages. Each message first reloads orderItem from
     * the copy that postPay saved in SharedPreferences.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            orderItem = (ShopOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShopOrderItem.class.getSimpleName());
            switch (msg.what) {
                case 0:                             //定时器设置
                    // Clears any other pending tick before rescheduling, so only one minute timer
                    // stays queued and the countdown never runs twice per minute.
                    handler.removeMessages(0);
                    for (int i = 0; i < mShopOrderItems.size(); i++) {
                        ShopOrderItem shareOrderItem = mShopOrderItems.get(i);
                        int endTime = shareOrderItem.getEndTimeNum();
                        // Each tick takes 60 seconds off every loaded order, not only unpaid ones;
                        // convert reads the value only for status 1.
                        endTime = endTime - 60;
                        shareOrderItem.setEndTimeNum(endTime);
                    }
                    startTime();
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                case 1:                             //停止定时器
                    // Removing queued ticks is enough to stop the timer, because a tick only
                    // continues by scheduling the next one.
                    handler.removeMessages(0);
                    ZLLogger.msg(debugEndStr + " 定时器 --> 直接移除，定时器停止");
                    break;
                case ZLConstants.SHOPPING_TAKEAWAY_ORDER_STATUS_UPDATE:                                      //取消成功
                    ToastUtils.toast("取消订单成功！");
                    break;
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Code 986364 with value -3 opens the saved order's details and then
                        // reloads; with -4 it only reloads. Any other code or value is ignored.
                        if (code == 986364 && "-3".equals(value)) {
                            if (orderItem != null) {
                                Intent intent = new Intent(getActivity(), ShopOrderDetailActivity.class);
                                intent.putExtra("orderId", orderItem.getOrderNO() + "");
                                startActivity(intent);
                            }
                            onRefresh();
                        } else if (code == 986364 && "-4".equals(value)) {
                            onRefresh();
                        }
                    }
                    break;
                case -10:
                    // payType -10, -11 and -12 open SolneVexWeChatAppActivity,
                    // SolneVexAliAppActivity and SolneVexUnionAppActivity, each with the saved order
                    // number and module "pay_shopping".
                    if (orderItem != null) {
                        Intent intent = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intent.putExtra("module", "pay_shopping");
                        intent.putExtra("orderId", orderItem.getOrderNO());
                        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                    break;
                case -11:
                    if (orderItem != null) {
                        Intent intent = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intent.putExtra("module", "pay_shopping");
                        intent.putExtra("orderId", orderItem.getOrderNO());
                        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                    break;
                case -12:
                    if (orderItem != null) {
                        Intent intent = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intent.putExtra("module", "pay_shopping");
                        intent.putExtra("orderId", orderItem.getOrderNO());
                        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    /**
     * Saves the order, tagged with this tab's status, to SharedPreferences before showing the
     * payment dialog. onMoonEvent later matches incoming payment events against that saved copy's
     * ui_type.
     */
    public void postPay(ShopOrderItem item) {
        orderItem = item;
        orderItem.ui_type = Order_Status;
        SharedUtils.putObjectToSP(getActivity(), item, ShopOrderItem.class.getSimpleName());
        //点击立即支付的时候, 弹框, 支付的框
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        // The dialog gets the order number and the payable amount formatted to two decimals.
        payFrm.setValue(item.getOrderNO(), StringUtils.hold2Decimal(item.getAmount_payable()));
        payFrm.setModule("pay_shopping", 0);
        payFrm.showForm();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        // Turns a payment event into a Handler message. Hander 8080 is checked first; otherwise
        // payType -10, -11 or -12 must come with code 986364. Any other event is dropped.
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        } else {
            return;
        }
        // Forwards only when a saved order exists and was tagged with this tab's status. So when
        // tabs 0 and 1 are both registered, only the tab that started the payment reacts.
        ShopOrderItem item = (ShopOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShopOrderItem.class.getSimpleName());
        if (item != null && item.ui_type == Order_Status) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    /**
     * Tab labels used only in the timer's log lines.
     */
    String debugStartStr = "";
    String debugEndStr = "";

    //开启计时器
    public void startTime() {
        // Only tabs 0 and 1 schedule the first tick, 60 000 ms ahead. Statuses 3, 4 and 6 only set
        // the log label, and any other status does nothing.
        switch (Order_Status) {
            case 0:
                debugStartStr = "全部";
                ZLLogger.msg(debugStartStr + " 定时器 --> 定时器心跳");
                handler.sendEmptyMessageDelayed(0, 1000 * 60);
                break;
            case 1:
                debugStartStr = "待支付";
                ZLLogger.msg(debugStartStr + " 定时器 --> 定时器心跳");
                handler.sendEmptyMessageDelayed(0, 1000 * 60);                                      //间隔60秒自动走
                break;
            case 3:
                debugStartStr = "待发货";
                break;
            case 4:
                debugStartStr = "待收货";
                break;
            case 6:
                debugStartStr = "已取消";
                break;
        }
    }

    //结束计时器
    public void stopTime() {
        // Stopping is asynchronous: message 1 is queued, and the Handler removes pending ticks
        // when it handles it. Tabs other than 0 and 1 never started the timer, so they send
        // nothing.
        switch (Order_Status) {
            case 0:
                debugEndStr = "全部";
                handler.sendEmptyMessage(1);
                break;
            case 1:
                debugEndStr = "待支付";
                handler.sendEmptyMessage(1);
                break;
            case 3:
                debugEndStr = "待发货";
                break;
            case 4:
                debugEndStr = "待收货";
                break;
            case 6:
                debugEndStr = "已取消";
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the minute tick and ends this fragment's EventBus delivery before its view is torn
        // down.
        stopTime();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SharedUtils.remove(getActivity(), ShareOrderItem.class.getSimpleName());
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload from page 1 whatever the result code, so changes made on the
        // other screen appear in the list.
        if (requestCode == 66) {                //详情或评论回来
            onRefresh();
        } else if (requestCode == 1) {
            onRefresh();
        }
    }
}
