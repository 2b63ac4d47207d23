/*
 * Shows the detail of one refund order. initData sets up the RecyclerView adapter, reads the "id"
 * extra, hides the scroll view and calls getData. getData fetches GetRefundOrder, parses repData
 * into a SellerRefundMgtOrder, stores it in item and passes it to initView. initView fills the
 * header views and rebuilds list, the label/value rows, through initRefunds or initRefunded
 * depending on refund_status. For a pending refund, the confirm button opens a dialog, calls
 * DoOrderRefund, then calls getData again, so the screen is rebuilt from the server's new state.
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

public class SellerRefundMgtOrderDetailActivity extends BaseFragmentActivity {

    @BindView(com.solnevex.apex.R.id.template_action_txt)
    TextView mOrderPayYype;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.tv_title)
    ImageView mIvMore;
    @BindView(com.solnevex.apex.R.id.party_manage_rv)
    TextView mTvOrderTip;
    @BindView(com.solnevex.apex.R.id.party_fee_click)
    ImageView mIvOrderState;
    @BindView(com.solnevex.apex.R.id.zl_banner)
    TextView mTvOrderState;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.select_order)
    LinearLayout bottomShow;
    @BindView(R.id.back_home)
    TextView orderLeft;
    @BindView(R.id.re_photo_rl)
    TextView orderRight;
    @BindView(com.solnevex.apex.R.id.tv_reason)
    NestedScrollView scrollView;
    @BindView(R.id.title_button)
    TextView morderNo;
    @BindView(R.id.title_text)
    TextView mToOrderNo;

    /**
     * Each row is a map with "title", "value" and "isRoute", plus "sub_value" for rows made by
     * addSubMap; convert and the item click handler read these keys.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    private CommonAdapter commonAdapter;

    /**
     * Passed as the last argument of reqGet, so only the first getData call passes true and every
     * later refresh passes false.
     */
    private boolean load = true;
    private View emptyView;
    private String refundOrderId;
    /**
     * Stays null until the first successful response; the order_no_ll click and the route-row
     * click read it.
     */
    private SellerRefundMgtOrder item;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_refund_mgt_detail);

    }

    @Override
    protected void initData() {
        mTitle.setText("退款详情");
        // The adapter must exist before getData, because initView calls
        // commonAdapter.notifyDataSetChanged.
        bindAdapter();


        refundOrderId = getIntent().getStringExtra("id");
        // The content stays hidden until the first successful response makes it visible.
        scrollView.setVisibility(View.GONE);
        getData();
    }


    public void getData() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetRefundOrder");

        HttpParams params = new HttpParams();

        params.put("id", refundOrderId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                scrollView.setVisibility(View.VISIBLE);
                item = JSONObject.parseObject(result.getRepData(), SellerRefundMgtOrder.class);
                initView(item);
            }
        }, load);
        // Cleared right after the request is issued, not in the callback, so it changes even when
        // the request fails.
        load = false;
    }


    public void initView(SellerRefundMgtOrder item) {
        // Resetting rows, the confirm listener and the bottom bar lets initView run again after a
        // refund refresh without duplicating rows or keeping a stale handler.
        list.clear();
        orderRight.setOnClickListener(null);
        bottomShow.setVisibility(View.GONE);

        int mOrderStatus = item.getRefund_status();
        morderNo.setText(item.getOrder_no());

        int paymentType = item.getPayment_type();  //支付类型1-余额2-支付宝,3-微信4-银联,10-现金
        if (paymentType == 1) {
            mOrderPayYype.setText("余额支付");
        } else if (paymentType == 2) {
            mOrderPayYype.setText("支付宝支付");
        } else if (paymentType == 3) {
            mOrderPayYype.setText("微信支付");
        } else if (paymentType == 4) {
            mOrderPayYype.setText("银联支付");
        } else if (paymentType == 10) {
            mOrderPayYype.setText("现金支付");
        }
        mToOrderNo.setText(item.getPayment_No());

        // Status 1 shows the pending layout with a confirm button, and status 2 the refunded
        // layout; any other value only gets the order number and payment texts set above.
        switch (mOrderStatus) {

            case 1:
                initRefunds(item);
                mIvOrderState.setImageResource(R.mipmap.seller_shop_tip);
                mTvOrderState.setText("待退款");
                mTvOrderTip.setVisibility(View.VISIBLE);
                mTvOrderTip.setText("用户取消订单，请及时处理");
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setVisibility(View.GONE);

                orderRight.setVisibility(View.VISIBLE);
                orderRight.setText("确认退款");
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog asks for confirmation before the server is told the refund is
                        // done; cancelling skips the DoOrderRefund request entirely.
                        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerRefundMgtOrderDetailActivity.this).builderSelectTipDialog();
                        zlDialog.setTitle("请确认您已在第三方支付平台退款或已协商其他途径退款？");
                        zlDialog.show();
                        zlDialog.setConfirm("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zlDialog.dismiss();
                                String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DoOrderRefund");

                                HttpParams params = new HttpParams();

                                params.put("id", refundOrderId + "");
                                // This request passes true as its last argument, unlike the
                                // refreshes made through getData; on success it shows a toast and
                                // re-fetches.
                                NetHelper.reqGet(SellerRefundMgtOrderDetailActivity.this, url, params, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("该订单已退款");
                                        getData();
                                    }
                                }, true);
                            }
                        });
                    }
                });
                break;
            case 2:
                initRefunded(item);
                mIvOrderState.setImageResource(R.mipmap.real_name_auth_success);
                mTvOrderState.setText("已退款");
                mTvOrderTip.setVisibility(View.GONE);
                bottomShow.setVisibility(View.GONE);
                // Notifies the adapter that the rows rebuilt by initRefunded have changed.
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Appends the rows for a pending refund in display order: refund number, refund type,
     * applicant, amount, refund route and application time. The type row is added only for
     * refund_type 1–3, and the route row only for payment types 1, 2, 3, 4 and 10, so a
     * refund_type of 4 gives one row fewer.
     */
    public void initRefunds(SellerRefundMgtOrder item) {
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

        // The applicant's phone becomes the sub_value, which convert shows as a tappable number
        // when it is not empty.
        list.add(addSubMap("退款申请人", item.getRefund_user_name(), item.getRefund_user_phone(), false));
        // The amount is formatted by StringUtils.hold2Decimal and prefixed with "￥".
        list.add(addMap("退款金额", "￥" + StringUtils.hold2Decimal(item.getRefund_amount()), false));

        int paymentType = item.getPayment_type();  //支付类型1-余额2-支付宝,3-微信4-银联,10-现金
        if (paymentType == 1) {
            list.add(addMap("退款途径", "余额", false));
        } else if (paymentType == 2) {
            list.add(addMap("退款途径", "支付宝", false));
        } else if (paymentType == 3) {
            list.add(addMap("退款途径", "微信", false));
        } else if (paymentType == 4) {
            list.add(addMap("退款途径", "银联", false));
        } else if (paymentType == 10) {
            list.add(addMap("退款途径", "现付", false));
        }

        // Appending "" turns whatever getCreated_time returns into a String; a null would show as
        // the text "null".
        list.add(addMap("申请时间", item.getCreated_time() + "", false));
    }

    /**
     * Appends the same rows as initRefunds, except that the route row here covers only payment
     * types 1–4. It then adds the handler's name, the application time and the refund time.
     */
    public void initRefunded(SellerRefundMgtOrder item) {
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
        int paymentType = item.getPayment_type();  //支付类型1-余额2-支付宝,3-微信4-银联,10-现金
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
        list.add(addMap("申请时间", item.getCreated_time() + "", false));
        list.add(addMap("退款时间", item.getDeal_time(), false));

    }

    /**
     * order_no_ll opens the takeout order detail route with item's order_id, so it relies on
     * getData having succeeded at least once.
     */
    @OnClick({R.id.back, R.id.iv_more, R.id.order_no_ll})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.order_no_ll) {
            ARouter.getInstance().build("/seller_takeout_order/detail").withString("orderId", item.getOrder_id() + "").navigation();

        }
    }

    /**
     * Builds a plain row; isRoute decides whether the row shows the img arrow and navigates on
     * click.
     */
    public Map<String, Object> addMap(String title, String value, boolean isRoute) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("value", value);
        map.put("isRoute", isRoute);
        return map;
    }

    /**
     * An empty or null phone is stored as "", so convert's isEmpty check hides the sub_value view
     * for that row.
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

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Rows are bound from list by reference, so changes to list appear after a notify call.
        commonAdapter = new CommonAdapter<Map<String, Object>>(this, R.layout.seller_item_refund_mgt_detail, list) {

            @Override
            protected void convert(ViewHolder holder, Map<String, Object> listBean, int position) {
                holder.setText(R.id.title, listBean.get("title").toString());
                holder.setText(R.id.value, listBean.get("value").toString());
                final String subValue = ((String) listBean.get("sub_value"));
                TextView tvPhone = (TextView) holder.getView(R.id.sub_value);
                // Reset to GONE first because row views are recycled; a row without a phone that
                // reuses a view from a phone row would otherwise keep the number visible.
                tvPhone.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(subValue)) {
                    tvPhone.setVisibility(View.VISIBLE);
                    holder.setText(R.id.sub_value, subValue);
                    holder.setOnClickListener(R.id.sub_value, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the number hands it to PermissionUtils.requestCall.
                            PermissionUtils.requestCall(SellerRefundMgtOrderDetailActivity.this, subValue);
                        }
                    });
                }
                // Every row built by addMap or addSubMap carries a Boolean isRoute, so this cast
                // always has a value to unbox.
                boolean isRoute = (boolean) listBean.get("isRoute");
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
                // Every row built in this file passes isRoute as false, so no row click navigates
                // at present.
                boolean isRoute = (boolean) list.get(position).get("isRoute");
                if (isRoute) {
                    ARouter.getInstance().build("/seller_takeout_order/detail").withString("orderId", item.getOrder_id() + "").navigation();

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }


}
