/*
 * Drives the home screen of the topic feed: a paged vertical list of topics under a horizontal
 * category strip, with pull-to-refresh and load-more. onRefresh resets to page 1 and fetches both
 * the page and the category list. onLoadMore advances currentPage until it reaches totalPager,
 * which each page response updates. The list adapter is wrapped first in an empty-state wrapper
 * and then in a header wrapper holding the category strip, so list positions are offset by the
 * header count. Category results arrive through mHandler, while page results use a callback. A
 * refresh also runs on resume when the application-wide refreshTopic flag is set, and when the
 * detail screen returns a refresh result.
 */
package com.solnevex.topic.fragment;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.Topic;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.adapter.TopicCategoryAdapter;
import com.solnevex.topic.adapter.TopicListAdapter;
import com.solnevex.topic.view.TopicItemDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：生活圈首页
 */
@Route(path = "/topic_main/home")
public class TopicListHomeFragment extends BaseTitleFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;

    @BindView(R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.price)
    LinearLayout mLlNetWorkAnomaly;

    @BindView(R.id.order_support_money)
    LinearLayout mLlAddAction;

    /**
     * Inner adapter over mTopicList; the RecyclerView shows it through mEmptyWrapper and
     * mHeaderAndFooterWrapper.
     */
    private TopicListAdapter mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    private boolean mFirstLoad;
    /**
     * Page count from the last page response; it is 0 until the first one arrives.
     */
    private int totalPager;

    private List<TopicItem> mTopicList = new ArrayList<>();
    private List<TopicCategory> mCategoryList = new ArrayList<>();

    /**
     * One-based index of the last requested page. onError and onNetConned step it back when a
     * load-more fails.
     */
    private int currentPage = 1;
    /**
     * Tracks whether the add button is currently shown, so each change of scroll direction
     * animates it only once.
     */
    private boolean isShow = true;


    private TopicCategoryAdapter mTopAdapter;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.GETTOPICTYPELIST:
                    try {
                        String obj = (String) msg.obj;
                        // Rebuilds the category list from the JSON string, always putting a blank
                        // TopicCategory first. For four server categories, the strip holds five
                        // items.
                        List<TopicCategory> categoryList = JSONObject.parseArray(obj, TopicCategory.class);
                        mCategoryList.clear();
                        mCategoryList.add(new TopicCategory());
                        if (categoryList != null && categoryList.size() > 0) {
                            mCategoryList.addAll(categoryList);
                        }
                        mTopAdapter.notifyDataSetChanged();
                        // A fresh category list also clears the list footer's end-of-data mark.
                        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.ERROR:
                    // The error message stops both spinners without touching either list.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.topic.R.layout.topic_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed here, so a single refresh request runs only once.
        if (BaseApplication.getInstance().refreshTopic) {
            BaseApplication.getInstance().refreshTopic = false;
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        // Order matters: each step wraps the adapter built by the one before, and
        // initHeaderAndFooter finally attaches the outer wrapper.
        initTopicRv();
        initEmptyView();
        initHeaderAndFooter();
        //防止未第一次加载而刷新
        BaseApplication.getInstance().refreshTopic = false;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The listeners are registered before autoRefresh so that the layout's refresh state
        // reaches onRefresh. The shimmer placeholder shows until the first page arrives.
        autoRefresh();
        mSwipeTarget.showShimmerAdapter();
    }

    private void autoRefresh() {
        // Posted so that the refresh state is set after the layout has been attached and measured.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    private void checkLoadData() {
        if (mFirstLoad) {
            mFirstLoad = false;
        } else {
            if (mTopicList.size() == 0) {
                getTopicPage();
            }
            if (mCategoryList.size() == 0) {
                getGetTopicTypeList();
            }
        }
    }

    @Override
    protected void initWidget(View parentView) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions include the category header. With one header, position 1 maps to the
                // first topic, and the header itself gives -1, which is ignored.
                int index = position - mHeaderAndFooterWrapper.getHeadersCount();
                if (index >= 0 && index < mTopicList.size()) {
                    Intent intent = new Intent(mContext, TopicItemDetailActivity.class);
                    intent.putExtra("topic", (Serializable) mTopicList.get(index));
                    // The detail screen can answer with RESULT_REFRESHTOPICLIST, which
                    // onActivityResult turns into a refresh.
                    startActivityForResult(intent, ZLConstants.REQUEST_REFRESHTOPICLIST);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the add button and scrolling up shows it; a dy of 0 changes
                // nothing.
                if (dy != 0) {
                    if (dy > 0) {
                        if (isShow) {
                            AnimatorUtil.showOrHideView(mLlAddAction, false);
                            isShow = false;
                        }
                    } else {
                        if (!isShow) {
                            AnimatorUtil.showOrHideView(mLlAddAction, true);
                            isShow = true;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more starts only when the list cannot scroll further down and the last
                    // loaded page is not the final one.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1) && currentPage != totalPager) {
                        // 已经达到底部
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    private void initTopicRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new TopicListAdapter(mContext, com.solnevex.topic.R.layout.topic_list_item, mTopicList, true);
    }

    @Override
    @OnClick({R.id.re_load, R.id.ll_add_action})
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.re_load:
                onRefresh();
                break;
            case R.id.ll_add_action:
                // Without a login, the tap does nothing here.
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/public/topic").navigation();
                }
                break;
        }
    }


    private void initEmptyView() {
        // Wraps the topic adapter so that the no-content view with the no_topic text can stand in
        // for an empty list.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.topic.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.topic.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.topic.R.string.no_topic));
        mEmptyWrapper.setEmptyView(mEmptyView);
    }

    private void initHeaderAndFooter() {
        View headView = View.inflate(mContext, com.solnevex.topic.R.layout.topic_category, null);
        RecyclerView recyclerView = (RecyclerView) headView.findViewById(com.solnevex.topic.R.id.topic_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The strip always starts with one blank category before any data arrives.
        mCategoryList.add(new TopicCategory());
        mTopAdapter = new TopicCategoryAdapter(mContext, com.solnevex.topic.R.layout.topic_img_item, mCategoryList);
        recyclerView.setAdapter(mTopAdapter);

        // Wraps the empty wrapper, not the bare adapter, so the category strip stays above both
        // the topics and the empty view.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mEmptyWrapper);
        mHeaderAndFooterWrapper.addHeaderView(headView);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    private void getGetTopicTypeList() {
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetTopictypeList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        // The result goes to mHandler under GETTOPICTYPELIST rather than to a callback.
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETTOPICTYPELIST);

    }

    /**
     * Requests currentPage with the shared page size, info type 0 and the stored park id.
     */
    private void getTopicPage() {
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetPage");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("Info_type", "0");
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // An empty repData leaves both the list and the spinners as they are.
                if (StringUtils.isNotEmpty(result.getRepData())) {
                    Topic topic = JSONObject.parseObject(result.getRepData(), Topic.class);
                    onSuccessData(topic);
                }
            }

            // Both failure paths stop the spinners and leave the list unchanged. A failed
            // load-more steps the page back so the next load-more asks for it again.
            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    currentPage--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    currentPage--;
                    mSwipeToLoadLayout.setLoadingMore(false);
                }

            }
        });

    }

    private void onSuccessData(Topic topic) {
        if (topic != null) {
            // The page count is refreshed from every response, so onLoadMore and the scroll check
            // compare against the latest value.
            totalPager = topic.getPageCount();
            if (currentPage == 1) {
                // Page 1 replaces the list; later pages append to it.
                mTopicList.clear();
            }
            if (topic.getItems() != null && topic.getItems().size() > 0) {
                mTopicList.addAll(topic.getItems());
            } else {
                // An empty page marks the end of data and shows the no-content view.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);

            }
            // Reaching the last page also marks the end; with a page count of 3, loading page 3
            // sets it.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);

            }
            // Page 1 redraws by hiding the shimmer placeholder. Later pages notify the outer
            // wrapper, so positions account for the header.
            if (currentPage == 1) {
                mSwipeTarget.hideShimmerAdapter();
            } else {
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZLConstants.REQUEST_REFRESHTOPICLIST && resultCode == ZLConstants.RESULT_REFRESHTOPICLIST) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the network-anomaly view and a toast are shown and no request is made.
        if (NetUtils.isNetworkConnected(mContext)) {
            // Both the page and the category strip are fetched again.
            currentPage = 1;
            getTopicPage();
            getGetTopicTypeList();
            mLlNetWorkAnomaly.setVisibility(View.GONE);
        } else {
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.topic.R.string.network_failed));

        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(mContext)) {
            // Past the last page, the index is clamped back. With totalPager 2 and currentPage 2,
            // it becomes 3, is reset to 2, and loading stops with the end mark.
            currentPage++;
            if (currentPage <= totalPager) {
                getTopicPage();
            } else {
                currentPage = totalPager;
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        } else {
            // When offline, only a toast is shown.
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.topic.R.string.network_failed));
        }
    }
}
