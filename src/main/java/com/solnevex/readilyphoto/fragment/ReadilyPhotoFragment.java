/*
 * Shows a paged, pull-to-refresh list of photo reports for the park id kept in shared settings,
 * and opens a detail screen when a row is tapped. The first time the page becomes visible, and on
 * each refresh or load-more, getCasualPicture requests page currentPage. Its success callback
 * clears the list on page 1 and appends on later pages, records the page count in totalPager, and
 * switches the empty view and the end-of-list footer. mPhotoBeans is one list shared by the
 * adapter, the EmptyWrapper around it and the click handler. initWidget dereferences
 * mPhotoAdapter, so initRecyclerView must already have run through initData.
 */
package com.solnevex.readilyphoto.fragment;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.readilyphoto.bean.ReadilyPhotoBean;
import com.solnevex.readilyphoto.bean.ReadilyPhotoList;
import com.solnevex.readilyphoto.bean.RpImg;
import com.solnevex.readilyphoto.view.ReadilyPhotoDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReadilyPhotoFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

	/**
	 * The adapter is built over this same instance, so rows change only by clearing or adding here
	 * and then calling notifyDataSetChanged on the wrapper.
	 */
	private List<ReadilyPhotoBean> mPhotoBeans = new ArrayList<>();
	private static final String ARG_POSITION = "position";
	@BindView(R.id.swipe_target)
	RecyclerView mSwipeTarget;
	@BindView(R.id.swipe_load_more_footer)
	FooterView mSwipeLoadMoreFooter;
	@BindView(R.id.call_iv_lin)
	SwipeToLoadLayout mSwipeToLoadLayout;
	private int position;
	private ReadilyPhotoAdapter mPhotoAdapter;
	/**
	 * currentPage is 1-based and sent as the requested page; totalPager starts at 1 and then holds
	 * the page count from the latest successful response.
	 */
	private int currentPage = 1, totalPager = 1;
	private EmptyWrapper mEmptyWrapper;
	private View emptyView;

	/**
	 * Puts the position into the arguments Bundle, which onCreate reads back, so a fragment
	 * created any other way has no arguments to read.
	 */
	public static ReadilyPhotoFragment newInstance(int position) {
		ReadilyPhotoFragment f = new ReadilyPhotoFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt(ARG_POSITION);
	}

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return inflater.inflate(com.solnevex.readilyphoto.R.layout.refresh_layout, container, false);
	}

	@Override
	protected void initData() {
		initRecyclerView();
	}

	@Override
	protected void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		// The first request waits until the page is first visible, so pages that are never shown
		// send no request.
		getCasualPicture();
	}

	private void initRecyclerView() {
		mSwipeTarget.setBackgroundResource(com.solnevex.readilyphoto.R.color.background);
		// This cast requires the RecyclerView's parent to be the SwipeToLoadLayout; the 10 dp
		// margin is converted to pixels for the current screen density.
		SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
		layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);

		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mSwipeTarget.setLayoutManager(manager);
		mPhotoAdapter = new ReadilyPhotoAdapter(mContext, com.solnevex.readilyphoto.R.layout.rp_rv_item, mPhotoBeans);
		// Notifications go to this wrapper rather than to the inner adapter, because the wrapper
		// is the adapter attached to the RecyclerView.
		mEmptyWrapper = new EmptyWrapper(mPhotoAdapter);

		emptyView = View.inflate(mContext, com.solnevex.readilyphoto.R.layout.no_content_view, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView.setLayoutParams(params);
		// The view starts hidden, and only the request callbacks in getCasualPicture make it
		// visible.
		emptyView.setVisibility(View.GONE);
		TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.readilyphoto.R.id.empty_tv);
		tvEmpty.setText(getResources().getString(com.solnevex.readilyphoto.R.string.no_data));
		mEmptyWrapper.setEmptyView(emptyView);
		mSwipeTarget.setAdapter(mEmptyWrapper);

		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);
	}


	@Override
	protected void initWidget(View v) {
		super.initWidget(v);
		mPhotoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				Intent intent = new Intent();
				intent.setClass(mContext, ReadilyPhotoDetailActivity.class);
				// The click position indexes mPhotoBeans directly; the cast throws at run time
				// unless ReadilyPhotoBean implements Serializable.
				intent.putExtra("rp_detail", (Serializable) mPhotoBeans.get(position));
				startActivity(intent);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	@Override
	public void onRefresh() {
		// Restarting at page 1 makes the next success clear the list, and the footer's end state
		// is reset so loading more works again.
		currentPage = 1;
		// The spinner is dismissed at once rather than when the response arrives.
		mSwipeToLoadLayout.setRefreshing(false);
		mSwipeLoadMoreFooter.setLoadMoreEnd(false);
		getCasualPicture();
	}

	@Override
	public void onLoadMore() {
		currentPage += 1;
		mSwipeToLoadLayout.setLoadingMore(false);
		if (currentPage <= totalPager) {
			getCasualPicture();
		} else {
			// Example: with totalPager 3 and currentPage 3, a load-more makes 4, which fails the
			// check, so the page goes back to 3, the footer shows the end and no request is sent.
			currentPage = totalPager;
			mSwipeLoadMoreFooter.setLoadMoreEnd(true);
		}
	}

	/**
	 * 分页获取图片列表
	 */
	private void getCasualPicture() {
		// Sends currentPage, the fixed page size and the stored park id as query parameters; every
		// change to the list and to the page state happens in the callbacks below.
		String url = SolneVexConfig.getApiUrl("/api/CasualPicture/page");
		HttpParams params = new HttpParams();
		params.put("currentPage", currentPage);
		params.put("pageSize", ZLConstants.PAGESIZE);
		String parkId = SharedUtils.getParkId(mContext);
		params.put("park_id", parkId);
		NetHelper.reqGet(mContext, url, params, new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				try {
					// Any exception while parsing or updating is caught and only printed, which
					// leaves the list and the spinners as they were.
					ReadilyPhotoList readilyPhotoList = JSONObject.parseObject(result.getRepData(), ReadilyPhotoList.class);
					if (readilyPhotoList != null) {
						totalPager = readilyPhotoList.getPageCount();
						// Page 1 replaces the list and later pages append, so a refresh never
						// duplicates rows.
						if(currentPage == 1){
							mPhotoBeans.clear();
						}
						if (null != readilyPhotoList.getItems() && readilyPhotoList.getItems().size() > 0) {
							mPhotoBeans.addAll(readilyPhotoList.getItems());
							emptyView.setVisibility(View.GONE);
						} else {
							// A page with no items also marks the footer ended, so no further
							// load-more requests are made.
							mSwipeLoadMoreFooter.setLoadMoreEnd(true);
							emptyView.setVisibility(View.VISIBLE);
						}
						mEmptyWrapper.notifyDataSetChanged();
						mSwipeToLoadLayout.setLoadingMore(false);
						mSwipeToLoadLayout.setRefreshing(false);
						// Example: a pageCount of 1 ends loading right after the first page, while
						// a pageCount of 0 never matches here.
						if (currentPage == totalPager) {
							mSwipeLoadMoreFooter.setLoadMoreEnd(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(NetBean error) {
				super.onError(error);
				// This undoes the increment made in onLoadMore, so the next load-more asks for the
				// same page again; page 1 is never lowered.
				if (currentPage > 1) {
					currentPage -= 1;
				}
				emptyView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNetConned(NetBean error) {
				super.onNetConned(error);
				if (currentPage > 1) {
					currentPage -= 1;
				}
				emptyView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Binds each bean to one rp_rv_item row: a thumbnail of its first image, remark, time, type
	 * name and a state icon.
	 */
	private class ReadilyPhotoAdapter extends CommonAdapter<ReadilyPhotoBean> {

		private ReadilyPhotoAdapter(Context context, int layoutId, List<ReadilyPhotoBean> list) {
			super(context, layoutId, list);
		}

		@Override
		protected void convert(ViewHolder holder, ReadilyPhotoBean photoBean, int position) {
			String imageUrl = photoBean.getImageUrl();
			ImageView ivRpImg = holder.getView(com.solnevex.readilyphoto.R.id.rp_img);
			// imageUrl holds a JSON array of RpImg entries, and only the first entry is shown; a
			// null or empty array loads no image.
			List<RpImg> rpImgs = JSONObject.parseArray(imageUrl, RpImg.class);
			// The play icon is hidden first because row holders are reused, so a row must not keep
			// a previous row's icon.
			holder.setVisible(com.solnevex.readilyphoto.R.id.pic_play, false);
			if (rpImgs != null && rpImgs.size() > 0) {
				RpImg rpImg = rpImgs.get(0);
				// Type 2 shows the play icon and asks for a 900-size thumbnail; every other type
				// asks for 300. The gray image serves as both the placeholder and the error image.
				if (rpImg.getType() == 2) {
					holder.setVisible(com.solnevex.readilyphoto.R.id.pic_play, true);
					String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 900);
					GlideUtils.loadImageViewLoading(mContext, url, ivRpImg, GlideUtils.grayImg, GlideUtils.grayImg);
				} else {
					String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 300);
					GlideUtils.loadImageViewLoading(mContext, url, ivRpImg, GlideUtils.grayImg, GlideUtils.grayImg);
				}
			}
			holder.setText(com.solnevex.readilyphoto.R.id.rp_remark, photoBean.getRemark());
			// createdTime is parsed with the full date-time pattern and shown with the pattern
			// that ends at minutes.
			String time = DateUtil.formatString(photoBean.getCreatedTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
			holder.setText(com.solnevex.readilyphoto.R.id.rp_time, time);
			holder.setText(com.solnevex.readilyphoto.R.id.rp_type, photoBean.getTypeName());

			switch (photoBean.getStates()) {
				//已处理
				case 0:
					holder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_processed);
					break;
				//已受理
				case 1:
					holder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_admissible);
					break;
				case 2:
					holder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_reviewed);
					break;
			}
		}

	}
}
