/*
 * Binds each SalesItem to a list row with a name label and a radio icon, and lets the user toggle
 * that item's selection by tapping the row. The selection lives in the item's own click flag, so
 * it survives rebinding and scrolling. Several items can be selected at once, because nothing
 * clears the others.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solnevex.property.R;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DecorationUnitAdapter extends CommonAdapter<SalesItem> {


    public DecorationUnitAdapter(Context context, int layoutId, List<SalesItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SalesItem item, int position) {
        StringBuffer sb = new StringBuffer();
        sb.append(item.getProject_name()).append("#").append(item.getBuilding_name()).append("#")
                .append(item.getFloor_name()).append("#").append(item.getRoom_name());
        holder.setText(R.id.item_name,"1号楼#1单元#1021"+position);
        ImageView item_radio = holder.getView(R.id.item_radio);
        // A false flag shows order_radio_ed and a true flag shows private_comments_check. The icon
        // is set on every bind, so a recycled row never keeps the previous item's icon.
        if (!item.isClick()) {
            item_radio.setImageResource(R.mipmap.order_radio_ed);
        } else {
            item_radio.setImageResource(R.mipmap.private_comments_check);
        }
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isClick()) {
                    item.setClick(true);
                } else {
                    item.setClick(false);
                }
                // Rebinds every visible row so the icon choice above picks up the flipped flag;
                // without it the icon would not change until the row was next rebound.
                notifyDataSetChanged();

            }
        });
    }
}
