/*
 * For each SalesItem row, fills the row's TagLayout with four unchecked tags through
 * TagBaseAdapter and lets a tap toggle a tag's check.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.bean.Label;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.property.R;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DecorationDetailAdapter extends CommonAdapter<SalesItem> {
	public DecorationDetailAdapter(Context context, int layoutId, List<SalesItem> salesItems) {
		super(context, layoutId, salesItems);
	}

	private String content = "";
	@Override
	protected void convert(ViewHolder holder, SalesItem salesItem, int position) {

		TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_layout);
		final List<Label> labels = new ArrayList<>();
		content = "";
		// content keeps growing across iterations, so the tags read ">0", ">0>1", ">0>1>2" and
		// ">0>1>2>3".
		for (int i = 0; i < 4; i++) {
			content += ">"+ i;
			Label label = new Label();
			label.setCheck(false);
			label.setTag_Name(content);
			labels.add(label);
		}

		final TagBaseAdapter adapter = new TagBaseAdapter(mContext,labels,false);
		tagLayout.setAdapter(adapter,true);

		tagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
			@Override
			public void itemClick(int position) {

				Label label = adapter.getItem(position);
				// Check state lives only in this bind's labels; rebinding the row rebuilds them
				// all unchecked.
				label.setCheck(!label.isCheck());
                adapter.notifyDataSetChanged();

			}
		});



	}
}
