/*
 * Shows one property-payment order loaded from the server by id: its status, payment method,
 * total, invoice details and the billed periods it covers. initData reads the intent extras and
 * requests the detail. The response fills mBillOrder, which the display, pay and cancel steps all
 * read. Paying opens a PayDialogFragment. Pay events come back over EventBus, are turned into
 * Handler messages, and then either start a WeChat, Alipay or UnionPay activity, or act on a
 * result by refreshing the order or finishing. Cancelling posts to the server and then reloads the
 * detail.
 */
package com.solnevex.bill.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.bill.adapter.OrderExpandAdapter;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.bill.bean.BillOrder;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each view field is found by the id in its BindView annotation. Judge a field's role by how the
 * code below uses it, not by the id's name.
 */
public class PaymentOrderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(com.solnevex.bill.R.id.item_time)
    LinearLayout mLlInvoice;

    @BindView(com.solnevex.bill.R.id.webView)
    TextView mTvState;//状态

    @BindView(R.id.more_type)
    ImageView mIvState;//状态图

    @BindView(R.id.orange_oval)
    TextView mInvoiceTitle;//抬头

    @BindView(R.id.starting_point)
    TextView mVatNum;//税号

    @BindView(R.id.tv_field)
    TextView mTvAddress;//地址

    @BindView(R.id.blue_unable_shape)
    TextView mTvTel;//电话

    @BindView(R.id.line_end)
    TextView mTvBank;//银行

    @BindView(R.id.orange_oval_date_rl)
    TextView mTvBankAccount;//银行账户

    @BindView(R.id.blue_unable_shape_rl)
    LinearLayout mLlVat;//增值税

    @BindView(R.id.orange_oval_date)
    TextView mTvOrderNum;//订单id

    @BindView(R.id.blue_unable_shape_date)
    TextView mTvOrderTime;//订单时间

    @BindView(R.id.blue_unable_shape_date_rl)
    TextView mTvOrderState;//订单状态

    @BindView(R.id.use_state)
    TextView mTvOrderType;//支付方式

    @BindView(R.id.launch_scrollView)
    TextView mTvShutDown;//xx小时自动关闭

    @BindView(R.id.item_head)
    TextView mTvTotal;//总计

    @BindView(R.id.remarks)
    TextView mTvCancelTime;//取消时间

    @BindView(R.id.relative_title)
    TextView mTvPayTime;//支付时间

    @BindView(R.id.tv_back)
    TextView mTvInvoiceTime;//出票时间

    @BindView(R.id.usable_area)
    RelativeLayout mRlBottom;

    @BindView(R.id.raise_all_chips)
    RecyclerView mSwipeTarget;


    /**
     * Null until the first detail request succeeds. Every method that guards on it does nothing
     * before then.
     */
    private BillOrder mBillOrder;
    /**
     * Starts as the intent's order_id and is replaced by the loaded order's id in postPay. The
     * payment activities started by the handler receive this value.
     */
    private String mOrderId;
    /**
     * Set only when a shown order carries a non-null invoice. The copy button reads it.
     */
    private InvoiceItem mInvoice;
    /**
     * The same list object the adapter holds. It is cleared and refilled in place so the adapter
     * sees new rows without being rebuilt.
     */
    private List<BillDetail> mBillDetails = new ArrayList<>();
    private MonthItemAdapter mMonthItemAdapter;
    /**
     * Owner type 1 adds company_id to both the detail and the cancel requests. Other values send
     * only order, park and owner type.
     */
    private int mOwnerType;
    private String mCompanyId;
    /**
     * When true, the pay dialog opens once, right after the first successful load. It is reset to
     * false so reloads after a cancel or a payment result don't open it again.
     */
    private boolean mShowPay;
    /**
     * Forwarded to the pay dialog. It defaults to 0 when the extra is absent.
     */
    private int mAccountId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.bill.R.layout.payment_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");

        // EventBus rejects a second registration of the same subscriber, so registering only when
        // absent keeps initData safe to reach more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter must exist before the request is sent, because initBillOrder calls
        // notifyDataSetChanged on it when the response arrives.
        bindMonthAdapter();

        // Missing extras fall back to null for the strings, 0 for owner_type and accountId, and
        // false for show_pay.
        mOrderId = getIntent().getStringExtra("order_id");
        mOwnerType = getIntent().getIntExtra("owner_type", 0);
        mCompanyId = getIntent().getStringExtra("company_id");
        mShowPay = getIntent().getBooleanExtra("show_pay", false);
        mAccountId = getIntent().getIntExtra("accountId", 0);

        getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initData, so unregistering never happens for a
        // subscriber that isn't registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A vertical list with one row per billed period. Each row holds its own expandable list of
     * monthly items.
     */
    private void bindMonthAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mMonthItemAdapter = new MonthItemAdapter(this, com.solnevex.bill.R.layout.payment_order_detail_item, mBillDetails);
        mSwipeTarget.setAdapter(mMonthItemAdapter);
    }

    /**
     * Handles the back, pay, cancel and copy buttons. The base limitClick runs first for every
     * click.
     */
    @OnClick({R.id.back, R.id.tv_pay, R.id.tv_cancel,R.id.tv_copy})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.bill.R.id.back) {
            finish();
        } else if (i == com.solnevex.bill.R.id.tv_pay) {//支付
            postPay();
        } else if (i == com.solnevex.bill.R.id.tv_cancel) {//取消订单
            showCancelDialog();
        } else if (i == com.solnevex.bill.R.id.tv_copy){
            // Title and tax number are joined with no separator. For example, title "A" and tax
            // number "123" copy as "A123".
            SystemTool.copyText(this, mInvoice.getInvoiceTitle() + mInvoice.getTfn());
        }
    }

    /**
     * Renders the whole order from mBillOrder. When no order is loaded, nothing on screen changes.
     */
    private void initBillOrder() {
        if (mBillOrder != null) {
            mTvOrderNum.setText("订单号：" + mBillOrder.getOrder_id());//订单号
            mTvOrderTime.setText("下单时间：" + mBillOrder.getCreated_time());//下单时间

            initOrderState();
            initPayType();

            mTvTotal.setText(StringUtils.hold2Decimal(mBillOrder.getTotal_amount()));//总计
            List<BillDetail> items = mBillOrder.getItems();
            // Clearing first means an order with a null or empty item list shows an empty period
            // list, not the rows from an earlier load.
            mBillDetails.clear();
            if (items != null && items.size() > 0) {
                mBillDetails.addAll(items);
            }
            mMonthItemAdapter.notifyDataSetChanged();

            // The invoice block appears only for orders issued with an invoice. initInvoice then
            // fills its fields.
            if (mBillOrder.isWith_invoice()) {//发票信息
                mLlInvoice.setVisibility(View.VISIBLE);
                initInvoice(mBillOrder.getInvoice());
            } else {
                mLlInvoice.setVisibility(View.GONE);
            }

            // Runs after rendering so the dialog receives the loaded id and total.
            if (mShowPay) {
                mShowPay = false;
                postPay();
            }
        }
    }

    /**
     * Every optional line is hidden first, so moving from one status to another on reload can't
     * leave an old time line visible. Each case then shows only its own lines. Per the cases
     * below, 0 is awaiting payment, 1 paid, 2 cancelled and 3 ticketed.
     */
    private void initOrderState() {
        //状态 1=已支付 2=取消 3=已出票
        mTvPayTime.setVisibility(View.GONE);
        mTvOrderType.setVisibility(View.GONE);
        mTvCancelTime.setVisibility(View.GONE);
        mTvInvoiceTime.setVisibility(View.GONE);
        mTvShutDown.setVisibility(View.GONE);
        int status = mBillOrder.getStatus();
        switch (status) {
            case 0://待支付
                // The bottom bar, which holds the pay and cancel controls, is visible only while
                // awaiting payment. Every other case hides it.
                mRlBottom.setVisibility(View.VISIBLE);
                mTvState.setText("待支付");
                mTvOrderState.setText("订单状态：待支付");
                mIvState.setImageResource(com.solnevex.bill.R.mipmap.order_wait_pay);
                mRlBottom.setVisibility(View.VISIBLE);

                // The countdown text is derived from the creation time. If the helper returns an
                // empty string, the auto-close line stays hidden.
                String time = DateUtil.getTimeByDate2Hour(mBillOrder.getCreated_time());
                if (StringUtils.isNotEmpty(time)) {
                    mTvShutDown.setText("剩" + time + "自动关闭");
                    mTvShutDown.setVisibility(View.VISIBLE);
                }
                break;
            case 1://已支付
                mTvState.setText("已支付");
                mTvOrderState.setText("订单状态：已支付");
                mIvState.setImageResource(com.solnevex.bill.R.mipmap.order_has_pay);
                mTvPayTime.setVisibility(View.VISIBLE);
                mTvPayTime.setText("支付时间：" + mBillOrder.getPaid_time());
                mTvOrderType.setVisibility(View.VISIBLE);
                // Paid orders show the payment time and the payment-method line.
                initPayType();
                mRlBottom.setVisibility(View.GONE);
                break;
            case 2://已取消
                mTvState.setText("已取消");
                mTvOrderState.setText("订单状态：已取消");
                mIvState.setImageResource(com.solnevex.bill.R.mipmap.order_has_cancel);
                mTvCancelTime.setText("取消时间：" + mBillOrder.getCancel_time());
                mTvCancelTime.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
                break;
            // Ticketed orders show the same lines as paid orders, plus the ticketing time.
            case 3://已出票
                mTvState.setText("已出票");
                mTvOrderState.setText("订单状态：已出票");
                mIvState.setImageResource(com.solnevex.bill.R.mipmap.order_has_pay);
                mTvPayTime.setVisibility(View.VISIBLE);
                mTvPayTime.setText("支付时间：" + mBillOrder.getPaid_time());
                mTvOrderType.setVisibility(View.VISIBLE);
                initPayType();
                mTvInvoiceTime.setVisibility(View.VISIBLE);
                mTvInvoiceTime.setText("出票时间：" + mBillOrder.getInvoice_time());
                mRlBottom.setVisibility(View.GONE);
                break;
            // An unknown status leaves the header text and icon as they were and only hides the
            // bottom bar.
            default:
                mRlBottom.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps pay_type 1 to 4 to a label, and any other value to the abnormal-payment label. The
     * label is set on every render but is visible only for status 1 and 3.
     */
    private void initPayType() {
        int payType = mBillOrder.getPay_type();
        //支付方式 1,余额2,支付宝3,微信4,银联
        switch (payType) {
            case 1://余额支付
                mTvOrderType.setText("支付方式：余额");
                break;
            case 2://支付宝
                mTvOrderType.setText("支付方式：支付宝");
                break;
            case 3://微信
                mTvOrderType.setText("支付方式：微信");
                break;
            case 4://银联
                mTvOrderType.setText("支付方式：银联");
                break;
            default:
                mTvOrderType.setText("支付方式：异常支付");
                break;
        }
    }

    /**
     * A null invoice changes nothing, so mInvoice and the fields keep whatever an earlier render
     * set.
     */
    private void initInvoice(InvoiceItem invoice) {
        if (invoice != null) {
            mInvoice = invoice;
            mInvoiceTitle.setText("抬头名称：" + invoice.getInvoiceTitle());//抬头
            // Invoice type 2 hides the tax-number line. Every other type shows it.
            if (invoice.getInvoiceType() == 2) {
                mVatNum.setVisibility(View.GONE);
            } else {
                mVatNum.setVisibility(View.VISIBLE);
                mVatNum.setText("税号：" + invoice.getTfn());//税号
            }
            // The registered address, phone, bank and account lines appear only for a VAT invoice.
            if (invoice.isVat()) {
                mLlVat.setVisibility(View.VISIBLE);
                mTvAddress.setText("注册地址：" + invoice.getRegAddr());//地址
                mTvTel.setText("公司电话：" + invoice.getOfficeTel());//电话
                mTvBank.setText("开户银行：" + invoice.getBankName());//银行
                mTvBankAccount.setText("银行账户：" + invoice.getBankAccount());//银行账户
            } else {
                mLlVat.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a GET with all parameters in the query string and an empty HttpParams body. The park
     * id is read from shared preferences. For example, owner type 1 sends order_id, park_id,
     * owner_type "1" and company_id. Only success is handled, so a failed request leaves the
     * screen as it was.
     */
    private void getOrderDetail() {
        String url = SolneVexConfig.getApiUrl("/api/PmsPayment/GetOrderDetail");
        Map<String, String> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("order_id", mOrderId);
        params.put("park_id", parkId);
        params.put("owner_type", "" + mOwnerType);
        if (1 == mOwnerType) {
            params.put("company_id", mCompanyId);
        }
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqGet(this, url, new HttpParams(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses repData as a BillOrder, replacing any earlier one, and renders it. Cancel
                // and payment results also come back through this path.
                mBillOrder = JSONObject.parseObject(result.getRepData(), BillOrder.class);
                initBillOrder();
            }
        });
    }

    /**
     * Does nothing before the order loads. The total is passed as a string built by concatenation.
     * "PAY_PROPERTY" is the same module name the handler puts on the payment activities' intents.
     */
    public void postPay() {
        if (mBillOrder != null) {
            mOrderId = mBillOrder.getOrder_id();
            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
            payFrm.setValue(mOrderId, "" + mBillOrder.getTotal_amount());
            payFrm.setModule("PAY_PROPERTY", 0);
            payFrm.setAccountId(mAccountId);
            payFrm.showForm();
        }
    }

    /**
     * The confirm listener dismisses the dialog before cancelling, so the cancel request runs only
     * after the user confirms.
     */
    private void showCancelDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelOrder();
            }
        });
        dialog.show();
    }

    /**
     * Posts with the parameters in the query string and a null body. On success it shows a toast
     * and reloads the detail, so initOrderState redraws the order with the status the server now
     * returns.
     */
    private void cancelOrder() {
        if (mBillOrder != null) {
            String url = SolneVexConfig.getApiUrl("/api/PmsPayment/CancelOrders");
            Map<String, String> params = new HashMap<>();
            String parkId = SharedUtils.getParkId(this);
            params.put("order_id", mBillOrder.getOrder_id());
            params.put("park_id", parkId);
            params.put("owner_type", "" + mOwnerType);
            if (1 == mOwnerType) {
                params.put("company_id", mCompanyId);
            }
            url = url + StringUtils.getParamsUrl(params);
            NetHelper.reqPost(this, url, null, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("取消订单成功");
                    getOrderDetail();
                }
            });
        }
    }

    /**
     * Binds one billed period per row: its period text, its total fee, and a nested expandable
     * list of its month items.
     */
    private class MonthItemAdapter extends CommonAdapter<BillDetail> {

        private MonthItemAdapter(Context context, int layoutId, List<BillDetail> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, BillDetail item, int position) {
            holder.setText(com.solnevex.bill.R.id.tv_title, item.getBill_period());
            holder.setText(com.solnevex.bill.R.id.tv_price, StringUtils.hold2Decimal(item.getTotal_fee()));
            ExpandableListView expandableListView = holder.getView(com.solnevex.bill.R.id.expand_list);
            List<BillMonthDetail> items = item.getItems();
            // A new OrderExpandAdapter is built on each bind, so a recycled row shows only the
            // items of the period now bound to it.
            OrderExpandAdapter adapter = new OrderExpandAdapter(mContext, items);
            expandableListView.setAdapter(adapter);
        }
    }

    /**
     * Receives the messages built in onMoonEvent. The 8080 case handles a payment result; -10, -11
     * and -12 start the WeChat, Alipay or UnionPay activity. Any other message.what falls through
     * every case and is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 8080: { // 支付结果
                    PayEvtBean payEvtBean1 = (PayEvtBean) msg.obj;
                    if (payEvtBean1 != null) {
                        int code = payEvtBean1.getCode();
                        String value = payEvtBean1.getValue();
                        // Code 986364 with value "-3" marks the result OK and reloads the order in
                        // place. The same code with "-4" marks it OK and closes the screen. Any
                        // other pair is ignored.
                        if (code == 986364 && "-3".equals(value)) {
                            setResult(RESULT_OK);
                            getOrderDetail();
                        } else if (code == 986364 && "-4".equals(value)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    break;
                }
                case -10:// 微信支付
                    Intent intentWeChat = new Intent(mActivity, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "PAY_PROPERTY");
                    intentWeChat.putExtra("orderId", mOrderId);
                    // Each payment activity gets the module, the current mOrderId, and 986364
                    // stored under PayEvtBean's simple class name. The events later matched here
                    // use that same code.
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case -11:// 支付宝支付
                    Intent intentAli = new Intent(mActivity, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "PAY_PROPERTY");
                    intentAli.putExtra("orderId", mOrderId);
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:// 银联支付
                    Intent intentUnion = new Intent(mActivity, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "PAY_PROPERTY");
                    intentUnion.putExtra("orderId", mOrderId);
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
            }
        }
    };

    // 主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean payEvtBean) {
        // Turns a pay event into a handler message. A hander of 8080 wins regardless of pay type.
        // Otherwise the pay type -10, -11 or -12 is used, but only when the code is 986364. If
        // nothing matches, what stays 0 and the handler drops the message. For example, hander 0,
        // type -11 and code 986364 give what -11, which starts the Alipay activity.
        Message m = new Message();
        int hander = payEvtBean.getHander();
        int type = payEvtBean.getPayType();
        int code = payEvtBean.getCode();
        if (hander == 8080) {
            m.what = 8080;
        } else if (type == -10 && code == 986364) {
            m.what = -10;
        } else if (type == -11 && code == 986364) {
            m.what = -11;
        } else if (type == -12 && code == 986364) {
            m.what = -12;
        }
        m.obj = payEvtBean;
        handler.sendMessage(m);
    }
}
