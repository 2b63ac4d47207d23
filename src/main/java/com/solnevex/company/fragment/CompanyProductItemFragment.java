/*
 * Shows a paged list of company products for one first-level category, with a tab strip of that
 * category's second-level categories above it. The arguments supply the parent id and the child
 * categories, and initData builds the tabs, the list adapter and its empty-view wrapper before it
 * requests page 1. Pull-to-refresh, load-more, tab clicks and ProductEvent messages each reset or
 * advance currentPage and then call getCompanyProductPage. Its response passes through
 * onSuccessData into mCompanyProducts, the list that the adapter also reads. The fragment listens
 * on EventBus only while it is visible, and an optional AuthLister receives a boolean for each
 * response based on its code.
 */
package com.solnevex.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.CompanyProductAdapter;
import com.solnevex.company.bean.CompanyProduct;
import com.solnevex.company.bean.ProductEvent;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.CompanyMode;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyProductItemFragment extends ViewPagerFragment implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Key under which newInstance stores the CompanyMode and initBundle reads it back.
     */
    private static final String BUNDLE_NAME = "index";
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.tv_options)
    MagicIndicator mMagicIndicator;
    private CommonNavigator mCommonNavigator;

    private CompanyProductAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is given this same list instance, so onSuccessData clears it and adds to it in
     * place instead of creating a new adapter.
     */
    private List<CompanyProduct> mCompanyProducts = new ArrayList<>();
    /**
     * Tab titles for the navigator, which also supply the second-level ids; mChildPosition indexes
     * into this list.
     */
    private List<CompanyMode> mChildren = new ArrayList<>();
    private View mEmptyView;
    /**
     * Holds totalPage from the last response. It starts at 1, so a load-more before any response
     * finds currentPage equal to totalPager and only marks the footer as ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    // 一级id
    private String mParentId;
    /**
     * A value of -1 means no second-level tab is selected, and the request then leaves out
     * eq_productTypeId.
     */
    private int mChildPosition = -1;
    private AuthLister mAuthLister;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.company_product_top_item, container, false);
    }

    /**
     * The CompanyMode travels as a Serializable argument, so the fragment can be recreated with
     * the same category.
     */
    public static CompanyProductItemFragment newInstance(CompanyMode companyMode) {
        CompanyProductItemFragment fragment = new CompanyProductItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_NAME, companyMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            CompanyMode companyMode = (CompanyMode) bundle.getSerializable(BUNDLE_NAME);
            if (companyMode != null) {
                mParentId = companyMode.getId();
                // Children are copied only when the list is non-empty; otherwise mChildren stays
                // empty and the tab strip has no titles.
                if (StringUtils.isNotEmpty(companyMode.getChildren())) {
                    mChildren.clear();
                    mChildren.addAll(companyMode.getChildren());
                }
            }
        }
    }

    /**
     * The order matters: the tab strip reads mChildren, which initBundle filled; bindAdapter
     * creates mAdapter before initEmptyView wraps it; only then is the first page requested.
     */
    @Override
    protected void initData() {
        super.initData();
        initTabStrip();
        bindAdapter();
        initEmptyView();
        getCompanyProductPage();
    }

    @Override
    protected void initWidget(View view) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position is used directly as an index into mCompanyProducts, the list
                // the adapter displays.
                CompanyProduct companyProduct = mCompanyProducts.get(position);
                if (companyProduct != null) {
                    // 跳转到公司主页
                    ARouter.getInstance().build("/company_info/info")
                            .withString("company_id", companyProduct.getCompanyId())
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 初始化分类
    private void initTabStrip() {
        mCommonNavigator = new CommonNavigator(mContext);
        CommonNavigatorAdapter commonAdapter = new NavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessData clear the old rows before it adds the new ones.
        currentPage = 1;
        getCompanyProductPage();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Registering only while visible means that only the page currently shown reacts to
        // ProductEvent.
        if (isVisible) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ProductEvent productEvent) {
        // Only events carrying code 66 are handled, and all others are ignored. Such an event
        // replaces the parent id and the selected child index, and the index is applied to this
        // fragment's mChildren.
        if (productEvent.getCode() == 66) {
            mParentId = productEvent.getId();
            mChildPosition = productEvent.getChildPosition();
            currentPage = 1;
            // The indicator has no ViewPager, so the selected tab is moved by calling
            // onPageSelected and then onPageScrolled with a zero offset.
            if (mChildPosition > -1) {
                mMagicIndicator.onPageSelected(mChildPosition);
                mMagicIndicator.onPageScrolled(mChildPosition, 0, 0);
            }
            getCompanyProductPage();
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with currentPage 2 and totalPager 3, page 3 is requested. If that request
        // fails, onError decrements currentPage back to 2.
        if (currentPage < totalPager) {
            ++currentPage;
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            getCompanyProductPage();

        } else {
            // currentPage can exceed totalPager when a response reports 0 pages (1 > 0). The
            // footer then does not show the end state.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeToLoadLayout.setLoadingMore(false);

        }
    }

    private void bindAdapter() {
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget.getLayoutParams();
        // Sets a 10dp bottom margin. The cast requires the RecyclerView to sit directly inside the
        // SwipeToLoadLayout.
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new CompanyProductAdapter(mContext, com.solnevex.company.R.layout.company_product_item, mCompanyProducts);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

    }

    private void initEmptyView() {
        // The RecyclerView holds this wrapper rather than mAdapter, so change notifications go to
        // the wrapper.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        tvEmpty.setText("暂无产品");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * desc:找产品
     */
    private void getCompanyProductPage() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyProduct/getCompanyProductPage");
        Map<String, Object> params = new HashMap<>();
        // Page numbers start at 1. The page size comes from ZLConstants.PAGESIZE.
        params.put("pageNo", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String park_id = SharedUtils.getParkId(mContext);
        // 园区ID
        params.put("eq_parkId", park_id);
        // 分类一级ID
        params.put("eq_productPTypeId", mParentId);
        // 分类二级ID，需已选中下标
        if (StringUtils.isNotEmpty(mChildren) && mChildPosition > -1) {
            // The index comes from a tab click or a ProductEvent and must lie within mChildren.
            params.put("eq_productTypeId", mChildren.get(mChildPosition).getId());
        }
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean data) {
                // Stops the pull-to-refresh spinner. onSuccessData also clears both spinners when
                // repData is not empty.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mAuthLister != null) {
                    // Response code 81807 reports false to the listener, and any other code
                    // reports true. With no listener set, this step is skipped.
                    if (data.getRepCode() == 81807) {
                        mAuthLister.authListener(false);
                    } else {
                        mAuthLister.authListener(true);
                    }
                }
                // repData is parsed whatever the response code is.
                onSuccessData(data.getRepData());
            }

            @Override
            public void onError(NetBean error) {
                // Undoes the increment from onLoadMore so that the next load-more retries the same
                // page. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                // On failure the listener hears only about code 81807; other errors leave it
                // uncalled.
                if (error.getRepCode() == 81807) {
                    if (mAuthLister != null) {
                        mAuthLister.authListener(false);
                    }
                }
            }
        });
    }

    private void onSuccessData(String repData) {
        // When repData is empty, the list, footer and empty view are all left as they were.
        if (!StringUtils.isEmpty(repData)) {
            Result<CompanyProduct> result = ZLJson.page(repData, CompanyProduct.class);
            // 这一种情况需要清空数据
            if (currentPage == 1) {
                // Page 1 replaces the list, and later pages append to it.
                mCompanyProducts.clear();
            }
            // totalPager is updated on every page, so later load-more checks use the most recent
            // total.
            totalPager = result.getTotalPage();
            if (result.getRows() != null && result.getRows().size() > 0) {
                mCompanyProducts.addAll(result.getRows());
                // The empty view's visibility is set from whether this page returned any rows.
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            // Example: page 3 of 3 marks the footer as ended, while page 2 of 3 clears that mark.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // The RecyclerView's adapter is the wrapper, so the wrapper is the one notified.
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * The listener is optional. While it is null, auth results from responses are dropped.
     */
    public void setAuthLister(AuthLister authLister) {
        mAuthLister = authLister;
    }

    public interface AuthLister {
        void authListener(boolean auth);
    }


    /**
     * Supplies one title per entry in mChildren. Clicking a title selects that child and reloads
     * from page 1.
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mChildren.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The title color changes between the normal gray and the selected color as the
            // selection moves.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mChildren.get(index).getText());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, com.solnevex.company.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, com.solnevex.company.R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is stored before the request so that getCompanyProductPage
                    // includes that child's id.
                    mChildPosition = index;
                    currentPage = 1;
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0, 0);
                    getCompanyProductPage();
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Draws a filled, rounded background with a 50dp radius behind the selected title.
            WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
            wrapPagerIndicator.setFillColor(ContextCompat.getColor(mContext, com.solnevex.company.R.color.line_item_bg));
            wrapPagerIndicator.setRoundRadius(DensityUtils.dp2px(mContext, 50));
            return wrapPagerIndicator;
        }
    }

}
