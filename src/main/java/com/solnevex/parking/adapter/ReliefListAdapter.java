/*
 * Fills each RecyclerView row from a ReliefItem: CommonAdapter calls convert for each position,
 * and convert sets the car name, the relief text, the quota change, the operator and the operation
 * time.
 */
package com.solnevex.parking.adapter;

import android.content.Context;

import com.solnevex.library.utils.StringUtils;
import com.solnevex.parking.R;
import com.solnevex.parking.bean.ReliefItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReliefListAdapter extends CommonAdapter<ReliefItem> {
    public ReliefListAdapter(Context context, int layoutId, List<ReliefItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReliefItem item, int position) {
        holder.setText(R.id.tv_car_name, StringUtils.getShowCarName(item.getCarNum()));
        // Subtract type 0 shows an amount whose wording depends on the order status; any other
        // type shows the relief hours instead.
        if (item.getSubtractType() == 0) {
            if (item.getOrderStatus() == 1) {
                holder.setText(R.id.tv_subtract_time, "实际减免：" + StringUtils.holdDecimal(item.getTotalMoney()) + "元");
            } else if (item.getOrderStatus() == 2) {
                // Status 2 appends the status description after the amount, while status 1 shows
                // only the amount.
                holder.setText(R.id.tv_subtract_time, "实际减免：" + StringUtils.holdDecimal(item.getTotalMoney()) + "元/" + item.getOrderStatusDesc());
            } else {
                // Any status other than 1 or 2 shows no amount, only the status description, or
                // "-" when that description is empty.
                holder.setText(R.id.tv_subtract_time, "实际减免：" + (StringUtils.isEmpty(item.getOrderStatusDesc()) ? "-" : item.getOrderStatusDesc()));
            }
        } else {
            holder.setText(R.id.tv_subtract_time, "减免时长: " + item.getSubtractHours() + "小时");
        }
        // The quota change always carries a leading minus, so a subtract money of 5 shows as -5
        // after holdDecimal formats it.
        holder.setText(R.id.tv_change, "额度变化：-" + StringUtils.holdDecimal(item.getSubtractMoney()) + "元");
        holder.setText(R.id.tv_name, "操作人: " + item.getUserName());
        holder.setText(R.id.tv_time, "操作时间: " + item.getCreateTime());
    }
}
