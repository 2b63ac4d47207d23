/*
 * Binds each PolicyDeclarationRecord to one row of the given layout, showing the policy name, a
 * submission time with a fixed prefix, and the status description.
 */
package com.solnevex.company.adapter;

import android.content.Context;

import com.solnevex.company.R;
import com.solnevex.company.bean.PolicyDeclarationRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DeclarationRecordAdapter extends CommonAdapter<PolicyDeclarationRecord>{

    public DeclarationRecordAdapter(Context context, int layoutId, List<PolicyDeclarationRecord> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PolicyDeclarationRecord item, int position) {
        holder.setText(R.id.tv_name, item.getPolicyName());
        holder.setText(R.id.tv_time, "提交时间：" + item.getCreateTime());
        // The row layout can hold a reservation view; it is hidden on every bind, so a recycled
        // row never shows it for a declaration record.
        holder.setVisible(R.id.tv_reservation, false);
        holder.setText(R.id.tv_state, item.getApplyStatusDesc());
    }
}
