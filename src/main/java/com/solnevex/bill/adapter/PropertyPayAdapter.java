/*
 * A recycler adapter that shows one row per BillDetail bill, each holding a nested
 * ExpandableListView of its rooms driven by a fresh PropertyExpandAdapter. It keeps the bill tick
 * and the room ticks in step in both directions. Ticking a bill sets every room to the same value.
 * Each room toggle reports back through submitItem, which sets the bill's flag to whether all
 * rooms are ticked. Either path ends by asking SubmitTotalPriceCallBack to recompute the total, so
 * setSubmitTotalPrice is expected to be called before any tick is clicked.
 */
package com.solnevex.bill.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.solnevex.bill.R;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.bill.callback.SubmitItemPriceCallBack;
import com.solnevex.bill.callback.SubmitTotalPriceCallBack;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PropertyPayAdapter extends CommonAdapter<BillDetail>
        implements SubmitItemPriceCallBack {
    private SubmitTotalPriceCallBack mCallBack;

    public PropertyPayAdapter(Context context, int layoutId, List<BillDetail> billDetails) {
        super(context, layoutId, billDetails);
    }

    @Override
    protected void convert(ViewHolder holder, BillDetail billDetail, int position) {
        holder.setText(R.id.tv_title, billDetail.getBill_period());
        final ImageView isSelect = holder.getView(R.id.iv_select);
        // A positive total shows the amount and a tick; zero or less shows the pending label and
        // hides the tick while keeping its space.
        if (billDetail.getTotal_fee() > 0) {
            holder.setText(R.id.tv_price, "¥" + StringUtils.hold2Decimal(billDetail.getTotal_fee()));
            isSelect.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_price, "订单待支付");
            isSelect.setVisibility(View.INVISIBLE);
        }
        ExpandableListView expandableListView = holder.getView(R.id.expand_list);
        List<BillMonthDetail> items = billDetail.getItems();
        // Built anew on each bind and shares the bill's room list, so room ticks write into the
        // same objects this adapter reads.
        final PropertyExpandAdapter adapter = new PropertyExpandAdapter(mContext, items);
        expandableListView.setAdapter(adapter);
        // Gives the child adapter this row's index so its submitItem reports can be mapped back to
        // this bill.
        adapter.setGroupPosition(position);
        if (billDetail.isCheck()) {
            isSelect.setImageResource(R.mipmap.private_comments_check);
        } else {
            isSelect.setImageResource(R.mipmap.order_radio_not);
        }
        // Rebound on every bind so a recycled row's tick acts on the bill and child adapter now
        // shown.
        holder.setOnClickListener(R.id.iv_select, new GroupClickListener(adapter, billDetail, isSelect));
        adapter.setSubmitItemPrice(this);
    }

    public void setSubmitTotalPrice(SubmitTotalPriceCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void submitItem(int position, boolean isCheck) {
        // Position is the index set through setGroupPosition; only the model changes here, and the
        // bill's icon updates on its next bind.
        BillDetail billDetail = mDatas.get(position);
        billDetail.setCheck(isCheck);
        mCallBack.submitTotal();
    }

    private class GroupClickListener implements View.OnClickListener {
        private PropertyExpandAdapter mAdapter;
        private BillDetail mBillDetail;
        private ImageView mIsSelect;

        private GroupClickListener(PropertyExpandAdapter adapter, BillDetail billDetail, ImageView isSelect) {
            mAdapter = adapter;
            mBillDetail = billDetail;
            mIsSelect = isSelect;
        }

        @Override
        public void onClick(View view) {
            // The new bill state is !isCheck and is copied to every room. For example, an
            // unchecked bill with one of two rooms ticked becomes ticked with both rooms ticked.
            boolean isCheck = mBillDetail.isCheck();
            mBillDetail.setCheck(!isCheck);
            if (mBillDetail.isCheck()) {
                mIsSelect.setImageResource(R.mipmap.private_comments_check);
            } else {
                mIsSelect.setImageResource(R.mipmap.order_radio_not);
            }
            List<BillMonthDetail> items = mBillDetail.getItems();
            for (BillMonthDetail detail : items) {
                detail.setCheck(!isCheck);
            }
            // Redraws the nested room rows so their icons show the flags just copied onto them.
            mAdapter.notifyDataSetChanged();
            mCallBack.submitTotal();
        }
    }
}
