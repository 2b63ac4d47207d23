/*
 * Shows picked image paths with a trailing add tile. images holds the real paths; mDatas, the list
 * being bound, is rebuilt from it, with an empty string appended as the add tile while fewer than
 * MAXIMGCOUNT entries exist. Deleting removes the entry from both lists and restores the tile.
 */
package com.solnevex.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnevex.library.R;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultipleImageAdapter extends CommonAdapter<String> {

    private boolean isShowAdd;
    private List<String> images = new ArrayList<>();
    private boolean isSelect = false;
    private int mImageResize = 0;

    public MultipleImageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        // Computed once with arguments 3 and 40, then used as both width and height of every cell.
        mImageResize = DensityUtils.getImageResize(mContext, 3, 40);
    }
    public void setSelect(boolean select){
        isSelect = select;
    }

    public int getImagesSize(){
        return images.size();
    }
    public List<String> getImages(){
        return images;
    }

    /**
     * images is not cleared, so new urls are appended to earlier ones. If MAXIMGCOUNT were 9,
     * passing 2 urls and then 3 gives 5 images and 6 entries including the tile.
     */
    public void refreshData(List<String> urls){
        mDatas.clear();
        if (urls != null && urls.size() > 0){
            images.addAll(urls);
        }
        mDatas.addAll(images);
        isShowAdd = false;
        if (mDatas.size() < ZLConstants.MAXIMGCOUNT) {
            mDatas.add("");
            isShowAdd = true;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        layoutParams.width = mImageResize;
        layoutParams.height = mImageResize;
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        ImageView delIv = holder.getView(R.id.comment_img_del);
        // Only the last position can be the add tile, and only while isShowAdd is true. In a full
        // list it is a real image with a delete button.
        if (position == (mDatas.size() - 1)) {
            if (isShowAdd) {
                sourIv.setImageResource(R.mipmap.feedback_add);
                delIv.setVisibility(View.GONE);
            } else {
                GlideUtils.loadImageViewGray(mContext, s, sourIv);
                delIv.setVisibility(View.VISIBLE);
                setRemoveListener(delIv, position);
            }
        } else {
            GlideUtils.loadImageViewGray(mContext, s, sourIv);
            delIv.setVisibility(View.VISIBLE);
            setRemoveListener(delIv, position);
        }
        // Runs after the branches above, so select mode hides delete on every cell, the add tile
        // included.
        if (isSelect) {
            GlideUtils.loadImageViewGray(mContext, s, sourIv);
            delIv.setVisibility(View.GONE);
        }
    }


    public void setRemoveListener(ImageView delIv, final int position) {
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After removal the new last entry is read. If it is non-empty, the tile was
                // absent because the list was full, so an empty entry is appended to restore it.
                isShowAdd = true;
                mDatas.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mDatas.size());
                String lastImage = mDatas.get(mDatas.size() - 1);
                images.remove(position);
                if (StringUtils.isNotEmpty(lastImage)) {
                    mDatas.add("");
                    notifyItemInserted(mDatas.size() - 1);
                }
                notifyItemRangeChanged(0, mDatas.size());
            }
        });
    }
}
