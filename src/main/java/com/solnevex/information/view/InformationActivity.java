/*
 * Shows a paged list of news items with pull-to-refresh, and opens an item either in a detail
 * screen or in a web view. currentPage and totalPager drive the paging: onRefresh resets to page
 * 1, onLoadMore and a scroll listener advance the page, and getNewsInfoPage requests the current
 * page. onSuccessData or onFail then update the list and switch off the loading indicators. Page 1
 * replaces the list and later pages append to it, all shown through an EmptyWrapper that carries
 * the empty-content view.
 */
package com.solnevex.information.view;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.information.R2;
import com.solnevex.library.adapter.InformFragmentAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.NewsInfo;
import com.solnevex.library.bean.NewsInfoItem;
import com.solnevex.library.bean.ShareBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/information/home")
public class InformationActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R2.id.amount_payable)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    private InformFragmentAdapter informationAdapter;
    /**
     * The backing list is shared with the adapter. It is changed in place and never reassigned, so
     * the adapter keeps seeing the same list.
     */
    private List<NewsInfoItem> mNewsInfoItems = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Pages are numbered from 1. totalPager starts at 1 and is replaced by the server's page count
     * after each successful load.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.find_information);
    }
    @Override
    protected void initData() {
        mTitle.setText("资讯");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // initEmptyView wraps this adapter, and the wrapper, not this adapter, is set on the
        // RecyclerView.
        informationAdapter = new InformFragmentAdapter(this, R.layout.information_item, mNewsInfoItems);
        initEmptyView();
        informationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                NewsInfoItem infoItem = mNewsInfoItems.get(position);
                if (infoItem != null) {
                    Intent intent = new Intent();
                    // Items without a connect URL open the detail screen by id. Items with one
                    // open in WebViewActivity, with a ShareBean built from their URL and title.
                    if (StringUtils.isEmpty(infoItem.getConnect_url())) {
                        intent.setClass(InformationActivity.this, InformationDetailActivity.class);
                        intent.putExtra("newsinfo_id", infoItem.getNewsinfo_id());
                    } else {
                        intent.setClass(InformationActivity.this, WebViewActivity.class);
                        intent.putExtra("url", infoItem.getConnect_url());
                        ShareBean shareBean = new ShareBean();
                        shareBean.setShareUrl(infoItem.getConnect_url());
                        shareBean.setShareTitle(infoItem.getNewsinfo_title());
                        shareBean.setShareContent(infoItem.getNewsinfo_title());
                        intent.putExtra(ShareBean.class.getSimpleName(), shareBean);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Besides reaching the bottom, pages must remain. For example, currentPage 2 with
            // totalPager 5 triggers loading, while 5 of 5 does not.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //已经停止滚动，并且不再可滚动（滑动到了底部）
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView,1)
                        && currentPage != totalPager) {
                    // Starts the layout's load-more state, which onSuccessData or onFail later
                    // switch off.
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // The first load passes true for show, unlike refresh and load-more, which pass false.
        getNewsInfoPage(true);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(informationAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_infomation));
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }


    /**
     * 分页获取资讯列表
     */
    public void getNewsInfoPage( boolean show) {
        //获取参数
        HttpParams params = new HttpParams();
        // currentPage is read when the call is made, so callers reset it to 1 or increment it
        // before calling.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        //请求api
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/NewsInfo/GetPage"), params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // repData is parsed as a NewsInfo that holds the items and the page count.
                        NewsInfo newsInfo = JSONObject.parseObject(result.getRepData(), NewsInfo.class);
                        onSuccessData(newsInfo);
                    }

                    @Override
                    public void onError(NetBean error) {
                        // Network failures and server errors both go to onFail.
                        onFail();
                    }

                    @Override
                    public void onNetConned(NetBean error) {
                        // onNetConned is routed to onFail as well, so both error callbacks take
                        // the same rollback path.
                        onFail();
                    }
                }, show);

    }

    //请求成功
    public void onSuccessData(NewsInfo mlist) {
        if (mlist != null) {
            // The page count from the response replaces totalPager before the checks below, so the
            // end-of-list footer reflects the latest count.
            totalPager = mlist.getPageCount();
            //处理数据
            List<NewsInfoItem> costOrderItems = mlist.getItems();
            // Clearing only on page 1 makes a refresh replace the list, while any later page is
            // appended after the existing items.
            if (currentPage == 1) {//下拉刷新
                mNewsInfoItems.clear();
            }

            if (costOrderItems != null && costOrderItems.size() > 0) {
                mNewsInfoItems.addAll(costOrderItems);
            } else {
                // An empty or missing item list makes the empty view visible, and nothing is added
                // to the list.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();//刷新页面

            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // On the last page, for example page 3 of 3, the footer shows its end state; otherwise
            // the end state is cleared.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
        }
    }

    //网络异常
    public void onFail() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            // A failed load-more rolls currentPage back, for example from 3 to 2 after onLoadMore
            // had moved it from 2 to 3, so the next attempt asks for the same page again. A failed
            // refresh leaves it at 1.
            currentPage--;
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // A new page is requested only while pages remain. Otherwise the load-more state is
        // cleared at once, and the footer ends in its end state when currentPage equals
        // totalPager.
        if (currentPage < totalPager) {
            currentPage++;
            getNewsInfoPage(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessData clear the list before adding the fresh items,
        // and the footer's end state is cleared while the refresh runs.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getNewsInfoPage(false);//从第一页加载
    }

    @OnClick({R2.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        finish();
    }
}
