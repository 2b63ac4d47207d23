package com.solnevex.parking.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.parking.R;
import com.solnevex.parking.bean.MyCarBean;

import java.util.List;

/**
 * 我的车辆列表：左滑露出删除按钮，勾选标记当前默认车辆。
 * 点击车辆报告 onClick(position)，点击删除先关闭所有打开的行再报告 onDelete(position)；
 * 列表本身由调用方增删。
 */
public class CarSwipeAdapter extends RecyclerSwipeAdapter<CarSwipeAdapter.SimpleViewHolder> {

    private Context mContext;
    private List<MyCarBean> mDataset;
    private SelectImpl mSelectImpl;

    public CarSwipeAdapter(Context context, List<MyCarBean> objects) {
        this.mContext = context;
        this.mDataset = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_swipe_item, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        MyCarBean carBean = mDataset.get(position);
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.tvName.setText(StringUtils.getShowCarName(carBean.getCar_name()));
        if (carBean.isCheck()) {
            holder.ivSelect.setImageResource(R.mipmap.private_comments_check);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.order_radio_not);
        }
        holder.surface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectImpl != null) {
                    mSelectImpl.onClick(position);
                }
            }
        });
        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemManger.removeShownLayouts(holder.swipeLayout);
                mItemManger.closeAllItems();
                if (mSelectImpl != null) {
                    mSelectImpl.onDelete(position);
                }
            }
        });
        // 交给 item manager 按位置记录每行的打开状态
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void setSelectImpl(SelectImpl selectImpl) {
        mSelectImpl = selectImpl;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView buttonDelete;
        View surface;
        TextView tvName;
        ImageView ivSelect;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonDelete = (TextView) itemView.findViewById(R.id.delete);
            surface = itemView.findViewById(R.id.ll_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSelect = (ImageView) itemView.findViewById(R.id.select);
        }
    }

    /**
     * onClick: 选中车辆；onDelete: 删除车辆
     */
    public interface SelectImpl {
        void onClick(int position);

        void onDelete(int position);
    }
}
