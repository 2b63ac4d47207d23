/*
 * Shows one shared-resource order and lets the user pay for it, cancel it, dial the listed phone
 * number or show a QR code for it. When it closes, it returns a result code to the caller. The
 * order arrives either as a serialized ShareOrderItem extra or is fetched by id. In both cases
 * bindAdapter fills the views, and for an unpaid order opened without a non-zero "fragment" extra
 * it opens the payment dialog at once. PayEvtBean events are routed into one Handler, which starts
 * the chosen payment screen, finishes with a result or shows the QR dialog. The QR helper is given
 * the same handler. EventBus registration is made in setRootView and removed in onDestroy.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.shareres.adapter.ExpandOrederDetailiAdapter;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path; the screen reads either a ShareOrderItem extra or an
 * "orderId" string from the intent.
 */
@Route(path = "/shareres_time/detail")
public class ByTimeOnlinePayActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    /***
     * 订单详情列表
     */
    @BindView(R.id.swipe_target)
    CustomExpandableListView mExpandGear;
    /**
     * Recreated on every bindAdapter call, holding a one-element group list.
     */
    private ExpandOrederDetailiAdapter mAdapter;
    /**
     * Read from shared preferences in initData and sent with the detail and cancel requests.
     */
    private String parkId;
    /**
     * Null until the extra is read or the detail request succeeds. Dialing, postPay and the
     * payment handler cases all read it.
     */
    private ShareOrderItem shareOrderItem;
    /**
     * Identifies the order for every request and for the payment dialog; in the fetch path it is
     * set before shareOrderItem exists.
     */
    private String mOrderId;

    //租赁方式
    private int rentMode;
    /**
     * Ids without a package prefix come from com.solnevex.apex.R, and the others from the shareres
     * R. All of them must exist in activity_by_time_online_pay.
     */
    @BindView(R.id.ll_account_bind_email)
    TextView amountPayable;//应支付金额
    @BindView(R.id.ll_account_password)
    TextView createPayTime;//使用时间 - 支付时间 - 退款时间
    @BindView(R.id.account_bind_email)
    TextView tip;//提示

    @BindView(R.id.edit_name)
    TextView orderConsignee;//预订人
    @BindView(R.id.ll_type)
    TextView orderConsigneePhone;//电话

    @BindView(R.id.ll_cancel_account)
    TextView orderIdTxt;//订单id
    @BindView(R.id.head)
    TextView orderCreateDate;//下单时间

    @BindView(com.solnevex.shareres.R.id.submit_area)
    AutoSplitTextView shareResName;//资源名称

    @BindView(com.solnevex.shareres.R.id.search_go_btn)
    TextView shareAddress;//地址

    @BindView(R.id.pwd_more)
    TextView amountPayableName;//应支付金额，已支付金额。

    @BindView(R.id.ll_unband_wechat)
    LinearLayout bottomShowCode;//支付按钮

    @BindView(R.id.aunband_wechat)
    TextView cancelOrder;//取消预约
    @BindView(R.id.ll_account_real_name)
    LinearLayout bottomShowShop;//进入商家
    @BindView(R.id.unband_wechat_more)
    LinearLayout bottomShowQr;//二维码
    @BindView(R.id.address_ed)
    ImageView tipDel;
    @BindView(R.id.view_lin)
    TextView tvTip;//过期提示提示
    @BindView(com.solnevex.shareres.R.id.scroll)
    RelativeLayout mBottom;//底部栏
    @BindView(R.id.address_del)
    LinearLayout llTripTip;//行车指南

    /**
     * Kept so a VERIFY_RES MessageEvent can dismiss the open QR dialog before the activity
     * finishes.
     */
    private ZLBaseDialog mQRDialog;
    private String amount;//订单金额

    /**
     * Raw text returned by the QR-code endpoint, which requestImage turns into an image.
     */
    private String mQrCode;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.activity_by_time_online_pay);
        // Registration goes with setting the layout; onDestroy removes it only if it is still in
        // place.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单信息");
        Intent i = getIntent();
        // parkId is read from shared preferences, not from the intent.
        this.parkId = SharedUtils.getParkId(this);
        Serializable intentObjectInfo = i.getSerializableExtra(ShareOrderItem.class.getSimpleName());
        // The instanceof test also rejects a null extra, so a missing or differently typed extra
        // falls through to fetching the order by id.
        if (intentObjectInfo != null && intentObjectInfo instanceof ShareOrderItem) {
            shareOrderItem = (ShareOrderItem) intentObjectInfo;
            mOrderId = shareOrderItem.getOrder_id();
            bindAdapter();
        } else {
            // In this branch mOrderId comes from the "orderId" extra.
            mOrderId = i.getStringExtra("orderId");
            // Asynchronous: the views are filled later in the callback, after the lines below have
            // already run.
            getOrderDetails();
        }
        // In the extra branch bindAdapter has already run, so this hides mBottom even if
        // bindAdapter made it visible. In the fetch branch the callback runs afterwards, so its
        // visibility choices stand.
        mBottom.setVisibility(View.GONE);
        tipDel.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {//反注册EventBus
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //获取订单详情
    private void getOrderDetails() {
        // Fetches the order by parkId and mOrderId. The screen is filled only in onSuccess, where
        // repData is parsed as a single ShareOrderItem JSON object.
        new ShareResDetailModel().selectOrder(this, parkId, mOrderId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                shareOrderItem = JSONObject.parseObject(result.getRepData(), ShareOrderItem.class);
                bindAdapter();
            }
        });
    }

    @OnClick({com.solnevex.shareres.R.id.back, com.solnevex.shareres.R.id.order_total, com.solnevex.shareres.R.id.order_place_order, com.solnevex.shareres.R.id.call_iv, com.solnevex.shareres.R.id.cancel_order, com.solnevex.shareres.R.id.show_code})
    @Override
    public void limitClick(View view) {
        int id = view.getId();
        if (id == com.solnevex.shareres.R.id.back) {//返回
            // Result 3 marks a plain back exit. The other exits use 4 after a successful payment,
            // 5 after a cancel attempt and 999 for the unpaid-list jump.
            setResult(3, null);
            finish();
        } else if (id == com.solnevex.shareres.R.id.order_total) {//取消该定单
            // order_total and cancel_order both lead to the same confirm-then-cancel flow.
            caenPayOrder();
        } else if (id == com.solnevex.shareres.R.id.order_place_order) {//支付
            postPay();
        } else if (id == com.solnevex.shareres.R.id.call_iv && shareOrderItem != null) {//拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shareOrderItem.getLinkphone()));
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == com.solnevex.shareres.R.id.cancel_order) {//取消预约
            caenPayOrder();
        } else if (id == com.solnevex.shareres.R.id.show_code) {//生成二维码
            generateOrderQrcode();
        }
    }

    /**
     * 生成二维码
     */
    private void generateOrderQrcode() {
        // Reads the park id again instead of using the parkId field; both come from shared
        // preferences.
        String parkId = SharedUtils.getParkId(this);
        String mUrl = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("order_id", mOrderId);
        // GET with park_id and order_id; on success the returned text is stored in mQrCode and
        // passed to requestImage.
        NetHelper.reqGet(this, mUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mQrCode = result.getRepData();
                requestImage(mQrCode);
            }
        }, true);
    }

    /**
     * 填充订单详情
     */
    private void bindAdapter() {
        // A null order, as from empty repData, leaves every view untouched and skips the
        // auto-payment below.
        if (shareOrderItem != null) {
            rentMode = shareOrderItem.getRent_mode();
            // amount keeps the raw string; it is formatted only for display.
            amount = shareOrderItem.getOrder_amount();
            orderIdTxt.setText(shareOrderItem.getOrder_id());
            orderCreateDate.setText((shareOrderItem.getCreated_time()));//下单时间
            amountPayable.setText(StringUtils.hold2Decimal(amount) + "元");//需要付款金额
            shareResName.setText(shareOrderItem.getResource_name());//资源名称
            shareAddress.setText(shareOrderItem.getAddress());//地址

            User user = SharedUtils.getUser(this);
            orderConsignee.setText(user.getNickname());
            orderConsigneePhone.setText(user.getUser_account());
            tip.setText(shareOrderItem.getCancel_tips());//提示详细信息
            tvTip.setText(shareOrderItem.getAutocancel_tips());

            List<ShareOrderItem> listGroup = new ArrayList<>();
            listGroup.add(shareOrderItem);
            // Any status from 1 up hides the trip guide, so it stays only while the status is 0 or
            // below.
            if (shareOrderItem.getStatus() >= 1) {
                llTripTip.setVisibility(View.GONE);
            }
            // A null paid_time becomes an empty string. The label reads 应付金额 when there is no paid
            // time and 已付金额 once there is one, whatever the status.
            String time = shareOrderItem.getPaid_time() == null ? "" : shareOrderItem.getPaid_time() + "";
            if (StringUtils.isEmpty(time)) {
                amountPayableName.setText("应付金额：");
            } else {
                amountPayableName.setText("已付金额：");
            }
            // The status picks which timestamp fills createPayTime; 8 and any unlisted value leave
            // the text as laid out.
            switch (shareOrderItem.getStatus()) {
                case 0://未付款
                    createPayTime.setText("支付时间：未付款");//开始使用时间
                    // Only unpaid orders show the bottom bar here; status 1 is handled in
                    // setBottomShowVisible, and other statuses leave it as it was.
                    mBottom.setVisibility(View.VISIBLE);
                    break;
                case 1://, 已支付  待使用
                    createPayTime.setText("支付时间：" + shareOrderItem.getPaid_time());//支付时间
                    break;
                case 2://, 已使用
                    createPayTime.setText("使用时间：" + shareOrderItem.getUsed_time());//已使用结束时间
                    break;
                case 3://退款申请中
                    createPayTime.setText("退款时间：退款申请中");//退款时间
                    break;
                case 4://退款中
                    createPayTime.setText("退款时间：退款中");//退款时间
                    break;
                case 5://退款
                    createPayTime.setText("退款时间：" + shareOrderItem.getRefund_time());//退款时间
                    break;
                case 6://退款失败
                    createPayTime.setText("退款时间：退款失败");//退款时间
                    break;
                case 7://过期了
                    createPayTime.setText("过期时间：" + shareOrderItem.getUsed_time());//过期时间
                    break;
                case 9://取消订单
                    createPayTime.setText("取消时间：" + shareOrderItem.getCancel_time());//取消时间
                    break;
                default:
                    break;
            }
            // The adapter gets a list whose only group is this order.
            mAdapter = new ExpandOrederDetailiAdapter(this, listGroup);
            mExpandGear.setAdapter(mAdapter);
            //设置底部栏显示
            setBottomShowVisible();
            // A missing extra reads as 0, so a caller must pass a non-zero "fragment" value to
            // open an unpaid order without the payment dialog appearing.
            int fragment = getIntent().getIntExtra("fragment", 0);
            if (fragment == 0 && shareOrderItem.getStatus() == 0) {
                //直接生成支付订单
                postPay();
            }
        }
    }

    public void setBottomShowVisible() {
//        预约状态
        if (shareOrderItem.getStatus() == 1) {
            if (shareOrderItem.isIs_official()) {
                bottomShowQr.setVisibility(View.GONE);
            } else {
                bottomShowQr.setVisibility(View.VISIBLE);
            }
            if (shareOrderItem.isCancel_enabled()) {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                // getReady_foruse goes through DateUtil.formatSeconds, so it is treated as a count
                // of seconds.
                cancelOrder.setText("取消预约(" + DateUtil.formatSeconds(shareOrderItem.getReady_foruse()) + ")");
            } else {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
            }
        }
    }

    //取消订单
    public void caenPayOrder() {
        // The cancel request is sent only after the user confirms in this dialog.
        final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the parkId field and mOrderId, both set in initData.
                new ShareResDetailModel().caenPayOrder(ByTimeOnlinePayActivity.this, parkId, mOrderId, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("取消订单成功");
                        // Result 5 is set on both the success and error paths, so the caller gets
                        // the same code after any answered cancel attempt.
                        setResult(5, null);
                        ByTimeOnlinePayActivity.this.finish();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast(error.getRepMsg());
                        delDialog.dismiss();
                        setResult(5, null);
                        ByTimeOnlinePayActivity.this.finish();
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                        // Here the dialog is only dismissed and the activity stays open, unlike
                        // the success and error paths.
                        delDialog.dismiss();
                    }
                });
            }
        });
        delDialog.show();
    }


    //支付
    public void postPay() {
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        // Reads the amount from shareOrderItem, so this must only be called once an order has
        // loaded.
        payFrm.setValue(mOrderId, shareOrderItem.getOrder_amount());
        // "pay_shared_resource" is the same module name the handler passes to each payment
        // activity.
        payFrm.setModule("pay_shared_resource", 0);
        payFrm.showForm();

    }

    /**
     * 支付结果及二维码处理
     */
    public Handler handler = new Handler() {
        // A Handler built with the no-argument constructor is bound to the looper of the thread
        // that creates the activity, so every case below runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Cases -12, -11 and -10 differ only in the payment activity they start. Each
                // passes the module name, the order id and 986364, the same code the 8080 case
                // compares with.
                case -12: //银联
                    Intent intentUnion = new Intent(ByTimeOnlinePayActivity.this, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_shared_resource");
                    intentUnion.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);//下单界面
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                case -11: //支付宝
                    Intent intentAli = new Intent(ByTimeOnlinePayActivity.this, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_shared_resource");
                    intentAli.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);//下单界面
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -10: //微信
                    Intent intentWeChat = new Intent(ByTimeOnlinePayActivity.this, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_shared_resource");
                    intentWeChat.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);//下单界面
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case 8080://支付回调操作 订单状态更改，

                    // msg.obj is the event itself, set in onMoonEvent; a null object is ignored.
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // Only events carrying code 986364 act. Value "-3" returns result 4 with
                        // the order id and rent mode, but only if an order is loaded. Value "-4"
                        // returns 999, and any other value is ignored.
                        if (code == 986364 && "-3".equals(value)) {
                            //支付成功之后返回
                            if (shareOrderItem != null) {
                                Intent intent = getIntent();
                                intent.putExtra("orderId", mOrderId);
                                intent.putExtra("rentMode", rentMode);
                                setResult(4, intent);
                                finish();
                            }
                        } else if (code == 986364 && "-4".equals(value)) {
                            //跳转到订单列表并选中未付款
                            setResult(999);
                            finish();
                        }
                    }
                    break;
                case 1688:
                    // Expects a String image path in msg.obj and shows it in a new QR dialog,
                    // replacing the earlier reference in mQRDialog.
                    String path = (String) msg.obj;
                    mQRDialog = new ZLBaseDialog(ByTimeOnlinePayActivity.this);
                    mQRDialog.builderQRCodeDialog(path);
                    mQRDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    /*******************************EventBus事件***********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        // Translates a PayEvtBean into a handler message, and hander 8080 takes priority over the
        // pay type. Without 8080 and code 986364, what stays 0, which the default case ignores.
        // Example: hander 0, payType -11, code 986364 gives what -11, which starts
        // SolneVexAliAppActivity.
        Message msg = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            msg.what = 8080; //支付回调操作 订单状态更改
        } else {
            if (type == -10 && code == 986364) {//微信支付
                msg.what = -10;
            } else if (type == -11 && code == 986364) {//支付宝支付
                msg.what = -11;
            } else if (type == -12 && code == 986364) {//银联支付
                msg.what = -12;
            }
        }
        msg.obj = e;
        // Sending through the handler puts every payment outcome through the same switch.
        handler.sendMessage(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // A VERIFY_RES message first closes any QR dialog, so it does not outlive the finished
        // activity.
        if (messageEvent.getCode() == ZLConstants.VERIFY_RES) {//收到取消订单的消息
            if (mQRDialog != null) {
                mQRDialog.dismiss();
            }
            this.finish();
        }
    }
    //展示二维码
    private void requestImage(final String mExtraValue) {
        // Passes the activity's handler, whose 1688 case turns a String path into a QR dialog.
        QRCodeUtil.getQRCodeImg(this, mExtraValue, -14327583, handler);
    }
}
