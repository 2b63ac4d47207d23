/*
 * Adapts a list of SalesItem to rows of the given layout via CommonAdapter; convert sets nothing,
 * so each row shows the layout as inflated.
 */
package com.solnevex.property.adapter;

import android.content.Context;

import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApprovalRecordAdapter extends CommonAdapter<SalesItem> {

	public ApprovalRecordAdapter(Context context, int layoutId, List<SalesItem> salesItems) {
		super(context, layoutId, salesItems);
	}

	@Override
	protected void convert(ViewHolder holder, SalesItem salesItem, int position) {

	}
}
