/*
 * Binds news items to RecyclerView rows through the CommonAdapter base, which calls convert once
 * for each row it binds. Each row gets a title, a short time and a type label. Items whose type
 * string is "1" also load a rounded thumbnail and show a blue label. All other items hide the
 * image view and show an orange label.
 */
package com.solnevex.party.adapter;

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

public class PartyInformAdapter extends CommonAdapter<NewsInfoItem> {

    public PartyInformAdapter(Context context, int layoutId, List<NewsInfoItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewsInfoItem newsInfoItem, int position) {
        holder.setText(R.id.information_title,newsInfoItem.getNewsinfo_title());
        final TextView txtTitle = (TextView) holder.getView(R.id.info_type_tile);
        holder.setText(R.id.infomtime,newsInfoItem.getShortTime());

        txtTitle.setText(newsInfoItem.getTypeTile());
        // equals is called on the item's type value, so a null type would throw here. Both
        // branches set visibility and colour explicitly because recycled rows still carry the
        // previous item's state.
        if (newsInfoItem.getNewsinfo_type().equals("1")){   //Image
            ImageView imgBg  = (ImageView) holder.getView(R.id.information_iv);
            // The thumbnail URL comes from the config helper, which gets the image path and 300 as
            // its size argument.
            String url = SolneVexConfig.getZLThumbUrl(newsInfoItem.getImg_path(),300);
            GlideUtils.loadImageRoundGray(mContext,url, imgBg);
            imgBg.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else {
            ImageView imgBg  = (ImageView) holder.getView(R.id.information_iv);
            imgBg.setVisibility(View.GONE);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }
}
