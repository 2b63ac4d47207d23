/*
 * Lists cart goods with the name and first size plus a price divided by 100. addData and setData
 * change single entries and notify only the affected position.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.GoodItem;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CarAdapter extends CommonAdapter<GoodItem> {
    private AddWidget.OnAddSubClick onAddClick;

    public CarAdapter(Context context, int layoutId, List<GoodItem> datas, AddWidget.OnAddSubClick onAddClick) {
        super(context, layoutId, datas);
        this.onAddClick = onAddClick;
    }
     /**
      * Appends and notifies only the new last position, so existing rows are not rebound.
      */
     public void addData(GoodItem data){
         mDatas.add(data);
         notifyItemInserted(mDatas.size() - 1);
     }
     /**
      * Replaces the item at an existing position; an index outside the list makes List.set throw.
      */
     public void setData(int position,GoodItem goodItem){
         mDatas.set(position,goodItem);
         notifyItemChanged(position);
     }


    @Override
    protected void convert(ViewHolder holder, GoodItem item, int position) {
        // Only the first size is shown; with an empty size list the name and price are not set.
        if(item.getGoods_size_List().size()>0){
            holder.setText(R.id.car_name,item.getGoodsName()+"("+item.getGoods_size_List().get(0).getGoodsSize()+")");
            // Rounded half-up to two decimals, e.g. a stored 1250 shows ¥12.50.
            holder.setText(R.id.car_price,"¥"+item.getGoods_size_List().get(0).getPrice().
                                    divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP));
        }

        AddWidget view=(AddWidget)holder.getView(R.id.car_addwidget);

    }
}
