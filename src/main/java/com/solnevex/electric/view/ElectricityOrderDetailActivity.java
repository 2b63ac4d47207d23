/*
 * Shows one electricity bill order, which it loads by the order number passed in the launching
 * intent, and lets the user cancel or pay it. ammeterOrderList sends a GET request, and its reply
 * reaches mHandler, which parses it into mOrderDetail and calls initOrderView to fill the screen.
 * Replies to cancel and pay updates also arrive at mHandler and trigger a fresh load. Payment
 * events from PayDialogFragment come in over EventBus to onMoonEvent, which turns each into a
 * message code for handler; handler then opens the matching pay activity or acts on the pay
 * result. The fragment field decides whether each load opens the pay panel by itself.
 */
package com.solnevex.electric.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.electric.bean.ElectRecordBean;
import com.solnevex.electric.bean.OrderDetailsList;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生活缴费-订单详情
 */

public class ElectricityOrderDetailActivity extends BaseFragmentActivity {
    /**
     * These bound fields must stay non-private because ElectricityOrderDetailActivity_ViewBinding
     * assigns them directly from outside the class.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.activity_address)
    TextView mOrderTitle;
    @BindView(R.id.rl_start_time)
    TextView mAmountPayable;
    @BindView(R.id.cover)
    RelativeLayout mLlBom;
    @BindView(R.id.start_time)
    TextView mOrderNum;
    @BindView(R.id.rl_end_time)
    TextView mOrderCreateTime;
    @BindView(R.id.rl_sign_end_time)
    TextView mOrderPayTime;
    @BindView(R.id.end_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.rl_options)
    TextView mOrderCancleTime;
    @BindView(R.id.sign_end_time)
    LinearLayout mLlCancleTime;
    @BindView(R.id.tv_options)
    TextView mOrderPayType;
    @BindView(R.id.action_options)
    LinearLayout mLlPayType;
    @BindView(R.id.upper_limit)
    TextView mTvAmountPayable;
    @BindView(R.id.rl_upper_limit)
    RecyclerView mRvElect;
    @BindView(R.id.activity_title)
    ImageView mIvState;
    @BindView(R.id.rl_activity_address)
    TextView mTvState;
    @BindView(R.id.alert_title)
    TextView mTvShutDown;
    /**
     * Only onMoonEvent reads this, comparing it against 3, and nothing in this class changes it,
     * so every pay event gets forwarded.
     */
    private int ui_type=3;
    /**
     * Stays null until the first detail reply is parsed, and each reload replaces it; cancelOrder,
     * payOrder, postPay and initOrderView do nothing while it is null.
     */
    private ElectRecordBean mOrderDetail;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.electricity_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        // Registration here is paired with the unregister in onDestroy; EventBus delivers
        // PayEvtBean events to onMoonEvent only between those two calls.
        EventBus.getDefault().register(this);
        // If the extra is missing it defaults to 0, and with 0 the first loaded order opens the
        // pay panel on its own (see initOrderView).
        fragment=getIntent().getIntExtra("fragment",0);
        ammeterOrderList();
    }

    @Override
    @OnClick({R.id.back,R.id.cancle_order, R.id.order_payment})
    public void limitClick(View view) {
        // The base class runs first, and then the view id picks back (close), cancel (confirm
        // dialog) or pay (pay panel).
        super.limitClick(view);
        if (view.getId() == com.solnevex.electric.R.id.back) {
            finish();
        }
        else if (view.getId()==com.solnevex.electric.R.id.cancle_order){
            cancelOrder();
        }
        else if (view.getId()==com.solnevex.electric.R.id.order_payment){
            postPay();
        }

    }

    /**
     * 电表使用记录
     */
    private void initElectRv() {
        // A new layout manager and adapter are built on every detail load, so after a reload the
        // list shows only the latest order_details_list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvElect.setLayoutManager(manager);
        List<OrderDetailsList> orderDetailsList = mOrderDetail.getOrder_details_list();
        RecordElectAdapter adapter = new RecordElectAdapter(this, com.solnevex.electric.R.layout.recharge_record_detail_item, orderDetailsList);
        mRvElect.setAdapter(adapter);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        if (mOrderDetail!=null){
            // No request is sent until the user confirms in the dialog; the reply comes back to
            // mHandler as PMS_AMMETER_ORDER_CANCEL_UPDATE.
            final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
            zlDialog.setTitle(getResources().getString(com.solnevex.electric.R.string.is_cancel_order));
            zlDialog.setConfirm(getResources().getString(com.solnevex.electric.R.string.comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_cancel_Update");
                    HttpParams params = new HttpParams();
                    // Status 2 is the value initOrderView shows as cancelled once the order is
                    // reloaded.
                    params.put("order_status", 2);
                    params.put("aorder_no", mOrderDetail.getAorder_no());
                    NetHelper.reqPost(ElectricityOrderDetailActivity.this, url, params, mHandler, ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE, true);
                    // The POST runs without blocking, so the dialog closes right away and the
                    // result shows later through mHandler.
                    zlDialog.dismiss();
                }
            });
            zlDialog.show();
        }
    }

    /**
     * 线下支付，线上订单
     */
    private void payOrder() {
        if (mOrderDetail!=null){
            String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_order_pay_Update");
            HttpParams params = new HttpParams();
            // Sends status 1 (shown as paid) together with pay_type 0; since initOrderView treats
            // payType <= 0 as offline, the reloaded order reads 线下支付.
            params.put("order_status", 1);
            params.put("aorder_no", mOrderDetail.getAorder_no());
            params.put("pay_type", 0);
            NetHelper.reqPost(this,url,params,mHandler,ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE,true);

        }

    }

    /**
     * 获取订单详情
     */
    private void ammeterOrderList() {
        String aorderNo = getIntent().getStringExtra("aorder_no");
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/Getpms_ammeter_orderDetails");
        HttpParams params = new HttpParams();
        params.put("aorder_no", aorderNo);
        // The reply reaches mHandler with what set to GETPMS_AMMETER_ORDERDETAILS and obj set to
        // the raw JSON text.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETPMS_AMMETER_ORDERDETAILS, true);

    }

    /**
     * 初始化订单UI并展示数据
     */
    private void initOrderView() {
        if (mOrderDetail!=null){
            mOrderTitle.setText(mOrderDetail.getCustomer_name());
            int orderStatus = mOrderDetail.getOrder_status();
            // Status 0 is pending, 1 is paid and 2 is cancelled. Only pending shows the bottom
            // action bar (mLlBom). Any other value skips the switch and leaves those views as they
            // were.
            switch (orderStatus) {
                case 0:
                    mOrderPayTime.setText("待支付");
                    mLlCancleTime.setVisibility(View.GONE);
                    mLlBom.setVisibility(View.VISIBLE);
                    mLlPayTime.setVisibility(View.GONE);
                    mLlPayType.setVisibility(View.GONE);
                    mTvAmountPayable.setText("应付金额");
                    mIvState.setImageResource(com.solnevex.electric.R.mipmap.order_wait_pay);
                    mTvState.setText("待支付");
                    // The value DateUtil.getTimeByDate returns for the creation time is shown as
                    // the minutes left, for example 12 gives "剩12分自动关闭".
                    int time = DateUtil.getTimeByDate(mOrderDetail.getCreate_time());
                    mTvShutDown.setText("剩" + time + "分自动关闭");
                    break;
                case 1:
                    mOrderPayTime.setText(mOrderDetail.getPay_time());
                    mLlCancleTime.setVisibility(View.GONE);
                    mLlBom.setVisibility(View.GONE);
                    mLlPayTime.setVisibility(View.VISIBLE);
                    mLlPayType.setVisibility(View.VISIBLE);
                    mTvAmountPayable.setText("已付金额");
                    mIvState.setImageResource(com.solnevex.electric.R.mipmap.order_has_pay);
                    mTvState.setText("已支付");
                    // Cleared so that a countdown text from an earlier pending load does not stay
                    // after a reload shows the order as paid.
                    mTvShutDown.setText("");

                    break;
                case 2:
                    mOrderPayTime.setText("已取消");
                    mLlCancleTime.setVisibility(View.VISIBLE);
                    mLlBom.setVisibility(View.GONE);
                    mLlPayTime.setVisibility(View.GONE);
                    mLlPayType.setVisibility(View.GONE);
                    mTvAmountPayable.setText("应付金额");
                    mIvState.setImageResource(com.solnevex.electric.R.mipmap.order_has_cancel);
                    mTvState.setText("已取消");
                    mTvShutDown.setText("");

                    break;
            }
            mOrderCreateTime.setText(mOrderDetail.getCreate_time());//订单创建时间
            // The total goes through StringUtils.hold2Decimal before display; the adapter rows
            // format each item fee the same way.
            String decimal = StringUtils.hold2Decimal(mOrderDetail.getTotal_fee());
            mAmountPayable.setText(decimal); //订单总金额
            mOrderCancleTime.setText(mOrderDetail.getCancel_time());
            mOrderNum.setText(mOrderDetail.getAorder_no());
            int payType = mOrderDetail.getPay_type();
            // Zero or any negative value shows offline payment, and any positive value shows
            // online; for example, the pay_type 0 sent by payOrder gives 线下支付.
            if (payType<=0){
                mOrderPayType.setText("线下支付");
            }
            else {
                mOrderPayType.setText("线上支付");
            }
            // With fragment still 0, every load opens the pay panel, reloads included. The cancel
            // and pay-success paths set fragment to 1 before reloading so the panel does not come
            // back.
            if (fragment==0){
                postPay();
            }
            initElectRv();
        }
    }
    private int fragment;
    /**
     * Created on the main thread, so NetHelper replies are handled there and can touch views
     * directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.PMS_AMMETER_ORDER_CANCEL_UPDATE:
                    ToastUtils.toast("订单取消成功！");
                    // Set before the reload so that the order, now cancelled, does not open the
                    // pay panel when it is shown again.
                    fragment=1;
                    ammeterOrderList();
                    break;
                case ZLConstants.PMS_AMMETER_ORDER_PAY_UPDATE:
                    ToastUtils.toast("订单支付成功！");
                    ammeterOrderList();
                    break;
                case ZLConstants.GETPMS_AMMETER_ORDERDETAILS:
                    String obj = (String) msg.obj;
                    // The parsed bean replaces any earlier detail; initOrderView then redraws
                    // every field from it.
                    mOrderDetail = JSONObject.parseObject(obj, ElectRecordBean.class);
                    initOrderView();
                    break;
            }

        }
    };
    /**
     * Passed to setResult as the result code; both pay outcomes handled in handler set it to 1.
     */
    private int repResult;

    /**
     * 使用记录适配器
     */
    private class RecordElectAdapter extends CommonAdapter<OrderDetailsList> {

        private RecordElectAdapter(Context context, int layoutId, List<OrderDetailsList> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, OrderDetailsList orderDetailsList, int position) {
            holder.setText(com.solnevex.electric.R.id.tv_name, orderDetailsList.getRooms_details_name()); //名称
            holder.setText(com.solnevex.electric.R.id.tv_price, "(" + orderDetailsList.getOrder_price() + "元/度)");//单价
            String decimal = StringUtils.hold2Decimal(orderDetailsList.getTotal_fee());
            holder.setText(com.solnevex.electric.R.id.tv_total_price, decimal);//应付金额
        }
    }


    //****************************** * 支付 ******************************

    //*************************** 集中回调处理 ****************************
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Receives messages posted by onMoonEvent. Codes -12, -11 and -10 open the Union, Ali and
        // WeChat pay activities. Code 8080 carries a pay result in obj.
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case -12:
                    Intent intentUnion = new Intent(ElectricityOrderDetailActivity.this, SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_ammeter");
                    // The "" + prefix makes the extra a String; a null order number would become
                    // the text "null".
                    intentUnion.putExtra("orderId", "" + mOrderDetail.getAorder_no());
                    // Sends 986364 under the PayEvtBean simple class name. onMoonEvent and case
                    // 8080 both check this same code before acting on events.
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    // The pay activity opens with no transition animation.
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
                case -11:
                    Intent intentAli = new Intent(ElectricityOrderDetailActivity.this, SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_ammeter");
                    intentAli.putExtra("orderId", "" + mOrderDetail.getAorder_no());
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -10:
                    Intent intentWeChat = new Intent(ElectricityOrderDetailActivity.this, SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_ammeter");
                    intentWeChat.putExtra("orderId", "" + mOrderDetail.getAorder_no());
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case 8080:
                    PayEvtBean payEvtBean = (PayEvtBean) message.obj;
                    if (payEvtBean == null) {
                        break;
                    }

                    int code = payEvtBean.getCode();
                    String value = payEvtBean.getValue();
                    // Value "-3" reloads the order with the pay panel turned off, marks the label
                    // as paid and sets result code 1, and the screen stays open. Value "-4" sets
                    // result 1 and closes the screen. Any other value or code does nothing.
                    if (code == 986364 && "-3".equals(value)) {
                        fragment=1;
                        repResult=1;
                        ammeterOrderList();
                        // Shows the paid label right away; initOrderView redraws it once the
                        // reload reply comes in.
                        mTvAmountPayable.setText("已付金额");
                        setResult(repResult);
                    } else if (code == 986364 && "-4".equals(value)) {
                        repResult=1;
                        setResult(repResult);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the main thread. A hander of 8080 is checked first. Otherwise pay types -10, -11 and
     * -12 with code 986364 map to the same message code. When nothing matches, what stays 0, and
     * handler has no case for 0, so the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean message) {
        Message msg = new Message();
        int hander = message.getHander();
        int type = message.getPayType();
        int code = message.getCode();
        if (hander == 8080) {
            msg.what = 8080;
        } else if (type == -10 && code == 986364) {
            msg.what = -10;
        } else if (type == -11 && code == 986364) {
            msg.what = -11;
        } else if (type == -12 && code == 986364) {
            msg.what = -12;
        }

        if(ui_type==3) {
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * 弹出支付面板
     */
    public void postPay() {
        // The panel is sent the order number, the formatted total and the module "pay_ammeter",
        // the same module the pay activities receive.
        if(mOrderDetail!=null) {
            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager()); //设置支付
            payFrm.setValue(mOrderDetail.getAorder_no(), StringUtils.hold2Decimal(""+mOrderDetail.getTotal_fee()));
            payFrm.setModule("pay_ammeter", 0);
            payFrm.showForm();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that no pay event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    //****************************** * 支付 ******************************
}
