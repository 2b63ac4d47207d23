/*
 * Shows one meal or table-booking order, fetched by the id passed in the launching Intent, and
 * drives the actions allowed for its current status. initData requests the detail, and the reply
 * comes back as a message to the shared handler. The handler parses it into mOrderDetail and calls
 * initOrderView, which fills the fields and then calls initOrderStatus to rebuild the status rows
 * and the three bottom buttons. Clicks on those buttons branch on mOrderStatus to call, cancel,
 * confirm arrival, pay, comment or navigate, and any status change is posted to the server and the
 * detail reloaded. Payment runs through a dialog fragment and EventBus events, which onMoonEvent
 * turns into handler messages, while a one-minute handler tick counts down the time left to pay.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.ali.SolneVexAliAppActivity;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.library.zhilingpay.union.SolneVexUnionAppActivity;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatAppActivity;
import com.solnevex.luncheon.adapter.OrderDetailItemAdapter;
import com.solnevex.luncheon.bean.OrderDetail;
import com.solnevex.luncheon.bean.OrderDetailItem;
import com.solnevex.luncheon.widget.OrderStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CEO订餐详情页
 */
@Route(path = "/ceo_order/detail")
public class CEOOrderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * 订单状态图标
     */
    @BindView(R.id.rl_publish_time)
    ImageView mIvOrderState;
    /**
     * 订单状态
     */
    @BindView(R.id.tv_publish_time)
    TextView mTvOrderState;
    /**
     * 用户名
     */
    @BindView(R.id.action_detaiil_dialog_rl)
    TextView mTvName;
    /**
     * 电话
     */
    @BindView(R.id.action_fabulous_txt)
    TextView mTvPhone;
    /**
     * 预约时间
     */
    @BindView(com.solnevex.luncheon.R.id.iv_play)
    TextView mTvAppointmentTime;
    /**
     * 就餐人数
     */
    @BindView(R.id.tv_review)
    TextView mTvNumOfDiners;
    /**
     * 订单备注
     */
    @BindView(R.id.select_more)
    TextView mTvRemark;
    /**
     * 提示
     */
    @BindView(R.id.review_rv)
    TextView mTvOrderTip;
    /**
     * 商品小计
     */
    @BindView(R.id.template_name)
    TextView mSubtotal;
    /**
     * 菜品列表
     */
    @BindView(R.id.iv_code)
    RecyclerView mRvFood;
    /**
     * Block holding the dish list and its fee rows; initOrderView shows it for order type 0 and
     * hides it for type 2.
     */
    @BindView(R.id.ll_signup_over)
    LinearLayout mLlFood;
    /**
     * 满减金额
     */
    @BindView(R.id.template_edit_tv)
    TextView mFullCut;
    /**
     * Discount row, visible only when the absolute discount is above zero on a type 0 order.
     */
    @BindView(R.id.template_icon)
    RelativeLayout mRlFullCut;
    /**
     * Expand row under the dish list; clicking it removes the height cap and hides this row.
     */
    @BindView(R.id.down_load_img)
    LinearLayout mLlOrderMore;
    /**
     * 包装费
     */
    @BindView(R.id.release_tips)
    RelativeLayout mRlPackingFee;
    /**
     * Packing fee amount, shown inside mRlPackingFee.
     */
    @BindView(R.id.gridView)
    TextView mTvPacking;
    /**
     * White bottom button: in status 4 its click dials the delivery person, otherwise it opens the
     * cancel-order dialog.
     */
    @BindView(R.id.add_rv)
    TextView mTvWhite;
    /**
     * Blue bottom button: depending on status it dials the shop, opens refund details or starts a
     * new booking.
     */
    @BindView(R.id.rl_review)
    TextView mTvBlue;
    /**
     * Orange bottom button: depending on status it pays, invites, confirms arrival, opens the
     * comment screen or returns home.
     */
    @BindView(R.id.iv_review)
    TextView mTvOrange;

    /**
     * 订单状态布局
     */
    @BindView(R.id.template_preview)
    OrderStatusView mOrderStateView;

    /**
     * Height in dp of one dish row, used only to cap the list: 85 × 3 gives a 255 dp list when
     * more than MAXITEM dishes are present.
     */
    private static final int ITEMHEIGHT = 85;
    /**
     * Number of dishes shown before the list gets a fixed height and the expand row stays visible.
     */
    private static final int MAXITEM = 3;

    /**
     * Dish list handed to the adapter in initRv; initOrderView refills this same object with clear
     * and addAll instead of replacing it.
     */
    private List<OrderDetailItem> mGoodsItems = new ArrayList<>();
    private OrderDetailItemAdapter mCommonAdapter;
    /**
     * Last parsed server detail; null until the first reply arrives, which is why the click
     * branches check it before acting.
     */
    private OrderDetail mOrderDetail;
    /**
     * Status copied from mOrderDetail in initOrderView. The codes used here are 1 awaiting
     * payment, 2 awaiting acceptance, 3 accepted, 4 (where the orange button confirms arrival), 5
     * done, 6 cancelled, 7 refunding and 8 refunded.
     */
    private int mOrderStatus;
    /**
     * Order id from the launching Intent, sent to the detail API under the "orderNo" key.
     */
    private String mOrderID = "";
    /**
     * When true, the pay dialog opens by itself once a detail awaiting payment loads. Any pay
     * result message clears it, so later reloads don't reopen the dialog.
     */
    private boolean showPay;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.ceo_order_detail);
    }

    @Override
    protected void initData() {
        // Registration lets onMoonEvent receive payment events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mTitle.setText("订单详情");
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        mOrderID = getIntent().getStringExtra("orderId");
        showPay = getIntent().getBooleanExtra("showPay", false);

        // The adapter must exist before the detail request, because the reply ends in
        // initOrderView, which fills and notifies mCommonAdapter.
        initRv();
        getOrderDetail();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFood.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list moves with the enclosing page instead of scrolling
        // by itself.
        mRvFood.setNestedScrollingEnabled(false);
        mRvFood.addItemDecoration(new ZLDividerItemDecoration(this));

        mCommonAdapter = new OrderDetailItemAdapter(this, com.solnevex.luncheon.R.layout.shop_comfirm_order_item, mGoodsItems);
        mRvFood.setAdapter(mCommonAdapter);

        int height;
        // Sizing uses mGoodsItems as it stands when initRv runs. Up to MAXITEM dishes, the list
        // wraps its content and the expand row is hidden. With more dishes it gets a fixed height,
        // e.g. 4 dishes give dp2px(255), about three rows, and the expand row stays.
        if (mGoodsItems.size() <= MAXITEM) {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
            mLlOrderMore.setVisibility(View.GONE);
        } else {
            height = DensityUtils.dp2px(this, ITEMHEIGHT * MAXITEM);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height);
        mRvFood.setLayoutParams(params);
    }

    @Override
    @OnClick({R.id.back, R.id.down_load_img, R.id.ll_order_state, R.id.tv_white, R.id.tv_blue, R.id.tv_orange})
    public void limitClick(View v) {
        // The base class sees the click first; each branch below compares against ids from the
        // luncheon module's R.
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.ll_order_state) {
            // Opens order tracking with this order's id and the status-list endpoint URL; nothing
            // happens before the detail has loaded.
            if (mOrderDetail != null) {
                Intent intent = new Intent(this, OrderTrackingActivity.class);
                intent.putExtra("orderId", mOrderDetail.getOrderID());
                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/shopping_order_statusToList");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.ll_order_more) {
            // Drops the fixed height so every dish row shows, then hides the expand row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mRvFood.setLayoutParams(params);
            mLlOrderMore.setVisibility(View.GONE);
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_white) {
            if (mOrderDetail != null) {
                // In status 4 this button carries the delivery person's phone; in statuses 1, 2
                // and 3 it reads "cancel order" and opens the confirm dialog.
                if (mOrderStatus == 4) {
                    PermissionUtils.requestCall(this, mOrderDetail.getDistribution_User_Phone());
                } else {
                    cancelOrder();
                }
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_blue) {
            if (mOrderDetail != null) {
                // In statuses 2 to 4 the button dials the shop's number through PermissionUtils.
                if (mOrderStatus == 2 || mOrderStatus == 3 || mOrderStatus == 4) {
                    PermissionUtils.requestCall(this, mOrderDetail.getTel());
                } else if (mOrderStatus == 7 || mOrderStatus == 8) {
                    Intent intent = new Intent(this, RefundDetailsActivity.class);
                    intent.putExtra("order_id", mOrderDetail.getOrderID());
                    String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetOrderRefundDetail");
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (mOrderStatus == 5) {
                    int type = mOrderDetail.getOrderType();
                    if (type == 0) {
                        startActivity(new Intent(this, CEOOrderLuncheonActivity.class));
                    } else if (type == 2) {
                        startActivity(new Intent(this, CEOReservationActivity.class));
                    }
                }
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_orange) {
            if (mOrderDetail != null) {
                // Status 1 opens the pay dialog for the outstanding amount.
                if (mOrderStatus == 1) {
                    postPay();
                } else if (mOrderStatus == 2 || mOrderStatus == 3) {
                    // The invitation URL combines the park id stored through SharedUtils with this
                    // order's id.
                    String currentParkId = SharedUtils.getParkId(this);
                    Intent it = new Intent(this, CEOInvitationActivity.class);
                    String url = SolneVexConfig.getCeoInvitation(currentParkId, mOrderDetail.getOrderID());
                    it.putExtra("url", url);
                    startActivity(it);
                } else if (mOrderStatus == 4) {
                    // Asks for confirmation, and only the confirm button posts status 5 to mark
                    // the order received.
                    final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
                    dialog.setTitle("确定是否到货？");
                    dialog.setConfirm(getString(com.solnevex.luncheon.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            updateOrderStatus(5);
                        }
                    });
                    dialog.show();
                } else if (mOrderStatus == 5) {
                    Intent it = new Intent(this, CEOCommentActivity.class);
                    it.putExtra("orderId", mOrderDetail.getOrderID());
                    // Started for a result with request code 1.
                    startActivityForResult(it, 1);
                } else {
                    // Any other status, such as 6, 7 or 8, goes back to the home screen.
                    Intent reqContent = new Intent(this, CEOHomeActivity.class);
                    startActivity(reqContent);
                }
            }
        }
    }

    /**
     * 更新UI
     */
    private void initOrderView() {
        // A null parse result leaves the screen untouched.
        if (mOrderDetail != null) {
            mTvName.setText(mOrderDetail.getContacts());
            mTvPhone.setText(mOrderDetail.getContactTel());
            mTvAppointmentTime.setText(mOrderDetail.getTime_Of_Appointment());
            mTvNumOfDiners.setText(mOrderDetail.getNumber_Of_Personnel() + "人");
            mTvRemark.setText(mOrderDetail.getUser_Remark());
            mTvOrderTip.setText(mOrderDetail.getStatus_Remark());
            // The subtotal shows the amount payable, not a sum over the dish rows.
            mSubtotal.setText("¥" + mOrderDetail.getAmount_payable());

            // The list is emptied before the refill, so a reload replaces dishes instead of
            // appending them. The adapter is notified only when the new list has entries.
            List<OrderDetailItem> list = mOrderDetail.getShopping_takeaway_order_details_list();
            mGoodsItems.clear();
            if (list != null && list.size() > 0) {
                mGoodsItems.addAll(list);
                mCommonAdapter.notifyDataSetChanged();
            }
            // Must be set before initOrderStatus and before any click, since both branch on it.
            mOrderStatus = mOrderDetail.getOrder_Status();

            if (mOrderDetail.getOrderType() == 0) {
                // The discount shows as a positive value with a leading minus, whatever sign the
                // server uses; e.g. -5 and 5 both become "-¥" plus the formatted 5, and zero hides
                // the row.
                double marketPrice = Math.abs(mOrderDetail.getDerate_Amount());
                if (marketPrice > 0) {
                    mFullCut.setText("-¥" + StringUtils.holdDecimal(marketPrice));
                    mRlFullCut.setVisibility(View.VISIBLE);
                } else {
                    mRlFullCut.setVisibility(View.GONE);
                }

                // The packing fee row appears only for a fee above zero.
                if (mOrderDetail.getPacking_Fee() > 0) {
                    mRlPackingFee.setVisibility(View.VISIBLE);
                    mTvPacking.setText("¥" + StringUtils.holdDecimal(mOrderDetail.getPacking_Fee()));
                } else {
                    mRlPackingFee.setVisibility(View.GONE);
                }
                mLlFood.setVisibility(View.VISIBLE);
            } else if (mOrderDetail.getOrderType() == 2) {
                mRlFullCut.setVisibility(View.GONE);
                mRlPackingFee.setVisibility(View.GONE);
                mLlFood.setVisibility(View.GONE);
            }

            initOrderStatus();
            // Opens payment at once when launched with showPay and the order still awaits payment.
            if (mOrderStatus == 1 && showPay) {
                postPay();
            }
        }
    }

    /**
     * Opens the shared pay dialog with the order number as text and the payable amount at two
     * decimals; module "pay_ceo_lunch" labels the payment. Needs mOrderDetail to be loaded, and
     * both callers ensure that.
     */
    public void postPay() {
        PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue(mOrderDetail.getOrderNO() + "", StringUtils.hold2Decimal(mOrderDetail.getAmount_payable()));
        payFrm.setModule("pay_ceo_lunch", 0);
        payFrm.showForm();
    }

    /**
     * Rebuilds the status area from scratch. It clears the rows, hides all three buttons and adds
     * the order number and creation time, then each status case shows its own buttons and adds
     * rows. A status with no case keeps only those two rows and no buttons.
     */
    private void initOrderStatus() {
        mOrderStateView.removeAllViews();
        mTvWhite.setVisibility(View.GONE);
        mTvBlue.setVisibility(View.GONE);
        mTvOrange.setVisibility(View.GONE);

        // Payment_Status 1, together with a payment type other than 10 (pay at store), adds the
        // payment time, method and transaction number rows in the cases below.
        int payment = mOrderDetail.getPayment_Status();          // 支付状态
        mOrderStateView.addOrderView("预订单号：", mOrderDetail.getOrderNO() + "");
        mOrderStateView.addOrderView("下单时间：", mOrderDetail.getCreateTime());

        switch (mOrderStatus) {
            case 1:             // 待支付
                mTvWhite.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                // An end time of zero hides the pay button. Otherwise the button shows the seconds
                // left as formatted by DateUtil, e.g. 900 seconds.
                if (mOrderDetail.getEndTimeNum() == 0) {
                    mTvOrange.setVisibility(View.GONE);
                } else {
                    mTvOrange.setVisibility(View.VISIBLE);
                    mTvOrange.setText("去支付还剩" + DateUtil.formatSeconds(mOrderDetail.getEndTimeNum()));
                }
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_warning);
                mTvOrderState.setText("待支付");

                mOrderStateView.addOrderView("订单状态：", "待支付");
                mOrderStateView.addOrderView("订单类型：", getOrderType());
                // Only the awaiting-payment case starts the countdown; the other cases with their
                // own code call stopTime.
                startTime();
                break;
            case 2:               // 待接单
                mTvWhite.setVisibility(View.VISIBLE);
                mTvBlue.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                mTvBlue.setText("联系我们");
                mTvOrderState.setText("提交成功");
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);

                if (payment == 1 && mOrderDetail.getPayment_Type() != 10) {
                    // 已经支付，子订单详情显示支付信息
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("订单状态：", "待接单");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                } else {
                    // 未支付或到店支付，只显示支付方式
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("订单状态：", "待接单");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                }
                stopTime();
                break;
            case 3:                // 已接单
                mTvWhite.setVisibility(View.VISIBLE);
                mTvBlue.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                mTvBlue.setText("联系我们");
                mTvOrange.setText("邀请好友");
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("CEO俱乐部已接单");

                if (payment == 1 && mOrderDetail.getPayment_Type() != 10) {
                    // 已经支付，子订单详情显示支付信息
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                    mOrderStateView.addOrderView("订单状态：", "待就餐");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                } else {
                    // 未支付或到店支付，只显示支付方式
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                    mOrderStateView.addOrderView("订单状态：", "待就餐");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                }
                stopTime();
                break;
            case 5:              // 完成
                mTvBlue.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvBlue.setText("再次预约");
                // IsCommented 0 keeps the comment button; any other value hides it.
                if (mOrderDetail.getIsCommented() == 0) {
                    mTvOrange.setVisibility(View.VISIBLE);
                    mTvOrange.setText("去评价");
                } else {
                    mTvOrange.setVisibility(View.GONE);
                }
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("订单已完成");

                if (payment == 1 && mOrderDetail.getPayment_Type() != 10) {
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                    mOrderStateView.addOrderView("成交时间：", mOrderDetail.getDeal_Time());
                    mOrderStateView.addOrderView("订单状态：", "已完成");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                } else {
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                    mOrderStateView.addOrderView("成交时间：", mOrderDetail.getDeal_Time());
                    mOrderStateView.addOrderView("订单状态：", "已完成");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                }
                stopTime();
                break;
            case 6:              // 取消
                mTvOrange.setVisibility(View.VISIBLE);
                mTvOrange.setText("再逛逛");
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_fail);
                mTvOrderState.setText("订单已取消");

                if (payment == 1 && mOrderDetail.getPayment_Type() != 10) {
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("订单状态：", "已取消");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                    mOrderStateView.addOrderView("取消时间：", mOrderDetail.getCancel_Time());
                    mOrderStateView.addOrderView("取消原因：", mOrderDetail.getCancel_Remark());
                } else {
                    mOrderStateView.addOrderView("支付方式：", getPaymentType());
                    mOrderStateView.addOrderView("订单状态：", "已取消");
                    mOrderStateView.addOrderView("订单类型：", getOrderType());
                    mOrderStateView.addOrderView("取消时间：", mOrderDetail.getCancel_Time());
                    mOrderStateView.addOrderView("取消原因：", mOrderDetail.getCancel_Remark());
                }
                stopTime();
                break;
            // Both refund states share cancelState, which reuses the blue button as the refund
            // label.
            case 7:
                mTvOrderState.setText("商家退款中");
                cancelState(payment, "退款中");
                break;
            case 8:
                mTvOrderState.setText("商家已退款");
                cancelState(payment, "已退款");
                break;
        }
    }

    /**
     * The blue button shows the refund label, and its click opens refund details; the orange
     * button returns to browsing. Detail rows are added only for paid, non pay-at-store orders, so
     * other refunds keep just the number and creation time rows.
     */
    private void cancelState(int payment, String orderStatus) {
        mTvBlue.setVisibility(View.VISIBLE);
        mTvBlue.setText(orderStatus);
        mTvOrange.setVisibility(View.VISIBLE);
        mTvOrange.setText("再逛逛");
        mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_fail);

        if (payment == 1 && mOrderDetail.getPayment_Type() != 10) {
            mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
            mOrderStateView.addOrderView("支付方式：", getPaymentType());
            mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
            mOrderStateView.addOrderView("订单状态：", orderStatus);
            mOrderStateView.addOrderView("订单类型：", getOrderType());
            mOrderStateView.addOrderView("取消时间：", mOrderDetail.getCancel_Time());
            mOrderStateView.addOrderView("取消原因：", mOrderDetail.getCancel_Remark());
        }
    }

    /**
     * Maps the order type to a label: 0 is a meal order, 2 a table booking, and any other value
     * gives an empty string.
     */
    private String getOrderType() {
        int type = mOrderDetail.getOrderType();
        String orderType = "";
        if (type == 0) {
            orderType = "订餐";
        } else if (type == 2) {
            orderType = "订位";
        }
        return orderType;
    }

    /**
     * Maps the payment type to a label; 0, 2, 3, 4 and 10 have their own labels, and any other
     * value keeps the not-paid default.
     */
    private String getPaymentType() {
        int paymentType = mOrderDetail.getPayment_Type();
        String payment = "未支付";
        switch (paymentType) {
            case 0:
                payment = "线上支付";
                break;
            case 2:
                payment = "支付宝支付";
                break;
            case 3:
                payment = "微信支付";
                break;
            case 4:
                payment = "银联支付";
                break;
            case 10:
                payment = "到店支付";
                break;
        }
        return payment;
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Only the confirm button posts status 6; dismissing the dialog changes nothing.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(getString(com.solnevex.luncheon.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateOrderStatus(6);
            }
        });
        dialog.show();
    }

    /**
     * 订单完成/取消
     *
     * @param status 状态
     */
    private void updateOrderStatus(final int status) {
        // Posts the new status with the order id. On success the toast depends on the status (5
        // received, 6 cancelled), and other values reload without a toast.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", mOrderDetail.getOrderID());
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                switch (status) {
                    case 5:
                        ToastUtils.toast("订单已确认收货！");
                        break;
                    case 6:
                        ToastUtils.toast("取消订单成功！");
                        break;
                }
                // Reloading runs initOrderView again, which rebuilds the buttons and starts or
                // stops the countdown to match the new status.
                getOrderDetail();
            }
        }, true);
    }

    /**
     * Schedules one countdown tick a minute ahead; the tick handler reschedules itself.
     */
    public void startTime() {
        ZLLogger.msg(getClass().getSimpleName() + " 定时器 --> 定时器心跳");
        handler.sendEmptyMessageDelayed(0, 60 * 1000);
    }

    /**
     * Stops the countdown through the handler queue: message 1 removes pending ticks when it is
     * handled, not at the moment of this call.
     */
    public void stopTime() {
        handler.sendEmptyMessage(1);
    }

    // 0: 支付倒计时每分钟刷新；1: 停止倒计时；82: 订单详情返回；8080: 支付弹窗结果；-10/-11/-12: 跳转微信/支付宝/银联支付
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clearing any queued tick first keeps a single chain when startTime ran more
                    // than once, for example after a reload.
                    handler.removeMessages(0);
                    int first = mOrderDetail.getEndTimeNum();
                    // Takes 60 seconds off the remaining time; e.g. 300 becomes 240, and the label
                    // below shows the new value.
                    mOrderDetail.setEndTimeNum(first - (1 * 60));
                    // Rescheduling comes before the zero check, so ticks keep coming after zero
                    // until message 1 removes them, while the button stays hidden.
                    startTime();

                    if (mOrderDetail.getEndTimeNum() <= 0) {
                        mTvOrange.setVisibility(View.GONE);
                    } else {
                        mTvOrange.setVisibility(View.VISIBLE);
                        mTvOrange.setText("去支付还剩"
                                + DateUtil.formatSeconds(mOrderDetail.getEndTimeNum()));
                    }
                    break;
                case 1:
                    handler.removeMessages(0);
                    ZLLogger.msg(getClass().getSimpleName() + " 定时器 --> 直接移除，定时器停止");
                    break;
                // Reply to getOrderDetail, with JSON text in obj. If parsing throws, the
                // assignment never happens, so mOrderDetail keeps its previous value and the
                // screen stays as it was.
                case ZLConstants.GETSHOPPING_TAKEAWAY_ORDERDETAILS:
                    try {
                        String jsonStr = (String) msg.obj;
                        mOrderDetail = JSONObject.parseObject(jsonStr, OrderDetail.class);
                        initOrderView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 8080:
                    // Any pay result ends the auto-open behaviour.
                    showPay = false;
                    PayEvtBean evt = (PayEvtBean) msg.obj;
                    if (evt != null) {
                        int payModule = evt.getCode();
                        String notice = evt.getValue();
                        // Only results tagged with 986364 are acted on, the same code passed to
                        // the pay activities below.
                        if (payModule == 986364) {
                            if ("-3".equals(notice)) {

                                // 更新页面信息
                                if (mOrderDetail != null) {
                                    // "-3" reloads the detail and sets result 10 for the caller;
                                    // "-4" sets result 11 and closes the screen.
                                    getOrderDetail();
                                    setResult(10);
                                }
                            } else if ("-4".equals(notice)) {
                                setResult(11);
                                finish();
                            }
                        }
                    }
                    break;
                // Starts WeChat payment with the module name, the order number and code 986364
                // under PayEvtBean's simple class name, with no animation.
                case -10:
                    Intent weChat = new Intent(CEOOrderDetailActivity.this, SolneVexWeChatAppActivity.class);
                    weChat.putExtra("module", "pay_ceo_lunch");
                    weChat.putExtra("orderId", mOrderDetail.getOrderNO() + "");
                    weChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    weChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(weChat);
                    break;
                case -11:
                    // Same extras as the WeChat case, for Alipay.
                    Intent intentali = new Intent(CEOOrderDetailActivity.this, SolneVexAliAppActivity.class);
                    intentali.putExtra("module", "pay_ceo_lunch");
                    intentali.putExtra("orderId", mOrderDetail.getOrderNO() + "");
                    intentali.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentali.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentali);
                    break;
                case -12:
                    // Same extras again, for UnionPay.
                    Intent intentunion = new Intent(CEOOrderDetailActivity.this, SolneVexUnionAppActivity.class);
                    intentunion.putExtra("module", "pay_ceo_lunch");
                    intentunion.putExtra("orderId", mOrderDetail.getOrderNO() + "");
                    intentunion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentunion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentunion);
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queues message 1 so that any pending countdown tick is removed.
        stopTime();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and turns a PayEvtBean into a handler message. Hander 8080 means a
     * pay result, whatever the code. Pay types -10, -11 and -12 with code 986364 launch the
     * matching pay screen, and all other events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean evt) {
        Message msg = new Message();
        int hander = evt.getHander();
        int payModule = evt.getPayType();
        int evtModule = evt.getCode();
        if (hander == 8080) {
            msg.what = 8080;
        } else if (payModule == -10 && evtModule == 986364) {
            msg.what = -10;
        } else if (payModule == -11 && evtModule == 986364) {
            msg.what = -11;
        } else if (payModule == -12 && evtModule == 986364) {
            msg.what = -12;
        } else {
            // 其他模块的支付事件不处理，避免误触发倒计时消息
            return;
        }
        // The event rides along as obj; the 8080 case reads its code and value.
        msg.obj = evt;
        handler.sendMessage(msg);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // GET by order number; the reply is delivered to the handler with what set to
        // GETSHOPPING_TAKEAWAY_ORDERDETAILS.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetShoppingCEOOrderDetail");
        HttpParams params = new HttpParams();
        params.put("orderNo", mOrderID);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETSHOPPING_TAKEAWAY_ORDERDETAILS);
    }
}
