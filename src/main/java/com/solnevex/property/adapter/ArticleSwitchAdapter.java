/*
 * Shows companies as rows, each holding a nested vertical list of that company's properties, so
 * the user can pick one property. The item passed to setDataClick decides which nested row shows a
 * check. Tapping a nested row attaches its company to the item, returns it to
 * ArticleSwitchActivity as a result with code 111 and closes that activity. The adapter must
 * therefore be built with that activity as its context.
 */
package com.solnevex.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.property.R;
import com.solnevex.property.bean.CompanyProperty;
import com.solnevex.property.bean.CompanyPropertyItem;
import com.solnevex.property.view.article.ArticleSwitchActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @desc 文章房产切换列表
 */
public class ArticleSwitchAdapter extends CommonAdapter<CompanyProperty> {

	private CompanyPropertyItem mDataClick;//点击项数据

	public ArticleSwitchAdapter(Context context, int layoutId, List<CompanyProperty> doorBuildings) {
		super(context, layoutId, doorBuildings);
	}

	@Override
	protected void convert(ViewHolder holder, final CompanyProperty mCompany, int position) {
		holder.setText(R.id.tv_header,mCompany.getCompany_short_name());
		RecyclerView mSwipeTarget = (RecyclerView) holder.getView(R.id.swipe_target);
		// A new layout manager and nested adapter are built on every bind of a company row.
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mSwipeTarget.setLayoutManager(manager);
		final List<CompanyPropertyItem> mProperty = mCompany.getProperty();
		// A company with no properties gets one placeholder item added to its own list so the row
		// still offers a choice; on a later bind the size is 1, so it is not added twice.
		if (mProperty.size() <= 0) {
			CompanyPropertyItem companyPropertyItem = new CompanyPropertyItem();
			companyPropertyItem.setRoom_full_name("未绑定房产（无房产请勾选此项）");
			mProperty.add(companyPropertyItem);
		}
		CommonAdapter<CompanyPropertyItem> mCommonAdapter = new CommonAdapter<CompanyPropertyItem>(mContext,R.layout.property_switch_item,mProperty) {
			@Override
			protected void convert(ViewHolder holder, CompanyPropertyItem mItem, int position) {
				holder.setVisible(R.id.stick_header,false);
				holder.setText(R.id.tv_title,mItem.getRoom_full_name());
				if(mDataClick != null){//设置选中项（打勾）
					// Matches by value: the check shows only when both the company short name and
					// the room full name equal those of the selected item.
					if(mDataClick.getCompanyProperty().getCompany_short_name()
							.equals(mCompany.getCompany_short_name())
							&& mDataClick.getRoom_full_name()
							.equals(mItem.getRoom_full_name()))
						holder.setVisible(R.id.iv_check,true);
					else
						holder.setVisible(R.id.iv_check,false);
				}else{
					holder.setVisible(R.id.iv_check,false);
				}
			}
		};
		mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				ArticleSwitchActivity mActivity = (ArticleSwitchActivity) mContext;
				Intent intent = new Intent();
				CompanyPropertyItem svseProperty = mProperty.get(position);
				svseProperty.setCompanyProperty(mCompany);
				// Keyed by the simple class name, which the receiving side must use to read the
				// item back.
				intent.putExtra(CompanyPropertyItem.class.getSimpleName(),svseProperty);
				mActivity.setResult(111,intent);
				mActivity.finish();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		mSwipeTarget.setAdapter(mCommonAdapter);
	}

	/**
	 * 设置选中的item
	 * @param data
	 */
	public void setDataClick(CompanyPropertyItem data) {
        // Affects only rows bound afterwards; rows already on screen keep their check until the
        // list is redrawn.
        this.mDataClick = data;
    }
}
