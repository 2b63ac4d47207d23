/*
 * Shows cart lines that cannot be ordered using the order-line layout. The image is dimmed to half
 * opacity, and the price slot holds the invalid cause instead of a price. Name and cause get fixed
 * colors, and the quantity shows as x followed by the buy quantity.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.CartItemList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderInvalidItemAdapter extends CommonAdapter<CartItemList> {

    public OrderInvalidItemAdapter(Context context, int layoutId, List<CartItemList> lists) {
        super(context, layoutId, lists);

    }

    @Override
    protected void convert(ViewHolder holder, CartItemList item, int position) {
        ImageView goodImg = (ImageView) holder.getView(R.id.good_img);

        // Only the first comma-separated image is used; an empty split falls back to the raw
        // string.
        List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
        // Every row's image is drawn at 50% opacity.
        goodImg.setAlpha(0.5f);
        if (imgList.size() > 0) {
            String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);

            GlideUtils.loadImageViewGray(mContext, url, goodImg);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);

            GlideUtils.loadImageViewGray(mContext, url, goodImg);

        }

        holder.setText(R.id.order_name, item.getGoodsName());
        // The price view is reused to show why the item is invalid.
        holder.setText(R.id.order_price, item.getInvalidCause());
        holder.setText(R.id.order_spec, item.getGoodsSize());
        holder.setText(R.id.order_price_nub, "x" + item.getBuyQty());
        // Both colors are set on every bind, so recycled rows always carry them.
        holder.setTextColor(R.id.order_name, ContextCompat.getColor(mContext, R.color.park_first_gray));
        holder.setTextColor(R.id.order_price, ContextCompat.getColor(mContext, R.color.order_confirm));
    }
}
