/*
 * Shows the paged comment list of one crowdfunding, with pull-to-refresh, load-more, deleting and
 * replying. initBundle takes the CrowdItem, and initData wraps the adapter in an EmptyWrapper and
 * requests page 1. NetHelper sends each page response as a message to mHandler, which clears the
 * list on page 1, otherwise appends, and stops the spinners. currentPage and totalPager are shared
 * by the refresh, load-more and handler paths. Deleting posts to the server and removes the row on
 * success, and replying opens the comment editor from the host activity.
 */
package com.solnevex.crowdfunding.fragment;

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

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.adapter.DiscussionAreaAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.CommentList;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹讨论区
 */

public class CFDiscussionAreaFragment extends BaseFragment implements DiscussionAreaAdapter.DelCommentCallBack, DiscussionAreaAdapter.AddCommentCallBack, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private DiscussionAreaAdapter mAdapter;
    private CrowdItem mCrowdItem;
    /**
     * This is the same list instance the adapter renders, so rows change only by mutating this
     * list and notifying mEmptyWrapper.
     */
    private List<Comment> mComments = new ArrayList<>();
    @BindView(R.id.relative_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * One-based page being requested; totalPager is the page count from the latest response and
     * stays 0 until one arrives.
     */
    private int currentPage;
    private int totalPager;
    /**
     * Holds the position passed to the latest delComment; its success callback reads it later to
     * know which row to remove.
     */
    private int delPosition;
    private EmptyWrapper mEmptyWrapper;

    /**
     * The no-arg Handler binds to the Looper of the thread that creates the fragment;
     * NetHelper.reqGet results arrive here keyed by msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.GETNEWSINFOCOMMENTPAGELIST://讨论区

                    try {
                        String obj = (String) msg.obj;
                        CommentList actionComment = JSONObject.parseObject(obj, CommentList.class);
                        List<Comment> items = actionComment.getItems();
                        totalPager = actionComment.getPageCount();

                        // Page 1 means a first load or a refresh, so old rows are dropped only
                        // once the new page is in, and they stay visible while it loads.
                        if (currentPage == 1) {
                            mComments.clear();
                        }

                        if (items != null && items.size() > 0) {
                            mComments.addAll(items);
                        } else {
                            // An empty page marks the footer as ended even when pageCount says
                            // more pages exist.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // The same message ends both a refresh and a load-more, so both indicators
                        // are stopped.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);

                        // With pageCount 3, loading page 3 sets the end flag, so the footer stops
                        // offering more.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // Notify the wrapper, not mAdapter, because the wrapper is what the
                        // RecyclerView holds and it decides whether to show the empty view.
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // A failed request only stops the spinners; the list and the page counters are
                // left as they were.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);

                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.refresh_layout, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // This is null when the bundle has no "crowd_item"; getCommentPageList then sends no
        // infoID.
        mCrowdItem = (CrowdItem) bundle.getSerializable("crowd_item");
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling starts off so the list scrolls with its outer container; the host can
        // switch it with setNestedScrollingEnabled.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new DiscussionAreaAdapter(mContext, com.solnevex.crowdfunding.R.layout.discussion_area_item, mComments, mCrowdItem);
        mAdapter.setDelCommentCallBack(this);
        mAdapter.setAddCommentCallBack(this);

        // The wrapper must be set before the first request, because the handler notifies
        // mEmptyWrapper, and currentPage must be 1 so that the response replaces the list.
        initEmptyView();
        currentPage = 1;
        getCommentPageList();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget(View parentView) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    //触底 加载更多
                    if (lastItemPosition == mAdapter.getItemCount()) {
                        onLoadMore();
                    }
                }
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.crowdfunding.R.layout.sofa_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    public void getCommentPageList() {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/GetCommentPageList");
        HttpParams params = new HttpParams();
        // Sends the one-based page and a fixed page size; for example, page 2 asks the server for
        // the rows after the first ZLConstants.PAGESIZE.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        if (mCrowdItem != null) {
            params.put("infoID", mCrowdItem.getCrowd_id());
        }
        params.put("infoBigType", "3");
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETNEWSINFOCOMMENTPAGELIST);
    }

    public void setNestedScrollingEnabled(boolean b) {
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(b);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears the end flag so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCommentPageList();
    }

    @Override
    public void onLoadMore() {
        // The page is stepped first and then checked: with totalPager 3 and currentPage 3, it
        // becomes 4, is put back to 3, and the footer is marked as ended with no request.
        currentPage++;
        if (currentPage <= totalPager) {
            getCommentPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void delComment(Comment comment, int position) {
        delPosition = position;
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/Delete_public_news_infocomment");
        HttpParams params = new HttpParams();
        params.put("comment_Id", comment.getComment_Id());
        // User_id is sent only when a stored user exists; the comment id and its infoBigType are
        // always sent.
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        params.put("infoBigType", comment.getInfoBigType());
        NetHelper.reqPost(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ToastUtils.toast(getResources().getString(com.solnevex.crowdfunding.R.string.del_comment_success));
                ZLLogger.debug("删除评论成功！" + delPosition);
                // Removes by index, shifting later rows up; once the last row goes, the wrapper
                // shows the empty view.
                mComments.remove(delPosition);
                mEmptyWrapper.notifyDataSetChanged();

            }
        }, true);
    }

    @Override
    public void addComment(Comment comment) {

        // Without a login this method does nothing.
        if (LoginUtils.isLogin(mContext)) {
            Intent intent = new Intent(mContext, ActionEditCommentActivity.class);
            if (mCrowdItem != null) {
                intent.putExtra("crowd", mCrowdItem);
            }
            // A null comment opens the editor with no reply target; otherwise the target's id,
            // author and text go along.
            if (comment != null) {
                intent.putExtra("Up_ID", "" + comment.getComment_Id());
                intent.putExtra("Accept_User_ID", "" + comment.getUser_id());
                intent.putExtra("Accept_User_NickName", comment.getUser_NickName());
                intent.putExtra("Accept_Topic", comment.getContent());
            }
            intent.putExtra("title", "回复");
            if (getActivity() != null) {
                // Started from the host activity, so request code 23 comes back to that activity's
                // onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 23);
            }
        }
    }
}
