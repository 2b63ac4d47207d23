/*
 * Shows one trip sale order, fetched by the id passed in the intent, and lets the user cancel or
 * pay it. initData reads the extras and requests the order. The network callback parses the order,
 * and initView fills the views according to the order status; it opens the pay dialog at once
 * while the fragment extra is 0. Pay events arrive through EventBus on the main thread and are
 * turned into Messages. The handler then either starts the matching pay activity or, for a result
 * event, reloads the order and sets the activity result. repResult and isResult carry that result
 * to back navigation, and the EventBus registration made in setRootView is released in onDestroy.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.PayTravelsFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.travels.model.MyTravelsAllFrmModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
@Route(path = "/travel_sorder/detail")
public class TravelsOrderDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.action_detaiil_dialog_rl)
    LinearLayout back;//返回

    @BindView(R.id.title)
    TextView title;//标题

    @BindView(R.id.tv_name)
    TextView payType;//付款方式

    @BindView(R.id.ed_org)
    TextView orderId;//订单编号

    @BindView(R.id.rl_icon)
    TextView createTime;//创建时间

    @BindView(R.id.ed_name)
    TextView price;//单价

    @BindView(com.solnevex.travels.R.id.rv_type)
    TextView cancelOrder;//取消订单

    @BindView(R.id.tag)
    TextView orderPayment;//订单付款

    @BindView(R.id.ed_position)
    TextView count;//次数

    @BindView(R.id.rv_data)
    TextView itemName;

    @BindView(R.id.tv_position)
    TextView amountPayableName;

    @BindView(R.id.edit_name_tip)
    LinearLayout cancelLinear;

    /**
     * Taken from the "fragment" extra, with 0 when absent. While it is 0, every initView call
     * opens the pay dialog. It is set to 1 after a cancel succeeds and whenever a pay result event
     * arrives, so later reloads do not reopen the dialog.
     */
    private int fragment;

    @BindView(R.id.iv_del)
    TextView inspectTicket;

    @BindView(R.id.tv_update)
    TextView typeTime;

    @BindView(R.id.tv_org)//应付款
    TextView amountPayable;

    private int type;
    private String saleOrderId; //订单的id
    private TripSaleOrderItem tripSaleOrderItem;//对象
    private PayTravelsFragment payTravelsFragment;
    /**
     * Holds the extra keyed by TicketActivity's simple name. When that extra is non-empty, the
     * inspect-ticket view is shown and the cancel row is hidden.
     */
    private String ticketActivity = "";

    @BindView(com.solnevex.travels.R.id.scroll)
    RelativeLayout bottom;//隐藏布局

    @Override
    public void setRootView() {
        // Registering here pairs with the unregister in onDestroy, so PayEvtBean events reach
        // onMoonEvent for the whole life of the activity.
        setContentView(com.solnevex.travels.R.layout.activity_travels_order_detail);
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        title.setText("订单详情");
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        saleOrderId = intent.getStringExtra("sale_order_id");
        // The order lands in tripSaleOrderItem only when the response arrives. Until then,
        // cancelling does nothing, and the bottom bar stays hidden by getTripSaleOrderModel.
        getTripSaleOrderModel(saleOrderId);
        fragment = intent.getIntExtra("fragment", 0);

        ticketActivity = intent.getStringExtra(TicketActivity.class.getSimpleName());
        // Calling equals on the "" literal accepts null, so both a missing extra and an empty one
        // take the else branch and hide the inspect button.
        if (!"".equals(ticketActivity) && ticketActivity != null) {
            bottom.setVisibility(View.VISIBLE);
            inspectTicket.setVisibility(View.VISIBLE);
            cancelLinear.setVisibility(View.GONE);
        } else {
            inspectTicket.setVisibility(View.GONE);
        }
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTripSaleOrderCancelStatusUpdate();
            }
        });
        orderPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPay();
            }
        });

    }

    /**
     * 处理数据
     *
     * @param item
     */
    private void initView(TripSaleOrderItem item) {
        // Called on every successful load, including reloads after a cancel or a pay result. The
        // switch below picks labels and visibility from the status, and any status other than 0, 1
        // or 2 leaves those views as they were.
        itemName.setText(item.getWay_name() + "次票");
        price.setText("¥" + StringUtils.hold2Decimal(item.getWay_price()));
        count.setText("" + item.getWay_price_num());
        orderId.setText("订单编号：" + item.getSale_order_str());
        createTime.setText("创建时间：" + item.getCreate_time());
        // A pay_way of 0 or below reads as offline and a positive one as online. The row is made
        // visible only for status 1.
        if (item.getPay_way() <= 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
        switch (item.getSale_order_status()) {
            case 0:
                amountPayableName.setText("应付金额：");
                typeTime.setText("支付时间：" + "待支付");
                payType.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                amountPayableName.setText("已付金额：");
                typeTime.setText("支付时间：" + item.getUpdatestatus_time());
                payType.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                inspectTicket.setVisibility(View.VISIBLE);
                cancelLinear.setVisibility(View.GONE);
                break;
            case 2:
                typeTime.setText("取消时间：" + item.getUpdatestatus_time());
                amountPayableName.setText("应付金额：");
                payType.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                break;

        }
        amountPayable.setText(StringUtils.hold2Decimal(item.getAmount()) + "元");

        // This check ignores the order status, so the pay dialog opens on the first load for any
        // order while fragment is still 0.
        if (fragment == 0) {
            postPay();
        }
    }

    /**
     * Holds 1 after a pay result and 2 after a cancel. isResult is set only by the cancel path, so
     * only then do back navigation and the back view pass repResult to the caller.
     */
    private int repResult;//返回状态
    private boolean isResult = false;//是否需要刷新

    @Override
    public void onBackPressed() {
        // Without isResult, default back handling runs, and any result the pay handler already set
        // with setResult is still returned.
        if (isResult) {
            setResult(repResult);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({2131755273, 2131755293})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.travels.R.id.back) {
            if (isResult) {
                setResult(repResult);
            }
            finish();
        } else if (i == com.solnevex.travels.R.id.inspect_ticket) {
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, InspectTicketActivity.class));
            }
        }
    }

    /**
     * 根据订单id获取订单详情
     *
     * @param saleOrderId
     */
    private void getTripSaleOrderModel(String saleOrderId) {
        // Hides the action bar before each request, so a reload starts with the bar hidden.
        // initView shows it again only for statuses 0 and 1.
        bottom.setVisibility(View.GONE);
        String url = SolneVexConfig.getApiUrl("/api/Trip/GetTripSaleOrderModel");
        HttpParams params = new HttpParams();
        params.put("sale_order_id", saleOrderId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The parse result replaces the stored order. If it is null, the views keep their
                // old content but tripSaleOrderItem becomes null, and the cancel action then does
                // nothing.
                tripSaleOrderItem = JSONObject.parseObject(result.getRepData(), TripSaleOrderItem.class);
                if (tripSaleOrderItem != null) {
                    initView(tripSaleOrderItem);
                }
            }
        }, true);
    }

    // 支付界面
    public void postPay() {
        // Uses the loaded order to pass its order string and two-decimal amount to the shared pay
        // dialog. The module is pay_park_bus, the same one the handler passes to each pay
        // activity.
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue(tripSaleOrderItem.getSale_order_str(),
                StringUtils.hold2Decimal(tripSaleOrderItem.getAmount()));
        payFrm.setModule("pay_park_bus", 0);
        payFrm.showForm();
    }

    private ZLBaseDialog zlDialog;

    /**
     * 取消订单
     */
    public void getTripSaleOrderCancelStatusUpdate() {
        // Nothing happens until an order has loaded. The park id is read once, before the confirm
        // dialog opens, and is sent with the cancel request.
        if (tripSaleOrderItem != null) {
            zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
            final String parkId = SharedUtils.getParkId(this);
            zlDialog.setTitle(getString(com.solnevex.travels.R.string.is_colse_order));
            zlDialog.setConfirm(getString(com.solnevex.travels.R.string.comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zlDialog.dismiss();
                    new MyTravelsAllFrmModel().getTripSaleOrderCancelStatusUpdate(TravelsOrderDetailActivity.this,
                            tripSaleOrderItem, parkId, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消成功");
                                    // On success the caller gets result 2 and the order is fetched
                                    // again to show its new status. isResult makes back navigation
                                    // return that result, and fragment set to 1 stops initView
                                    // from opening the pay dialog.
                                    repResult = 2;
                                    getTripSaleOrderModel(saleOrderId);
                                    isResult = true;
                                    fragment = 1;
                                }

                                @Override
                                public void onError(NetBean error) {
                                    // On failure the server message is shown and the order, the
                                    // result fields and the views stay unchanged.
                                    ToastUtils.toast(error.getRepMsg());
                                }
                            }, true);
                }
            });
            zlDialog.show();
        }
    }

    /**
     * onMoonEvent forwards events only while this is 3, which is the value it starts with.
     */
    private int ui_type = 3;

    //回调
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -12:
                    Intent intentUnion = new Intent(TravelsOrderDetailActivity.this, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_park_bus");
                    intentUnion.putExtra("orderId", "" + tripSaleOrderItem.getSale_order_str());
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    bottom.setVisibility(View.GONE);
                    break;
                case -11:
                    Intent intentAli = new Intent(TravelsOrderDetailActivity.this, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_park_bus");
                    intentAli.putExtra("orderId", "" + tripSaleOrderItem.getSale_order_str());
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    bottom.setVisibility(View.GONE);
                    break;
                case -10:
                    Intent intentWeChat = new Intent(TravelsOrderDetailActivity.this, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_park_bus");
                    intentWeChat.putExtra("orderId", "" + tripSaleOrderItem.getSale_order_str());
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    bottom.setVisibility(View.GONE);
                    break;
                // Case 8080 carries a pay outcome. With code 986364, value -3 reloads the order by
                // its numeric id and sets result 1 while staying open, and value -4 sets result 1
                // and finishes. Any other value only hides the bar.
                case 8080:
                    fragment = 1;
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        if (code == 986364 && "-3".equals(value)) {
                            if (tripSaleOrderItem != null) {
                                getTripSaleOrderModel("" + tripSaleOrderItem.getSale_order_id());
                                repResult = 1;
                                setResult(repResult);
                            }
                        } else if (code == 986364 && "-4".equals(value)) {
                            repResult = 1;
                            setResult(repResult);
                            finish();
                        }
                        bottom.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 开启支付界面
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final PayEvtBean e) {
        // Handler code 8080 takes priority over the pay type. Otherwise a pay type of -10, -11 or
        // -12 is used only when the event code is 986364. If nothing matches, what stays at the
        // Message default of 0, which the handler's switch ignores.
        Message message = new Message();
        int hander = e.getHander();
        // This local shadows the type field, which keeps its value from the intent extra.
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else {
            if (-10 == type && 986364 == code) {
                message.what = -10;
            } else if (-11 == type && 986364 == code) {
                message.what = -11;
            } else if (-12 == type && 986364 == code) {
                message.what = -12;
            }
        }
        if (ui_type == 3) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in setRootView, so no further events are delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
