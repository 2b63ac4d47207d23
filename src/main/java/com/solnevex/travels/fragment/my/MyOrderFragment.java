/*
 * Shows the user's sale orders as a paged list with pull-to-refresh and load-more, and drives
 * cancelling and paying for unpaid orders. MyOrderFrmPresenter fetches one page at a time and
 * reports back through onSuccess or onError. Both methods update the shared list, which the
 * adapter renders through an EmptyWrapper. Paying first stores the order in shared preferences
 * with ui_type 1 and opens the pay dialog. EventBus payment events are then turned into Handler
 * messages that start a payment activity or, on a result, open the order detail and reload.
 * initData must run before onFragmentFirstVisible, because getDataAll uses the presenter it
 * creates.
 */
package com.solnevex.travels.fragment.my;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.TripSaleOrderList;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.travels.presenter.my.MyOrderFrmPresenter;
import com.solnevex.travels.view.TravelsOrderDetailActivity;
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
 * Acts as its own refresh and load-more listener, so paging state lives in currentPage and
 * totalPager rather than in the layout.
 */
public class MyOrderFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.starting_point)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private MyOrderFrmPresenter myOrderFrmPresenter;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Last order touched by a row click or a payment. Clicks and postPay overwrite it, and the
     * handler and the payment event reload it from shared preferences.
     */
    private TripSaleOrderItem item;

    /**
     * Page count from the last successful response, compared with currentPage in onLoadMore.
     */
    private int totalPager = 1;
    /**
     * One-based number of the page requested next. onRefresh resets it, onLoadMore advances it and
     * onError rolls it back.
     */
    private int currentPage = 1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.travels_my_order_fragment, container, false);
    }


    @Override
    protected void initWidget(View parentView) {
        swipeTarget.setBackgroundResource(com.solnevex.travels.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The adapter has to exist before initEmptyView wraps it. The EventBus registration is
        // undone in onDestroy.
        myOrderFrmPresenter = new MyOrderFrmPresenter(this);
        EventBus.getDefault().register(this);
        bindAdapter();
        initEmptyView();
    }
    /**
     * fragment第一次可视时获取数据
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Passes true for show on the first load, whereas pull-to-refresh and load-more pass
        // false.
        getDataAll(true);
    }

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myOrderAdapter);
        emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Stays invisible until onSuccess receives a page with no items.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(mContext.getResources().getString(com.solnevex.travels.R.string.no_order));
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView holds the wrapper, not the adapter, so onSuccess notifies
        // mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void bindAdapter() {
        // The adapter keeps a reference to the list field, so the clear and addAll calls in
        // onSuccess are what it displays.
        myOrderAdapter = new MyOrderAdapter(mContext, com.solnevex.travels.R.layout.my_travels_order, list);
        myOrderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, TravelsOrderDetailActivity.class);
                item = list.get(position);
                // ui_type 2 marks the stored order as opened for viewing. onMoonEvent forwards
                // payment events only while ui_type is 1, so events arriving after this click are
                // dropped until postPay runs again.
                item.ui_type = 2;
                SharedUtils.putObjectToSP(getActivity(), item, TripSaleOrderItem.class.getSimpleName());
                intent.putExtra("fragment",1);
                Bundle bundle = new Bundle();
                bundle.putSerializable(TripSaleOrderItem.class.getSimpleName(), item);
                intent.putExtras(bundle);
                intent.putExtra("sale_order_id", "" + item.getSale_order_id());
                // 跳转改为有条件跳转,尚未支付的需要进行支付，已经支付、已经取消不需要进行支付
                switch (item.getSale_order_status()) {
                    case 0:// 待付款
                        intent.putExtra("type", 0);
                        break;
                    case 1:// 已支付
                        intent.putExtra("type", 1);
                        break;
                    case 2:// 已取消
                        intent.putExtra("type", 1);
                        break;
                }
                // Request code 1 is matched in onActivityResult, which reloads the list for result
                // codes 1 and 2.
                startActivityForResult(intent, 1);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    private class MyOrderAdapter extends CommonAdapter<TripSaleOrderItem> {
        private MyOrderAdapter(Context context, int layoutId, List<TripSaleOrderItem> items) {
            super(context, layoutId, items);
        }
        @Override
        protected void convert(ViewHolder viewHolder, final TripSaleOrderItem tripSaleOrderItem, final int position) {
            // Each text and visibility is set on every bind because row holders are recycled.
            viewHolder.setText(com.solnevex.travels.R.id.my_title, tripSaleOrderItem.getWay_name() + "次票");
            viewHolder.setText(com.solnevex.travels.R.id.create_time, "创建时间：" + tripSaleOrderItem.getCreate_time());
            // The raw status number stays as the label only for statuses other than 0, 1 and 2;
            // the switch overwrites it for those three.
            viewHolder.setText(com.solnevex.travels.R.id.my_to_type, "" + tripSaleOrderItem.getSale_order_status());
            viewHolder.setText(com.solnevex.travels.R.id.amount,
                    "订单金额：¥" + StringUtils.hold2Decimal(tripSaleOrderItem.getAmount()));
            //  0 - 创建；1 - 支付后；2 - 关闭； 订单状态
            viewHolder.setVisible(com.solnevex.travels.R.id.my_view_group, false);
            // Clears the button texts before the switch, so a recycled row that last showed a
            // pending order loses its buttons.
            viewHolder.setText(com.solnevex.travels.R.id.my_to_show_logistics, "");
            viewHolder.setText(com.solnevex.travels.R.id.my_to_payment, "");
            switch (tripSaleOrderItem.getSale_order_status()) {
                case 0:
                    viewHolder.setText(com.solnevex.travels.R.id.my_to_type, "待付款");
                    viewHolder.setVisible(com.solnevex.travels.R.id.my_view_group, true);
                    viewHolder.setText(com.solnevex.travels.R.id.my_to_show_logistics, "取消订单");
                    viewHolder.setText(com.solnevex.travels.R.id.my_to_payment, "去支付");
                    // Listeners are set again on each bind so they capture this row's order, not
                    // the one the recycled holder last showed.
                    viewHolder.setOnClickListener(com.solnevex.travels.R.id.my_to_show_logistics, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myOrderFrmPresenter.getTripSaleOrderCancelStatusUpdate(tripSaleOrderItem);
                        }
                    });
                    viewHolder.setOnClickListener(com.solnevex.travels.R.id.my_to_payment, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postPay(tripSaleOrderItem);
                        }
                    });
                    break;
                case 1:
                    viewHolder.setVisible(com.solnevex.travels.R.id.my_view_group, false);
                    viewHolder.setText(com.solnevex.travels.R.id.my_to_type, "已支付");
                    break;
                case 2:
                    viewHolder.setVisible(com.solnevex.travels.R.id.my_view_group, false);
                    viewHolder.setText(com.solnevex.travels.R.id.my_to_type, "已取消");
                    break;
                default:
                    viewHolder.setVisible(com.solnevex.travels.R.id.my_view_group, false);
                    break;
            }
        }
    }

    private List<TripSaleOrderItem> list = new ArrayList<>();

    /**
     * Page 1 replaces the list and later pages append. For example, with pageCount 3, the response
     * for page 2 is added after page 1's items.
     */
    public void onSuccess(TripSaleOrderList tripSaleOrderList) {
        if (tripSaleOrderList != null) {
            // Every response refreshes totalPager, so onLoadMore always compares against the
            // newest page count.
            totalPager = tripSaleOrderList.getPageCount();
            List<TripSaleOrderItem> items = tripSaleOrderList.getItems();
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size(

) > 0) {
                list.addAll(items);
            } else {
                // An empty or null page makes the empty view visible. Nothing in this class hides
                // it again.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both spinners are checked because the same callback serves refresh and load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Stops whichever spinner is running. A failed load-more moves currentPage back, so the next
     * attempt asks for the same page: a failed step from page 2 to 3 leaves currentPage at 2.
     */
    public void onError() {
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
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. With currentPage 3,
        // the footer is marked as ended.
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
        // Resets to page 1 so onSuccess clears the list, and clears the end marker so load-more
        // works again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void getDataAll(boolean show) {
        myOrderFrmPresenter.getOrderDataAll(currentPage, show);
    }

    /**
     * 上页面传递数据回来
     *
     * @param requestCode
     * @param i
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int i, Intent intent) {
        // Result codes 1 and 2 from the detail screen both trigger a reload; any other code is
        // ignored.
        if (requestCode == 1 && i == 1) {
            onRefresh();
        } else if (requestCode == 1 && i == 2) {
            onRefresh();
        }
    }

    public void postPay(TripSaleOrderItem item) {

        // ui_type 1 marks the order as paying so onMoonEvent forwards the pay dialog's events.
        // Storing it lets the handler reload the same order later.
        this.item = item;
        this.item.ui_type = 1;
        SharedUtils.putObjectToSP(getActivity(), this.item, TripSaleOrderItem.class.getSimpleName());
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        payFrm.setValue(item.getSale_order_str(), StringUtils.hold2Decimal(item.getAmount()));
        // The module string here matches the one the handler passes to each payment activity.
        payFrm.setModule("pay_park_bus", 0);
        payFrm.showForm();
    }

    /**
     * 开启一个消息队列，处理微信，支付宝，银联异步调用状态
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            item = (TripSaleOrderItem) SharedUtils.getObjectFromSP(getActivity(), TripSaleOrderItem.class.getSimpleName());
            Intent intent = null;
            // Codes -10, -11 and -12 each start a different payment activity with the same extras.
            // Code 8080 carries the payment result event.
            switch (msg.what) {
                case -10: // 微信
                    intent = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                    intent.putExtra("module", "pay_park_bus");
                    intent.putExtra("orderId", "" + item.getSale_order_str());
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case -11: // 支付宝
                    intent = new Intent(getActivity(), SolneVexAliAppActivity.class);
                    intent.putExtra("module", "pay_park_bus");
                    intent.putExtra("orderId", "" + item.getSale_order_str());
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case -12: // 银联
                    intent = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                    intent.putExtra("module", "pay_park_bus");
                    intent.putExtra("orderId", "" + item.getSale_order_str());
                    intent.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    break;
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // The detail screen opens only for this code and value pair. The list
                        // reloads for any non-null result.
                        if (code == 986364 && "-3".equals(value)) {
                            intent = new Intent(getActivity(), TravelsOrderDetailActivity.class);
                            intent.putExtra("sale_order_id", "" + item.getSale_order_id());
                            intent.putExtra("line_name", item.getWay_name());
                            intent.putExtra(TripSaleOrderItem.class.getSimpleName(), item);
                            intent.putExtra("type", 1);
                            intent.putExtra("fragment",1);
                            startActivity(intent);
                        }

                        onRefresh();
                    }
                    break;
            }

        }
    };

    /**
     * fragment回调同步使用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();

        if (hander == 8080) {
            message.what = 8080;
        } else if ((type == -10) && (code == 986364)) {
            message.what = -10;
        } else if ((type == -11) && (code == 986364)) {
            message.what = -11;
        } else if ((type == -12) && (code == 986364)) {
            message.what = -12;
        }

        item = (TripSaleOrderItem) SharedUtils.getObjectFromSP(getActivity(), TripSaleOrderItem.class.getSimpleName());
        // Only orders marked by postPay get messages. Orders last opened by a row click carry
        // ui_type 2 and are skipped.
        if (item.getUi_type() == 1) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    /**
     * 收到刷新事件时重新加载订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        // Only this constant triggers a reload; other MessageEvent codes are ignored.
        if (e.getCode() == ZLConstants.REQUEST_REFRESH_INSPECT_TICKET) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Deletes the stored order, so a later instance does not read this fragment's last order.
        SharedUtils.remove(getActivity(), TripSaleOrderItem.class.getSimpleName());
        super.onDestroy();
    }
}
