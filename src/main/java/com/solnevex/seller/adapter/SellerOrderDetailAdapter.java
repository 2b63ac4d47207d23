/*
 * Binds each SellerOrderDetailItem to a row with the same steps as SellerDetailItemAdapter: the
 * first comma-separated goods image becomes a thumbnail, followed by the name, the ¥ price, the
 * size and the x quantity.
 */
package com.solnevex.seller.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerOrderDetailItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SellerOrderDetailAdapter extends CommonAdapter<SellerOrderDetailItem> {

    public SellerOrderDetailAdapter(Context context, int layoutId, List<SellerOrderDetailItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SellerOrderDetailItem item, int position) {
        ImageView goodImg = holder.getView(R.id.good_img);
        // For "p1,p2" only "p1" becomes the thumbnail, and the other images are ignored.
        List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
        if (imgList.size() > 0){
            String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);
        }else {
            // An empty split falls back to the raw goodsImg string, which is passed to
            // getZLThumbUrl as is.
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);
        }
        holder.setText(R.id.order_name, item.getGoodsName());
        // Price text comes from StringUtils.hold2Decimal with "¥" in front, and quantity gets an
        // "x" prefix.
        holder.setText(R.id.order_price, "¥" + StringUtils.hold2Decimal(item.getPrice()));
        holder.setText(R.id.order_spec, item.getGoodsSize());
        holder.setText(R.id.order_price_nub, "x" + item.getBuyNum());

    }
}
