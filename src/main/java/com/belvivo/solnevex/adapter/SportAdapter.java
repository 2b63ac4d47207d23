/*
 * Binds venue items for the sports home screen as horizontal cards, each the screen width minus
 * 40dp, with 10dp gaps and 20dp outer edges. Besides the image, official badge, name, price and
 * address, each card splits a comma-separated tag string. It fills a tag layout through a private
 * list adapter created on every bind.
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
import com.solnevex.library.widget.TagLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Describe:場地首頁Adapter
 */

public class SportAdapter extends CommonAdapter<SportHomeItem> {

    /**
     * Pixel width of the screen, read at construction.
     */
    private int mScreenWidth;

    public SportAdapter(Context context, int layoutId, List<SportHomeItem> datas) {
        super(context, layoutId, datas);
        mScreenWidth = DensityUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(ViewHolder holder, SportHomeItem item, int position) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth - DensityUtils.dp2px(mContext, 40f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dp2px(mContext, 10f);
        // Uses the same margins as the sibling card adapters: 20dp at the outer ends and 10dp
        // between cards.
        if (position == 0){
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 20f);
        }else if (position == getItemCount() - 1){
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 20f);
        }
        holder.getConvertView().setLayoutParams(layoutParams);
        ImageView iv_icon = (ImageView)holder.getView(R.id.iv_icon);
        GlideUtils.loadImageRoundGray(mContext, item.getResource_image(), iv_icon);
        if (item.isIs_official()){
            holder.setVisible(R.id.item_type, true);
        }else {
            holder.setVisible(R.id.item_type, false);
        }
        holder.setText(R.id.tv_title, item.getResource_name());

        // This price is formatted with holdDecimal, not hold2Decimal, and has no "from" suffix,
        // unlike the venue adapter.
        String price = StringUtils.holdDecimal(item.getStarting_price());
        holder.setText(R.id.tv_price, "¥"+price);

        holder.setText(R.id.tv_adr, item.getAddress());

        String keywork = item.getService_tags();
        // A tag string such as "a,b" becomes one tag view per entry. A new TagAdapter is built on
        // every bind and replaces the layout's previous one.
        List<String> keyworks = StringUtils.splitByComma(keywork);
        TagLayout tagLayout = (TagLayout)holder.getView(R.id.tag_layout);
        TagAdapter adapter = new TagAdapter(mContext, R.layout.sport_tag, keyworks);
        tagLayout.setAdapter(adapter, false);

    }

    /**
     * List-style adapter that writes each tag string into the tag view of the sport_tag layout.
     */
    private class TagAdapter extends com.zhy.adapter.abslistview.CommonAdapter<String>{

        private TagAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, String item, int position) {
            viewHolder.setText(R.id.tag, item);
        }
    }
}
