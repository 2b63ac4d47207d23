/*
 * Shows one takeaway order's details to a seller and lets the seller move that order through its
 * statuses. initData reads the order id, hides the page, prepares the goods list and requests the
 * detail. The response goes to initView, which fills the customer, goods and fee views, saves the
 * status into mOrderStatus and calls initOrderStatus to build the info rows and wire the bottom
 * buttons. Each button posts a new Order_Status (3 accept, 4 ship with a courier, 5 delivered, 6
 * reject with a reason) to the same update endpoint, and every success calls getOrderDetail again
 * so the whole page redraws in the new state.
 */
package com.solnevex.seller.view;

import android.support.v4.content.ContextCompat;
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
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.seller.R;
import com.solnevex.seller.adapter.SellerOrderDetailAdapter;
import com.solnevex.seller.bean.Deliverystaff;
import com.solnevex.seller.bean.SellerOrderDetail;
import com.solnevex.seller.bean.SellerOrderDetailItem;
import com.solnevex.seller.widget.DividerItemDecoration;
import com.solnevex.seller.widget.OrderStatusView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情
 */
@Route(path = "/seller_takeout_order/detail")
public class SellerParkOrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from seller_park_order_detail. Some ids come from the
     * com.solnevex.apex R class, and many field names differ from their id names, so check the id
     * before changing what a field shows.
     */
    @BindView(com.solnevex.apex.R.id.account_real_name_more)
    LinearLayout mBack;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    /**
     * orderLeft and orderRight are the two buttons in the bottom bar. Their text, visibility and
     * click listener are reassigned on every render according to the order status.
     */
    @BindView(R.id.back_home)
    TextView orderLeft;
    @BindView(R.id.re_photo_rl)
    TextView orderRight;

    @BindView(com.solnevex.apex.R.id.customer_name)
    TextView remarks;
    /**
     * Tip line under the order state. initOrderStatus hides it first and shows it again for each
     * known status.
     */
    @BindView(com.solnevex.apex.R.id.party_manage_rv)
    TextView mTvOrderTip;
    @BindView(R.id.tv_company)
    TextView orderConsigneeAddress;
    @BindView(com.solnevex.apex.R.id.order_cancel_time)
    TextView mSubtotal; //"订单小计"
    @BindView(com.solnevex.apex.R.id.zl_banner)
    TextView mTvOrderState;
    /**
     * Goods list. It is placed inside the NestedScrollView, and its height is either wrap-content
     * or capped by MAXITEM rows.
     */
    @BindView(com.solnevex.apex.R.id.order_status)
    RecyclerView mRvFood;
    @BindView(R.id.tv_start_time)
    TextView mOrderRemark;
    @BindView(com.solnevex.apex.R.id.order_left)
    TextView orderConsignee;
    @BindView(com.solnevex.apex.R.id.ll_icon_img7)
    TextView mTvOrange; //橙色按钮
    @BindView(com.solnevex.apex.R.id.ll_icon_img6)
    TextView mTvWhite; //白色按钮
    @BindView(com.solnevex.apex.R.id.ll_icon_img5)
    TextView mTvBlue; //蓝色按钮
    @BindView(com.solnevex.apex.R.id.tv_complete)
    LinearLayout fullCutLin;//满减
    @BindView(com.solnevex.apex.R.id.order_comment_date_time)
    TextView mFullCut;
    @BindView(com.solnevex.apex.R.id.party_fee_click)
    ImageView mIvOrderState;
    /**
     * The "see more" row. Tapping it sets the goods list back to wrap-content and hides the row
     * itself.
     */
    @BindView(com.solnevex.apex.R.id.order_type)
    LinearLayout mLlOrderMore; //查看更多
    @BindView(com.solnevex.apex.R.id.tv_reason)
    NestedScrollView scrollView;
    @BindView(com.solnevex.apex.R.id.order_right)
    TextView orderConsigneePhone;
    private SellerOrderDetailAdapter mCommonAdapter;
    /**
     * The same list instance is handed to mCommonAdapter, so initView refills it in place.
     * Replacing the reference would leave the adapter showing the old rows.
     */
    private List<SellerOrderDetailItem> mGoodsItems = new ArrayList<>();
    /**
     * Status from the last response. initOrderStatus switches on this field, not on its argument,
     * so it must be assigned before that call.
     */
    private int mOrderStatus;
    /**
     * With more than 3 items the list height is capped at 3 * 85 = 255 dp, converted to pixels.
     */
    private static final int MAXITEM = 3;
    private static final int ITEMHEIGHT = 85;    //item高度
    /**
     * Container of label/value rows added through addOrderView. It is cleared at the start of
     * every render.
     */
    @BindView(com.solnevex.apex.R.id.ll_select_all)
    OrderStatusView mOrderStateView;
    @BindView(R.id.ll_top)
    ImageView img;
    @BindView(com.solnevex.apex.R.id.tv_denial_reason)
    TextView name;
    /**
     * Bottom action bar. initView hides it, and initOrderStatus shows it again only for statuses
     * 2, 3 and 4.
     */
    @BindView(R.id.select_order)
    LinearLayout bottomShow;
    @BindView(R.id.address_line)
    LinearLayout distributionFeeLin;
    @BindView(R.id.button_apply)
    TextView distributionFee;
    @BindView(R.id.calendar_view)
    TextView packingFee;
    @BindView(R.id.tv_end_time)
    ImageView numberImg;
    @BindView(com.solnevex.apex.R.id.tv_cycle)
    LinearLayout packingFeeLin;
    @BindView(com.solnevex.apex.R.id.ll_start_time)
    LinearLayout orderRemarkLin;
    /**
     * Despite its name, this view shows "#" plus the order's daily short number. The order count
     * goes into remarks instead.
     */
    @BindView(com.solnevex.apex.R.id.back_layout)
    TextView timesToorder;
    @BindView(com.solnevex.apex.R.id.tv_cycle_time)
    TextView distributionUserName;
    @BindView(com.solnevex.apex.R.id.tv_cycle_unit)
    TextView distributionUserPhone;
    /**
     * Courier section. It is shown only when the order has a non-empty Distribution_User_ID.
     */
    @BindView(com.solnevex.apex.R.id.ll_cycle_time)
    LinearLayout distributionLin;
    /**
     * Starts empty. initData replaces it with the "orderId" extra, and getOrderDetail may replace
     * it again with the MsgToBean order id.
     */
    private String mOrderID = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_park_order_detail);
    }

    @Override
    protected void initData() {
        // The title is the literal "order details" text.
        mTitle.setText("订单详情");
        mOrderID = getIntent().getStringExtra("orderId");
        // Kept invisible until a non-null detail arrives, so unfilled views are never displayed.
        // initView makes it visible.
        scrollView.setVisibility(View.INVISIBLE);
        // The adapter must exist before any response reaches initView, which calls
        // notifyDataSetChanged on it.
        initRv();
        getOrderDetail();

    }


    /**
     * Sets up a vertical list with dividers, bound to mGoodsItems, and sizes it according to how
     * many items are in that list right now.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SellerParkOrderDetailActivity.this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvFood.setLayoutManager(layoutManager);
        // Nested scrolling is off so the surrounding NestedScrollView scrolls the whole page
        // instead of the list scrolling on its own.
        mRvFood.setNestedScrollingEnabled(false);
        mRvFood.addItemDecoration(new DividerItemDecoration(this, 1));
        mCommonAdapter = new SellerOrderDetailAdapter(this, R.layout.seller_item_park_shop_comfirm_order, mGoodsItems);
        mRvFood.setAdapter(mCommonAdapter);
        // The height comes from the item count at setup time. initData calls this before any data
        // is loaded, so the list is empty here. 0 <= 3 gives WRAP_CONTENT and hides the "more"
        // row. With 5 items it would instead be dp2px(255).
        int height;
        if (mGoodsItems.size() <= MAXITEM) {
            height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLlOrderMore.setVisibility(View.GONE);
        } else {
            height = DensityUtils.dp2px(this, MAXITEM * ITEMHEIGHT);
        }
        LinearLayout.LayoutParams orderParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        mRvFood.setLayoutParams(orderParams);
    }


    /**
     * Renders a fetched order. A null order returns at once, leaving the page invisible. Otherwise
     * the page is shown and the bottom bar is hidden until initOrderStatus decides whether it is
     * needed.
     */
    private void initView(SellerOrderDetail order) {
        if(order != null){
            scrollView.setVisibility(View.VISIBLE);
            bottomShow.setVisibility(View.GONE);
        }else {
            return;
        }
        if (null == order) {
            orderConsignee.setText("");
            orderConsigneePhone.setText("");
            orderConsigneeAddress.setText("");
        } else {
            // Sex code 0 appends the "Mr." suffix and 1 the "Ms." suffix. Any other value shows
            // the name alone.
            if(order.getUserSex()==0){
                orderConsignee.setText("收货人：" + order.getContacts() + "(先生)");
            }else if(order.getUserSex()==1){
                orderConsignee.setText("收货人：" + order.getContacts() + "(女士)");
            }else {
                orderConsignee.setText("收货人：" + order.getContacts());
            }
            orderConsigneePhone.setText(order.getContactTel());
            orderConsigneePhone.setTextColor(ContextCompat.getColor(this, R.color.blue));
            // The listener is set again on every render and captures this response's order, so
            // after a refresh a tap dials the current contact number.
            orderConsigneePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestCall(SellerParkOrderDetailActivity.this, order.getContactTel());
                }
            });
            orderConsigneeAddress.setText("收货地址：" + order.getContactAdd());
            List<SellerOrderDetailItem> items = order.getShopping_takeaway_order_details_list();
            // The goods rows are replaced only when the response has at least one item. A null or
            // empty list leaves the rows already shown.
            if (null != items && items.size() > 0) {
                mGoodsItems.clear();
                mGoodsItems.addAll(items);
                mCommonAdapter.notifyDataSetChanged();
            }
            // Asks SolneVexConfig for a thumbnail URL of the user photo with size 300, then Glide
            // loads it as a rounded icon.
            String getPhoto = SolneVexConfig.getZLThumbUrl(order.getPhoto(), 300);
            GlideUtils.loadImageRoundIcon(this, getPhoto, img);

            name.setText(order.getUserName());

            // The remarks view shows the order count as "order number N" text.
            remarks.setText("第" +order.getTimesToOrder()+ "次下单");

            String usableRemark = order.getUser_Remark();

            // The user remark row is hidden when the remark is null or empty, and shown with the
            // text otherwise.
            if(null == usableRemark  || "".equals(usableRemark)){
                orderRemarkLin.setVisibility(View.GONE);
            }else {
                mOrderRemark.setText(""+order.getUser_Remark());
                orderRemarkLin.setVisibility(View.VISIBLE);
            }

            // Reset to visible first because an earlier render may have left the view INVISIBLE.
            // Callnumber 0 hides the icon but keeps its space. 1, 2 and 3 pick the matching urge
            // icon. Any other value, including 4 or a negative, falls to the third icon.
            numberImg.setVisibility(View.VISIBLE);
            if(order.getCallnumber() == 0){
                numberImg.setVisibility(View.INVISIBLE);
            }else if(order.getCallnumber() == 1){
                numberImg.setImageResource(R.mipmap.urge_one_click);
            }else if(order.getCallnumber() == 2){
                numberImg.setImageResource(R.mipmap.urge_two_click);
            }else if(order.getCallnumber() == 3){
                numberImg.setImageResource(R.mipmap.urge_three_click);
            }else {
                numberImg.setImageResource(R.mipmap.urge_three_click);
            }



            //配送费
            String distribution_Fee = StringUtils.hold2Decimal(order.getDistribution_Fee());
            Double.parseDouble(distribution_Fee);
            // The delivery and packing fee rows are always shown, even when the amount is zero.
            distributionFeeLin.setVisibility(View.VISIBLE);
            distributionFee.setText("¥" + distribution_Fee);
            //打包费
            String packing_Fee = StringUtils.hold2Decimal(order.getPacking_Fee());
            Double.parseDouble(packing_Fee);
            packingFeeLin.setVisibility(View.VISIBLE);
            packingFee.setText("¥" + packing_Fee);

            //满减
            String derate_Amount = StringUtils.hold2Decimal(order.getDerate_Amount());
            // A reduction arrives as a negative amount. For example "-5.00" parses to -5.0, which
            // is below 0, so the row is shown. substring(1) drops the '-', giving "5.00", and the
            // text becomes "-¥5.00". Zero or a positive amount hides the row.
            if (Double.parseDouble(derate_Amount) >= 0) {
                fullCutLin.setVisibility(View.GONE);
            } else {
                fullCutLin.setVisibility(View.VISIBLE);
                String holdDerate_Amount =  derate_Amount.substring(1, derate_Amount.length());
                mFullCut.setText("-"+ "\u00a5"+holdDerate_Amount);
            }
            //小计
            mSubtotal.setText("\u00a5"+StringUtils.hold2Decimal(order.getAmount_payable()));

            // The courier name and phone are always filled in. Whether their section is visible is
            // decided at the end of initOrderStatus.
            distributionUserName.setText(order.getDistribution_User_Name());
            distributionUserPhone.setText(order.getDistribution_User_Phone());

            distributionUserPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestCall(SellerParkOrderDetailActivity.this, order.getDistribution_User_Phone());
                }
            });
            // Must run before initOrderStatus, which reads mOrderStatus.
            mOrderStatus = order.getOrder_Status(); //保存订单状态
            initOrderStatus(order);
        }
    }

    /**
     * ButterKnife routes taps on these ids here, and super.limitClick runs before the id checks.
     */
    @OnClick({R.id.back,
            R.id.ll_order_state,
            R.id.ll_order_more,
            R.id.tv_white,
            R.id.tv_blue,
            R.id.tv_orange})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_order_state) {
        } else if (view.getId() == R.id.ll_order_more) {
            // Expanding clears the height cap set in initRv, so every goods row becomes visible.
            // The "more" row is then hidden.
            LinearLayout.LayoutParams orderParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mRvFood.setLayoutParams(orderParams);
            mLlOrderMore.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_white) {
            ToastUtils.toast("white");
        } else if (view.getId() == R.id.tv_blue) {
            ToastUtils.toast("blue");
        } else if (view.getId() == R.id.tv_orange) {
        }
    }

    /**
     * 订单详细信息
     */
    private void initOrderStatus(final SellerOrderDetail sellerOrderDetail) {
        // Runs on every refresh after a status change. It removes old rows and hides every button
        // and the tip, so the rows are not duplicated and nothing from a previous state stays
        // visible.
        mOrderStateView.removeAllViews();
        mTvWhite.setVisibility(View.GONE);
        mTvBlue.setVisibility(View.GONE);
        mTvOrange.setVisibility(View.GONE);
        mTvOrderTip.setVisibility(View.INVISIBLE);
        timesToorder.setText("#" + sellerOrderDetail.getTodayShortNo());

        mOrderStateView.addOrderView("订单编号：", "" + sellerOrderDetail.getOrderNO());
        mOrderStateView.addOrderView("用户ID：", "" + sellerOrderDetail.getUserName());
        mOrderStateView.addOrderView("下单时间：",sellerOrderDetail.getCreateTime());

        // Payment type 10 is the pay-on-delivery method. Time and transaction rows are skipped for
        // it in every case below.
        final int paymentType = sellerOrderDetail.getPayment_Type();

        String paymentTypeString = "";

        // Type 10 gets its label regardless of payment status. Otherwise, Payment_Status 1 maps
        // codes 1–4 to method labels and leaves the string empty for other codes. Any other
        // payment status gives the unpaid label.
        if(paymentType == 10){
            paymentTypeString = "货到付款";
        }else {
            if(sellerOrderDetail.getPayment_Status()==1){
                if(paymentType == 1){
                    paymentTypeString = "余额支付";
                }else if(paymentType == 2){
                    paymentTypeString = "支付宝支付";
                }else if(paymentType == 3){
                    paymentTypeString = "微信支付";
                }else if(paymentType == 4){
                    paymentTypeString = "银联支付";
                }
            }else {
                paymentTypeString = "未支付";
            }
        }
        // Statuses 2–6 are handled. Any other value keeps only the number, user and time rows,
        // leaves the buttons and tip hidden, and keeps the bottom bar hidden from initView.
        switch (mOrderStatus) {
            // Pending: the bottom bar shows the reject and accept buttons wired by toBeTreated.
            case 2: //待处理
                mIvOrderState.setImageResource(R.mipmap.seller_shop_tip);
                mTvOrderState.setText("订单待处理");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("逾期未接单，系统将会取消订单");
                bottomShow.setVisibility(View.VISIBLE);
                toBeTreated(orderLeft,orderRight,sellerOrderDetail);
                if(paymentType != 10){
                    mOrderStateView.addOrderView("支付时间：", sellerOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("支付方式：", paymentTypeString);
                if(paymentType != 10){
                    // Only this case substitutes a "no number yet" text when the transaction
                    // number is empty.
                    if(!StringUtils.isEmpty(sellerOrderDetail.getPayment_No())){
                        mOrderStateView.addOrderView("交易单号：", sellerOrderDetail.getPayment_No());
                    }else {
                        mOrderStateView.addOrderView("交易单号：", "暂无单号");
                    }
                }
                mOrderStateView.addOrderView("订单状态：", "待处理");
                break;
            // Accepted and awaiting shipment: toPendingDelivery shows only the ship button.
            case 3: //待发货
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("订单已接单");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("及时发货，别让客人等太久哦");
                bottomShow.setVisibility(View.VISIBLE);
                toPendingDelivery(orderLeft,orderRight,sellerOrderDetail);
                if(paymentType != 10){
                    mOrderStateView.addOrderView("支付时间：", sellerOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("支付方式：", paymentTypeString);
                if(paymentType != 10){
                    mOrderStateView.addOrderView("交易单号：", sellerOrderDetail.getPayment_No());
                }
                mOrderStateView.addOrderView("订单状态：", "待发货");
                mOrderStateView.addOrderView("接单时间：", sellerOrderDetail.getAccepting_Order_Time());
                break;
            // Shipped. The later VISIBLE call on bottomShow is the one that takes effect. Only the
            // right button stays, relabelled as "delivered".
            case 4: //已发货
                bottomShow.setVisibility(View.GONE);
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("订单已发货");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("发货成功，你真棒！");
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setVisibility(View.GONE);
                orderRight.setText("已送达");
                // This replaces any listener that toBeTreated or toPendingDelivery put on the same
                // orderRight view during earlier renders.
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerParkOrderDetailActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("该订单是否确认已送达？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();

                                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");

                                HttpParams params = new HttpParams();
                                // The empty boolean array fills the varargs flag of OkGo's
                                // HttpParams.put, leaving its default. Status "5" marks the order
                                // delivered.
                                params.put("Order_Status","5",new boolean[0]);
                                params.put("OrderID",""+sellerOrderDetail.getOrderID(),new boolean[0]);

                                NetHelper.reqPost(SellerParkOrderDetailActivity.this, url,params, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("该订单已送达");
                                        // Re-fetching redraws the page, which then takes the
                                        // status 5 branch.
                                        getOrderDetail();
                                    }
                                },true);

                            }
                        });

                    }
                });
                if(paymentType != 10){
                    mOrderStateView.addOrderView("支付时间：", sellerOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("支付方式：", paymentTypeString);
                if(paymentType != 10){
                    mOrderStateView.addOrderView("交易单号：", sellerOrderDetail.getPayment_No());
                }
                mOrderStateView.addOrderView("订单状态：", "已发货");
                mOrderStateView.addOrderView("接单时间：", sellerOrderDetail.getAccepting_Order_Time());
                mOrderStateView.addOrderView("发货时间：", sellerOrderDetail.getDelivery_Time());
                break;
            // Completed: there are no actions, so the bottom bar stays hidden. The accept, ship
            // and completion times are listed.
            case 5: //已送达
                bottomShow.setVisibility(View.GONE);
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("订单已完成");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("商品已送达");
                if(paymentType != 10){
                    mOrderStateView.addOrderView("支付时间：", sellerOrderDetail.getPayment_Time());
                }
                mOrderStateView.addOrderView("支付方式：", paymentTypeString);
                if(paymentType != 10){
                    mOrderStateView.addOrderView("交易单号：", sellerOrderDetail.getPayment_No());
                }
                mOrderStateView.addOrderView("订单状态：", "已完成");
                mOrderStateView.addOrderView("接单时间：", sellerOrderDetail.getAccepting_Order_Time());
                mOrderStateView.addOrderView("发货时间：", sellerOrderDetail.getDelivery_Time());
                mOrderStateView.addOrderView("完成时间：", sellerOrderDetail.getDeal_Time());
                break;
            // Cancelled: the tip shows the cancel reason. Payment time and number are listed only
            // when the order was paid and not paid on delivery.
            case 6: //已取消
                bottomShow.setVisibility(View.GONE);
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_fail);
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText(sellerOrderDetail.getCancel_Remark());
                mTvOrderState.setText("订单已取消");
                if(sellerOrderDetail.getPayment_Status() == 1){
                    if(paymentType != 10){
                        mOrderStateView.addOrderView("支付时间：", sellerOrderDetail.getPayment_Time());
                        mOrderStateView.addOrderView("交易单号：", sellerOrderDetail.getPayment_No());
                    }
                }
                mOrderStateView.addOrderView("支付方式：", paymentTypeString);
                mOrderStateView.addOrderView("订单状态：", "订单取消");
                mOrderStateView.addOrderView("取消时间：", sellerOrderDetail.getCancel_Time());
                break;
        }
        // The courier section is visible only when a courier id is set, which the ship action in
        // toPendingDelivery assigns.
        if(StringUtils.isNotEmpty(sellerOrderDetail.getDistribution_User_ID())){
            distributionLin.setVisibility(View.VISIBLE);
        }else {
            distributionLin.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the order detail and passes it to initView. It runs at startup and after every
     * successful status update.
     */
    private void getOrderDetail() {

        String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Getshopping_takeaway_orderDetails");

        HttpParams params = new HttpParams();
        // When a MsgToBean extra is present, its order id wins and is also stored in mOrderID.
        // Otherwise the id from initData is sent.
        MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (mMsgToBean != null) {
            mOrderID = mMsgToBean.getOrderid();
            params.put("OrderID", mOrderID, new boolean[0]);
        } else {
            params.put("OrderID", mOrderID, new boolean[0]);
        }

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson maps repData onto SellerOrderDetail. A null result makes initView
                // return without showing the page.
                SellerOrderDetail sellerOrderDetail = JSONObject.parseObject(result.getRepData(), SellerOrderDetail.class);
                initView(sellerOrderDetail);

            }
        }, true);
    }
    /**
     * Picker position of the chosen reject reason. The loop listener writes it and the confirm
     * handler reads it.
     */
    private int index;

    /**
     * 待处理
     * @param leftClick 左边按钮
     * @param rightClick 右边按钮
     * @param item 详情item
     */
    public void toBeTreated(TextView leftClick, TextView rightClick, final SellerOrderDetail item) {
        // Both buttons are shown because the shipped status hides the left one and these views are
        // reused across renders.
        leftClick.setVisibility(View.VISIBLE);
        rightClick.setVisibility(View.VISIBLE);
        leftClick.setText("拒绝");
        rightClick.setText("接单");

        // Rejecting loads the "mall_cancel_order_cause" dictionary, lists its value names in a
        // picker that starts at position 0, and on confirm posts Order_Status 6 with the chosen
        // name as Cancel_Remark.
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DictModel(SellerParkOrderDetailActivity.this).reqGetPark("mall_cancel_order_cause", true, new DictModel.DictResult() {
                    @Override
                    public void onSuccess(final List<Dict> mItems) {
                        // Reset on every load so an old selection does not carry over. Confirming
                        // without scrolling sends the first reason, for example listItem.get(0)
                        // out of three reasons.
                        index = 0;
                        final List<String> listItem = new ArrayList<>();
                        for (Dict d : mItems) {
                            listItem.add(d.getValue_name());
                        }
                        // With no reasons configured, only a toast appears and no dialog is built.
                        if (mItems.size() <= 0) {
                            ToastUtils.toast("您还没有配置拒绝原因！");
                        } else {
                            final ZLDateDialog dialog = new ZLDateDialog(SellerParkOrderDetailActivity.this).buildListDialog("");
                            dialog.setListItem(listItem, 0);
                            dialog.setLoopListener(new LoopListener() {
                                @Override
                                public void onItemSelect(int i) {
                                    index = i;
                                }
                            });

                            //确定
                            dialog.setConfirm("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");

                                    HttpParams params = new HttpParams();
                                    params.put("Order_Status", "6", new boolean[0]);
                                    params.put("Cancel_Remark", listItem.get(index), new boolean[0]);
                                    params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

                                    NetHelper.reqPost(SellerParkOrderDetailActivity.this, url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("已拒绝该订单");
                                            getOrderDetail();
                                        }
                                    }, true);
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(NetBean error) {

                    }
                });
            }
        });

        // Accepting posts Order_Status 3 straight away, with no confirmation dialog.
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");

                HttpParams params = new HttpParams();
                params.put("Order_Status", "3", new boolean[0]);
                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

                NetHelper.reqPost(SellerParkOrderDetailActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // The refresh redraws the page in the accepted state, which shows the ship
                        // button.
                        getOrderDetail();
                        ToastUtils.toast("已接该订单");
                    }
                }, true);
            }
        });

    }

    /**
     * 待发货
     * @param leftClick 左边按钮
     * @param rightClick 右边按钮
     * @param item 详情item
     */
    public void toPendingDelivery(TextView leftClick, TextView rightClick, final SellerOrderDetail item) {


        // Only the ship button is shown. The left button stays hidden in this state.
        leftClick.setVisibility(View.GONE);
        rightClick.setVisibility(View.VISIBLE);
        rightClick.setText("发货");

        // Created once per render and shared by the adapter, the item-click handler and the
        // confirm handler. Each ship tap refills it in place from a fresh response.
        final List<Deliverystaff> mDeliverystaffs = new ArrayList<>();

        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Get_system_register_user_deliverystaff");

                HttpParams params = new HttpParams();
                // Company id stored in shared preferences. It is used only when the intent carries
                // no MsgToBean.
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerParkOrderDetailActivity.this, ParkEntRoleList.class.getSimpleName());

                // When the screen was opened with a MsgToBean, its company id is the one sent.
                MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                if (null != mMsgToBean) {
                    String mCompanyId = mMsgToBean.getCompany_id();
                    params.put("CompanyID", mCompanyId, new boolean[0]);
                } else {
                    params.put("CompanyID", parkEntRoleList.getCompany_id(), new boolean[0]);
                }
                NetHelper.reqGet(SellerParkOrderDetailActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // A null or empty response leaves the list empty, and the dialog still
                        // opens with no rows.
                        List<Deliverystaff> deliverystaffs = JSONObject.parseArray(result.getRepData(), Deliverystaff.class);
                        mDeliverystaffs.clear();
                        if (deliverystaffs != null && deliverystaffs.size() > 0) {
                            mDeliverystaffs.addAll(deliverystaffs);
                        }
                        // Each row shows the courier's avatar, name and a check mark when isOpen
                        // is true. The "N orders in delivery" line is hidden when the count is 0.
                        final CommonAdapter adapter = new CommonAdapter<Deliverystaff>(SellerParkOrderDetailActivity.this, com.solnevex.library.R.layout.dialog_shopper_item, mDeliverystaffs) {
                            @Override
                            protected void convert(ViewHolder holder, Deliverystaff item, int position) {
                                String getPhoto = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 300);
                                GlideUtils.loadImageRoundIcon(mContext, getPhoto, (ImageView) holder.getView(com.solnevex.library.R.id.img));

                                if (item.isOpen()) {
                                    holder.getView(com.solnevex.library.R.id.select_img).setVisibility(View.VISIBLE);
                                } else {
                                    holder.getView(com.solnevex.library.R.id.select_img).setVisibility(View.GONE);
                                }
                                holder.getView(com.solnevex.library.R.id.text_lin).setVisibility(View.VISIBLE);
                                if (item.getDeliveringNum() == 0) {
                                    holder.getView(com.solnevex.library.R.id.text_lin).setVisibility(View.GONE);
                                } else {
                                    holder.getView(com.solnevex.library.R.id.text_lin).setVisibility(View.VISIBLE);
                                    holder.setText(com.solnevex.library.R.id.text, item.getDeliveringNum() + "单派送中");
                                }

                                holder.setText(com.solnevex.library.R.id.name, item.getUser_name());
                            }
                        };

                        // Single selection: every isOpen flag is cleared, then the tapped
                        // courier's flag is set, so at most one courier is marked.
                        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                for (Deliverystaff deliverystaff : mDeliverystaffs) {
                                    deliverystaff.setOpen(false);
                                }
                                mDeliverystaffs.get(position).setOpen(true);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        final ZLBaseDialog dialog = new ZLBaseDialog(SellerParkOrderDetailActivity.this).
                                builderShopper(SellerParkOrderDetailActivity.this, adapter);
                        dialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/shopping_takeaway_orderUpdate_Status");

                                HttpParams params = new HttpParams();
                                params.put("Order_Status", "4", new boolean[0]);
                                params.put("OrderID", "" + item.getOrderID(), new boolean[0]);

                                // Takes the first courier marked isOpen. The click handler allows
                                // only one, so this is the tapped courier.
                                Deliverystaff deliverystaff = null;

                                for (Deliverystaff d : mDeliverystaffs) {
                                    if (d.isOpen()) {
                                        deliverystaff = d;
                                    }
                                    if (null != deliverystaff) {
                                        break;
                                    }
                                }

                                // With no courier picked, only a toast appears. The dialog is
                                // already dismissed, and no request is sent.
                                if (null != deliverystaff) {
                                    // The chosen courier's user id goes with the status 4 update.
                                    // After the refresh, that id makes the courier section
                                    // visible.
                                    params.put("Distribution_User_ID", "" + deliverystaff.getUser_id(), new boolean[0]);

                                    NetHelper.reqPost(SellerParkOrderDetailActivity.this, url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            getOrderDetail();
                                            ToastUtils.toast("订单已发货");
                                        }
                                    }, true);
                                } else {
                                    ToastUtils.toast("请选择配送员");
                                }
                            }
                        });
                        dialog.show();

                    }
                }, true);
            }
        });
    }
}
