/*
 * Manages an image picker grid of at most six entries. refreshData appends the given media to
 * images, copies them into mDatas and adds a blank add tile while mDatas holds fewer than six
 * entries. convert draws that tile or an image with a delete button. A delete removes the entry
 * from both lists and restores the add tile when the grid was full.
 */
package com.solnevex.topic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicImagesAdapter extends CommonAdapter<MultiMedia> {

    /**
     * True when the last entry of mDatas is the blank add tile rather than a real image.
     */
    private boolean isShowAdd;
    /**
     * Holds real media only, while mDatas may also end with the placeholder; getImages and
     * getImagesSize report this list.
     */
    private List<MultiMedia> images = new ArrayList<>();
    private int mImageResize;

    public TopicImagesAdapter(Context context, int layoutId, List<MultiMedia> datas) {
        super(context, layoutId, datas);
        // The square cell size is computed once here and applied to every cell in convert.
        mImageResize = DensityUtils.getImageResize(mContext, 3, 40);
    }

    public int getImagesSize() {
        return images.size();
    }

    public List<MultiMedia> getImages() {
        return images;
    }

    public void refreshData(List<MultiMedia> urls) {
        mDatas.clear();
        if (urls != null && urls.size() > 0) {
            images.addAll(urls);
            mDatas.addAll(images);
        }
        isShowAdd = false;
        // e.g. four images give five entries including the add tile; six images leave no add tile.
        if (mDatas.size() < 6) {
            mDatas.add(new MultiMedia());
            isShowAdd = true;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, MultiMedia media, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        layoutParams.width = layoutParams.height = mImageResize;

        ImageView sourIv = (ImageView) holder.getView(R.id.comment_img_item_iv);
        ImageView delIv = (ImageView) holder.getView(R.id.comment_img_del);
        // Cleared first because a recycled holder may still show the play badge from a type-3
        // item.
        holder.setVisible(R.id.iv_play, false);
        if (position == mDatas.size() - 1) {
            if (isShowAdd) {
                sourIv.setImageResource(R.mipmap.feedback_add);
                delIv.setVisibility(View.GONE);
            } else {
                showImage(holder, media, position, sourIv, delIv);
            }
        } else {
            showImage(holder, media, position, sourIv, delIv);
        }
    }

    private void showImage(ViewHolder holder, MultiMedia item, int position, ImageView
            sourIv, ImageView delIv) {
        GlideUtils.loadImageViewGray(mContext, item.getUrl(), sourIv);
        delIv.setVisibility(View.VISIBLE);
        setRemoveListener(delIv, position);

        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
        }
    }

    private void setRemoveListener(ImageView delIv, final int position) {
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAdd = true;
                mDatas.remove(position);
                notifyItemRemoved(position);
                //注意下面这一行代码，是数据位置改变的提示，其中的两个参数一个是起始改变位置，另一个是改变条目的数量
                notifyItemRangeChanged(position, mDatas.size());

                // If the last entry now has a URL it is a real image, so the list was full with no
                // add tile; a blank one is appended, e.g. deleting one of six images leaves five
                // images plus an add tile.
                MultiMedia item = mDatas.get(mDatas.size() - 1);
                images.remove(position);
                if (StringUtils.isNotEmpty(item.getUrl())) {
                    mDatas.add(new MultiMedia());
                    notifyItemInserted(mDatas.size() - 1);
                }

                // Rebinding every row refreshes the positions captured by the delete listeners
                // after the shift.
                notifyItemRangeChanged(0, mDatas.size());
            }
        });
    }
}
