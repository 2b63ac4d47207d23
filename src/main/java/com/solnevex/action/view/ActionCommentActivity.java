/*
 * Shows a paged list of comments on an action, with pull-to-refresh, load-more, posting through
 * ActionEditCommentActivity and deletion through the adapter's callback. Load and delete requests
 * both answer on mHandler, keyed by msg.what. currentPage and totalPager drive paging: page 1
 * replaces mComments and later pages append to it. mComments is shared with the adapter, so it is
 * changed in place and refreshes go to mEmptyWrapper. The title count comes from the server total
 * and is then decreased locally after each delete.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.solnevex.action.adapter.ActionCommentAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.CommentList;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 		活动评论详情
 */

public class ActionCommentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ActionCommentAdapter.DelCommentCallBack {

    @BindView(R.id.action_comment_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;


    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.end_time)
    ImageView mBackIv;

    @BindView(R.id.rl_end_time)
    LinearLayout mBack;

    @BindView(R.id.search_badge)
    LinearLayout mLinearLayout;

    private ActionCommentAdapter mAdapter;


    /**
     * The server's comment total, adjusted locally after deletions; it is shown in the title.
     */
    private int mTotal;
    /**
     * Pages are 1-based; 1 means the next response replaces the list.
     */
    private int currentPage = 1;
    /**
     * Set from the response's page count and stays 0 until the first page arrives.
     */
    private int totalPager;
    /**
     * Stays null when the intent's "action" extra is absent or not an ActionItem; queries then go
     * out without an infoID.
     */
    private ActionItem mAction;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_comment_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.comment));
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("action");
        if (serializable instanceof ActionItem) {
            mAction = (ActionItem) serializable;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // mComments is set by its field initializer before initData runs, even though it is
        // declared further down.
        mAdapter = new ActionCommentAdapter(this, R.layout.action_comment_item, mComments, mAction);
        // The adapter calls delComment on this activity when a row is deleted.
        mAdapter.setDelCommentCallBack(this);
        initEmptyView();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        getCommentPageList(mAction);
    }

    @OnClick({R.id.back, R.id.ll_edit_comment})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_edit_comment) {
            // Opens the editor aimed at the action itself, with the action's creator as the
            // comment's recipient.
            Intent intent = new Intent(this, ActionEditCommentActivity.class);
            intent.putExtra("action",mAction);
            if (null != mAction) {
                intent.putExtra("action", mAction);
            }
            if (null != mAction) {
                intent.putExtra("Up_ID", "0");
                intent.putExtra("Accept_User_ID", "" + mAction.getUser_id());
                intent.putExtra("Accept_User_NickName", mAction.getCreate_user());
                intent.putExtra("Accept_Topic", "");
            }
            intent.putExtra("title", "评论");
            // Request code 23 must match the check in onActivityResult.
            startActivityForResult(intent, 23);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return reloads. It restarts at page 1 and clears the end flag, so
        // paging can continue past the new comment.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // 评论成功
            currentPage = 1;
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            getCommentPageList(mAction);
        }
    }

    private List<Comment> mComments = new ArrayList<>();

    public void getCommentPageList(ActionItem mAction) {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/GetCommentPageList");
        HttpParams params = new HttpParams();
        // The server is asked for one page of PAGESIZE comments at currentPage.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        if (null != mAction) {
            params.put("infoID", mAction.getAction_id());
        }
        // Sent as the same fixed type value for every comment query and also read back from
        // comments when deleting.
        params.put("infoBigType", "2");

        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETACTIONCOMMENTPAGELIST);
    }

    private EmptyWrapper mEmptyWrapper;

    /**
     * 添加空视图
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        // Shown by the wrapper in place of the list while there are no comments.
        View emptyView = View.inflate(this, R.layout.sofa_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the handler clear the list before adding the fresh results.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCommentPageList(mAction);
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the page becomes 4, which is more than 3.
        // It is set back to 3, the spinner stops and the footer shows the end, with no request.
        currentPage += 1;
        if (currentPage <= totalPager) {
            getCommentPageList(mAction);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.GETACTIONCOMMENTPAGELIST:
                    try {
                        String json = (String) msg.obj;
                        CommentList comment = JSONObject.parseObject(json, CommentList.class);
                        List<Comment> items = comment.getItems();
                        // 计算分页
                        totalPager = comment.getPageCount();
                        // Stored for the title and then adjusted locally on delete.
                        mTotal = comment.getTotal();
                        // 数据处理
                        if (currentPage == 1) {
                            // Only page 1 replaces the list; later pages are appended below it.
                            mComments.clear();
                        }
                        if (null != items && items.size() > 0) {
                            mComments.addAll(items);
                            mTitle.setText(getResources().getString(R.string.comment) + "(" + mTotal + ")");
                        } else {
                            // An empty page also marks the end, even if the page count says more
                            // remain.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // Both spinners are stopped, since the reply can come from either a
                        // refresh or a load-more.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // 最后一页
                        if (currentPage == totalPager) {
                            // Example: a page count of 1 ends load-more right after the first
                            // load.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        // 评论更新
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.ERROR:
                    // A failed request only stops the spinners; the list and title are left
                    // unchanged.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                case ZLConstants.DELETE_PUBLIC_NEWS_INFOCOMMENT:
                    ToastUtils.toast(getResources().getString(R.string.del_comment_success));
                    ZLLogger.debug("删除评论成功！" + delPosition);
                    // remove(int) drops the row at the index saved when the delete was sent.
                    mComments.remove(delPosition);
                    mEmptyWrapper.notifyDataSetChanged();
                    // Decreasing locally keeps the title count in step without fetching the list
                    // again.
                    mTotal = mTotal - 1;
                    mTitle.setText(getResources().getString(R.string.comment) + "(" + mTotal + ")");
                    break;
            }
        }
    };
    /**
     * One shared slot written by delComment and read by the handler's delete case.
     */
    private int delPosition;

    @Override
    public void delComment(Comment comment, int position) {
        delPosition = position;
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/Delete_public_news_infocomment");
        HttpParams params = new HttpParams();
        // The comment id is sent as a string.
        params.put("comment_Id", "" + comment.getComment_Id());
        User user = SharedUtils.getUser(this);
        if (null != user) {
            // User_id is added only when a user is stored.
            params.put("User_id", user.getUser_id());
        }
        params.put("infoBigType", comment.getInfoBigType());
        // The DELETE_PUBLIC_NEWS_INFOCOMMENT tag routes the reply to the removal branch of
        // mHandler.
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.DELETE_PUBLIC_NEWS_INFOCOMMENT);
    }
}
