/*
 * Shows one service order to the supplier and lets them move it along. initData reads orderNo and
 * the list item from the intent and hides the content. Every onResume then calls getDataAll, whose
 * success replaces item and calls initView. initView resets all optional rows and rebuilds them
 * for the current status, using showPayment and showProgress as shared parts. Each status button
 * sends a request, and on success calls changed, which marks the result and reloads silently. As a
 * result, the screen is always redrawn from the server's answer rather than patched locally.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerMyServiceItem;
import com.solnevex.seller.utils.SupplierNetRequest;

/**
 * 服务订单详情（服务商端）
 * <p>
 * Opened from the service order lists with the extras "orderNo" (order_guid) and the list's
 * SellerMyServiceItem, or from a push message with a MsgToBean (its order_no wins). The order is
 * loaded from /api/sp_service/GetSupplierOrder on every resume. By order_status (0 unpaid, 1 to
 * accept, 2 accepted, 3 completed, 4 cancelled) the bottom bar offers the same steps as the list:
 * confirm an offline payment, accept or reject, progress feedback or finish the service. An
 * accepted or completed order links to its progress history and to the contract upload. Every
 * change sets RESULT_OK so the list reloads.
 */
@Route(path = "/seller_company_order_detail/home")
public class SellerMyServiceOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.ll_trip_tip)
    LinearLayout llTripTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_payable)
    TextView pricePayable;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.call_iv_lin)
    LinearLayout callIvLin;
    @BindView(R.id.bottom_show_shop)
    LinearLayout bottomShowShop;
    @BindView(R.id.cancel_show)
    TextView cancelShow;
    @BindView(R.id.apply_cancel_show)
    TextView applyCancelShow;
    @BindView(R.id.order_left)
    TextView orderLeft;
    @BindView(R.id.order_right)
    TextView orderRight;
    @BindView(R.id.bottom_show)
    LinearLayout bottomShow;
    @BindView(R.id.bottom_gr)
    LinearLayout bottomGr;
    @BindView(R.id.amount_payable)
    TextView amountPayable;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.create_user)
    TextView createUser;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.admissibility_time)
    TextView admissibilityTime;
    @BindView(R.id.completion_time)
    TextView completionTime;
    @BindView(R.id.cancel_time)
    TextView cancelTime;
    @BindView(R.id.cancel_reason)
    TextView cancelReason;
    @BindView(R.id.class_title)
    TextView classTitle;
    @BindView(R.id.sub_class_title)
    TextView subClassTitle;
    @BindView(R.id.item_next)
    LinearLayout itemNext;
    /**
     * The contract row; its label is update_img_click, but taps are caught on update_img_click_lin
     * in limitClick.
     */
    @BindView(R.id.update_img_next)
    LinearLayout updateImgMext;
    @BindView(R.id.update_img_click)
    TextView updateImgClick;
    @BindView(R.id.pic_select)
    ImageView picSelect;
    @BindView(R.id.amount_payable_lin)
    LinearLayout amountPayableLin;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Starts as the list's copy, or null when opened from a push message. Each successful load
     * replaces it. The call button, the contract upload and the feedback screen all read whatever
     * is current here.
     */
    private SellerMyServiceItem item;
    /**
     * Sent as order_no on the detail load and on every status request.
     */
    private String orderNo;
    /**
     * Only the first load shows the loading view; later resumes refresh silently.
     */
    private boolean isLoad = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_my_service_order_detail);
    }

    @Override
    protected void initData() {
        title.setText("订单详情");
        orderNo = getIntent().getStringExtra("orderNo");
        item = (SellerMyServiceItem) getIntent().getSerializableExtra(SellerMyServiceItem.class.getSimpleName());
        MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            orderNo = msgToBean.getOrder_no();
        }
        // Kept hidden until a load succeeds, so layout placeholder text never shows; getDataAll
        // makes it visible.
        scrollview.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the feedback, progress or contract
        // screens; only the very first call passes true.
        getDataAll(isLoad);
        isLoad = false;
    }

    @OnClick({R.id.back, R.id.tip_del, R.id.call_iv_lin, R.id.item_next, R.id.update_img_click_lin})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.tip_del) {
            // Hides the banner only until the next load, since initView shows it again for
            // statuses 0 and 1.
            llTripTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.call_iv_lin) {
            // item is null only before the first load when no list item was passed; a tap then
            // does nothing.
            if (item != null) {
                if (StringUtils.isNotEmpty(item.getBuyer_mobile())) {
                    PermissionUtils.requestCall(mActivity, item.getBuyer_mobile());
                } else {
                    ToastUtils.toast("该客户没有预留手机号码哦");
                }
            }
        } else if (view.getId() == R.id.item_next) {
            // Needs only orderNo, not item, so it does not depend on the loaded detail.
            Intent intent = new Intent(this, SellerServiceProressActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        } else if (view.getId() == R.id.update_img_click_lin) {
            if (item != null) {
                // Passes the latest loaded item, so the upload screen starts from its current
                // contracts.
                Intent intent = new Intent(this, SellerUploadContractActivity.class);
                intent.putExtra(SellerMyServiceItem.class.getSimpleName(), item);
                startActivity(intent);
            }
        }
    }

    /**
     * 供应商订单详情
     */
    private void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_SELLER_GETSUPPLIERORDER);
        HttpParams params = new HttpParams();
        // The extras are read again on each load. A push message supplies both park and company;
        // otherwise they come from seller preferences.
        MsgToBean msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            params.put("park_id", msgToBean.getPark_id());
            params.put("company_id", "" + msgToBean.getCompany_id());
        } else {
            // With no stored park_id, "1" is sent.
            params.put("park_id", (String) SellerSpHelper.get(this, "park_id", "1"));
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            // Without a stored role list, company_id is left out of the request.
            if (parkEntRoleList != null) {
                params.put("company_id", "" + parkEntRoleList.getCompany_id());
            }
        }
        params.put("order_no", "" + orderNo);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse keeps the previous item and views. On the first load, the content
                // then stays hidden.
                SellerMyServiceItem detail = JSONObject.parseObject(result.getRepData(), SellerMyServiceItem.class);
                if (detail != null) {
                    // item must be set before initView, which reads nothing else for its data.
                    item = detail;
                    scrollview.setVisibility(View.VISIBLE);
                    initView();
                }
            }
        }, show);
    }

    private void initView() {
        String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 100);
        GlideUtils.loadImageViewGray(this, url, img);
        titleBar.setText(item.getService_name());
        remark.setText(item.getPeriod_name());
        address.setText(item.getBuyer_company_name());
        orderId.setText("订单编号：" + item.getOrder_guid());
        createTime.setText("创建时间：" + item.getCreated_time());
        // A null buyer name shows an empty value rather than the text "null" that concatenation
        // would produce.
        createUser.setText("下单人：" + (item.getBuyer_name() == null ? "" : item.getBuyer_name()));
        bottomGr.setVisibility(View.VISIBLE);
        applyCancelShow.setVisibility(View.GONE);

        // Rows that only some statuses show start hidden on every load.
        llTripTip.setVisibility(View.GONE);
        bottomShow.setVisibility(View.GONE);
        orderLeft.setVisibility(View.GONE);
        orderRight.setVisibility(View.GONE);
        cancelShow.setVisibility(View.GONE);
        payTime.setVisibility(View.GONE);
        payType.setVisibility(View.GONE);
        admissibilityTime.setVisibility(View.GONE);
        completionTime.setVisibility(View.GONE);
        cancelTime.setVisibility(View.GONE);
        cancelReason.setVisibility(View.GONE);
        itemNext.setVisibility(View.GONE);
        updateImgMext.setVisibility(View.GONE);

        // This one test drives both the price format and the offline-payment button for status 0.
        // A numeric amount is shown through hold2Decimal with the payable row visible; text such
        // as a negotiable price is shown as is, with the row hidden.
        boolean isNumber = StringUtils.isNumber(item.getOrder_amount());
        if (isNumber) {
            price.setText("¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            pricePayable.setText(StringUtils.hold2Decimal(item.getOrder_amount()) + "元");
            amountPayableLin.setVisibility(View.VISIBLE);
        } else {
            // 面议等非数字金额直接显示
            price.setText(item.getOrder_amount());
            pricePayable.setText(item.getOrder_amount());
            amountPayableLin.setVisibility(View.GONE);
        }

        // Any status outside 0 to 4 leaves only the reset state: no tip, no buttons and no time
        // rows.
        switch (item.getOrder_status()) {
            case 0: //待付款
                amountPayable.setText("应付金额：");
                llTripTip.setVisibility(View.VISIBLE);
                tvTip.setText("客户尚未付款");
                // An order whose amount is not a number is paid offline and confirmed here.
                if (!isNumber) {
                    bottomShow.setVisibility(View.VISIBLE);
                    orderRight.setVisibility(View.VISIBLE);
                    orderRight.setText("确认收款");
                    // setOnClickListener keeps one listener, so each load replaces whatever
                    // handler a previous status left on orderRight.
                    orderRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SupplierNetRequest.reqPayOfflineOrder(SellerMyServiceOrderDetailActivity.this, orderNo, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("确定收款成功");
                                    // The reload after changed redraws the bottom bar for the new
                                    // status, so this button disappears once the order is paid.
                                    changed();
                                }
                            });
                        }
                    });
                }
                break;
            case 1: //待受理
                showPayment();
                llTripTip.setVisibility(View.VISIBLE);
                tvTip.setText("请在确认受理后，及时联系客户");
                bottomShow.setVisibility(View.VISIBLE);
                orderLeft.setVisibility(View.VISIBLE);
                orderRight.setVisibility(View.VISIBLE);
                orderLeft.setText("拒绝");
                orderRight.setText("受理");
                orderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejection sends status 4, so the reload lands in the cancelled branch
                        // and shows the cancel time and reason.
                        SupplierNetRequest.reqUpdateOrderStatus(SellerMyServiceOrderDetailActivity.this, orderNo, 4, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                                ToastUtils.toast("已拒绝该订单");
                                changed();
                            }
                        });
                    }
                });
                orderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acceptance sends status 2, after which the reload offers progress
                        // feedback.
                        SupplierNetRequest.reqUpdateOrderStatus(SellerMyServiceOrderDetailActivity.this, orderNo, 2, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                                ToastUtils.toast("已受理该订单");
                                changed();
                            }
                        });
                    }
                });
                break;
            case 2: //已受理
                showPayment();
                showProgress();
                admissibilityTime.setVisibility(View.VISIBLE);
                admissibilityTime.setText("受理时间：" + item.getAccepted_time());
                bottomShow.setVisibility(View.VISIBLE);
                orderRight.setVisibility(View.VISIBLE);
                // A flag of 0 means feedback is still open; any other value switches the same
                // button to finishing the service with status 3.
                if (item.getIs_progress_finished() == 0) {
                    orderRight.setText("进度反馈");
                    orderRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SellerMyServiceOrderDetailActivity.this, SellerProgressFeedbackActivity.class);
                            intent.putExtra(SellerMyServiceItem.class.getSimpleName(), item);
                            // Request code 1 is the only one onActivityResult acts on.
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    orderRight.setText("完成服务");
                    orderRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SupplierNetRequest.reqUpdateOrderStatus(SellerMyServiceOrderDetailActivity.this, orderNo, 3, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("已完成该服务");
                                    changed();
                                }
                            });
                        }
                    });
                }
                break;
            case 3: //已完成
                showPayment();
                showProgress();
                admissibilityTime.setVisibility(View.VISIBLE);
                admissibilityTime.setText("受理时间：" + item.getAccepted_time());
                completionTime.setVisibility(View.VISIBLE);
                completionTime.setText("完成时间：" + item.getFinished_time());
                break;
            case 4: //已取消
                cancelShow.setVisibility(View.VISIBLE);
                // A cancelled order that was never paid keeps the payable label and no payment
                // rows; a paid one shows them through showPayment.
                if (StringUtils.isEmpty(item.getPaid_time())) {
                    amountPayable.setText("应付金额：");
                } else {
                    showPayment();
                }
                cancelTime.setVisibility(View.VISIBLE);
                cancelReason.setVisibility(View.VISIBLE);
                // Both cancel rows read the refuse fields, whichever way the order reached status
                // 4.
                cancelTime.setText("取消时间：" + item.getRefuse_time());
                cancelReason.setText("取消原因：" + item.getRefuse_cause());
                break;
            default:
                break;
        }
    }

    /**
     * 支付时间与支付方式（payment_type 0 线下支付）
     */
    private void showPayment() {
        // Called for statuses 1 to 3 and for paid cancelled orders; it relabels the amount as
        // already paid.
        amountPayable.setText("已付金额：");
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        payTime.setText("支付时间：" + item.getPaid_time());
        // Only payment_type 0 reads as offline; every other value is shown as online.
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
    }

    /**
     * 当前进度（点击查看进度记录）与合同
     */
    private void showProgress() {
        itemNext.setVisibility(View.VISIBLE);
        // With no current progress, the two progress labels keep whatever text they already had.
        if (item.getCurrent_progress() != null) {
            classTitle.setText(item.getCurrent_progress().getProgress_name());
            subClassTitle.setText(item.getCurrent_progress().getProgress_order_desc());
        }
        updateImgMext.setVisibility(View.VISIBLE);
        // An empty or null contracts value offers upload; otherwise the same row offers to view.
        if (StringUtils.isNotEmpty(item.getContracts())) {
            updateImgClick.setText("查看合同");
        } else {
            updateImgClick.setText("上传合同");
        }
    }

    private void changed() {
        // RESULT_OK stays set once given, so the list reloads when this screen closes. The reload
        // passes false, so no loading view appears.
        setResult(RESULT_OK);
        getDataAll(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from progress feedback: onResume reloads the order; the list reloads too.
        if (requestCode == 1) {
            setResult(RESULT_OK);
        }
    }
}
