/*
 * Shows an order read from a scanned QR payload and lets the user mark it as used. initData stores
 * the JSON string from the intent. Each onResume parses order_id from that string and fetches the
 * order with a GET request, keeps the result in item, and fills the views from it. Orders with
 * rent mode 1 show a date range and a day count; all others show the first detail's date and a
 * list of time slots. Confirming posts the order as used, then opens PaySuccessActivity and closes
 * this screen; on failure, the server's message appears in a dialog.
 */
package com.solnevex.shareres.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.OrderItemDetail;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

@Route(path = "/qr/shareres/order/msg")
public class QROrderMsgActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.participants_txt)
    TextView txtAmount;
    @BindView(R.id.swipe_target_type)
    TextView txtDate;
    @BindView(com.solnevex.shareres.R.id.title_lin)
    TextView txtPayType;
    @BindView(R.id.topic_type_rv)
    TextView txtPayId;
    @BindView(R.id.property_textview)
    TextView txtTitle;
    @BindView(R.id.sen_topic)
    RecyclerView mRvTimes;
    /**
     * jsonParam is the raw intent extra and orderId is parsed from it. item is the last order
     * fetched, and stays null until the first successful GET.
     */
    String jsonParam;
    String orderId;
    ShareOrderItem item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.qr_shareres_order_msg);
    }

    @Override
    protected void initData() {
        mTitle.setText("验单信息");
        jsonParam = getIntent().getStringExtra("qr_json_param");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen fetches the order again; an
        // empty payload or order id skips the request.
        if (!"".equals(jsonParam)) {
            JSONObject jsonObject = JSONObject.parseObject(jsonParam);
            orderId = jsonObject.getString("order_id");
            if (!"".equals(orderId)) {
                reqGet();
            }
        }
    }

    private void initView() {
        if (item != null) {
            txtTitle.setText(item.getResource_name());
            // The amount is shown with a yuan sign and formatted by hold2Decimal.
            txtAmount.setText("¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
            // A payment_type of zero or below gets the offline label; any positive value gets the
            // online label.
            if (item.getPayment_type() <= 0) {
                txtPayType.setText("支付方式：线下支付");
            } else {
                txtPayType.setText("支付方式：线上支付");
            }
            txtPayId.setText("订单编号：" + item.getOrder_id());
            // Rent mode 1 is treated as day-based; every other value takes the time-slot path.
            if (item.getRent_mode() == 1) {
                getDay();
            } else {
                getTime();
            }
        }
    }

    /**
     * Only the first order detail is used; nothing is shown if the list is empty or either date
     * string is empty.
     */
    private void getDay() {
        List<OrderItemDetail> orderItemDetailList = item.getOrder_details();
        if (orderItemDetailList != null && orderItemDetailList.size() > 0) {
            OrderItemDetail orderItemDetail = orderItemDetailList.get(0);
            String startData = orderItemDetail.getStart_date();
            String endData = orderItemDetail.getEnd_date();
            if (StringUtils.isNotEmpty(startData) && StringUtils.isNotEmpty(endData)) {
                // Equal strings give one day without parsing the end date.
                if (startData.equals(endData)) {
                    Date startDate = DateUtil.parse(startData, "yyyy-MM-dd");
                    String startText = DateUtil.format(startDate, "M月d日");
                    txtDate.setText(startText + "(1天)");
                } else {
                    Date startDate = DateUtil.parse(startData, "yyyy-MM-dd");
                    Date endDate = DateUtil.parse(endData, "yyyy-MM-dd");
                    String startText = DateUtil.format(startDate, "M月d日");
                    String endText = DateUtil.format(endDate, "M月d日");
                    String date = startText + "到" + endText;
                    // Example: an end date three days after the start gives a diff of 3 ×
                    // 86,400,000 ms, so 3 + 1 = 4 days, counting both ends.
                    long diff = endDate.getTime() - startDate.getTime();
                    long day = diff / (24 * 60 * 60 * 1000) + 1;//以天数为单位
                    // If the end date precedes the start far enough that the count drops to zero
                    // or below, it shows as 1 day.
                    if (day <= 0) {
                        day = 1;
                    }
                    txtDate.setText(date + "(" + day + "天)");
                }
            }
        }

    }

    /**
     * Every detail becomes a row in the time list, while the header date comes from the first
     * detail's start date only.
     */
    private void getTime() {
        List<OrderItemDetail> orderItemDetailList = item.getOrder_details();
        if (orderItemDetailList != null && orderItemDetailList.size() > 0) {
            mRvTimes.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvTimes.setLayoutManager(linearLayoutManager);
            TimeAdapter timeAdapter = new TimeAdapter(this, com.solnevex.shareres.R.layout.shareres_qr_time, orderItemDetailList);
            mRvTimes.setAdapter(timeAdapter);
            OrderItemDetail orderItemDetail = orderItemDetailList.get(0);
            String orderTime = orderItemDetail.getStart_date();
            txtDate.setText(DateUtil.getDateHasWeek(orderTime));
        }
    }

    @Override
    @OnClick(value = {com.solnevex.shareres.R.id.back, com.solnevex.shareres.R.id.order_success})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        // back closes the screen without any request; order_success marks the order used.
        if (id == com.solnevex.shareres.R.id.back) {
            finish();
        } else if (id == com.solnevex.shareres.R.id.order_success) {
            reqPost();
        }
    }

    /**
     * Sends the stored park id and the parsed order id. On success, repData becomes item and the
     * views are refilled. On error, the dialog's confirm button closes this screen.
     */
    private void reqGet() {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetVerifyOrder");
        HttpParams httpParams = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        httpParams.put("park_id", parkId);
        httpParams.put("order_id", orderId);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                String repData = netBean.getRepData();
                item = JSONObject.parseObject(repData, ShareOrderItem.class);
                initView();
            }

            @Override
            public void onError(NetBean netBean) {
                ZLBaseDialog dialog = new ZLBaseDialog(QROrderMsgActivity.this).builderTipDialog();
                String msg = netBean.getRepMsg();
                dialog.setTitle(msg);
                dialog.setConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Unlike reqGet, a failure only shows the message and leaves the screen open, so the user can
     * try to confirm again.
     */
    public void reqPost() {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/MarkOrderUsed");
        HttpParams httpParams = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        httpParams.put("park_id", park_id);
        httpParams.put("order_id", orderId);
        NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                Intent intent = new Intent(QROrderMsgActivity.this, PaySuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(NetBean netBean) {
                ZLBaseDialog dialog = new ZLBaseDialog(QROrderMsgActivity.this).builderTipDialog();
                String msg = netBean.getRepMsg();
                dialog.setTitle(msg);
                dialog.show();
            }
        }, true);
    }

    /**
     * Each row shows one detail's item name and order time in the shareres_qr_time layout.
     */
    private class TimeAdapter extends CommonAdapter<OrderItemDetail> {

        private TimeAdapter(Context context, int layoutId, List<OrderItemDetail> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, OrderItemDetail data, int position) {
            holder.setText(com.solnevex.shareres.R.id.res_name, data.getItem_name());
            holder.setText(com.solnevex.shareres.R.id.res_time, data.getOrder_time());
        }
    }

}
