/*
 * Feeds an ExpandableListView from a list of orders, with each order as a group row and its
 * order_details entries as child rows. The list is held by reference, so changes to it show once
 * notifyDataSetChanged is called. Rows are built on demand and recycled through a holder kept in
 * the view's tag. That is why every call sets each widget again.
 */
package com.solnevex.shareres.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.bean.OrderItemDetail;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.shareres.R;

import java.util.List;

/**
 * 共享资源订单明细：每个订单一组（资源名与明细条数），组内每条明细一行
 * （项目名、日期、时段、单价与数量）。明细来自 ShareOrderItem.getOrder_details()。
 */
public class ExpandOrederDetailiAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The order list shared with the caller; null means no groups.
     */
    private List<ShareOrderItem> mOrders;

    public ExpandOrederDetailiAdapter(Context context, List<ShareOrderItem> orders) {
        mContext = context;
        mOrders = orders;
    }

    @Override
    public int getGroupCount() {
        return mOrders == null ? 0 : mOrders.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null details list counts as no children, and the group row's count text uses this same
        // number.
        List<OrderItemDetail> details = mOrders.get(groupPosition).getOrder_details();
        return details == null ? 0 : details.size();
    }

    @Override
    public ShareOrderItem getGroup(int groupPosition) {
        return mOrders.get(groupPosition);
    }

    @Override
    public OrderItemDetail getChild(int groupPosition, int childPosition) {
        return mOrders.get(groupPosition).getOrder_details().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; with hasStableIds false, the list does not rely on them across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first child of every group gets 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Only a fresh view is inflated and given a holder; a recycled one already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shareres_order_detail_group, parent, false);
            groupHolder = new GroupHolder();
            groupHolder.title = (TextView) convertView.findViewById(R.id.group_title);
            groupHolder.count = (TextView) convertView.findViewById(R.id.group_count);
            groupHolder.isExpand = (ImageView) convertView.findViewById(R.id.is_expand);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The arrow is set on every call, since a recycled row may come from a group in the other
        // state.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_up);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_down);
        }
        ShareOrderItem order = getGroup(groupPosition);
        // 确认下单时的订单只带明细，没有资源名
        if (StringUtils.isNotEmpty(order.getResource_name())) {
            groupHolder.title.setText(order.getResource_name());
        } else {
            groupHolder.title.setText("预约明细");
        }
        // Shows the child count; for example, three details give 共3项.
        groupHolder.count.setText("共" + getChildrenCount(groupPosition) + "项");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shareres_order_detail_child, parent, false);
            itemHolder = new ItemHolder();
            itemHolder.name = (TextView) convertView.findViewById(R.id.item_name);
            itemHolder.date = (TextView) convertView.findViewById(R.id.item_date);
            itemHolder.time = (TextView) convertView.findViewById(R.id.item_time);
            itemHolder.price = (TextView) convertView.findViewById(R.id.item_price);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        OrderItemDetail detail = getChild(groupPosition, childPosition);
        itemHolder.name.setText(detail.getItem_name());
        // 按天预约有起止日期，按时段预约只有一天
        String date = detail.getStart_date() == null ? "" : detail.getStart_date();
        // A missing start date becomes an empty string. The end date is appended only when it is
        // present and different. For example, start A with end B gives "A 至 B", while A with A
        // gives just A.
        if (StringUtils.isNotEmpty(detail.getEnd_date()) && !detail.getEnd_date().equals(date)) {
            date = date + " 至 " + detail.getEnd_date();
        }
        itemHolder.date.setText(date);
        // The time view is hidden when there is no time and made visible again otherwise, because
        // a recycled row may still be hidden.
        if (StringUtils.isNotEmpty(detail.getOrder_time())) {
            itemHolder.time.setVisibility(View.VISIBLE);
            itemHolder.time.setText(detail.getOrder_time());
        } else {
            itemHolder.time.setVisibility(View.GONE);
        }
        // The price text is ¥ followed by StringUtils.hold2Decimal of the price. " x quantity" is
        // added only for a positive quantity: quantity 2 appends " x 2", and quantity 0 appends
        // nothing.
        String price = "¥" + StringUtils.hold2Decimal(detail.getPrice());
        if (detail.getQuantity() > 0) {
            price = price + " x " + detail.getQuantity();
        }
        itemHolder.price.setText(price);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are for display only; the list does not treat them as selectable.
        return false;
    }

    /**
     * Caches the group row's widgets so they are looked up once per inflated view.
     */
    private static class GroupHolder {
        private TextView title;
        private TextView count;
        private ImageView isExpand;
    }

    private static class ItemHolder {
        private TextView name;
        private TextView date;
        private TextView time;
        private TextView price;
    }
}
