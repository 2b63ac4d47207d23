/*
 * Binds small-type categories into list rows with the name, a highlight for the checked adapter
 * position, and a count badge looked up by category ID. updateBadge and setChecked replace that
 * state and redraw every row, and convert reads it on each bind.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.solnevex.library.bean.SmallTypeList;
import com.solnevex.luncheon.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class CeoTypeAdapter extends CommonAdapter<SmallTypeList> {
    /**
     * Category ID to count; empty until updateBadge, so no badges show at first.
     */
    private HashMap<Integer, Integer> badges = new HashMap<>();
    /**
     * Highlighted adapter position; 0 by default, so the first row starts highlighted.
     */
    private int mChecked;

    public CeoTypeAdapter(Context context, int layoutId, List<SmallTypeList> typeLists) {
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
    protected void convert(ViewHolder holder, SmallTypeList item, int position) {
        holder.setText(R.id.tv_name, item.getSmallTypeName());

        holder.setTag(R.id.item_main, item.getID());

        // Compares the holder's adapter position, not the bound position argument, with the
        // checked index.
        if (holder.getAdapterPosition() == mChecked) {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.light_grey_2));
            holder.setVisible(R.id.type_line, true);
        } else {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor(mContext, R.color.background));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray));
            holder.setVisible(R.id.type_line, false);
        }

        // Shown only for counts above zero, e.g. {12=2} gives a badge of 2 on the row with ID 12;
        // an absent ID or zero hides it.
        if (badges.containsKey(item.getID()) && badges.get(item.getID()) > 0) {
            holder.setVisible(R.id.item_badge, true);
            holder.setText(R.id.item_badge, String.valueOf(badges.get(item.getID())));
        } else {
            holder.setVisible(R.id.item_badge, false);
        }

    }
}
