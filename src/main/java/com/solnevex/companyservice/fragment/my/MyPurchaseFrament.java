/*
 * Shows the user's purchased-service orders as a paged, pull-to-refresh list and runs the action
 * each order status allows: cancel, pay, view progress, comment or complain. getDataAll requests
 * one page and hands the parsed MyPurchaseList to onSuccessList, or calls onErrors on failure.
 * onRefresh and onLoadMore move currentPage and then call getDataAll again. Payment starts in
 * PayDialogFragment, and its results come back as EventBus PayEvtBean events that onMoonEvent
 * turns into handler messages, which open a payment activity or the order detail. The chosen order
 * is passed between these steps through SharedPreferences under the MyPurchaseItem simple class
 * name, and every return from a started activity reloads page one.
 */
package com.solnevex.companyservice.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.solnevex.companyservice.bean.MyPurchaseItem;
import com.solnevex.companyservice.bean.MyPurchaseList;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.companyservice.view.ComplaintActivity;
import com.solnevex.companyservice.view.MyPurchaseOrderDetailActivity;
import com.solnevex.companyservice.view.ServiceCommentActivity;
import com.solnevex.companyservice.view.ServiceProressActivity;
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
 * A ViewPager page that loads lazily: views are wired on first visibility and data is requested
 * through onLoadData, while the refresh and load-more gestures call back into this fragment.
 */
