/*
 * Shows action reviews from the current park in a two-column grid, with pull-to-refresh and
 * load-more paging. Each request asks for page currentPage of size PAGESIZE. On success, page 1
 * replaces the list and later pages append to it; on failure, the page counter is rolled back.
 * EmptyWrapper shows a "暂无回顾" view in place of the grid when there are no reviews. Tapping a
 * review opens its detail page in WebViewActivity.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.R2;
import com.solnevex.action.adapter.ActionReviewItemAdapter;
import com.solnevex.action.bean.ActionReview;
import com.solnevex.action.bean.ActionReviewList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩回顾
 */

public class ActionReviewHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R2.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R2.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * The 1-based page to request. onLoadMore increments it before the request, and onFail rolls
     * it back.
     */
    private int currentPage = 1;
    /**
     * The page count from the last successful response; onLoadMore stops once currentPage would
     * pass it.
     */
    private int totalPager = 1;
    private ActionReviewItemAdapter mReviewAdapter;
    private List<ActionReview> mActionReviews = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_wonderful_review);
    }

    @Override
    protected void initData() {
        mTitle.setText("精彩回顾");
        initReviewRv();
        initEmptyView();
        // The initial load passes show=true, while swipe-triggered loads pass false.
        getActionReviewPageList(true);
    }

    @Override
    protected void initWidget() {
        mReviewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception while looking up the item or building the URL is printed, and the
                // tap is ignored.
                try {
                    ActionReview actionReview = mActionReviews.get(position);
                    String actionReviewId = actionReview.getActionId();
                    // The detail URL is built from the review's action id and park id.
                    String url = SolneVexConfig.getActionReviewUrl(actionReviewId, actionReview.getParkId());
                    Intent intent = new Intent(ActionReviewHomeActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "回顾详情");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R2.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Only creates the adapter and swipe listeners. initEmptyView must run afterwards, because it
     * wraps mReviewAdapter and sets the wrapper on the RecyclerView.
     */
    private void initReviewRv() {
        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(layoutManage);
        mReviewAdapter = new ActionReviewItemAdapter(this, R.layout.action_review_item, mActionReviews);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mReviewAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无回顾");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    private void getActionReviewPageList(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/action/GetActionReviewPageList");
        HttpParams params = new HttpParams();
        params.put("filter", "");
        params.put("currentPage", currentPage);//第几页
        params.put("pageSize", ZLConstants.PAGESIZE);//一页显示的条数
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // Errors and connection failures both go to onFail.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ActionReviewList mActionReviewList = JSONObject.parseObject(result.getRepData(), ActionReviewList.class);
                onSuccessData(mActionReviewList);
            }

            @Override
            public void onError(NetBean error) {
                onFail();
            }

            @Override
            public void onNetConned(NetBean error) {
                onFail();
            }
        }, show);
    }

    /**
     * Page 1 clears the list before adding; later pages append. Both swipe indicators are stopped.
     * A null response leaves the list and the indicators unchanged.
     */
    public void onSuccessData(ActionReviewList mActionReviewList) {
        if (mActionReviewList != null) {
            totalPager = mActionReviewList.getPageCount();
            List<ActionReview> items = mActionReviewList.getItems();
            if (currentPage == 1) {
                mActionReviews.clear();
            }
            if (items != null && items.size() > 0) {
                mActionReviews.addAll(items);
                emptyView.setVisibility(View.GONE);
            } else {
                // Set when this page returns no items, even if earlier pages are still in the
                // list.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Undoes the increment from onLoadMore. For example, a failed request for page 3 leaves
     * currentPage at 2, so the next load-more asks for page 3 again. Page 1 stays at 1.
     */
    public void onFail() {
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes onSuccessData clear the list, and the end-of-list footer state
        // is reset.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getActionReviewPageList(false);
    }

    /**
     * Past the last page, the increment is undone without a request. With totalPager 3 and
     * currentPage 3, currentPage becomes 4, fails the check, is set back to 3, and the footer is
     * marked as ended.
     */
    @Override
    public void onLoadMore() {
        currentPage = currentPage + 1;
        if (currentPage <= totalPager) {
            getActionReviewPageList(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
}
