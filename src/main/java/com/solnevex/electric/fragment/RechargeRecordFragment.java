/*
 * Shows electricity recharge orders for the stored park id as a paged list with pull-to-refresh
 * and load-more, and lets the user open, cancel or pay an order. ammeterOrderList requests a page,
 * and mHandler merges the reply into mElectRecords and redraws through the EmptyWrapper around
 * RecordAdapter. The chosen order is handed to other screens and to the payment flow through
 * SharedUtils under the ElectRecordBean simple class name; its ui_type is 1 when stored by postPay
 * and 2 when stored by toOrderDetail. EventBus payment events pass through onMoonEvent only while
 * the stored order has ui_type 1, and handler then launches the WeChat, Alipay or UnionPay
 * activity or reacts to the result.
 */
package com.solnevex.electric.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import com.solnevex.electric.bean.ElectRecordBean;
import com.solnevex.electric.bean.ElectRecordList;
import com.solnevex.electric.bean.OrderDetailsList;
import com.solnevex.electric.view.ElectricityOrderDetailActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeRecordFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(com.solnevex.electric.R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;


    /**
     * Backing list handed by reference to RecordAdapter, so clearing or adding here changes what
     * the adapter shows once a notify call is made.
     */
    private List<ElectRecordBean> mElectRecords = new ArrayList<>();

    private RecordAdapter mCommonAdapter;

    /**
     * This wrapper, not mCommonAdapter, is set on the RecyclerView, so it shows the empty view
     * when mElectRecords has no rows and must be the adapter that gets notified.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * One-based page index sent with each request; onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int currentPage = 1;
    /**
     * Page count from the last list response; it stays 0 until the first response arrives.
     */
    private int totalPager;
    /**
     * Order last picked for detail or payment; handlers reload it from SharedUtils rather than
     * trusting this field.
     */
    private ElectRecordBean item;


    /**
     * Receives the outcome of the list request made by NetHelper.reqGet, keyed by msg.what.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 请求失败
                case ZLConstants.ERROR:
                    // On failure both spinners are stopped so the layout does not stay stuck in a
                    // loading state.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                // 充值列表返回
                case ZLConstants.PMS_AMMETER_ORDER_MYORDER_TOLIST:
                    String body = (String) msg.obj;
                    ElectRecordList electRecordList = JSONObject.parseObject(body, ElectRecordList.class);
                    if (electRecordList != null) {
                        // Page 1 means a refresh, so old rows are dropped first; without this,
                        // each refresh would append a duplicate copy of the first page.
                        if (currentPage == 1) {
                            mElectRecords.clear();
                        }
                        if (electRecordList.getItems() != null && electRecordList.getItems().size() > 0) {
                            mElectRecords.addAll(electRecordList.getItems());
                        } else {
                            // An empty page means there is nothing more to load, so the footer is
                            // put into its end state.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // totalPager still holds the previous response's page count here, because
                        // it is updated only on the next line.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        totalPager = electRecordList.getPageCount();
                        // Notifies the wrapper so it can switch between the empty view and the
                        // rows.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
                default:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;

            }

        }
    };


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the root view's layout params from the XML are not
        // applied against the container.
        return inflater.inflate(com.solnevex.electric.R.layout.recharge_record, null);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        mSwipeTarget.setBackgroundResource(com.solnevex.electric.R.color.background);
        // The cast requires the RecyclerView's parent to be a SwipeToLoadLayout; the extra bottom
        // margin is 10dp converted to pixels.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        mCommonAdapter = new RecordAdapter(mContext, com.solnevex.electric.R.layout.recharge_record_item, mElectRecords);
        initEmptyView();
    }

    @Override
    protected void initWidget(View parentView) {
        // Uses mCommonAdapter, which is created in initData, so this must run after initData.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toOrderDetail(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * ui_type 2 marks the stored order as opened for viewing, which makes onMoonEvent ignore
     * payment events until postPay stores an order again.
     */
    private void toOrderDetail(int position) {
        item = mElectRecords.get(position);
        item.ui_type = 2;
        Intent i = new Intent(mContext, ElectricityOrderDetailActivity.class);
        // The order is saved before the activity starts so the detail screen can load it; the
        // order number and the fragment flag 1 also go along as extras.
        SharedUtils.putObjectToSP(getActivity(), item, ElectRecordBean.class.getSimpleName());
        i.putExtra("fragment", 1);
        i.putExtra("aorder_no", item.getAorder_no());
        startActivity(i);
    }

    /**
     * onResume中刷新列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1, which clears the list in the 352 case before adding rows.
        onRefresh();
    }

    /**
     * 初始化空View
     */
    private void initEmptyView() {
        // Wraps the list adapter so an empty list shows a full-size no-data view in place of rows.
        mEmptyWrapper = new EmptyWrapper<String>(mCommonAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.electric.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.electric.R.id.empty_tv);
        tvEmpty.setText(this.getResources().getString(com.solnevex.electric.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 请求充值列表
     */
    private void ammeterOrderList(boolean reflesh) {
        // Results arrive on mHandler under PMS_AMMETER_ORDER_MYORDER_TOLIST; the reflesh flag is
        // passed straight to NetHelper, and every caller here passes false.
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_myorder_ToList");
        HttpParams params = new HttpParams();
        // 当前页
        params.put("currentPage", currentPage);
        // 每页显示多少条记录
        params.put("pageSize", ZLConstants.PAGESIZE);
        // Orders are filtered by the park id held in shared preferences.
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id",parkId);
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_MYORDER_TOLIST, reflesh);
    }

    //取消订单
    private void cancelOrder(final ElectRecordBean electRecordBean) {
        // Nothing is sent until the user confirms; the request then sets order_status 2 for the
        // given order number.
        ZLBaseDialog dialog = new ZLBaseDialog(mContext);
        ZLBaseDialog zlDialog = dialog.builderSelectTipDialog();
        zlDialog.setTitle(mContext.getResources().getString(com.solnevex.electric.R.string.is_cancel_order));
        zlDialog.setConfirm(mContext.getResources().getString(com.solnevex.electric.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_cancel_Update");
                HttpParams params = new HttpParams();
                params.put("order_status", 2);//取消
                params.put("aorder_no", electRecordBean.getAorder_no());
                NetHelper.reqPost(mContext, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("取消订单成功！");
                        // A successful cancel reloads from page 1 so the row shows its new status.
                        onRefresh();//刷新
                    }
                }, true);
                // The dialog closes as soon as the request is sent, without waiting for the
                // response.
                zlDialog.dismiss();
            }
        });
        zlDialog.show();
    }

    /**
     * 刷新时执行的方法
     */
    @Override
    public void onRefresh() {
        // Resetting the end flag lets load-more work again after a previous refresh had reached
        // the last page.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        ammeterOrderList(false);
    }

    /**
     * 上拉加载执行的方法
     */
    @Override
    public void onLoadMore() {
        // currentPage is advanced before the check; for example, with totalPager 3 and currentPage
        // 3 it becomes 4, which fails the check, so it is set back to 3, the spinner stops, and no
        // request is sent.
        mEmptyWrapper.notifyDataSetChanged();
        currentPage += 1;
        if (currentPage <= totalPager) {
            ammeterOrderList(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }


    /**
     * 初始化列表
     */
    private void initElectRv(RecyclerView rvState, List<OrderDetailsList> recordBeanList) {
        // Called on every bind of an order row, so each bind gives the nested list a fresh layout
        // manager and adapter.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvState.setLayoutManager(mLinearLayoutManager);
        RecordElectAdapter adapter = new RecordElectAdapter(mContext, com.solnevex.electric.R.layout.recharge_record_name_item, recordBeanList);
        rvState.setAdapter(adapter);
    }

    private class RecordElectAdapter extends CommonAdapter<OrderDetailsList> {

        private RecordElectAdapter(Context context, int layoutId, List<OrderDetailsList> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, OrderDetailsList electRecordBean, int position) {
            holder.setText(com.solnevex.electric.R.id.tv_name, electRecordBean.getRooms_details_name());
            // Each meter line shows its fee rounded to two decimals by hold2Decimal, with a yuan
            // sign in front.
            String decimal = StringUtils.hold2Decimal(electRecordBean.getTotal_fee());
            holder.setText(com.solnevex.electric.R.id.tv_price, "¥" + decimal);
        }
    }

    /**
     * Binds one order row: customer name, status, creation time, meter lines, total price, and the
     * cancel and pay buttons.
     */
    private class RecordAdapter extends CommonAdapter<ElectRecordBean> {

        private RecordAdapter(Context context, int layoutId, List<ElectRecordBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ElectRecordBean electRecordBean, int position) {
            holder.setText(com.solnevex.electric.R.id.order_title, electRecordBean.getCustomer_name());
            //订单状态 0待支付，1已付款，2取消
            int orderStatus = electRecordBean.getOrder_status();
            // ll_bom is shown only for status 0; for any other status the views are left as they
            // were, which on a recycled holder means the previous row's state.
            switch (orderStatus) {
                case 0:
                    holder.setText(com.solnevex.electric.R.id.tv_order_state, "待付款");
                    holder.setVisible(com.solnevex.electric.R.id.iv_order_state, false);
                    holder.setVisible(com.solnevex.electric.R.id.tv_order_state, true);
                    holder.setVisible(com.solnevex.electric.R.id.ll_bom, true);
                    break;
                case 1:
                    holder.setText(com.solnevex.electric.R.id.tv_order_state, "已付款");
                    holder.setVisible(com.solnevex.electric.R.id.iv_order_state, false);
                    holder.setVisible(com.solnevex.electric.R.id.tv_order_state, true);
                    holder.setVisible(com.solnevex.electric.R.id.ll_bom, false);
                    break;
                case 2:
                    holder.setText(com.solnevex.electric.R.id.tv_order_state, "已取消");
                    holder.setVisible(com.solnevex.electric.R.id.iv_order_state, false);
                    holder.setVisible(com.solnevex.electric.R.id.tv_order_state, true);
                    holder.setVisible(com.solnevex.electric.R.id.ll_bom, false);
                    break;
            }
            holder.setText(com.solnevex.electric.R.id.order_create_time, electRecordBean.getCreate_time());
            RecyclerView rvState = (RecyclerView) holder.getView(com.solnevex.electric.R.id.rv_elect);
            // When the detail list is null, tv_num and the nested list are not touched, so a
            // recycled holder keeps the old values.
            if (electRecordBean.getOrder_details_list() != null) {
                holder.setText(com.solnevex.electric.R.id.tv_num, electRecordBean.getOrder_details_list().size() + "");//电表数量
                initElectRv(rvState, electRecordBean.getOrder_details_list());
            }

            // The total fee is turned into a string and passed to changTVsize, which returns the
            // styled text for the price view.
            SpannableString price = StringUtils.changTVsize("" + electRecordBean.getTotal_fee());
            TextView tvPrice = holder.getView(com.solnevex.electric.R.id.order_price);//价格
            tvPrice.setText(price);

            // The listeners are set again on every bind so they capture this row's bean, not one
            // from an earlier binding of the holder.
            holder.setOnClickListener(com.solnevex.electric.R.id.order_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(electRecordBean);
                }
            });
            holder.setOnClickListener(com.solnevex.electric.R.id.order_payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postPay(electRecordBean);
                }
            });
        }
    }

    /**
     * ui_type 1 marks the stored order as awaiting payment; onMoonEvent forwards payment events
     * only while the stored order has this value.
     */
    public void postPay(ElectRecordBean item) {
        item.ui_type = 1;
        this.item = item;
        SharedUtils.putObjectToSP(getActivity(), item, ElectRecordBean.class.getSimpleName());
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getFragmentManager());
        // The payment dialog receives the order number, the total rounded to two decimals, and the
        // module key pay_ammeter.
        payFrm.setValue(item.getAorder_no(), StringUtils.hold2Decimal(item.getTotal_fee().doubleValue()));
        payFrm.setModule("pay_ammeter", 0);
        payFrm.showForm();

    }

    /**
     * 支付事件：8080 支付结果，-10 微信，-11 支付宝，-12 银联（986364 为电表支付码）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean event) {
        // If no branch below matches, what stays 0, and handler has no case for 0, so nothing is
        // launched.
        Message message = new Message();
        int hander = event.getHander();
        int type = event.getPayType();
        int code = event.getCode();
        // A result event is picked out by its handler value alone, before payType and code are
        // checked.
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        // The saved copy decides, so whichever of postPay or toOrderDetail stored an order last
        // controls whether the event is forwarded.
        item = (ElectRecordBean) SharedUtils.getObjectFromSP(getActivity(), ElectRecordBean.class.getSimpleName());
        if (item != null && item.ui_type == 1) {
            // Only the 8080 case reads obj; the payment-method cases use just what.
            message.obj = event;
            handler.sendMessage(message);
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message reloads the stored order, and the payment cases take its order number
            // from it.
            item = (ElectRecordBean) SharedUtils.getObjectFromSP(getActivity(), ElectRecordBean.class.getSimpleName());
            switch (msg.what) {
                // 支付结果
                case 8080:
                    PayEvtBean payEvt = (PayEvtBean) msg.obj;
                    if (payEvt != null) {
                        int code = payEvt.getCode();
                        String value = payEvt.getValue();
                        // Only this code paired with the value "-3" opens the order detail; the
                        // stored order is written back first so the detail screen can read it.
                        if (code == 986364 && "-3".equals(value)) {
                            Intent intent = new Intent(mContext, ElectricityOrderDetailActivity.class);
                            SharedUtils.putObjectToSP(getActivity(), item, ElectRecordBean.class.getSimpleName());
                            intent.putExtra("fragment", 1);
                            intent.putExtra("aorder_no", item.getAorder_no());
                            startActivity(intent);
                        }
                        // Any non-null result reloads the list from page 1 so the order's status
                        // is current.
                        onRefresh();
                    }
                    break;

                // 微信支付
                case -10:
                    // Each payment activity gets the same extras: module pay_ammeter, the order
                    // number as a string, and the code under the PayEvtBean simple name key, with
                    // launch animation turned off.
                    Intent intentWeChat = new Intent(getActivity(), SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_ammeter");
                    intentWeChat.putExtra("orderId", item.getAorder_no() + "");
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                // 支付宝支付
                case -11:
                    Intent intentAli = new Intent(getActivity(), SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_ammeter");
                    intentAli.putExtra("orderId", item.getAorder_no() + "");
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                // 银联支付
                case -12:
                    Intent intentUnion = new Intent(getActivity(), SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_ammeter");
                    intentUnion.putExtra("orderId", item.getAorder_no() + "");
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;

            }
        }
    };


    @Override
    public void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // Removing the stored order keeps a later screen or fragment instance from acting on it.
        SharedUtils.remove(getActivity(), ElectRecordBean.class.getSimpleName());
        super.onDestroy();
    }
}