public class MyPurchaseFrament extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    MyToAllAdapter myToAllAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private MyPurchaseItem item;
    /**
     * Page count from the last successful response; it starts at 1 so a load-more gesture before
     * any data simply ends.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter and changed in place, so only the wrapper needs
     * notifying after each change.
     */
    private List<MyPurchaseItem> list = new ArrayList<>();
    /**
     * True only until the first getDataAll call, so only the first load asks NetHelper to show its
     * dialog.
     */
    private boolean load = true;
    //查看详情以及监听
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The order is read from preferences on each message rather than from the field, so it
            // is whatever postPay or an item click stored last; when it is null, no activity is
            // started.
            MyPurchaseItem item = (MyPurchaseItem) SharedUtils.getObjectFromSP(getActivity(), MyPurchaseItem.class.getSimpleName());
            switch (msg.what) {
                case -10:
                    if (item != null) {
                        Intent intentWeChat = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                        intentWeChat.putExtra("module", "pay_spservice");
                        intentWeChat.putExtra("orderId", item.getOrder_guid());
                        // This code is passed on so the events that come back match the code
                        // checks in onMoonEvent and case 8080.
                        intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentWeChat);
                    }
                    break;
                case -11:
                    if (item != null) {
                        Intent intentAli = new Intent(getActivity(), SolneVexAliAppActivity.class);
                        intentAli.putExtra("module", "pay_spservice");
                        intentAli.putExtra("orderId", item.getOrder_guid());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentAli);
                    }
                    break;
                case -12:
                    if (item != null) {
                        Intent intentUnion = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                        intentUnion.putExtra("module", "pay_spservice");
                        intentUnion.putExtra("orderId", item.getOrder_guid());
                        intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentUnion);
                    }
                    break;
                case 8080:
                    //微信支付支付宝支付统一监听
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Only this code together with value "-3" opens the order detail, with
                        // request code 2; any other result just refreshes.
                        if (code == 986364 && "-3".equals(value)) {
                            //是服务消息则进行跳转
                            if (item != null) {
                                Intent intentOrder = new Intent(getActivity(), MyPurchaseOrderDetailActivity.class);
                                intentOrder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intentOrder.putExtra("orderNo", item.getOrder_guid());
                                intentOrder.putExtra("fragment", 1);
                                startActivityForResult(intentOrder, 2);
                            }
                        }

                        // Runs for every non-null result, matching or not, so the list picks up
                        // the new order status.
                        onRefresh();
                    }

                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated without a parent; the base class attaches the view.
        return inflater.inflate(com.solnevex.company.service.R.layout.frm_service_user_comment, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在界面开始时就进行注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The adapter must exist before initEmptyView wraps it.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        // 网络请求
        super.onLoadData();
        // On the first call load is true, so the dialog shows; getDataAll then clears it.
        getDataAll(load);
    }


    /**
     * 初始化适配器
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //这里用线性显示 类似于listview
        myToAllAdapter = new MyToAllAdapter(getActivity(), com.solnevex.company.service.R.layout.item_my_purchase, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Marks the clicked order with ui_type 3 and stores it, so onMoonEvent drops pay
                // events until postPay stores an order with ui_type 1.
                item = list.get(position);
                item.ui_type = 3;
                SharedUtils.putObjectToSP(getActivity(), item, MyPurchaseItem.class.getSimpleName());

                Intent intent = new Intent(getActivity(), MyPurchaseOrderDetailActivity.class);
                intent.putExtra("orderNo", list.get(position).getOrder_guid()+"");
                intent.putExtra("fragment", 1);
                // 把订单数据存入Intent
                intent.putExtra(MyPurchaseItem.class.getSimpleName(), (Serializable) list.get(position));
                //回调路径
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 初始化空列表布局
     */
    private void initEmptyView() {
        // The wrapper, not the inner adapter, becomes the RecyclerView adapter, so all change
        // notifications must go through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.company.service.R.layout.no_content_view, null);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Kept invisible at first so "no data" does not show before the first response;
        // onSuccessList makes it visible when a page comes back empty.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.service.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.service.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * Binds one order row: a status icon, the amount, a left button (my_logistics) and a right
     * button (my_payment), whose texts and actions depend on order_status.
     */
    public class MyToAllAdapter extends CommonAdapter<MyPurchaseItem> {

        public MyToAllAdapter(Context context, int layoutId, List<MyPurchaseItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final MyPurchaseItem item, int position) {

            holder.setText(com.solnevex.company.service.R.id.name, item.getSupplier_name());
            holder.setText(com.solnevex.company.service.R.id.time, item.getCreated_time());
            holder.setText(com.solnevex.company.service.R.id.text, item.getService_name());

            LinearLayout bottomLin = holder.getView(com.solnevex.company.service.R.id.bottom);
            final TextView myLogistics = holder.getView(com.solnevex.company.service.R.id.my_logistics);
            final TextView myPayment = holder.getView(com.solnevex.company.service.R.id.my_payment);
            final TextView calendarContent = holder.getView(com.solnevex.company.service.R.id.calendar_content);

            // Rows are recycled, so every optional view is reset here first; each status branch
            // then turns on only what it needs, and an unknown status leaves both buttons hidden
            // under a visible bottom bar.
            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);
            calendarContent.setVisibility(View.GONE);
            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_logistics, com.solnevex.company.service.R.drawable.gray_frame_selector);
            holder.setBackgroundRes(com.solnevex.company.service.R.id.my_payment, com.solnevex.company.service.R.drawable.blue_shape_selector);

            // Clears the icon so an unknown status shows none instead of a recycled row's icon.
            holder.setImageResource(com.solnevex.company.service.R.id.img, 0);

            // A non-numeric amount is shown as it is; a numeric one gets a "¥" prefix after
            // StringUtils.hold2Decimal.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                holder.setText(com.solnevex.company.service.R.id.amount, item.getOrder_amount());
            } else {
                holder.setText(com.solnevex.company.service.R.id.amount, "¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }

            switch (item.getOrder_status()) {
                case 0://未付款
                    // An unpaid order with a non-numeric amount offers only the cancel button,
                    // with no pay button.
                    if (!StringUtils.isNumber(item.getOrder_amount())) {
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                        myPayment.setVisibility(View.GONE);
                        myLogistics.setVisibility(View.VISIBLE);
                        myLogistics.setText("申请取消");

                    } else {
                        holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_payment);
                        myLogistics.setText("申请取消");
                        myPayment.setText("付款");
                        myPayment.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://待受理
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_acceptance);
                    myLogistics.setText("申请取消");
                    myPayment.setVisibility(View.GONE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                case 2://已受理
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_admissible);
                    myPayment.setText("进度查看");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.GONE);
                    break;
                case 3://已完成
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_completed);
                    myLogistics.setText("投诉");
                    myLogistics.setVisibility(View.VISIBLE);
                    //判断评价是否完成
                    if (item.getIs_commented() == 0) {
                        myPayment.setText("评价");
                        myPayment.setVisibility(View.VISIBLE);
                    } else {
                        //已经评价
                        myPayment.setVisibility(View.GONE);
                    }

                    break;
                case 4://已取消
                    holder.setImageResource(com.solnevex.company.service.R.id.img, com.solnevex.company.service.R.mipmap.type_cancelled);
                    holder.setText(com.solnevex.company.service.R.id.calendar_content, "取消原因：" + item.getRefuse_cause());
                    calendarContent.setVisibility(View.VISIBLE);
                    // A cancelled order hides the whole button bar and shows refuse_cause instead.
                    bottomLin.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The listeners are replaced on every bind so a click acts on this row's item, not on
            // the item a recycled view held before.
            myLogistics.setOnClickListener(null);
            myPayment.setOnClickListener(null);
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


    /**
     * Maps the left button to an action by status: 0 and 1 request cancellation with that same
     * number as the type (0 before payment, 1 after); 2 and 3 open a complaint; any other status
     * does nothing.
     */
    public void clickLeft(MyPurchaseItem item) {
        //取消//投诉
        switch (item.getOrder_status()) {
            case 0://未付款
                reqCancelOrder(0, item.getOrder_guid());
                break;
            case 1://待受理
                reqCancelOrder(1, item.getOrder_guid());
                break;
            case 2://已受理
                //申请投诉
                reqComplaint(item);
                break;
            case 3://已完成
                //申请投诉
                reqComplaint(item);
                break;
            default:
                break;
        }
    }


    /**
     * Maps the right button by status: 0 pays, 2 opens the progress screen, 3 opens the comment
     * screen; status 1 and unknown values do nothing.
     */
    public void clickRight(MyPurchaseItem item) {
        //付款/进度/评价
        switch (item.getOrder_status()) {
            case 0://未付款
                //付款
                postPay(item);
                break;
            case 2://已受理
                //查看进度详情
                Intent intent = new Intent(getActivity(), ServiceProressActivity.class);
                intent.putExtra("orderNo", item.getOrder_guid());
                //回调路径
                startActivityForResult(intent, 1);
                break;
            case 3://已完成
                reqCreateComment(item);
                break;
            default:
                break;
        }

    }


    //渲染到列表
    public void onSuccessList(MyPurchaseList mlist) {
        // A null page leaves the list, the empty view and the indicators as they are.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MyPurchaseItem> items = mlist.getItems();

            // Page one replaces the list and later pages append: after onRefresh sets currentPage
            // to 1 the list is cleared, and a load-more to page 2 adds to it.
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                //显示空布局
                emptyView.setVisibility(View.VISIBLE);
            }

            // Notifies the wrapper, because it is the adapter the RecyclerView observes.
            mEmptyWrapper.notifyDataSetChanged();
            //最后进行判断，关闭监听
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        }

    }


    /**
     * Stops whichever indicator is running; a failed load-more also rolls currentPage back, so
     * moving from page 2 to 3 and failing leaves it at 2 and the next pull asks for page 3 again.
     */
    public void onErrors() {
        //错误返回
        //最后进行判断，关闭监听
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, pulls fetch pages 2 and 3; a pull at page 3 marks the footer as ended
        // without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached when currentPage is above totalPager, for example when a response
                // reports 0 pages while on page 1; the footer is not marked as ended.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);//关闭上拉加载
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request so onSuccessList clears the list, and the footer's
        // end mark is cleared for the new paging.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    /**
     * 界面获取数据
     */
    private void getDataAll(boolean showDialog) {
        // Park and company ids come from stored preferences; the company id defaults to an empty
        // string when none is stored.
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetBuyerOrderList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "");
        params.put("company_id", companyId);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);

        // Success parses repData into MyPurchaseList with fastjson; both onError and onNetConned
        // end in onErrors so the indicators stop.
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MyPurchaseList saList = JSONArray.parseObject(result.getRepData(), MyPurchaseList.class);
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
        }, showDialog);

        // Cleared as soon as the first request is issued, so later refreshes and page loads show
        // no dialog.
        load = false;
    }

    /**
     * 申请取消订单：　type　：　０：付款前　1：付款后
     */
    public void reqCancelOrder(int type, String orderNo) {
        // On success the user is told the order is cancelled and the list reloads from page one;
        // failures are left to HttpCallback's default handling.
        NetRequest.reqCancelOrder(type, getActivity(), orderNo, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("订单已取消");
                //完成后直接刷新
                onRefresh();
            }
        });
    }

    /**
     * 申请评价
     */
    public void reqCreateComment(MyPurchaseItem item) {
        Intent intent = new Intent(getActivity(), ServiceCommentActivity.class);
        // The whole order goes to the comment screen, and request code 1 makes the list reload on
        // return.
        intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
        //回调路径
        startActivityForResult(intent, 1);
    }

    /**
     * 申请投诉
     */
    public void reqComplaint(MyPurchaseItem item) {
        Intent intent = new Intent(getActivity(), ComplaintActivity.class);
        // The complaint screen also gets the whole order, and the list reloads when it returns.
        intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
        startActivityForResult(intent, 1);
    }

    public void postPay(MyPurchaseItem item) {
        // Sets ui_type 1 and stores the order so onMoonEvent accepts the coming pay events and the
        // handler can read its order_guid.
        this.item = item;
        item.ui_type = 1;
        //存储订单信息，在回调界面进行渲染
        SharedUtils.putObjectToSP(getActivity(), item, MyPurchaseItem.class.getSimpleName());
        // The dialog gets the order guid, the amount and the "pay_spservice" module before it is
        // shown.
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        payFrm.setValue(item.getOrder_guid(), item.getOrder_amount());
        payFrm.setModule("pay_spservice", 0);
        payFrm.showForm();
    }

    /**
     * pay result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        // message.what stays 0 when no branch matches, and the handler has no case for 0, so such
        // an event does nothing. Handler 8080 is checked first, before the pay type and code.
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

        // Only orders stored by postPay (ui_type 1) pass; an order stored by an item click
        // (ui_type 3) blocks the event.
        MyPurchaseItem item = (MyPurchaseItem) SharedUtils.getObjectFromSP(getActivity(), MyPurchaseItem.class.getSimpleName());
        if (item != null && item.ui_type == 1) {
            //仅处理本界面发起的支付
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    //通过注销销毁注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param requestCode 即刚刚传过去的请求码
     * @param resultCode  即刚刚传回来的结果码
     * @param data        回传过来的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回后刷新订单列表
        onRefresh();
    }
}
