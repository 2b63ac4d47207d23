/*
 * Shows a services screen with a horizontal strip of the user's common service icons above a
 * vertical list of service groups, each group drawn as a four-column grid of its child services.
 * Both lists are filled from objects read through SharedUtils. initData builds the adapters once,
 * and onResume reloads the common list first and the full list second, so grid children whose
 * titles match a common entry are flagged as added. Tapping a grid child hands it to ActivityTool,
 * and limitClick routes the header controls.
 */
package com.solnevex.park.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.park.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/home")
public class ServiceActivity extends BaseActivity {
	@BindView(R.id.empty_view_content) RecyclerView mAllServiceRv;
	@BindView(R.id.empty_view) RecyclerView mCommonIconRv;
	@BindView(R.id.container) LinearLayout mLlCommon;
	@BindView(R.id.more) TextView mMore;
	@BindView(R.id.title) TextView mTitle;

	private CommonIconAdapter mIconAdapter;
	private AllServiceAdapter mAllAdapter;
	/**
	 * Handed to CommonIconAdapter by reference, so initCommonData clears and refills this same
	 * instance instead of replacing it, and a notify is enough to redraw.
	 */
	private List<CompanyMode> mCommonList = new ArrayList<>();
	/**
	 * Handed to AllServiceAdapter by reference and refilled in place by initAllServiceData for the
	 * same reason as the common list.
	 */
	private List<CompanyMode> mAllServiceList = new ArrayList<>();

	@Override
	public void setRootView() {
		setContentView(R.layout.service_all);
	}

	/** Wraps the all-service adapter to show an empty view */
	private EmptyWrapper mEmptyWrapper;

	@Override
	protected void initData() {
		mTitle.setText("全部");
		mMore.setText("指南");
		mMore.setVisibility(View.GONE);
		initCommonIconRv();
		initAllService();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Must run before initAllServiceData, because the added flags are computed by matching
		// against mCommonList.
		initCommonData();
		initAllServiceData();
		mIconAdapter.notifyDataSetChanged();
		// The wrapper is notified rather than mAllAdapter because the wrapper is the adapter
		// attached to mAllServiceRv; this relies on initData having created both adapters already.
		mEmptyWrapper.notifyDataSetChanged();
	}

