/*
 * Shows each string of the caller's list as one swipeable row, with the text in tv_name, and
 * forwards taps through SelectImpl. The list is held by reference and getItemCount reads its size
 * each time, so a caller that edits the list must also notify the adapter. The inherited
 * mItemManger tracks which rows are open by position and is given every bound row. Until
 * setSelectImpl is called, taps on rows do nothing.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

/**
 * 我的夜宵券列表：左滑露出删除按钮。
 * A tap on the card reports onShow(position), a tap on delete closes the open rows and reports
 * onDelete(position); the adapter never changes its list itself.
 */
public class NightingaleRvSwipeAdapter extends RecyclerSwipeAdapter<NightingaleRvSwipeAdapter.SimpleViewHolder> {

    private Context mContext;
    private List<String> mDataset;
    private SelectImpl mSelectImpl;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public NightingaleRvSwipeAdapter(Context context, List<String> objects) {
        this.mContext = context;
        this.mDataset = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nightingale_swipe_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // PullOut slides the delete view in next to the surface as the row is dragged.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.tvName.setText(mDataset.get(position));
        // position is the value captured at bind time, and the listener reports that value until
        // the row is bound again.
        holder.surface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectImpl != null) {
                    mSelectImpl.onShow(position);
                }
            }
        });
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is dropped from the shown set and every open row is closed before
                // onDelete runs, so no row is left open while the caller changes the list.
                mItemManger.removeShownLayouts(holder.swipeLayout);
                mItemManger.closeAllItems();
                if (mSelectImpl != null) {
                    mSelectImpl.onDelete(position);
                }
            }
        });
        // Registers the row with the item manager, which keeps the open state by position.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id; the item manager uses it to find the swipe
        // layout inside each row.
        return R.id.swipe;
    }

    public void setSelectImpl(SelectImpl selectImpl) {
        mSelectImpl = selectImpl;
    }

    /**
     * The four views are looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView buttonDelete;
        View surface;
        TextView tvName;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonDelete = (TextView) itemView.findViewById(R.id.delete);
            surface = itemView.findViewById(R.id.ll_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * onShow: 查看券；onDelete: 删除券
     */
    public interface SelectImpl {
        void onShow(int position);

        void onDelete(int position);
    }
}
