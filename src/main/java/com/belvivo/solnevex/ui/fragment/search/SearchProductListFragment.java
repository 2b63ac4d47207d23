/*
 * Lists company products in the user's current park that match a search keyword, and opens the
 * owning company's page when a product is tapped. initData builds a CompanyProductAdapter over
 * mCompanyProducts, wraps it in an empty-state wrapper and checks for a stored user. search and
 * onRefresh call getCompanyProductPage, which posts one page request. The reply is parsed as a
 * paged result whose rows refill the shared list in place.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.solnevex.company.adapter.CompanyProductAdapter;
import com.solnevex.company.bean.CompanyProduct;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives keywords from the search screen through search and pull-to-refresh events from its
 * swipe layout.
 */
public class SearchProductListFragment extends SearchBaseFragment implements OnRefreshListener, HomeSearchActivity.SearchFilter {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.ll_no_auth)
    LinearLayout mLlNoAuth;

    private EmptyWrapper mEmptyWrapper;
    private CompanyProductAdapter mCompanyProductAdapter;
    private View mEmptyView;
    private String mFilter = "";
    /**
     * Cleared in initData when no user is stored, after which getCompanyProductPage sends nothing.
     */
    private boolean hasAuth = true;
    /**
     * Shared by reference with CompanyProductAdapter; onSuccessData clears and refills it so that
     * the adapter sees the change.
     */
    private List<CompanyProduct> mCompanyProducts = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_yellow_pager, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initData() {

        bindAdapter();
        initEmptyView();
        if (SharedUtils.getUser(mContext) == null) {
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget(View parent) {
        mCompanyProductAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CompanyProduct companyLabel = mCompanyProducts.get(position);
                if (companyLabel != null) {
                    ARouter.getInstance()
                            .build("/company_info/info")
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

        // The cast assumes the RecyclerView sits directly in the SwipeToLoadLayout; it gets a
        // background colour and a 10dp bottom margin.
        mSwipeTarget.setBackgroundResource(R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget
                .getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10f);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mCompanyProductAdapter = new CompanyProductAdapter(mContext, R.layout.company_product_item, mCompanyProducts);

    }

    private void initEmptyView() {
        // Requires mCompanyProductAdapter from bindAdapter, so initData runs bindAdapter first.
        mEmptyWrapper = new EmptyWrapper<>(mCompanyProductAdapter);
        mEmptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        TextView tvTitle = (TextView) mEmptyView.findViewById(R.id.empty_title);
        tvTitle.setText("没有搜索到产品");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // The indicator is cleared before the request rather than when it finishes.
        mSwipeToLoadLayout.setRefreshing(false);
        getCompanyProductPage();
    }

    @Override
    public void search(String filter) {
        // Only a changed keyword triggers a fetch; the initial "" means an empty first search
        // sends nothing.
        if(!mFilter.equals(filter)) {
            mFilter = filter;
            getCompanyProductPage();
        }
    }

    private void getCompanyProductPage() {

        // Without authorisation nothing is sent and the list keeps its contents.
        if (hasAuth) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyProduct/getCompanyProductPage");
            Map<String, Object> params = new HashMap<>();
            // Always page 1 with 10 rows; the keyword is sent as "filter", unlike the company
            // search's like_keyword.
            int pageNo = 1;
            params.put("pageNo", pageNo);
            String pageSize = "10";
            params.put("pageSize", pageSize);
            String parkId = SharedUtils.getParkId(mContext);
            params.put("eq_parkId", parkId);
            params.put("filter",mFilter);
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean netBean) {

                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    // Reply code 81807 shows the no-auth panel and other codes hide it; the
                    // payload is parsed either way.
                    if (netBean.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);

                    } else {
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                    onSuccessData(netBean.getRepData());
                }

                @Override
                public void onError(NetBean error) {
                    // Clears both load-more and refresh states; code 81807 skips the base error
                    // handling and only shows the panel.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    if (error.getRepCode() == 81807) {
                        mLlNoAuth.setVisibility(View.VISIBLE);
                    } else {
                        super.onError(error);
                        mLlNoAuth.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * An empty payload is ignored. Otherwise ZLJson.page parses it, the list is cleared, and rows
     * that are null or empty show the empty view, while any rows hide it, before the wrapper is
     * notified.
     */
    private void onSuccessData(String repData) {
        if (!StringUtils.isEmpty(repData)) {
            Result<CompanyProduct> productResult = ZLJson.page(repData, CompanyProduct.class);
            mCompanyProducts.clear();
            if (productResult.getRows() != null && productResult.getRows().size() > 0) {
                mCompanyProducts.addAll(productResult.getRows());
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }


}
