/*
 * Shows a shipped order read-only. initData reads the OrderItem from the "order_item" extra, fills
 * the consignee and order views, and rebuilds one LogisticItem per tracking number by splitting
 * the order's "/"-joined tracking and carrier strings; the adapter only sets text on each row. The
 * confirm button opens LogisticsModifyActivity with the same order under request code 66, and when
 * that returns RESULT_OK this screen passes RESULT_OK back and closes.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPassGoodDetailActivity extends BaseActivity {


    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_adr)
    TextView mTvAdr;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_level)
    TextView mOrderLevel;
    @BindView(R.id.order_count)
    TextView mOrderCount;
    @BindView(R.id.order_time)
    TextView mOrderTime;


    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;

    @BindView(R.id.order_invoice)
    TextView mOrderInvoice;


    private ItemAdapter mAdapter;
    /**
     * Filled once in initLogisticsView before the adapter is created, and not changed afterwards.
     */
    private List<LogisticItem> mLogistics = new ArrayList<>();

    private OrderItem mOrderItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.logistics_pass_good_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("订单详情");
        mOrderItem = (OrderItem) getIntent().getSerializableExtra("order_item");
        // The rows are built before initRv attaches the adapter, so the first layout already shows
        // them without a notify call.
        initLogisticsView();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ItemAdapter(this, R.layout.logistics_detail_item, mLogistics);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化
     */
    private void initLogisticsView() {
        if (mOrderItem != null) {
            mTvName.setText(mOrderItem.getConsignee());
            mTvTel.setText(mOrderItem.getConsignee_tel());
            mTvAdr.setText(mOrderItem.getConsignee_address());

            mOrderName.setText(mOrderItem.getNickname());
            mOrderNum.setText(mOrderItem.getCrowd_support_order());
            mOrderLevel.setText("¥" + mOrderItem.getPayment_amount());
            mOrderCount.setText("" + mOrderItem.getBuy_num());
            mOrderTime.setText(mOrderItem.getPay_time());

            if (mOrderItem.getIsinvoice() == 1) {
                mLlInvoice.setVisibility(View.VISIBLE);
                mOrderInvoice.setText(mOrderItem.getInvoice_str());
            } else {
                mLlInvoice.setVisibility(View.GONE);
            }

            String trackName = mOrderItem.getTrack_name();
            // If the splits give ["A1","B2"] and ["X"], the loop builds rows ("A1","X") and ("B2",
            // no name); the row count follows the tracking numbers, and any extra names are
            // dropped.
            List<String> numList = StringUtils.splitByComma(mOrderItem.getTrackingorder(), "/");
            List<String> nameList = StringUtils.splitByComma(trackName, "/");
            for (int i = 0; i < numList.size(); i++) {
                LogisticItem logistics = new LogisticItem();
                if (i < numList.size()) {
                    logistics.setTrackingorder(numList.get(i));
                }
                // This guard lets a shorter name list leave the later rows without a carrier name.
                if (i < nameList.size()) {
                    logistics.setTrack_name(nameList.get(i));
                }
                mLogistics.add(logistics);
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.tv_confirm})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_confirm:
                Intent intent = new Intent(mActivity, LogisticsModifyActivity.class);
                intent.putExtra("order_item", mOrderItem);
                // Request code 66 is matched in onActivityResult.
                startActivityForResult(intent, 66);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves this screen open with its current rows.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private class ItemAdapter extends CommonAdapter<LogisticItem> {
        private ItemAdapter(Context context, int layoutId, List<LogisticItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, LogisticItem logisticItem, int position) {
            // A part missing from the order's strings leaves that field null here.
            holder.setText(R.id.order_num, logisticItem.getTrackingorder());
            holder.setText(R.id.order_name, logisticItem.getTrack_name());
        }
    }

}
