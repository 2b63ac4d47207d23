/*
 * Lists PropertyCompany rooms grouped under owner-name headers, and shows a check mark on each
 * room whose check flag is set. A header appears only on the first row of each run of equal owner
 * names.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solnevex.library.bean.PropertyCompany;
import com.solnevex.property.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PropertySwitchAdapter extends CommonAdapter<PropertyCompany> {

    public PropertySwitchAdapter(Context context, int layoutId, List<PropertyCompany> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PropertyCompany dto, int position) {
        View view = holder.getConvertView();
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true)
                    .setText(R.id.tv_header, dto.getOwner_name());
            view.setTag(1);
        } else if (!TextUtils.equals(dto.getOwner_name(), mDatas.get(holder.getAdapterPosition() - 1).getOwner_name())) {
            holder.setVisible(R.id.stick_header, true)
                    .setText(R.id.tv_header, dto.getOwner_name());//对非首个文体判断不是同组的情况
            view.setTag(2);
        } else {
            holder.setVisible(R.id.stick_header, false);//组内非第一项
            view.setTag(3);
        }
        holder.getConvertView().setContentDescription(dto.getOwner_name());
        holder.setText(R.id.tv_title, dto.getRoom_name());

        if (dto.isCheck()) {
            holder.setVisible(R.id.iv_check, true);
        } else {
            holder.setVisible(R.id.iv_check, false);
        }
    }
}
