/*
 * Shows one order from the provider's side and drives the actions allowed in its status. initData
 * draws the list row from the intent right away. Each onResume then fetches the order, replaces
 * item and redraws through initView. initView first hides every optional section, then lets one
 * type method show the fields and set up the bottom buttons for the current status. Status buttons
 * post through NetRequest and fetch again on success. The progress, feedback and contract screens
 * take item or orderNo, and their effect shows on the next resume.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.companyservice.bean.MyServiceItem;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.List;

/**
 * 服务商订单详情（我服务的）
 * <p>
 * Opened from the provider's order list (MyServiceActivity, MyServiceFrament) with the order guid
 * under "orderNo" and the list row under MyServiceItem's simple name. The order is read again
 * from GetSupplierOrder on every resume, so the screen shows the state left by the feedback,
 * contract and status actions it starts. Status 0 awaits payment, 1 awaits acceptance, 2 is in
 * service, 3 is completed and 4 is cancelled; the bottom buttons offer the same actions as the
 * list row for that status.
 */
public class MyServiceOrderDetailActivity extends BaseActivity {

    TextView title;
    ImageView img;
    TextView remark;
    LinearLayout llTripTip;
    TextView tvTip;
    TextView titleBar;
    TextView price;
    TextView pricePayable;
    TextView address;
    LinearLayout callIvLin;
    LinearLayout bottomShowShop;
    TextView cancelShow;
    TextView applyCancelShow;
    TextView orderLeft;
    TextView orderRight;
    LinearLayout bottomShow;
    LinearLayout bottomGr;
    TextView amountPayable;
    TextView orderId;
    TextView createTime;
    TextView createUser;
    TextView payTime;
    TextView payType;
    TextView admissibilityTime;
    TextView completionTime;
    TextView cancelTime;
    TextView cancelReason;
    TextView classTitle;
    TextView subClassTitle;
    LinearLayout itemNext;
    LinearLayout updateImgMext;
    TextView updateImgClick;
    ImageView picSelect;
    LinearLayout amountPayableLin;
    ScrollView scrollview;

