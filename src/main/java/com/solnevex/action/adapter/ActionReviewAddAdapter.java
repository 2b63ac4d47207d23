/*
 * Drives the picker grid for review media. images holds every chosen item, and the adapter's
 * displayed list is rebuilt from it, with a blank add tile appended while fewer than 9 entries are
 * shown. addData appends and rebuilds, convert draws either the tile or a thumbnail, and each
 * delete icon removes the same index from both lists and restores the tile. The two lists must
 * stay index-aligned, with the tile only ever at the end.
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
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:活动评论添加图片、视频的gridview适配器
 */
public class ActionReviewAddAdapter extends CommonAdapter<MultiMedia> {

    /**
     * Real media only, kept across addData calls; the add tile never goes in here.
     */
    private List<MultiMedia> images = new ArrayList<>();

    private int mImageResize = DensityUtils.getImageResize(mContext, 3, 40);
    /**
     * True while the last displayed entry is the add tile.
     */
    private boolean isShowAdd;

    public ActionReviewAddAdapter(Context context, int layoutId, List<MultiMedia> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 获取图片数量
     */
    public int getImagesSize() {
        return images.size();
    }

    /**
     * 获取图片集合
     */
    public List<MultiMedia> getImages() {
        // Returns the live list, so changes made by the caller alter what the next rebuild shows.
        return images;
    }

    /**
     * 添加数据
     *
     * @param urls
     */
    public void addData(List<MultiMedia> urls) {

        //mDatas每次使用之前先清空
        mDatas.clear();
        //先将新增的数据添加到images中
        if (urls != null && urls.size() > 0) {
            // Null or empty input adds nothing, but the displayed list is still rebuilt and
            // refreshed.
            images.addAll(urls);
        }
        mDatas.addAll(images);
        isShowAdd = false;
        //如果达到9个则不显示添加按钮
        if (mDatas.size() < 9) {
            // Example: 8 images give 9 entries, the last a blank tile; 9 or more images give no
            // tile.
            MultiMedia addTile = new MultiMedia();
            mDatas.add(addTile);
            isShowAdd = true;
        }
        //刷新适配器
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, MultiMedia item, int position) {
        View convertView = holder.getConvertView();
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        layoutParams.width = layoutParams.height = mImageResize;
        final ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        final ImageView delIv = holder.getView(R.id.comment_img_del);
        holder.setVisible(R.id.iv_play, false);

        // The last row is the tile only when isShowAdd is set; when the grid is full it is the
        // ninth image.
        if (position == mDatas.size() - 1) {
            //如果是最后一张,并且isShowAdd为true，显示添加图标
            if (isShowAdd) {
                sourIv.setImageResource(R.mipmap.feedback_add);
                delIv.setVisibility(View.GONE);
            } else {
                showImage(holder, item, position, sourIv, delIv);
            }

        } else {
            showImage(holder, item, position, sourIv, delIv);
        }
    }

    /**
     * Shows the delete icon and binds it to this position, then loads either a thumbnail url built
     * with 900 plus the play icon for type 3, or the raw url.
     */
    private void showImage(ViewHolder holder, MultiMedia item, int position, ImageView sourIv, ImageView delIv) {

        delIv.setVisibility(View.VISIBLE);
        //设置删除图标监听
        setRemoveListener(delIv, position);

        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);// 生成缩略图url
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        } else {
            GlideUtils.loadImageViewGray(mContext, item.getUrl(), sourIv);
        }
    }

    /**
     * 设置图片删除监听
     *
     * @param delIv
     * @param position
     */
    private void setRemoveListener(ImageView delIv, final int position) {
        // position is fixed at bind time; the full rebind at the end of onClick gives every row a
        // listener with its new index.
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先删除UI显示的图片数据，然后刷新界面
                mDatas.remove(position);
                //刷新被删除的地方
                notifyItemRemoved(position);
                //刷新之后的items
                notifyItemRangeChanged(position, mDatas.size());
                //判断是否最后一张是否是+号图标
                MultiMedia lastItem = mDatas.get(mDatas.size() - 1);
                //移除images中对应的数据
                images.remove(position);
                // The blank tile has no url, so this is true only when no tile was showing.
                // Example: 9 images, delete one, 8 remain, the last has a url, so a tile is
                // appended.
                if (StringUtils.isNotEmpty(lastItem.getUrl())) {
                    //如果不是+号图标，则添加此图标&显示
                    MultiMedia addTile = new MultiMedia();
                    mDatas.add(addTile);
                    notifyItemInserted(mDatas.size() - 1);
                }
                //刷新isShowAdd--添加+号生效
                isShowAdd = true;

                notifyItemRangeChanged(0, mDatas.size());

            }
        });
    }
}
