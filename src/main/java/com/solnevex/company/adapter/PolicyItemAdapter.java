/*
 * Binds each PolicyItem to a list row showing its name, accepting department, declaration time and
 * status, and decides whether a reservation button appears. The button appears only when seStatus
 * is 1: as an enabled "预约申报" action for applyStatus 0, or as a disabled "已申报" label for
 * applyStatus 1. Tapping the enabled button opens CompanyPolicyReservationActivity with the item's
 * main ID, and only for a logged-in user.
 */
package com.solnevex.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnevex.company.R;
import com.solnevex.company.bean.PolicyItem;
import com.solnevex.company.view.CompanyPolicyReservationActivity;
import com.solnevex.library.utils.LoginUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PolicyItemAdapter extends CommonAdapter<PolicyItem> {

    public PolicyItemAdapter(Context context, int layoutId, List<PolicyItem> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final PolicyItem item, int position) {
        holder.setText(R.id.tv_name, item.getPEName());
        holder.setText(R.id.tv_department, "受理部门：" + item.getDeptFullName());
        holder.setText(R.id.tv_time, "申报时间：" + item.getSETime());
        TextView tvReservation = (TextView) holder.getView(R.id.tv_reservation);
        // The view is reset to hidden and disabled before each bind because rows are recycled;
        // without this, a row that once showed an enabled button would keep it for an item that
        // should have none.
        tvReservation.setVisibility(View.GONE);
        tvReservation.setEnabled(false);
        holder.setText(R.id.tv_state, item.getSeStatusDesc());
        if (item.getSeStatus() == 1) {
            holder.setBackgroundRes(R.id.tv_state, R.drawable.black_small_shape);
            // Any applyStatus other than 0 or 1 falls through, leaving the button hidden and
            // disabled from the reset above.
            switch (item.getApplyStatus()) {
                case 0:
                    tvReservation.setText("预约\n申报");
                    tvReservation.setEnabled(true);
                    tvReservation.setVisibility(View.VISIBLE);
                    tvReservation.setBackgroundResource(R.drawable.blue_big_shape_selector);
                    break;
                case 1:
                    tvReservation.setText("已申报");
                    // The label is visible but stays disabled, so tapping it does not reach the
                    // click listener.
                    tvReservation.setVisibility(View.VISIBLE);
                    tvReservation.setBackgroundResource(R.drawable.blue_light_big_shape);
                    break;
            }
        } else {
            holder.setBackgroundRes(R.id.tv_state, R.drawable.black_enable_small_shape);
        }
        // A new listener is set on every bind and captures this bind's item, so a recycled row
        // always opens the screen for the item it currently shows.
        holder.setOnClickListener(R.id.tv_reservation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, this listener does nothing further.
                if (LoginUtils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, CompanyPolicyReservationActivity.class);
                    intent.putExtra("id", item.getMainID());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
