/*
 * Binds each SellerCEOOrderDetailItem to a row: a goods image thumbnail, the name, the price
 * prefixed with ¥, the size text and the quantity prefixed with x.
 */
package com.solnevex.seller.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerCEOOrderDetailItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SellerDetailItemAdapter extends CommonAdapter<SellerCEOOrderDetailItem> {

    public SellerDetailItemAdapter(Context context, int layoutId, List<SellerCEOOrderDetailItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SellerCEOOrderDetailItem item, int position) {
        ImageView goodImg = holder.getView(R.id.good_img);
        // Only the first comma-separated image is shown; for "p1,p2" the thumbnail is built from
        // "p1".
        List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
        if (strings.size() > 0){
            String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);
        }else {
            // When the split yields nothing, the raw goodsImg value goes to getZLThumbUrl
            // unchanged, so that method's handling of an empty or null value decides what loads.
            String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
            GlideUtils.loadImageViewGray(mContext,url,goodImg);
        }
        holder.setText(R.id.order_name, item.getGoodsName());
        // The ¥ and x prefixes are added here, so the item getters supply bare values.
        holder.setText(R.id.order_price, "¥" + StringUtils.hold2Decimal(item.getPrice()));
        holder.setText(R.id.order_spec, item.getGoodsSize());
        holder.setText(R.id.order_price_nub, "x" + item.getBuyNum());

    }
}
