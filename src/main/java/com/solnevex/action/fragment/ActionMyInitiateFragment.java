/*
 * Lists the actions the current user has released, page by page, with pull-to-refresh and
 * load-more. The first page is requested as soon as initData runs. Each request goes through
 * NetHelper together with the handler, and the result returns as a message: the page-list code
 * parses an ActionList and updates mActivityList, while the error code only stops the indicators.
 * The adapter receives this fragment and a callback that notifies the empty wrapper. A clicked
 * item opens the detail screen with a status label chosen from its action status, and a RESULT_OK
 * for request code 16 reloads from page 1.
 */
package com.solnevex.action.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.solnevex.action.adapter.ActionMyInitiateAdapter;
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
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActionMyInitiateFragment extends BaseFragment implements
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private ActionMyInitiateAdapter mAdapter;
    /**
     * totalPager starts at 0 and is set from each parsed response; currentPage is the page last
     * requested.
     */
    private int currentPage = 1, totalPager;
    /**
     * Shared with the adapter and cleared only when page 1 arrives.
     */
    private List<ActionItem> mActivityList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.action.R.layout.refresh_layout, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setBackgroundResource(com.solnevex.action.R.color.background);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter must be created here, before initWidget attaches its listeners.
        mAdapter = new ActionMyInitiateAdapter(mContext, com.solnevex.action.R.layout.action_mine_item, mActivityList);
        // The adapter receives a reference to this fragment.
        mAdapter.setIInitiatedActionFragment(this);
        initEmptyView();
        //拉取数据
        getMyReleaseActionPageList();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // mAdapter is built in initData, so this relies on initData having run first.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position < mActivityList.size() && mActivityList.get(position) != null) {
                    Intent intent = new Intent(mContext, ActionDetailActivity.class);
                    intent.putExtra("action_id", "" + mActivityList.get(position).getAction_id());
                    // The status picks the actionState extra: 0 gives action_pending_audit, 3
                    // gives action_already_refuse, and 1 and 7 give action_un_release; any other
                    // status sends no actionState at all.
                    int state = mActivityList.get(position).getAction_status();
                    switch (state) {
                        case 0:
                            intent.putExtra("actionState", mContext.getString(com.solnevex.action.R.string.action_pending_audit));
                            break;
                        case 3:
                            intent.putExtra("actionState", mContext.getString(com.solnevex.action.R.string.action_already_refuse));
                            break;
                        case 1:
                        case 7:
                            intent.putExtra("actionState", mContext.getString(com.solnevex.action.R.string.action_un_release));
                            break;
                    }
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Lets the adapter request a redraw; notifying the wrapper rather than mAdapter keeps the
        // empty view in step with the list.
        mAdapter.setRefreshView(new ActionMyInitiateAdapter.RefreshView() {
            @Override
            public void refreshView() {
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        // The wrapper shows this view whenever the list has no items.
        View emptyView = View.inflate(mContext, com.solnevex.action.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.action.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.action.R.string.action_un_release_action));
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears the end mark left by the last page, so load-more works again after the refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyReleaseActionPageList();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. Example: totalPager 2 and currentPage 2 gives 3 >
        // 2, so the page returns to 2 and the footer shows the end.
        currentPage++;
        if (currentPage <= totalPager) {
            getMyReleaseActionPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 获得活动分页表
     */
    private void getMyReleaseActionPageList() {
        // Sends the page request; handler expects the result as a message whose what is
        // GETMYRELEASEACTIONPAGELIST, or ERROR on failure.
        String url = SolneVexConfig.getApiUrl("/api/action/GetMyReleaseActionPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("filter", "");
        User user = SharedUtils.getUser(mContext);
        // User_id is added only when a stored user exists.
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        // The final false is passed straight to NetHelper.reqGet.
        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.GETMYRELEASEACTIONPAGELIST, false);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.ERROR:
                    // On error both indicators stop; currentPage keeps its advanced value.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;

                case ZLConstants.GETMYRELEASEACTIONPAGELIST:
                    // Any exception while parsing or reading the result is printed, and the list
                    // and the running indicators are left as they were.
                    try {
                        String successData = (String) msg.obj;
                        ActionList actionList = JSONObject.parseObject(successData, ActionList.class);
                        List<ActionItem> actionBeen = actionList.getItems();
                        totalPager = actionList.getPageCount();
                        // Page 1 replaces the list; later pages append.
                        if (currentPage == 1) {
                            mActivityList.clear();
                        }
                        if (actionBeen != null && actionBeen.size() > 0) {
                            mActivityList.addAll(actionBeen);
                        } else {
                            // An empty page marks the footer as ended, even before the page count
                            // is reached.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Example: with pageCount 3, the footer ends when page 3 arrives.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // One wrapper notify covers both the appended rows and the empty view.
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Redraws through the wrapper, so the empty view is recomputed along with the rows.
     */
    public void notifyDataSetChanged() {
        mEmptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 16 with RESULT_OK reloads from page 1; other codes and results do
            // nothing here.
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            default:

                break;
        }
    }
}
