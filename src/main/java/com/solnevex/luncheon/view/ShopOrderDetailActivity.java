/*
 * Shows one takeaway shopping order and lets the user act on it according to its status. initData
 * reads the order id from the intent, sets up the goods list and requests the order detail. The
 * JSON reply comes back through the handler, is parsed into mOrderDetail, and initView fills the
 * screen; initOrderStatus then picks the status image, detail rows and up to three buttons from
 * mOrderStatus (1 to 8). Button taps branch on that same status and can cancel, remind, confirm
 * delivery, review or pay; a successful change refetches the order and sets result 66. Payment
 * results arrive as EventBus events that are forwarded to the handler, which refreshes the order
 * or opens the chosen payment screen, and the same handler drives a one-minute countdown while the
 * order awaits payment.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.library.bean.MsgToBean;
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
 * Registered under this ARouter path, so other modules can open the screen by path as well as by
 * class.
 */
@Route(path = "/shop_info_detail/shop")
public class ShopOrderDetailActivity extends BaseFragmentActivity {

    /**
     * Views injected by ButterKnife; the ids come from two R classes, so each id must exist in the
     * layout that setRootView inflates.
     */
    @BindView(R.id.rl_publish_time)                ImageView mIvOrderState;             // 订单状态图片
    @BindView(R.id.tv_publish_time)        TextView mTvOrderState;               // 订单状态文字
    @BindView(R.id.update_img_click_lin)        TextView mOrderRemark;             // 订单备注
    @BindView(R.id.gridView)            TextView packingFee;                // 包装费
    @BindView(R.id.iv_code)                          RecyclerView mRvFood;               // 商品列表rv
    @BindView(R.id.down_load_img)               LinearLayout mLlOrderMore;          // 订单商品 更多
    @BindView(R.id.pic_select)              TextView mShopName;                 // 商家名
    @BindView(R.id.supplier_logo)         RelativeLayout mRlDisFee;                // 配送费
    @BindView(R.id.template_icon)            RelativeLayout mRlFullCut;           // 满减
    @BindView(R.id.release_tips)           RelativeLayout mRlParkingFee;               // 停车费
    @BindView(com.solnevex.luncheon.R.id.toolbar)                    TextView orderConsignee;          // 收货人
    @BindView(com.solnevex.luncheon.R.id.selected_album)   TextView orderConsigneePhone;    // 收货人手机号
    @BindView(R.id.ll_action)   TextView orderConsigneeAddress; // 收货人地址
    @BindView(R.id.title)                               TextView mTitle;
    @BindView(R.id.confirm_place_order)                       TextView distributionFee;                // 配送费
    @BindView(R.id.template_preview)             OrderStatusView mOrderStateView;         // 订单详情参数列表
    @BindView(R.id.review_rv)           TextView mTvOrderTip;               // 订单提示信息
    @BindView(R.id.rl_review)                         TextView mTvBlue;
    @BindView(R.id.template_edit_tv)                        TextView mFullCut;
    @BindView(R.id.iv_review)                      TextView mTvOrange;
    @BindView(R.id.back_to_edit)                         TextView mSubtotal;                 // 实付金额
    @BindView(R.id.add_rv)                        TextView mTvWhite;                // 右侧按钮1
    @BindView(R.id.update_img_next)           LinearLayout orderRemarkLin;       // 订单备注父布局
    /**
     * Order id sent to the detail request; it comes from the "orderId" extra but is replaced by
     * the MsgToBean order number when that extra is present.
     */
    private String mOrderId;
    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced, keeping the adapter pointed at the same list.
     */
    private List<OrderDetailItem> mGoodsItems = new ArrayList<OrderDetailItem>();
    private OrderDetailItemAdapter mCommonAdapter;
    /**
     * Last parsed order; stays null until the first detail reply is parsed, and every button and
     * payment path reads from it.
     */
    private OrderDetail mOrderDetail;

