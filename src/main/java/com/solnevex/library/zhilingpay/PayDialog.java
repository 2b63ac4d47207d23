/*
 * A bottom dialog that lists payment channels, lets the user pick one and, on confirm, asks the
 * server for payment data through PayNetModel before passing that data on to start the chosen
 * channel. One of the initDialog overloads must run first: it looks up the views, binds the list
 * adapter over the shared data list and creates the network model. show() then fills the list
 * either with a fixed WeChat/Alipay pair or from the server's channel config. The chosen row is
 * kept in index and payType. The setters supply the order id, amount, title, URL, params and the
 * submit guard before confirm.
 */
package com.solnevex.library.zhilingpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.R;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.zhilingpay.bean.PayConfig;
import com.solnevex.library.zhilingpay.dialog.OrderNumCallBack;
import com.solnevex.library.zhilingpay.wechat.WeChatBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayDialog extends Dialog implements View.OnClickListener {

    /**
     * Channel keys stored in data. loadViewData maps each key to an icon and label, and both pay
     * paths compare payType against PAY_UNIONPAY to choose the UnionPay branch.
     */
    public static final String PAY_WECHAT = "WeChatPay";
    public static final String PAY_UNIONPAY = "UnionPay";
    public static final String PAY_ALI = "ALiPay";
    public static final String PAY_SOLNEVEX = "SolneVexPay";

    private Context context;
    private RecyclerView swipeTarget;
    private CommonAdapter<String> adapter;
    /**
     * Position of the chosen row in data. A value of -1 means nothing is chosen, which isSelected
     * rejects. convert draws the checked icon only at this position.
     */
    private int index = -1;
    private TextView title, money;
    private RelativeLayout back;
    private PayNetModel mPayNetModel;
    /**
     * Backing list of channel keys. The adapter is built over this same list, so the list is
     * cleared and refilled in place and notifyDataSetChanged then redraws it.
     */
    private List<String> data;
    private String orderId;
    private String module;
    /**
     * Key of the chosen channel. It is copied from data when a row is tapped and is sent with the
     * pay request.
     */
    private String payType = "";
    private Button btnConfirmPay;
    private LinearLayout actualPaymentLin, llNoContent;
    private PayConfig payConfig;
    /**
     * Submit guard set by setPost. While it is false, confirm only shows notPostMsg (when
     * non-empty) and sends nothing.
     */
    private boolean isPost = true;
    private String notPostMsg = "";
    private boolean isClick = false;
    private String mPayUrl;
    /**
     * Extra request fields for the Java-side payment. When set, show() uses the fixed channel
     * list, and postJavaPay sends nothing while it is null.
     */
    private Map<String, Object> params;
    private OrderNumCallBack mOrderCallBack;

    public PayDialog(Context context) {
        // Uses the BottomDialog style. The list is created here so bindAdapter can bind the
        // adapter to it later.
        super(context, R.style.BottomDialog);
        this.context = context;
        data = new ArrayList<>();
    }

    public void initDialog(String module) {
        this.module = module;
        // initView must run first, because bindAdapter and bindClick use swipeTarget. The views
        // are looked up in the dialog's content view, so that view must already hold these ids.
        initView();
        intiData();
        mPayNetModel = new PayNetModel(context, module);
    }

    public void initDialog(String module, int accountId) {
        this.module = module;
        initView();
        intiData();
        // Same set-up, except that the network model also receives the account id.
        mPayNetModel = new PayNetModel(context, module, accountId);
    }

    @Override
    public void onClick(final View v) {
        // 防止重复点击，2秒后恢复可点击
        v.setClickable(false);
        // The Handler uses the calling thread's looper (the UI thread for a click), so the view is
        // re-enabled there 2000 ms later. This happens for every click on back or on confirm.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                v.setClickable(true);
            }
        }, 2000);
        int viewID = v.getId();
        if (viewID == R.id.back) {
            dismiss();
        } else if (viewID == R.id.btn_confirm_pay) {
            if (!isPost) {
                if (!notPostMsg.equals("")) {
                    ToastUtils.toast(notPostMsg);
                }
            } else {
                // Nothing is sent until a row is chosen. These three modules go to the Java-side
                // endpoint with the URL and params, and any other module uses postPay with
                // orderId.
                if (isSelected()) {
                    switch (module) {
                        case "pay_parking_card":
                        case "pay_parking":
                        case "pay_java":
                            postJavaPay();
                            break;
                        default:
                            postPay();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void show() {
        // The dialog opens only over an Activity that is not finishing. With any other context,
        // show() does nothing and no config is loaded.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
                // Parking, or any call where params is set, gets the fixed WeChat/Alipay list
                // without a request. Otherwise the channel list comes from the server.
                if ("pay_parking".equals(module) || params != null) {
                    initPayConfig();
                } else {
                    selectPayConfig();
                }
            }
        }
    }

    public void initView() {
        swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        title = (TextView) findViewById(R.id.order_title);
        money = (TextView) findViewById(R.id.actual_payment);
        actualPaymentLin = (LinearLayout) findViewById(R.id.actual_payment_lin);
        llNoContent = (LinearLayout) findViewById(R.id.ll_no_content);
        back = (RelativeLayout) findViewById(R.id.back);
        btnConfirmPay = (Button) findViewById(R.id.btn_confirm_pay);
        back.setOnClickListener(this);
        btnConfirmPay.setOnClickListener(this);
        // The empty-state view doubles as a retry: tapping it runs the config request again.
        llNoContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayConfig();
            }
        });
    }

    public void intiData() {
        bindAdapter();
        bindClick();
    }

    public void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Each row is a channel key. The checked image goes only to the row at index, and every
        // other row gets the unchecked one, so changing index and notifying moves the radio mark.
        adapter = new CommonAdapter<String>(context, R.layout.fragment_order_detail_pay_iten, data) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                if (index == position) {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.private_comments_check);
                } else {
                    viewHolder.setImageResource(R.id.order_radio_img, R.mipmap.order_radio_not);
                }
                loadViewData(viewHolder, item);
            }
        };
        swipeTarget.setAdapter(adapter);
    }

    private void loadViewData(ViewHolder viewHolder, String item) {
        // A key that matches none of the four cases changes only the radio image set in convert.
        switch (item) {
            case PAY_WECHAT:
                viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.wechat_icon);
                viewHolder.setText(R.id.order_pay_type, "微信支付");
                viewHolder.setTextColor(R.id.order_pay_type, context.getResources().getColor(R.color.gray));
                break;
            case PAY_ALI:
                viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.aili_icon);
                viewHolder.setText(R.id.order_pay_type, "支付宝支付");
                viewHolder.setTextColor(R.id.order_pay_type, context.getResources().getColor(R.color.gray));
                break;
            case PAY_UNIONPAY:
                viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.unionpay_click);
                viewHolder.setText(R.id.order_pay_type, "银联支付");
                viewHolder.setTextColor(R.id.order_pay_type, context.getResources().getColor(R.color.gray));
                break;
            case PAY_SOLNEVEX:
                viewHolder.setImageResource(R.id.fragment_order_balance_img, R.mipmap.order_balance_not_icon);
                viewHolder.setText(R.id.order_pay_type, "余额");
                // The balance row uses a lighter gray than the other channels.
                viewHolder.setTextColor(R.id.order_pay_type, context.getResources().getColor(R.color.lightgray));
                break;
        }
    }

    // 绑定 点击事件
    private void bindClick() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The selection is stored by position, and payType is read from data at tap time.
                // The full refresh moves the check mark from the old row to the new one.
                index = position;
                payType = data.get(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 默认支付方式：微信、支付宝
    private void initPayConfig() {
        // Refills the list in place with two rows, shows the amount and confirm views, and hides
        // the empty state.
        data.clear();
        data.add(PAY_WECHAT);
        data.add(PAY_ALI);
        adapter.notifyDataSetChanged();
        actualPaymentLin.setVisibility(View.VISIBLE);
        btnConfirmPay.setVisibility(View.VISIBLE);
        llNoContent.setVisibility(View.GONE);
    }

    // 申请PayConfig数据
    private void selectPayConfig() {
        // The request carries orderId and the park id saved through SharedUtils.
        String park_id = SharedUtils.getParkId(context);
        mPayNetModel.selectPayConfig(orderId, park_id, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                actualPaymentLin.setVisibility(View.VISIBLE);
                // repData is parsed into PayConfig, and rows are added in a fixed order: WeChat,
                // Alipay, UnionPay. For example, wechat and unionpay set to true with alipay false
                // gives two rows, WeChat then UnionPay.
                payConfig = JSONObject.parseObject(result.getRepData(), PayConfig.class);
                data.clear();
                if (payConfig.getWechat()) {
                    data.add(PAY_WECHAT);
                }
                if (payConfig.getAlipay()) {
                    data.add(PAY_ALI);
                }
                if (payConfig.getUnionpay()) {
                    data.add(PAY_UNIONPAY);
                }
                adapter.notifyDataSetChanged();
                btnConfirmPay.setVisibility(View.VISIBLE);
                llNoContent.setVisibility(View.GONE);
            }

            @Override
            public void onError(NetBean error) {
                // On a server error the confirm button becomes INVISIBLE, so it keeps its space.
                // The amount row is removed and the retry view appears.
                super.onError(error);
                btnConfirmPay.setVisibility(View.INVISIBLE);
                actualPaymentLin.setVisibility(View.GONE);
                llNoContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection failure leaves the same empty state as a server error, so tapping
                // the retry view runs the request again.
                super.onNetConned(error);
                btnConfirmPay.setVisibility(View.INVISIBLE);
                actualPaymentLin.setVisibility(View.GONE);
                llNoContent.setVisibility(View.VISIBLE);
            }
        }, false);
    }

    // 点击支付-申请调取第三方服务器
    private void postPay() {
        mPayNetModel.postPay(payType, orderId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PayDialog.this.dismiss();// 申请网络成功后关闭Dialog
                // UnionPay replies carry tn and mode inside repData, and these go to
                // startIntentUnPay. Other channels get the raw repData. The local JSONObject named
                // data shadows the channel-list field.
                if (PayDialog.PAY_UNIONPAY.equals(payType)) {
                    JSONObject data = JSONObject.parseObject(result.getRepData());
                    String tn = data.getString("tn");
                    String mode = data.getString("mode");
                    mPayNetModel.startIntentUnPay(orderId, tn, mode);
                } else {
                    mPayNetModel.startIntentPay(payType, orderId, result.getRepData());// 调用第三方支付
                }
            }
        }, true);
    }

    // JAVA端支付
    private void postJavaPay() {
        // With no params, confirm on a Java-side module does nothing here.
        if (params != null) {
            mPayNetModel.postJavaPay(payType, mPayUrl, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    PayDialog.this.dismiss();

                    if (PayDialog.PAY_UNIONPAY.equals(payType)) {
                        JSONObject data = JSONObject.parseObject(result.getRepData());
                        String tn = data.getString("tn");
                        String mode = data.getString("mode");
                        mPayNetModel.startIntentUnPay(orderId, tn, mode);
                    } else {
                        // After the gateway call, the same repData is read as a WeChatBean to get
                        // the order number. That number is passed to the order callback when one
                        // is set, and this happens for every channel except UnionPay.
                        mPayNetModel.startIntentPayGateway(payType, orderId, result.getRepData());
                        WeChatBean weChatBean = JSONObject.parseObject(result.getRepData(), WeChatBean.class);
                        String orderNumber = weChatBean.getOrderNumber();
                        if (mOrderCallBack != null) {
                            mOrderCallBack.getOrderNum(orderNumber);
                        }
                    }
                }
            }, true);
        }
    }

    // 是否已选择支付方式
    private boolean isSelected() {
        // index stays -1 until a row is tapped. When it is -1, a toast is shown and confirm goes
        // no further.
        if (index == -1) {
            ToastUtils.toast(context.getResources().getString(R.string.toast_not_pay_type));
            isClick = false;
            return false;
        } else {
            isClick = true;
            return true;
        }
    }

    // 设置支付是否可以提交
    public void setPost(boolean status, String msg) {
        // Stores both the guard and the toast text that confirm shows while the guard is false.
        isPost = status;
        notPostMsg = msg;
    }

    // 只设置是否可以提交
    public void setPost(boolean isPost) {
        this.isPost = isPost;
        // Enabling clears the message, while disabling keeps whatever message was set before.
        if (isPost) {
            notPostMsg = "";
        }
    }

    // 设置orderId
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    // 设置 实际支付价格
    public void setMoney(String money_str) {
        // An empty string shows "-元", and any other value is passed through
        // StringUtils.hold2Decimal first. money is only set after initView has run.
        String fund = "";
        if ("".equals(money_str)) {
            fund = "-";
        } else {
            fund = StringUtils.hold2Decimal(money_str);
        }
        money.setText(fund + "元");
    }

    // 当传入title 为 “” 时,显示默认title
    public void setTitle(String str) {
        // An empty or null title leaves the layout's default title in place.
        if ("".equals(str) || str == null) {
            return;
        } else {
            title.setText(str);
        }
    }

    // 设置支付 地址
    public void setPayUrl(String url) {
        // Used only by postJavaPay, as the request address.
        mPayUrl = url;
    }

    // 设置额外参数
    public void setParams(Map<String, Object> params) {
        // A non-null map also switches show() to the fixed WeChat/Alipay list.
        this.params = params;
    }

    /**
     * Receives the order number after a Java-side payment succeeds on any channel except UnionPay.
     */
    public void setOrderCallBack(OrderNumCallBack callBack) {
        mOrderCallBack = callBack;
    }


}
