/*
 * Binds venue items into horizontal cards sized like the other card adapters: screen width minus
 * 40dp, with 10dp gaps and 20dp outer edges. Each card shows a rounded image, an official badge,
 * the name, the address and a starting price.
 */
package com.belvivo.solnevex.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.bean.SportHomeItem;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Describe:场地Adapter
 */

public class ResourceAdapter extends CommonAdapter<SportHomeItem> {
    /**
     * Screen width in pixels, captured once in the constructor.
     */
    private int mScreenWidth;

    public ResourceAdapter(Context context, int layoutId, List<SportHomeItem> datas) {
        super(context, layoutId, datas);
        mScreenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(ViewHolder holder, SportHomeItem item, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth - DensityUtils.dp2px(mContext, 40f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(mContext, 10f);
        // The first card gets a 20dp left inset, and the last card's right margin grows from 10dp
        // to 20dp.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 20f);
        } else if (position == getItemCount() - 1) {
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 20f);
        }
        holder.getConvertView().setLayoutParams(layoutParams);
        ImageView head = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtils.loadImageRoundGray(mContext, item.getResource_image(), head);
        if (item.isIs_official()) {
            holder.setVisible(R.id.item_type, true);
        } else {
            holder.setVisible(R.id.item_type, false);
        }
        holder.setText(R.id.tv_title, item.getResource_name());

        holder.setText(R.id.tv_adr, item.getAddress());

        // The price is formatted by hold2Decimal, prefixed with a yuan sign and followed by a
        // "from" suffix.
        holder.setText(R.id.tv_price, "¥" + StringUtils.hold2Decimal(item.getStarting_price()) + "起");

    }
}
