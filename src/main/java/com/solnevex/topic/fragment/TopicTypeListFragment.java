/*
 * Shows one category's topics as a paged, pull-to-refresh list and tells a host when the list
 * scrolls up or down. The category arrives through the fragment arguments. getTopicPage sends the
 * page number in currentPage, and mHandler applies each response to mTopicList, clearing it first
 * when the page is 1. Refresh, resume and a returning detail screen all reset to page 1. Load-more
 * advances the page until totalPager. A host that registers GetIsShow through setIsShow gets
 * scroll-direction changes and header-prepare events.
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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Topic;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.topic.adapter.TopicTypeListAdapter;
import com.solnevex.topic.view.TopicItemDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */

public class TopicTypeListFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener,View.OnClickListener,HeaderView.OnPrepare{
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Wraps mAdapter so the no-content view appears when mTopicList is empty; all change
     * notifications go through this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private TopicTypeListAdapter mAdapter;
    private View mEmptyView;
    private TopicCategory mCategory;
    /**
     * Page count from the latest response; it stays 0 until the first response arrives.
     */
    private int totalPager;
    /**
     * One-based page to request next; the response handler compares it with totalPager to detect
     * the last page.
     */
    private int currentPage = 1;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place (clear,
     * addAll) and never reassigned.
     */
    private List<TopicItem> mTopicList = new ArrayList<>();
    /**
     * Host callback registered through setIsShow; it may stay null, so every use is guarded.
     */
    private GetIsShow mGetIsShow;
    /**
     * Last direction reported to the host, so a report fires only when the direction flips and not
     * on every scroll step.
     */
    private boolean isShow = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.topic.R.layout.topic_type_page, null);
    }

    /**
     * Stores the category under the "category" key, which initBundle reads back.
     */
    public static TopicTypeListFragment newInstance(TopicCategory category) {
        TopicTypeListFragment f = new TopicTypeListFragment();
        Bundle b = new Bundle();
        b.putSerializable("category", category);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // If the argument is missing this is null, and getTopicPage then sends nothing.
        mCategory = (TopicCategory) bundle.getSerializable("category");
    }

    @Override
    protected void initData() {
        // initRv must run first, because initEmptyView wraps the mAdapter it creates.
        initRv();
        initEmptyView();
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TopicTypeListAdapter(mContext, com.solnevex.topic.R.layout.topic_type_list_item, mTopicList);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeRefreshHeader.setOnPrepare(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume from page 1, whose response replaces the list.
        currentPage = 1;
        // The bound footer may not exist yet when onResume runs, hence the null check.
        if(mSwipeLoadMoreFooter!=null){
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        }
        getTopicPage();
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.topic.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        mEmptyView.setBackgroundResource(com.solnevex.topic.R.drawable.white_shape);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.topic.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.topic.R.string.no_topic));
        mEmptyWrapper.setEmptyView(mEmptyView);
        // The RecyclerView gets the wrapper rather than mAdapter, so positions passed to click
        // listeners index mTopicList directly while it is non-empty.
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRecyclerView!=null){
            mRecyclerView.clearOnScrollListeners();
        }
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved up (scrolling down the list), and a
                // negative dy means it moved back toward the top.
                if(dy!=0){
                    // The first attached child's top edge is passed to the host along with the
                    // direction.
                    View head = mRecyclerView.getChildAt(0);
                    if(dy >0){
                        if(isShow){
                            isShow = false;
                            if(mGetIsShow!=null){
                                // For example, a first downward scroll with isShow true flips it
                                // to false and reports (false, top). Further downward scrolls
                                // report nothing until an upward one.
                                mGetIsShow.setIsShow(false,head.getTop());
                            }
                        }
                    }else {
                        if(!isShow){
                            isShow = true;
                            if(mGetIsShow!=null){
                                mGetIsShow.setIsShow(true,head.getTop());
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 已滚动到底部且还有下一页时加载更多
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        // For example, with 3 pages and currentPage 3 nothing happens. With
                        // currentPage 2, the layout is put into its loading-more state, which runs
                        // onLoadMore.
                        if (currentPage != totalPager){
                            mSwipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext,TopicItemDetailActivity.class);
                // The position indexes mTopicList directly, since the wrapper adds no header rows.
                intent.putExtra("topic",(Serializable) mTopicList.get(position));
                // A matching result code on return triggers a reload in onActivityResult.
                startActivityForResult(intent,ZLConstants.REQUEST_REFRESHTOPICLIST);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    //获取话题
    private void getTopicPage(){
        if(mCategory!=null){
            String url = SolneVexConfig.getApiUrl("/api/Topic/GetPage");
            HttpParams params = new HttpParams();
            // Sends the page number, the shared page size, the category's info id and the stored
            // park id.
            params.put("currentPage",currentPage);
            params.put("pageSize",ZLConstants.PAGESIZE);
            params.put("Info_type",mCategory.getInfo_id());
            String park_id = SharedUtils.getParkId(mContext);
            params.put("park_id",park_id);
            // The response comes back to mHandler as a message whose what is GETTOPICPAGE and
            // whose obj is the JSON string.
            NetHelper.reqGet(mContext,url,params,mHandler,ZLConstants.GETTOPICPAGE);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ZLConstants.GETTOPICPAGE:
                    String data = (String) msg.obj;
                    if(StringUtils.isNotEmpty(data)){
                        Topic topic = JSONObject.parseObject(data,Topic.class);
                        if(topic!=null){
                            // The page count is refreshed on every response, so it follows changes
                            // on the server side.
                            totalPager = topic.getPageCount();
                            // Page 1 replaces the list, while later pages append to it.
                            if(currentPage==1){
                                mTopicList.clear();
                            }
                            if(topic.getItems()!=null&&topic.getItems().size()>0){
                                mTopicList.addAll(topic.getItems());
                            }else {
                                // An empty or missing item list marks the end, even before
                                // currentPage reaches totalPager.
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                            mEmptyWrapper.notifyDataSetChanged();
                            if(mSwipeToLoadLayout!=null){
                                // Both indicators are stopped, because the same handler serves
                                // refresh and load-more.
                                mSwipeToLoadLayout.setRefreshing(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                            }
                            // For example, pageCount 2 after loading page 2 shows the end footer,
                            // so no further page is offered.
                            if(currentPage==totalPager){
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        currentPage = 1;
        if(mSwipeLoadMoreFooter!=null){
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        }
        getTopicPage();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented first and then checked. For example, with totalPager 3 and
        // currentPage 3 it becomes 4, is set back to 3, and the spinner stops with the end footer
        // shown.
        currentPage++;
        if(currentPage<=totalPager){
            getTopicPage();
        }else {
            currentPage = totalPager;
            if(mSwipeToLoadLayout!=null){
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            if(mSwipeLoadMoreFooter!=null){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code sent with the detail screen and that screen's
        // result code match.
        if(requestCode==ZLConstants.REQUEST_REFRESHTOPICLIST&&resultCode==ZLConstants.RESULT_REFRESHTOPICLIST){
            currentPage = 1;
            if(mSwipeLoadMoreFooter!=null){
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            getTopicPage();
        }
    }

    @Override
    public void onPrepare() {
        // Forwards the refresh header's prepare event to the host, if one is registered.
        if(mGetIsShow!=null){
            mGetIsShow.setOnPrepare();
        }
    }
    /**
     * Callback for a host that reacts to this list's scrolling. setIsShow passes the new direction
     * and the first child's top offset.
     */
    public interface GetIsShow{
        void setIsShow(boolean isShow, int top);

        void setOnPrepare();
    }
    /**
     * Despite its name, this setter only registers the callback and does not change isShow.
     */
    public void setIsShow(GetIsShow getIsShow){
        mGetIsShow = getIsShow;
    }
}
