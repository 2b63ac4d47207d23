/*
 * Searches company products in the user's park with paged results, using the text in the search
 * box as the filter. Refresh and the search button restart at page 1. Load-more advances the page
 * only while pages remain. Each response replaces the list on page 1 and is appended on later
 * pages, and the total page count and footer end state are updated. A panel signals missing
 * permission: it is shown at start when no user is stored, and afterwards whenever the server
 * answers with code 81807.
 */
package com.solnevex.company.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.CompanyProductAdapter;
import com.solnevex.company.bean.CompanyProduct;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductYellowPagerSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.action_options)
    LinearLayout mLlNoAuth;
    @BindView(R.id.magic_indicator)
    EditText mSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private CompanyProductAdapter mCompanyProductAdapter;
    private List<CompanyProduct> mCompanyProducts = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private boolean hasAuth = true;
    /**
     * Page count from the latest response; it starts at 1 so load-more does nothing before any
     * data arrives.
     */
    private int totalPager = 1;
    /**
     * Page numbers are 1-based; this is the page last requested.
     */
    private int currentPage = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.product_yellow_pager_search);
    }

    @Override
    protected void initData() {
        super.initData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        bindAdapter();
        initEmptyView();
        // No stored user, so the no-permission panel is shown before any request is made.
        if (SharedUtils.getUser(this) == null) {
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget() {
        mCompanyProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mCompanyProducts directly because only the empty wrapper,
                // which adds no header, surrounds the adapter.
                CompanyProduct companyLabel = mCompanyProducts.get(position);
                if (companyLabel != null) {
                    ARouter.getInstance().build("/company_info/info")
                            .withString("company_id", companyLabel.getCompanyId())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.company.R.color.background);
        ViewGroup.LayoutParams lp = mSwipeTarget.getLayoutParams();
        // This cast requires the list's parent to be the SwipeToLoadLayout.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) lp;
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10.0F);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mCompanyProductAdapter = new CompanyProductAdapter(this, com.solnevex.company.R.layout.company_product_item, mCompanyProducts);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mCompanyProductAdapter);
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParams);

        TextView tvEmpey = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);

        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        // Kept hidden until a response arrives with no rows.
        mEmptyView.setVisibility(View.GONE);
        tvEmpey.setText(getResources().getString(com.solnevex.company.R.string.no_data));
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.more) {
            // The search button reruns the query from page 1 with the current text.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getCompanyProductPage();

    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, the page becomes 3 and is fetched. With
        // currentPage 3, no request is made and the footer is marked as ended.
        if (currentPage < totalPager) {
            currentPage++;
            // Both indicators are stopped before the request, so the list does not stay in a
            // loading state while the page is fetched.
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            getCompanyProductPage();

        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    private void getCompanyProductPage() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyProduct/getCompanyProductPage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("eq_parkId", parkId);
        // The filter is read at request time, so load-more uses the box's current text even if it
        // changed after page 1.
        params.put("filter", mSearch.getText().toString());

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // 无权限
                if (netBean.getRepCode() == 81807) {
                    mLlNoAuth.setVisibility(View.VISIBLE);
                } else {
                    mLlNoAuth.setVisibility(View.GONE);
                }
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                onSuccessData(netBean.getRepData());
            }

            @Override
            public void onError(NetBean error) {
                // Rolls back the page that failed, so the next load-more asks for the same page
                // again. For example, a failed page 3 leaves currentPage at 2. Page 1 is never
                // decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                if (error.getRepCode() == 81807) {
                    mLlNoAuth.setVisibility(View.VISIBLE);
                } else {
                    // The base error handling runs only for codes other than 81807.
                    super.onError(error);
                    mLlNoAuth.setVisibility(View.GONE);
                }
            }

        });
    }

    private void onSuccessData(String repData) {
        // An empty payload is ignored: the list, page count and footer all keep their previous
        // state.
        if (!StringUtils.isEmpty(repData)) {
            Result<CompanyProduct> productResult = ZLJson.page(repData, CompanyProduct.class);
            // Page 1 replaces the list; later pages append to it.
            if (currentPage == 1) {
                mCompanyProducts.clear();
            }
            totalPager = productResult.getTotalPage();
            if (productResult.getRows() != null && productResult.getRows().size() > 0) {
                mCompanyProducts.addAll(productResult.getRows());
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            // The footer shows its end state once the last page has been loaded, for example page
            // 3 of 3.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

}
