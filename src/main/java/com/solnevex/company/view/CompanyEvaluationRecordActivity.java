/*
 * Shows the current user's evaluation records for the stored park as a paged list with
 * pull-to-refresh. initData sets up the RecyclerView, wraps its adapter with an empty-state view,
 * then loads page one. onRefresh and onLoadMore move currentPage and call getEvaluationList, whose
 * response is passed to onSuccessData. mRecordList is shared by reference with the adapter, so
 * onSuccessData edits it in place and then notifies the wrapper, and totalPager from the latest
 * response caps load-more. Tapping a record's detail button opens its report in a web view.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.company.bean.AssessmentRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/evaluation/record")
public class CompanyEvaluationRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Page to request next; it starts at 1 and is set back to 1 on refresh.
     */
    private int currentPage = 1;
    private View mEmptyView;
    private EmptyWrapper mEmptyWrapper;
    private EvaluationRecordAdapter mAdapter;
    /**
     * Page count from the most recent response; it stays 0 until the first response arrives.
     */
    private int totalPager;

    private List<AssessmentRecord> mRecordList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_reportable_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("评估记录");
        // initRv must run before initEmptyView, which wraps mAdapter. Both must finish before the
        // request, because the response handler uses mEmptyWrapper and mEmptyView.
        initRv();
        initEmptyView();
        getEvaluationList();
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.iv_more) {

        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        // The adapter holds mRecordList itself, so changes to that list appear after a notify
        // rather than by handing over a new list.
        mAdapter = new EvaluationRecordAdapter(this, com.solnevex.company.R.layout.company_evaluation_record_item, mRecordList);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        // The RecyclerView is given the wrapper, not mAdapter, so data changes are announced
        // through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Hidden at first so no empty message shows while page one is loading; only onSuccessData
        // makes it visible.
        mEmptyView.setVisibility(View.INVISIBLE);

        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_data));

        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        // Returning to page 1 makes onSuccessData clear the list before adding rows, so a refresh
        // replaces the list instead of appending to it.
        currentPage = 1;
        getEvaluationList();
    }

    @Override
    public void onLoadMore() {
        //将页数自增1
        currentPage++;
        //判断页数是否小于等于最大页数
        if (currentPage <= totalPager) {
            getEvaluationList();
        } else {
            //设置为最大页数
            currentPage = totalPager;
            //设置当前加载状态为flase
            mSwipeToLoadLayout.setLoadingMore(false);
            //显示没有更多
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * A null page changes nothing. Page 1 replaces the list and later pages append to it.
     */
    private void onSuccessData(Result<AssessmentRecord> page) {
        if (page != null) {
            totalPager = page.getTotalPage();

            if (currentPage == 1) {
                mRecordList.clear();
            }
            // A page with no rows also marks the footer as ended and makes the empty view visible.
            if (page.getRows() != null && page.getRows().size() > 0) {
                mRecordList.addAll(page.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // Example: with totalPager 2, once page 2 loads currentPage equals 2, so later pulls
            // only reach the end branch in onLoadMore.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }

            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    private void getEvaluationList() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/ccwPolicyEvaluation/getUserCcwPolicyEvaluationPage");

        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize select the slice, and park_id from shared storage limits the list to
        // the saved park.
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(CompanyEvaluationRecordActivity.this);
        params.put("park_id", park_id);

        NetHelper.reqPostGateway(CompanyEvaluationRecordActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The spinners stop before parsing, so they end even when repData is empty and
                // nothing else changes.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                if (StringUtils.isNotEmpty(result.getRepData())) {
                    Result<AssessmentRecord> page = ZLJson.page(result.getRepData(), AssessmentRecord.class);
                    onSuccessData(page);
                }


            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                    // Stepping back after a failed load-more lets the next pull ask for the same
                    // page. For example, a failed page 3 puts currentPage back to 2, and the next
                    // pull asks for 3 again.
                    currentPage--;
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                // This callback gets the same handling as onError.
                mSwipeToLoadLayout.setRefreshing(false);
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                    currentPage--;
                }
            }
        });
    }

    private class EvaluationRecordAdapter extends CommonAdapter<AssessmentRecord> {

        private EvaluationRecordAdapter(Context context, int layoutId, List<AssessmentRecord> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AssessmentRecord item, int position) {
            // Each row shows the evaluation type and creation time. The detail button opens the
            // report URL for the record's id in WebViewActivity with a fixed title.
            holder.setText(com.solnevex.company.R.id.tv_name, item.getEvaluationType());
            holder.setText(com.solnevex.company.R.id.tv_time, item.getCreateTime());

            holder.setOnClickListener(com.solnevex.company.R.id.tv_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = SolneVexConfig.getPolicyUrl(item.getId());
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "高新技术企业评测报告");
                    startActivity(intent);
                }
            });
        }
    }
}
