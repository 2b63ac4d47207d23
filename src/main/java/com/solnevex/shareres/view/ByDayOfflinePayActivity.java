/*
 * Shows the details of a by-day workspace order and offers cancel, dial, detail and QR-code
 * actions. initData reads the intent extras, registers with EventBus and requests the order. The
 * response reaches handler under ZLConstants.GETORDERDETAILS, is parsed into a ShareOrderItem, and
 * initView fills every view and stores shareOrderItem, which setBottomShowVisible and the dial
 * click rely on. The QR path runs generateOrderQrcode, then mQrCode, then requestImage, which
 * hands handler to QRCodeUtil; the handler's 1688 case shows mQRDialog. A VERIFY_RES MessageEvent
 * closes that dialog and finishes the activity.
 */
package com.solnevex.shareres.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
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
import com.solnevex.shareres.fragment.ConfirmPayFragment;
import com.solnevex.shareres.fragment.ShowDetailFragment;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按天工位订单详情   已支付 待支付 申请退款  已使用
 */
@Route(path = "/shareres_offline_day/details")
public class ByDayOfflinePayActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_icon)
    TextView mTvReason;
    @BindView(R.id.rv_field)
    TextView mTvPayMethod;
    @BindView(R.id.ll_type)
    TextView orderConsigneePhone;
    @BindView(R.id.ll_account_real_name)
    LinearLayout bottomShowShop;
    @BindView(R.id.unband_wechat_more)
    LinearLayout bottomShowQr;
    @BindView(R.id.ll_unband_wechat)
    LinearLayout bottomShowCode;
    @BindView(R.id.aunband_wechat)
    TextView cancelOrder;
    @BindView(R.id.account_level)
    TextView mPrice;
    @BindView(R.id.provided_level)
    TextView mDate;
    @BindView(R.id.edit_name)
    TextView orderConsignee;
    @BindView(R.id.pwd_more)
    TextView amountPayableName;
    @BindView(R.id.ll_account_phone)
    TextView mCount;
    @BindView(R.id.safe_level)
    TextView officeConentCount;
    @BindView(R.id.phone_more)
    TextView mTvOrderId;
    @BindView(R.id.account_phone)
    TextView mCreateTime;
    @BindView(com.solnevex.shareres.R.id.tv_type)
    TextView mTvCompany;
    @BindView(R.id.ll_account_password)
    TextView createPayTime;
    @BindView(R.id.ll_account_bind_email)
    TextView mAmountPayable;
    @BindView(com.solnevex.shareres.R.id.scroll)
    RelativeLayout mBottom;
    @BindView(R.id.tv_title)
    LinearLayout mLlContain;
    @BindView(R.id.account_bind_email)
    TextView tip;
    @BindView(R.id.view_lin)
    TextView tvTip;
    @BindView(R.id.address_ed)
    ImageView tipDel;
    @BindView(R.id.address_del)
    LinearLayout llTripTip;

    @BindView(com.solnevex.shareres.R.id.search_go_btn)
    TextView shareAddress; // 场地地址
    @BindView(com.solnevex.shareres.R.id.submit_area)
    AutoSplitTextView shareResName; // 资源名称

    /**
     * Sent as order_id in the detail, cancel and QR requests.
     */
    private String mOrderId;
    private int rentMode;
    /**
     * When true, the QR section stays hidden for status 1 orders.
     */
    private boolean isOfficial = false;
    private ConfirmPayFragment confirmPayFragment;
    /**
     * Created once on first use and reused on later clicks.
     */
    private ShowDetailFragment showDetailFragment;

    /**
     * Stays null until a non-null detail response arrives; the dial click checks this, and
     * setBottomShowVisible runs only after it is set.
     */
    private ShareOrderItem shareOrderItem;
    /**
     * Holds the repData string from GenerateOrderQrcode until requestImage uses it.
     */
    private String mQrCode;
    /**
     * Kept as a field so onMoonEvent can dismiss it; each 1688 message replaces it with a new
     * dialog.
     */
    private ZLBaseDialog mQRDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so both
     * cases touch views on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareOrderItem item;
            // msg.obj is cast to String before the switch, so every message sent here must carry a
            // String.
            String result = (String) msg.obj;

            switch (msg.what) {
                case ZLConstants.GETORDERDETAILS: // 订单详情
                    // The JSON is parsed into ShareOrderItem, and initView ignores a null result.
                    item = JSONObject.parseObject(result, ShareOrderItem.class);
                    initView(item);
                    break;
                // The String in msg.obj is passed to the dialog builder as the QR code.
                case 1688: // 二维码图片
                    String qrCode = (String) msg.obj;
                    mQRDialog = new ZLBaseDialog(ByDayOfflinePayActivity.this);
                    mQRDialog.builderQRCodeDialog(qrCode);
                    mQRDialog.show();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.activity_office_order_detail);
    }

    @Override
    protected void initData() {
        // The check keeps a repeated initData from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTitle.setText("订单信息");
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        rentMode = intent.getIntExtra("rentMode", 0);
        isOfficial = intent.getBooleanExtra("isOfficial", false);
        // The bottom bar and tipDel start hidden; initView and setBottomShowVisible decide later
        // whether the bottom bar appears.
        mBottom.setVisibility(View.GONE);
        tipDel.setVisibility(View.GONE);
        getOrderDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 共享资源订单详情
     */
    private void getOrderDetails() {
        // Sends a GET with park_id and order_id; NetHelper delivers the result to handler with
        // what set to GETORDERDETAILS.
        String shareOrder = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrderDetails");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("order_id", mOrderId);
        NetHelper.reqGet(this, shareOrder, params, handler, ZLConstants.GETORDERDETAILS);
    }

    /**
     * Runs on the main thread; only the VERIFY_RES code is acted on, and the QR dialog is
     * dismissed before the activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.VERIFY_RES) {
            if (mQRDialog != null) {
                mQRDialog.dismiss();
            }
            finish();
        }
    }

    //渲染界面
    private void initView(ShareOrderItem shareOrder) {
        // A null order leaves the views as initData set them.
        if (null != shareOrder) {
            shareOrderItem = shareOrder;
            List<OrderItemDetail> orderItems = shareOrder.getOrder_details();
            // Only the first order line supplies the price, quantity and date range.
            if (null != orderItems && orderItems.size() > 0) {
                OrderItemDetail itemDetail = orderItems.get(0);
                mPrice.setText("¥" + StringUtils.hold2Decimal(itemDetail.getPrice()) + "/天"); // 每天价格
                mCount.setText(itemDetail.getQuantity() + ""); // 工位总量
                String startTiem = itemDetail.getStart_date();
                String endTime = itemDetail.getEnd_date();

                // The consignee name and phone come from the stored user, not from the order.
                User user = SharedUtils.getUser(ByDayOfflinePayActivity.this);

                shareResName.setText(shareOrder.getResource_name());
                shareAddress.setText(shareOrder.getAddress());
                orderConsignee.setText(user.getNickname());
                orderConsigneePhone.setText(user.getUser_account());

                tip.setText(shareOrder.getCancel_tips());
                tvTip.setText(shareOrder.getAutocancel_tips());

                // The date text is set only when both dates are present; otherwise mDate keeps its
                // layout text.
                if (orderItems.size() > 0 && StringUtils.isNotEmpty(startTiem) && StringUtils.isNotEmpty(endTime)) {
                    if (startTiem.equals(endTime)) {
                        Date date = DateUtil.parse(startTiem, "yyyy-MM-dd");
                        String str = DateUtil.format(date, "M月d日");
                        mDate.setText(str + "(1天)");
                    } else {
                        Date start = DateUtil.parse(startTiem, "yyyy-MM-dd");
                        Date end = DateUtil.parse(endTime, "yyyy-MM-dd");
                        String strFrist = DateUtil.format(start, "M月d日");
                        String strEnd = DateUtil.format(end, "M月d日");

                        String strBetween = strFrist + "到" + strEnd;
                        // Inclusive day count: if end is two days after start, the gap is
                        // 172,800,000 ms, which divides by 86,400,000 to 2, and adding 1 gives 3
                        // days.
                        long day = (end.getTime() - start.getTime()) / (1000 * 24 * 60 * 60) + 1; // 差几天
                        // An end date before the start would give zero or less, so the count is
                        // raised to 1.
                        if (day <= 0)
                            day = 1;
                        mDate.setText(strBetween + "(" + day + "天)");
                    }
                }
            }

            //0:待付款 1:已付款 2:已使用 3:退款申请中 4:退款中 5:已退款 6:退款失败 7:已过期 9:已取消
            mBottom.setVisibility(View.GONE);

            int status = shareOrder.getStatus();
            // Any status from 1 upward hides the cancel and auto-cancel tips; status 0 leaves them
            // as the layout has them.
            if (status >= 1) { // 取消行程提示和自动取消提示
                llTripTip.setVisibility(View.GONE);
            }

            // 应付/已付金额文字显示
            String paidTime = shareOrder.getPaid_time() == null ? "" : shareOrder.getPaid_time() + "";
            // The label depends on whether paid_time is present, not on the status.
            if (StringUtils.isEmpty(paidTime)) {
                amountPayableName.setText("应付金额：");
            } else {
                amountPayableName.setText("已付金额：");
            }

            // Status 0 is the only case that shows the bottom bar here; status 1 may show it later
            // in setBottomShowVisible. Status 8 or any other unlisted value leaves createPayTime
            // unchanged.
            switch (status) {
                case 0:
                    createPayTime.setText("支付时间：未付款");
                    mBottom.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    createPayTime.setText("支付时间：" + shareOrder.getPaid_time());
                    break;
                case 2:
                    createPayTime.setText("使用时间：" + shareOrder.getUsed_time());
                    break;
                // 退款时间：根据退款状态，显示文字
                case 3: // 退款申请未审核
                    createPayTime.setText("退款时间：退款申请中");
                    break;
                case 4: // 退款审核通过
                    createPayTime.setText("退款时间：退款中");
                    break;
                case 5: // 退款成功
                    createPayTime.setText("退款时间：" + shareOrder.getRefund_time());
                    break;
                case 6: // 退款失败
                    createPayTime.setText("退款时间：退款失败");
                    break;
                case 7:
                    // The expiry line uses used_time.
                    createPayTime.setText("过期时间：" + shareOrder.getUsed_time());
                    break;
                case 9:
                    createPayTime.setText("取消时间：" + shareOrder.getCancel_time());
                    break;
                default:
                    break;
            }

            // 计费总量
            officeConentCount.setText("计划租用数：");
            mTvOrderId.setText("订单编号：" + shareOrder.getOrder_id());
            mCreateTime.setText("创建时间：" + shareOrder.getCreated_time());
            mAmountPayable.setText(StringUtils.hold2Decimal(shareOrder.getOrder_amount()) + "元");
            // This call must follow the assignment of shareOrderItem above, because it reads that
            // field.
            setBottomShowVisible();

            mTvCompany.setText(shareOrder.getCompany_name()); // 认证公司
            // Payment method 0 shows the company-to-company label, and any other value shows the
            // private-to-company label.
            mTvPayMethod.setText("付款方式：" + (shareOrder.getPayment_method() == 0 ? "公对公" : "私对公(需代付证明)"));
            mTvReason.setText(shareOrder.getApply_remark());

            // invoice_type 0 hides the invoice block, 1 adds only the title row, and 2 or more
            // adds the title plus five more rows.
            int isInvoiced = shareOrder.getInvoice_type();
            if (isInvoiced >= 1) {
                mLlContain.setVisibility(View.VISIBLE);
                // Rows are appended to mLlContain without clearing it first.
                getInvoice("发票抬头", shareOrder.getInvoice_name());
                if (isInvoiced >= 2) {
                    getInvoice("发票税号", shareOrder.getInvoice_code());
                    getInvoice("开户银行", shareOrder.getInvoice_bank_name());
                    getInvoice("银行账号", shareOrder.getInvoice_bank_code());
                    getInvoice("企业地址", shareOrder.getInvoice_company_address());
                    getInvoice("公司电话", shareOrder.getInvoice_company_tel());
                }
            } else {
                mLlContain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a 13sp grey row reading label, a full-width colon, then the value; a null value is
     * printed as "null" by the string concatenation.
     */
    public void getInvoice(String label, String result) {
        TextView tv = new TextView(this);
        tv.setTextColor(ContextCompat.getColor(this, com.solnevex.shareres.R.color.light_grey_1));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(label + "：" + result);
        mLlContain.addView(tv);
    }


    /**
     * Only status 1 changes anything here. Both branches show the bottom bar and the code section
     * and hide the shop section; they differ only in the cancel button.
     */
    public void setBottomShowVisible() {
        /**如果cancel_enabled值为false将隐藏取消按钮*/
        if (shareOrderItem.getStatus() == 1) { // 1 待入住
            if (isOfficial) {
                bottomShowQr.setVisibility(View.GONE);
            } else {
                bottomShowQr.setVisibility(View.VISIBLE);
            }

            if (shareOrderItem.isCancel_enabled()) {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                // The button label includes ready_foruse formatted by DateUtil.formatSeconds.
                cancelOrder.setText("取消预约(" + DateUtil.formatSeconds(shareOrderItem.getReady_foruse()) + ")");
            } else {
                mBottom.setVisibility(View.VISIBLE);
                bottomShowShop.setVisibility(View.GONE);
                bottomShowCode.setVisibility(View.VISIBLE);
                // The cancel button is hidden when cancel_enabled is false.
                cancelOrder.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({com.solnevex.shareres.R2.id.back,
            com.solnevex.shareres.R2.id.order_total,
            com.solnevex.shareres.R2.id.call_iv,
            com.solnevex.shareres.R2.id.next_lin,
            com.solnevex.shareres.R2.id.cancel_order,
            com.solnevex.shareres.R2.id.show_code})
    @Override
    public void limitClick(View view) {
        // The superclass handler runs before this method dispatches on the view id.
        super.limitClick(view);
        if (view.getId() == com.solnevex.shareres.R.id.back) {   // 返回
            // Back returns result code 3, while both cancel callbacks return 5, so the caller can
            // tell the two apart.
            setResult(3, null);
            finish();
        } else if (view.getId() == com.solnevex.shareres.R.id.order_total || view.getId() == com.solnevex.shareres.R.id.call_iv) { //拨打电话
            // Dialing waits until the order has loaded, because the number comes from the order's
            // contact; ACTION_DIAL opens the dialer without placing the call.
            if (shareOrderItem != null) {
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shareOrderItem.getContact()));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
            }
        } else if (view.getId() == com.solnevex.shareres.R.id.next_lin) {  // 打开明细
            showOrderDetail();
        } else if (view.getId() == com.solnevex.shareres.R.id.cancel_order) { // 取消订单
            caenPayOrder();
        } else if (view.getId() == com.solnevex.shareres.R.id.show_code) {
            generateOrderQrcode();
        }
    }

    private void showOrderDetail() {
        if (showDetailFragment == null) {
            showDetailFragment = new ShowDetailFragment();
            showDetailFragment.setOrderTitle("明细");
            // All three callbacks are empty, so closing or paying inside the detail fragment has
            // no effect on this screen.
            showDetailFragment.setPostPayCallBack(new ShowDetailFragment.PostPayCallBack() {
                @Override
                public void onClose() {

                }

                @Override
                public void onPaySuccess() {

                }

                @Override
                public void onPayError() {

                }
            });
        }

        showDetailFragment.show(getSupportFragmentManager(), "showDetailFragment");
    }

    /**
     * 取消订单
     */
    public void caenPayOrder() {
        // The confirmation dialog comes first, and the cancel request is sent only when the user
        // presses confirm.
        final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        final String parkId = SharedUtils.getParkId(this);

        delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the order identified by the parkId captured when the dialog was built
                // and by mOrderId.
                new ShareResDetailModel().caenPayOrder(ByDayOfflinePayActivity.this, parkId, mOrderId, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean netBean) {
                        ToastUtils.toast("取消订单成功");
                        // Success sets result 5 and finishes without dismissing delDialog.
                        setResult(5, null);
                        finish();
                    }

                    @Override
                    public void onError(NetBean netBean) {
                        ToastUtils.toast(netBean.getRepMsg());
                        delDialog.dismiss();
                        // Errors also set result 5 and finish, after showing the server message.
                        setResult(5, null);
                        finish();
                    }

                    @Override
                    public void onNetConned(NetBean netBean) {
                        // onNetConned only dismisses the confirmation dialog.
                        delDialog.dismiss();
                    }
                });
            }
        });
        delDialog.show();
    }


    /**
     * 生成预约二维码
     */
    public void generateOrderQrcode() {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("order_id", mOrderId);
        // Only onSuccess is overridden, so a failed request leaves mQrCode unchanged and shows no
        // QR dialog.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                mQrCode = netBean.getRepData();
                requestImage();
            }
        }, true);
    }

    private void requestImage() {
        // handler is passed so that the image result comes back through the handler instead of
        // being returned from this call.
        QRCodeUtil.getQRCodeImg(this, mQrCode, -14327583, handler);
    }
}
