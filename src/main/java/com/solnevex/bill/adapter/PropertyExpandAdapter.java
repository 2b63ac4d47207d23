/*
 * Binds the rooms of one bill, a list of BillMonthDetail, to a nested ExpandableListView with a
 * selection tick per room, and reports to a parent whether every room is now ticked. Group rows
 * show the room name, a fee or status label, and a tick wired to a RoomClickListener; child rows
 * show each BillFreeDetail charge. A click flips the room's check flag in the shared list and
 * redraws the tick. submitItem then scans all rooms and passes mGroupPosition and the all-checked
 * result to SubmitItemPriceCallBack. setGroupPosition should hold the bill's index in the parent
 * before any click, since the parent uses it to find the bill.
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
import com.solnevex.bill.callback.SubmitItemPriceCallBack;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

public class PropertyExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<BillMonthDetail> mMonthDetails;
    /**
     * Index of the owning bill in the parent's list; it stays 0 until setGroupPosition is called.
     */
    private int mGroupPosition;
    /**
     * Optional parent hook; when null, a toggle updates only this room's flag and icon.
     */
    private SubmitItemPriceCallBack mCallBack;

    public PropertyExpandAdapter(Context context, List<BillMonthDetail> monthDetails) {
        mContext = context;
        mMonthDetails = monthDetails;
    }

    @Override
    public int getGroupCount() {
        return mMonthDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty list or an out-of-range group instead of throwing.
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
        // Positional ids; they are not stable across data changes, as hasStableIds states.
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
        // Only a fresh row is inflated and cached in a GroupHolder tag; recycled rows reuse it, so
        // all shown values below are rebound each call.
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
        // The arrow icon reflects the expanded flag passed in by the list view.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_top_uncheck);
        }
        final BillMonthDetail detail = mMonthDetails.get(groupPosition);
        int status = detail.getStatus();
        // Only status 0 shows the amount and a visible tick; statuses 1, 2 and 9 show a label and
        // hide the tick while keeping its space.
        switch (status) {
            case 0://待支付
                groupHolder.price.setText(String.format("¥%s", StringUtils.hold2Decimal(detail.getTotal_fee())));
                groupHolder.isSelect.setVisibility(View.VISIBLE);
                break;
            case 1://已缴费
                groupHolder.price.setText("已缴费");
                groupHolder.isSelect.setVisibility(View.INVISIBLE);
                break;
            case 2://已结转
                groupHolder.price.setText("已结转");
                groupHolder.isSelect.setVisibility(View.INVISIBLE);
                break;
            case 9://“待支付”
                groupHolder.price.setText("订单待支付");
                groupHolder.isSelect.setVisibility(View.INVISIBLE);
                break;
        }
        // The tick icon is taken from the model on each bind, because a recycled row may carry
        // another room's icon.
        if (detail.isCheck()) {
            groupHolder.isSelect.setImageResource(R.mipmap.private_comments_check);
        } else {
            groupHolder.isSelect.setImageResource(R.mipmap.order_radio_not);
        }
        groupHolder.title.setText(detail.getRoom_name());
        // A new listener per bind ties the tick to the room now shown, so a recycled row never
        // toggles a room it used to display.
        groupHolder.isSelect.setOnClickListener(new RoomClickListener(detail, groupHolder.isSelect));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_child_item, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            itemHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // The key is the title, and the value is formatted through StringUtils.hold2Decimal behind
        // a ¥ sign.
        itemHolder.title.setText(getChild(groupPosition, childPosition).getKey());
        itemHolder.price.setText(String.format("¥%s", StringUtils.hold2Decimal(getChild(groupPosition, childPosition).getValue())));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ItemHolder {
        private TextView title;
        private TextView price;
    }


    private static class GroupHolder {
        private TextView title;
        private TextView price;
        private ImageView isExpand;
        private ImageView isSelect;
    }

    /**
     * Must match this adapter's row index in the parent, because submitItem reports this value
     * rather than anything derived from the rooms.
     */
    public void setGroupPosition(int position) {
        mGroupPosition = position;
    }

    /**
     * 检测是否全选
     */

    private void submitItem() {
        // Starts true and stops at the first unchecked room, so an empty list reports all checked.
        // For example, with 3 rooms where the second is unchecked, the loop returns false after
        // two iterations.
        boolean isCheckAll = true;
        for (int i = 0; i < mMonthDetails.size(); i++) {
            BillMonthDetail monthDetail = mMonthDetails.get(i);
            if (!monthDetail.isCheck()) {
                isCheckAll = false;
                break;
            }
        }
        // Sends the owning bill's index with the result, so the parent can set that bill's own
        // tick to match.
        if (mCallBack != null) {
            mCallBack.submitItem(mGroupPosition, isCheckAll);
        }
    }

    /**
     * 设置房间选中状态变化后通知父级的回调
     */

    public void setSubmitItemPrice(SubmitItemPriceCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Holds the room and its tick view from one bind, so the click updates exactly that pair.
     */
    private class RoomClickListener implements View.OnClickListener {
        private final BillMonthDetail mDetail;
        private final ImageView mIsSelect;

        private RoomClickListener(BillMonthDetail detail, ImageView isSelect) {
            mDetail = detail;
            mIsSelect = isSelect;
        }

        @Override
        public void onClick(View view) {
            // The flag is flipped before submitItem runs, because the all-checked scan must see
            // this room's new state.
            boolean isCheck = mDetail.isCheck();
            mDetail.setCheck(!isCheck);
            if (mDetail.isCheck()) {
                mIsSelect.setImageResource(R.mipmap.private_comments_check);
            } else {
                mIsSelect.setImageResource(R.mipmap.order_radio_not);
            }
            submitItem();
        }
    }
}
