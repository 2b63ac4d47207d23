/*
 * Shows one shared-resource order. initData reads the order id, rent mode and isOfficial flag from
 * the launching Intent, then selectOrder fetches the order and bindAdapter fills the text views,
 * the expandable list, the bottom bar and any invoice rows. Clicks go through limitClick to dial
 * the contact number, to cancel the order after a confirm dialog, or to request a booking QR code;
 * QRCodeUtil renders the code and the handler shows it in a dialog. The activity returns result
 * code 3 on back and 5 after a cancel attempt, and an EventBus VERIFY_RES event closes it.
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
import com.solnevex.shareres.adapter.ExpandOrederDetailiAdapter;
import com.solnevex.shareres.fragment.ConfirmPayFragment;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/shareres_offline_time/details")
public class ByTimeOfflinePayActivity extends BaseFragmentActivity {
  /**
   * Ids come from two R classes. Unqualified R is com.solnevex.apex.R, and the qualified ones are
   * the shareres module's.
   */
  @BindView(R.id.title) TextView mTitle;
  @BindView(com.solnevex.shareres.R.id.scroll) RelativeLayout mBottom;
  @BindView(R.id.swipe_target) CustomExpandableListView mExpandGear;
  @BindView(R.id.account_bind_email) TextView tip;
  @BindView(com.solnevex.shareres.R.id.tv_type) TextView mTvCompany;
  @BindView(R.id.ll_type) TextView orderConsigneePhone;
  @BindView(R.id.rv_field) TextView mTvPayMethod;
  @BindView(R.id.iv_icon) TextView mTvReason;
  @BindView(R.id.ll_account_real_name) LinearLayout bottomShowShop;
  @BindView(R.id.ll_unband_wechat) LinearLayout bottomShowCode;
  @BindView(R.id.aunband_wechat) TextView cancelOrder;
  @BindView(R.id.unband_wechat_more) LinearLayout bottomShowQr;  //显示二维码布局

  @BindView(R.id.tv_title) LinearLayout mLlContain;
  @BindView(R.id.ll_account_password) TextView createPayTime;
  @BindView(R.id.head) TextView orderCreateDate;
  @BindView(R.id.ll_cancel_account) TextView orderIdTxt;
  @BindView(R.id.ll_account_bind_email) TextView amountPayable;
  @BindView(R.id.pwd_more) TextView amountPayableName;
  @BindView(com.solnevex.shareres.R.id.search_go_btn) TextView shareAddress;  //地址
  @BindView(R.id.edit_name) TextView orderConsignee;
  @BindView(com.solnevex.shareres.R.id.submit_area) AutoSplitTextView shareResName; //共享资源名

  /**
   * mOrderId comes from the Intent and is sent with every request. amount is filled only after the
   * order loads.
   */
  private String mOrderId, amount;
  private String parkId;
  private ExpandOrederDetailiAdapter mAdapter;
  /**
   * Read from the Intent in initData, then replaced by the loaded order's rent mode in
   * bindAdapter.
   */
  private int rentMode;
  /**
   * Null until getOrderDetails succeeds. limitClick checks it before dialing, and the other
   * readers run only after it is set.
   */
  private ShareOrderItem shareOrderItem;
  private ZLBaseDialog mQRDialog;
  private String mQrCode;
  private ConfirmPayFragment confirmPayFragment;
  /**
   * When true, the QR layout stays hidden for a paid order; see setBottomShowVisible.
   */
  private boolean isOfficial = false;

  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        //二维码图片已生成
        case 1688: {
          String path = (String) msg.obj;
          // Each message builds a new dialog and overwrites mQRDialog, so onMoonEvent can dismiss
          // only the latest one.
          mQRDialog = new ZLBaseDialog(ByTimeOfflinePayActivity.this);
          mQRDialog.builderQRCodeDialog(path);
          mQRDialog.show();
        }
        break;
      }
    }
  };

  @Override public void setRootView() {
    setContentView(com.solnevex.shareres.R.layout.activity_conference_order_detail);
  }

  @Override protected void initData() {
    // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
    // initData from failing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    mTitle.setText("订单信息");
    Intent intent = getIntent();
    mOrderId = intent.getStringExtra("orderId");
    rentMode = intent.getIntExtra("rentMode", 0);
    isOfficial = intent.getBooleanExtra("isOfficial", false);
    // parkId must be read before the request, which sends it together with mOrderId.
    parkId = SharedUtils.getParkId(this);
    getOrderDetails();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * 获取订单详情
   */
  private void getOrderDetails() {
    new ShareResDetailModel().selectOrder(this, parkId, mOrderId,
        new HttpCallback() {
          @Override public void onSuccess(NetBean netBean) {
            // repData is parsed as a ShareOrderItem JSON object. Only onSuccess is overridden
            // here, so the views are filled only on success.
            shareOrderItem = JSONObject.parseObject(netBean.getRepData(), ShareOrderItem.class);
            bindAdapter(shareOrderItem);
          }
        });
  }

  @OnClick({ R.id.back, R.id.order_total, R.id.call_iv, R.id.cancel_order, R.id.show_code })
  @Override public void limitClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        // Result code 3 marks leaving with back, and no data Intent is sent.
        setResult(3, null);
        finish();
        break;
      case R.id.order_total:
      // order_total and call_iv share this branch. Before the order has loaded there is no phone
      // number, so the click does nothing. ACTION_DIAL opens the dialer with the number filled in
      // rather than placing the call.
      case R.id.call_iv:
        if (shareOrderItem == null) {
          break;
        }
        Intent intentPhone = new Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + shareOrderItem.getLinkphone()));
        intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //拨打电话
        startActivity(intentPhone);
        break;
      case R.id.cancel_order:
        caenPayOrder();
        break;
      case R.id.show_code://预约码
        generateOrderQrcode();
        break;
    }
  }

  /**
   * 绑定数据到view
   */
  private void bindAdapter(ShareOrderItem shareOrderItem) {
    // rentMode and amount are refreshed from the loaded order. amount goes through hold2Decimal
    // before the yuan suffix is added.
    rentMode = shareOrderItem.getRent_mode();
    amount = shareOrderItem.getOrder_amount();

    orderIdTxt.setText(shareOrderItem.getOrder_id());
    orderCreateDate.setText(shareOrderItem.getCreated_time());
    amountPayable.setText(StringUtils.hold2Decimal(amount) + "元");
    shareResName.setText(shareOrderItem.getResource_name());
    shareAddress.setText(shareOrderItem.getAddress());
    User user = SharedUtils.getUser(this);
    orderConsignee.setText(user.getNickname());
    orderConsigneePhone.setText(user.getUser_account());
    tip.setText(shareOrderItem.getCancel_tips());
    List<ShareOrderItem> listGroup = new ArrayList<>();
    listGroup.add(shareOrderItem);
    // A null paid time becomes an empty string, which selects the payable label. Any non-empty
    // paid time selects the paid label.
    String paidTime = shareOrderItem.getPaid_time() == null ? "" : shareOrderItem.getPaid_time() + "";
    if (StringUtils.isEmpty(paidTime)) {
      amountPayableName.setText("应付金额：");
    } else {
      amountPayableName.setText("已付金额：");
    }
    // Codes 0 to 7 and 9 each set a status text. Code 8 or any unlisted code leaves createPayTime
    // with its layout text.
    switch (shareOrderItem.getStatus()) {
      case 0:
        createPayTime.setText("支付时间：未付款");
        break;
      case 1:
        createPayTime.setText("支付时间：" + shareOrderItem.getPaid_time());
        break;
      case 2:
        createPayTime.setText("使用时间：" + shareOrderItem.getUsed_time());
        break;
      case 3:
        createPayTime.setText("退款时间：退款申请中");
        break;
      case 4:
        createPayTime.setText("退款时间：退款中");
        break;
      case 5:
        createPayTime.setText("退款时间：" + shareOrderItem.getRefund_time());
        break;
      case 6:
        createPayTime.setText("退款时间：退款失败");
        break;
      case 7:
        createPayTime.setText("过期时间：" + shareOrderItem.getUsed_time());
        break;
      case 9:
        createPayTime.setText("取消时间：" + shareOrderItem.getCancel_time());
        break;
    }
    // The adapter receives a one-element group list holding this order.
    mAdapter = new ExpandOrederDetailiAdapter(this, listGroup);
    mExpandGear.setAdapter(mAdapter);

    setBottomShowVisible();

    mTvCompany.setText(shareOrderItem.getCompany_name());
    // Payment method 0 shows the company-to-company text, and every other value shows the
    // private-to-company text.
    mTvPayMethod.setText(shareOrderItem.getPayment_method() == 0 ? "公对公" : "私对公(需代付证明)");
    mTvReason.setText(shareOrderItem.getApply_remark());
    // An invoice_type of 0 or below hides the invoice block. Type 1 adds only the title row, and 2
    // or above adds five more rows, so invoice_type 2 yields six rows.
    int invoice_type = shareOrderItem.getInvoice_type();
    if (invoice_type >= 1) {
      mLlContain.setVisibility(View.VISIBLE);
      getInvoice("发票抬头", shareOrderItem.getInvoice_name());
      if (invoice_type >= 2) {
        getInvoice("发票税号", shareOrderItem.getInvoice_code());
        getInvoice("开户银行", shareOrderItem.getInvoice_bank_name());
        getInvoice("银行账号", shareOrderItem.getInvoice_bank_code());
        getInvoice("企业地址", shareOrderItem.getInvoice_company_address());
        getInvoice("公司电话", shareOrderItem.getInvoice_company_tel());
      }
    } else {
      mLlContain.setVisibility(View.GONE);
    }
  }

  public void setBottomShowVisible() {
    // Only status 1 changes the bottom views; for other statuses they keep their layout
    // visibility. Both branches show mBottom and bottomShowCode and hide bottomShowShop. They
    // differ only in whether cancelOrder shows a countdown label or is hidden.
    if (shareOrderItem.getStatus() == 1) { //付了款的--预约码就显示
      if (isOfficial) {
        bottomShowQr.setVisibility(View.GONE);
      } else {
        bottomShowQr.setVisibility(View.VISIBLE);
      }
      if (shareOrderItem.isCancel_enabled()) {
        //可以取消预约
        mBottom.setVisibility(View.VISIBLE);
        bottomShowShop.setVisibility(View.GONE);
        bottomShowCode.setVisibility(View.VISIBLE);
        // The label shows getReady_foruse as formatted by DateUtil.formatSeconds.
        cancelOrder.setText("取消预约(" + DateUtil.formatSeconds(shareOrderItem.getReady_foruse()) + ")");
      } else {
        mBottom.setVisibility(View.VISIBLE);
        bottomShowShop.setVisibility(View.GONE);
        bottomShowCode.setVisibility(View.VISIBLE);
        cancelOrder.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 用户取消订单
   */
  public void caenPayOrder() {
    // Nothing is sent to the server until the confirm button is pressed.
    final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
    delDialog.setTitle(getResources().getString(com.solnevex.shareres.R.string.is_colse_order));
    delDialog.setConfirm(getResources().getString(com.solnevex.shareres.R.string.comfirm),
        new View.OnClickListener() {
          @Override public void onClick(View v) {
            new ShareResDetailModel().caenPayOrder(ByTimeOfflinePayActivity.this,
                ByTimeOfflinePayActivity.this.parkId, ByTimeOfflinePayActivity.this.mOrderId,
                new HttpCallback() {
                  @Override public void onSuccess(NetBean result) {
                    ToastUtils.toast("取消订单成功");
                    // Result code 5 is returned on both success and onError, so result 5 alone
                    // does not tell the caller whether the cancel went through.
                    setResult(5, null);
                    finish();
                  }

                  @Override public void onError(NetBean error) {
                    ToastUtils.toast(error.getRepMsg());
                    delDialog.dismiss();
                    setResult(5, null);
                    finish();
                  }

                  // onNetConned only closes the dialog and keeps the activity open.
                  @Override public void onNetConned(NetBean error) {
                    delDialog.dismiss();
                  }
                });
          }
        });
    delDialog.show();
  }

  /**
   * 关闭对话框
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMoonEvent(MessageEvent messageEvent) {
    // Other event codes are ignored. VERIFY_RES closes any QR dialog before finishing, so the
    // dialog is not left on a finishing activity.
    if (messageEvent.getCode() == ZLConstants.VERIFY_RES) {
      if (mQRDialog != null) {
        mQRDialog.dismiss();
      }
      finish();
    }
  }

  /**
   * 获取预约二维码
   */
  public void generateOrderQrcode() {
    // The park id is read again from SharedUtils here instead of from the parkId field.
    String park_id = SharedUtils.getParkId(this);
    String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
    HttpParams params = new HttpParams();
    params.put("park_id", park_id);
    params.put("order_id", mOrderId);
    NetHelper.reqGet(this, url, params, new HttpCallback() {
      @Override public void onSuccess(NetBean result) {
        // repData is kept as the QR content. The dialog appears only later, when the handler
        // receives the rendered image path.
        mQrCode = result.getRepData();
        requestImage();
      }
    }, true);
  }

  /**
   * 请求二维码图片
   */
  private void requestImage() {
    // The handler is handed to QRCodeUtil, so the dialog is shown from handleMessage and not from
    // this method.
    QRCodeUtil.getQRCodeImg(this, mQrCode, -14327583, handler);
  }

  /**
   * 增加条目--->>>发票信息
   */
  public void getInvoice(String title, String content) {
    // Each call appends one 13sp grey row formatted as title, full-width colon, then content. This
    // method never removes rows.
    TextView textView = new TextView(this);
    textView.setTextColor(ContextCompat.getColor(this, com.solnevex.shareres.R.color.light_grey_1));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    textView.setText(title + "：" + content);
    mLlContain.addView(textView);
  }
}
