/*
 * Shows a small grid of picked media. The real items live in images, while mDatas, the list the
 * base adapter draws, holds those items plus, when fewer than three are shown, an empty MultiMedia
 * placeholder that acts as the add button. refreshData appends new items and rebuilds mDatas.
 * convert draws the last row as the add icon when isShowAdd is set and otherwise as a thumbnail
 * with a delete button. The delete handler removes the item from both lists and puts the
 * placeholder back when needed.
 */
package com.solnevex.party.adapter;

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

/**
 * 上传图片Adapter
 */
public class PartyTopicImagesAdapter extends CommonAdapter<MultiMedia> {

    /**
     * 是否显示添加按钮
     */
    private boolean isShowAdd;

    /**
     * 真正数据
     */
    private List<MultiMedia> images = new ArrayList<>();

    /**
     * Field initializers run after the super constructor returns, so mContext already holds what
     * the base constructor assigned.
     */
    private int mImageResize = DensityUtils.getImageResize(mContext, 3, 40);

    public PartyTopicImagesAdapter(Context context, int layoutId, List<MultiMedia> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 获取图片数量
     */
    public int getImagesSize() {
        return images.size();
    }

    /**
     * 获取图片数据数组
     */
    public List<MultiMedia> getImages() {
        return images;
    }

    /**
     * urls are appended to images rather than replacing them, and the whole of images is then
     * copied into mDatas. Null or empty input leaves images unchanged. Example: with two images
     * held and one new url, mDatas becomes three items and no placeholder is added.
     */
    public void refreshData(List<MultiMedia> urls) {
        mDatas.clear();
        if (urls != null && urls.size() > 0) {
            images.addAll(urls);
            mDatas.addAll(images);
        }
        // convert reads isShowAdd to decide whether the last row is the placeholder. It is reset
        // first so that with three or more items the last one is drawn as media.
        isShowAdd = false;
        //大于等于3个时，去掉加号
        if (mDatas.size() < 3) {
            mDatas.add(new MultiMedia());
            isShowAdd = true;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, MultiMedia media, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        // Forces each cell into a square of the precomputed size, overriding the layout's own
        // dimensions.
        layoutParams.width = layoutParams.height = mImageResize;
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        ImageView delIv = holder.getView(R.id.comment_img_del);
        // Hidden first because a recycled cell may still show the play icon of an earlier type-3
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

    private void showImage(ViewHolder holder, MultiMedia item, int position, ImageView sourIv, ImageView delIv) {
        GlideUtils.loadImageViewGray(mContext, item.getUrl(), sourIv);
        delIv.setVisibility(View.VISIBLE);
        setRemoveListener(delIv, position);
        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
        }
    }

    /**
     * position is the index captured when the row was bound. mDatas loses that row before its last
     * item is read, so a last item that has a URL means no placeholder is present, and one is
     * appended. images.remove uses the same index, which lines up because the placeholder only
     * ever sits at the end. Example: with three images and no placeholder, deleting index 1 leaves
     * two images whose last has a URL, so a placeholder is added back.
     */
    private void setRemoveListener(ImageView delIv, final int position) {
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAdd = true;
                mDatas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mDatas.size());
                MultiMedia item = mDatas.get(mDatas.size() - 1);
                images.remove(position);
                if (StringUtils.isNotEmpty(item.getUrl())) {
                    mDatas.add(new MultiMedia());
                    notifyItemInserted(mDatas.size() - 1);
                }
                // Rebinds every row so that each delete listener captures its new index after the
                // shift.
                notifyItemRangeChanged(0, mDatas.size());
            }
        });
    }
}
