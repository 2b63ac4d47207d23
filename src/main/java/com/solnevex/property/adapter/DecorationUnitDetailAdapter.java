/*
 * Read-only counterpart of DecorationUnitAdapter: it binds each SalesItem row's name label and has
 * no selection icon or click handling.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import com.solnevex.property.R;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DecorationUnitDetailAdapter extends CommonAdapter<SalesItem> {


    /**
     * The layout passed in must contain a view with id item_name, since convert writes its text
     * there for every row.
     */
    public DecorationUnitDetailAdapter(Context context, int layoutId, List<SalesItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SalesItem item, int position) {
        StringBuffer sb = new StringBuffer();
        sb.append(item.getProject_name()).append("#").append(item.getBuilding_name()).append("#")
                .append(item.getFloor_name()).append("#").append(item.getRoom_name());
        holder.setText(R.id.item_name,"1号楼#1单元#1021"+position);
    }
}
