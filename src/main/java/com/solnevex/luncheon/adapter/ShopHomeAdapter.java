/*
 * Shows a shop's goods as square rounded thumbnails with names and minimum prices. Every cell is
 * sized from the screen width worked out once in the constructor.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.luncheon.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopHomeAdapter extends CommonAdapter<StoreGood> {
	/**
	 * This is the side length in pixels of each square image, fixed at construction from the
	 * screen width.
	 */
	private int mSize;

	public ShopHomeAdapter(Context context, int layoutId, List<StoreGood> list) {
		super(context, layoutId, list);
		int mScreenWidth = DensityUtils.getScreenWidth(context);
		// The screen width minus 60dp is split into three; for example, 1080px wide with 60dp
		// converting to 180px gives (1080 - 180) / 3 = 300px per image.
		mSize = (mScreenWidth - DensityUtils.dp2px(mContext, 60)) / 3;
	}

	@Override
	protected void convert(ViewHolder holder, StoreGood item, int position) {
		// New square params are applied on each bind, with a 10dp left margin between cells.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mSize, mSize);
		params.leftMargin = DensityUtils.dp2px(mContext, 10);
		ImageView ivIcon = holder.getView(R.id.iv_food);
		ivIcon.setLayoutParams(params);
		// A 100-size thumbnail is loaded with rounded corners and a grey placeholder.
		String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 100);
		GlideUtils.loadImageRoundGray(mContext, url, ivIcon);
		holder.setText(R.id.tv_name, item.getGoodsName());
		// The minimum price is shown, formatted by holdDecimal and prefixed with the yuan sign.
		String decimal = StringUtils.holdDecimal(item.getMinPrice());
		holder.setText(R.id.tv_price, "¥" + decimal);
	}
}
