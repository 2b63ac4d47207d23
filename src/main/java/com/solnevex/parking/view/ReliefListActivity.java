/*
 * Shows one company's parking-fee relief records for a single month as a paged list, with
 * pull-to-refresh and load-more. initData reads the company id, limit id and the "relief" item
 * (which supplies the year and month) from the launching Intent, builds the RecyclerView inside an
 * EmptyWrapper, and requests page 1. getCarCompanyOrder is the only loader; onRefresh and
 * onLoadMore change currentPage before calling it. Its success callback clears or appends rows in
 * the list shared with the adapter and sets the footer's end flag from totalPager. Its error
 * callback rolls back a failed load-more page.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.adapter.ReliefListAdapter;
import com.solnevex.parking.bean.ReliefItem;
import com.solnevex.parking.bean.ReliefListItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车费减免（单个公司月详情）
 */
public class ReliefListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_num)
    TextView mMore;
    private ReliefListItem mRelief;
    private String mCompanyId;
    private String mLimitId;
    @BindView(R.id.title)
    TextView mTitle;
    private ReliefListAdapter mAdapter;
    /**
     * The same list instance is passed to ReliefListAdapter, so the adapter shows whatever the
     * callbacks clear or append here once the wrapper is notified.
     */
    private List<ReliefItem> mReliefItems = new ArrayList<>();
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Starts at 1, so a load-more before any response arrives finds currentPage equal to
     * totalPager and only shows the end footer.
     */
    private int totalPager = 1;
    private int currentPage = 1;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_list);
    }

    @Override
    protected void initData() {
        mTitle.setText("减免停车费");
        mMore.setText("导出记录");
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.parking.R.color.light_black_text_selector));
        mMore.setVisibility(View.VISIBLE);
        mCompanyId = getIntent().getStringExtra("company_id");
        mLimitId = getIntent().getStringExtra("limitId");
        // initRv must run before initEmptyView, because the EmptyWrapper wraps mAdapter, and
        // mAdapter is created in initRv.
        initRv();
        initEmptyView();
        // Read before the first request because getCarCompanyOrder sends nothing while mRelief is
        // null.
        mRelief = (ReliefListItem) getIntent().getSerializableExtra("relief");
        getCarCompanyOrder();

    }

    @Override
    protected void initWidget() {
        // mAdapter only exists after initRv has run in initData; clicks are accepted but do
        // nothing.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.parking.R.id.back) {
            finish();

        } else if (i == com.solnevex.parking.R.id.more) {
            // Passes the same company and limit ids on to ReliefExportActivity.
            Intent intent = new Intent(this, ReliefExportActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("limitId", mLimitId);
            startActivity(intent);
        }
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter = new ReliefListAdapter(this, com.solnevex.parking.R.layout.relief_list_item, mReliefItems);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTv = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        emptyTv.setText("暂无数据");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onLoadMore() {
        if (currentPage < totalPager) { //加载更多
            currentPage++;
            getCarCompanyOrder();
        } else {
            // Example: with 3 pages, a load-more on page 3 marks the footer as ended. If the
            // server reported 0 pages, currentPage 1 is greater than totalPager, and the footer is
            // left not ended.
            if (currentPage == totalPager) {
                //数据全部加载完毕
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success callback clear the list instead of appending to
        // it.
        currentPage = 1;
        getCarCompanyOrder();
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        // The spinners are stopped right after the request is sent, without waiting for the reply.
        // onSuccess also clears them if they are still set.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    private void getCarCompanyOrder() {
        // With no relief item there is no year or month to query, so no request is made and the
        // list stays as it is.
        if (mRelief != null) {
            String id = SharedUtils.getParkId(this);
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/getParkCompanyOrderUserPage");
            Map<String, Object> params = new HashMap<>();
            // currentPage is read here when the request is built. onSuccess reads it again when
            // the reply arrives to decide between replace and append.
            params.put("pageNo", currentPage);
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("parkId", id);
            params.put("companyId", mCompanyId);
            params.put("year", mRelief.getYear());
            params.put("month", mRelief.getMonth());
            params.put("filter", "");
            params.put("limitId", mLimitId);

            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                    // Page 1 replaces the old rows, and later pages append to them.
                    if (currentPage ==1){
                        mReliefItems.clear();
                    }
                    Result<ReliefItem> reliefList = ZLJson.page(result.getRepData(), ReliefItem.class);
                    if (reliefList != null) {
                        // totalPager is taken from each page reply, so a change in the server's
                        // total affects the next onLoadMore decision.
                        totalPager = reliefList.getTotalPage();
                        if (reliefList.getRows() != null && reliefList.getRows().size() > 0) {
                            List<ReliefItem> rows = reliefList.getRows();
                            mReliefItems.addAll(rows);

                        }
                        // Example: page 2 of 2 sets the end flag. On page 1 of an empty result (0
                        // pages) the flag stays false.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        } else {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                        }
                        // The wrapper is notified rather than the adapter, so it can switch
                        // between the rows and the "暂无数据" empty view.
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(NetBean error) {
                    super.onError(error);
                    // Only a failed load-more undoes the page increment, so the next pull asks for
                    // the same page again. A failed refresh leaves currentPage at 1.
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        currentPage--;
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                }
            });

        }

    }
}
