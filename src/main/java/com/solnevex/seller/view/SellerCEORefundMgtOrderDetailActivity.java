/*
 * Shows one refund order, fetched using the "id" extra from the launching intent, and lets the
 * seller confirm a pending refund. initData binds the list adapter, reads the id and calls
 * getData. getData's success callback parses the response into item and hands it to initView.
 * initView fills the header views and, for refund status 1 or 2, rebuilds the shared list of row
 * maps through initRefunds or initRefunded before notifying the adapter. Confirming a refund sends
 * a second request and then calls getData again, so the screen is redrawn from the new response.
 */
package com.solnevex.seller.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerRefundMgtOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerCEORefundMgtOrderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.order_pay_type)
    TextView mOrderPayYype;
    @BindView(R.id.iv_order_state)
    ImageView mIvOrderState;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_order_tip)
    TextView mTvOrderTip;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.order_left)
    TextView orderLeft;
    @BindView(R.id.order_right)
    TextView orderRight;
    @BindView(R.id.order_no)
    TextView morderNo;
    @BindView(R.id.to_order_no)
    TextView mToOrderNo;
    @BindView(R.id.bottom_show)
    LinearLayout bottomShow;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private CommonAdapter commonAdapter;
    /**
     * Row maps shown by the adapter. The adapter holds this same list instance, so it is only
     * cleared and appended to, never reassigned.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    private View emptyView;
    /**
     * Latest parsed refund order, set by getData's callback. Row clicks and the order-number click
     * read its order id from here.
     */
    private SellerRefundMgtOrder item;
    private String refundOrderId;
    /**
     * Passed as the last argument of the detail request; it is true only for the first call.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_refund_mgt_detail);
    }

    @Override
    protected void initData() {
        // bindAdapter must run before any load, because initView calls notifyDataSetChanged on
        // commonAdapter.
        mTitle.setText("退款详情");
        bindAdapter();
        refundOrderId = getIntent().getStringExtra("id");
        // The content stays hidden until the first successful response, so empty views are never
        // shown.
        scrollView.setVisibility(View.GONE);
        getData();
    }


    public void getData() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetRefundOrder");
        HttpParams params = new HttpParams();
        params.put("id", refundOrderId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Shown again on every success, including the reload that follows a confirmed
                // refund.
                scrollView.setVisibility(View.VISIBLE);
                item = JSONObject.parseObject(result.getRepData(), SellerRefundMgtOrder.class);
                initView(item);
            }
        }, load);
        // Cleared right after the request is issued, not in the callback. Every later call, such
        // as the refresh after confirming, passes false even if the first request has not
        // finished.
        load = false;
    }


    /**
     * Rebuilds the screen from one order. It first resets the list, the confirm listener and the
     * bottom bar, then sets the order number, payment label and payment number, and then branches
     * on refund status.
     */
    public void initView(final SellerRefundMgtOrder item) {
        // Without this, each reload would append another full set of rows after the old ones.
        list.clear();
        // Drops the confirm listener from an earlier load, so an order that is now refunded cannot
        // trigger the refund request again.
        orderRight.setOnClickListener(null);
        bottomShow.setVisibility(View.GONE);
        int mOrderStatus = item.getRefund_status();
        morderNo.setText(item.getOrder_no());
        int paymentType = item.getPayment_type();
        // Payment types 1 to 4 and 10 each map to a label. Any other value sets no text, so the
        // view keeps whatever it showed before.
        if (paymentType == 1) {
            mOrderPayYype.setText("余额支付");
        } else if (paymentType == 2) {
            mOrderPayYype.setText("支付宝支付");
        } else if (paymentType == 3) {
            mOrderPayYype.setText("微信支付");
        } else if (paymentType == 4) {
            mOrderPayYype.setText("银联支付");
        } else if (10 == paymentType) {
            mOrderPayYype.setText("现金支付");
        }
        mToOrderNo.setText(item.getPayment_No());

        // Example: status 1 builds the pending rows, shows the tip and shows the confirm button.
        // Status 2 builds the refunded rows and hides the bottom bar.
        switch (mOrderStatus) {
            case 1:                    //待退款
                initRefunds(item);
                mIvOrderState.setImageResource(R.mipmap.seller_shop_tip);
                mTvOrderState.setText("待退款");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("用户取消订单，请及时处理");
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setVisibility(View.GONE);
                orderRight.setVisibility(View.VISIBLE);
                orderRight.setText("确认退款");
                // Tapping confirm opens a tip dialog first; the refund request is sent only from
                // the dialog's confirm button.
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEORefundMgtOrderDetailActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("请确认您已在第三方支付平台退款或已协商其他途径退款？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the request starts.
                                zlDialog.dismiss();
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DoOrderRefund");
                                HttpParams params = new HttpParams();
                                params.put("id", ""+refundOrderId);
                                // Sends the same order id to the refund endpoint. This call always
                                // passes true as the last argument, unlike the repeated detail
                                // loads.
                                NetHelper.reqGet(SellerCEORefundMgtOrderDetailActivity.this, url, params, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("该订单已退款");
                                        // Reloads the detail, so the status, rows and buttons come
                                        // from the server's response instead of being patched
                                        // locally.
                                        getData();
                                    }
                                }, true);
                            }
                        });
                    }
                });


                // Rows are added by initRefunds above; this redraws the list once they are all in
                // place.
                commonAdapter.notifyDataSetChanged();
                break;
            case 2:                    //已退款
                initRefunded(item);
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("已退款");
                mTvOrderTip.setVisibility(View.GONE);
                bottomShow.setVisibility(View.GONE);
                commonAdapter.notifyDataSetChanged();
                break;

            // Any other status gets only the header fields set above.
            default:
                break;

        }
    }


    /**
     * Adds rows for a pending refund; the order of the add calls is the display order. Refund
     * types 1 to 3 each add a type row, and any other value adds none. The payment row covers
     * types 1 to 4 and 10.
     */
    public void initRefunds(final SellerRefundMgtOrder item) {
        list.add(addMap("退款单号", item.getRefund_no(), false));
        switch (item.getRefund_type()) {
            case 1:
                list.add(addMap("退款类型", "用户申请退款", false));
                break;
            case 2:
                list.add(addMap("退款类型", "商家退款", false));
                break;
            case 3:
                list.add(addMap("退款类型", "系统退款", false));
                break;
        }

        // The applicant row carries the phone number as a sub-value, which the adapter turns into
        // a tappable call link.
        list.add(addSubMap("退款申请人", item.getRefund_user_name(), item.getRefund_user_phone(), false));
        // The amount is formatted by StringUtils.hold2Decimal and prefixed with the currency sign.
        list.add(addMap("退款金额", "￥" + StringUtils.hold2Decimal(item.getRefund_amount()), false));
        int paymentType = item.getPayment_type();
        if (paymentType == 1) {
            list.add(addMap("退款途径", "余额", false));
        } else if (paymentType == 2) {
            list.add(addMap("退款途径", "支付宝", false));
        } else if (paymentType == 3) {
            list.add(addMap("退款途径", "微信", false));
        } else if (paymentType == 4) {
            list.add(addMap("退款途径", "银联", false));
        } else if (10 == paymentType) {
            list.add(addMap("退款途径", "现付", false));
        }
        // Concatenating with an empty string turns the created time into text whatever its type.
        list.add(addMap("申请时间",""+ item.getCreated_time(), false));
    }

    /**
     * Adds rows for a completed refund. It uses the same leading rows as initRefunds, adds the
     * handler name and refund time, and its payment row covers types 1 to 4.
     */
    public void initRefunded(final SellerRefundMgtOrder item) {
        list.add(addMap("退款单号", item.getRefund_no(), false));
        switch (item.getRefund_type()) {
            case 1:
                list.add(addMap("退款类型", "用户申请退款", false));
                break;
            case 2:
                list.add(addMap("退款类型", "商家退款", false));
                break;
            case 3:
                list.add(addMap("退款类型", "系统退款", false));
                break;
        }

        list.add(addSubMap("退款申请人", item.getRefund_user_name(), item.getRefund_user_phone(), false));
        list.add(addMap("退款金额", "￥" + StringUtils.hold2Decimal(item.getRefund_amount()), false));
        int paymentType = item.getPayment_type();
        if (paymentType == 1) {
            list.add(addMap("退款途径", "余额", false));
        } else if (paymentType == 2) {
            list.add(addMap("退款途径", "支付宝", false));
        } else if (paymentType == 3) {
            list.add(addMap("退款途径", "微信", false));
        } else if (paymentType == 4) {
            list.add(addMap("退款途径", "银联", false));
        }
        list.add(addMap("退款处理人", item.getDeal_user_name(), false));
        list.add(addMap("申请时间", ""+item.getCreated_time(), false));
        list.add(addMap("退款时间", item.getDeal_time(), false));
    }


    /**
     * Receives clicks routed by the view binding. super runs first; then back closes the screen
     * and the order-number row opens the order's own detail page.
     */
    @OnClick({R.id.back, R.id.iv_more, R.id.order_no_ll})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.order_no_ll) {
            // Reads the order id from item, so it depends on a response having been loaded.
            ARouter.getInstance()
                    .build("/seller_ceo_order/detail")
                    .withString("orderId", "" + item.getOrder_id())
                    .navigation();
        }

    }


    /**
     * Builds one list row. The "title", "value" and "isRoute" keys are the ones read by convert
     * and onItemClick.
     */
    public Map<String, Object> addMap(String title, String value, boolean isRoute) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("value", value);
        map.put("isRoute", isRoute);
        return map;
    }

    /**
     * Like addMap, but adds a "sub_value". When StringUtils.isEmpty reports the sub-value empty,
     * an empty string is stored, so convert hides the sub-value view.
     */
    public Map<String, Object> addSubMap(String title, String value, String subValue, boolean isRoute) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("value", value);
        if (StringUtils.isEmpty(subValue)) {
            map.put("sub_value", "");
        } else {
            map.put("sub_value", subValue);
        }

        map.put("isRoute", isRoute);
        return map;
    }


    /**
     * Sets up a vertical list bound to the shared list. Each row shows a title and a value, plus
     * an optional tappable phone number and a route arrow.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<Map<String, Object>>(this, R.layout.seller_item_refund_mgt_detail, list) {
            @Override
            protected void convert(ViewHolder holder, Map<String, Object> item, int position) {
                holder.setText(R.id.title, item.get("title").toString());
                holder.setText(R.id.value, item.get("value").toString());
                final String subValue = (String) item.get("sub_value");
                final TextView subValueView = holder.getView(R.id.sub_value);
                // Holders are recycled, so the sub-value view is hidden first. Otherwise a row
                // without a phone could show the link left over from an earlier row.
                subValueView.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(subValue)) {
                    subValueView.setVisibility(View.VISIBLE);
                    holder.setText(R.id.sub_value, subValue);
                    holder.setOnClickListener(R.id.sub_value, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The captured sub-value, here the applicant's phone, is passed to
                            // PermissionUtils.requestCall.
                            PermissionUtils.requestCall(SellerCEORefundMgtOrderDetailActivity.this, subValue);
                        }
                    });
                }
                // isRoute is stored as a Boolean in the map and unboxed here; it toggles the arrow
                // image.
                boolean isRoute = (boolean) item.get("isRoute");
                if (isRoute) {
                    holder.setVisible(R.id.img, true);
                } else {
                    holder.setVisible(R.id.img, false);
                }
            }
        };
        swipeTarget.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up isRoute from the list at the clicked position. Only rows marked true
                // open the takeout order detail for the current item's order id.
                boolean isRoute = (boolean) list.get(position).get("isRoute");
                if (isRoute) {
                    ARouter.getInstance()
                            .build("/seller_takeout_order/detail")
                            .withString("orderId", "" + item.getOrder_id())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

}
