/*
 * Shows the lines of an order: a thumbnail of the first comma-separated image, the name, the price
 * with ¥, the spec, and the quantity after an x. Each row is filled only from its own item.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.OrderDetailItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderDetailItemAdapter extends CommonAdapter<OrderDetailItem> {


    public OrderDetailItemAdapter(Context context, int layoutId, List<OrderDetailItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailItem item, int position) {
        ImageView goodImg = (ImageView)holder.getView(R.id.good_img);

        // Only the first image is loaded, at thumbnail size 300; if the split list is empty, the
        // raw image string is passed instead.
        List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());


        if (imgList.size() > 0) {
            String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);

            GlideUtils.loadImageViewGray(mContext, url, goodImg);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);

            GlideUtils.loadImageViewGray(mContext, url, goodImg);

        }

        holder.setText(R.id.order_name,item.getGoodsName());
        holder.setText(R.id.order_price,"¥"+ StringUtils.holdDecimal(item.getPrice()));
        holder.setText(R.id.order_spec,item.getGoodsSize());
        // Quantity shows as x followed by the buy number, e.g. x2.
        holder.setText(R.id.order_price_nub,"x"+item.getBuyNum());
    }
}
