/*
 * Binds big-type categories into list rows. It highlights the row whose adapter position equals
 * the checked index and shows a count badge looked up by category ID. Callers change that shared
 * state through updateBadge and setChecked, which both redraw every row.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.solnevex.library.bean.ceo.BigTypeList;
import com.solnevex.luncheon.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class BigTypeAdapter extends CommonAdapter<BigTypeList> {
    /**
     * Category ID to count; starts empty, so no badge shows until updateBadge supplies a map.
     */
    private HashMap<Integer, Integer> badges = new HashMap<>();
    /**
     * Adapter position of the highlighted row; defaults to 0, so the first row is highlighted
     * before setChecked is called.
     */
    private int mChecked;

    public BigTypeAdapter(Context context, int layoutId, List<BigTypeList> typeLists) {
        super(context, layoutId, typeLists);
    }

    public void updateBadge(HashMap<Integer, Integer> badges) {
        this.badges = badges;
        notifyDataSetChanged();
    }

    public void setChecked(int checked) {
        mChecked = checked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, BigTypeList item, int position) {
        holder.setText(R.id.tv_name, item.getBigTypeName());

        holder.setTag(R.id.item_main, item.getID());

        if (holder.getAdapterPosition() == mChecked) {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.light_grey_2));
            holder.setVisible(R.id.type_line, true);
        } else {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor(mContext, R.color.background));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray));
            holder.setVisible(R.id.type_line, false);
        }

        // A badge shows only for a positive count, e.g. {7=3} gives the row with ID 7 a badge
        // reading 3, while a missing ID or a count of 0 hides it.
        if (badges.containsKey(item.getID()) && badges.get(item.getID()) > 0) {
            holder.setVisible(R.id.item_badge, true);
            holder.setText(R.id.item_badge, String.valueOf(badges.get(item.getID())));
        } else {
            holder.setVisible(R.id.item_badge, false);
        }

    }
}
