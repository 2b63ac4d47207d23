/*
 * Feeds an expandable list of reward tiers with the orders of each tier's backers, always showing
 * the pay time. Each group shows the tier amount and backer count, and child lists are matched to
 * tiers by index. The first child of each tier is drawn as a gray header with fixed column titles,
 * so its order data is not read. The more arrow is removed from every row.
 */
package com.solnevex.crowdfunding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

public class ExpandGearSupportAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private List<CrowdLevel> mGroup;
    /**
     * One order list per tier, in the same order as mGroup; a shorter outer list leaves the later
     * tiers empty.
     */
    private List<List<OrderItem>> mChild;

    public ExpandGearSupportAdapter(Context context, List<CrowdLevel> group, List<List<OrderItem>> child) {
        mContext = context;
        mGroup = group;
        mChild = child;
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {


        // A tier with no matching inner list reports zero children rather than throwing.
        if (mChild.size() > 0 && groupPosition < mChild.size()) {
            return mChild.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no bounds check here; it relies on positions staying within the counts from
        // getChildrenCount.
        return mChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupHolder groupHolder = null;
        // Inflates once and caches the child views in the tag; recycled views fetch the holder
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.
                    logistics_expendlist_group, viewGroup, false);
            groupHolder = new GroupHolder();
            groupHolder.amountMoney = (TextView) convertView.findViewById(R.id.amount_money);
            groupHolder.personNum = (TextView) convertView.findViewById(R.id.person_num);
            groupHolder.isExpand = (ImageView) convertView.findViewById(R.id.is_expand);
            convertView.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The arrow icon is set on every bind because a recycled group view may have the other
        // state.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_up);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_down);
        }
        double levelAmount = mGroup.get(groupPosition).getLevel_amount();
        groupHolder.amountMoney.setText(StringUtils.holdDecimal(levelAmount));
        // For example, a tier with 12 backers shows 12 followed by the ren string.
        groupHolder.personNum.setText(mGroup.get(groupPosition).getNumber() + mContext.getString(R.string.ren));


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.
                    logistics_expendlist_item, viewGroup, false);
            itemHolder = new ItemHolder();
            itemHolder.num = (TextView) convertView.findViewById(R.id.num);
            itemHolder.name = (TextView) convertView.findViewById(R.id.name);
            itemHolder.time = (TextView) convertView.findViewById(R.id.time);
            itemHolder.more = (ImageView) convertView.findViewById(R.id.more);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // Out-of-range positions skip binding and keep whatever the recycled view showed.
        if (groupPosition < mChild.size() && childPosition < mChild.get(groupPosition).size()) {
            // GONE removes the arrow from the layout in both header and body rows.
            itemHolder.more.setVisibility(View.GONE);
            OrderItem orderItem = mChild.get(groupPosition).get(childPosition);
            // Row 0 is only a header, so whatever sits at index 0 of the child list has its fields
            // left unread.
            if (childPosition == 0) {
                itemHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
                itemHolder.num.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
                itemHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));

                itemHolder.name.setText("支持人昵称");
                itemHolder.num.setText("数量");

                itemHolder.time.setText("支持时间");

            } else {
                // Colors are reset on body rows because the view may have been a gray header
                // before.
                itemHolder.num.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                itemHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                itemHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));

                itemHolder.num.setText(orderItem.getBuy_num() + "");
                itemHolder.name.setText(orderItem.getNickname());

                String time;

                // Pay time is always used; unlike the send-list adapter, there is no status switch
                // here.
                time = orderItem.getPay_time();


                time = DateUtil.formatString(time, DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HMS);

                itemHolder.time.setText(time);
            }


        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {


        // All children, header row included, are selectable.
        return true;
    }

    /**
     * Holds a group row's views so getGroupView skips repeated findViewById calls.
     */
    static class GroupHolder {
        public TextView amountMoney;
        public TextView personNum;
        public ImageView isExpand;
    }

    /**
     * Holds a child row's four views for reuse across binds.
     */
    static class ItemHolder {
        public TextView num;
        public TextView name;
        public TextView time;
        public ImageView more;

    }

}
