/*
 * Drives a category list with one row per FoodType. The row at index checked is highlighted, and
 * each row shows a count badge read from a map keyed by small type ID. setChecked moves the
 * highlight, and setType syncs it from a reported type name, scrolling the list through
 * moveToPosition. The public fromClick flag, while set, makes setType ignore names until the
 * checked type's name is reported.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.FoodType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class TypeAdapter extends CommonAdapter<FoodType> {

    /**
     * While true, setType only checks whether the reported name equals typeStr and clears the flag
     * when it does.
     */
    public boolean fromClick;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before
     * setChecked is ever called.
     */
    private int checked;
    /**
     * Name of the checked type, recorded by setChecked and compared by setType.
     */
    private String typeStr;
    /**
     * Maps small type ID to count; IDs that are missing, or whose count is zero or below, show no
     * badge.
     */
    private HashMap<String, Long> badges = new HashMap<>();

    public TypeAdapter(Context context, int layoutId, List<FoodType> datas) {
        super(context, layoutId, datas);
    }

    public void updateBadge(HashMap<String, Long> badges) {
        // The given map replaces the current one and every row is redrawn.
        this.badges = badges;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final FoodType type, int position) {
        holder.setText(R.id.tv_name, type.getSmallTypeName());
        holder.setTag(R.id.item_main, type.getSmalltypeId());
        if (holder.getAdapterPosition() == checked) {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor
                    (mContext, R.color.white));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor
                    (mContext, R.color.light_grey_2));
            holder.setVisible(R.id.type_line, true);
        } else {
            holder.setBackgroundColor(R.id.item_main, ContextCompat.getColor
                    (mContext, R.color.background));
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor
                    (mContext, R.color.gray));
            holder.setVisible(R.id.type_line, false);
        }
        // The count is unboxed from Long for the comparison, and the same value is shown as text.
        if (badges.containsKey(type.getSmalltypeId()) && badges.get(type.getSmalltypeId()) > 0) {
            holder.setVisible(R.id.item_badge, true);
            holder.setText(R.id.item_badge, String.valueOf(badges.get(type.getSmalltypeId())));
        } else {
            holder.setVisible(R.id.item_badge, false);
        }
    }

    /**
     * checked must be a valid index into mDatas, or the get call throws before the highlight
     * changes.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        typeStr = mDatas.get(checked).getSmallTypeName();
        notifyDataSetChanged();
    }

    public void setType(RecyclerView rvType, String type) {
        if (fromClick) {
            // For example, with the flag set and typeStr "Drinks", a report of "Soup" leaves the
            // flag set, while a report of "Drinks" clears it.
            fromClick = !(type.equals(typeStr));
        } else {
            if (!type.equals(typeStr)) {
                // Picks the first type with that name whose index is not already checked,
                // highlights it and scrolls to it; type must not be null.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getSmallTypeName().equals(type)) {
                        if (i != checked) {
                            setChecked(i);
                            moveToPosition(rvType, i);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void moveToPosition(RecyclerView rvType, int i) {
        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linlm = ((LinearLayoutManager)
                rvType.getLayoutManager());
        int firstItem = linlm.findFirstVisibleItemPosition();
        int lastItem = linlm.findLastVisibleItemPosition();
        // With more than five types, the last visible index is reduced by 3, so a target among the
        // bottom three visible rows is still moved. For example, with rows 2 to 10 visible, the
        // limit becomes 7 and a target of 8 scrolls. A target between the first visible row and
        // the adjusted last row causes no scroll.
        if (getItemCount() > 5) {
                lastItem -= 3;
        }
        //然后区分情况
        if (i <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            rvType.scrollToPosition(i);
        } else if (i > lastItem) {
            //当要置顶的项在当前显示的最后一个项的后面时
            rvType.scrollToPosition(i);
            // After the jump, the target's child index is its position minus the first visible
            // position. Scrolling by that child's top offset brings the target to the top; an
            // index outside the attached children skips this step.
            int n = i - linlm.findFirstVisibleItemPosition();
            if (0 <= n && n < rvType.getChildCount()) {
                //获取要置顶的项顶部离RecyclerView顶部的距离
                int top = rvType.getChildAt(n).getTop();
                //最后的移动
                rvType.smoothScrollBy(0, top);
            }
        }
    }
}
