/*
 * Shows one shared-resource order booked by day and lets the user pay for it, cancel it, call the
 * contact or open a detail sheet. initData reads orderId from the launching intent and sends a GET
 * request. The response string arrives on handler under GETORDERDETAILS, is parsed into a
 * ShareOrderItem and is drawn by initView, which also keeps it in shareOrderItem for the pay and
 * dial actions. limitClick dispatches taps. A successful payment, or any success or error reply to
 * a cancellation, finishes with result code 3; back finishes with 999.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.OrderItemDetail;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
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

public class ByDayOrderDetailActivity extends BaseFragmentActivity {
    /**
     * Set only when a parsed detail item is non-null; the pay and dial branches of limitClick
     * check it first, so they do nothing before details arrive.
     */
    private ShareOrderItem shareOrderItem;
    /**
     * Read from the intent extra orderId and sent with both the details request and the cancel
     * request.
     */
    private String mOrderId;

    /**
     * Hidden as soon as details are drawn, whatever the order's state.
     */
    @BindView(com.solnevex.shareres.R.id.scroll)
    LinearLayout mBottom;
    @BindView(R.id.title)
    TextView mTitle;
    //日期
    @BindView(R.id.provided_level)
    TextView mDate;
    @BindView(R.id.edit_name)
    TextView orderConsignee;
    @BindView(R.id.ll_type)
    TextView orderConsigneePhone;
    //数量
    @BindView(R.id.ll_account_phone)
    TextView mCount;
    //价格
    @BindView(R.id.account_level)
    TextView mPrice;
    //分享名字
    @BindView(com.solnevex.shareres.R.id.submit_area)
    AutoSplitTextView shareResName;
    //分享地址
    @BindView(com.solnevex.shareres.R.id.search_go_btn)
    TextView shareAddress;
    /**
     * Hidden whenever the order has at least one detail line.
     */
    @BindView(R.id.address_ed)
    ImageView tipDel;

    //取消提示
    @BindView(R.id.account_bind_email)
    TextView tip;
    //创建时间
    @BindView(R.id.account_phone)
    TextView mCreateTime;
    //创建或支付时间
    @BindView(R.id.ll_account_password)
    TextView createPayTime;
    //应付或已付金额标题
    @BindView(R.id.pwd_more)
    TextView amountPayableName;
    //总金额
    @BindView(R.id.ll_account_bind_email)
    TextView mAmountPayable;
    @BindView(R.id.safe_level)
    TextView officeConentCount;
    //订单id
    @BindView(R.id.phone_more)
    TextView mTvOrderId;

    private ShowDetailFragment showDetailFragment;

    /**
     * Sent back under the key rentMode in the result of a successful payment.
     */
    private int rentMode;
    private ConfirmPayFragment confirmPayFragment;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.activity_park_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单信息");
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");

        // The views are already bound when initData runs, so the response can be drawn directly
        // into them.
        getOrderDetails();
    }

    private void getOrderDetails() {
        // The query carries the park id saved in shared preferences plus this order id; NetHelper
        // reports back to handler with the what code GETORDERDETAILS.
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetOrderDetails");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("order_id", mOrderId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETORDERDETAILS);
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that builds the activity, so
     * initView runs on the UI thread; any other what code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String tb = (String) msg.obj;
            switch (msg.what) {
                case ZLConstants.GETORDERDETAILS:
                    // msg.obj must be the response JSON as a string; initView does nothing with a
                    // null item.
                    ShareOrderItem detailBean = JSONObject.parseObject(tb, ShareOrderItem.class);
                    initView(detailBean);
                    break;
            }
        }
    };

    /**
     * Only the first order line supplies price, quantity and dates; any further lines are ignored.
     */
    private void initView(ShareOrderItem detailBean) {

        if (detailBean != null) {

            shareOrderItem = detailBean;

            List<OrderItemDetail> orderDetails = detailBean.getOrder_details();
            if (null != orderDetails && orderDetails.size() > 0) {

                OrderItemDetail orderItemDetail = orderDetails.get(0);

                //价格
                mPrice.setText("¥" + StringUtils.hold2Decimal(orderItemDetail.getPrice()) + "/天");

                mCount.setText("" + orderItemDetail.getQuantity());
                String beginDate = orderItemDetail.getStart_date();
                String endDate = orderItemDetail.getEnd_date();
                tipDel.setVisibility(View.GONE);
                // Name and phone come from the locally saved user, not from the order response.
                User user = SharedUtils.getUser(this);

                shareResName.setText(detailBean.getResource_name());

                shareAddress.setText(detailBean.getAddress());
                orderConsignee.setText(user.getNickname());
                orderConsigneePhone.setText(user.getUser_account());
                //预约时间
                if (orderDetails.size() > 0 && StringUtils.isNotEmpty(beginDate) && StringUtils.isNotEmpty(endDate)) {
                    // Equal start and end dates are shown as a single "M月d日" date with a one-day
                    // count.
                    if (beginDate.equals(endDate)) {
                        Date parse = DateUtil.parse(beginDate, "yyyy-MM-dd");
                        String startTime = DateUtil.format(parse, "M月d日");
                        mDate.setText(startTime + "(1天)");
                    } else {
                        Date beginDateM = DateUtil.parse(beginDate, "yyyy-MM-dd");
                        Date endDateM = DateUtil.parse(endDate, "yyyy-MM-dd");
                        String startTime = DateUtil.format(beginDateM, "M月d日");
                        String endTime = DateUtil.format(endDateM, "M月d日");
                        String dateTv = startTime + "到" + endTime;

                        // The count includes both end days: an end date three days after the start
                        // gives 3 × 86400000 / 86400000 + 1 = 4.
                        long day = (endDateM.getTime() - beginDateM.getTime()) / (24 * 60 * 60 * 1000) + 1;
                        // An end date before the start would give zero or less, so the count is
                        // clamped to 1.
                        day = day <= 0 ? 1 : day;
                        mDate.setText(dateTv + "(" + day + "天)");
                    }
                }
            }

            mBottom.setVisibility(View.GONE);

            Object paidTime = detailBean.getPaid_time();
            // A null paid time becomes an empty string; any non-empty value switches the label
            // from payable to paid.
            String time = paidTime == null ? "" : paidTime + "";
            if (StringUtils.isEmpty(time)) {
                amountPayableName.setText("应付金额：");
            } else {
                amountPayableName.setText("已付金额：");
            }

            // Chooses the label and time for the second time row from the status; 8 and any
            // unlisted status leave the row's text as it is.
            switch (detailBean.getStatus()) {
                case 0:
                    createPayTime.setText("支付时间：" + "未付款");
                    break;
                case 1:
                    createPayTime.setText("支付时间：" + detailBean.getPaid_time());
                    break;
                case 2:
                    createPayTime.setText("使用时间：" + detailBean.getUsed_time());
                    break;
                case 3://退款申请中
                    createPayTime.setText("退款时间：退款申请中");
                    break;
                case 4://退款中
                    createPayTime.setText("退款时间：退款中");
                    break;
                case 5: //退款成功
                    createPayTime.setText("退款时间：" + detailBean.getRefund_time());
                    break;
                case 6:
                    createPayTime.setText("退款时间：退款失败");
                    break;
                case 7:
                    createPayTime.setText("过期时间：" + detailBean.getUsed_time());
                    break;
                case 9:
                    createPayTime.setText("取消时间：" + detailBean.getCancel_time());
                    break;
                default:
                    break;
            }
            officeConentCount.setText("计划租用数：");
            mTvOrderId.setText("订单编号：" + detailBean.getOrder_id());
            mCreateTime.setText("创建时间：" + detailBean.getCreated_time());
            // Order total is formatted by hold2Decimal with a 元 suffix, while the pay dialog shows
            // the raw amount.
            mAmountPayable.setText(StringUtils.hold2Decimal(detailBean.getOrder_amount()) + "元");

            tip.setText(detailBean.getCancel_tips());
        }
    }

    @Override
    @OnClick({com.solnevex.shareres.R.id.back, com.solnevex.shareres.R.id.cancel_order, com.solnevex.shareres.R.id.order_payment, com.solnevex.shareres.R.id.call_iv, com.solnevex.shareres.R.id.next_lin})
    public void limitClick(View v) {
        // The base class handling runs before this screen's own dispatch.
        super.limitClick(v);
        int viewId = v.getId();
        if(viewId == com.solnevex.shareres.R.id.back){
            // Same result code 999 as the hardware back key handled in onKeyDown.
            setResult(999);
            finish();
        }else if(viewId == com.solnevex.shareres.R.id.cancel_order){
            caenPayOrder();
        }else if(viewId == com.solnevex.shareres.R.id.order_payment && shareOrderItem != null){
            postPay(shareOrderItem.getOrder_id());
        }else if(viewId == com.solnevex.shareres.R.id.call_iv && shareOrderItem != null){
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shareOrderItem.getLinkphone()));// 跳转到拨号界面，同时传递电话号码
            intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentPhone);
        }else if(viewId == com.solnevex.shareres.R.id.next_lin){
            // The detail row does not depend on shareOrderItem, so it works before details load.
            showOrderDetail();
        }
    }

    private void showOrderDetail() {
        // The sheet and its empty callbacks are built once and reused, so closing it leaves this
        // screen open.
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

    public void postPay(String id) {

        if (confirmPayFragment == null) {
            // Only the fragment instance is reused; title, amount, id and callback are set again
            // on every call so they match the current order.
            confirmPayFragment = new ConfirmPayFragment();
        }
        confirmPayFragment.setOrderTitle("付款详情");
        confirmPayFragment.setText(shareOrderItem.getOrder_amount() + "元");
        confirmPayFragment.setId(id);
        // Every payment from this screen is shown with good faith set to false.
        confirmPayFragment.setGoodFaith(false);

        confirmPayFragment.setPostPayCallBack(new ConfirmPayFragment.PostPayCallBack() {

            @Override
            public void onClose() {
                // Closing the pay sheet finishes the screen without setting a result.
                ByDayOrderDetailActivity.this.finish();
            }

            @Override
            public void onPaySuccess() {
                // The launching intent is reused as the result data, with orderId and rentMode
                // added, under code 3.
                Intent intent = getIntent();
                intent.putExtra("orderId", id);
                intent.putExtra("rentMode", rentMode);
                setResult(3, intent);
                ByDayOrderDetailActivity.this.finish();
            }

            @Override
            public void onPayError() {
                // A failed payment also finishes without setting a result.
                ByDayOrderDetailActivity.this.finish();
            }

        });

        confirmPayFragment.show(getSupportFragmentManager(), "payDetailFragment");
    }

    public void caenPayOrder() {
        // The park id is read once, when the dialog is built, and is captured by the confirm
        // listener.
        String parkId = SharedUtils.getParkId(this);
        final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        // The request is sent only when the user taps the confirm button of this dialog.
        delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
        delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //提交取消订单（parkId/orderId）
                    new ShareResDetailModel().caenPayOrder(ByDayOrderDetailActivity.this, parkId, mOrderId, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("取消订单成功");
                            // A successful cancel returns code 3 with no data.
                            setResult(3, null);
                            finish();
                        }

                        @Override
                        public void onError(NetBean error) {
                            ToastUtils.toast(error.getRepMsg());
                            delDialog.dismiss();
                            //取消失败，同样关闭界面
                            setResult(3, null);
                            finish();
                        }

                        @Override
                        public void onNetConned(NetBean error) {
                            // In this case only the dialog closes and the screen stays open.
                            delDialog.dismiss();
                        }
                    });
                }
            });
        delDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is consumed, with the same result as the back
        // button; repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(999);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