    @Override
    public void setRootView() {
        // The EventBus registration here must be matched by the unregister in onDestroy, or the
        // bus keeps a reference to a destroyed activity.
        setContentView(com.solnevex.luncheon.R.layout.shop_order_detail);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        mOrderId = getIntent().getStringExtra("orderId");
        // When true, a pending-payment order opens the pay dialog as soon as it loads; it is
        // cleared once a pay result (handler message 8080) arrives, so later refreshes do not
        // reopen it.
        showPay = getIntent().getBooleanExtra("showPay", false);

        // The list is set up before the request is sent, so the adapter already exists when the
        // reply calls notifyDataSetChanged.
        initRecyclerView();
        getOrderDetail();
    }

    private void initRecyclerView() {
        final LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(RecyclerView.VERTICAL);
        mRvFood.setLayoutManager(ll);
        // Nested scrolling is turned off so the list moves with the rest of the page instead of
        // scrolling on its own inside it.
        mRvFood.setNestedScrollingEnabled(false);

        mRvFood.addItemDecoration(new ZLDividerItemDecoration(this));
        mCommonAdapter = new OrderDetailItemAdapter(this, com.solnevex.luncheon.R.layout.shop_comfirm_order_item, mGoodsItems);
        mRvFood.setAdapter(mCommonAdapter);

        // The height is decided when the list is built, before any order has loaded, so the list
        // is still empty here and the wrap-content branch runs. With four or more items the list
        // would be capped at 3 × 85 = 255 dp and the "more" row would stay visible.
        int height;
        if (mGoodsItems.size() <= MAXITEM) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlOrderMore.setVisibility(View.GONE);
        } else {
            height = DensityUtils.dp2px(this, MAXITEM * ITEMHEIGHT);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mRvFood.setLayoutParams(layoutParams);
    }

    private void initView() {
        // Only the contact fields are cleared for a missing order; amounts, items and status keep
        // whatever they showed before.
        if(mOrderDetail==null){
            // 收货人
            orderConsignee.setText("");
            // 联系电话
            orderConsigneePhone.setText("");
            // 收货地址
            orderConsigneeAddress.setText("");
        }else {

            // 收货人
            orderConsignee.setText("收货人：" + mOrderDetail.getContacts());
            // 联系电话
            orderConsigneePhone.setText(mOrderDetail.getContactTel());
            // 收货地址
            orderConsigneeAddress.setText("收货地址：" + mOrderDetail.getContactAdd());

            // 商品列表
            List<OrderDetailItem> detailItems = mOrderDetail.getShopping_takeaway_order_details_list();
            // A null or empty item list from the server leaves the previously shown items in place
            // rather than clearing them.
            if (detailItems != null && detailItems.size() > 0) {
                mGoodsItems.clear();
                mGoodsItems.addAll(detailItems);
                mCommonAdapter.notifyDataSetChanged();
            }

            // 配送费
            distributionFee.setText("¥" + StringUtils.holdDecimal(mOrderDetail.getDistribution_Fee()));

            // 打包费
            packingFee.setText("¥" + StringUtils.holdDecimal(mOrderDetail.getPacking_Fee()));

            // 满减费
            double fullCut = Math.abs(mOrderDetail.getDerate_Amount());
            // The absolute value lets the row work whether the server sends the discount as a
            // positive or a negative figure, e.g. -5 or 5 both show "-¥" plus holdDecimal(5); a
            // zero discount hides the row.
            if (fullCut > 0) {
                mRlFullCut.setVisibility(View.VISIBLE);
                mFullCut.setText("-¥" + StringUtils.holdDecimal(fullCut));
            } else {
                mRlFullCut.setVisibility(View.GONE);
            }

            // 实付金额
            mSubtotal.setText("¥" + StringUtils.hold2Decimal(mOrderDetail.getAmount_payable()));

            // 订单备注
            String userRemark = mOrderDetail.getUser_Remark();
            // The remark block is shown only for a non-null, non-empty remark.
            if (userRemark != null && !"".equals(userRemark)) {
                mOrderRemark.setText(mOrderDetail.getUser_Remark() + "");
                orderRemarkLin.setVisibility(View.VISIBLE);
            } else {
                orderRemarkLin.setVisibility(View.GONE);
            }

            // 商家名
            mShopName.setText(mOrderDetail.getNameOfStore());

            // Stored in a field because the click handlers branch on the status without rereading
            // mOrderDetail.
            mOrderStatus = mOrderDetail.getOrder_Status();

            initOrderStatus();

            // Opens payment automatically only for a pending-payment order when the caller asked
            // for it through the showPay extra.
            if (mOrderStatus == 1 && showPay) {
                postPay();
            }
        }
    }

