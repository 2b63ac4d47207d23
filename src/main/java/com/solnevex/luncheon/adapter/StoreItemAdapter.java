/*
 * Binds GoodItem entries to menu rows with name, first size and price, image, and either an add
 * widget or a size-select button, and marks where small-type sections begin. The sticky constants
 * defined here are written as tags on each row's food_main view and are also used by
 * StoreFoodAdapter. setData lets a caller copy a changed select count into the matching item and
 * then redraw every row.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.utils.GlideUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.GoodItem;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class StoreItemAdapter extends CommonAdapter<GoodItem> {

    /**
     * Row tags: 1 for the first row, 2 for a row starting a new section, and 3 for a row inside a
     * section.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

   private AddWidget.OnAddSubClick onAddClick;
    public StoreItemAdapter(Context context, int layoutId, List<GoodItem> datas, AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, datas);
        this.onAddClick=onAddClick;
    }

    /**
     * Copies the select count into the first item with the same goods ID and stops there; with no
     * match the list is unchanged, but rows are still refreshed. The range notification that
     * follows covers every row, not just the given position.
     */
    public void setData(int position,GoodItem foodBean){
        for (GoodItem food : mDatas) {
            if(food.getGoodsID()==foodBean.getGoodsID()){
                food.setSelectCount(foodBean.getSelectCount());
                break;
            }
        }
        notifyItemChanged(position);
        notifyItemRangeChanged(0, mDatas.size());
    }
    @Override
    protected void convert(final ViewHolder holder, final GoodItem goodItem, final int position) {
        holder.setText(R.id.tv_name, goodItem.getGoodsName());
        if(goodItem.getGoods_size_List()!=null&&goodItem.getGoods_size_List().size()>0){
            holder.setText(R.id.tv_summary,goodItem.getGoods_size_List().get(0).getGoodsSize());
            // The first size's price is divided by 100 to two places with half-up rounding, so
            // 1250 shows as 12.50 and 5 shows as 0.05.
            holder.setText(R.id.tv_price,goodItem.getGoods_size_List().get(0).getPrice().divide(BigDecimal.valueOf(100),2,BigDecimal.ROUND_HALF_UP)+"" );
        }else {
            holder.setText(R.id.tv_summary,"");
            holder.setText(R.id.tv_price,"");
        }
        ImageView ivFood = holder.getView(R.id.iv_food);
        GlideUtils.loadImageViewGray(mContext,goodItem.getGoodsImg()+"",ivFood);

        // More than one size hides the add widget and shows the select button. Badge visibility
        // depends only on the item's select count, and no count text is set here.
        if (goodItem.getGoods_size_List()!=null&&goodItem.getGoods_size_List().size()>1) {
            holder.setVisible(R.id.add_sub_widget,false);
            holder.setVisible(R.id.sku_more,true);
            final TextView tvSkuMore = holder.getView(R.id.tv_sku_more);
            final TextView tvItemBadge = holder.getView(R.id.item_badge);
            if (goodItem.getSelectCount()>0) {
                tvItemBadge.setVisibility(View.VISIBLE);
            } else {
                tvItemBadge.setVisibility(View.GONE);
            }
            tvSkuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else {
            // Otherwise, including when the size list is null or empty, the add widget is shown
            // and the select views are hidden.
            holder.setVisible(R.id.add_sub_widget,true);
            holder.setVisible(R.id.sku_more,false);
            holder.setVisible(R.id.tv_price_more,false);
        }
        if (position == 0) {
            holder.setVisible(R.id.stick_header, true)
                    .setText(R.id.tv_header, goodItem.getSmallTypeName())
                    .setTag(R.id.food_main, FIRST_STICKY_VIEW);
        } else {
            // TextUtils.equals is null-safe, so two adjacent items that both have null small type
            // IDs count as the same section.
            if (!TextUtils.equals(goodItem.getSmalltypeId(),mDatas.get(holder.getAdapterPosition() - 1).getSmalltypeId())) {
                holder.setVisible(R.id.stick_header, true)
                        .setText(R.id.tv_header, goodItem.getSmallTypeName())
                        .setTag(R.id.food_main, HAS_STICKY_VIEW);
            } else {
                holder.setVisible(R.id.stick_header, false)
                        .setTag(R.id.food_main, NONE_STICKY_VIEW);
            }
        }
        // Every row carries its small type name as content description, whether or not it shows a
        // header.
        holder.getConvertView().setContentDescription(goodItem.getSmallTypeName());
    }
}
