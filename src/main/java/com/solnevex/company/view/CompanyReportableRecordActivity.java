/*
 * Shows a paged list of policies from the getCcwPolicyMatchPage gateway endpoint, requested with
 * the company id and park id held in shared storage. initData binds the list and the empty view,
 * shows the company name passed in the intent, and requests page one. Pull-to-refresh goes back to
 * page one and load-more moves currentPage forward; both request through getEvaluationList, whose
 * callback passes the parsed page to onSuccessData. Tapping a row opens the detail screen for that
 * row, and the search icon opens CompanyPolicySearchActivity. All of these share currentPage,
 * totalPager and mPolicyItems.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.PolicyItemAdapter;
import com.solnevex.company.bean.PolicyItem;
import com.solnevex.library.base.BaseActivity;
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
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:可申报记录
 */
@Route(path = "/reportable/record")
public class CompanyReportableRecordActivity extends BaseActivity implements OnRefreshListener,  OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private PolicyItemAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * mAdapter renders this same list, so changes appear after notifyDataSetChanged is called on
     * mEmptyWrapper.
     */
    private List<PolicyItem> mPolicyItems = new ArrayList<>();
    private int currentPage = 1;
    private int totalPager;//总页数
    private View mEmptyView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_reportable_record);
    }

    @Override
    protected void initData() {
        mTitle.setText("可申报记录");
        // initRv creates mAdapter, which initEmptyView then wraps, so the two must run in this
        // order.
        initRv();
        initEmptyView();
        mIvMore.setImageResource(com.solnevex.company.R.mipmap.search);
        String companyName = getIntent().getStringExtra("companyName");
        mTvCompany.setVisibility(View.VISIBLE);
        mTvCompany.setText(companyName);
        // Starts the first load with currentPage at 1.
        getEvaluationList();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check keeps a position outside mPolicyItems from throwing.
                if (position >= 0 && position < mPolicyItems.size()) {
                    PolicyItem policyItem = mPolicyItems.get(position);
                    Intent intent = new Intent(mActivity, CompanyPolicyDetailActivity.class);
                    // The detail screen receives the row's getMainID value under the key "id".
                    intent.putExtra("id", policyItem.getMainID());
                    startActivity(intent);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.iv_more) {
            Intent intent = new Intent(this, CompanyPolicySearchActivity.class);
            intent.putExtra("areaCode", "");
            intent.putExtra("deptName", "");
            intent.putExtra("cylbId", "0");
            intent.putExtra("status", 0);
            startActivity(intent);
        }
    }


    private void initRv() {
        //recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 20));

        //适配器
        mAdapter = new PolicyItemAdapter(this, com.solnevex.company.R.layout.company_policy_item, mPolicyItems);

        //刷新和加载监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        //EmptyWrapper 包装
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);

        //初始化emptyView
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // Stays hidden until onSuccessData receives a page with no rows.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_data));

        //EmptyWrapper 设置EmptyView
        mEmptyWrapper.setEmptyView(mEmptyView);
        //recyclerView设置Adapter
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Going back to page one makes onSuccessData clear the list before adding the fresh rows.
        currentPage = 1;
        getEvaluationList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 4 and currentPage 2, page 3 is requested. At currentPage 4 the
        // increment gives 5, which is set back to 4, and the footer is marked ended without any
        // request.
        currentPage++;
        if (currentPage <= totalPager) {
            getEvaluationList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * Page one replaces the list and later pages append to it. An empty page marks the footer
     * ended and shows the empty view. A null page leaves the list and the footer unchanged.
     */
    private void onSuccessData(Result<PolicyItem> page) {
        if (page != null) {
            // totalPager is updated from each response before the end check below, so that check
            // uses the current total.
            totalPager = page.getTotalPage();
            if (currentPage == 1) {
                mPolicyItems.clear();
            }
            if (page.getRows() != null && page.getRows().size() > 0) {
                mPolicyItems.addAll(page.getRows());
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Example: with totalPager 3, the footer is set to its end state once page 3 has been
            // loaded.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            // The wrapper is notified rather than mAdapter so that it can switch between the rows
            // and the empty view.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    private void getEvaluationList() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userCcwPolicy/getCcwPolicyMatchPage");
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", SharedUtils.getCompanyId(this));
        params.put("parkId", SharedUtils.getParkId(this));
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Both spinners are stopped before the body is checked, so they end even when
                // repData is empty and onSuccessData is never called.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
                if (StringUtils.isNotEmpty(result.getRepData())) {
                    Result<PolicyItem> page = ZLJson.page(result.getRepData(), PolicyItem.class);
                    onSuccessData(page);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // Only a failed load-more steps currentPage back, so the next load-more asks for
                // the same page again. A failed refresh leaves currentPage at 1.
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                    currentPage--;
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }
}
