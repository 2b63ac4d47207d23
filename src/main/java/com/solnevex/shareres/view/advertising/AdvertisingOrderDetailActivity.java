/*
 * Shows one advertising order, whose id comes from the intent extra "id". initData first builds
 * the line-item list and then loads the order from the gateway. initResp fills the status, contact
 * fields, line items and money totals. The cancel action is shown only while the order is pending.
 * Cancelling asks for confirmation, posts status 4, sets RESULT_OK and reloads the order, so the
 * screen shows the new state.
 */
package com.solnevex.shareres.view.advertising;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkAdvertOrderListResp;
import com.solnevex.library.bean.ParkAdvertOrderResp;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function: 订单详情
 */
@Route(path = "/adv_order_detail/home")
public class AdvertisingOrderDetailActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Order id read in initData; getOrderModel and updateStatusOrder both send it as the "id"
     * parameter, so it must be set before either request runs.
     */
    private String mId;
    @BindView(R.id.tv_user)
    TextView mTvUser;//：发布人名称
    @BindView(R.id.tv_tel)
    TextView mTvTel;//：联系电话
    @BindView(com.solnevex.shareres.R.id.tv_company)
    TextView mTvCompany;//所属企业
    @BindView(R.id.tv_room)
    TextView mTvRoom;
    @BindView(R.id.tv_state)
    TextView mTvState;
    private AdvOrderAdapter mOrderAdapter;
    /**
     * Backing list shared with mOrderAdapter. initResp refills this same instance and the adapter
     * reads it to compare neighbouring rows, so it must be changed in place, never replaced.
     */
    private List<ParkAdvertOrderListResp> list = new ArrayList<>();
    /**
     * Publisher phone number captured in initResp and dialled when the phone field is tapped; it
     * stays null until the first successful load.
     */
    private String reqTel;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.adv_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        // The adapter must exist before getOrderModel, because initResp calls
        // mOrderAdapter.notifyDataSetChanged when the response arrives.
        initRv();
        mId = getIntent().getStringExtra("id");
        getOrderModel();
    }


    protected void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(manager);

        // The adapter keeps a reference to list, so later edits to list show after a notify call.
        mOrderAdapter = new AdvOrderAdapter(this, com.solnevex.shareres.R.layout.adv_order_item, list);
        mRvData.setAdapter(mOrderAdapter);
    }


    /**
     * Posts the order id to the gateway and, on success, parses repData into ParkAdvertOrderResp
     * for initResp; only the success callback is handled here, and updateStatusOrder calls this
     * again to refresh after a cancel.
     */
    private void getOrderModel() {
        String apiUrl = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertOrder/getOrderModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        NetHelper.reqPostGateway(this, apiUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ParkAdvertOrderResp orderResp = JSONObject.parseObject(result.getRepData(), ParkAdvertOrderResp.class);
                initResp(orderResp);
            }
        });
    }

    private void initResp(ParkAdvertOrderResp orderResp) {
        // A null parse result leaves every field as it was.
        if(orderResp != null){
            // Status codes map to labels: 1 awaiting approval, 2 agreed, 3 rejected, 4 cancelled,
            // 5 expired; any other code blanks the label.
            switch (orderResp.getOrderStatus()){
                case 1:
                    mTvState.setText("待审批");
                    break;
                case 2:
                    mTvState.setText("已同意");
                    break;
                case 3:
                    mTvState.setText("已拒绝");
                    break;
                case 4:
                    mTvState.setText("已取消");
                    break;
                case 5:
                    mTvState.setText("已过期");
                    break;
                default:
                    mTvState.setText("");
                    break;
            }
            mTvNo.setText(orderResp.getAdvertOrder());
            mTvUser.setText(orderResp.getCreateUserName());
            reqTel = orderResp.getCreateTel();
            mTvTel.setText(orderResp.getCreateTel());
            mTvCompany.setText(orderResp.getCompanyName());
            mTvRoom.setText(orderResp.getRoomName());
            mTvTime.setText(orderResp.getCreateTime());
            mTvDesc.setText(orderResp.getContact());
            // Clearing before adding keeps a reload (such as after a cancel) from duplicating line
            // items; an empty or absent server list leaves the list empty.
            list.clear();
            if(StringUtils.isNotEmpty(orderResp.getList())){
                list.addAll(orderResp.getList());
            }
            mOrderAdapter.notifyDataSetChanged();

            mTvPrice.setText(String.format("¥%s", StringUtils.formatDecimal(orderResp.getLeaseMoney())));
            mTvFee.setText(String.format("¥%s", StringUtils.formatDecimal(orderResp.getInstallMoney())));
            // The total is lease plus installation money computed with add before formatting, e.g.
            // 100 and 20 give 120; both amounts must be non-null here or the call throws.
            mTvTotal.setText(String.format("¥%s", StringUtils.formatDecimal(orderResp.getLeaseMoney().add(orderResp.getInstallMoney()))));
            // Cancel is offered only for status 1; once a cancel succeeds, the reload returns
            // status 4 and this branch hides it.
            if(orderResp.getOrderStatus() == 1){
                mTvCancel.setVisibility(View.VISIBLE);
            }else{
                mTvCancel.setVisibility(View.GONE);
            }

        }
    }

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;//取消订单
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.tv_no)
    TextView mTvNo;// ：订单编号
    @BindView(R.id.tv_time)
    TextView mTvTime;// ：发布时间
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_fee)
    TextView mTvFee;
    @BindView(R.id.tv_price)
    TextView mTvPrice;


    @OnClick({2131755314, 2131755371, 2131755368})
    @Override
    public void limitClick(View view) {
        // The base handler runs first; the view id then picks back, dial or cancel.
        super.limitClick(view);
        if (view.getId() == com.solnevex.shareres.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.shareres.R.id.tv_tel) {
            PermissionUtils.requestCall(this, reqTel);
        } else if (view.getId() == com.solnevex.shareres.R.id.tv_cancel) {
            showCancelDialog();
        }
    }

    private void showCancelDialog() {
        // Only the confirm button leads to the update request; the dialog is dismissed before the
        // request starts.
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderSelectTipDialog();
        dialog.setTitle("确认取消订单吗？");
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                updateStatusOrder();
            }
        });
        dialog.show();
    }

    /**
     * Sends orderStatus 4, the code initResp shows as cancelled. On success the activity marks
     * RESULT_OK for its caller and reloads the order, so the status and cancel button update.
     */
    private void updateStatusOrder() {
        String apiUrl = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkAdvertOrder/updateStatusOrder");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("orderStatus", 4);
        NetHelper.reqPostGateway(this, apiUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                setResult(Activity.RESULT_OK);
                getOrderModel();
            }
        },true);
    }

    /**
     * Renders order line items, showing a type heading only where a new type group starts.
     */
    private class AdvOrderAdapter extends CommonAdapter<ParkAdvertOrderListResp> {

        private AdvOrderAdapter(Context context, int layoutId, List<ParkAdvertOrderListResp> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ParkAdvertOrderListResp item, int position) {
            holder.setText(com.solnevex.shareres.R.id.tv_title, item.getAdvertTypeName());
            // The heading shows on row 0 and wherever the type name differs from the previous row
            // in list; e.g. types A, A, B show headings on rows 0 and 2 only.
            if(position == 0){
                holder.setVisible(com.solnevex.shareres.R.id.tv_title, true);
            }else{
                if(!TextUtils.equals(item.getAdvertTypeName(), list.get(holder.getAdapterPosition() - 1).getAdvertTypeName())){
                    holder.setVisible(com.solnevex.shareres.R.id.tv_title, true);
                }else{
                    holder.setVisible(com.solnevex.shareres.R.id.tv_title, false);
                }
            }
            holder.setText(com.solnevex.shareres.R.id.tv_name, item.getAdvertName());
            Date start = item.getStartTime();
            Date end = item.getEndTime();
            // Produces "start - end(dayNumDesc)" with both dates in DateUtil.PATTERN_YMD.
            holder.setText(com.solnevex.shareres.R.id.tv_time, DateUtil.format(start, DateUtil.PATTERN_YMD) + " - " +
                    DateUtil.format(end, DateUtil.PATTERN_YMD) + "(" + item.getDayNumDesc() + ")");
            holder.setText(com.solnevex.shareres.R.id.tv_price, String.format("¥%s", StringUtils.holdDecimal(item.getLeaseMoney())));
            holder.setText(com.solnevex.shareres.R.id.tv_fee, String.format("¥%s", StringUtils.holdDecimal(item.getInstallMoney())));
        }
    }
}
