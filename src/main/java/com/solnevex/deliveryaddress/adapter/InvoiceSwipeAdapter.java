/*
 * Adapts a list of InvoiceItem into swipeable rows, and uses the item manager that
 * RecyclerSwipeAdapter provides to track which row is open. Binding fills the title and the type
 * text and attaches three click listeners. Row and delete taps are forwarded to SelectImpl with
 * the position bound at that moment. Edit closes every open row and starts the edit screen from
 * mContext. The list is stored by reference, so getItemCount and binding always read the owner's
 * current contents.
 */
package com.solnevex.deliveryaddress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.solnevex.deliveryaddress.R;
import com.solnevex.deliveryaddress.view.InvoiceAddActivity;
import com.solnevex.library.bean.InvoiceItem;

import java.util.List;

/**
 * 发票抬头列表（左划删除）
 * <p>
 * One row per invoice title: title, personal/company, an edit button. Tapping the row reports
 * SelectImpl.onSelect, the swiped-out delete button SelectImpl.onDelete (the owner confirms and
 * deletes); edit opens InvoiceAddActivity with the title, for result 66 so the owner reloads.
 */
public class InvoiceSwipeAdapter extends RecyclerSwipeAdapter<InvoiceSwipeAdapter.SimpleViewHolder> {

    /**
     * This must not be null, because getItemCount and onBindViewHolder call it directly.
     */
    private List<InvoiceItem> mDataset;
    /**
     * Edit casts this context to Activity, so a context that is not an Activity throws
     * ClassCastException on the first edit tap.
     */
    private Context mContext;
    /**
     * This listener is optional; while it is null, row and delete taps do nothing.
     */
    private SelectImpl mSelectImpl;

    public InvoiceSwipeAdapter(Context context, List<InvoiceItem> objects) {
        mContext = context;
        mDataset = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_swipe_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final InvoiceItem invoiceItem = mDataset.get(position);

        // PullOut makes the delete button slide in beside the row as it is swiped, rather than
        // lying fixed underneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.title.setText(invoiceItem.getInvoiceTitle());
        // 1 企业抬头，其他为个人抬头
        if (invoiceItem.getInvoiceType() == 1) {
            holder.type.setText("企业抬头");
        } else {
            holder.type.setText("个人抬头");
        }

        holder.llContain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectImpl != null) mSelectImpl.onSelect(position);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open rows are closed before leaving, so no row is still swiped when the list is
                // shown again. The edit screen reads the item under the key invoice, and the
                // request code comes back to the activity's onActivityResult.
                mItemManger.closeAllItems();
                Intent intent = new Intent(mContext, InvoiceAddActivity.class);
                intent.putExtra("invoice", invoiceItem);
                ((Activity) mContext).startActivityForResult(intent, 66);
            }
        });
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectImpl != null) mSelectImpl.onDelete(position);
            }
        });

        // 锁定子view
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Every row uses the same SwipeLayout id. The item manager looks up the layout by this id, so
     * it must match R.id.swipe in invoice_swipe_item.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * After a title was deleted the rows move up: every swiped-open row is closed.
     */
    public void setDeleteNotify() {
        mItemManger.closeAllItems();
    }

    /**
     * Caches a row's views once per inflated row. findViewById returns null for an id missing from
     * the layout, and binding would then throw NullPointerException.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView buttonDelete;
        LinearLayout llContain;
        TextView title;
        TextView type;
        ImageView edit;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonDelete = (TextView) itemView.findViewById(R.id.delete);
            llContain = (LinearLayout) itemView.findViewById(R.id.ll_contain);
            title = (TextView) itemView.findViewById(R.id.adr_name);
            type = (TextView) itemView.findViewById(R.id.adr_content);
            edit = (ImageView) itemView.findViewById(R.id.adr_edit);
        }
    }

    public void setSelectImpl(SelectImpl selectImpl) {
        mSelectImpl = selectImpl;
    }

    /**
     * Both callbacks receive the position captured when the row was last bound.
     */
    public interface SelectImpl {
        /**
         * 点击一行
         */
        void onSelect(int position);

        /**
         * 左划删除
         */
        void onDelete(int position);
    }
}
