/*
 * Shows the signed-in company's purchase orders in a paged list that can be pulled to refresh and
 * loads more at the bottom, and starts the follow-up action each order's status allows. getDataAll
 * requests one page, and onSuccessList either replaces or appends to the shared list that the
 * adapter renders. Row buttons go through clickLeft and clickRight to cancellation, complaint,
 * progress, rating or payment. Payment is handed to PayDialogFragment, and results come back as
 * EventBus PayEvtBean events that onMoonEvent passes to handler. The item saved in
 * SharedPreferences under MyPurchaseItem's simple name is the state these steps share.
 */
package com.solnevex.companyservice.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyPurchaseItem;
import com.solnevex.companyservice.bean.MyPurchaseList;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.companyservice.view.ComplaintActivity;
import com.solnevex.companyservice.view.MyPurchaseOrderDetailActivity;
import com.solnevex.companyservice.view.ServiceCommentActivity;
import com.solnevex.companyservice.view.ServiceProressActivity;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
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

@Route(path = "/my_company_purchase/home")
public class MyPurchaseActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_level)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * Renders the same list instance held in the list field, so that list must be changed in
     * place, never reassigned.
     */
    MyToAllAdapter myToAllAdapter;
    /**
     * Shown through mEmptyWrapper and made visible by onSuccessList when a page comes back with no
     * items.
     */
    private View emptyView;
    /**
     * The RecyclerView's actual adapter, so data changes are announced on this wrapper rather than
     * on myToAllAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page count from the last successful response; onLoadMore compares it with currentPage.
     */
    private int totalPager = 1;
    /**
     * One-based page to request next; onRefresh and onResume reset it to 1, onLoadMore raises it,
     * and onErrors lowers it again if a load-more fails.
     */
    private int currentPage = 1;
    private List<MyPurchaseItem> list = new ArrayList<>();

    /**
     * The last order that was tapped or sent to payment; the handler reads its copy from
     * SharedPreferences rather than this field.
     */
    private MyPurchaseItem item;

    /**
     * True only until the first request, so only the first onResume load passes showLoading as
     * true.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_purchase);
        // Registered here and unregistered in onDestroy, so payment events are received for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isEmpty(title)) {
            // Fallback title used when the caller passes no "title" extra.
            mTitle.setText("企业服务");
        } else {
            mTitle.setText(title);
        }
        bindAdapter();
        initEmptyView();

    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        myToAllAdapter = new MyToAllAdapter(this, R.layout.item_my_purchase, list);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Saving with ui_type 3 replaces any item that postPay stored with ui_type 1, so
                // onMoonEvent ignores payment events that arrive after a row has been opened.
                item = list.get(position);
                item.ui_type = 3;
                SharedUtils.putObjectToSP(MyPurchaseActivity.this, item, MyPurchaseItem.class.getSimpleName());

                Intent intent = new Intent(MyPurchaseActivity.this, MyPurchaseOrderDetailActivity.class);
                intent.putExtra("orderNo", "" + list.get(position).getOrder_guid());
                intent.putExtra("fragment", 1);
                // The order goes to the detail screen both as an extra and through the
                // SharedPreferences copy saved above.
                intent.putExtra(MyPurchaseItem.class.getSimpleName(), (Serializable) list.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // Must run after bindAdapter, because the wrapper wraps myToAllAdapter and would get null
        // otherwise.
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(MyPurchaseActivity.this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts hidden so that nothing shows before the first response arrives.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    //左侧按钮：取消申请或投诉
    public void clickLeft(MyPurchaseItem item){
        // The status codes follow the labels in the adapter: 0 unpaid and 1 pending acceptance can
        // be cancelled, with the status passed as the cancel type; 2 accepted and 3 completed lead
        // to a complaint; 4 cancelled does nothing.
        int status = item.getOrder_status();
        switch (status){
            case 0://待付款
                reqCancelOrder(0, item.getOrder_guid());
                break;
            case 1://待受理
                reqCancelOrder(1, item.getOrder_guid());
                break;
            case 2://已受理
                //投诉
                reqComplaint(item);
                break;
            case 3://已完成
                //投诉
                reqComplaint(item);
                break;
            case 4://已取消
                break;
        }
    }

    /**
     * Right-hand button: 0 opens payment, 2 shows progress and 3 opens rating, while 1 and 4 do
     * nothing. For status 3 the adapter hides this button once the order has been rated.
     */
    public void clickRight(MyPurchaseItem item){
        int status = item.getOrder_status();
        switch (status){
            case 0://待付款
                //跳转至付款
                postPay(item);
                break;
            case 1://待受理
                break;
            case 2://已受理
                //查看进度
                Intent intent = new Intent(MyPurchaseActivity.this, ServiceProressActivity.class);
                intent.putExtra("orderNo", item.getOrder_guid());
                startActivity(intent);
                break;
            case 3://已完成
                //评价
                reqCreateComment(item);
                break;
            case 4://已取消
                break;
        }
    }

    /**
     * Binds one order row; every visibility and label is set again on each bind, because recycled
     * ViewHolders still carry the previous row's state.
     */
    public class MyToAllAdapter extends CommonAdapter<MyPurchaseItem> {

        public MyToAllAdapter(Context context, int layoutId, List<MyPurchaseItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final MyPurchaseItem item, int position) {

            TextView tvName = (TextView) holder.getView(R.id.name);
            // An is_oneself value of 2 shows the supplier name with an image span from
            // StringUtils.getImageSpan; any other value shows plain text.
            if(item.getIs_oneself() == 2){
                SpannableString imageSpan = StringUtils.getImageSpan(mContext, item.getSupplier_name());
                tvName.setText(imageSpan);
            }else {
                tvName.setText(item.getSupplier_name());
            }
            holder.setText(R.id.time, "创建时间：" + item.getCreated_time());
            holder.setText(R.id.text, item.getService_name());

            LinearLayout bottomLin = holder.getView(R.id.bottom);
            TextView myLogistics = holder.getView(R.id.my_logistics);
            TextView myPayment = holder.getView(R.id.my_payment);
            TextView calendarContent = holder.getView(R.id.calendar_content);

            final ImageView icon = holder.getView(R.id.icon);

            GlideUtils.loadImageRoundGray(mContext, item.getService_logo_url(), icon);

            //控制是否显示"取消申请"或"付款"
            bottomLin.setVisibility(View.VISIBLE);
            myLogistics.setVisibility(View.GONE);
            myPayment.setVisibility(View.GONE);
            calendarContent.setVisibility(View.GONE);

            myLogistics.setText("");
            // A non-numeric amount is shown as is; a numeric one gets a ¥ prefix and passes
            // through hold2Decimal.
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                holder.setText(R.id.amount, item.getOrder_amount());
            } else {
                holder.setText(R.id.amount, "¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            }

            switch (item.getOrder_status()) {
                case 0://待付款
                    holder.setText(R.id.state, "待付款");
                    // When the amount is not a number only the cancel button shows, so an unpaid
                    // order without a numeric price cannot be sent to payment from the list.
                    if (!StringUtils.isNumber(item.getOrder_amount())) {
                        myPayment.setVisibility(View.GONE);
                        myLogistics.setVisibility(View.VISIBLE);
                        myLogistics.setText("申请取消");
                    } else {
                        myLogistics.setText("申请取消");
                        myPayment.setText("付款");
                        myPayment.setVisibility(View.VISIBLE);
                        myLogistics.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1://待受理
                    holder.setText(R.id.state, "待受理");
                    myLogistics.setText("申请取消");
                    myPayment.setVisibility(View.GONE);
                    myLogistics.setVisibility(View.VISIBLE);
                    break;
                case 2://已受理
                    holder.setText(R.id.state, "已受理");
                    myPayment.setText("进度查看");
                    myPayment.setVisibility(View.VISIBLE);
                    myLogistics.setVisibility(View.VISIBLE);
                    myLogistics.setText("投诉");
                    break;
                case 3://已完成
                    holder.setText(R.id.state, "已完成");
                    //显示"投诉"
                    myLogistics.setText("投诉");
                    myLogistics.setVisibility(View.VISIBLE);

                    if(item.getIs_commented() == 0){
                        myPayment.setText("评价");
                        myPayment.setVisibility(View.VISIBLE);
                    }else{
                        myPayment.setVisibility(View.GONE);
                    }

                    break;
                // Cancelled orders show the refusal reason and hide the whole button bar.
                case 4://已取消
                    holder.setText(R.id.state, "已取消");
                    holder.setText(R.id.calendar_content, "取消原因：" + item.getRefuse_cause());
                    calendarContent.setVisibility(View.VISIBLE);
                    bottomLin.setVisibility(View.GONE);
                    break;
            }

            myLogistics.setOnClickListener(null);
            myPayment.setOnClickListener(null);

            // The listeners are attached again on every bind so that they capture this row's item
            // and not the one the recycled holder showed before.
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

    //列表加载成功
    public void onSuccessList(MyPurchaseList mlist) {
        // A null result changes nothing, and the refresh or load-more indicator is left as it is.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<MyPurchaseItem> items = mlist.getItems();
            // Page 1 replaces the list and later pages append to it. For example, refreshing while
            // 40 items are shown clears them before adding the new first page.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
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

    //付款弹出框
    public void postPay(MyPurchaseItem item) {
        // Saves the item with ui_type 1 before the dialog opens; onMoonEvent forwards payment
        // events only while the stored item has this marker.
        this.item = item;
        item.ui_type = 1;
        SharedUtils.putObjectToSP(MyPurchaseActivity.this, item, MyPurchaseItem.class.getSimpleName());
        // 启动交易服务支付
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        // The dialog gets the order guid and its amount string, along with module "pay_spservice"
        // and sub-module 0.
        payFrm.setValue(item.getOrder_guid(), item.getOrder_amount());//设置orderNo-订单号, payPrice-订单价格
        payFrm.setModule("pay_spservice", 0);//设置module, subModule
        payFrm.showForm();
    }

    //请求失败
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        // Undoes the increment from onLoadMore, so a failed load-more retries the same page. For
        // example, currentPage 3 goes to 4, the request fails, and it returns to 3.
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {

        // Requests the next page only while pages remain. For example, with currentPage 2 and
        // totalPager 2 the footer is marked as ended; with totalPager 0 after an empty response,
        // currentPage 1 exceeds it and the footer is not marked as ended.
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
        // Clears the ended state so that load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void getDataAll(boolean showLoading) {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetBuyerOrderList");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // company_id falls back to 0 when no company is stored for the park user.
        String company_id = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        if(StringUtils.isNotEmpty(company_id))
            params.put("company_id", company_id);
        else
            params.put("company_id", 0);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into a MyPurchaseList, which supplies both the items and the
                // page count.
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
        }, showLoading);
        // Set as soon as the request is sent, not when it completes, so later onResume loads are
        // silent even if this one fails.
        load = false;
    }

    //取消申请
    public void reqCancelOrder(int type, String orderNo) {
        NetRequest.reqCancelOrder(type, this, orderNo, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("订单已取消");
                // Reloads from page 1 so the cancelled order shows its new status.
                onRefresh();
            }
        });
    }

    //评价
    public void reqCreateComment(MyPurchaseItem item) {
        Intent intent = new Intent(MyPurchaseActivity.this, ServiceCommentActivity.class);
        intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
        startActivity(intent);
    }

    /**
     * 投诉
     */
    public void reqComplaint(MyPurchaseItem item) {
        Intent intent = new Intent(MyPurchaseActivity.this, ComplaintActivity.class);
        intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
        startActivity(intent);
    }

    /**
     * 处理支付方式选择及支付结果
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Reads the order saved by postPay or by a row tap rather than the item field.
            MyPurchaseItem item = (MyPurchaseItem) SharedUtils.getObjectFromSP(MyPurchaseActivity.this, MyPurchaseItem.class.getSimpleName());
            switch (msg.what) {
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Only this combination of code and value opens the order detail, with
                        // request code 2. Every non-null event in this case refreshes the list
                        // afterwards.
                        if (code == 986364 && "-3".equals(value)) {
                            if(item != null){
                                Intent intentOrder = new Intent(MyPurchaseActivity.this, MyPurchaseOrderDetailActivity.class);
                                intentOrder.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intentOrder.putExtra("orderNo", item.getOrder_guid());
                                intentOrder.putExtra("fragment", 1);
                                startActivityForResult(intentOrder, 2);
                            }

                        }

                        onRefresh();
                    }
                    break;
                case -10:
                    if(item != null){
                        //微信
                        Intent intentWeChat = new Intent(MyPurchaseActivity.this, SolneVexWeChatAppActivity.class);
                        intentWeChat.putExtra("module", "pay_spservice");
                        intentWeChat.putExtra("orderId", item.getOrder_guid());
                        intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intentWeChat);
                    }

                    break;
                case -11:
                    if(item != null){
                        //支付宝
                        Intent intentAli = new Intent(MyPurchaseActivity.this, SolneVexAliAppActivity.class);
                        intentAli.putExtra("module", "pay_spservice");
                        intentAli.putExtra("orderId", item.getOrder_guid());
                        intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentAli);
                    }

                    break;
                case -12:
                    if(item != null){
                        //银联
                        Intent intentUnion = new Intent(MyPurchaseActivity.this, SolneVexUnionAppActivity.class);
                        intentUnion.putExtra("module", "pay_spservice");
                        intentUnion.putExtra("orderId", item.getOrder_guid());
                        intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(intentUnion);
                    }

                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        // Stays at what 0 when no condition matches, and the handler has no case for 0, so such an
        // event changes nothing.
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        // A hander value of 8080 takes priority over the pay type; the three pay types need code
        // 986364 as well.
        if (hander == 8080) {
            message.what = 8080;
        }else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }


        MyPurchaseItem item = (MyPurchaseItem) SharedUtils.getObjectFromSP(MyPurchaseActivity.this, MyPurchaseItem.class.getSimpleName());
        // Forwards an event only when the stored item was saved by postPay, so events after a row
        // tap (ui_type 3) or with nothing stored are dropped.
        if (item != null && item.ui_type == 1) {
            message.obj = e;
            handler.sendMessage(message);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return, such as after payment, rating or a complaint.
        currentPage = 1;
        getDataAll(load);
    }
}
