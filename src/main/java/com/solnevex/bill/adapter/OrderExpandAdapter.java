/*
 * A display-only counterpart that binds BillMonthDetail rooms and their BillFreeDetail charges to
 * an ExpandableListView, using the same row layouts as the selectable bill list. Each group row
 * shows the room name and its total fee with the selection tick removed. Each child row shows a
 * charge's key and ¥ amount with its left view removed. Nothing is written back to the list, and
 * no callbacks or state are kept beyond the list itself.
 */
package com.solnevex.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.bill.R;
import com.solnevex.bill.bean.BillFreeDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

public class OrderExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes appear after the list view redraws.
     */
    private List<BillMonthDetail> mMonthDetails;

    public OrderExpandAdapter(Context context, List<BillMonthDetail> monthDetails) {
        mContext = context;
        mMonthDetails = monthDetails;
    }

    @Override
    public int getGroupCount() {
        return mMonthDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty list or a position past its end instead of throwing; for example,
        // 2 rooms and groupPosition 5 give 0.
        if (mMonthDetails.size() <= 0) {
            return 0;
        } else {
            if (groupPosition >= mMonthDetails.size()) {
                return 0;
            } else {
                return mMonthDetails.get(groupPosition).getItems().size();
            }
        }
    }

    @Override
    public BillMonthDetail getGroup(int groupPosition) {
        return mMonthDetails.get(groupPosition);
    }

    @Override
    public BillFreeDetail getChild(int groupPosition, int childPosition) {
        return mMonthDetails.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and change when the list changes, consistent with hasStableIds
        // returning false.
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
        // Views are looked up only when a row is inflated and reused from the tag after that, so
        // each bound field below is set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_child, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            groupHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            groupHolder.isExpand = (ImageView) convertView.findViewById(R.id.is_expand);
            groupHolder.isSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Swaps the arrow icon to match whether this group is currently expanded.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_top_uncheck);
        }
        BillMonthDetail billMonthDetail = mMonthDetails.get(groupPosition);
        groupHolder.title.setText(billMonthDetail.getRoom_name());
        // Always shows the total fee; this adapter does not read the room's status.
        groupHolder.price.setText("¥" + StringUtils.hold2Decimal(billMonthDetail.getTotal_fee()));
        // Set to GONE on every bind so even recycled rows never show the tick or reserve space for
        // it.
        groupHolder.isSelect.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_child_item, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.left = convertView.findViewById(R.id.left);
            itemHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            itemHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // Title is the charge's key, and the price is its value passed through
        // StringUtils.hold2Decimal with a ¥ prefix.
        itemHolder.title.setText(getChild(groupPosition, childPosition).getKey());
        itemHolder.price.setText(String.format("¥%s", StringUtils.hold2Decimal(getChild(groupPosition, childPosition).getValue())));
        // GONE on every bind removes the left view entirely, so the child row lines up without
        // that offset.
        itemHolder.left.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ItemHolder {
        private TextView title;
        private TextView price;
        private View left;
    }

    private static class GroupHolder {
        private TextView title;
        private TextView price;
        private ImageView isExpand;
        private ImageView isSelect;
    }
}
