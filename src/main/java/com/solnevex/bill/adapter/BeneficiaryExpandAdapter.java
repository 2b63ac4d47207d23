/*
 * Feeds an ExpandableListView with two levels. Each group is a BillBeneficiaryDetail showing an
 * account name, a total and a selection radio, and each child is a BillDetail period whose month
 * items appear in a nested RecyclerView. The adapter does not expand groups itself: taps on the
 * arrow icon report the group position to BeneficiaryExpandListener, and the caller decides what
 * to expand. Selection colouring reads isSelect from each group, so the caller changes that flag
 * and refreshes the list. The list passed in is kept as the same reference, so changes the caller
 * makes to it are what the adapter reads.
 */
package com.solnevex.bill.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.bill.R;
import com.solnevex.bill.bean.BillBeneficiaryDetail;
import com.solnevex.bill.bean.BillDetail;
import com.solnevex.bill.bean.BillMonthDetail;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BeneficiaryExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private List<BillBeneficiaryDetail> mBeneficiaryList;

    public BeneficiaryExpandAdapter(Context context, List<BillBeneficiaryDetail> list) {
        this.mContext = context;
        this.mBeneficiaryList = list;
    }

    @Override
    public int getGroupCount() {
        return mBeneficiaryList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the list is empty or the position is past its end. For example, with 2
        // groups a request for position 2 yields 0. Otherwise it returns the size of that group's
        // bill list, which must not be null.
        return mBeneficiaryList.size() > 0 ? (groupPosition < mBeneficiaryList.size() ? mBeneficiaryList.get(groupPosition).getBillList().size() : 0) : 0;
    }

    @Override
    public BillBeneficiaryDetail getGroup(int groupPosition) {
        return mBeneficiaryList.get(groupPosition);
    }

    @Override
    public BillDetail getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, there is no bounds check here, so positions must come from the
        // counts reported above.
        return mBeneficiaryList.get(groupPosition).getBillList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so they do not identify items
        // across data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Recycled rows reuse the holder stored in the view tag, which avoids repeating the
        // findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_beneficiary_top, parent, false);
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.isExpand = (ImageView) convertView.findViewById(R.id.is_expand);
            holder.isSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        BillBeneficiaryDetail mDetail = mBeneficiaryList.get(groupPosition);
        // A selected group shows its title and price in dark orange with the red radio icon; an
        // unselected one uses black with the white radio.
        if (mDetail.isSelect()) {
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.new_dark_orange));
            holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.new_dark_orange));
            holder.isSelect.setImageResource(R.mipmap.red_radio);
        } else {
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.isSelect.setImageResource(R.mipmap.white_radio);
        }
        // 设置是否展开
        if (isExpanded) {
            holder.isExpand.setImageResource(R.mipmap.gray_back_bottom_uncheck);
        } else {
            holder.isExpand.setImageResource(R.mipmap.gray_back_top_uncheck);
        }
        // A new click listener is set on every bind, capturing this bind's groupPosition so a
        // recycled row reports its current group. mListener is read at click time, so a listener
        // set after binding still takes effect, and a null listener makes the tap do nothing.
        holder.isExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.expandPosition(groupPosition);
                }
            }
        });
        holder.title.setText(mDetail.getAccount_name());
        // The total is prefixed with "¥ " including a space, after formatting through
        // StringUtils.hold2Decimal.
        holder.price.setText(String.format("¥ %s", StringUtils.hold2Decimal(mDetail.getTotalAmount())));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_beneficiary_child_item, parent, false);
            holder = new ItemHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (RecyclerView) convertView.findViewById(R.id.rv_content);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.title.setText(getChild(groupPosition, childPosition).getBill_period());
        // Each child bind installs a fresh layout manager and adapter on the row's RecyclerView,
        // replacing whatever a recycled row showed before.
        initRv(holder.content, getChild(groupPosition, childPosition).getItems());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void initRv(RecyclerView rvContent, List<BillMonthDetail> list) {
        LinearLayoutManager mLayManager = new LinearLayoutManager(mContext);
        mLayManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(mLayManager);
        BeneficiaryItemAdapter mAdapter = new BeneficiaryItemAdapter(mContext, R.layout.dialog_beneficiary_item, list);
        rvContent.setAdapter(mAdapter);
    }

    /**
     * Caches the group row's views, keyed to the row through setTag.
     */
    private static class GroupHolder {
        private TextView title;
        private TextView price;
        private ImageView isExpand;
        private ImageView isSelect;
    }

    private static class ItemHolder {
        private TextView title;
        private RecyclerView content;
    }

    /**
     * Binds each month item's room name and its fee, using the same "¥ " prefix as the group
     * total.
     */
    public class BeneficiaryItemAdapter extends CommonAdapter<BillMonthDetail> {

        public BeneficiaryItemAdapter(Context context, int layoutId, List<BillMonthDetail> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, BillMonthDetail item, final int position) {
            TextView mTitle = (TextView) holder.getView(R.id.tv_title);
            TextView mPrice = (TextView) holder.getView(R.id.tv_price);
            mTitle.setText(item.getRoom_name());
            mPrice.setText(String.format("¥ %s", StringUtils.hold2Decimal(item.getTotal_fee())));
        }
    }

    /**
     * Optional; when it is unset, taps on the expand arrow are ignored.
     */
    private BeneficiaryExpandListener mListener;

    public void setBeneficiaryExpandListener(BeneficiaryExpandListener listener) {
        this.mListener = listener;
    }

    public interface BeneficiaryExpandListener {
        void expandPosition(int position);
    }

}
