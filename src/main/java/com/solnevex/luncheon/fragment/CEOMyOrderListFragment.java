/*
 * Shows one tab of the user's CEO orders as a paged, pull-to-refresh list filtered by the
 * Order_Status passed in the bundle, and handles each row's actions: pay, cancel, refund details,
 * call, invitation and comment. getMyOrderList sends a GET whose response comes back as a Message
 * to handler. The handler parses the page, merges it into mShopOrderItems and updates the footer
 * and loading state. onRefresh and onLoadMore only adjust currentPage before requesting. Payment
 * starts in postPay, which stores orderItem; onMoonEvent turns EventBus PayEvtBean events into
 * handler messages that launch a pay activity or refresh after a result, and only tabs 0 and 1
 * subscribe to them.
 */
package com.solnevex.luncheon.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.ShopOrderItem;
import com.solnevex.library.bean.ShopOrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.luncheon.view.CEOCommentActivity;
import com.solnevex.luncheon.view.CEOInvitationActivity;
import com.solnevex.luncheon.view.CEOOrderDetailActivity;
import com.solnevex.luncheon.view.RefundDetailsActivity;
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
 * 我的订坐Fragment
 */

public class CEOMyOrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * The swipe container this fragment listens to for refresh and load-more; its end state and
     * spinners are reset by the handler and onLoadMore.
     */
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private CommonAdapter<ShopOrderItem> mCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page count from the last list response; onLoadMore compares currentPage against it, and it
     * is 0 until the first response arrives.
     */
    private int totalPager;
    /**
     * 1-based page sent as currentPage; while it is 1 the next response replaces the list instead
     * of appending to it.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to mCommonAdapter; the handler clears and appends to it in place, then
     * notifies the wrapper.
     */
    private List<ShopOrderItem> mShopOrderItems = new ArrayList<>();
    /**
     * Tab filter read from the bundle and sent as orderStatus; it is also stamped into ui_type of
     * the chosen order so onMoonEvent can match payment events to this tab.
     */
    private int Order_Status = 0;
    /**
     * Order last opened or sent to payment; the pay-method cases and the 8080 result case read its
     * order number.
     */
    private ShopOrderItem orderItem;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.my_order_list, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Falls back to 0 when the bundle has no Order_Status key.
        Order_Status = bundle.getInt("Order_Status", 0);
    }

    @Override
    protected void initData() {
        if (Order_Status == 0 || Order_Status == 1) {
            // The isRegistered check keeps a repeated initData from registering twice, which
            // EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // initSwipeRv must run before initEmptyView, because the empty wrapper wraps the
        // mCommonAdapter it creates.
        initSwipeRv();
        initEmptyView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        currentPage = 1;
        getMyOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, since forwarded events reach handler code that
        // touches the list, footer and swipe layout.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // Needs mCommonAdapter already built by initSwipeRv; if it is still null, this call throws
        // NullPointerException.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps the tapped order and tags it with this tab's status, which onMoonEvent
                // checks before forwarding any payment event.
                orderItem = mShopOrderItems.get(position);
                orderItem.ui_type = Order_Status;

                Intent intent = new Intent(mContext, CEOOrderDetailActivity.class);
                intent.putExtra("orderId", mShopOrderItems.get(position).getOrderNO());
                // Request code 1 makes onActivityResult reload page 1 when the detail screen
                // returns, whatever its result code.
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    private void initSwipeRv() {
        mSwipeTarget.setBackgroundResource(R.color.background);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mSwipeTarget.setLayoutManager(manager);

        // Rows bind straight to mShopOrderItems, so the adapter always reflects that list after
        // the wrapper is notified.
        mCommonAdapter = new CommonAdapter<ShopOrderItem>(mContext, R.layout.ceo_my_order_item, mShopOrderItems) {
            @Override
            protected void convert(ViewHolder holder, final ShopOrderItem item, int position) {
                holder.setText(R.id.order_time, item.getCreateTime());
                holder.setText(R.id.order_state, item.getOrder_Status_Title());
                holder.setText(R.id.order_seat_number, item.getNumber_Of_Personnel() + "");
                int OrderType = item.getOrderType();
                // OrderType 0 shows the payable amount block and type 2 hides it; any other type
                // leaves the label and ll_amount as the recycled view last had them.
                if (OrderType==0) {
                    holder.setText(R.id.order_amount_paid, "¥" + item.getAmount_payable());
                    holder.setText(R.id.order_type,"订餐");
                    holder.setVisible(R.id.ll_amount,true);
                } else if (2 == OrderType) {
                    holder.setText(R.id.order_type,"订位");
                    holder.setVisible(R.id.ll_amount,false);
                }

                // Visibility per status is decided in setOrderState; the listeners below are
                // attached on every bind and take effect only for buttons left visible.
                setOrderState(holder, item);
                holder.setOnClickListener(R.id.order_invitation, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String parkId = SharedUtils.getParkId(mContext);
                        Intent intentStr = new Intent(mContext, CEOInvitationActivity.class);
                        // The invitation page URL is built from the stored park id and this
                        // order's OrderID.
                        String url = SolneVexConfig.getCeoInvitation(parkId, item.getOrderID());
                        intentStr.putExtra("url", url);
                        startActivity(intentStr);
                    }
                });

                holder.setOnClickListener(R.id.order_delayed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the order's phone number and the hosting activity to
                        // PermissionUtils for the call.
                        PermissionUtils.requestCall(getActivity(), item.getTel());
                    }
                });
                holder.setOnClickListener(R.id.order_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postPay(item);
                    }
                });
                holder.setOnClickListener(R.id.order_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For statuses 7 and 8 this button carries refund text, so it opens refund
                        // details with the refund-detail API URL; any other status goes through
                        // the cancel confirmation.
                        if (item.getOrder_Status() == 7 || item.getOrder_Status() == 8) {
                            Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                            intent.putExtra("order_id", item.getOrderID());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetOrderRefundDetail");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            cancelOrder(item.getOrderID());
                        }

                    }
                });
                holder.setOnClickListener(R.id.order_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent reqContent = new Intent(getActivity(), CEOCommentActivity.class);
                        reqContent.putExtra("orderId", item.getOrderID());
                        // Uses request code 1 as well, so returning from the comment screen
                        // reloads the list.
                        startActivityForResult(reqContent, 1);
                    }
                });
            }
        };
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that constructs
     * the fragment; it receives list responses from NetHelper and payment messages from
     * onMoonEvent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case ZLConstants.GETPAGE_MY_CEO_ORDER:
                    try {
                        // msg.obj must be the raw JSON string; any cast or parse exception is
                        // caught and printed, and the list stays unchanged.
                        String obj = (String) msg.obj;
                        ShopOrderList shopOrderList = JSONObject.parseObject(obj, ShopOrderList.class);
                        List<ShopOrderItem> items = shopOrderList.getItems();
                        totalPager = shopOrderList.getPageCount();
                        // Page 1 replaces the rows, as on refresh; later pages append.
                        if (currentPage == 1) {
                            mShopOrderItems.clear();
                        }
                        if (items != null && items.size() > 0) {
                            mShopOrderItems.addAll(items);
                        } else {
                            // An empty or missing item list marks the footer as ended.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }

                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Example: with pageCount 3, the response for page 3 also ends the footer;
                        // a pageCount of 0 never equals currentPage, which is at least 1 here.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // Notifying the wrapper rather than mCommonAdapter lets EmptyWrapper
                        // switch between the empty view and the rows.
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Each pay-method case starts its pay activity with the same extras: module
                // pay_ceo_lunch, orderItem's order number, and 986364 under the PayEvtBean simple
                // name, the value onMoonEvent and the 8080 case compare event codes against.
                case -10:
                    //微信支付
                    if (orderItem != null) {
                        Intent intent = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intent.putExtra("module", "pay_ceo_lunch");
                        intent.putExtra("orderId", orderItem.getOrderNO());
                        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                    break;
                case -11:
                    //支付宝支付
                    if (orderItem != null) {
                        Intent intent = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intent.putExtra("module", "pay_ceo_lunch");
                        intent.putExtra("orderId", orderItem.getOrderNO());
                        intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }

                    break;
                case -12:
                    //银联支付
                    if (orderItem != null) {
                        Intent intent2 = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intent2.putExtra("module", "pay_ceo_lunch");
                        intent2.putExtra("orderId", orderItem.getOrderNO());
                        intent2.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent2);
                    }
                    break;

                // A payment result with code 986364: value -3 opens orderItem's detail screen and
                // refreshes, -4 only refreshes, and any other value is ignored.
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364 && "-3".equals(value)) {
                            if (orderItem != null) {
                                Intent intent3 = new Intent(getActivity(), CEOOrderDetailActivity.class);
                                intent3.putExtra("orderId", "" + orderItem.getOrderNO());
                                startActivity(intent3);
                            }
                            onRefresh();
                        } else if (code == 986364 && "-4".equals(value)) {
                            onRefresh();
                        }
                    }
                    break;


            }
        }
    };

    /**
     * Runs on the main thread. hander 8080 takes precedence over payType, and the pay-type
     * branches also require code 986364; if no branch matches, message.what stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int payType = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (payType == -10 && code == 986364) {
            message.what = -10;//微信支付
        } else if (payType == -12 && code == 986364) {
            message.what = -12;//银联支付 银联回调
        } else if (payType == -11 && code == 986364) {
            message.what = -11;//支付宝支付
        }
        // Forwarded only when this fragment has stored an order tagged with this tab's status, so
        // a fragment that never set up a payment drops the event.
        if (orderItem != null && orderItem.ui_type == Order_Status) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    /**
     * 设置按钮是否显示
     *
     * @param holder
     * @param orderItem
     */
    private void setOrderState(ViewHolder holder, final ShopOrderItem orderItem) {
        // Everything is hidden first because ViewHolders are recycled, so a row must not keep the
        // buttons of the order it showed before.
        holder.setVisible(R.id.order_invitation, false);
        holder.setVisible(R.id.order_pay, false);
        holder.setVisible(R.id.order_delayed, false);
        holder.setVisible(R.id.order_cancel, false);
        holder.setVisible(R.id.order_comment, false);
        holder.setVisible(R.id.ll_result, false);
        // Status 4 and any unlisted status fall through with all buttons and the result row
        // hidden.
        switch (orderItem.getOrder_Status()) {
            case 1://待付款
                holder.setVisible(R.id.order_pay, true);
                break;
            case 2://待分派

                holder.setVisible(R.id.order_cancel, true);
                break;
            case 3://进行中
                //OrderType 2订位 显示预到
                if (orderItem.getOrderType()==0) {
                    holder.setVisible(R.id.order_delayed, false);
                } else if (2 == orderItem.getOrderType()) {
                    holder.setVisible(R.id.order_delayed, true);
                }

                holder.setVisible(R.id.order_cancel, true);
                holder.setVisible(R.id.order_invitation, true);
                break;
            case 5://完成
                // A completed order offers the comment button only while IsCommented is not 1.
                if (orderItem.getIsCommented() == 1) {
                    holder.setVisible(R.id.order_comment, false);
                } else {
                    holder.setVisible(R.id.order_comment, true);
                }
                break;
            // Status 6 shows the cancel remark with no action buttons.
            case 6:
                holder.setVisible(R.id.ll_result, true);
                holder.setText(R.id.order_result, orderItem.getCancel_Remark());
                break;
            case 7://退款中
                // Only the label changes here; the order_cancel listener sends statuses 7 and 8 to
                // refund details instead of cancelling.
                holder.setText(R.id.order_cancel, "退款中");
                holder.setVisible(R.id.order_cancel, true);
                holder.setVisible(R.id.ll_result, true);
                holder.setText(R.id.order_result, orderItem.getCancel_Remark());
                break;
            case 8://已退款
                holder.setText(R.id.order_cancel, "已退款");
                holder.setVisible(R.id.order_cancel, true);
                holder.setVisible(R.id.ll_result, true);
                holder.setText(R.id.order_result, orderItem.getCancel_Remark());
                break;
        }
    }


    /**
     * 取消订单
     *
     * @param orderID
     */

    private void cancelOrder(final String orderID) {
        final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectTipDialog();

        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(mContext.getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; confirming closes the dialog and
                // requests status 6.
                dialog.dismiss();
                updateOrderStatus(orderID, 6);
            }
        });
        dialog.show();
    }


    /**
     * 更新订单信息
     *
     * @param orderID
     * @param status
     */
    private void updateOrderStatus(final String orderID, final int status) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", orderID);


        NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only statuses 5 and 6 show a toast; every successful update reloads from page 1.
                switch (status) {
                    case 5:
                        ToastUtils.toast("订单已完成！");
                        break;
                    case 6:
                        ToastUtils.toast("取消订单成功！");
                        break;
                }
                onRefresh();
            }
        }, true);
    }


    public void postPay(ShopOrderItem detail) {
        // The order is stored and tagged before the dialog opens, because the pay-method and
        // result events that follow read orderItem and require its ui_type to match this tab.
        orderItem = detail;
        orderItem.ui_type = Order_Status;
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        payFrm.setValue(detail.getOrderNO() + "", StringUtils.hold2Decimal(detail.getAmount_payable()));
        payFrm.setModule("pay_ceo_lunch", 0);
        payFrm.showForm();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1 comes from the detail and comment screens; any result code, including cancel,
        // reloads page 1.
        switch (requestCode) {
            case 1:
                onRefresh();
                break;
        }
    }

    private void initEmptyView() {
        // The wrapper, not the inner adapter, is set on the RecyclerView, so no_content_view
        // replaces the list whenever mShopOrderItems is empty.
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        View emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Clears the ended footer so load-more works again; the old rows are dropped only when the
        // page-1 response arrives.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyOrderList();
    }

    @Override
    public void onLoadMore() {
        // Example: totalPager 3 and currentPage 3: it becomes 4, fails the check, is set back to
        // 3, and the footer ends with no request sent.
        currentPage++;
        if (currentPage <= totalPager) {
            getMyOrderList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 获取用户订单列表
     */

    private void getMyOrderList() {
        // Sends park id, tab status, currentPage and the fixed page size; the reply reaches
        // handler as GETPAGE_MY_CEO_ORDER with the body in msg.obj.
        final String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetShoppingCEOOrderlist");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("parkId", parkId);
        params.put("orderStatus", Order_Status);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.GETPAGE_MY_CEO_ORDER);


    }
}
