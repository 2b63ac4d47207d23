/*
 * initData resolves the order id, hides the page and starts getOrderDetail, whose response goes to
 * initView. initView fills the booking, dishes, amounts and order info, then ends in
 * initOrderStatus, which resets every status-dependent view before showing only those for the
 * current status. The action buttons lead to refuse, confirm or straight to reqStatus. Each
 * successful change sets RESULT_OK and calls getOrderDetail again, so the page is rebuilt from the
 * server's answer rather than patched. mGoodsItems is the one list the adapter shows, and it is
 * refilled in place on every load.
 */
package com.solnevex.seller.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.adapter.SellerDetailItemAdapter;
import com.solnevex.seller.bean.SellerCEOOrderDetail;
import com.solnevex.seller.bean.SellerCEOOrderDetailItem;
import com.solnevex.seller.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * CEO 订单详情（商家端）
 * <p>
 * Opened with the String extra "orderId" from the CEO history and refund screens, or with a
 * MsgToBean extra from a push message (its orderid wins). Shows the booking (contact, meal time,
 * diners, remark), the dishes of a meal order and the order's times; a pending order (2) can be
 * rejected with a reason or accepted (3), an accepted one cancelled (6) or closed at the counter
 * (5), through /api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus. The page is
 * reloaded after each change.
 */
