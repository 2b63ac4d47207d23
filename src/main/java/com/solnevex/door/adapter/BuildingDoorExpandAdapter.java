/*
 * Shows door-access devices grouped by building in an expandable list. Each OpenDoorBuilding is
 * one group row, and its items are OpenDoorItem child rows. A child row shows whether its door has
 * not been opened, has been opened, or failed to open. Tapping "open" on an unopened door reports
 * the group and child positions through OpenDoorCallBack, and the caller performs the actual
 * opening.
 */
package com.solnevex.door.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.door.R;
import com.solnevex.door.bean.OpenDoorBuilding;
import com.solnevex.door.bean.OpenDoorItem;

import java.util.List;

/**
 * 描述：楼栋门禁适配器
 */

public class BuildingDoorExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<OpenDoorBuilding> mGroup;
    /**
     * Called directly from the child click handler, so it must be set through setOpenDoorCallBack
     * before a user can tap an unopened door.
     */
    private OpenDoorCallBack mOpenDoorCallBack;

    public interface OpenDoorCallBack {
        void openDoor(int groupPosition, int childPosition);
    }

    public void setOpenDoorCallBack(OpenDoorCallBack openDoorCallBack) {
        this.mOpenDoorCallBack = openDoorCallBack;
    }

    /**
     * The list is kept as passed, so later changes the caller makes to it show up after the list
     * is refreshed.
     */
    public BuildingDoorExpandAdapter(Context context, List<OpenDoorBuilding> group) {
        this.mContext = context;
        this.mGroup = group;
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty list or a position past the end. For example, with 3 buildings,
        // groupPosition 3 yields 0 instead of throwing.
        return mGroup.size() > 0 && groupPosition < mGroup.size() ? mGroup.get(groupPosition).getItem().size() : 0;
    }

    @Override
    public OpenDoorBuilding getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public OpenDoorItem getChild(int groupPosition, int childPosition) {
        // Each building's item list is read as OpenDoorItem through a cast, so it must contain
        // only that type.
        return (OpenDoorItem) mGroup.get(groupPosition).getItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are plain positions. This matches hasStableIds returning false, because the IDs
        // change whenever the list is reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Inflates and caches the row's views in a holder only on first use. A recycled row reuses
        // the holder stored in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.door_content_item_head, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.name = (TextView) convertView.findViewById(R.id.name);
            groupHolder.isExpand = (ImageView) convertView.findViewById(R.id.is_expand);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The arrow is set on every bind because a recycled row may carry the icon of another
        // group's state.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.more_up);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.more_down);
        }
        OpenDoorBuilding group = mGroup.get(groupPosition);
        groupHolder.name.setText(group.getBuildingName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.door_content_item, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            itemHolder.tvOpen = (TextView) convertView.findViewById(R.id.tv_open);
            itemHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        final OpenDoorItem item = getChild(groupPosition, childPosition);
        itemHolder.tvTitle.setText(item.getEquipmentName());
        // 0: not opened yet, 1: opened, 2: open failed
        switch (item.getState()) {
            case 0:
                itemHolder.tvOpen.setText("开启");
                itemHolder.tvOpen.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text_selector));
                break;
            case 1:
                itemHolder.tvOpen.setText(String.format("已开启%s", item.getStateDesc()));
                itemHolder.tvOpen.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                break;
            case 2:
                itemHolder.tvOpen.setText(String.format("开启失败%s", item.getStateDesc()));
                itemHolder.tvOpen.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                break;
        }
        // Hides the divider under the last child of the group. For example, with 4 children, only
        // childPosition 3 loses its line.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            itemHolder.line.setVisibility(View.GONE);
        } else {
            itemHolder.line.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a recycled row always reports the positions
        // and item of its current row.
        itemHolder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state 0 triggers the callback. Taps on doors that are already opened or
                // that failed to open are ignored.
                if (item.getState() == 0) {
                    mOpenDoorCallBack.openDoor(groupPosition, childPosition);
                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        public TextView name;
        public ImageView isExpand;
    }

    static class ItemHolder {
        public TextView tvTitle;
        public TextView tvOpen;
        public View line;
    }
}
