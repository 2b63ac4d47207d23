/*
 * Binds each BillDetail row to its period, its total fee, and a nested ExpandableListView backed
 * by a new BillExpandAdapter over that period's month items. The callback and paid flag are copied
 * into every nested adapter when a row binds. Both setters therefore need to run before rows bind,
 * or a refresh is needed afterwards for existing rows to see them.
 */
package com.solnevex.bill.adapter;

import android.content.Context;
import android.widget.ExpandableListView;

import com.solnevex.bill.R;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BillDetailItemAdapter extends CommonAdapter<BillDetail> {
    private BillExpandAdapter.SubmitItemPriceCallBack mCallBack;
    private boolean isPaid;
    public BillDetailItemAdapter(Context context, int layoutId, List<BillDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BillDetail item, int position) {
        holder.setText(R.id.tv_title, item.getBill_period());
        holder.setText(R.id.tv_price, "¥" + StringUtils.hold2Decimal(item.getTotal_fee()));
        ExpandableListView mExpandList = holder.getView(R.id.expand_list);
        List<BillMonthDetail> datas = item.getItems();
       // A new nested adapter is created on every bind, so state held inside a previous
       // BillExpandAdapter for a recycled row is dropped.
       BillExpandAdapter mExpandAdapter = new BillExpandAdapter(mContext, datas);
       mExpandList.setAdapter(mExpandAdapter);
       mExpandAdapter.setSubmitItemPriceCallBack(mCallBack);
       mExpandAdapter.setIsPaid(isPaid);
    }

    public void setSubmitItemPriceCallBack(BillExpandAdapter.SubmitItemPriceCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * The flag can only be switched on; nothing in this adapter switches it back off.
     */
    public void setIsPaid() {
        this.isPaid = true;
    }
}
