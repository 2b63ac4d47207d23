/*
 * Shows a paged, pull-to-refresh list of service providers for the user's park and opens a
 * provider's detail page on tap. initData builds the card adapter and wraps it in an EmptyWrapper,
 * which becomes the list's adapter. The first time the fragment is visible it shows a shimmer
 * placeholder and requests page 1. getSupplierList sends a GET whose reply comes back through
 * mHandler under request code 363. The handler parses a ProviderList, stores the page count in
 * totalPager, and replaces or extends mProviders. Refresh and load-more only move currentPage and
 * then request again.
 */
package com.solnevex.company.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.ProviderList;
import com.solnevex.company.bean.ServiceProvider;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 1-based page number sent as the currentPage parameter; onRefresh resets it to 1 and
     * onLoadMore advances it.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the latest response; it stays 0 until a response has been parsed.
     */
    private int totalPager;
    private ServiceProviderAdapter mAdapter;
    /**
     * Backing list handed to ServiceProviderAdapter; the handler clears it for page 1 and appends
     * later pages, and click positions index into it directly.
     */
    private List<ServiceProvider> mProviders = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.company.R.layout.company_provider_list, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The placeholder stays up until the handler receives page 1 and calls hideShimmerAdapter.
        mSwipeTarget.showShimmerAdapter();
        getSupplierList();
    }

    @Override
    protected void initWidget(View view) {
        // mAdapter is created in bindAdapter, so this listener can only be attached once initData
        // has run.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ServiceProvider provider = mProviders.get(position);
                if (provider != null) {
                    // The numeric supplier id is turned into a string by concatenation before
                    // being passed as the route extra.
                    ARouter.getInstance().build("/company_service_detail_new/home")
                            .withString("supplier_id", provider.getSupplier_id() + "").navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        // The cast requires the recycler's layout params to be SwipeToLoadLayout.LayoutParams; a
        // 10dp bottom margin is then added to the list.
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams) mSwipeTarget
                .getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10.0F);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter is not set on the recycler here; initEmptyView sets the wrapper around it
        // instead, so bindAdapter must run first.
        mAdapter = new ServiceProviderAdapter(mContext, com.solnevex.company.R.layout.company_service_provider_item,
                mProviders);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView in place of the rows whenever mAdapter reports no items.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(mContext, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        emptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        tvEmpty.setText("暂无服务商");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // Both spinners are stopped at once instead of waiting for the reply, and the handler
        // clears mProviders because currentPage is back to 1.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        getSupplierList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the increment gives 4, which fails the
        // check, so the page goes back to 3 and the footer is marked as ended without a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getSupplierList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 363 is the same code getSupplierList passes to NetHelper.reqGet, which ties this
                // branch to that request.
                case 363: {
                    try {
                        // msg.obj is cast to String; a wrong type or a parse failure is caught
                        // below and only logged, leaving the list and the spinners as they were.
                        String data = (String) msg.obj;
                        if (StringUtils.isNotEmpty(data)) {
                            ProviderList companyList = JSONObject.parseObject(data, ProviderList.class);
                            if (companyList != null) {
                                totalPager = companyList.getPageCount();
                                // Page 1 replaces the list, covering both the first load and a
                                // refresh; any later page is appended.
                                if (currentPage == 1) {
                                    mProviders.clear();
                                }
                                if (companyList.getItems() != null && companyList.getItems().size() > 0) {
                                    mProviders.addAll(companyList.getItems());
                                } else {
                                    // An empty or missing items array marks the end of paging.
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setRefreshing(false);
                                // Example: a reply with pageCount 1 for page 1 marks the footer as
                                // ended straight away.
                                if (currentPage == totalPager) {
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                                // Page 1 relies on hideShimmerAdapter to replace the placeholder
                                // with the list; later pages notify the wrapper so the appended
                                // rows appear.
                                if (currentPage == 1) {
                                    mSwipeTarget.hideShimmerAdapter();
                                } else {
                                    mEmptyWrapper.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:

                    break;
            }
        }
    };

    /**
     * Set in initEmptyView and notified by the handler after later pages are appended.
     */
    private EmptyWrapper mEmptyWrapper;

    private void getSupplierList() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        // The park id comes from shared preferences, so the list follows the park currently stored
        // for the user.
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);

        // The reply is delivered to mHandler with what = 363 instead of being returned here.
        NetHelper.reqGet(mContext, url, params, mHandler, 363);
    }

    /**
     * Binds one ServiceProvider to a card showing its cover image, tags, logo, name, star label
     * and score.
     */
    private class ServiceProviderAdapter extends CommonAdapter<ServiceProvider> {


        private ServiceProviderAdapter(Context context, int layoutId, List<ServiceProvider> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceProvider serviceProvider, int position) {
            // supplier_images is a comma-separated list; only the first entry is used, as an
            // 800-wide thumbnail, and with no entries the image view is not touched.
            List<String> list = StringUtils.splitByComma(serviceProvider.getSupplier_images());
            if (list.size() > 0) {
                ImageView view = holder.getView(com.solnevex.company.R.id.iv_top);
                String url = SolneVexConfig.getZLThumbUrl(list.get(0), 800);
                GlideUtils.loadImageRoundGray(mContext, url, view);
            }

            RecyclerView tagLayout = holder.getView(com.solnevex.company.R.id.tag_layout);
            addServiceSupport(tagLayout, serviceProvider.getService_type_list());

            ImageView head = holder.getView(com.solnevex.company.R.id.head);
            GlideUtils.loadImageRoundGray(mContext, serviceProvider.getSupplier_logo(), head);
            holder.setText(com.solnevex.company.R.id.name, serviceProvider.getSupplier_name());
            holder.setText(com.solnevex.company.R.id.tv_strength, serviceProvider.getLevel() + "");
            // initial_rating maps to a star label: below 2 (including 0 or negative) is one star,
            // then 2, 3 and 4 each get their own label, and 5 or more is five stars; for example 3
            // fails the first two checks and passes level < 4, giving three stars.
            int level = serviceProvider.getInitial_rating();
            String tvLevel;
            if (level < 2) {
                tvLevel = "一星级";
            } else if (level < 3) {
                tvLevel = "二星级";
            } else if (level < 4) {
                tvLevel = "三星级";
            } else if (level < 5) {
                tvLevel = "四星级";
            } else {
                tvLevel = "五星级";
            }

            holder.setText(com.solnevex.company.R.id.tv_strength, tvLevel);
            // current_score is shown as text by concatenation.
            holder.setText(com.solnevex.company.R.id.tv_comment, serviceProvider.getCurrent_score() + "");
        }

    }


    /**
     * Splits the comma-separated service types into a horizontal list of labels, or hides the row
     * when there are none; a new layout manager and adapter are built on every bind.
     */
    public void addServiceSupport(RecyclerView group, String serviceList) {
        List<String> list = StringUtils.splitByComma(serviceList);
        if (list.size() <= 0) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            group.setLayoutManager(manager);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext,
                    com.solnevex.company.R.layout.service_label_item, list) {
                @Override
                protected void convert(ViewHolder viewHolder, String nameBean, int position) {
                    viewHolder.setText(com.solnevex.company.R.id.tv_content, nameBean);
                }
            };
            group.setAdapter(mTypeAdapter);
        }
    }

}