    /**
     * Result code handed back to the caller on back: it stays -1 until a status update succeeds,
     * after which it is 66.
     */
    private int resultValue = -1; // 操作结果值

    /**
     * Status codes handled here: 1 awaiting payment, 2 awaiting acceptance, 3 accepted, 4 shipped,
     * 5 completed, 6 cancelled, 7 refunding, 8 refunded; any other value adds only the number and
     * time rows and leaves every button hidden.
     */
    private int mOrderStatus;  // 订单状态

    /**
     * 初始化订单状态
     */
    private void initOrderStatus(){

        // Everything is reset first because this runs again after every refetch; without it the
        // detail rows would pile up and buttons from an earlier status would stay visible.
        mOrderStateView.removeAllViews();
        mTvWhite.setVisibility(View.GONE);
        mTvBlue.setVisibility(View.GONE);
        mTvOrange.setVisibility(View.GONE);

        mOrderStateView.addOrderView("订单编号：", mOrderDetail.getOrderNO()+"");
        mOrderStateView.addOrderView("下单时间：", mOrderDetail.getCreateTime());

        // 是否支付
        int payment_status = mOrderDetail.getPayment_Status();

        // Maps the payment type to a label: 0, 2, 3, 4 and 10 have their own text and any other
        // type shows the unpaid label.
        String payString;
        int paymentType = mOrderDetail.getPayment_Type();
        switch (paymentType) {
            case 0:
                payString = "线上支付";
                break;
            case 2:
                payString = "支付宝支付";
                break;
            case 3:
                payString = "微信支付";
                break;
            case 4:
                payString = "银联支付";
                break;
            case 10:
                payString = "货到付款";
                break;
            default:
                payString = "未支付";
                break;
        }

        mTvOrderTip.setText(mOrderDetail.getStatus_Remark());

        // Each case sets the header image and text, the status row, the payment rows and the
        // buttons; white, blue and orange button taps are resolved in limitClick using this same
        // status.
        switch (mOrderStatus) {
            case 1:
                mTvWhite.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                // A remaining time of zero hides the pay button; otherwise it shows the remaining
                // time, and startTime below counts it down one minute per tick.
                if(mOrderDetail.getEndTimeNum()==0){
                    mTvOrange.setVisibility(View.GONE);
                }else {
                    mTvOrange.setVisibility(View.VISIBLE);
                    mTvOrange.setText("去支付还剩" + DateUtil.formatSeconds(mOrderDetail.getEndTimeNum()));
                }
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_warning);
                mTvOrderState.setText("待支付");
                mOrderStateView.addOrderView("订单状态：", "待支付");
                startTime();
                break;
            case 2:
                mTvWhite.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                mTvOrange.setText("联系商家");

                mOrderStateView.addOrderView("订单状态：", "待接单");
                mOrderStateView.addOrderView("支付方式：", payString);
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                // Payment type 10 has no online transaction, so it gets the submitted text and
                // skips the transaction number and payment time rows; cases 3 to 5 and cancelState
                // make the same split.
                if (mOrderDetail.getPayment_Type() == 10) {
                    mTvOrderState.setText("订单已提交");
                } else {
                    mTvOrderState.setText("订单已支付");
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                }
                // Leaving the awaiting-payment state stops any countdown still pending from an
                // earlier load.
                stopTime();
                break;
            case 3:
                mTvWhite.setVisibility(View.VISIBLE);
                mTvBlue.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("取消订单");
                mTvBlue.setText("催单");
                mTvOrange.setText("联系商家");
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("商家已接单");

                // 订单状态
                mOrderStateView.addOrderView("订单状态：", "待发货");
                mOrderStateView.addOrderView("支付方式：", payString);
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("商家已接单");
                if (mOrderDetail.getPayment_Type() == 10) {

                } else {
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                stopTime();
                break;
            case 4:
                mTvWhite.setVisibility(View.VISIBLE);
                mTvBlue.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("联系配送员");
                mTvBlue.setText("催单");
                mTvOrange.setText("确认到货");
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("商家已发货");

                // 订单状态
                mOrderStateView.addOrderView("订单状态：", "已发货");
                mOrderStateView.addOrderView("支付方式：", payString);
                if (mOrderDetail.getPayment_Type() == 10) {

                } else {
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                mOrderStateView.addOrderView("发货时间：", mOrderDetail.getDelivery_Time());
                stopTime();
                break;
            case 5:
                mTvWhite.setVisibility(View.VISIBLE);
                mTvOrange.setVisibility(View.VISIBLE);
                mTvWhite.setText("联系商家");

                // The review button is offered only while the order has not been commented on
                // (isCommented == 0).
                if(mOrderDetail.getIsCommented()==0){
                    mTvOrange.setVisibility(View.VISIBLE);
                    mTvOrange.setText("点评一下");
                } else {
                    mTvOrange.setVisibility(View.GONE);
                }
                mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_success);
                mTvOrderState.setText("订单已完成");
                // The tip line is hidden only here; no other case in this method makes it visible
                // again.
                mTvOrderTip.setVisibility(View.GONE);

                // 订单状态
                mOrderStateView.addOrderView("订单状态：", "已完成");
                mOrderStateView.addOrderView("支付方式：", payString);
                if (mOrderDetail.getPayment_Type() == 10) {

                } else {
                    mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                    mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("接单时间：", mOrderDetail.getAccepting_Order_Time());
                mOrderStateView.addOrderView("发货时间：", mOrderDetail.getDelivery_Time());
                mOrderStateView.addOrderView("成交时间：", mOrderDetail.getDeal_Time());
                stopTime();
                break;
            case 6:
                mOrderStateView.addOrderView("订单状态：", "订单取消");
                // Cancelled, refunding and refunded orders share cancelState for the fail image,
                // the "browse again" orange button and the payment and cancel-time rows.
                cancelState(payment_status,payString);
                mTvOrderState.setText("订单已取消");
                stopTime();
                break;
            case 7:
                // In the refund states the blue button is labelled with the refund state and opens
                // the refund details page.
                mTvBlue.setVisibility(View.VISIBLE);
                mTvBlue.setText("退款中");
                mOrderStateView.addOrderView("订单状态：", "退款中");
                cancelState(payment_status,payString);
                mTvOrderState.setText("商家退款中");
                break;
            case 8:
                mTvBlue.setVisibility(View.VISIBLE);
                mTvBlue.setText("已退款");
                mOrderStateView.addOrderView("订单状态：", "已退款");
                cancelState(payment_status,payString);
                mTvOrderState.setText("商家已退款");
                break;
        }
    }

    /**
     * 取消状态
     */
    private void cancelState(int payment_status, String payString) {
        // The orange button text is matched by the fallback branch of the orange click, which
        // opens the shop list.
        mTvOrange.setVisibility(View.VISIBLE);
        mTvOrange.setText("再逛逛");
        mIvOrderState.setImageResource(com.solnevex.luncheon.R.mipmap.detail_state_fail);
        // Payment rows are added only when the order was paid (payment_status 1) with a type other
        // than 10; the cancel time row is always added.
        if (payment_status == 1) {
            if(mOrderDetail.getPayment_Type() == 10) {

            } else {
                mOrderStateView.addOrderView("支付方式：", payString);
                mOrderStateView.addOrderView("交易单号：", mOrderDetail.getPayment_No());
                mOrderStateView.addOrderView("支付时间：", mOrderDetail.getPayment_Time());
            }
        }
        mOrderStateView.addOrderView("取消时间：", mOrderDetail.getCancel_Time());
    }

    /**
     * Every listed id is taken from the other R class, while the method compares against luncheon
     * R ids, so each listed id must resolve to the same value as its luncheon counterpart for the
     * branches below to match.
     */
    @OnClick({R.id.back, R.id.shop_name, R.id.tv_orange,
            R.id.tv_blue, R.id.tv_white, R.id.ll_order_more,
            R.id.ll_order_state})
    @Override
    public void limitClick(View v) {
        // The base class sees the click first, before any branch below runs.
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            // The caller receives -1, or 66 after a status change succeeded on this screen.
            setResult(resultValue);
            finish();
        }
        else if (v.getId() == com.solnevex.luncheon.R.id.shop_name) {
            // 进入商店
            if(mOrderDetail!=null) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, ConvenienceStoreActivity.class);
                intent.putExtra("CompanyID", mOrderDetail.getCompanyID());
                startActivity(intent);
            }
        }
        else if (v.getId() == com.solnevex.luncheon.R.id.ll_order_state) {
            if(mOrderDetail!=null) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, OrderTrackingActivity.class);
                intent.putExtra("orderId", mOrderDetail.getOrderID());
                startActivity(intent);
            }
        }
        else if (v.getId() == com.solnevex.luncheon.R.id.ll_order_more) {
            // 显示所有商品
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Removing the height cap lets the list grow to show every item, and the "more" row is
            // hidden because it has nothing left to expand.
            mRvFood.setLayoutParams(layoutParams);
            mLlOrderMore.setVisibility(View.GONE);
        }
        // 联系商家，配送员，取消订单
        else if (v.getId() == com.solnevex.luncheon.R.id.tv_white) {
            // The white button means "contact courier" when shipped and "contact shop" when
            // completed; any other status, including the cancel label of statuses 1 to 3, goes to
            // the cancel confirmation.
            if (mOrderStatus == 4) {
                // 已发货显示联系配送员
                PermissionUtils.requestCall(ShopOrderDetailActivity.this, mOrderDetail.getDistribution_User_Phone());
            } else if (mOrderStatus == 5) {
                // 配送完成显示联系商家
                PermissionUtils.requestCall(ShopOrderDetailActivity.this, mOrderDetail.getTel());
            } else {
                cancelOrder();
            }
        }
        // 催单 / 退款详情
        else if (v.getId() == com.solnevex.luncheon.R.id.tv_blue) {
            // Reminders are sent only for accepted or shipped orders; success shows a toast and
            // does not reload the order.
            if (mOrderStatus == 3 || mOrderStatus == 4) {
                String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_order_reminderCreate");
                HttpParams params = new HttpParams();
                params.put("Order_ID", mOrderDetail.getOrderID());
                params.put("OrderNO", mOrderDetail.getOrderNO());
                NetHelper.reqPost(ShopOrderDetailActivity.this, url, params, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已为您催单");
                    }
                });
            } else if (mOrderStatus == 7 || mOrderStatus == 8) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, RefundDetailsActivity.class);
                intent.putExtra("order_id",mOrderDetail.getOrderID());
                startActivity(intent);
            } else if (mOrderStatus == 5) {
            }
        }
        else if (v.getId() == com.solnevex.luncheon.R.id.tv_orange) {
            // The orange button's action follows the label set in initOrderStatus: pay, call the
            // shop, confirm delivery, review, or browse again.
            if (mOrderStatus == 1) {
                // 支付按钮
                postPay();
            } else if (mOrderStatus == 2 || mOrderStatus == 3) {
                PermissionUtils.requestCall(ShopOrderDetailActivity.this, mOrderDetail.getTel());
            } else if (mOrderStatus == 4) {
                // 确认到货
                final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
                dialog.setTitle("确定是否到货？");
                dialog.setConfirm(getString(com.solnevex.luncheon.R.string.comfirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // A confirmed delivery moves the order to status 5, and
                                // updateOrderStatus then refetches it to redraw the screen.
                                updateOrderStatus(5);
                            }
                        });
                dialog.show();
            } else if (mOrderStatus == 5) {
                // 点评一下
                Intent reqContent = new Intent(ShopOrderDetailActivity.this, ShopCommentActivity.class);
                reqContent.putExtra(OrderDetail.class.getSimpleName(), mOrderDetail);
                // Request code 1 makes onActivityResult reload the order when the review screen
                // returns, so the review button can disappear.
                startActivityForResult(reqContent, 1);
            } else {
                // 再逛逛
                Intent reqContent = new Intent(ShopOrderDetailActivity.this, ShopMainListActivity.class);
                // Reached for statuses 6 to 8, where the orange button reads "browse again".
                startActivity(reqContent);
            }

        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        final String url = SolneVexConfig.getApiUrl("/api/Shopping/GetShoppingOrderDetail");
        HttpParams params = new HttpParams();
        // When launched from a message, that message's order number replaces the intent's orderId
        // and its park_id is also sent.
        MsgToBean msgToBean = (MsgToBean)getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if(msgToBean!=null){
            mOrderId = msgToBean.getOrderno();
            params.put("park_id", msgToBean.getPark_id());
            params.put("OrderID", mOrderId);
        }else{
            params.put("OrderID", mOrderId);
        }
        // The reply is not returned here; NetHelper posts it to the handler under
        // GETSHOPPING_TAKEAWAY_ORDERDETAILS, where it is parsed and drawn.
        NetHelper.reqGet(ShopOrderDetailActivity.this, url, params, handler, ZLConstants.GETSHOPPING_TAKEAWAY_ORDERDETAILS);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
        dialog.setTitle("是否取消订单？");
        dialog.setConfirm(getString(com.solnevex.luncheon.R.string.comfirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The order becomes status 6 only after the user confirms in the dialog;
                        // dismissing it changes nothing.
                        updateOrderStatus(6);
                    }
                });
        dialog.show();
    }

    /**
     * 更新订单状态
     * @param status 订单状态
     */
    private void updateOrderStatus(final int status) {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/shopping_takeaway_order_Status_Update");
        HttpParams params = new HttpParams();
        params.put("Order_Status", status);
        params.put("OrderID", mOrderDetail.getOrderID());
        // On success the status-specific toast is shown (only 5 and 6 have one), the result
        // becomes 66 so the caller can reload, and the order is fetched again so the screen
        // reflects the new status.
        NetHelper.reqPost(ShopOrderDetailActivity.this, url, params, new HttpCallback() {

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
                resultValue = 66;
                setResult(resultValue); // 向上级activity回传结果
                getOrderDetail();
            }

        }, true);
    }

    private boolean showPay;
    private int ui_type=3;
    private int repResult;
    public void postPay() {
        // The dialog gets the order number as a string and the amount to two decimals; the chosen
        // payment method comes back as an EventBus event handled in onMoonEvent.
        PayDialogFragment payFrm =PayDialogFragment.getInstance(getSupportFragmentManager());
        payFrm.setValue(""+mOrderDetail.getOrderNO(), StringUtils.hold2Decimal(mOrderDetail.getAmount_payable()));
        // The module name "pay_shopping" is also sent to each payment screen launched from the
        // handler.
        payFrm.setModule("pay_shopping", 0);
        payFrm.showForm();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ZLConstants.GETSHOPPING_TAKEAWAY_ORDERDETAILS:
                    try {
                        String result = (String) msg.obj;
                        // A parse or rendering failure is caught and only printed, leaving the
                        // screen as it was.
                        mOrderDetail = JSONObject.parseObject(result, OrderDetail.class);
                        initView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                    // Dropping other pending ticks first means repeated startTime calls, for
                    // example after a refetch, still leave a single tick queued.
                    handler.removeMessages(0);
                    int mEndTimeNum = mOrderDetail.getEndTimeNum();
                    // Each tick subtracts 60 seconds; e.g. 150 becomes 90, then 30, then -30, at
                    // which point the pay button is hidden.
                    mOrderDetail.setEndTimeNum(mEndTimeNum - 60);
                    // The next tick is queued before the check, so ticks go on after the time runs
                    // out until a stop message arrives.
                    startTime();
                    if(mOrderDetail.getEndTimeNum() <= 0){
                        mTvOrange.setVisibility(View.GONE);
                    }else{
                        mTvOrange.setVisibility(View.VISIBLE);
                        mTvOrange.setText("去支付还剩" + DateUtil.formatSeconds(mOrderDetail.getEndTimeNum()));
                    }
                    break;
                case 1:
                    // Stopping works by removing the queued tick, so a countdown stops only once
                    // this message is handled.
                    handler.removeMessages(0);
                    ZLLogger.msg(debugStartStr+" 定时器 --> "+"直接移除，定时器停止");
                    break;
                case 8080:
                    // Any pay result ends the automatic pay-dialog behaviour for the rest of this
                    // screen's life.
                    showPay=false;
                    PayEvtBean payvt = (PayEvtBean) msg.obj;
                    if(payvt!=null) {
                        int code = payvt.getCode();
                        String value = payvt.getValue();
                        // Value "-3" with code 986364 reloads the order and sets result 10 for the
                        // caller; value "-4" sets result 11 and closes the screen.
                        if (code == 986364 && "-3".equals(value)) {
                            if (mOrderDetail != null) {
                                getOrderDetail();
                                repResult = 10;
                                setResult(repResult);
                            }
                        } else if (code == 986364 && "-4".equals(value)) {
                            // 支付失败
                            repResult = 11;
                            setResult(repResult);
                            finish();
                        }
                    }
                    break;
                case -10:
                    // Types -10, -11 and -12 each launch their own payment activity with the same
                    // extras: the module, the order number as a string, and the code 986364 under
                    // PayEvtBean's simple name.
                    Intent intentWeChat = new Intent(ShopOrderDetailActivity.this,SolneVexWeChatAppActivity.class);
                    intentWeChat.putExtra("module", "pay_shopping");
                    intentWeChat.putExtra("orderId", mOrderDetail.getOrderNO()+"");
                    intentWeChat.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentWeChat.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentWeChat);
                    break;
                case -11:
                    Intent intentAli = new Intent(ShopOrderDetailActivity.this,SolneVexAliAppActivity.class);
                    intentAli.putExtra("module", "pay_shopping");
                    intentAli.putExtra("orderId", mOrderDetail.getOrderNO()+"");
                    intentAli.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentAli.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentAli);
                    break;
                case -12:
                    Intent intentUnion = new Intent(ShopOrderDetailActivity.this,SolneVexUnionAppActivity.class);
                    intentUnion.putExtra("module", "pay_shopping");
                    intentUnion.putExtra("orderId", mOrderDetail.getOrderNO()+"");
                    intentUnion.putExtra(PayEvtBean.class.getSimpleName(), 986364);
                    intentUnion.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentUnion);
                    break;
            }
        }
    };


    /**
     * Delivered on the main thread, and turned into a handler message so pay events share the
     * handler with network replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        // A handler value of 8080 takes priority over the pay type; otherwise only pay types -10,
        // -11 or -12 carrying code 986364 are forwarded, and any other event is dropped.
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        } else {
            return;
        }
        // ui_type is set only at its declaration, so matching events are always forwarded here.
        if(ui_type==3) {
            message.obj = e;
            handler.sendMessage(message);
        }
    }
    /**
     * Prefix for the countdown log lines.
     */
    String debugStartStr = ShopOrderDetailActivity.class.getSimpleName();
    /** 定时器启动 */
    public void startTime() {
        ZLLogger.msg(debugStartStr+" 定时器 --> "+"定时器心跳");
        // Queues the next tick for 60 000 ms from now; the handler subtracts 60 seconds from the
        // remaining time on each tick.
        handler.sendEmptyMessageDelayed(0, 1000 * 60);
    }
    /** 定时器停止 */
    public void stopTime() {
        // Sent as a message rather than removing the tick directly, so the stop takes effect when
        // the handler processes message 1.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        // The countdown stop is queued before the EventBus unregister, so no later pay event is
        // delivered to this screen.
        stopTime();
        EventBus.getDefault().unregister(this);
        // Clears the shared-preferences entry stored under OrderDetail's simple name.
        SharedUtils.remove(this, OrderDetail.class.getSimpleName());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1, the review screen, triggers a reload, whatever result code it
        // returns.
        switch (requestCode) {
            case 1:
                getOrderDetail();
                break;
        }
    }

    /**
     * Row height in dp used to compute the capped list height.
     */
    private static final int ITEMHEIGHT = 85;
    /**
     * Number of item rows shown before the list is capped and the "more" row is needed.
     */
    private static final int MAXITEM = 3;

}
