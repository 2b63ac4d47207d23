/*
 * Shows one type of actions as a paged list inside a view pager, fetching the first page only when
 * the fragment first becomes visible and showing shimmer placeholders until that page arrives.
 * Each GetPage request carries the type id from the arguments, the current page and the stored
 * park and user. onSuccessData replaces the list for page 1 and appends later pages, and onFail
 * steps back a failed page. Pull-to-refresh resets to page 1, and load-more starts either from the
 * swipe layout or from a scroll listener when the list stops at its bottom. currentPage and
 * totalPager are shared by all of these steps and decide when the end footer is shown.
 */
package com.solnevex.action.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.adapter.ActionItemAdapter;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * <活动PagerFragment>
 */

public class ActionListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Inner adapter over list; the RecyclerView only sees it through mEmptyWrapper, so appended
     * pages are notified on the wrapper.
     */
    private CommonAdapter<ActionItem> mAdapter;
    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;
    @BindView(R.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * currentPage is the page last requested and totalPager the page count from the latest
     * response; both start at 1, so scrolling cannot trigger load-more before a response arrives.
     */
    private int currentPage = 1, totalPager = 1;
    /**
     * Backing data shared with mAdapter, cleared only when page 1 arrives and read by the item
     * click listener.
     */
    private List<ActionItem> list = new ArrayList<>();
    /**
     * Set when the fragment is first shown; initEmptyView reads it to choose the empty view's
     * starting visibility.
     */
    private boolean firstVisible;
    /**
     * Sent as action_type_id; stays "0" when no arguments are given.
     */
    private String mTypeId = "0";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.action.R.layout.action_home_list, container, false);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            String typeId = bundle.getString("typeId");
            // An empty typeId falls back to "0", the same value as the field's default.
            if (StringUtils.isEmpty(typeId)) {
                typeId = "0";
            }
            mTypeId = typeId;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down, load-more is switched on
        // unless the last requested page is already the last one.
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (currentPage != totalPager) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // The adapter has to exist here, before initEmptyView wraps it and initWidget attaches the
        // click listener.
        mAdapter = new ActionItemAdapter(mContext, com.solnevex.action.R.layout.action_item, list);
        initEmptyView();
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        emptyView = View.inflate(mContext, com.solnevex.action.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Until the first visible call the empty view stays invisible, so the no-action text is
        // not shown before any response; onSuccessData sets it from the result.
        if (firstVisible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.action.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.action.R.string.action_no_action));
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not mAdapter, becomes the RecyclerView's adapter, so the empty view appears
        // when the list has no items.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        firstVisible = true;
        // The placeholders remain until onSuccessData or onFail handles page 1 and hides them.
        mSwipeTarget.showShimmerAdapter();
        actionGetPage(false);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position is checked against list so a click never reads past the data.
                if (position < list.size() && list.get(position) != null) {
                    Intent intent = new Intent(mContext, ActionDetailActivity.class);
                    // The id is turned into a string by concatenating it with an empty string.
                    intent.putExtra("action_id", "" + list.get(position).getAction_id());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The request uses whatever currentPage holds, so callers set the page first; show is handed
     * to NetHelper.reqGet unchanged, and every caller here passes false.
     */
    private void actionGetPage(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/action/GetPage");
        HttpParams params = new HttpParams();
        params.put("filter", "");
        params.put("action_type_id", mTypeId);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);//每页数量
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        User user = SharedUtils.getUser(mContext);
        // User_id is added only when a stored user exists.
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String successData = result.getRepData();
                // The repData string is parsed by fastjson into an ActionList; both onError and
                // onNetConned below go to onFail.
                ActionList historyVoList = JSONObject.parseObject(successData, ActionList.class);
                onSuccessData(historyVoList);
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

    public void onSuccessData(ActionList mlist) {
        // A null list leaves everything as it was, including the refresh and load-more indicators.
        if (mlist != null) {
            // The page count is taken from every response, so totalPager follows the server.
            totalPager = mlist.getPageCount();
            List<ActionItem> items = mlist.getItems();
            // Page 1 replaces the list, for example after a refresh, and later pages append.
            // Example: pageCount 3 and page 2 brings 10 items, so they go after page 1's items, 2
            // != 3, and the end footer stays off.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
                // The empty view is hidden once items arrive and shown when a page comes back
                // empty.
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // Reaching the last page marks the footer as ended.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // Page 1 finishes by hiding the shimmer adapter rather than notifying; later pages
            // notify the wrapper so the appended rows appear.
            if (currentPage == 1) {
                mSwipeTarget.hideShimmerAdapter();
            } else {
                mEmptyWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stops whichever indicator is running after onError or onNetConned.
     */
    public void onFail() {
        // A failed first page hides the shimmer too, so the placeholders do not stay.
        if (currentPage == 1) {
            mSwipeTarget.hideShimmerAdapter();
        }
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            // Only a failed load-more steps the page back, so the next load-more asks for the same
            // page again. Example: page 3 fails, currentPage becomes 2, and the next onLoadMore
            // requests 3.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onSuccessData replace the list instead of appending.
        currentPage = 1;
        actionGetPage(false);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. Example: totalPager 3 and currentPage 3 gives 4 >
        // 3, so it is set back to 3, loading stops and the footer shows the end.
        currentPage++;
        if (currentPage <= totalPager) {
            actionGetPage(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
}
