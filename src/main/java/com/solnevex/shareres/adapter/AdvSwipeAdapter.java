/*
 * Binds advert type entries to swipeable rows, grouping consecutive rows that share an advert type
 * name under a header shown only on the first row of each run. Tapping a row's select icon flips
 * that entry's select flag in place and calls SelectImpl.onSelect. The swipe delete button closes
 * open swipe layouts, shows a toast and passes the bound position to onDelete. The adapter never
 * removes the entry itself, so any change to the list is left to the listener and a later refresh.
 */
package com.solnevex.shareres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;

import java.util.List;

public class AdvSwipeAdapter extends RecyclerSwipeAdapter<AdvSwipeAdapter.SimpleViewHolder> {

    private Context mContext;
    /**
     * Held by reference and not copied; selection flags are written straight into these entries.
     */
    private List<ParkAdvertTypeInfoResp> mDataset;
    private SelectImpl mSelectImpl;

    public AdvSwipeAdapter(Context context, List<ParkAdvertTypeInfoResp> objects) {
        this.mContext = context;
        this.mDataset = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adv_swipe_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // The header logic only compares each entry with the one before it, so entries of one type
        // name must sit next to each other, or the same header appears more than once.
        final ParkAdvertTypeInfoResp infoResp = mDataset.get(position);
        View convertView = holder.itemView;
        if (position == 0) {//第一个，强制显示header
            holder.stickHeader.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            holder.tvHeader.setText(infoResp.getAdvertTypeName());
            convertView.setTag(1);//第一个表头
        } else {
            // Example: names A, A, B give a header at 0, a divider line at 1 and a new header at
            // 2. TextUtils.equals counts two nulls as equal, so null names group together.
            if (!TextUtils.equals(infoResp.getAdvertTypeName(), mDataset.get(position - 1).getAdvertTypeName())) {
                holder.stickHeader.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
                holder.tvHeader.setText(infoResp.getAdvertTypeName());
                convertView.setTag(2);//表头，显示
            } else {
                holder.stickHeader.setVisibility(View.GONE);
                holder.line.setVisibility(View.VISIBLE);
                convertView.setTag(3);//不是表头
            }
        }
        holder.itemView.setContentDescription(infoResp.getAdvertTypeName());

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        //add Delete
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops this row from the open set and closes any other open rows before the
                // callback, so no row stays swiped open after a delete; the toast shows even when
                // no listener is set.
                mItemManger.removeShownLayouts(holder.swipeLayout);
                mItemManger.closeAllItems();
                ToastUtils.toast("删除成功！");
                if (mSelectImpl != null) {
                    mSelectImpl.onDelete(position);
                }
            }
        });
        // Lets the item manager reset or restore this recycled row's open state for its new
        // position.
        mItemManger.bindView(holder.itemView, position);

        holder.tvName.setText(infoResp.getAdvertName());
        holder.tvTime.setText(infoResp.getDateUnit());
        holder.tvPrice.setText(String.format("¥%s", StringUtils.holdDecimal(infoResp.getTotalPrice())));
        holder.tvFee.setText(String.format("¥%s", StringUtils.holdDecimal(infoResp.getInstallationPrice())));
        // The icon is set from the flag on every bind, so a recycled view does not keep an earlier
        // row's check mark.
        if (infoResp.isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.private_comments_check);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.order_radio_not);
        }
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is switched directly rather than by notifying the adapter; onSelect
                // carries no position, so a listener finds the chosen entries by reading their
                // flags.
                infoResp.setSelect(!infoResp.isSelect());
                if (infoResp.isSelect()) {
                    holder.ivSelect.setImageResource(R.mipmap.private_comments_check);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.order_radio_not);
                }
                if (mSelectImpl != null) {
                    mSelectImpl.onSelect();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, which the item manager uses to locate the swipe
        // view in each item.
        return R.id.swipe;
    }

    public void setSelectImpl(SelectImpl selectImpl) {
        mSelectImpl = selectImpl;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView buttonDelete;
        View stickHeader;
        TextView tvHeader;
        View line;

        ImageView ivSelect;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvFee;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonDelete = (TextView) itemView.findViewById(R.id.delete);
            stickHeader = itemView.findViewById(R.id.stick_header);
            tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
            line = itemView.findViewById(R.id.line);

            ivSelect = (ImageView) itemView.findViewById(R.id.select);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvFee = (TextView) itemView.findViewById(R.id.tv_fee);
        }
    }

    /**
     * onDelete receives the adapter position captured when the row was bound.
     */
    public interface SelectImpl {
        void onSelect();

        void onDelete(int position);
    }
}
