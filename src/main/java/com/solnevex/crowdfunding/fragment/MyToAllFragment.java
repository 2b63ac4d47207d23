/*
 * Shows a paged list of the user's crowdfunding support orders, filtered by the status passed in
 * the fragment arguments, and handles each order's row actions: cancel, pay, view logistics,
 * confirm receipt and comment. getDataAll fetches one page from GetPageMyJoinList into the shared
 * list, which MyToAllAdapter renders through an EmptyWrapper. Refresh resets to page 1, and
 * load-more walks up to the server's page count. Row buttons route through onClickLeft and
 * onClickRight by pay_status and returns_status, and the cancel, confirm-receipt and
 * comment-update requests end in onRefresh. Payment stores the chosen order in SharedPreferences
 * and waits for a PayEvtBean on EventBus, which the handler turns into a payment activity launch
 * or a reload.
 */
package com.solnevex.crowdfunding.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.crowdfunding.view.OrderAllActivity;
import com.solnevex.crowdfunding.view.QueryLogisticsActivity;
import com.solnevex.crowdfunding.view.QueryLogisticsListActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener, so onRefresh and onLoadMore are the entry points
 * for pull-down and pull-up gestures on the swipe layout.
 */
public class MyToAllFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.apex.R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.apex.R.id.relative_title)
    SwipeToLoadLayout mSwipeLayout;
    /**
     * Status filter read from the "status" argument in initBundle and sent unchanged as the
     * "status" query parameter of every page request; it defaults to 0 when no arguments exist.
     */
    private int mStatus;

    /**
     * Built in initEmptyView and shown only while the confirm-receipt request runs.
     */
    private DialogLoading mLoadDialog;
    private ZLBaseDialog zlDialog;
    private MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;

    /**
     * Backing list owned by this fragment and handed to the adapter by reference, so getDataAll
     * mutates it in place and then only needs a notify on the wrapper to redraw.
     */
    private List<OrderItem> list = new ArrayList<>();
    private View emptyView;
    /**
     * Support id remembered by getToComment so that crowdSupportReturnsUpdate, run later from
     * onActivityResult, knows which order to update.
     */
    private int mCrowdSupportId;


    /**
     * Set once the fragment first becomes visible; initEmptyView reads it to decide whether the
     * empty view starts visible.
     */
    private boolean firstVisible;
    /**
     * Order the last row action or pay flow applies to; the handler overwrites it with the copy
     * stored in SharedPreferences.
     */
    private OrderItem orderItem;
    /**
     * Page count from the last successful response; it starts at 1, so load-more does nothing
     * until a page has been fetched.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Counter shared by all instances: each postPay bumps it, so only the fragment that most
     * recently started a payment holds a matching mPayToken.
     */
    private static int sPayToken;
    /**
     * Token this instance took in postPay; 0 means it never started a payment, and onMoonEvent
     * then forwards nothing.
     */
    private int mPayToken;

    /**
     * Stores the pager position under "status", which initBundle later reads into mStatus.
     */
    public static MyToAllFragment newInstance(int position) {
        MyToAllFragment f = new MyToAllFragment();
        Bundle b = new Bundle();
        b.putInt("status", position);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.refresh_layout, null);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first, because initEmptyView wraps myToAllAdapter and would
        // otherwise wrap null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mStatus = bundle.getInt("status", 0);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Registration happens only here, so pay events reach this fragment only after it has been
        // shown once; onDestroy unregisters.
        EventBus.getDefault().register(this);
        firstVisible = true;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Each load starts again from page 1, so getDataAll's success path clears the list before
        // adding rows.
        currentPage = 1;
        getDataAll();
    }

    @Override
    protected void initWidget(View parentView) {
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the order screen on "fragment" 1; the order goes both as a Serializable
                // extra and as the SharedPreferences copy under the OrderItem class name, with
                // ui_type 2 so the pay-event filter in onMoonEvent ignores it.
                int requestCode = -1;
                Intent intent = new Intent(mContext, OrderAllActivity.class);
                if (intent != null) {
                    // The position is used directly as an index into list; the EmptyWrapper is in
                    // front only when the list is empty, and then no item rows exist to click.
                    orderItem = list.get(position);
                    orderItem.ui_type = 2;
                    SharedUtils.putObjectToSP(getActivity(), orderItem, OrderItem.class.getSimpleName());
                    intent.putExtra("fragment", 1);
                    intent.putExtra("orderId", "" + orderItem.getCrowd_support_id());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(OrderItem.class.getSimpleName(), orderItem);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, requestCode);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }


    /**
     * Wraps the adapter so the no_content_view layout shows when the list is empty, installs the
     * wrapper on the RecyclerView and creates the loading dialog.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Before the first visible moment the empty view stays invisible, so a tab that has not
        // loaded yet shows no empty message.
        if (!firstVisible) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);

        tvEmpty.setText(getResources().getString(R.string.no_crowdfunding));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        mLoadDialog = new DialogLoading(mContext);
    }

    /**
     * Any non-zero argument shows the empty view; 0 hides it. getDataAll passes 1 when a page
     * arrives with no items.
     */
    public void setEmptyVisibility(int i) {
        if (i == 0) {
            emptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, the page becomes 3 and is fetched; on the
        // next pull, 3 is not below 3, so the footer is marked as ended and the spinner is
        // stopped.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll();
        } else {
            // currentPage can only exceed totalPager if a later response reports fewer pages; then
            // the footer is not marked as ended.
            if (currentPage == totalPager)
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            else
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            if (mSwipeLayout != null)
                mSwipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the footer's end mark, so load-more works again after the
        // reload returns its page count.
        currentPage = 1;
        getDataAll();
        // The refresh spinner is stopped right after the request is sent, not when it returns;
        // getDataAll's callbacks also stop it if it is still running.
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sets a 10dp bottom margin and a vertical LinearLayoutManager, hooks this fragment up as the
     * swipe listener, and creates the adapter over the shared list.
     */
    private void bindAdapter() {
        swipeTarget.setBackgroundResource(R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // SwipeToLoadLayout 绑定监听器
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);
        myToAllAdapter = new MyToAllAdapter(mContext, R.layout.my_to_cf_all_item, list);
    }

    /**
     * Notifies the wrapper rather than the inner adapter, so the wrapper can switch between the
     * empty view and the rows.
     */
    public void notifyDataSetChanged() {
        if (mEmptyWrapper != null)
            mEmptyWrapper.notifyDataSetChanged();
    }

    public List<OrderItem> getDataList() {
        return list;
    }

    /**
     * Asks for confirmation, then calls CrowdSupportCancelUpdate for the current orderItem;
     * nothing happens when no order was picked.
     */
    public void postCloseOrder() {
        if (orderItem != null) {
            final ZLBaseDialog delDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
            delDialog.setTitle(getResources().getString(R.string.is_colse_order));
            delDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpParams params = new HttpParams();
                    params.put("crowd_support_id", orderItem.getCrowd_support_id());
                    String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportCancelUpdate");
                    // Only the success path is handled here: it dismisses the dialog, shows a
                    // toast and reloads from page 1.
                    NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            delDialog.dismiss();
                            ToastUtils.toast("已取消订单");
                            onRefresh();
                        }
                    });
                }
            });

            delDialog.show();
        }
    }

    /**
     * Left row button. An unpaid order (pay_status 0) is offered for cancellation; a paid order
     * that is shipping or finished (returns_status 1 or 2) opens its logistics; other states do
     * nothing.
     */
    public void onClickLeft(OrderItem orderItem) {
        this.orderItem = orderItem;
        switch (orderItem.getPay_status()) {
            case 0:
                postCloseOrder();
                break;
            case 1:
                if (orderItem.getReturns_status() != 0) {
                    if (orderItem.getReturns_status() == 1 || orderItem.getReturns_status() == 2) {
                        toLogistics(orderItem);
                    }
                }
                break;
        }
    }

    /**
     * Opens a single-shipment screen or a shipment list. When the order carries no LogisticItem
     * list, it builds one from the "/"-separated carrier names and tracking numbers.
     */
    private void toLogistics(OrderItem orderItem) {
        List<LogisticItem> itemList = orderItem.getArticleViewModelList();
        // Example: track_name "A/B" and trackingorder "111/222" give two items, A with 111 and B
        // with 222, and open the list screen; "111" alone opens the single screen with the first
        // name, or "" when there is none.
        if (orderItem.getArticleViewModelList().size() <= 0) {
            String track_name = orderItem.getTrack_name();
            String trackingorder = orderItem.getTrackingorder();
            List<String> nameList = StringUtils.splitByComma(track_name, "/");
            List<String> numList = StringUtils.splitByComma(trackingorder, "/");
            // The number of tracking numbers decides the screen; names beyond that count are
            // ignored, and a missing name leaves the item's track name unset.
            if (numList.size() == 1) {
                LogisticItem item = new LogisticItem();
                item.setTrack_name(nameList.size() > 0 ? nameList.get(0) : "");
                item.setTrackingorder(numList.get(0));
                Intent intent = new Intent(getActivity(), QueryLogisticsActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            } else if (numList.size() > 1) {
                for (int i = 0; i < numList.size(); i++) {
                    LogisticItem item = new LogisticItem();
                    if (i < nameList.size()) {
                        item.setTrack_name(nameList.get(i));
                    }
                    if (i < numList.size()) {
                        item.setTrackingorder(numList.get(i));
                    }
                    // Items are appended to the list returned by the order's
                    // getArticleViewModelList, and that same list is passed as the extra.
                    itemList.add(item);
                }

                Intent intent = new Intent(getActivity(), QueryLogisticsListActivity.class);
                intent.putExtra("itemList", (Serializable) itemList);
                startActivity(intent);
            }
        } else if (orderItem.getArticleViewModelList().size() == 1) {
            Intent intent = new Intent(getActivity(), QueryLogisticsActivity.class);
            intent.putExtra("item", itemList.get(0));
            startActivity(intent);
        } else if (orderItem.getArticleViewModelList().size() > 1) {
            Intent intent = new Intent(getActivity(), QueryLogisticsListActivity.class);
            intent.putExtra("itemList", (Serializable) itemList);
            startActivity(intent);
        }
    }

    /**
     * Right row button. An unpaid order is paid only while audit_status is below 5 and the end
     * time text is not "0天", the same rule the adapter uses to show the pay button. A paid order
     * confirms receipt when shipping (1) or opens commenting when finished (2).
     */
    public void onClickRight(OrderItem orderItem) {
        this.orderItem = orderItem;
        switch (orderItem.getPay_status()) {
            case 0:
                if (orderItem.getAudit_status() < 5 && !orderItem.getCrowdendtime().equals("0天")) {
                    postPay();
                }
                break;
            case 1:
                if (orderItem.getReturns_status() != 0) {
                    if (orderItem.getReturns_status() == 1) {
                        postCollect(orderItem);
                    } else if (orderItem.getReturns_status() == 2) {
                        getToComment(orderItem);
                    }
                }
                break;
        }
    }

    /**
     * Confirms receipt after a prompt by calling CrowdSupportUpdateDelivery; the loading dialog
     * stays up until success, error or the network-failure callback closes it.
     */
    public void postCollect(final OrderItem orderItem) {
        zlDialog = new ZLBaseDialog(mContext).builderSelectTipDialog();
        zlDialog.setTitle(getResources().getString(R.string.is_delete_collect));
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpParams params = new HttpParams();
                params.put("crowd_support_id", orderItem.getCrowd_support_id());
                String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportUpdateDelivery");
                // The prompt closes before the request starts, so only the loading dialog shows
                // while it runs.
                zlDialog.dismiss();
                mLoadDialog.show();
                NetHelper.reqGet(mContext, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已确认收货");
                        onRefresh();
                        mLoadDialog.dismiss();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast("操作失败");
                        ZLLogger.msg(error.getRepMsg());
                        mLoadDialog.dismiss();
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                        mLoadDialog.dismiss();
                    }

                });
            }
        });
        zlDialog.show();
    }


    /**
     * 前往小评论
     */
    private void getToComment(OrderItem orderItem) {
        // Fills a CrowdItem with only the crowd id and name and opens the comment editor with
        // request code 1, which onActivityResult maps to crowdSupportReturnsUpdate.
        try {
            mCrowdSupportId = orderItem.getCrowd_support_id();
            Intent crowd = new Intent(mContext, ActionEditCommentActivity.class);
            CrowdItem mCrowd = new CrowdItem();
            mCrowd.setCrowd_id(orderItem.getCrowd_id());
            mCrowd.setCrowd_name(orderItem.getCrowd_name());
            crowd.putExtra("crowd", mCrowd);
            crowd.putExtra("Up_ID", "0");
            crowd.putExtra("Accept_User_ID", "" + orderItem.getUser_id());
            crowd.putExtra("Accept_User_NickName", orderItem.getNickname());
            crowd.putExtra("Accept_Topic", "0");
            crowd.putExtra("title", "评价");
            crowd.putExtra("crowd_type", 1);
            startActivityForResult(crowd, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 23 with RESULT_OK, or request and result code both 18, reload the list; code 1
     * with RESULT_OK comes from the comment editor started in getToComment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 小评论页面返回
            crowdSupportReturnsUpdate();
        } else if (requestCode == 18 && resultCode == 18) {
            onRefresh();
        }
    }

    /**
     * Sends the support id saved by getToComment; the response arrives as a handler message with
     * what set to CROWDSUPPORTRETURNSUPDATE, and the handler case for that constant reloads the
     * list.
     */
    public void crowdSupportReturnsUpdate() {
        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportReturnsUpdate");
        HttpParams params = new HttpParams();
        params.put("crowd_support_id", mCrowdSupportId);
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.CROWDSUPPORTRETURNSUPDATE);
    }

    /**
     * Marks the order as a payment (ui_type 1), takes a fresh pay token and saves the order to
     * SharedPreferences before the pay dialog opens, because onMoonEvent and the handler read that
     * stored copy rather than this field.
     */
    public void postPay() {
        orderItem.ui_type = 1;//设置为支付类型
        // Example: fragments A and B both in memory; A pays, so sPayToken and A's token become 1;
        // B pays, so both become 2. A later event passes only B's check, because A holds 1 and the
        // counter is 2.
        mPayToken = ++sPayToken;
        SharedUtils.putObjectToSP(getActivity(), orderItem, OrderItem.class.getSimpleName());
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        // The charge is payment_amount plus delivery_amount, for example 99.5 + 10 = 109.5,
        // formatted by hold2Decimal; the row itself shows only payment_amount.
        double sum = orderItem.getPayment_amount() + orderItem.getDelivery_amount();
        payFrm.setValue(orderItem.getCrowd_support_order(), StringUtils.hold2Decimal(sum));
        payFrm.setModule("pay_groupon", 0);
        payFrm.showForm();
    }

    /**
     * Maps a pay event to a handler message: hander 8080 wins over the pay type, and the types
     * -10, -11 and -12 count only when the code is 986364; with no match, message.what stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {// 微信
            message.what = -10;
        } else if (type == -11 && code == 986364) {// 支付宝
            message.what = -11;
        } else if (type == -12 && code == 986364) {// 银联
            message.what = -12;
        }
        // The event is forwarded only if the stored order is in pay mode and this fragment issued
        // the latest pay token, so other tabs and order-detail opens, which use ui_type 2, ignore
        // it.
        OrderItem item = (OrderItem) SharedUtils.getObjectFromSP(getActivity(), OrderItem.class.getSimpleName());
        if (item != null && item.ui_type == 1 && mPayToken != 0 && mPayToken == sPayToken) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }


    /**
     * Runs on the main thread and re-reads the order from SharedPreferences on each message, so it
     * acts on the order saved by postPay even if orderItem changed in between.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            orderItem = (OrderItem) SharedUtils.getObjectFromSP(getActivity(), OrderItem.class.getSimpleName());
            switch (msg.what) {
                // Each of the three pay types launches its payment activity (WeChat, Alipay or
                // UnionPay) with module "pay_groupon", the order number and 986364 under the
                // PayEvtBean class name, and no animation.
                case -10:
                    // 微信
                    if (orderItem != null) {
                        Intent intentWeChat = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intentWeChat.putExtra("module", "pay_groupon");
                        intentWeChat.putExtra("orderId", orderItem.getCrowd_support_order());
                        intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentWeChat);
                    }
                    break;
                case -11:
                    // 支付宝
                    if (orderItem != null) {
                        Intent intentAli = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intentAli.putExtra("module", "pay_groupon");
                        intentAli.putExtra("orderId", orderItem.getCrowd_support_order());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentAli);
                    }
                    break;
                case -12:
                    if (orderItem != null) {
                        Intent intentUnion = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intentUnion.putExtra("module", "pay_groupon");
                        intentUnion.putExtra("orderId", orderItem.getCrowd_support_order());
                        intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentUnion);
                    }
                    break;

                // Result event: value "-3" with code 986364 opens the order detail route for the
                // stored order and reloads; "-4" only reloads; any other value is ignored.
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364 && "-3".equals(value)) {
                            if (orderItem != null) {
                                ARouter.getInstance().build("/crowd_order/detail").withString("orderId", "" + orderItem.getCrowd_support_id()).navigation();
                            }
                            onRefresh();
                        }
                        else if (code == 986364 && "-4".equals(value)) {
                            onRefresh();
                        }
                    }
                    break;


                case ZLConstants.CROWDSUPPORTRETURNSUPDATE:
                    onRefresh();
                    break;

            }
        }
    };

    /**
     * Clears the stored order too, so a later pay event finds no order in pay mode.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        SharedUtils.remove(getActivity(), OrderItem.class.getSimpleName());
        super.onDestroy();
    }

    /**
     * Requests page currentPage with pageSize PAGESIZE, an empty filter, the saved park id and
     * mStatus; the callbacks update totalPager, the list and the swipe spinners.
     */
    public void getDataAll() {
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", "");
        params.put("park_id", parkId);
        params.put("status", mStatus);

        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/crowd/GetPageMyJoinList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result skips every update, including stopping the spinners.
                OrderList orderList = JSONObject.parseObject(result.getRepData(), OrderList.class);
                if (orderList != null) {
                    totalPager = orderList.getPageCount();
                    List<OrderItem> orderItems = orderList.getItems();
                    // Page 1 replaces the rows and later pages append; an empty page only shows
                    // the empty view and keeps the rows already loaded.
                    if (currentPage == 1)
                        list.clear();
                    if (orderItems != null && orderItems.size() > 0) {
                        list.addAll(orderItems);
                    } else {
                        setEmptyVisibility(1);
                    }

                    notifyDataSetChanged();

                    if (mSwipeLayout != null) {
                        if (mSwipeLayout.isRefreshing())
                            mSwipeLayout.setRefreshing(false);
                        if (mSwipeLayout.isLoadingMore())
                            mSwipeLayout.setLoadingMore(false);
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                // A failed later page steps currentPage back and keeps the loaded rows. A failed
                // first page clears the list.
                if (currentPage > 1)
                    currentPage--;
                else
                    list.clear();
                notifyDataSetChanged();
                if (mSwipeLayout != null) {
                    if (mSwipeLayout.isRefreshing())
                        mSwipeLayout.setRefreshing(false);
                    if (mSwipeLayout.isLoadingMore())
                        mSwipeLayout.setLoadingMore(false);
                }
            }

            // On a connection failure the page is stepped back as in onError, but the rows and the
            // view are left as they were.
            @Override
            public void onNetConned(NetBean error) {
                if (currentPage > 1)
                    currentPage--;
                if (mSwipeLayout != null) {
                    if (mSwipeLayout.isRefreshing())
                        mSwipeLayout.setRefreshing(false);
                    if (mSwipeLayout.isLoadingMore())
                        mSwipeLayout.setLoadingMore(false);
                }
            }
        });

    }

    /**
     * Binds one order row: title, creation time, support count, price and the first image, then
     * sets the two bottom buttons and the state label from pay_status, returns_status,
     * audit_status and delivery_way.
     */
    private class MyToAllAdapter extends CommonAdapter<OrderItem> {
        private MyToAllAdapter(Context context, int layoutId, List<OrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final OrderItem item, final int position) {
            holder.setText(R.id.item_title, item.getCrowd_name());
            holder.setText(R.id.item_content, "创建时间：" + item.getCreate_time());
            holder.setText(R.id.item_time, "支持数量：" + item.getBuy_num());
            item.getDelivery_amount();
            double priceS = item.getPayment_amount();
            holder.setText(R.id.item_price, "¥" + (StringUtils.hold2Decimal(priceS)));

            // When crowd_img splits into parts, the first one gets a 300 thumbnail; otherwise the
            // whole string is used as is.
            List<String> strings = StringUtils.splitByComma(item.getCrowd_img());
            ImageView img = holder.getView(R.id.item_iv);
            if (strings.size() >= 1) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getCrowd_img(), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }
            // Rows are recycled, so the bottom bar and both buttons are hidden and the payment
            // button re-enabled before the switch shows what the current state needs.
            holder.setVisible(R.id.ll_bom, false);
            holder.setVisible(R.id.item_show_logistics, false);
            holder.setVisible(R.id.item_payment, false);

            int pay_status = item.getPay_status();//0待付款,1已付款,2已退款,3已取消
            int returns_status = item.getReturns_status();//0无,1物流中,2已完成,3已评价
            int audit_status = item.getAudit_status();
            holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.gray_big_frame_selector);
            holder.setBackgroundRes(R.id.item_payment, R.drawable.orange_big_frame_selector);
            String deliveryWay = item.getDelivery_way();

            holder.getView(R.id.item_payment).setEnabled(true);
            switch (pay_status) {
                case 0://待支付
                    holder.setVisible(R.id.ll_bom, true);
                    // Same condition as onClickRight: audit_status below 5 and time left shows
                    // "付款" and "取消订单"; otherwise a greyed, disabled "筹资结束" button with its
                    // listener cleared.
                    if (audit_status < 5 && !item.getCrowdendtime().equals("0天")) {
                        holder.setText(R.id.item_payment, "付款");
                        holder.setVisible(R.id.item_payment, true);
                        holder.setTextColor(R.id.item_payment, getResources().getColor(R.color.new_dark_orange));
                        holder.setText(R.id.item_show_logistics, "取消订单");
                        holder.setVisible(R.id.item_show_logistics, true);
                        holder.setOnClickListener(R.id.item_show_logistics, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickLeft(item);
                            }
                        });
                        holder.setOnClickListener(R.id.item_payment, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickRight(item);
                            }
                        });
                    } else {
                        holder.setVisible(R.id.item_payment, true);
                        holder.setText(R.id.item_payment, "筹资结束");
                        holder.setBackgroundRes(R.id.item_payment, R.drawable.light_gray_big_shape);
                        holder.setTextColor(R.id.item_payment, getResources().getColor(R.color.light_grey_2));
                        holder.setOnClickListener(R.id.item_payment, null);
                        holder.getView(R.id.item_payment).setEnabled(false);
                    }
                    break;
                case 1://已支付
                    holder.setVisible(R.id.ll_bom, true);
                    // Paid orders: 0 shows a static "付款成功" label; 1 shows view-logistics plus
                    // confirm-receipt; 2 shows view-logistics plus review; 3 shows "交易成功". For 1
                    // and 2, delivery_way "0" hides the logistics button.
                    if (returns_status == 0) {//无

                        holder.setText(R.id.item_show_logistics, "付款成功");
                        holder.setVisible(R.id.item_show_logistics, true);
                        holder.getView(R.id.item_show_logistics).setFocusable(false);
                        holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.light_gray_big_shape);
                        holder.setVisible(R.id.item_payment, false);
                    } else if (returns_status == 1) {//物流中
                        holder.setText(R.id.item_show_logistics, "查看物流");
                        holder.setVisible(R.id.item_show_logistics, true);
                        holder.setVisible(R.id.item_payment, true);
                        holder.setText(R.id.item_payment, "确认收货");
                        if ("0".equals(deliveryWay)) {
                            holder.setVisible(R.id.item_show_logistics, false);//不显示
                            holder.getView(R.id.item_show_logistics).setFocusable(false);
                            holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.light_gray_big_shape);
                        } else {
                            holder.setVisible(R.id.item_show_logistics, true);//显示
                        }
                    } else if (returns_status == 2) {//已完成
                        holder.setText(R.id.item_show_logistics, "查看物流");
                        holder.setVisible(R.id.item_show_logistics, true);
                        holder.setVisible(R.id.item_payment, true);
                        holder.setText(R.id.item_payment, "发表评价");
                        holder.setTextColor(R.id.item_payment, getResources().getColor(R.color.new_dark_orange));

                        if ("0".equals(deliveryWay)) {
                            holder.setVisible(R.id.item_show_logistics, false);//不显示
                            holder.getView(R.id.item_show_logistics).setFocusable(false);
                            holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.light_gray_big_shape);
                        } else {
                            holder.setVisible(R.id.item_show_logistics, true);//显示
                        }
                    } else if (returns_status == 3) {//已评价
                        holder.setBackgroundRes(R.id.item_show_logistics, 0);
                        holder.setText(R.id.item_show_logistics, "交易成功");
                        holder.setVisible(R.id.item_payment, false);
                        holder.setVisible(R.id.item_show_logistics, true);
                        if ("0".equals(deliveryWay)) {
                            holder.setVisible(R.id.item_show_logistics, true);
                            holder.getView(R.id.item_show_logistics).setFocusable(false);
                            holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.light_gray_big_shape);
                        } else {
                            holder.setVisible(R.id.item_show_logistics, true);//显示
                        }
                    }

                    break;
                case 2://已退款
                    holder.setText(R.id.item_payment, "已退款");
                    break;
                case 3://已取消
                    holder.setVisible(R.id.ll_bom, true);
                    holder.setText(R.id.item_show_logistics, "已取消");
                    holder.getView(R.id.item_show_logistics).setFocusable(false);
                    holder.setBackgroundRes(R.id.item_show_logistics, R.drawable.light_gray_big_shape);
                    holder.setVisible(R.id.item_payment, false);
                    holder.setVisible(R.id.item_show_logistics, true);

                    break;
            }
            // The state label uses audit_status: 3 and 4 depend on whether the end time text is
            // "0天", while 5 to 9 map to fixed labels.
            switch (item.getAudit_status()) {
                case 3:
                case 4:
                    if (item.getCrowdendtime().equals("0天")) {
                        holder.setText(R.id.item_state, "筹资结束");
                    } else {
                        holder.setText(R.id.item_state, "筹资中");
                    }
                    break;
                case 5:
                    holder.setText(R.id.item_state, "筹资成功");
                    break;
                case 6:
                    holder.setText(R.id.item_state, "项目完成");
                    break;
                case 7:
                    holder.setText(R.id.item_state, "筹资失败");
                    break;
                case 8:
                    holder.setText(R.id.item_state, "已下架");
                    break;
                case 9:
                    holder.setText(R.id.item_state, "筹资结束");
                    break;
            }
            // These listeners are set on every row and replace the ones set in the pay_status
            // switch; a disabled payment button does not fire clicks, and onClickLeft and
            // onClickRight check the order state again before acting.
            holder.setOnClickListener(R.id.item_show_logistics, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickLeft(item);
                }
            });
            holder.setOnClickListener(R.id.item_payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRight(item);
                }
            });
        }

    }

}
