/*
 * Builds the screen for one news or notice item: a WebView page on top, then a comment header,
 * then a paged comment list the user can refresh and extend. The comment adapter is wrapped first
 * by an empty-view wrapper and then by a header wrapper that holds the WebView layout and the
 * comment-count header. The presenter receives the item id, and it calls back into showView,
 * setCommentNum, setCommentNumber and notifyDataSetChanged. Comment loading is first requested
 * only once the page reports 100% progress. Likes, comment editing, sharing and back are handled
 * in one click dispatcher, and likes and comment editing require a login.
 */
package com.solnevex.information.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.socialize.UMShareAPI;
import com.solnevex.information.R;
import com.solnevex.information.R2;
import com.solnevex.information.adapter.InformDetailAdapter;
import com.solnevex.information.bean.NewsCommentItem;
import com.solnevex.information.bean.NewsDetail;
import com.solnevex.information.presenter.InformationDetailPresenter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLWebView;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/info/detail")
public class InformationDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, InformDetailAdapter.OperationCallBack {
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.fabulous_iv)
    ImageView mFabulousIv;
    @BindView(R2.id.fabulous_tv)
    TextView mFabulousTv;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;


    private InformationDetailPresenter informationDetailPresenter;
    private InformDetailAdapter informDetailAdapter;
    @BindView(R2.id.swipe_target)
    public RecyclerView swipeTarget;
    //SwipeToLoadLayout
    @BindView(R2.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    //Webview所在的view
    private View informLayout;
    //headView
    private View headView;
    //评论总数
    private TextView mCommentNum;
    //WebView
    private ZLWebView mWebview;

    /**
     * The adapter is built over this same list instance in initRv, so changes to it show up once
     * notifyDataSetChanged is called on the outer wrapper.
     */
    public List<NewsCommentItem> list = new ArrayList<>();

    private View emptyView;
    //上一个页面传过来的Newsinfo_ID
    private String mNewsinfoId;
    private NewsDetail newsDetail;
    /**
     * Outermost adapter: HeaderAndFooterWrapper around EmptyWrapper around InformDetailAdapter;
     * this is the one set on the RecyclerView and the one notified of changes.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    private User mUser;
    public  @BindView(R2.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    //是否点赞
    private boolean mIsAssent;
    //评论条数
    public int mNum;

    @Override
    public void setRootView() {
        setContentView(R.layout.information_detail);
    }

    /**
     * The order of the last three calls matters: initEmptyView wraps the adapter made in initRv,
     * initHeaderAndFooter wraps mEmptyWrapper and hides emptyView, and initWebView uses mWebview,
     * which is assigned in initHeaderAndFooter.
     */
    @Override
    protected void initData() {
        //获得上一个页面传过来的ID
        mNewsinfoId = getIntent().getStringExtra("newsinfo_id");
        // Read once here; delComment later takes the user id from this object.
        mUser = SharedUtils.getUser(this);
        //初始化Presenter
        informationDetailPresenter = new InformationDetailPresenter(this);
        //请求Detial数据
        informationDetailPresenter.init(mNewsinfoId);
        //初始化评论列表
        initRv();
        //初始化EmptyView
        initEmptyView();
        //初始化headView
        initHeaderAndFooter();
        //初始化webview
        initWebView();
    }

    @Override
    protected void initWidget() {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so loading more starts only when scrolling has
                // stopped and the list cannot move further down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    //更新网页加载进度
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The progress percentage travels in msg.what, so a message of 40 sets the bar to 40.
        public void handleMessage(Message msg) {
            progressBar.setProgress(msg.what);
        }

    };

    /**
     * 初始化webview
     */
    public void initWebView() {
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 hides the bar, asks for the first comment page and reveals the
                // empty view and comment header, which initHeaderAndFooter left invisible, so
                // comments appear only below a loaded page.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    informationDetailPresenter.getCommentPageList();
                    emptyView.setVisibility(View.VISIBLE);
                    headView.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(newProgress);
                }
            }
        });
    }

    /**
     * 加载评论列表
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Registers this activity as the callback, so per-comment like and delete taps come back
        // through addAssent(View, ...) and delComment.
        informDetailAdapter = new InformDetailAdapter(this, R.layout.comment_item, list);
        informDetailAdapter.setOperationCallBack(this);

    }

    /**
     * 初始化EmptyView
     */
    private void initEmptyView() {
        // Requires informDetailAdapter from initRv; emptyView shows in the list while the comment
        // adapter has no items.
        mEmptyWrapper = new EmptyWrapper(informDetailAdapter);
        emptyView = View.inflate(this, R.layout.sofa_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
    }

    /**
     * 初始化HeadView and FootView
     */
    private void initHeaderAndFooter() {
        //webview
        informLayout = LayoutInflater.from(this).inflate(R.layout.inform_recycler_layout, swipeTarget, false);
        mWebview = informLayout.findViewById(R.id.inform_webview);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        // Header order is fixed: the WebView layout is header 0 and the comment-count header is
        // header 1, so getHeadCount returns 2 after this method runs.
        mHeaderAndFooterWrapper.addHeaderView(informLayout);
        //评论头
        headView = View.inflate(this, R.layout.information_detail_head, null);
        mCommentNum = headView.findViewById(R.id.comment_num);
        mHeaderAndFooterWrapper.addHeaderView(headView);

        emptyView.setVisibility(View.INVISIBLE);
        headView.setVisibility(View.INVISIBLE);
        // Sets the outer wrapper, not the bare adapter, so headers and the empty view are part of
        // the list positions.
        swipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    @OnClick({R2.id.fabulous_iv, R2.id.fabulous_tv, R2.id.share_iv, R2.id.share_tv, R2.id.back, R2.id.edit_comment})
    @Override
    public void limitClick(View v) {
        // The base class handling runs first, and then the view id picks the action.
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.edit_comment) {
            if (LoginUtils.isLogin(this)) {
                addComment();
            }
        } else if (v.getId() == R.id.fabulous_iv || v.getId() == R.id.fabulous_tv) {
            if (LoginUtils.isLogin(this)) {
                // A second like is refused locally using mIsAssent, which setCommentNumber keeps
                // up to date.
                if (!mIsAssent)
                    addAssent();
                else
                    ToastUtils.toast("已经点过了哦...");
            }

        } else if (v.getId() == R.id.share_iv || v.getId() == R.id.share_tv) {
            // Unlike liking or commenting, sharing has no login check.
            shareMsg();
        }
    }

    /**
     * 添加评论
     */
    private void addComment() {
        Intent intent = new Intent(this, InformCommentEdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(NewsDetail.class.getSimpleName(), newsDetail);
        // Passes "0" as Up_ID along with the whole detail object, which is stored under the
        // NewsDetail simple class name.
        intent.putExtra("Up_ID", "0");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 添加资讯点赞
     */
    private void addAssent() {
        informationDetailPresenter.addAssent();
    }

    /**
     * 分享
     */
    private void shareMsg() {
        // Nothing happens until showView has stored the detail.
        if (newsDetail != null) {
            UMShareUtils shareUtils = new UMShareUtils(this);
            // Shared links add newShowType=1, while showView loads the page with newShowType=2.
            String targetUrl = newsDetail.getNewsinfo_WXURL() + "&newShowType=1";
            String destContent = StringUtils.doEmptyHtml(newsDetail.getNewsinfoContent());
            // Only type 1 items pass an image path to the share card; other types use the
            // three-argument form.
            if (newsDetail.getNewsinfoType() == 1) {
                shareUtils.setUMWeb(
                        newsDetail.getNewsinfoTitle(),
                        destContent,
                        newsDetail.getImgPath(),
                        targetUrl
                );
            } else {
                shareUtils.setUMWeb(
                        newsDetail.getNewsinfoTitle(),
                        destContent,
                        targetUrl
                );
            }

            shareUtils.openShareBoard();
        }
    }

    /**
     * 设置Webview数据
     *
     * @param newsDetail
     */
    public void showView(NewsDetail newsDetail) {
        this.newsDetail = newsDetail;
        // Type 1 gets the news-detail title; any other type gets the notice-detail title.
        if (newsDetail.getNewsinfoType() == 1) {
            mTitle.setText(getResources().getString(R.string.newsdetail));
        } else {
            mTitle.setText(getResources().getString(R.string.noticedetail));
        }
        mWebview.loadSolneVexUrl(newsDetail.getNewsinfo_WXURL() + "&newShowType=2");
        // The label is the comment_point string with the count appended, for example prefix + 12.
        mCommentNum.setText(getResources().getString(R.string.comment_point) + newsDetail.getComment_count());
    }

    public void setCommentNum(int num) {
        mNum = num;
        mCommentNum.setText(getResources().getString(R.string.comment_point) + num);
    }

    /**
     * 更新数据
     */
    public void notifyDataSetChanged() {
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }


    /**
     * Despite its name, this sets the like state and like text: true shows the blue thumb, false
     * the white one, and dot becomes the text beside it.
     */
    public void setCommentNumber(boolean isAssent, String dot) {
        mIsAssent = isAssent;
        if (mIsAssent) {
            mFabulousIv.setImageResource(R.mipmap.give_thumbs_up_blue);
        } else {
            mFabulousIv.setImageResource(R.mipmap.give_thumbs_up_white);
        }
        mFabulousTv.setText(dot);
    }

    @Override
    public void addAssent(View v, ViewHolder holder, NewsCommentItem comment, int position) {
        informationDetailPresenter.addInfoAssent(holder, comment);
    }

    @Override
    public void delComment(NewsCommentItem newsCommentItem, int position) {
        // Uses the user loaded in initData, together with the list position of the comment.
        informationDetailPresenter.delComment(newsCommentItem, mUser.getUser_id(), position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the detail has arrived, so the first resume does not refresh, but coming
        // back from the comment editor does reload.
        if (newsDetail != null)
            informationDetailPresenter.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK receives the outcome of the screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        informationDetailPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        informationDetailPresenter.onLoadMore();
    }

    public int getHeadCount() {
        // Returns 0 before initHeaderAndFooter runs and 2 after it, giving the offset between
        // adapter positions and comment indexes.
        return mHeaderAndFooterWrapper != null ? mHeaderAndFooterWrapper.getHeadersCount() : 0;
    }
}