@Route(path = "/seller_ceo_order/detail")
public class SellerCEOOrderDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_order_tip)
    TextView mTvOrderTip;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_appointment_time)
    TextView mTvAppointmentTime;
    @BindView(R.id.tv_num_of_diners)
    TextView mTvNumOfDiners;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.iv_order_state)
    ImageView mIvOrderState;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.rv_food)
    RecyclerView mRvFood;
    @BindView(R.id.ll_order_more)
    LinearLayout mLlOrderMore;
    @BindView(R.id.full_cut)
    TextView mFullCut;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.payment_time)
    TextView mPaymentTime;
    /**
     * Shown only when the order has a contact name.
     */
    @BindView(R.id.ll_customer)
    LinearLayout mllCustomer;
    @BindView(R.id.customer_order)
    TextView mCustomerOrder;
    @BindView(R.id.payment_type)
    TextView mPaymentType;
    @BindView(R.id.receipt_time)
    TextView receiptTime;
    @BindView(R.id.receipt_lin)
    LinearLayout receiptLin;
    @BindView(R.id.completion_time)
    TextView completionTime;
    @BindView(R.id.completion_lin)
    LinearLayout completionLin;
    @BindView(R.id.cancel_time)
    TextView mCancelTime;
    @BindView(R.id.cancel_lin)
    LinearLayout cancelLin;
    @BindView(R.id.order_state)
    TextView mOrderState;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.tv_white)
    TextView mTvWhite;
    @BindView(R.id.tv_blue)
    TextView mTvBlue;
    @BindView(R.id.tv_orange)
    TextView mTvOrange;
    @BindView(R.id.order_left)
    TextView orderLeft;
    @BindView(R.id.order_right)
    TextView orderRight;
    /**
     * Holds the left and right order buttons; initOrderStatus shows it only for statuses 2 and 3.
     */
    @BindView(R.id.bottom_show)
    LinearLayout bottomShow;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_ceo_full_cut)
    LinearLayout mLLCeoFullCut;
    @BindView(R.id.ll_payment_time)
    LinearLayout mLLPaymentTime;

    /**
     * Rows shown before the dish list is capped behind the "more" row, and the row height in dp.
     */
    private static final int MAXITEM = 3;
    private static final int ITEMHEIGHT = 85;

    private SellerDetailItemAdapter mCommonAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private List<SellerCEOOrderDetailItem> mGoodsItems = new ArrayList<>();
    /**
     * Set in initData and sent by getOrderDetail. reqStatus instead uses the OrderID of the loaded
     * order.
     */
    private String mOrderID = "";
    /**
     * Position of the picked reject reason; the picker opens on item 0.
     */
    private int index;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_ceo_order_detail);
    }

    /**
     * Uses bound views at once, so the views must already be bound when this runs.
     */
    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        mOrderID = getIntent().getStringExtra("orderId");
        // The extra key is MsgToBean's simple class name.
        MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            mOrderID = msgToBean.getOrderid();
        }
        // Hidden until a detail arrives.
        scrollView.setVisibility(View.INVISIBLE);
        // The action bar also stays gone until initOrderStatus picks it for the loaded status.
        bottomShow.setVisibility(View.GONE);
        // The adapter must exist before getOrderDetail's response calls notifyDataSetChanged on
        // it.
        initRv();
        getOrderDetail();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvFood.setLayoutManager(layoutManager);
        // With nested scrolling off, the dishes scroll along with the surrounding NestedScrollView
        // instead of on their own.
        mRvFood.setNestedScrollingEnabled(false);
        mRvFood.addItemDecoration(new DividerItemDecoration(this, 1));
        mCommonAdapter = new SellerDetailItemAdapter(this, R.layout.seller_item_park_shop_comfirm_order, mGoodsItems);
        mRvFood.setAdapter(mCommonAdapter);
    }

    /**
     * Up to MAXITEM dishes the list wraps its content and the "more" row is hidden; above that the
     * list is capped at MAXITEM rows until "more" is tapped.
     */
    private void setFoodHeight() {
        // Runs after every load, so a reload with fewer dishes goes back to wrap content and hides
        // "more" again.
        int height;
        if (mGoodsItems.size() <= MAXITEM) {
            height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLlOrderMore.setVisibility(View.GONE);
        } else {
            // With four or more dishes the height is 3 × 85 = 255 dp, converted to pixels, which
            // leaves exactly three rows visible.
            height = DensityUtils.dp2px(this, MAXITEM * ITEMHEIGHT);
            mLlOrderMore.setVisibility(View.VISIBLE);
        }
        mRvFood.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Besides super.limitClick, only back and the "more" row act here; the two order buttons are
     * wired in initOrderStatus instead.
     */
    @OnClick({R.id.back, R.id.ll_order_more, R.id.tv_white, R.id.tv_blue, R.id.tv_orange, R.id.ll_order_state})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_order_more) {
            // Expanding shows every dish until the next load calls setFoodHeight again.
            mRvFood.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mLlOrderMore.setVisibility(View.GONE);
        }
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        // Used both on open and after each status change. Only onSuccess is overridden here, so on
        // a failed first load nothing in this class reveals the page.
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_SELLER_CEO_GETSHOPPINGCEOTAKEAWAYORDERDETAIL);
        HttpParams params = new HttpParams();
        params.put("OrderID", mOrderID, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson parses the response data into the detail bean; a null result is handled
                // by initView.
                SellerCEOOrderDetail orderDetail = JSONObject.parseObject(result.getRepData(), SellerCEOOrderDetail.class);
                initView(orderDetail);
            }
        }, true);
    }

    private void initView(final SellerCEOOrderDetail order) {
        // A null detail leaves the page as it was: still hidden on first load, or showing the
        // previous detail after a change.
        if (order == null) {
            return;
        }
        scrollView.setVisibility(View.VISIBLE);

        mTvName.setText(order.getContacts());
        mTvPhone.setText(order.getContactTel());
        // The listener captures this order and dials its ContactTel through
        // PermissionUtils.requestCall. The next load replaces it with a listener for the new
        // order.
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestCall(SellerCEOOrderDetailActivity.this, order.getContactTel());
            }
        });
        // Eat_Time is reformatted from DateUtil.PATTERN_YMD_HMS to DateUtil.PATTERN_YMD_HM.
        mTvAppointmentTime.setText(DateUtil.formatString(order.getEat_Time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        mTvNumOfDiners.setText(order.getNumber_Of_Personnel() + "人");
        mTvRemark.setText(order.getUser_Remark());
        mUserName.setText(order.getUser_Name());
        mTvOrderTip.setText(order.getStatus_Remark());

        // Dishes: a meal order (OrderType 0) lists them with the reduction; a seat booking has none.
        mGoodsItems.clear();
        // A null or empty list leaves the dishes cleared. A seat booking therefore shows no rows,
        // and setFoodHeight hides "more".
        List<SellerCEOOrderDetailItem> items = order.getShopping_takeaway_order_details_list();
        if (items != null && items.size() > 0) {
            mGoodsItems.addAll(items);
        }
        mCommonAdapter.notifyDataSetChanged();
        setFoodHeight();
        // abs makes the reduction show the same whatever its sign: -5 and 5 both become 5 and are
        // printed after "-¥". A zero reduction hides the row.
        double derate = Math.abs(order.getDerate_Amount());
        if (order.getOrderType() == 0 && derate > 0) {
            mLLCeoFullCut.setVisibility(View.VISIBLE);
            mFullCut.setText("-¥" + StringUtils.hold2Decimal(derate));
        } else {
            mLLCeoFullCut.setVisibility(View.GONE);
        }
        // The subtotal is the payable amount, held to two decimals.
        mSubtotal.setText("¥" + StringUtils.hold2Decimal(order.getAmount_payable()));

        // 订单信息
        mOrderNum.setText(order.getOrderNO());
        mOrderTime.setText(order.getCreateTime());
        // The customer row needs a contact name; the phone is trimmed and joined after a space.
        if (StringUtils.isNotEmpty(order.getContacts())) {
            mllCustomer.setVisibility(View.VISIBLE);
            mCustomerOrder.setText(order.getContacts() + " " + StringUtils.trim(order.getContactTel()));
        } else {
            mllCustomer.setVisibility(View.GONE);
        }
        int paymentType = order.getPayment_Type();
        // For example, a paid type 3 shows its payment time, while type 10 never does, even when
        // its status is 1.
        if (order.getPayment_Status() == 1 && paymentType != 10) {
            mLLPaymentTime.setVisibility(View.VISIBLE);
            mPaymentTime.setText(order.getPayment_Time());
        } else {
            mLLPaymentTime.setVisibility(View.GONE);
        }
        mPaymentType.setText(getPaymentType(order));
        // Any OrderType other than 0 or 2 leaves the label blank.
        mOrderType.setText(order.getOrderType() == 0 ? "订餐" : order.getOrderType() == 2 ? "订位" : "");

        // Runs last because, for a cancelled order, it overwrites the Status_Remark tip set above
        // with Cancel_Remark.
        initOrderStatus(order);
    }

    /**
     * Type 10 is paid at the shop whatever the payment status; other types are named only once paid.
     */
    private String getPaymentType(SellerCEOOrderDetail order) {
        int paymentType = order.getPayment_Type();
        if (paymentType == 10) {
            return "到店支付";
        }
        // For example, type 2 with Payment_Status 0 reads 未支付, and with status 1 reads 支付宝支付. A
        // paid type not listed below shows nothing.
        if (order.getPayment_Status() != 1) {
            return "未支付";
        }
        switch (paymentType) {
            case 1:
                return "余额支付";
            case 2:
                return "支付宝支付";
            case 3:
                return "微信支付";
            case 4:
                return "银联支付";
            default:
                return "";
        }
    }

    private void initOrderStatus(final SellerCEOOrderDetail order) {
        // Everything status-specific is reset first because a reload reuses the same views.
        // Without this, rows from the previous status, such as the receipt time, would stay
        // visible.
        mTvWhite.setVisibility(View.GONE);
        mTvBlue.setVisibility(View.GONE);
        mTvOrange.setVisibility(View.GONE);
        bottomShow.setVisibility(View.GONE);
        receiptLin.setVisibility(View.GONE);
        completionLin.setVisibility(View.GONE);
        cancelLin.setVisibility(View.GONE);
        // Both buttons are made visible each time, so only bottomShow decides whether they appear.
        orderLeft.setVisibility(View.VISIBLE);
        orderRight.setVisibility(View.VISIBLE);

        // Each case sets listeners anew around the freshly loaded order; setOnClickListener
        // replaces the old ones rather than adding to them.
        switch (order.getOrder_Status()) {
            case 2: //待处理
                mIvOrderState.setImageResource(R.mipmap.seller_shop_tip);
                mTvOrderState.setText("订单待处理");
                mOrderState.setText("待处理");
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setText("拒绝");
                orderRight.setText("接单");
                // Reject goes through refuse, which loads the reasons first. Accept sends status 3
                // at once, with no confirmation.
                orderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuse(order);
                    }
                });
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqStatus(order, 3, "", "已接单");
                    }
                });
                break;
            case 3: //已接单
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("订单已接单");
                mOrderState.setText("已接单");
                receiptLin.setVisibility(View.VISIBLE);
                receiptTime.setText(order.getAccepting_Order_Time());
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setText("未到取消");
                orderRight.setText("到店出单");
                // At this stage both actions ask for confirmation first: 6 cancels the order, 5
                // completes it.
                orderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm("确定取消该订单？", order, 6);
                    }
                });
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm("确定到店出单？", order, 5);
                    }
                });
                break;
            // Finished and cancelled orders get no action bar, since it stays gone after the
            // reset.
            case 5: //已完成
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("订单已完成");
                mOrderState.setText("已完成");
                receiptLin.setVisibility(View.VISIBLE);
                receiptTime.setText(order.getAccepting_Order_Time());
                completionLin.setVisibility(View.VISIBLE);
                completionTime.setText(order.getDeal_Time());
                break;
            case 6: //已取消
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_fail);
                mTvOrderState.setText("订单已取消");
                mOrderState.setText("已取消");
                mTvOrderTip.setText(order.getCancel_Remark());
                cancelLin.setVisibility(View.VISIBLE);
                mCancelTime.setText(order.getCancel_Time());
                break;
            // Any other status clears only the short state label and shows no actions.
            default:
                mOrderState.setText("");
                break;
        }
    }

    /**
     * Only the confirm button gets a listener here. It dismisses the dialog and then sends the
     * given status with no remark.
     */
    private void confirm(String title, final SellerCEOOrderDetail order, final int status) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        zlDialog.setTitle(title);
        zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlDialog.dismiss();
                reqStatus(order, status, "", "操作成功");
            }
        });
        zlDialog.show();
    }

    /**
     * 拒绝：the reason is picked from the park's ceo_mall_cancel_order_cause list and sent as text.
     */
    private void refuse(final SellerCEOOrderDetail order) {
        // Nothing happens until the dictionary answers; a failed load is ignored by the empty
        // onError.
        new DictModel(this).reqGetPark("ceo_mall_cancel_order_cause", true, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> mItems) {
                // An empty dictionary only shows a toast, so an order cannot be rejected until
                // reasons are configured.
                if (mItems.size() <= 0) {
                    ToastUtils.toast("您还没有配置拒绝原因！");
                    return;
                }
                // index is reset on every open so an earlier pick does not carry over; the picker
                // also starts at item 0.
                index = 0;
                final List<String> listItem = new ArrayList<>();
                for (Dict d : mItems) {
                    // Only value_name is kept, so the reason is sent as that text rather than a
                    // dictionary key.
                    listItem.add(d.getValue_name());
                }
                final ZLDateDialog dialog = new ZLDateDialog(SellerCEOOrderDetailActivity.this).buildListDialog("");
                dialog.setListItem(listItem, 0);
                dialog.setLoopListener(new LoopListener() {
                    @Override
                    public void onItemSelect(int i) {
                        // If the wheel is never moved, index stays 0 and the first reason is sent.
                        index = i;
                    }
                });
                dialog.setConfirm("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Rejection uses status 6, the same as cancelling, but carries the picked
                        // reason as Cancel_Remark.
                        reqStatus(order, 6, listItem.get(index), "已拒绝该订单");
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(NetBean error) {
            }
        });
    }

    /**
     * Shared by accept, reject, cancel and complete. It posts the new Order_Status with the loaded
     * order's OrderID, and toasts the caller's text on success.
     */
    private void reqStatus(SellerCEOOrderDetail order, int orderStatus, String cancelRemark, final String toast) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOOrderMananger/UpdateShoppingCEOTakeawayOrderStatus");
        HttpParams params = new HttpParams();
        params.put("Order_Status", "" + orderStatus);
        params.put("OrderID", "" + order.getOrderID());
        // Cancel_Remark is added only when StringUtils.isNotEmpty accepts it; only refuse passes a
        // reason.
        if (StringUtils.isNotEmpty(cancelRemark)) {
            params.put("Cancel_Remark", cancelRemark);
        }
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast(toast);
                // Set on every success, so a screen that started this one for a result gets
                // RESULT_OK after any number of changes.
                setResult(RESULT_OK);
                getOrderDetail();
            }
        }, true);
    }
}
