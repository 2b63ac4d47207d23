/*
 * Shows the details of one by-day shared-resource order and drives its payment, cancellation and
 * check-in code. The order either arrives as a ShareOrderItem extra or is fetched by id. Both
 * paths end in initView, which fills the labels from shareOrderItem and uses its status to pick
 * which bottom buttons appear. Payment runs through PayDialogFragment. EventBus PayEvtBean events
 * are turned into Messages for the single Handler, which either opens the chosen payment activity
 * or closes this screen with a result code. Events reach this screen only between setRootView and
 * onDestroy.
 */
package com.solnevex.shareres.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.OrderItemDetail;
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
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.shareres.fragment.ConfirmPayFragment;
import com.solnevex.shareres.fragment.ShowDetailFragment;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Result codes handed back to the caller are: 3 on back; 4, with orderId and rentMode, after a pay
 * event whose value is "-3"; 999 for value "-4"; and 5 after a cancel attempt, whether it
 * succeeded or failed.
 */
@Route(path = "/shareres_day/details")
public class ByDayOnlinePayActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.account_bind_email)
    TextView tip;
    @BindView(R.id.view_lin)
    TextView     tvTip;
    @BindView(R.id.address_ed)
    ImageView tipDel;
    @BindView(R.id.address_del)
    LinearLayout llTripTip;
    @BindView(R.id.unband_wechat_more)
    LinearLayout bottomShowQr;
    @BindView(R.id.ll_unband_wechat)
    LinearLayout bottomShowCode;
    @BindView(R.id.aunband_wechat)
    TextView    cancelOrder;
    @BindView(R.id.ll_account_real_name)
    LinearLayout bottomShowShop;
    @BindView(R.id.ll_account_bind_email)//应付款
    TextView mAmountPayable;
    @BindView(R.id.ll_account_phone)//数量
    TextView     mCount;
    @BindView(R.id.account_level)//价格
    TextView     mPrice;
    @BindView(R.id.pwd_more)
    TextView amountPayableName;
    @BindView(R.id.account_phone)//创建时间
    TextView     mCreateTime;
    @BindView(R.id.edit_name)//下单人
    TextView     orderConsignee;
    @BindView(R.id.ll_type)//下单人电话
    TextView     orderConsigneePhone;
    @BindView(R.id.ll_account_password)//支付时间
    TextView     createPayTime;
    @BindView(R.id.phone_more)//orderid
    TextView mTvOrderId;
    @BindView(R.id.provided_level)
    TextView mDate;
    @BindView(R.id.safe_level)
    TextView officeConentCount;
    @BindView(com.solnevex.shareres.R.id.scroll)
    LinearLayout mBottom;
    @BindView(com.solnevex.shareres.R.id.search_go_btn)
    TextView shareAddress;
    @BindView(com.solnevex.shareres.R.id.submit_area)
    AutoSplitTextView shareResName;

    /**
     * Order id used by every request and by the pay dialog. It is set once in initData, from
     * either the ShareOrderItem extra or the "orderId" extra.
     */
    private String               mOrderId;
    private ConfirmPayFragment   confirmPayFragment;
    /**
     * Created on the first tap of the detail row and reused on later taps.
     */
    private ShowDetailFragment   showDetailFragment;
    /**
     * Raw repData from the last QR-code request, passed on to requestImage.
     */
    private String               mQrCode;
    /**
     * Kept so that a VERIFY_RES event can dismiss the QR dialog before the screen finishes.
     */
    private ZLBaseDialog         mQRDialog;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.activity_by_day_online_pay);
        // Registered here and unregistered in onDestroy. The PayEvtBean and MessageEvent
        // subscribers receive events only in between.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void initData() {
        mTitle.setText("订单信息");
        Intent intent = getIntent();
        // The extra key is the simple class name, so callers must put the order under
        // "ShareOrderItem".
        Serializable serializable = intent.getSerializableExtra(ShareOrderItem.class.getSimpleName());
        if (serializable!=null&&serializable instanceof ShareOrderItem){
            shareOrderItem = (ShareOrderItem) serializable;
            mOrderId = shareOrderItem.getOrder_id();
            initView();
        }else {
            // On this path mOrderId comes from the "orderId" extra. When the screen opens with a
            // ShareOrderItem extra, it is taken from that order instead.
            mOrderId = intent.getStringExtra("orderId");
            getOrderDetails();
        }
        mBottom.setVisibility(View.GONE);
        tipDel.setVisibility(View.GONE);
    }


    /**
     * Current order, shared by initView, the Handler's payment cases, postPay and the click
     * handlers. It stays null until the extra is read or the fetched reply is parsed.
     */
    private ShareOrderItem shareOrderItem;
    /**
     * Single dispatch point on the main thread. Network replies arrive here by message code, and
     * onMoonEvent rewrites pay events into codes -10, -11, -12 and 8080 before sending them.
     */
    public @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reply to getOrderDetails. obj is the response JSON text, which replaces
                // shareOrderItem before the views are filled.
                case ZLConstants.GETORDERDETAILS:
                    String data = (String) msg.obj;
                    shareOrderItem = JSONObject.parseObject(data, ShareOrderItem.class);
                    initView();
                    break;
                // Cases -10, -11 and -12 each start one payment activity with the same module,
                // order id and the code 986364. Only pay results carrying 986364 are acted on in
                // the 8080 case. These cases read the order id from shareOrderItem, so an order
                // must already be loaded.
                case -10:
                    Intent intentWeChat = new Intent(ByDayOnlinePayActivity.this, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_shared_resource");
                    intentWeChat.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case -11:
                    Intent intentAli = new Intent(ByDayOnlinePayActivity.this, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_shared_resource");
                    intentAli.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:
                    Intent intentUnion = new Intent(ByDayOnlinePayActivity.this, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_shared_resource");
                    intentUnion.putExtra("orderId", shareOrderItem.getOrder_id());
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) msg.obj;
                    if (payEvtBean != null) {
                        int code = payEvtBean.getCode();
                        String value = payEvtBean.getValue();
                        // With code 986364, value "-3" returns result 4 with orderId and rentMode
                        // added to the launching intent, but only when an order is loaded. Value
                        // "-4" returns 999 without data. Any other value or code leaves the screen
                        // open.
                        if (code == 986364 && "-3".equals(value)) {
                            if (shareOrderItem!=null){
                                Intent intent = getIntent();
                                intent.putExtra("orderId", mOrderId);
                                intent.putExtra("rentMode", shareOrderItem.getRent_mode());
                                setResult(4, intent);
                                finish();
                            }
                        } else if (code == 986364 && "-4".equals(value)) {
                            setResult(999);
                            finish();
                        }
                    }
                    break;
                // Expected after requestImage passes this handler to QRCodeUtil. obj is the source
                // string for the dialog, which is stored in mQRDialog so a later VERIFY_RES event
                // can close it.
                case 1688://二维码
                    String src = (String) msg.obj;
                    mQRDialog = new ZLBaseDialog(ByDayOnlinePayActivity.this);
                    mQRDialog.builderQRCodeDialog(src);
                    mQRDialog.show();
                    break;

            }
        }
    };




    /**
     * Fetches the order by park id and order id. The handler and GETORDERDETAILS are passed so the
     * reply comes back through the Handler case of that code, which means the views fill
     * asynchronously.
     */
    private void getOrderDetails() {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrderDetails");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("order_id", mOrderId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETORDERDETAILS);
    }

    /**
     * Does nothing when no order is loaded. Price, count and date range come only from the first
     * order detail. The consignee name and phone come from the logged-in user stored in
     * SharedUtils, not from the order.
     */
    private void initView() {
        if (shareOrderItem!=null) {
            List<OrderItemDetail> orderDetails = shareOrderItem.getOrder_details();
            if (orderDetails!=null && orderDetails.size()>0) {
                OrderItemDetail orderItemDetail = orderDetails.get(0);
                mPrice.setText("¥" + StringUtils.hold2Decimal(orderItemDetail.getPrice()) + "/天");
                mCount.setText(orderItemDetail.getQuantity() + "");
                String startDate = orderItemDetail.getStart_date();
                String endDate = orderItemDetail.getEnd_date();
                User user = SharedUtils.getUser(this);
                shareResName.setText(shareOrderItem.getResource_name());
                shareAddress.setText(shareOrderItem.getAddress());
                orderConsignee.setText(user.getNickname());
                orderConsigneePhone.setText(user.getUser_account());
                tip.setText(shareOrderItem.getCancel_tips());
                tvTip.setText(shareOrderItem.getAutocancel_tips());
                // A same-day range shows a single day. Otherwise the range is shown as start 到 end
                // with an inclusive day count.
                if (orderDetails.size()>0&& StringUtils.isNotEmpty(startDate)&&StringUtils.isNotEmpty(endDate)) {
                    if (startDate.equals(endDate)) {
                        Date startDay = DateUtil.parse(startDate, "yyyy-MM-dd");
                        String dayOfMouthS = DateUtil.format(startDay, "M月d日");
                        mDate.setText(new StringBuilder().append(dayOfMouthS).append("(1天)").toString());
                    } else {
                        Date startDay = DateUtil.parse(startDate, "yyyy-MM-dd");
                        Date endDay = DateUtil.parse(endDate, "yyyy-MM-dd");
                        String dayOfMouthS = DateUtil.format(startDay, "M月d日");
                        String dayOfMouthE = DateUtil.format(endDay, "M月d日");
                        StringBuilder builder = new StringBuilder();
                        String dayOfMouth = builder.append(dayOfMouthS).append("到").append(dayOfMouthE).toString();
                        // The millisecond difference is divided by a day's 86,400,000, truncated,
                        // and incremented by one for an inclusive count. For example, a start and
                        // end three days apart give 259,200,000 / 86,400,000 = 3, so 4 days are
                        // shown.
                        long days = (endDay.getTime() - startDay.getTime()) / (1000 * 60 * 60 * 24) + 1;
                        // An end date before the start gives zero or less, which is shown as 1
                        // day. For example, an end one day earlier gives -1 + 1 = 0, which becomes
                        // 1.
                        days = days > 0 ? days : 1;
                        mDate.setText(new StringBuilder().append(dayOfMouth).append("(").append(days).append("天)").toString());
                    }
                }
            }
            // Hidden first so that only the status 0 case or setBottomShowVisible for status 1,
            // both running later, can show it again.
            mBottom.setVisibility(View.GONE);
            // The trip tip stays visible only while the status is below 1, such as an unpaid 0.
            if (shareOrderItem.getStatus() >= 1){llTripTip.setVisibility(View.GONE);}
            // A null paid time becomes "", and anything else becomes its string form. An empty
            // result labels the amount as payable rather than paid.
            String paid_time = shareOrderItem.getPaid_time() == null ? "" : shareOrderItem.getPaid_time() + "";
            if (StringUtils.isEmpty(paid_time)) {
                amountPayableName.setText("应付金额：");
            } else {
                amountPayableName.setText("已付金额：");
            }
            // Status 0 sets the label back to payable even if a paid time exists, and it is the
            // only case here that shows the bottom bar. Statuses not listed leave createPayTime
            // unchanged.
            switch (shareOrderItem.getStatus()) {
                case 9://订单关闭
                    createPayTime.setText("取消时间：" + shareOrderItem.getCancel_time());
                    break;
                case 0://订单未支付
                    createPayTime.setText("支付时间：未付款");
                    mBottom.setVisibility(View.VISIBLE);
                    amountPayableName.setText("应付金额：");
                    break;
                case 1://已预约
                    createPayTime.setText("支付时间：" + shareOrderItem.getPaid_time());
                    break;
                case 7://过期
                    createPayTime.setText("过期时间：" + shareOrderItem.getUsed_time());
                    break;
                case 2://已使用
                    createPayTime.setText("使用时间：" + shareOrderItem.getUsed_time());
                    break;
                case 3://申请退款
                    createPayTime.setText("退款时间：退款申请中");
                    break;
                case 4://退款中
                    createPayTime.setText("退款时间：退款中");
                    break;
                case 5://退款成功
                    createPayTime.setText("退款时间：" + shareOrderItem.getRefund_time());
                    break;
                case 6://退款失败
                    createPayTime.setText("退款时间：退款失败");
                    break;
            } officeConentCount.setText("计划租用数：");
            mTvOrderId.setText("订单编号：" + shareOrderItem.getOrder_id());
            mCreateTime.setText("创建时间：" + shareOrderItem.getCreated_time());
            mAmountPayable.setText(StringUtils.hold2Decimal(shareOrderItem.getOrder_amount()) + "元");
            setBottomShowVisible();
            // The pay dialog opens by itself only for an unpaid order when the caller passed no
            // "fragment" extra or passed 0. With any other value, payment waits for the pay
            // button.
            int fragment = getIntent().getIntExtra("fragment", 0);
            if (fragment == 0 && shareOrderItem.getStatus() == 0)
                postPay();
        }
    }

    /**
     * Acts only on status 1 and expects shareOrderItem to be loaded. It shows the bottom bar with
     * the code button, hides the shop button, and hides the QR entry for official resources. The
     * cancel button shows a countdown formatted from getReady_foruse when cancelling is enabled,
     * and is hidden otherwise.
     */
    public void setBottomShowVisible() {
        if (shareOrderItem.getStatus()==1) {
            if (shareOrderItem.isIs_official()) {
                bottomShowQr.setVisibility(View.GONE);
            } else {
                bottomShowQr.setVisibility(View.VISIBLE);
            }
            if (shareOrderItem.isCancel_enabled()) {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                cancelOrder.setText("取消预约("+DateUtil.formatSeconds(shareOrderItem.getReady_foruse())+")");
            } else {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @OnClick({com.solnevex.shareres.R.id.order_total, com.solnevex.shareres.R.id.back, com.solnevex.shareres.R.id.next_lin, com.solnevex.shareres.R.id.call_iv,com.solnevex.shareres.R.id.order_place_order,com.solnevex.shareres.R.id.cancel_order,com.solnevex.shareres.R.id.show_code})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.shareres.R.id.back) {
            // Back returns result 3 with no data.
            setResult(3, null);
            finish();
        } else if (i == com.solnevex.shareres.R.id.order_total) {
            caenPayOrder();
        } else if (i == com.solnevex.shareres.R.id.order_place_order) {
            postPay();
        } else if (i == com.solnevex.shareres.R.id.call_iv && shareOrderItem != null) {
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shareOrderItem.getContact()));
            intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The dialer needs no permission, so it is opened directly.
            startActivity(intentPhone);
        } else if (i == com.solnevex.shareres.R.id.next_lin) {
            showOrderDetail();
        } else if (i == com.solnevex.shareres.R.id.cancel_order) {//取消订单
            caenPayOrder();
        } else if (i == com.solnevex.shareres.R.id.show_code) {
            generateOrderQrcode();
        }
    }

    /**
     * Asks the server for the order's code string and keeps it in mQrCode. requestImage then turns
     * it into an image that is shown through the handler's 1688 case.
     */
    private void generateOrderQrcode() {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", mOrderId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean data) {
                mQrCode = data.getRepData();
                requestImage(mQrCode);
            }
        },true);
    }

    /**
     * The fragment is built once with empty callbacks, so paying, failing or closing in it changes
     * nothing on this screen. Later taps show the same instance again.
     */
    private void showOrderDetail() {
        if (showDetailFragment == null) {
            showDetailFragment = new ShowDetailFragment();
            showDetailFragment.setOrderTitle("明细");
            showDetailFragment.setPostPayCallBack(new ShowDetailFragment.PostPayCallBack() {
                @Override
                public void onPaySuccess() {

                }

                @Override
                public void onPayError() {

                }

                @Override
                public void onClose() {

                }
            });
        }
        showDetailFragment.show(getSupportFragmentManager(), "showDetailFragment");
    }

    /**
     * Shows a confirmation dialog, and the cancel request is sent only after the user confirms.
     * Both success and a server error end with result 5 and finish; the error path first toasts
     * the server message. onNetConned only dismisses the dialog and keeps the screen open.
     */
    public void caenPayOrder() {
        String parkId = SharedUtils.getParkId(this);
        final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parkId is read before the dialog shows and is captured by the listener, so the
                // request uses the park selected when the dialog opened.
                new ShareResDetailModel().caenPayOrder(ByDayOnlinePayActivity.this, parkId, mOrderId, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean data) {
                        ToastUtils.toast("取消订单成功");
                        setResult(5, null);
                        finish();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast(error.getRepMsg());
                        delDialog.dismiss();
                        setResult(5, null);
                        finish();
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                        delDialog.dismiss();
                    }
                });
            }
        });
        delDialog.show();
    }

    /**
     * Requires shareOrderItem to be loaded, because the amount is read from it. The module name
     * matches the one the handler passes to the payment activities.
     */
    public void postPay() {
        final PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue(mOrderId, shareOrderItem.getOrder_amount());
        payFrm.setModule("pay_shared_resource", 0);
        payFrm.showForm();
    }

    /**
     * Unregisters only if still registered, so EventBus is never asked to drop a subscriber it no
     * longer holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps pay events to handler codes. A hander of 8080 takes priority over payType, and a
     * payType of -10, -11 or -12 counts only together with code 986364. An event matching none of
     * these keeps what at 0 but is still sent, with the event as obj.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e){
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if(hander==8080) {
            message.what = 8080;
        } else if(type==-10&&code==986364) {
            message.what = -10;
        } else if(type==-11&&code==986364) {
            message.what = -11;
        } else if(type==-12&&code==986364) {
            message.what = -12;
        }
        message.obj = e;
        handler.sendMessage(message);
    }

    /**
     * A VERIFY_RES event closes any open QR dialog and then this screen. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.VERIFY_RES) {
            if (mQRDialog!=null){mQRDialog.dismiss();}
            finish();
        }
    }

    /**
     * The handler is passed along so the generated image comes back to its 1688 case.
     */
    private void requestImage(String qrCodeUrl) {
        QRCodeUtil.getQRCodeImg(this, qrCodeUrl, 0xff2560e1, handler);
    }


}
