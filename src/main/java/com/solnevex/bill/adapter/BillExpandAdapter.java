/*
 * Binds a list of BillMonthDetail rooms to an ExpandableListView. Each group row shows a room
 * name, its total fee or a status label, and a tick that toggles the room's check flag. Each child
 * row shows one BillFreeDetail charge as a key and a ¥ amount. The adapter keeps the caller's list
 * by reference, so ticking writes the flag into those shared objects. After each toggle the
 * optional SubmitItemPriceCallBack is asked to recompute the total. setIsPaid only changes how
 * child rows lay out their left view.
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

public class BillExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held by reference: getGroup and getChild index into it directly, and the tick handler
     * changes its elements in place.
     */
    private List<BillMonthDetail> mMonthDetails;
    /**
     * Chooses GONE or INVISIBLE for every child's left view; it is read on each getChildView, so a
     * change shows only when rows are next redrawn.
     */
    private boolean mIsPaid;
    private SubmitItemPriceCallBack mCallBack;

    public BillExpandAdapter(Context context, List<BillMonthDetail> monthDetails) {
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
        // 3 rooms and groupPosition 3 give 0.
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
        // Ids are plain positions, so they shift whenever the list changes, which matches
        // hasStableIds returning false.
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
        // Views are inflated and cached in a GroupHolder tag only for a fresh row; recycled rows
        // reuse the cached references, so every field below is reset on each call.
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
        // The arrow icon follows the expanded state given by the list view, not any stored state.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.gray_back_top_uncheck);
        }
        final BillMonthDetail billMonthDetail = mMonthDetails.get(groupPosition);
        groupHolder.title.setText(billMonthDetail.getRoom_name());
        int status = billMonthDetail.getStatus();
        // Sets the default text first, so a status outside the switch cases still shows the total
        // fee.
        groupHolder.price.setText(String.format("¥%s", StringUtils.hold2Decimal(billMonthDetail.getTotal_fee())));
        // Only status 0 leaves the tick visible; statuses 1, 2 and 9 replace the amount with a
        // label and hide the tick while keeping its space.
        switch (status) {
            //	待支付0、已缴费1、已结转2、待支付9
            case 0://待支付
                groupHolder.price.setText(String.format("¥%s", StringUtils.hold2Decimal(billMonthDetail.getTotal_fee())));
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
        // The icon comes from the model on every bind, because a recycled row may still show a
        // previous room's tick.
        if (billMonthDetail.isCheck()) {
            groupHolder.isSelect.setImageResource(R.mipmap.private_comments_check);
        } else {
            groupHolder.isSelect.setImageResource(R.mipmap.order_radio_not);
        }
        final ImageView isSelect = groupHolder.isSelect;
        // The listener is rebound on every call and captures this call's billMonthDetail and
        // ImageView, so a recycled row's tick always acts on the room now shown.
        groupHolder.isSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and the icon redrawn from the new value; for example,
                // an unchecked room becomes checked and shows the check icon.
                boolean isCheck = billMonthDetail.isCheck();
                billMonthDetail.setCheck(!isCheck);
                if (billMonthDetail.isCheck()) {
                    isSelect.setImageResource(R.mipmap.private_comments_check);
                } else {
                    isSelect.setImageResource(R.mipmap.order_radio_not);
                }
                // The callback is optional; with none set, the flag still changes but no total is
                // recomputed.
                if (mCallBack != null) {
                    mCallBack.submitTotal();
                }
            }
        });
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
        // INVISIBLE keeps the left view's space in the row, while GONE removes it and shifts the
        // title over.
        if (mIsPaid) {
            itemHolder.left.setVisibility(View.GONE);
        } else {
            itemHolder.left.setVisibility(View.INVISIBLE);
        }
        // The charge's key becomes the title, and its value is formatted through
        // StringUtils.hold2Decimal behind a ¥ sign.
        itemHolder.title.setText(getChild(groupPosition, childPosition).getKey());
        itemHolder.price.setText("¥" + StringUtils.hold2Decimal(getChild(groupPosition, childPosition).getValue()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ItemHolder {
        private View left;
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
     * Only stores the flag; visible child rows pick it up after the list is redrawn, for example
     * after notifyDataSetChanged.
     */
    public void setIsPaid(boolean isPaid) {
        mIsPaid = isPaid;
    }

    /**
     * 房间选中状态变化后回调，用于刷新合计
     */
    public interface SubmitItemPriceCallBack {
        void submitTotal();
    }

    /**
     * 设置房间选中状态变化时的回调
     */
    public void setSubmitItemPriceCallBack(SubmitItemPriceCallBack callBack) {
        mCallBack = callBack;
    }
}
