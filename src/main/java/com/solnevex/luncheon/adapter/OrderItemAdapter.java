/*
 * Binds one cart line of an order summary to a row, filling the product image, name, unit price,
 * size and quantity from a CartItemList.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.CartItemList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderItemAdapter extends CommonAdapter<CartItemList> {

    public OrderItemAdapter(Context context, int layoutId, List<CartItemList> cartItemLists) {
        super(context, layoutId, cartItemLists);
    }

    @Override
    protected void convert(ViewHolder holder, CartItemList item, int position) {
        ImageView goodImg = holder.getView(R.id.good_img);
        // The thumbnail URL is built from the first comma-separated part when the split yields at
        // least one part; otherwise the raw image string is passed unchanged to the same 300-size
        // thumbnail call.
        List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
        if(imgList.size()>0) {
            String url = SolneVexConfig.getZLThumbUrl(imgList.get(0),300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);
        }else{
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(),300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);

        }
        holder.setText(R.id.order_name,item.getGoodsName());
        holder.setText(R.id.order_price,"¥"+StringUtils.holdDecimal(item.getCurrentPrice()));
        holder.setText(R.id.order_spec,item.getGoodsSize());
        holder.setText(R.id.order_price_nub,"x"+item.getBuyQty());
    }

}
