/*
 * Shows a paged list of share orders in a pull-to-refresh RecyclerView and starts the payment,
 * payment-result and order-detail screens for them. Page loads go through
 * MySharePaymentFrmPresenter, and page results come back into onSuccess or onError, which update
 * list, currentPage and totalPager. The order being acted on is saved to shared preferences under
 * the ShareOrderItem simple class name, and its ui_type shows which action saved it. Payment
 * events arrive over EventBus in onMoonEvent and are passed to handler only while that stored
 * order has ui_type 1. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, and bindAdapter must run before initEmptyView.
 */
package com.solnevex.shareres.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.shareres.presenter.MySharePaymentFrmPresenter;
import com.solnevex.shareres.view.ByDayOfflinePayActivity;
import com.solnevex.shareres.view.ByDayOnlinePayActivity;
import com.solnevex.shareres.view.ByDayOrderDetailActivity;
import com.solnevex.shareres.view.ByTimeOfflinePayActivity;
import com.solnevex.shareres.view.ByTimeOnlinePayActivity;
import com.solnevex.shareres.view.ByTimeOrderDetailActivity;
import com.solnevex.shareres.view.MyShareresActivity;
import com.solnevex.shareres.view.PaySuccessActivity;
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
 * Acts as its own refresh and load-more listener, so the swipe layout calls onRefresh and
 * onLoadMore here.
 */
