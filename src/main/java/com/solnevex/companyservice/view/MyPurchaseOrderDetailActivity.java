/*
 * Shows one purchased service order and drives the buyer's actions on it: cancelling, paying,
 * complaining, rating and calling the supplier. onResume fetches the order by number through
 * getDataAll, which parses the reply into item and hands off to initView. initView fills the
 * common fields and calls one of five type* methods, chosen by the order status, and each of these
 * shows its own views and wires its buttons. Cancelling fetches the order again, so the screen
 * re-renders with the new status. Payment starts in PayDialogFragment, and its result arrives as a
 * PayEvtBean event that onMoonEvent turns into a Message for handler, which opens a transfer
 * screen or closes this one.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyPurchaseItem;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my_service_order_detail/home")
public class MyPurchaseOrderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.action_comment_rv)
    TextView orderLeft;
    @BindView(R.id.close)
    TextView orderRight;
    @BindView(R.id.action_bar)
    TextView titleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_org)
    TextView payType;
    @BindView(R.id.account_bind_email)
    ImageView img;
    @BindView(R.id.iv_del)
    TextView admissibilityTime;
    @BindView(R.id.bom)
    TextView amountPayable;
    @BindView(R.id.ed_name)
    LinearLayout itemNext;
    @BindView(R.id.view_lin)
    LinearLayout llTripTip;
    @BindView(R.id.tv_update)
    TextView createUser;
    /**
     * Read from the "fragment" intent extra (default 0). While it is 0, the first render of an
     * order with a numeric amount opens the pay dialog; initView then sets it to 1 so later
     * fetches in onResume do not reopen it.
     */
    private int fragment;
    @BindView(R.id.tv_position)
    TextView payTime;
    @BindView(R.id.action_comment_txt_detail)
    TextView address;
    @BindView(R.id.action_fabulous_txt_detail)
    ScrollView scrollview;
    @BindView(R.id.select_photo)
    LinearLayout bottomShowShop;
    @BindView(R.id.ed_org)
    TextView subClassTitle;
    @BindView(R.id.rv_type)
    TextView cancelTime;
    @BindView(R.id.edit_name_tip)
    TextView completionTime;
    @BindView(R.id.address_ed)
    TextView tvTip;
    @BindView(R.id.edit_comment_et)
    LinearLayout amountPayableLin;
    @BindView(R.id.select_picture)
    TextView pricePayable;
    @BindView(R.id.tag)
    TextView cancelReason;
    @BindView(R.id.tv_name)
    TextView createTime;
    @BindView(R.id.select_emoji)
    TextView cancelShow;
    @BindView(R.id.comment_content)
    LinearLayout bottomShow;
    @BindView(R.id.real_name_more)
    TextView remark;
    @BindView(R.id.action_signup_lin)
    LinearLayout bottomGr;
    @BindView(R.id.rl_icon)
    TextView orderId;
    @BindView(R.id.fast_comment)
    TextView applyCancelShow;
    @BindView(R.id.ed_position)
    TextView classTitle;
    @BindView(R.id.action_comment_lin)
    LinearLayout callIvLin;

    @BindView(R.id.ll_account_real_name)
    TextView price;

    /**
     * The last order parsed by getDataAll. It is null until the first reply arrives, which is why
     * the call button and the transfer cases in handler check it first.
     */
    MyPurchaseItem item;
    /**
     * Copy of the order status, taken from item in initView. Values 0 to 4 select a state
     * rendering; any other value leaves only the shared fields filled.
     */
    int status = 0;

    /**
     * Order number used for fetching, cancelling, paying and the progress and complaint screens.
     * initData takes it from the intent, and getDataAll replaces it with the MsgToBean order guid
     * when that extra is present.
     */
    private String orderNo;
    private boolean isLoad = true;//从网络接口获取数据时是否显示 正在加载View

    /**
     * Registering here, before any data loads, lets a pay result reach onMoonEvent as soon as the
     * layout is set. onDestroy removes the registration.
     */
    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_purchase_order_detail);
        EventBus.getDefault().register(this);
    }


    /**
     * The scroll view stays hidden until getDataAll has a result, so the empty layout never shows.
     * The tip text says an unpaid order is cancelled after thirty minutes.
     */
    @Override
    protected void initData() {
        title.setText("订单详情");
        tvTip.setText("请在30分钟内完成付款，否则订单自动取消");
        orderNo = getIntent().getStringExtra("orderNo");
        scrollview.setVisibility(View.GONE);
        fragment = getIntent().getIntExtra("fragment", 0);
    }

    /**
     * Fetches on every resume, so the status is current after returning from the complaint, rating
     * or progress screens. Only the first fetch shows the loading view, because isLoad is cleared
     * right after it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataAll(isLoad);
        isLoad = false;
    }

    /**
     * Fills the fields every status shares, then the status-specific views, then the amount; it
     * does nothing while item is null. Each type* method changes only the views it names, so a
     * view made visible by an earlier render on this screen keeps that visibility unless the new
     * state changes it.
     */
    private void initView() {
        if (item != null) {
            status = item.getOrder_status();
            bottomGr.setVisibility(View.VISIBLE);
            String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 100);
            GlideUtils.loadImageViewGray(this, url, img);
            titleBar.setText(item.getService_name());
            remark.setText(item.getPeriod_name());
            address.setText(item.getSupplier_name());
            orderId.setText("订单编号：" + item.getOrder_guid());
            createTime.setText("创建时间：" + item.getCreated_time());
            createUser.setText("服务对象：" + item.getBuyer_company_name());
            switch (status) {
                case 0:
                    typePayment();
                    break;
                case 1:
                    typeAcceptance();
                    break;
                case 2:
                    typeAdmissible();
                    break;
                case 3:
                    typeCompleted();
                    break;
                case 4:
                    typeCancelled();
                    break;
                default:
                    break;
            }
            //若非数字则直接显示
            if (!StringUtils.isNumber(item.getOrder_amount())) {
                price.setText(item.getOrder_amount());
                pricePayable.setText(item.getOrder_amount());
                llTripTip.setVisibility(View.GONE);
                amountPayableLin.setVisibility(View.GONE);
            } else {
                // A numeric amount is shown twice: with a leading "¥" in the price field and with
                // a trailing "元" in the payable row. Both are formatted by
                // StringUtils.hold2Decimal.
                price.setText("¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
                pricePayable.setText(StringUtils.hold2Decimal(item.getOrder_amount()) + "元");
                // Payment opens by itself only when the screen was not opened with a MsgToBean
                // extra and fragment is still 0. For example, a launch without a "fragment" extra
                // opens the dialog on the first load and sets fragment to 1, so any later fetch
                // leaves the dialog closed.
                MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                if (msgToBean == null && fragment == 0) {
                    postPay();
                    fragment = 1;
                }
                amountPayableLin.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Handles back, closing the payment tip, calling the supplier and opening the service progress
     * screen. The base limitClick runs first.
     */
    @OnClick({R.id.back, R.id.tip_del, R.id.call_iv_lin, R.id.item_next})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.tip_del) {
            llTripTip.setVisibility(View.GONE);
        } else if (v.getId() == com.solnevex.company.service.R.id.call_iv_lin) {
            // Taps before the order has loaded are ignored. A loaded order without a phone number
            // gets a toast instead of a call request.
            if (item != null) {
                if (StringUtils.isNotEmpty(item.getCompany_telephone())) {
                    PermissionUtils.requestCall(mActivity, item.getCompany_telephone());
                } else {
                    ToastUtils.toast("该服务商没有预留手机号码哦");
                }
            }
        } else if (v.getId() == com.solnevex.company.service.R.id.item_next) {
            Intent intent = new Intent(this, ServiceProressActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }
    }

    //支付

    private void typePayment() {
        // Awaiting-payment state: the left button applies for cancellation and the right button
        // pays.
        llTripTip.setVisibility(View.VISIBLE);
        bottomShow.setVisibility(View.VISIBLE);
        orderLeft.setText("申请取消");

        // For a non-numeric amount, the pay button and the thirty-minute tip are hidden, matching
        // the amount handling in initView.
        if (!StringUtils.isNumber(item.getOrder_amount())) {
            orderRight.setVisibility(View.GONE);
            llTripTip.setVisibility(View.GONE);
        } else {
            orderRight.setVisibility(View.VISIBLE);
        }
        orderRight.setText("付款");

        // setOnClickListener replaces any earlier listener, so a re-render never stacks handlers.
        // Cancellation type 0 is sent from this state and type 1 from typeAcceptance.
        orderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqCancelOrder(0, orderNo);
            }
        });
        orderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPay();
            }
        });
    }

    //受理

    private void typeAcceptance() {
        // Hides the bottom bar and the payment tip, shows the paid time and payment method, and
        // wires the separate cancel link to send a type 1 cancellation.
        bottomShow.setVisibility(View.GONE);
        llTripTip.setVisibility(View.GONE);
        applyCancelShow.setVisibility(View.VISIBLE);
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        amountPayable.setText("已付金额：");
        payTime.setText("支付时间：" + item.getPaid_time());
        // Payment type 0 is labelled offline payment; every other value is labelled online.
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
        applyCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqCancelOrder(1, orderNo);
            }
        });
    }

    //受理

    private void typeAdmissible() {
        // Shows the current progress step with the link to the progress screen and adds the
        // acceptance time. It relabels the cancel link as a complaint that opens ComplaintActivity
        // with the order and its number.
        bottomShow.setVisibility(View.GONE);
        llTripTip.setVisibility(View.GONE);
        itemNext.setVisibility(View.VISIBLE);
        applyCancelShow.setVisibility(View.VISIBLE);
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        admissibilityTime.setVisibility(View.VISIBLE);
        amountPayable.setText("已付金额：");
        applyCancelShow.setText("投诉");
        amountPayable.setText("已付金额：");
        classTitle.setText(item.getCurrent_progress().getProgress_name());
        subClassTitle.setText(item.getCurrent_progress().getProgress_order_desc());
        payTime.setText("支付时间：" + item.getPaid_time());
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
        admissibilityTime.setText("受理时间：" + item.getAccepted_time());
        applyCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //投诉
                Intent intent = new Intent(MyPurchaseOrderDetailActivity.this, ComplaintActivity.class);
                intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        });
    }

    //完成

    private void typeCompleted() {
        // Brings back the bottom bar with complaint on the left and rating on the right, and adds
        // the acceptance and completion times. The complaint screen here receives the order item.
        bottomShow.setVisibility(View.VISIBLE);
        itemNext.setVisibility(View.VISIBLE);
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        admissibilityTime.setVisibility(View.VISIBLE);
        completionTime.setVisibility(View.VISIBLE);
        applyCancelShow.setVisibility(View.GONE);
        // The rating button shows only while is_commented is 0; any other value hides it.
        if (item.getIs_commented() == 0) {
            orderRight.setVisibility(View.VISIBLE);
        } else {
            orderRight.setVisibility(View.GONE);
        }
        amountPayable.setText("已付金额：");
        orderLeft.setText("投诉");
        orderRight.setText("评价");
        classTitle.setText(item.getCurrent_progress().getProgress_name());
        subClassTitle.setText(item.getCurrent_progress().getProgress_order_desc());
        payTime.setText("支付时间：" + item.getPaid_time());
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
        admissibilityTime.setText("受理时间：" + item.getAccepted_time());
        completionTime.setText("完成时间：" + item.getFinished_time());

        orderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPurchaseOrderDetailActivity.this, ComplaintActivity.class);
                intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
                startActivity(intent);
                //投诉
            }
        });

        orderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价
                Intent intent = new Intent(MyPurchaseOrderDetailActivity.this, ServiceCommentActivity.class);
                intent.putExtra(MyPurchaseItem.class.getSimpleName(), item);
                startActivity(intent);
            }
        });
    }

    //取消

    private void typeCancelled() {
        // Hides every action control and shows the cancellation time and reason, both read from
        // the refuse fields.
        bottomShow.setVisibility(View.GONE);
        llTripTip.setVisibility(View.GONE);
        applyCancelShow.setVisibility(View.GONE);
        cancelShow.setVisibility(View.VISIBLE);
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        cancelTime.setVisibility(View.VISIBLE);
        cancelReason.setVisibility(View.VISIBLE);
        // An empty paid time hides the payment time and method and labels the amount as payable
        // rather than paid. The texts below are still set on those hidden views.
        if (StringUtils.isEmpty(item.getPaid_time())) {
            payTime.setVisibility(View.GONE);
            payType.setVisibility(View.GONE);
            amountPayable.setText("应付金额：");
        } else {
            amountPayable.setText("已付金额：");
        }
        payTime.setText("支付时间：" + item.getPaid_time());
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
        cancelTime.setText("取消时间：" + item.getRefuse_time());

        cancelReason.setText("取消原因：" + item.getRefuse_cause());
    }


    /**
     * Fetches the order with a GET and renders it on success; show decides whether NetHelper shows
     * its loading view. Nothing in this method reacts to a failed request.
     */
    private void getDataAll(final boolean show) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetBuyerOrder");
        HttpParams params = new HttpParams();
        // A MsgToBean extra takes precedence over the stored park id and the intent order number.
        // It also overwrites orderNo, so cancel, pay and the other screens use the same order.
        MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            orderNo = msgToBean.getOrder_guid();
            params.put("park_id", msgToBean.getPark_id());
            params.put("order_no", orderNo);
        } else {
            params.put("park_id", park_id);
            params.put("order_no", orderNo);
        }
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Replaces item with each reply, so initView always renders the latest status.
                item = JSONObject.parseObject(result.getRepData(), MyPurchaseItem.class);
                scrollview.setVisibility(View.VISIBLE);
                initView();
            }
        }, show);
    }

    //取消订单

    public void reqCancelOrder(final int type, final String orderNo) {
        // After a successful cancel, the order is fetched again without the loading view, which
        // re-renders it in its new state.
        NetRequest.reqCancelOrder(type, this, orderNo, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("订单已取消");
                getDataAll(false);
            }
        });
    }

    /**
     * Opens the shared payment dialog for this order and amount under the "pay_spservice" module.
     * It reads item, so it must run after a fetch has succeeded, as both callers do.
     */
    public void postPay() {
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue(orderNo, item.getOrder_amount());
        payFrm.setModule("pay_spservice", 0);
        payFrm.showForm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收支付的监听

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean event) {
        // Turns a pay event into a Message for handler. A hander value of 8080 wins over the pay
        // type; otherwise pay type -10, -11 or -12 is forwarded only with code 986364. Any other
        // event still posts a message with what 0, which no case in handler matches. The event
        // goes along in obj, where the 8080 case reads it.
        Message message = new Message();
        int hander = event.getHander();
        int type = event.getPayType();
        int code = event.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }
        message.obj = event;
        handler.sendMessage(message);
    }

    /**
     * Built on the thread that creates the activity, so its messages run on the main thread. The
     * three negative cases open a transfer screen for the loaded order, and 8080 acts on the pay
     * result value.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -10:
                    // Each transfer screen gets the module name, the order guid as "orderId" and
                    // 986364 under the PayEvtBean key. Nothing opens if the order has not loaded.
                    if (item != null) {
                        //微信转账页面
                        Intent starter = new Intent(MyPurchaseOrderDetailActivity.this, SolneVexWeChatAppActivity.class);
                        starter.putExtra("module", "pay_spservice");
                        starter.putExtra("orderId", item.getOrder_guid());
                        starter.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        // Of the three transfer screens, only this one starts without a transition
                        // animation.
                        starter.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(starter);
                    }
                    break;
                case -12:
                    if (item != null) {
                        //银联转账页面
                        Intent starter = new Intent(MyPurchaseOrderDetailActivity.this, SolneVexUnionAppActivity.class);
                        starter.putExtra("module", "pay_spservice");
                        starter.putExtra("orderId", item.getOrder_guid());
                        starter.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(starter);
                    }
                    break;
                case -11:
                    if (item != null) {
                        //支付宝转账页面
                        Intent starter = new Intent(MyPurchaseOrderDetailActivity.this, SolneVexAliAppActivity.class);
                        starter.putExtra("module", "pay_spservice");
                        starter.putExtra("orderId", item.getOrder_guid());
                        starter.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                        startActivity(starter);
                    }
                    break;
                case 8080:
                    PayEvtBean data = (PayEvtBean) msg.obj;
                    if (data != null) {
                        int code = data.getCode();
                        String value = data.getValue();
                        // Only the value "-4" with code 986364 acts: it stores backHome as 1 in
                        // shared preferences and closes this screen. "-3" and any other value
                        // leave it open.
                        if (code == 986364 && "-3".equals(value)) {
                        } else if (code == 986364 && "-4".equals(value)) {
                            SharedUtils.put(MyPurchaseOrderDetailActivity.this, "backHome", 1);
                            finish();
                        }
                    }
                    break;
            }
        }
    };
}
