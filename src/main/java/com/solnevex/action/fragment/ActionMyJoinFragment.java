/*
 * Shows a paged, pull-to-refresh list of the actions the current user has joined, with an
 * empty-state view when nothing is returned. initData builds the adapter, wraps it in an
 * EmptyWrapper and requests page 1. onRefresh, onLoadMore, refreshAction and onActivityResult each
 * set currentPage and call getMyJoinActionPageList again. The response arrives as a message to the
 * handler, which parses it, replaces or extends mActivityList and stops the refresh and load-more
 * indicators. currentPage, totalPager and mActivityList are shared by all these paths, so each
 * response is read against the page number current when it arrives.
 */
package com.solnevex.action.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.adapter.ActionMyJoinAdapter;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionList;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActionMyJoinFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, ActionMyJoinAdapter.RefreshAction {
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 分页
    private int currentPage = 1;
    /**
     * Page count from the last parsed response; onLoadMore compares against it to decide whether
     * another page exists.
     */
    private int totalPager;
    private ActionMyJoinAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<ActionItem> mActivityList = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.action.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setBackgroundResource(com.solnevex.action.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ActionMyJoinAdapter(mContext, com.solnevex.action.R.layout.action_mine_item, mActivityList);
        // Lets the adapter call refreshAction after an item operation, which reloads from page 1.
        mAdapter.setRefreshActionCallBack(this);
        // Must come after the adapter is created, because the wrapper is built around mAdapter and
        // becomes the RecyclerView's adapter.
        initEmptyView();
        getMyJoinActionPageList();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View mEmptyView = View.inflate(mContext, com.solnevex.action.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);

        TextView tvEmpty = mEmptyView.findViewById(com.solnevex.action.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.action.R.string.action_un_john_action));
        mEmptyWrapper.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Opens the detail screen for a result, so coming back with REQUEST_REFRESH reloads the
        // list through onActivityResult.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a position past the list, for example a click on the empty view
                // when the list has no items.
                if (position < mActivityList.size() && mActivityList.get(position) != null) {
                    Intent in = new Intent(mContext, ActionDetailActivity.class);
                    // The id is sent as a string by concatenating it with an empty string, so id
                    // 42 becomes "42".
                    in.putExtra("action_id", "" + mActivityList.get(position).getAction_id());
                    startActivityForResult(in, ZLConstants.REQUEST_REFRESH);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter.setRefreshView(new ActionMyJoinAdapter.RefreshView() {
            @Override
            public void refreshView() {
                // Notifies the wrapper rather than mAdapter so the empty view is re-evaluated as
                // well.
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }

    // 刷新
    @Override
    public void onRefresh() {
        // Page 1 makes the handler clear the list before adding, and the footer's end marker is
        // reset so loading more works again.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyJoinActionPageList();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 3, the page becomes 4, which fails the check, so it is
        // set back to 3, the spinner stops and the footer shows the end.
        currentPage += 1;
        if (currentPage <= totalPager) {
            getMyJoinActionPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getMyJoinActionPageList() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetMyJoinActionPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("filter", "");
        User user = SharedUtils.getUser(mContext);
        // User_id is only sent when a user is stored; otherwise the request goes out without it.
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        // The handler below receives the response under the GETMYJOINACTIONPAGELIST what code.
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.GETMYJOINACTIONPAGELIST);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On error only the indicators stop; the list and currentPage stay as they were.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                case ZLConstants.GETMYJOINACTIONPAGELIST:
                    try {
                        String repData = (String) msg.obj;
                        ActionList actionList = JSONObject.parseObject(repData, ActionList.class);
                        List<ActionItem> tempList = actionList.getItems();
                        totalPager = actionList.getPageCount();
                        // Page 1 replaces the list and later pages append to it.
                        if (currentPage == 1) {
                            mActivityList.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            mActivityList.addAll(tempList);
                        } else {
                            // An empty page marks the end so no further load-more is offered.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);

                        // Reaching the last page also marks the end; with a page count of 2, the
                        // footer shows the end after page 2 loads.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any parse or data failure is only printed; the list is not changed by
                        // it.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 点击操作后刷新数据
    @Override
    public void refreshAction() {
        ZLLogger.debug("操作后重新更新数据");
        // Same reset as onRefresh: back to page 1 with the end marker cleared.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyJoinActionPageList();
    }

    // 返回刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only reloads when both the request code and the result code equal REQUEST_REFRESH.
        if (requestCode == ZLConstants.REQUEST_REFRESH &&
                resultCode == ZLConstants.REQUEST_REFRESH) {
            refreshAction();
        }
    }
}
