/*
 * Renders listing rows with a rounded cover image, the name, the area in m², the address, a price
 * whose form depends on the rental type, and a tag strip of features. Both the album list and the
 * feature list arrive as JSON text on the item and are parsed with fastjson on every bind.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.property.R;
import com.solnevex.property.bean.ListingHosting;
import com.solnevex.property.bean.ListingHostingAblums;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HouseItemAdapter extends CommonAdapter<ListingHosting> {

    public HouseItemAdapter(Context context, int layoutId, List<ListingHosting> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ListingHosting item, int position) {
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        // Cleared first so that a recycled row shows no stale picture when this item has no album
        // entry of type 1.
        iv_icon.setImageDrawable(null);

        if (StringUtils.isNotEmpty(item.getAblums())) {
            List<ListingHostingAblums> listingHostingAblums = JSONObject.parseArray(item.getAblums(), ListingHostingAblums.class);
            if (listingHostingAblums != null && listingHostingAblums.size() > 0) {
                // Only the first album entry of type 1 is loaded; the loop stops there.
                for (ListingHostingAblums ab : listingHostingAblums) {
                    if (ab.getType() == 1) {
                        String url = ab.getUrl();
                        GlideUtils.loadImageRoundGray(mContext, url, iv_icon);
                        break;
                    }
                }
            }
        }

        holder.setText(R.id.tv_name, item.getResource_name());
        holder.setText(R.id.tv_area, StringUtils.holdDecimal(item.getResource_area()) + "m²");
        holder.setText(R.id.tv_address, item.getAddress());

        int rentalType = item.getRental_type();//租金类型
        if (rentalType == 1) {//按天
            holder.setText(R.id.tv_price, StringUtils.hold2Decimal(item.getRental_value()) + "元/m²/天");
        } else if (rentalType == 2) {//按月
            // The monthly price is the unit rent times the area, e.g. 2.5 per m² over 100 m² shows
            // 250 per month. Types other than 1 and 2, including the default 0, show 面谈.
            double priceDb = item.getRental_value() * item.getResource_area();
            holder.setText(R.id.tv_price, StringUtils.hold2Decimal(priceDb) + "元/月");
        } else {
            holder.setText(R.id.tv_price, "面谈");
        }

        String featuersJson = item.getFeatures();
        List<String> list;
        list = JSONObject.parseArray(featuersJson, String.class);
        TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_layout);
        // A new LabelAdapter is built on each bind, fed by the strings parsed from the features
        // JSON.
        LabelAdapter adapter = new LabelAdapter(mContext, list);
        tagLayout.setAdapter(adapter);
    }
}
