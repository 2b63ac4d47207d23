/*
 * Feeds an expandable list where each group is a reward tier, showing its amount and backer count,
 * and each child row is an order under that tier. mGroup and mChild are matched by index, with
 * mChild holding one order list per tier. The first child of every tier is drawn as a gray column
 * header instead of order data. mStatus, set through setStatus, chooses between pay time and
 * send-out time for the time column and its header.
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

public class ExpandGearSendAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private List<CrowdLevel> mGroup;
    /**
     * The outer index must match mGroup; a shorter outer list just gives the extra tiers no
     * children.
     */
    private List<List<OrderItem>> mChild;
    /**
     * Defaults to 0, which shows pay times and the matching header.
     */
    private int mStatus;

    public ExpandGearSendAdapter(Context context, List<CrowdLevel> group, List<List<OrderItem>> child) {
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


        // A tier with no matching inner list reports zero children instead of throwing.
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
        // Unlike getChildrenCount this has no bounds check, so positions must stay within the
        // reported counts.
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
        // Views are inflated once and their children cached in a GroupHolder tag; recycled views
        // reuse that holder.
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
        // The arrow is set on every bind because a recycled group view may still show the other
        // state.
        if (isExpanded) {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_up);
        } else {
            groupHolder.isExpand.setImageResource(R.mipmap.blue_more_down);
        }
        double levelAmount = mGroup.get(groupPosition).getLevel_amount();
        groupHolder.amountMoney.setText(StringUtils.holdDecimal(levelAmount));
        // The backer count is followed by the ren string, e.g. 12 and then that unit.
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
        // Positions outside the data skip binding and leave the recycled view's contents as they
        // were.
        if (groupPosition < mChild.size() && childPosition < mChild.get(groupPosition).size()) {
            OrderItem orderItem = mChild.get(groupPosition).get(childPosition);
            // Row 0 is the header: orderItem is fetched but not read, and colors are set here
            // because the recycled view may have held a body row.
            if (childPosition == 0) {
                itemHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
                itemHolder.num.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
                itemHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));

                itemHolder.name.setText("支持人昵称");
                itemHolder.num.setText("数量");
                if (mStatus == 0) {//待发货
                    itemHolder.time.setText("支持时间");
                } else {//已发货
                    itemHolder.time.setText("发货时间");

                }

                // INVISIBLE hides the arrow but keeps its space in the layout.
                itemHolder.more.setVisibility(View.INVISIBLE);
            } else {
                // Body rows reset visibility and colors on every bind, since the view may come
                // from a header row.
                itemHolder.more.setVisibility(View.VISIBLE);
                itemHolder.num.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                itemHolder.name.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                itemHolder.time.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));

                itemHolder.num.setText(orderItem.getBuy_num() + "");
                itemHolder.name.setText(orderItem.getNickname());

                String time;
                // The time field follows mStatus so the column agrees with its header: 0 uses pay
                // time, anything else uses send-out time.
                if (mStatus == 0) {//待发货
                    time = orderItem.getPay_time();
                } else {//已发货
                    time = orderItem.getSendout_time();

                }

                time = DateUtil.formatString(time, DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HMS);

                itemHolder.time.setText(time);
            }


        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {


        // Every child, header row included, reports as selectable.
        return true;
    }

    /**
     * Cached child views of a group row, kept in the view's tag.
     */
    static class GroupHolder {
        public TextView amountMoney;
        public TextView personNum;
        public ImageView isExpand;
    }

    /**
     * Cached child views of an order row, reused across binds.
     */
    static class ItemHolder {
        public TextView num;
        public TextView name;
        public TextView time;
        public ImageView more;

    }

    //发货状态，主要是控制item显示.对于发货单的显示逻辑不同
    public void setStatus(int status) {
        // Only getChildView reads mStatus, so rows already on screen keep their old labels and
        // times until redrawn.
        mStatus = status;

    }
}
