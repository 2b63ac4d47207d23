/*
 * Binds news items to rows. Title, short time and type title are always set, while the image and
 * the type-title colour depend on the item's news type.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InformFragmentAdapter extends CommonAdapter<NewsInfoItem> {
    public InformFragmentAdapter(Context context, int layoutId, List<NewsInfoItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewsInfoItem newsInfoItem, int position) {
        holder.setText(R.id.information_title, newsInfoItem.getNewsinfo_title());
        TextView txtTitle = holder.getView(R.id.info_type_tile);
        holder.setText(R.id.infomtime, newsInfoItem.getShortTime());
        txtTitle.setText(newsInfoItem.getTypeTile());
        ImageView imgBg = holder.getView(R.id.information_iv);
        // Only newsinfo_type "1" shows a 400-size thumbnail with the info_col colour. Any other
        // type hides the image with GONE, so the row collapses, and uses orange. Both branches set
        // visibility and colour because recycled rows keep their previous item's values. A null
        // type throws here, since equals is called on it.
        if (newsInfoItem.getNewsinfo_type().equals("1")) {
            String url = SolneVexConfig.getZLThumbUrl(newsInfoItem.getImg_path(), SolneVexConfig.IMG_400);
            GlideUtils.loadImageRoundGray(mContext, url, imgBg);
            imgBg.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.info_col));
        } else {
            imgBg.setVisibility(View.GONE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }
}