    /**
     * The order now on screen: first the list row from the intent, then each fetched copy. Every
     * redraw, click and started screen reads it.
     */
    private MyServiceItem item;
    /**
     * Guid sent as order_no to GetSupplierOrder and handed to the progress screen.
     */
    private String orderNo;
    private boolean isLoad = true;//首次加载时显示正在加载

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_purchase_order_detail);
    }

    @Override
    protected void initData() {
        title.setText("订单详情");
        orderNo = getIntent().getStringExtra("orderNo");
        // The list row is shown at once; the fetched order replaces it.
        item = (MyServiceItem) getIntent().getSerializableExtra(MyServiceItem.class.getSimpleName());
        // A caller that sends only the row still gets a fetch, because the row's guid fills in for
        // the missing orderNo.
        if (StringUtils.isEmpty(orderNo) && item != null) {
            orderNo = item.getOrder_guid();
        }
        llTripTip.setVisibility(View.GONE);
        if (item != null) {
            initView();
        } else {
            // With no row there is nothing to draw, so the page stays hidden until the first fetch
            // succeeds and initView makes it visible.
            scrollview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume passes true. Later resumes, such as returning from feedback or
        // contract upload, refresh without the loading display.
        getDataAll(isLoad);
        isLoad = false;
    }

    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.tip_del) {
            llTripTip.setVisibility(View.GONE);
        } else if (v.getId() == com.solnevex.company.service.R.id.call_iv_lin) {
            // item is the latest fetched order, so the number dialled follows the server copy once
            // it has arrived. With no item the click does nothing.
            if (item != null) {
                if (StringUtils.isNotEmpty(item.getBuyer_mobile())) {
                    PermissionUtils.requestCall(mActivity, item.getBuyer_mobile());
                } else {
                    ToastUtils.toast("该客户没有预留手机号码哦");
                }
            }
        } else if (v.getId() == com.solnevex.company.service.R.id.item_next) {
            // The progress screen gets only the guid, not the order object.
            Intent intent = new Intent(this, ServiceProressActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        } else if (v.getId() == com.solnevex.company.service.R.id.update_img_click_lin) {
            //上传合同
            if (item != null) {
                Intent intent = new Intent(this, UploadContractActivity.class);
                // Passes the whole current order rather than the guid.
                intent.putExtra(MyServiceItem.class.getSimpleName(), item);
                startActivity(intent);
            }
        }
    }

    /**
     * Draws item from scratch after every successful fetch, so it must reset every view a status
     * method can change. A new status method needs its views added to the reset below.
     */
    private void initView() {
        scrollview.setVisibility(View.VISIBLE);
        bottomGr.setVisibility(View.VISIBLE);
        String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 100);
        GlideUtils.loadImageViewGray(this, url, img);
        titleBar.setText(item.getService_name());
        remark.setText(item.getPeriod_name());
        address.setText(item.getBuyer_name());
        orderId.setText("订单编号：" + item.getOrder_guid());
        createTime.setText("创建时间：" + item.getCreated_time());
        createUser.setText("服务对象：" + item.getBuyer_company_name());

        //若非数字则直接显示
        if (!StringUtils.isNumber(item.getOrder_amount())) {
            price.setText(item.getOrder_amount());
            pricePayable.setText(item.getOrder_amount());
            amountPayableLin.setVisibility(View.GONE);
        } else {
            // A numeric amount goes through hold2Decimal and is shown twice: with the ¥ sign
            // (U+00A5) in the header and with 元 appended in the payable row.
            price.setText("\u00a5" + StringUtils.hold2Decimal(item.getOrder_amount()));
            pricePayable.setText(StringUtils.hold2Decimal(item.getOrder_amount()) + "元");
            amountPayableLin.setVisibility(View.VISIBLE);
        }

        // Every refresh starts from the same hidden state; the status below shows what it needs.
        bottomShow.setVisibility(View.GONE);
        orderLeft.setVisibility(View.GONE);
        orderRight.setVisibility(View.GONE);
        // The listeners are cleared as well, so a button hidden by the reset cannot still carry
        // the action of an earlier status after a refresh.
        orderLeft.setOnClickListener(null);
        orderRight.setOnClickListener(null);
        applyCancelShow.setVisibility(View.GONE);
        cancelShow.setVisibility(View.GONE);
        itemNext.setVisibility(View.GONE);
        updateImgMext.setVisibility(View.GONE);
        payTime.setVisibility(View.GONE);
        payType.setVisibility(View.GONE);
        admissibilityTime.setVisibility(View.GONE);
        completionTime.setVisibility(View.GONE);
        cancelTime.setVisibility(View.GONE);
        cancelReason.setVisibility(View.GONE);
        // Default label for paid states; typePayment and unpaid cancellations switch it to 应付金额.
        amountPayable.setText("已付金额：");

        // A status outside 0 to 4 leaves every optional section and button hidden.
        switch (item.getOrder_status()) {
            case 0:
                typePayment();
                break;
            case 1:
                typeAcceptance();
                break;
            case 2:
                typeAdmissible();
                break;
            case 3:
                typeCompleted();
                break;
            case 4:
                typeCancelled();
                break;
            default:
                break;
        }
    }

    //待支付
    private void typePayment() {
        amountPayable.setText("应付金额：");
        // Only an offline (non-numeric) price is confirmed here; an online price is paid by the buyer.
        if (!StringUtils.isNumber(item.getOrder_amount())) {
            bottomShow.setVisibility(View.VISIBLE);
            orderRight.setVisibility(View.VISIBLE);
            orderRight.setText("确认收款");
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NetRequest.reqPayOfflineOrder(MyServiceOrderDetailActivity.this, item.getOrder_guid() + "", new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("确定收款成功");
                            // Fetches again so initView redraws the order in its new status,
                            // without the first-load display.
                            getDataAll(false);
                        }
                    });
                }
            });
        }
    }

    //待受理
    private void typeAcceptance() {
        showPaid();
        bottomShow.setVisibility(View.VISIBLE);
        orderLeft.setVisibility(View.VISIBLE);
        orderRight.setVisibility(View.VISIBLE);
        orderLeft.setText("拒绝");
        orderRight.setText("受理");
        orderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting sets status 4, the cancelled state, so the refreshed page shows the
                // cancel time and reason.
                NetRequest.reqUpdateOrderStatus(MyServiceOrderDetailActivity.this, item.getOrder_guid(), 4, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已拒绝该订单");
                        getDataAll(false);
                    }
                });
            }
        });
        orderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting moves the order to status 2, in service.
                NetRequest.reqUpdateOrderStatus(MyServiceOrderDetailActivity.this, item.getOrder_guid(), 2, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已受理该订单");
                        getDataAll(false);
                    }
                });
            }
        });
    }

    //受理中
    private void typeAdmissible() {
        showPaid();
        showProgress();
        showContracts();
        admissibilityTime.setVisibility(View.VISIBLE);
        admissibilityTime.setText("受理时间：" + item.getAccepted_time());
        bottomShow.setVisibility(View.VISIBLE);
        orderRight.setVisibility(View.VISIBLE);
        // 0 means the progress is not finished, as in the list row.
        if (item.getIs_progress_finished() == 0) {
            orderRight.setText("进度反馈");
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyServiceOrderDetailActivity.this, ProgressFeedbackActivity.class);
                    intent.putExtra(MyServiceItem.class.getSimpleName(), item);
                    startActivity(intent);
                }
            });
        } else {
            orderRight.setText("完成服务");
            orderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing sets status 3. This button appears only once is_progress_finished
                    // is non-zero.
                    NetRequest.reqUpdateOrderStatus(MyServiceOrderDetailActivity.this, item.getOrder_guid(), 3, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast("已完成该服务");
                            getDataAll(false);
                        }
                    });
                }
            });
        }
    }

    //已完成
    private void typeCompleted() {
        showPaid();
        showProgress();
        showContracts();
        // A completed order offers no bottom action, so bottomShow stays hidden from the reset in
        // initView.
        admissibilityTime.setVisibility(View.VISIBLE);
        completionTime.setVisibility(View.VISIBLE);
        admissibilityTime.setText("受理时间：" + item.getAccepted_time());
        completionTime.setText("完成时间：" + item.getFinished_time());
    }

    //已取消
    private void typeCancelled() {
        cancelShow.setVisibility(View.VISIBLE);
        cancelTime.setVisibility(View.VISIBLE);
        cancelReason.setVisibility(View.VISIBLE);
        // An empty paid_time means the order was cancelled before payment: keep the payable label
        // and leave pay time and type hidden. Otherwise show them as for a paid order.
        if (StringUtils.isEmpty(item.getPaid_time())) {
            amountPayable.setText("应付金额：");
        } else {
            showPaid();
        }
        cancelTime.setText("取消时间：" + item.getRefuse_time());
        cancelReason.setText("取消原因：" + item.getRefuse_cause());
    }

    /**
     * 支付时间与支付方式
     */
    private void showPaid() {
        payTime.setVisibility(View.VISIBLE);
        payType.setVisibility(View.VISIBLE);
        payTime.setText("支付时间：" + item.getPaid_time());
        // A payment_type of 0 means offline payment. Any other value is shown as online.
        if (item.getPayment_type() == 0) {
            payType.setText("支付方式：线下支付");
        } else {
            payType.setText("支付方式：线上支付");
        }
    }

    /**
     * 当前服务进度，点击查看全部进度
     */
    private void showProgress() {
        itemNext.setVisibility(View.VISIBLE);
        // With no current_progress the row is still shown, but the two titles keep whatever text
        // they already had.
        if (item.getCurrent_progress() != null) {
            classTitle.setText(item.getCurrent_progress().getProgress_name());
            subClassTitle.setText(item.getCurrent_progress().getProgress_order_desc());
        }
    }

    /**
     * 合同：已上传的显示第一张，点击进入上传合同
     */
    private void showContracts() {
        updateImgMext.setVisibility(View.VISIBLE);
        // Two entries in the list, for example, give 已上传2张 and load entry 0 as the thumbnail. An
        // empty list shows 上传合同 and hides the image.
        List<String> contracts = StringUtils.splitByComma(item.getContracts());
        if (contracts.size() > 0) {
            updateImgClick.setText("已上传" + contracts.size() + "张");
            picSelect.setVisibility(View.VISIBLE);
            String url = SolneVexConfig.getZLThumbUrl(contracts.get(0), 100);
            GlideUtils.loadImageViewGray(this, url, picSelect);
        } else {
            updateImgClick.setText("上传合同");
            picSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 获取供应商订单详情
     */
    private void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl(ZLApiUrl.GET_GETSUPPLIERORDER);
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(this));
        params.put("order_no", orderNo);
        // company_id comes from the park-user store with an empty-string default. The cast expects
        // a String to be stored there.
        String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        params.put("company_id", companyId);
        // show is passed on as reqGet's last argument, which controls the loading display for this
        // request.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed into a new MyServiceItem. A null result leaves item and the
                // views as they were; otherwise the new order replaces item and initView redraws
                // everything.
                MyServiceItem order = JSONObject.parseObject(result.getRepData(), MyServiceItem.class);
                if (order != null) {
                    item = order;
                    initView();
                }
            }
        }, show);
    }
}
