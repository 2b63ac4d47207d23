/*
 * Binds each BillOrder row to its order number and paid amount, each behind a fixed Chinese label.
 */
package com.solnevex.bill.adapter;

import android.content.Context;

import com.solnevex.bill.R;
import com.solnevex.bill.bean.BillOrder;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BillDetailOrderItemAdapter extends CommonAdapter<BillOrder> {

    public BillDetailOrderItemAdapter(Context context, int layoutId, List<BillOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BillOrder item, int position) {
       holder.setText(R.id.tv_num, "订单号：" + item.getOrder_id());
        // Here "¥" has no space after it, unlike the group and item prices in
        // BeneficiaryExpandAdapter.
        holder.setText(R.id.tv_price, "支付金额：¥" + StringUtils.hold2Decimal(item.getTotal_amount()));
    }
}
