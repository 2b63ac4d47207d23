/*
 * Shows review media as a row of fixed-size square thumbnails, loaded in gray through GlideUtils,
 * with a play overlay on type 3 items and the delete icon always hidden.
 */
package com.solnevex.action.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 类描述：评论横向滚动View 适配器
 */
public class ActionReviewAdapter extends CommonAdapter<MultiMedia> {

    /**
     * Computed once when the adapter is built and applied as both width and height of every row,
     * so rows stay square.
     */
    private int mImageResize = DensityUtils.getImageResize(mContext, 3, 36);//  根据手机换算评论图片大小

    public ActionReviewAdapter(Context context, int layoutId, List<MultiMedia> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MultiMedia reviewMedia, int position) {

        View convertView = holder.getConvertView();
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = layoutParams.height = mImageResize;
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        // Play and delete icons are reset on every bind because a recycled holder keeps the
        // previous item's visibility.
        holder.setVisible(R.id.iv_play, false);
        holder.setVisible(R.id.comment_img_del, false);

        // Type 3 items show the play icon and ask for a thumbnail with argument 900; every other
        // type uses 300.
        if (reviewMedia.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(reviewMedia.getUrl(), 900);// 生成缩略图url
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(reviewMedia.getUrl(), 300);// 生成缩略图url
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        }

    }
}
