/*
 * Shows one party-fee order: a status header, order fields and a vertical list of fee rows, with
 * back, cancel and pay buttons. initData sets the title and fills list with three entries. It then
 * binds a ModelAdapter inside an EmptyWrapper, and initViewData fills the header fields. All
 * values are fixed text in this class, and the status value decides which header texts and
 * sections are visible.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建服务---缴费订单详情
 */
public class PartyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.relativeLayout3)
    TextView mOrderStatus;
    @BindView(R.id.action_detaiil_dialog_rl)
    TextView mOrderId;
    @BindView(R.id.action_fabulous_txt)
    TextView mOrderType;
    @BindView(R.id.action_comment_txt)
    TextView mOrderCreateTime;
    @BindView(R.id.action_signup_txt)
    TextView mOrderCancelTime;
    @BindView(R.id.action_fabulous_lin)
    LinearLayout mLlOrderGrop;
    @BindView(R.id.action_detail_pre)
    TextView mPrice;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Each entry yields one fee row; ModelAdapter ignores the entry's value.
     */
    private List<String> list = new ArrayList<>();
    ModelAdapter modelmAdapter;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_order_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_order_detail));
        list.add("");
        list.add("");
        list.add("");
        bindAdapter();
        initViewData();
    }

    private void initViewData() {
        // Both optional sections start hidden, so each status case only has to show what it needs.
        mOrderCancelTime.setVisibility(View.GONE);
        mLlOrderGrop.setVisibility(View.GONE);
        // status is fixed at 0, so case 0 runs. The header reads as awaiting payment and the
        // button group becomes visible, while the cancel time stays hidden.
        int status = 0;   //订单状态：0 待支付 1已支付 2已取消
        switch (status) {
            case 0:
                mOrderStatus.setText("等待付款");
                mOrderType.setText("订单状态：待支付");
                mLlOrderGrop.setVisibility(View.VISIBLE);
                break;
            case 1:
                mOrderStatus.setText("已支付");
                mOrderType.setText("订单状态：已支付");
                break;
            case 2:
                mOrderStatus.setText("已取消");
                mOrderType.setText("订单状态：已取消");
                mOrderCancelTime.setVisibility(View.VISIBLE);
                break;
        }
        // These texts are set for every status; the cancel time text is filled even while its view
        // is hidden.
        mPrice.setText("40");
        mOrderId.setText("订单号：TA20170502000001");
        mOrderCreateTime.setText("下单时间：2018-03-02 10:00:00");
        mOrderCancelTime.setText("取消时间：2018-03-02 10:00:00");
    }

    /**
     * Back closes the screen; cancel and pay only show a toast and change no order state.
     */
    @OnClick({R.id.back, R.id.order_cancel, R.id.order_to_pay})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.party.R.id.order_cancel) {
            ToastUtils.toast("取消订单");
        } else if (view.getId() == com.solnevex.party.R.id.order_to_pay) {
            ToastUtils.toast("去支付");
        }
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // No item click listener is set, so fee rows do not respond to taps.
        modelmAdapter = new ModelAdapter(this, com.solnevex.party.R.layout.item_party_fee_pay, list);
        initEmptyView();
    }

    private void initEmptyView() {
        // The RecyclerView gets this wrapper, which shows the MATCH_PARENT no_data view when list
        // has no entries.
        mEmptyWrapper = new EmptyWrapper(modelmAdapter);
        emptyView = View.inflate(this, com.solnevex.party.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText(getString(com.solnevex.party.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public class ModelAdapter extends CommonAdapter<String> {

        public ModelAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        protected void convert(ViewHolder holder, String item, int position) {
            // Every row shows the same month and amount, so three entries give three identical
            // rows.
            holder.setText(com.solnevex.party.R.id.time, "2017年12月");
            holder.setText(com.solnevex.party.R.id.price, "￥20");
        }
    }

}
