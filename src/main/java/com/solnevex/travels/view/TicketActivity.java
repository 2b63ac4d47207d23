/*
 * Ticket purchase screen for one line. It shows the line name and unit price from a TripWayItem
 * passed as "tripWayItem", and lets the user pick a ticket count with the minus and plus buttons
 * or by typing, keeping the total in step. Submitting requires the agreement toggle to be on and a
 * non-empty count, then posts an order if LoginUtils.isLogin passes. For a paid line the order
 * reply opens TravelsOrderDetailActivity. For a price of "0.00", a second request updates the
 * order status with pay_way "0", and its reply opens the detail screen. count is shared by the
 * text watcher, the buttons and setNum, which enables or disables the buttons based on it.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.travels.bean.TripWayItem;

import java.io.Serializable;

@Route(path = "/travel_ticket/detail")
public class TicketActivity extends BaseActivity {
    /**
     * These bounds are what resetNumber steps within and what setNum uses to disable a button at
     * either end.
     */
    private static final int MIN = 1;
    private static final int MAX = 9999;
    /**
     * Follows the ticket field: the watcher parses the field's text into it, and empty text gives
     * 0.
     */
    private int count;
    /**
     * Flipped by iv_agree or tv_agree. Submit is refused while it is false.
     */
    private boolean isAgreement = false;
    /**
     * Unit price as a two-decimal string. The value "0.00" marks a free line, which relabels the
     * submit button and switches the order flow.
     */
    private String wayPrice;
    //标题
    @BindView(R.id.title)
    TextView mTitle;
    //线路名称
    @BindView(R.id.black_back)
    TextView mLineName;
    //价格
    @BindView(R.id.ed_name)
    TextView mPrice;
    //减号
    @BindView(R.id.rl_shop_info_environment)
    ImageView mIvPlus;
    //加号
    @BindView(R.id.shop_mgmt_class_update_img)
    ImageView mIvAdd;
    //车票数量
    @BindView(R.id.pass_time)
    EditText mTicketNum;
    //总计
    @BindView(R.id.address)
    TextView mTotalPrice;
    //提交
    @BindView(R.id.item_next)
    TextView mSubmit;

    //同意协议按钮
    @BindView(R.id.audit_record_rv)
    ImageView mIvAgree;
    private TripWayItem mTripWayItem;
    /**
     * Filled from the create-order reply. The nested status callback reads the order id from it.
     */
    private TripSaleOrderItem tripSaleOrderItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.ticket);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.travels.R.string.travels_ticket));
        Intent intent = getIntent();
        // If the extra is missing or of another type, mTripWayItem stays null and wayPrice stays
        // unset. The total is then never recomputed and submit sends nothing.
        Serializable serializableExtra = intent.getSerializableExtra("tripWayItem");
        if (serializableExtra != null && serializableExtra instanceof TripWayItem) {
            mTripWayItem = (TripWayItem) serializableExtra;
            mLineName.setText(mTripWayItem.getWay_name() + "次票");
            wayPrice = StringUtils.hold2Decimal(mTripWayItem.getWay_price());
            SpannableString spannableString = StringUtils.changTVsize(wayPrice);
            mPrice.setText(spannableString);
            // The total starts at one unit price, matching the count of 1 that resetNum sets next.
            mTotalPrice.setText("" + wayPrice);
            mTicketNum.setSelection(mTicketNum.length());
            if ("0.00".equals(wayPrice)) {
                mSubmit.setText("免费体验");
            }
        }
        // Runs after the price setup, so the watcher it adds can already use mTripWayItem. It is
        // called only from here, and each call would add one more watcher.
        resetNum();
    }

    //重置数字
    private void resetNum() {
        count = MIN;
        mTicketNum.setText("" + MIN);
        mTicketNum.setSelection(mTicketNum.length());
        // The watcher is added after the initial setText, so that first value does not trigger it.
        // Later edits, including setText from resetNumber, do.
        mTicketNum.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end of the text after every change.
                mTicketNum.setSelection(mTicketNum.length());
                if (mTicketNum.length() > 0) {
                    count = Integer.parseInt(mTicketNum.getText().toString());
                } else {
                    count = 0;
                }
                // 合计 follows the count, with two decimals as the price shows.
                if (mTripWayItem != null) {
                    mTotalPrice.setText(StringUtils.hold2Decimal(count * mTripWayItem.getWay_price()));
                }
                // Runs after count is updated, so the button states follow a typed value as well
                // as button presses.
                setNum();
            }
        });
    }

    @OnClick({R.id.back, R.id.iv_plus, R.id.iv_add, R.id.tv_agreement, R.id.iv_agree, R.id.tv_agree, R.id.submit})
    @Override
    public void limitClick(View view) {
        // Only back, the agreement link and submit go through super.limitClick. The count buttons
        // and the agree toggle skip it.
        if (view.getId() == com.solnevex.travels.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.travels.R.id.iv_plus) {
            // iv_plus passes 1, which resetNumber treats as a decrement; iv_add passes 0, an
            // increment.
            resetNumber(1);
        } else if (view.getId() == com.solnevex.travels.R.id.iv_add) {
            resetNumber(0);
        }
        //点击协议
        else if (view.getId() == com.solnevex.travels.R.id.tv_agreement) {
            super.limitClick(view);
            String url = SolneVexConfig.getAgreementUrl("park_bus_service_agreement");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "园区巴士服务协议");
            startActivity(intent);
        }
        //提交按钮点击事件
        else if (view.getId() == com.solnevex.travels.R.id.submit) {
            super.limitClick(view);
            // The checks run in order: agreement first, then a non-empty count, then login.
            if (!isAgreement) {
                ToastUtils.toast("请阅读并同意《园区巴士服务协议》");
                return;
            } else if (StringUtils.isEmpty(mTicketNum.getText())) {
                ToastUtils.toast("车票张数不能为空");
                return;
            }
            // When the login check fails, nothing more happens here and no order is sent.
            if (LoginUtils.isLogin(this)) {
                tripSaleOrderCreate();
            }
        } else if (view.getId() == com.solnevex.travels.R.id.iv_agree || view.getId() == com.solnevex.travels.R.id.tv_agree) {
            // Each tap flips the flag and swaps the icon to match.
            isAgreement = !isAgreement;
            if (isAgreement) {
                mIvAgree.setImageResource(com.solnevex.travels.R.mipmap.private_comments_check);
            } else {
                mIvAgree.setImageResource(com.solnevex.travels.R.mipmap.order_radio_not);
            }
        }
    }

    //购票接口
    private void tripSaleOrderCreate() {
        // Without a TripWayItem, submitting sends no request.
        if (mTripWayItem != null) {
            String url = SolneVexConfig.getApiUrl("/api/Trip/TripSaleOrderCreate");
            HttpParams params = new HttpParams();
            final String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            Integer integer = Integer.valueOf(mTicketNum.getText().toString());
            // The product with two decimals, as the screen shows it. For example, 3 tickets at 2.5
            // give an amount of 7.50.
            params.put("amount", StringUtils.hold2Decimal(integer * mTripWayItem.getWay_price()));
            params.put("way_id", mTripWayItem.getWay_id());
            // The raw field text is sent as the ticket count, alongside the amount computed from
            // it.
            params.put("way_price_num", mTicketNum.getText().toString());
            //单次车票价格加入
            params.put("way_price", mTripWayItem.getWay_price());

            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {
                    //跳转到票订单详情
                    tripSaleOrderItem = JSONObject.parseObject(netBean.getRepData(), TripSaleOrderItem.class);
                    // Which flow runs is decided by the formatted unit price string, not by the
                    // computed amount.
                    if (!"0.00".equals(wayPrice)) {
                        Intent intent = new Intent(TicketActivity.this, TravelsOrderDetailActivity.class);
                        intent.putExtra("sale_order_id", "" + tripSaleOrderItem.getSale_order_id());
                        intent.putExtra("line_name", mTripWayItem.getWay_name());
                        startActivity(intent);
                        finish();
                        ToastUtils.toast("提交订单成功！");
                    } else {
                        // Free line: a second POST updates the new order's status with pay_way "0"
                        // before the detail screen opens.
                        String mUrl = SolneVexConfig.getApiUrl("/api/Trip/TripSaleOrderStatusUpdate");
                        HttpParams params = new HttpParams();
                        params.put("pay_way", "0");
                        params.put("sale_order_id", tripSaleOrderItem.getSale_order_id());
                        params.put("park_id", parkId);
                        NetHelper.reqPost(TicketActivity.this, mUrl, params, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean netBean) {
                                Intent intent = new Intent(TicketActivity.this, TravelsOrderDetailActivity.class);
                                intent.putExtra("sale_order_id", "" + tripSaleOrderItem.getSale_order_id());
                                intent.putExtra("line_name", mTripWayItem.getWay_name());
                                // Only the free path adds these two extras.
                                intent.putExtra("fragment", 1);
                                intent.putExtra(TicketActivity.class.getSimpleName(), "TicketActivity");
                                startActivity(intent);
                                finish();
                                ToastUtils.toast("下单成功！");
                            }
                        }, true);
                        // The screen closes as soon as the status request is sent. The detail
                        // screen is then started from that request's callback.
                        finish();
                    }
                }
            });
        }
    }

    //根据按钮增减数字
    public void resetNumber(int type) {
        // Type 0 increments while count is below MAX, and type 1 decrements while count is above
        // MIN; any other value does nothing. For example, with count at 9999, type 0 changes
        // nothing.
        switch (type) {
            case 0:
                if (count < MAX) {
                    count++;
                    // setText fires the watcher, which reparses count and updates the total, so
                    // setNum runs twice for one press.
                    mTicketNum.setText("" + count);
                    setNum();
                }
                break;
            case 1:
                if (count > MIN) {
                    count--;
                    mTicketNum.setText("" + count);
                    setNum();
                }
                break;
        }
    }

    private void setNum() {
        // At MIN the minus button (mIvPlus) is disabled, and at MAX the plus button (mIvAdd) is. A
        // count of 0 from an empty field leaves both enabled.
        if (count == MIN) {
            mIvPlus.setEnabled(false);
        } else {
            mIvPlus.setEnabled(true);
        }
        if (count == MAX) {
            mIvAdd.setEnabled(false);
        } else {
            mIvAdd.setEnabled(true);
        }
    }

}