	private void initCommonIconRv() {
		mIconAdapter = new CommonIconAdapter(this, R.layout.common_icon, mCommonList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mCommonIconRv.setLayoutManager(layoutManager);
		mCommonIconRv.setNestedScrollingEnabled(false);
		mCommonIconRv.setAdapter(mIconAdapter);
	}

	/** Initialize the favorites, the data first check the local cache, there is no cache, then take the default */
	private void initCommonData() {
		Object object = SharedUtils.getObjectWithPark(this, "loc_service");
		mCommonList.clear();
		// A stored "loc_service" list wins even when it is empty; the "common_service" default is
		// read only when that key yields no List at all.
		if (object != null && object instanceof List) {
			List<CompanyMode> locCompanyModes = (List<CompanyMode>) object;
			mCommonList.addAll(locCompanyModes);
		} else {
			List<CompanyMode> companyModes = (List<CompanyMode>) SharedUtils.getObjectWithPark(this, "common_service");
			if (companyModes != null && companyModes.size() > 0) {
				mCommonList.addAll(companyModes);
			}
		}
	}

	private void initAllService() {
		// Runs before the common list has been loaded here, so no children get flagged yet;
		// onResume repeats the load after filling mCommonList.
		initAllServiceData();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mAllServiceRv.setLayoutManager(manager);
		mAllAdapter = new AllServiceAdapter(this, R.layout.type_service_item, mAllServiceList);
		initEmptyView();
	}

	private void initEmptyView() {
		// The wrapper shows the inflated no-content view in place of the list while mAllAdapter
		// has no items.
		mEmptyWrapper = new EmptyWrapper<>(mAllAdapter);
		View emptyView = View.inflate(this, R.layout.no_content_view, null);
		// Match-parent params let the empty view fill the RecyclerView instead of wrapping the
		// message text.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
		tvEmpty.setText(getResources().getString(R.string.no_data));
		mEmptyWrapper.setEmptyView(emptyView);
		mAllServiceRv.setAdapter(mEmptyWrapper);
	}

	/** Initialize all service */
	private void initAllServiceData() {
		List<CompanyMode> mFromPreferences = (List<CompanyMode>) SharedUtils.getObjectWithPark(this, "all_service");
		mAllServiceList.clear();
		if (mFromPreferences != null && mFromPreferences.size() > 0) {
			// For each common entry, each group's children are scanned and the first child with an
			// equal title is flagged; e.g. a common entry titled "Repair" flags the "Repair" child
			// inside whichever group holds it, and the scan then moves on to the next group.
			for (CompanyMode commonMode : mCommonList) {
				for (CompanyMode allModes : mFromPreferences) {
					List<CompanyMode> modes = allModes.getChildren();
					if (modes == null) {
						break;
					}
					for (CompanyMode mode : modes) {
						if (mode == null) {
							break;
						}
						// Titles are compared with equals on the child's title, so a child with a
						// null title would throw here.
						if (mode.getTitle().equals(commonMode.getTitle())) {
							mode.setAdd(true);
							break;
						}
					}
				}
			}
			// The groups are added after flagging, so the adapters render the flagged children
			// from this same list.
			mAllServiceList.addAll(mFromPreferences);
		}
		//if all service list no data will not show common bar
		if (mAllServiceList.size() > 0) {
			mLlCommon.setVisibility(View.VISIBLE);
		} else mLlCommon.setVisibility(View.GONE);
	}

	@Override
	@OnClick({R.id.back, R.id.more, R.id.ll_icon_common})
	public void limitClick(View view) {
		switch (view.getId()) {
			case R.id.ll_icon_common:
				// Opens the editor for the common services; the refreshed common list is picked up
				// by onResume when this screen returns.
				startActivity(new Intent(mActivity, ServiceEditActivity.class));
				break;
			case R.id.back:
				finish();
				break;
			case R.id.more:
				// Opens the project screen with "index" set to 1; this view starts hidden in
				// initData.
				ARouter.getInstance().build("/property_services/projects").withInt("index", 1).navigation();
				break;
			default:
				break;
		}
	}

	/** Title type only, set item layout and event */
	private class AllServiceAdapter extends CommonAdapter<CompanyMode> {

		private AllServiceAdapter(Context context, int layoutId, List<CompanyMode> companyModes) {
			super(context, layoutId, companyModes);
		}

		@Override
		protected void convert(ViewHolder holder, CompanyMode companyMode, int position) {
			holder.setText(R.id.type, companyMode.getText());
			final RecyclerView recyclerview = holder.getView(R.id.server_rv);
			// A new four-column grid manager is set on each bind, so a group with 9 children lays
			// out as 3 rows of 4, 4 and 1.
			recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
			if (companyMode.getChildren() != null) {
				setRvItem(companyMode, recyclerview);
			}
		}
	}

	private class ServiceItemAdapter extends CommonAdapter<CompanyMode> {

		private ServiceItemAdapter(Context context, int layoutId, List<CompanyMode> companyModes) {
			super(context, layoutId, companyModes);
		}

		@Override
		protected void convert(ViewHolder holder, CompanyMode companyMode, int position) {
			holder.setText(R.id.content, companyMode.getText());
			ImageView pic = holder.getView(R.id.pic);
			// Builds a 100-sized thumbnail URL from the item's icon before loading it in gray
			// through GlideUtils.
			String url = SolneVexConfig.getZLThumbUrl(companyMode.getIcon(), 100);
			GlideUtils.loadImageViewGray(mActivity, url, pic);
		}
	}

	/** Set second-level item layout and event */
	private void setRvItem(final CompanyMode companyMode, final RecyclerView recyclerview) {
		ServiceItemAdapter commonAdapter = new ServiceItemAdapter(this, R.layout.new_service_item, companyMode.getChildren());
		recyclerview.setAdapter(commonAdapter);
		commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Looks the child up by adapter position in the group's current children list at
				// click time, so it stays correct only while that list matches what the grid
				// shows.
				CompanyMode mode = companyMode.getChildren().get(position);
				ActivityTool.skipToActivity(mActivity, mode);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	private class CommonIconAdapter extends CommonAdapter<CompanyMode> {

		private CommonIconAdapter(Context context, int layoutId, List<CompanyMode> companyModes) {
			super(context, layoutId, companyModes);
		}

		@Override
		protected void convert(ViewHolder holder, CompanyMode companyMode, int position) {
			ImageView iconItem = holder.getView(R.id.icon_item);
			String url = SolneVexConfig.getZLThumbUrl(companyMode.getIcon(), 100);
			GlideUtils.loadImageViewGray(mActivity, url, iconItem);
		}
	}
}
