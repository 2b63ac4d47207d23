/*
 * Shows one product per row, with its name, a price converted from hundredths to two decimals, and
 * a grey-placeholder thumbnail.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.GoodItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ShopAdapter extends CommonAdapter<GoodItem> {

    public ShopAdapter(Context context,int layoutId, List<GoodItem> datas) {
        super(context,layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodItem goodItem, int position) {
        holder.setText(R.id.good_name,goodItem.getGoodsName());
        // The price is divided by 100 and rounded half-up to 2 decimal places; for example, 1250
        // displays as 12.50 and 1 displays as 0.01.
        holder.setText(R.id.good_amount,""+goodItem.getPrice().divide(BigDecimal.valueOf(100),2, BigDecimal.ROUND_HALF_UP));
        ImageView head = holder.getView(R.id.good_img);
        // The raw image string goes straight to the 300-size thumbnail call, without any comma
        // splitting.
        String url = SolneVexConfig.getZLThumbUrl(goodItem.getGoodsImg(),300);
        GlideUtils.loadImageViewGray(mContext, url, head);
    }
}
