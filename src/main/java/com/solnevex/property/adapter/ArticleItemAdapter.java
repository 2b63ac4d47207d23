/*
 * Backs an image picker grid. images holds the chosen URLs. mDatas mirrors them and, while below
 * ZLConstants.MAXIMGCOUNT, ends with one empty string drawn as the add button. refreshData appends
 * new URLs and rebuilds the grid. Each image cell's delete button removes the entry from both
 * lists and restores the add cell when needed.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.property.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArticleItemAdapter extends CommonAdapter<String> {
	
	/**
	 * Chosen URLs in display order; indexes line up with mDatas because the add placeholder only
	 * ever sits at the end.
	 */
	private List<String> images = new ArrayList<>();
	
	private boolean isShowAdd;
	
	private int mImageResize;
	
	public ArticleItemAdapter(Context context, int layoutId, List<String> datas) {
		super(context, layoutId, datas);
		mImageResize = DensityUtils.getImageResize(mContext, 3, 40);
	}
	
	
	public int getImagesSize() {
		return images.size();
	}
	
	/**
	 * Returns the live list, so callers see later additions and removals.
	 */
	public List<String> getImages() {
		return images;
	}
	
	public void refreshData(List<String> url) {
		mDatas.clear();
		if (url != null && url.size() > 0) {
			images.addAll(url);
			mDatas.addAll(images);
		}
		isShowAdd = false;
		// With two URLs and room left, mDatas ends as [a, b, ""] and isShowAdd is true.
		if (mDatas.size() < ZLConstants.MAXIMGCOUNT) {
			mDatas.add("");
			isShowAdd = true;
		}
		notifyDataSetChanged();
	}
	
	@Override
	protected void convert(ViewHolder holder, String item, final int position) {
		ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
		layoutParams.width = layoutParams.height = mImageResize;
		ImageView sourIv = (ImageView) holder.getView(R.id.comment_img_item_iv);
		ImageView delIv = (ImageView) holder.getView(R.id.comment_img_del);
		// Only the last cell can be the add placeholder, and only while isShowAdd holds.
		if (position == mDatas.size() - 1) {
			if (isShowAdd) {
				sourIv.setImageResource(R.mipmap.feedback_add);
				delIv.setVisibility(View.GONE);
			} else {
				GlideUtils.loadImageViewGray(mContext, item, sourIv);
				delIv.setVisibility(View.VISIBLE);
				setRemoveListener(delIv, position);
			}
		} else {
			GlideUtils.loadImageViewGray(mContext, item, sourIv);
			delIv.setVisibility(View.VISIBLE);
			setRemoveListener(delIv, position);
		}
	}
	
	public void setRemoveListener(ImageView delIv, final int position) {
		delIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isShowAdd = true;
				mDatas.remove(position);
				notifyItemRemoved(position);
				notifyItemRangeChanged(position, mDatas.size());
				// After a removal the grid is below the limit, so an add cell must exist: if the
				// new last entry is a URL, the grid was full and a placeholder is appended.
				String item = mDatas.get(mDatas.size() - 1);
				images.remove(position);
				if (StringUtils.isNotEmpty(item)) {
					mDatas.add("");
					notifyItemInserted(mDatas.size() - 1);
				}
				// Rebinds every cell so each delete listener captures its new position.
				notifyItemRangeChanged(0, mDatas.size());
			}
		});
	}
	
	
}
