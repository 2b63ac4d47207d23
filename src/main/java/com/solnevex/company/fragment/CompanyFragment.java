/*
 * Shows a pull-to-refresh list of park companies, filtered by a parent label id and, when hosted
 * in a YellowPagerFragment, by the label ids that parent holds. The base class drives setup:
 * initBundle reads the id, initData builds the adapter and the empty-view wrapper, and initWidget
 * attaches the click handler to mAdapter, so initData must run first. On first visibility it shows
 * shimmer placeholders and fetches; pull-to-refresh and REQUEST_REFRESH events fetch again. Each
 * parsed response refills mCompanyLabels, the list the adapter shares, and the optional AuthLister
 * is told whether the response code was 81807.
 */
package com.solnevex.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.CompanyLabel;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyFragment extends ViewPagerFragment implements OnRefreshListener {

	/**
	 * Handed to EmptyWrapper as its empty placeholder; onSuccessData switches it between VISIBLE
	 * and GONE.
	 */
	private View emptyView;
	/**
	 * Set in onFragmentFirstVisible and read by initEmptyView to pick the empty view's starting
	 * visibility.
	 */
	private boolean firstVisible;


	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// With attachToRoot false the inflated layout is returned without being added to
		// container.
		return inflater.inflate(com.solnevex.company.R.layout.company_home_list, container, false);
	}

	@BindView(R.id.swipe_target)
	ShimmerRecyclerView mSwipeTarget;

	/**
	 * Supplies pull-to-refresh; bindAdapter registers this fragment as its listener, and the
	 * request callbacks stop its spinner.
	 */
	@BindView(R.id.lert_title)
	SwipeToLoadLayout mSwipeToLoadLayout;

	private YellowPagerAdapter mAdapter;
	private EmptyWrapper mEmptyWrapper;
	/**
	 * The same list instance is handed to YellowPagerAdapter, so it is only changed in place with
	 * clear and addAll, never reassigned.
	 */
	private List<CompanyLabel> mCompanyLabels = new ArrayList<>();
	private AuthLister mAuthLister;
	/**
	 * Rebuilt at the start of every request from the parent fragment's current mode list.
	 */
	private List<CompanyMode> mCompanyModes = new ArrayList<>();
	/**
	 * Sent as eq_labelParentId; becomes "0" when the argument is empty.
	 */
	private String mParentId;


	/**
	 * The id goes into the fragment arguments, which Android keeps when the fragment is recreated,
	 * and initBundle reads it back.
	 */
	public static CompanyFragment newInstance(String parentId) {
		CompanyFragment fragment = new CompanyFragment();
		Bundle args = new Bundle();
		args.putString("parentId", parentId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initBundle(Bundle bundle) {
		super.initBundle(bundle);
		// With no bundle, mParentId stays null and the request sends null for eq_labelParentId.
		if (bundle != null) {
			mParentId = bundle.getString("parentId");
			if (StringUtils.isEmpty(mParentId)) {
				mParentId = "0";
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// bindAdapter creates mAdapter, which initEmptyView then wraps, so these two calls cannot
		// swap order.
		bindAdapter();
		initEmptyView();
	}


	@Override
	protected void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		firstVisible = true;
		// Shimmer placeholders stay until a non-empty response is parsed in onSuccessData or the
		// request fails.
		mSwipeTarget.showShimmerAdapter();
		getParkCompanyPage();
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		super.onFragmentVisibleChange(isVisible);
		// Events are only received while the page is visible, so hidden pages ignore refresh
		// requests; the isRegistered checks stop EventBus from throwing on a second register.
		if (isVisible) {
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
		} else {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(MessageEvent companyEvent) {
		// Any other event code is ignored.
		if (companyEvent.getCode() == ZLConstants.REQUEST_REFRESH) {
			getParkCompanyPage();
		}
	}


	@Override
	protected void initWidget(View view) {
		mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

				// Positions index mCompanyLabels directly, so out-of-range positions are skipped.
				if (position >= 0 && position < mCompanyLabels.size()) {
					CompanyLabel companyLabel = mCompanyLabels.get(position);
					if (companyLabel != null) {
						ARouter.getInstance().build("/company_info/info").withString("company_id", companyLabel.getCompanyId()).navigation();
					}
				}
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
	}

	private void bindAdapter() {
		// The cast requires the list's parent to be the SwipeToLoadLayout; any other parent throws
		// ClassCastException.
		SwipeToLoadLayout.LayoutParams layoutParams = ((SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams());
		layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
		//线性布局
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayout.VERTICAL);
		mSwipeTarget.setLayoutManager(layoutManager);
		// The adapter reads rows from mCompanyLabels, so later changes to that list show up in it.
		mAdapter = new YellowPagerAdapter(mContext, com.solnevex.company.R.layout.yellow_pager_item, mCompanyLabels);
		//设置下拉刷新监听器
		mSwipeToLoadLayout.setOnRefreshListener(this);
	}

	private void initEmptyView() {
		//没有数据就显示空白
		mEmptyWrapper = new EmptyWrapper(mAdapter);
		emptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
		// If first visibility has already happened the empty view starts VISIBLE; otherwise it
		// starts INVISIBLE until onSuccessData sets it VISIBLE or GONE.
		if(firstVisible) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
		emptyView.setBackgroundResource(com.solnevex.company.R.color.white);
		tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_yellow_company));
		mEmptyWrapper.setEmptyView(emptyView);
		// The wrapper, not mAdapter, is attached to the RecyclerView, so it decides when the empty
		// view replaces the rows.
		mSwipeTarget.setAdapter(mEmptyWrapper);
	}

	/**
	 * 刷新内容
	 */
	@Override
	public void onRefresh() {
		getParkCompanyPage();
	}


	/**
	 * @Description :获取黄页数据
	 */
	private void getParkCompanyPage() {
		// Cleared before refilling so label ids from an earlier request are not sent again.
		mCompanyModes.clear();
		if (getParentFragment() instanceof YellowPagerFragment) {
			YellowPagerFragment yellowPagerFragment = (YellowPagerFragment) getParentFragment();
			List<CompanyMode> modeList = yellowPagerFragment.getModeList();
			if (modeList != null) {
				mCompanyModes.addAll(modeList);
			}
		}

		String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getLimitParkCompany ");

		Map<String, Object> params = new HashMap<>();
		// Every request asks for page 1 with ZLConstants.PAGESIZE rows and an empty keyword, so
		// refreshing replaces the list instead of appending.
		params.put("pageNo", 1);
		params.put("pageSize", ZLConstants.PAGESIZE);
		String parkId = SharedUtils.getParkId(mContext);
		params.put("eq_parkId", parkId);
		params.put("like_keyword", "");

		List<String> list = new ArrayList<>();
		// With no modes, labelIds goes out as an empty list.
		if (mCompanyModes.size() > 0) {
			for (int i = 0; i < mCompanyModes.size(); i++) {
				CompanyMode companyMode = mCompanyModes.get(i);
				list.add(companyMode.getId());
			}
		}

		params.put("eq_labelParentId", mParentId);
		params.put("labelIds", list);
		NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {

			@Override
			public void onSuccess(NetBean model) {
				if (mSwipeToLoadLayout.isRefreshing()) {
					mSwipeToLoadLayout.setRefreshing(false);
				}

				// The list is updated before the AuthLister is notified.
				onSuccessData(model.getRepData());
				if (mAuthLister != null) {
					int repTime = model.getRepCode();
					// Code 81807 reports false and any other code reports true; for example, a
					// response with code 0 calls authListener(true).
					if (repTime == 81807) {
						mAuthLister.authListener(false);
					} else {
						mAuthLister.authListener(true);
					}
				}
			}

			@Override
			public void onError(NetBean model) {
				if (mSwipeToLoadLayout.isRefreshing()) {
					mSwipeToLoadLayout.setRefreshing(false);
				}
				mSwipeTarget.hideShimmerAdapter();

				// Only code 81807 is reported on error; other failures notify the AuthLister of
				// nothing.
				int repTime = model.getRepCode();
				if (repTime == 81807) {
					if (mAuthLister != null) {
						mAuthLister.authListener(false);
					}
				}
			}
		});
	}

	private void onSuccessData(String repData) {
		// A null or empty repData leaves the current list, the empty view and the shimmer as they
		// were.
		if (!StringUtils.isEmpty(repData)) {
			try {
				// Parsing happens before clear, so if fastjson throws, the catch leaves the old
				// list intact and the shimmer showing.
				List<CompanyLabel> companyLabels = JSONObject.parseArray(repData, CompanyLabel.class);
				mCompanyLabels.clear();
				// A null or empty parsed array leaves the list empty and shows the empty view.
				if (companyLabels != null && companyLabels.size() > 0) {
					mCompanyLabels.addAll(companyLabels);
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}

				mSwipeTarget.hideShimmerAdapter();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	private class YellowPagerAdapter extends CommonAdapter<CompanyLabel> {


		private YellowPagerAdapter(Context context, int layoutId, List<CompanyLabel> datas) {
			super(context, layoutId, datas);
		}

		/**
		 * Views are recycled, so every field is set on each bind, including the tag row.
		 */
		@Override
		protected void convert(ViewHolder holder, final CompanyLabel companyLabel, int position) {
			RecyclerView llGroup = holder.getView(com.solnevex.company.R.id.ll_group);
			CompanyFragment.this.addServiceSupport(llGroup, companyLabel.getIndustryLabel());

			ImageView head = holder.getView(com.solnevex.company.R.id.head);
			// The default image serves as both the loading placeholder and the error image.
			GlideUtils.loadImageViewLoading(mContext, companyLabel.getCompanyLogo(), head, GlideUtils.defaultImg, GlideUtils.defaultImg);
			holder.setText(com.solnevex.company.R.id.name, companyLabel.getCompanyName());
			holder.setText(com.solnevex.company.R.id.location, companyLabel.getBulidingName());
		}
	}


	/***
	 *
	 * @param group
	 * @param service_tags 服务标签，由多个标签组成
	 */
	public void addServiceSupport(RecyclerView group, String service_tags) {
		// The row is reset to GONE first so a recycled holder never keeps the previous company's
		// tags; splitByComma must return a non-null list.
		group.removeAllViews();
		group.setVisibility(View.GONE);
		List<String> list = StringUtils.splitByComma(service_tags);
		// For example, "IT,Finance" gives two tags, each bound to tv_content in a horizontal list.
		if (list.size() > 0) {
			group.setVisibility(View.VISIBLE);

			LinearLayoutManager manager = new LinearLayoutManager(mContext);
			manager.setOrientation(LinearLayout.HORIZONTAL);
			group.setLayoutManager(manager);

			// A new layout manager and adapter are created on each bind.
			CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext, com.solnevex.company.R.layout.service_label_home_item, list) {
				@Override
				protected void convert(ViewHolder viewHolder, String item, int position) {
					viewHolder.setText(com.solnevex.company.R.id.tv_content, item);
				}
			};

			group.setAdapter(mTypeAdapter);
		}
	}

	/**
	 * The listener is optional; while it is null, responses report nothing.
	 */
	public void setAuthLister(AuthLister authLister) {
		mAuthLister = authLister;
	}


	/**
	 * Called with false when the response code is 81807, and with true after any other successful
	 * response.
	 */
	public interface AuthLister {
		void authListener(boolean isAuth);
	}
}
