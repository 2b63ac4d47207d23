/*
 * Shows a paged list of comments for one CrowdItem and lets the user delete a comment or open the
 * comment editor. initData sets up the RecyclerView, wraps a ShopForumAdapter in an EmptyWrapper
 * with a placeholder view, and requests page 1. Each request goes out through NetHelper with
 * mHandler and a message code, and handleMessage applies the answer. The refresh, load-more and
 * scroll paths share currentPage and totalPager, which decide whether the list is replaced or
 * extended and when the footer shows the end. The adapter calls back into delComment and
 * addComment.
 */
package com.solnevex.luncheon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.CommentList;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.adapter.ShopForumAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShopForumFragment extends BaseFragment implements ShopForumAdapter.DelCommentCallBack, ShopForumAdapter.AddCommentCallBack, OnLoadMoreListener, OnRefreshListener {
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Binding requires the view with id swipeToLoadLayout to be a SwipeToLoadLayout.
     */
    @BindView(com.solnevex.apex.R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * The wrapper, not mAdapter, is the adapter set on the RecyclerView, so every change is
     * notified through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private ShopForumAdapter mAdapter;

    /**
     * Comments whose delete is sent and not yet answered, oldest first; each code 24 takes the
     * oldest off the list.
     */
    private List<Comment> delComments = new ArrayList<>();
    //当前页码
    private int currentPage;
    //总页码
    private int totalPager;

    /**
     * Passed to mAdapter at creation. handleMessage changes this list in place and then notifies
     * mEmptyWrapper.
     */
    private List<Comment> mComments = new ArrayList<>();

    /**
     * May be null. Page requests then omit infoID, and the editor gets no crowd extra.
     */
    private CrowdItem mCrowdItem;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params declared on the root of the XML are
        // not applied.
        return inflater.inflate(R.layout.shop_discussion_area, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The item comes in the arguments under "crowd_item"; its crowd_id is sent as infoID.
        mCrowdItem = (CrowdItem) bundle.getSerializable("crowd_item");
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // Nested scrolling starts off. The public setNestedScrollingEnabled lets the host turn it
        // back on once mRecyclerView is bound.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ShopForumAdapter(mContext, R.layout.shop_discussion_area_item, mComments);
        mAdapter.setDelCommentCallBack(this);
        mAdapter.setAddCommentCallBack(this);
        // Must run after mAdapter is built, because the wrapper wraps it, and before any response
        // calls mEmptyWrapper.notifyDataSetChanged.
        initEmptyView();
        //1.获取评论列表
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
                if (layoutManager instanceof LinearLayoutManager) {    // 线性布局
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获取最后一个可见的ItemPosition
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    // Calls onLoadMore directly, so currentPage advances just as it does for the
                    // footer gesture.
                    if (lastItemPosition == mAdapter.getItemCount()) {
                        ShopForumFragment.this.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 设置空视图
     */
    private void initEmptyView() {
        // EmptyWrapper shows emptyView in place of rows while the wrapped adapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(mContext, R.layout.sofa_view, null);
        // MATCH_PARENT in both directions lets the placeholder fill the list area instead of
        // wrapping its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    /**
     * Builds the request from currentPage, so callers set that first: 1 for a reload, the next
     * number for more. infoBigType is fixed at "3", and the answer reaches mHandler under
     * GETNEWSINFOCOMMENTPAGELIST.
     */
    public void getCommentPageList() {
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/GetCommentPageList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        if (mCrowdItem != null) {
            params.put("infoID", mCrowdItem.getCrowd_id());
        }
        params.put("infoBigType", "3");
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETNEWSINFOCOMMENTPAGELIST);
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // Calls made before the views are bound find mRecyclerView null and are ignored.
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Created with the no-argument Handler, so it runs on the looper of the thread that constructs
     * the fragment. Codes other than the three below are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.GETNEWSINFOCOMMENTPAGELIST:
                    //2.获取评论列表
                    try {
                        String obj = (String) msg.obj;
                        // A parse failure or a null body lands in the catch below, which leaves
                        // the list and both spinners as they were.
                        CommentList actionComment = JSONObject.parseObject(obj, CommentList.class);
                        List<Comment> items = actionComment.getItems();
                        totalPager = actionComment.getPageCount();
                        // Page 1 replaces the list, so a pull-to-refresh drops the old rows; later
                        // pages append to it.
                        if (currentPage == 1) {
                            mComments.clear();
                        }
                        if (items != null && items.size() > 0) {
                            mComments.addAll(items);
                        } else {
                            // An empty page shows the end marker even if totalPager says more
                            // pages exist.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Example: with pageCount 3, loading page 3 sets the end marker, while
                        // page 2 leaves it off.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case ZLConstants.DELETE_PUBLIC_NEWS_INFOCOMMENT:
                    //删除评论成功
                    ToastUtils.toast(getResources().getString(R.string.del_comment_success));
                    // Pairs each delete answer with the oldest pending delete, in the order the
                    // requests were sent.
                    Comment deleted = delComments.remove(0);
                    ZLLogger.debug("删除评论成功！" + deleted.getComment_Id());
                    // Removes the comment itself, so a refresh or an earlier delete that shifted
                    // the list since delComment takes off no other row.
                    mComments.remove(deleted);
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                // A failed request only ends both spinners; the list and the page counters stay as
                // they are.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onRefresh() {
        //下拉刷新
        currentPage = 1;
        // Clears the end marker, so a list that had reached its end can load more again after the
        // reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        //重新获取评论列表
        getCommentPageList();
    }

    @Override
    public void onLoadMore() {
        // Advances before checking. With totalPager 3 and currentPage 3, it becomes 4, fails the
        // check, and is set back to 3 with the end marker shown.
        currentPage++;
        if (currentPage <= totalPager) {
            //加载下一页数据
            getCommentPageList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void delComment(Comment comment, int position) {
        // Queued before the request goes out, so the handler's remove(0) finds it when the answer
        // arrives. The position argument is not used.
        delComments.add(comment);
        String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/Delete_public_news_infocomment");
        HttpParams params = new HttpParams();
        // The id is sent as a string, and User_id is added only when a stored user exists.
        params.put("comment_Id", comment.getComment_Id() + "");
        User user = SharedUtils.getUser(mContext);
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        params.put("infoBigType", comment.getInfoBigType());
        NetHelper.reqPost(mContext, url, params, mHandler, ZLConstants.DELETE_PUBLIC_NEWS_INFOCOMMENT);
    }

    @Override
    public void addComment(Comment comment) {
        // When the user is not logged in, nothing happens.
        if (LoginUtils.isLogin(mContext)) {
            Intent intent = new Intent(mContext, ActionEditCommentActivity.class);
            intent.putExtra("title", "评论");
            if (mCrowdItem != null) {
                intent.putExtra("crowd", mCrowdItem);
            }
            // A null comment opens the editor without reply extras. A non-null one adds that
            // comment's id, author id, nickname and text.
            if (comment != null) {
                intent.putExtra("Up_ID", "" + comment.getComment_Id());
                intent.putExtra("Accept_User_ID", "" + comment.getUser_id());
                intent.putExtra("Accept_User_NickName", comment.getUser_NickName());
                intent.putExtra("Accept_Topic", comment.getContent());
            }

            // Started from the host activity with request code 23, so the result goes to the
            // activity's onActivityResult, not to this fragment's. Skipped when the fragment has
            // no activity.
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 23);
            }
        }
    }
}