public class MySharePaymentFragment extends ViewPagerFragment implements OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Bound by ButterKnife to the view with id iv_code; every refresh and load-more indicator call
     * in this class goes through this layout.
     */
    @BindView(R.id.iv_code)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    //分类父类型
    public int catelog;
    /**
     * Set in initData by casting the host activity; only used to read catelog.
     */
    private MyShareresActivity myShareresActivity;
    /**
     * Built with this fragment passed in; getDataAll sends every page request through it.
     */
    private MySharePaymentFrmPresenter mySharePaymentFrmPresenter;
    /**
     * Reads the same list object as the fragment, so changes to list show up once the wrapper is
     * notified.
     */
    private MyToPaymentAdapter myToPaymentAdapter;
    /**
     * This wrapper, not myToPaymentAdapter, is the RecyclerView's adapter, so notifications must
     * go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    //总页数
    private int totalPager = 1;
    //当前页数
    private int currentPage = 1;
    /**
     * Shared by reference with the adapter. onSuccess clears it for page 1 and appends for later
     * pages, and the click listener indexes it by row position.
     */
    private List<ShareOrderItem> list = new ArrayList<>();
    /**
     * Set as the wrapper's empty view; its visibility is switched in initEmptyView and onSuccess.
     */
    private View emptyView;
    /**
     * Set once in onFragmentFirstVisible and read by initEmptyView.
     */
    private boolean firstVisible;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        return inflater.inflate(com.solnevex.shareres.R.layout.refresh_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy lets onMoonEvent receive PayEvtBean
        // events for the whole fragment lifetime, including while the page is not visible.
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget(View parentView) {
        // A new presenter instance; initData assigns this field again with another one.
        mySharePaymentFrmPresenter = new MySharePaymentFrmPresenter(this);
        //设置RecyclerView展示的样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setBackgroundColor(ContextCompat.getColor(mContext, com.solnevex.shareres.R.color.background));
        //设置上拉加载监听和下拉刷新监听
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-down reaches onRefresh, and pull-up reaches onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        mySharePaymentFrmPresenter = new MySharePaymentFrmPresenter(this);
        //绑定适配器
        bindAdapter();
        //初始化空布局数据
        initEmptyView();
        // The cast throws ClassCastException if the host activity is not a MyShareresActivity.
        myShareresActivity = (MyShareresActivity) getActivity();
        catelog = myShareresActivity.getCatelog();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // First visibility triggers the first load, with flag true; later loads from onRefresh and
        // onLoadMore pass false.
        super.onFragmentFirstVisible();
        //标记已首次可见
        firstVisible = true;
        //获取全部数据
        getDataAll(true);
    }

    /**
     * Wraps myToPaymentAdapter, so bindAdapter must have run first; initData calls them in that
     * order.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToPaymentAdapter);
        emptyView = View.inflate(mContext, com.solnevex.shareres.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Until the fragment has first become visible, the no-data view stays invisible, so an
        // empty list shows nothing before any load. onSuccess makes it visible when a page comes
        // back empty.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.shareres.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.shareres.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        //设置带空布局的适配器
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * The null check covers calls made before initData has built the wrapper.
     */
    public void notifyDataSetChanged() {
        if (mEmptyWrapper != null) {
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    private void bindAdapter() {
        //绑定适配器
        myToPaymentAdapter = new MyToPaymentAdapter(mContext, com.solnevex.shareres.R.layout.share_list_item, list);
        // Picks the pay screen from two fields of the clicked order.
        myToPaymentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row position indexes list directly.
                ShareOrderItem shareOrderItem = list.get(position);
                // Rent mode 1 (by day) with payment_type 0 opens ByDayOfflinePayActivity, and any
                // other payment_type opens ByDayOnlinePayActivity. Every other rent mode uses the
                // ByTime screens by the same rule, for example rent_mode 0 with payment_type 2
                // opens ByTimeOnlinePayActivity.
                int rentMode = shareOrderItem.getRent_mode();
                Intent intent = null;
                if (rentMode == 1) {//按天
                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByDayOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByDayOnlinePayActivity.class);
                    }
                } else {
                    //按时
                    if (shareOrderItem.getPayment_type() == 0) {
                        intent = new Intent(mContext, ByTimeOfflinePayActivity.class);
                    } else {
                        intent = new Intent(mContext, ByTimeOnlinePayActivity.class);
                    }

                }
                //将当前对象存储起来
                shareOrderItem.ui_type = 3;
                // Replaces any previously stored order. With ui_type 3, onMoonEvent drops payment
                // events until postPay stores an order with ui_type 1 again.
                SharedUtils.putObjectToSP(getActivity(), shareOrderItem, ShareOrderItem.class.getSimpleName());
                if (intent != null) {
                    intent.putExtra("orderId", shareOrderItem.getOrder_id());
                    intent.putExtra("rentMode", rentMode);
                    intent.putExtra("fragment", 1);
                    // Request code 2 is the code every request-code branch in onActivityResult
                    // checks.
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    /**
     * 标签点击
     *
     * @param orderItem 订单实体类
     */
    public void onClick(ShareOrderItem orderItem) {
        // Status 0 opens payment, and statuses 1 and 5 only show a toast; any other status does
        // nothing.
        switch (orderItem.getStatus()) {
            case 0:
                postPay(orderItem);
                break;
            case 1:
                ToastUtils.toast("取消预约");
                break;
            case 5:
                ToastUtils.toast("已退款");
                break;
        }
    }

    /**
     * 支付
     *
     * @param orderItem 订单实体类
     */
    public void postPay(ShareOrderItem orderItem) {
        // Kept in the orderItem field; postPay is the only place that writes it.
        this.orderItem = orderItem;
        //标记位，onMoonEvent中只处理ui_type为1的支付事件
        orderItem.ui_type = 1;
        // ui_type must be 1 before saving, because onMoonEvent forwards payment events to handler
        // only for a stored order with ui_type 1.
        SharedUtils.putObjectToSP(getActivity(), orderItem, ShareOrderItem.class.getSimpleName());
        //订单支付弹框
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        // The dialog gets the order id and amount, and the module name matches the one handler
        // passes to the payment-channel activities.
        payFrm.setValue(orderItem.getOrder_id(), orderItem.getOrder_amount());
        payFrm.setModule("pay_shared_resource", 0);//模块名称
        payFrm.showForm();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLLogger.msg("requestCode --> " + requestCode + " and resultCode --> " + resultCode);
        Intent intent = data;
        // Read once before the branches. It is whichever order was last saved, by a row click or
        // by postPay.
        ShareOrderItem item = (ShareOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShareOrderItem.class
                .getSimpleName());
        //收到支付成功通知
        if (requestCode == 2
                && resultCode == 3
                && intent != null) {
            // The success page is filled from the stored order, not from the returned intent.
            if (item != null) {
                //跳转到支付成功页面
                Intent intentOrder = new Intent(mContext, PaySuccessActivity.class);
                intentOrder.putExtra("orderId", item.getOrder_id()); //订单Id
                intentOrder.putExtra("rentMode", item.getRent_mode());    //租赁模式  0按时 1按天
                startActivityForResult(intentOrder, 2);
            }
        } else if (requestCode == 2
                && resultCode == 4) {
            // The detail screen is chosen by the stored order's rent mode, 1 for by-day, and
            // filled with its id; the orderId read from the result is not passed on.
            if (intent != null) {
                String orderId = intent.getStringExtra("orderId");
                //跳转到共享页面预约的订单详情页面
                Intent intentOrder;
                int rentMode = item.getRent_mode();
                if (rentMode == 1) {
                    intentOrder = new Intent(mContext, ByDayOrderDetailActivity.class);
                } else {
                    intentOrder = new Intent(mContext, ByTimeOrderDetailActivity.class);
                }
                intentOrder.putExtra("orderId", item.getOrder_id());
                intentOrder.putExtra("rentMode", item.getRent_mode());
                startActivityForResult(intentOrder, 2);
            }
            // Runs for result code 4 whether or not data was returned, so the list reloads from
            // page 1.
            onRefresh();
        } else if (requestCode == 2
                && resultCode == 5) {
            onRefresh();
        } else if (resultCode == 999) {
            // Result code 999 refreshes whatever the request code was.
            onRefresh();
        }
    }

    /**
     * Takes one loaded page. For example, with currentPage 1 and 10 items the list is replaced by
     * those 10, and with currentPage 2 the items are appended. A null result changes nothing.
     */
    public void onSuccess(ShareOrderList shareOrderList) {
        if (shareOrderList != null) {
            // totalPager is taken from every response, so onLoadMore always compares against the
            // latest page count.
            totalPager = shareOrderList.getPageCount();
            List<ShareOrderItem> items = shareOrderList.getItems();
            if (currentPage == 1) {
                //刷新时，先清空list
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // An empty page makes the no-data view visible. With earlier pages still in list,
                // the wrapper keeps showing those rows.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifying the wrapper lets it switch between the rows and the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            //关闭刷新
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            //关闭加载更多
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onError() {
        //关闭刷新
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        //关闭加载更多
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment from onLoadMore so the next pull asks for the same page. For
            // example, page 2 fails, currentPage goes back to 1, and the next load-more requests
            // page 2 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onLoadMore() {
        // For example, with totalPager 3: on page 2 this loads page 3, and on page 3 the footer is
        // marked as ended.
        if (currentPage < totalPager) {
            currentPage++;
            //加载更多
            getDataAll(false);
        } else {
            // currentPage above totalPager, for example page 1 after a response reporting 0 pages,
            // clears the end mark instead.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this path, so the load-more indicator is stopped right away.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * 刷新就是从第一页重新开始
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the list before adding the new items.
        currentPage = 1;
        //刷新状态
        getDataAll(false);
        // Clears any end-of-list mark so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    /**
     * The order last passed to postPay.
     */
    private ShareOrderItem orderItem;

    /**
     * 获取全部数据
     */
    private void getDataAll(boolean flag) {
        // Always requests currentPage, so callers set the page number before calling.
        mySharePaymentFrmPresenter.getDataAll(currentPage, flag);
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment; onMoonEvent
     * is the only sender.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message reads the stored order again, so it acts on whichever order was saved
            // last.
            ShareOrderItem item = (ShareOrderItem) SharedUtils.getObjectFromSP(getActivity
                    (), ShareOrderItem.class
                    .getSimpleName());
            switch (msg.what) {
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Only code 986364 with value "-3" opens the order detail screen. Any
                        // non-null event of this kind still triggers a refresh below.
                        if (code == 986364) {
                            if ("-3".equals(value)) {
                                //跳转到共享页面预约的订单详情页面
                                if (item != null) {
                                    Intent intentOrder;
                                    if (item.getRent_mode() == 1) {
                                        intentOrder = new Intent(mContext, ByDayOrderDetailActivity.class);
                                    } else {
                                        intentOrder = new Intent(mContext, ByTimeOrderDetailActivity.class);
                                    }
                                    intentOrder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//Activity没有动画效果
                                    intentOrder.putExtra("orderId", item.getOrder_id());
                                    intentOrder.putExtra("rentMode", item.getRent_mode());
                                    startActivityForResult(intentOrder, 2);
                                }
                            }
                        }
                        // Runs for every non-null event, whatever its code.
                        onRefresh();
                    }
                    break;
                // Cases -10, -11 and -12 each open a payment-channel activity with the module
                // name, the stored order id, and 986364 under the PayEvtBean simple-name key. Only
                // this one also sets the no-animation flag.
                case -10:   //微信支付
                    if (item != null) {
                        //跳转到微信的支付页面
                        Intent intentWeChat = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intentWeChat.putExtra("module", "pay_shared_resource");
                        intentWeChat.putExtra("orderId", item.getOrder_id());
                        intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);//支付标记
                        intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//Activity没有动画效果
                        startActivity(intentWeChat);
                    }
                    break;
                case -11:   //支付宝
                    if (item != null) {
                        //跳转到支付宝的支付页面
                        Intent intentAli = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intentAli.putExtra("module", "pay_shared_resource");
                        intentAli.putExtra("orderId", item.getOrder_id());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);//支付标记
                        startActivity(intentAli);
                    }
                    break;
                case -12: //银联支付
                    if (item != null) {
                        //跳转到银联的支付页面
                        Intent intentUnion = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intentUnion.putExtra("module", "pay_shared_resource");
                        intentUnion.putExtra("orderId", item.getOrder_id());
                        intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);//支付标记
                        startActivity(intentUnion);
                    }
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread. A hander of 8080 takes priority; otherwise the pay type sets
     * what only when code is 986364. If nothing matches, what stays 0, and handler has no case for
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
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
        }

        ShareOrderItem item = (ShareOrderItem) SharedUtils.getObjectFromSP(getActivity(), ShareOrderItem
                .class
                .getSimpleName());
        // Events are dropped unless the stored order came from postPay, with ui_type 1. After a
        // row click stores ui_type 3, no payment event reaches handler.
        if (item != null && item.ui_type == 1) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    /**
     * An inner class, so every instance holds a reference to this fragment.
     */
    public class MyToPaymentAdapter extends CommonAdapter<ShareOrderItem> {

        public MyToPaymentAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShareOrderItem shareOrderItem, int position) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from keeping a reference to this fragment and delivering
        // events to it after destruction.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
