/*
 * Lists buildings to switch to, grouped by company under a header that appears only where the
 * company name changes from the previous row. Each row shows the building name and a check mark
 * for a building whose isCheck flag is set.
 */
package com.solnevex.door.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnevex.door.R;
import com.solnevex.door.bean.DoorBuilding;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述： 门禁为独立的系统,门禁中切换楼栋
 */

public class DoorSwitchAdapter extends CommonAdapter<DoorBuilding> {

    public DoorSwitchAdapter(Context context, int layoutId, List<DoorBuilding> doorBuildings) {
        super(context, layoutId, doorBuildings);
    }

    @Override
    protected void convert(ViewHolder holder, DoorBuilding doorBuilding, int position) {
        View convertView = holder.getConvertView();
        // The tag is 1 for the first row, 2 for the first building of a new company and 3 for a
        // further building of the same company.
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorBuilding.getCompany_name());
            convertView.setTag(1);
        } else if (!TextUtils.equals(doorBuilding.getCompany_name(), mDatas.get(holder.getAdapterPosition() - 1).getCompany_name())) {
            holder.setVisible(R.id.stick_header, true).setText(R.id.tv_header, doorBuilding.getCompany_name());
            convertView.setTag(2);
        } else {
            holder.setVisible(R.id.stick_header, false);
            convertView.setTag(3);
        }
        holder.getConvertView().setContentDescription(doorBuilding.getCompany_name());
        holder.setText(R.id.tv_title, doorBuilding.getBuilding_name());
        // The check mark is set both ways on every bind so that a recycled row does not keep the
        // mark of another building.
        if (doorBuilding.isCheck()) {
            holder.setVisible(R.id.iv_check, true);
        } else {
            holder.setVisible(R.id.iv_check, false);
        }
    }
}
