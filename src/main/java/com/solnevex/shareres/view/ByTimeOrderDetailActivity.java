/*
 * Shows the detail of one order. initData reads the park id from shared storage and the order id
 * from the launching intent, then requests the order through ShareResDetailModel. On success the
 * response's repData is parsed into a ShareOrderItem, and bindAdapter fills the text views and the
 * expandable list from it. Until that succeeds, shareOrderItem stays null, and the call button
 * checks for that. The back button and the hardware back key both set result 999 and finish, so
 * the caller gets the same code either way.
 */
package com.solnevex.shareres.view;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.AutoSplitTextView;
import com.solnevex.library.widget.CustomExpandableListView;
import com.solnevex.shareres.adapter.ExpandOrederDetailiAdapter;
import com.solnevex.shareres.model.ShareResDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时订单详情页
 */

public class ByTimeOrderDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipe_target)
    CustomExpandableListView mExpandGear;
    @BindView(R.id.order_create_date_time)
    TextView orderIdTxt;         //订单编号
    @BindView(R.id.order_pay_date_time)
    TextView orderCreateDate;   //下单时间
    @BindView(R.id.amount_payable)
    TextView amountPayable;     //订单总额
    @BindView(R.id.order_consignee)
    TextView orderConsignee;    //预订人
    @BindView(R.id.order_consignee_phone)
    TextView orderConsigneePhone;   //预订人电话
    @BindView(R.id.share_res_name)
    AutoSplitTextView shareResName; //共享资源名称
    @BindView(R.id.share_address)
    TextView shareAddress;      //共享资源地址

    @BindView(R.id.create_pay_time_name)
    TextView createPayTimeName;     //时间名称（支付/使用/退款/过期/取消）

    @BindView(R.id.amount_payable_name)
    TextView amountPayableName;
    @BindView(R.id.create_pay_time)
    TextView createPayTime;
    @BindView(R.id.tip)
    TextView tip;
    private ExpandOrederDetailiAdapter mAdapter;// 适配器

    private ShareOrderItem shareOrderItem;  //订单
    private String amount;  //金额

    /**
     * Both ids are filled in initData and used only as request parameters.
     */
    private String parkId;
    private String orderId;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_campaign_order_detail);
    }

    @Override
    protected void initData() {
        // The title is set before the request is sent, so it shows even if the order never loads.
        mTitle.setText("订单信息");
        parkId = SharedUtils.getParkId(ByTimeOrderDetailActivity.this);
        orderId = getIntent().getStringExtra("orderId");
        // The callback fills the views only in onSuccess. An error leaves shareOrderItem null and
        // every order field showing its layout text.
        new ShareResDetailModel().selectOrder(this, parkId, orderId, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // The parsed item is kept in the field because limitClick needs its link phone
                // after loading.
                shareOrderItem = JSONObject.parseObject(netBean.getRepData(), ShareOrderItem.class);
                bindAdapter(shareOrderItem);
            }

            @Override
            public void onError(NetBean netBean) {

            }

            @Override
            public void onNetConned(NetBean netBean) {

            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.call_iv})
    public void limitClick(View v) {
        int id = v.getId();
        if(id == R.id.back){
            // 999 is the same result code that onKeyDown sets, so a caller checking it treats both
            // exits alike.
            setResult(999);
            finish();
        }else if(id == R.id.call_iv){
            // Nothing happens until the order has loaded.
            if (shareOrderItem == null) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+shareOrderItem.getLinkphone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter(ShareOrderItem shareOrderItem) {
        // Fills every text view from the order, with two exceptions. The booker's name and phone
        // come from the locally stored user, and the time label and value depend on the order's
        // status. The amount is passed through StringUtils.hold2Decimal and given the 元 suffix.
        amount = shareOrderItem.getOrder_amount();
        orderIdTxt.setText(shareOrderItem.getOrder_id());               //订单编号
        orderCreateDate.setText(shareOrderItem.getCreated_time());       //下单时间
        amountPayable.setText(StringUtils.hold2Decimal(amount) + "元");  //应付/支付金额
        shareResName.setText(shareOrderItem.getResource_name());           //共享资源名称
        shareAddress.setText( shareOrderItem.getAddress());      //共享资源地址

        // The name and phone shown as booker are the signed-in user's values, not fields of the
        // order.
        User user  = SharedUtils.getUser(ByTimeOrderDetailActivity.this);

        orderConsignee.setText(user.getNickname());
        orderConsigneePhone.setText(user.getUser_account());

        tip.setText(shareOrderItem.getCancel_tips());


        // The adapter takes a list of groups, so the single order is wrapped as a one-element
        // list.
        List<ShareOrderItem> listGroup = new ArrayList<>();
        listGroup.add(shareOrderItem);

        /**
         *  按订单状态显示对应的时间名称和时间
         */
        switch (shareOrderItem.getStatus()) {
            // A status with no case here, such as 8, sets neither view, and the label and value
            // keep their layout text.
            case 0://待付款
                createPayTimeName.setText("支付时间：");
                createPayTime.setText("未付款");
                break;
            case 1://已付款
                createPayTimeName.setText("支付时间：");
                createPayTime.setText(shareOrderItem.getPaid_time());
                break;
            case 2://已使用
                createPayTimeName.setText("使用时间：");
                createPayTime.setText(shareOrderItem.getUsed_time());
                break;
            case 3://退款申请中
                createPayTimeName.setText("退款时间：");
                createPayTime.setText("退款申请中");
                break;
            case 4://退款中
                createPayTimeName.setText("退款时间：");
                createPayTime.setText("退款中");
                break;
            case 5://退款
                createPayTimeName.setText("退款时间：");
                createPayTime.setText(shareOrderItem.getRefund_time());
                break;
            case 6://退款失败
                createPayTimeName.setText("退款时间：");
                createPayTime.setText("退款失败");
                break;
            case 7://过期
                createPayTimeName.setText("过期时间：");
                createPayTime.setText(shareOrderItem.getUsed_time());
                break;
            case 9://已取消
                createPayTimeName.setText("取消时间：");
                createPayTime.setText(shareOrderItem.getCancel_time());
                break;
        }


        /**
         * 显示（无支付时间：应付金额）（有支付时间：已付金额）
         */
        String paidTime = shareOrderItem.getPaid_time() == null ? "" : shareOrderItem.getPaid_time() + "";
        // The label depends only on whether a paid time exists, not on status. A null paid time
        // becomes "" and shows 应付金额; any non-empty time, even on a refunded order, shows 已付金额.
        if (StringUtils.isEmpty(paidTime)){
            amountPayableName.setText("应付金额：");
        }else {
            amountPayableName.setText("已付金额：");
        }

        // A new adapter is built on each call, so the list always reflects the latest loaded
        // order.
        mAdapter = new ExpandOrederDetailiAdapter(ByTimeOrderDetailActivity.this,listGroup);
        mExpandGear.setAdapter(mAdapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here. Repeat events from a held key
        // go to the superclass, so finish is not called repeatedly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            setResult(999);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
