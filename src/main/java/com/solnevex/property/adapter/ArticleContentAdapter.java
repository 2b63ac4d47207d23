/*
 * Lists ArticleItemBean entries one row each, showing the quantity prefixed with x and the
 * resource name beside it.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import com.solnevex.library.bean.ArticleItemBean;
import com.solnevex.property.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ArticleContentAdapter extends CommonAdapter<ArticleItemBean> {

	public ArticleContentAdapter(Context context, int layoutId, List<ArticleItemBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, ArticleItemBean s, int i) {
		// A quantity of 3 shows as x3.
		holder.setText(R.id.tv_count, "x"+s.getQuantity());
		holder.setText(R.id.edit, ""+s.getResource_name());
	}


}
