/*
 * Shows a paged, pull-to-refresh list of service providers for the park id stored in shared
 * preferences, and opens a provider detail route when a row is tapped. initData sets up the
 * RecyclerView, wraps the row adapter in an EmptyWrapper and requests page 1. Refresh goes back to
 * page 1, and load-more moves currentPage forward up to totalPager. getSupplierList sends a GET
 * tagged 0x16b, and mHandler handles it under what 363, the same number in decimal. The handler
 * parses the JSON, replaces or appends to mProviders, and stops the swipe indicators. The adapter
 * and the click listener both read the shared mProviders list, so row positions match list
 * indexes.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.ProviderList;
import com.solnevex.company.bean.ServiceProvider;
import com.solnevex.library.base.BaseActivity;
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

public class ServiceProviderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    private ServiceProviderAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * currentPage is 1-based and is sent as the request's page number; totalPager holds the page
     * count from the latest parsed response and stays 0 until the first response arrives.
     */
    private int currentPage = 1;
    private int totalPager;
    /**
     * The one backing list handed to the adapter; the handler changes it in place instead of
     * replacing it, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<ServiceProvider> mProviders = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_service_provider);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("服务商");
        // initEmptyView wraps mAdapter, which bindAdapter creates, so these two calls must keep
        // this order.
        bindAdapter();
        initEmptyView();
        getSupplierList();
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The click position is used directly as an index into mProviders, the same list
                // the adapter renders from.
                ServiceProvider provider = mProviders.get(position);
                if (provider != null) {
                    ARouter.getInstance()
                            .build("/company_service_detail_new/home")
                            .withString("supplier_id", provider.getSupplier_id() + "")
                            .navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed, so they get no special handling
                // here.
                return false;
            }
        });
    }

    private void bindAdapter() {
        mSwipeTarget.setBackgroundResource(com.solnevex.company.R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams = (SwipeToLoadLayout.LayoutParams)
                mSwipeTarget.getLayoutParams();
        // A 10 dp gap is converted to pixels for the screen density, for example 30 px at a
        // density of 3.
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 10.0F);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mAdapter = new ServiceProviderAdapter(this, com.solnevex.company.R.layout.company_service_provider_item, mProviders);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initEmptyView() {
        // The wrapper, not mAdapter, is set on the RecyclerView, so data changes are announced
        // through mEmptyWrapper; it shows emptyView in place of rows when the wrapped list has no
        // items.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        emptyView.setBackgroundResource(com.solnevex.company.R.color.white);
        tvEmpty.setText("暂无服务商");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the handler clear mProviders before adding the response. The
        // indicators are stopped at once rather than after the reply.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        getSupplierList();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 3, the page becomes 4, which is past the last
        // page. It is set back to 3 and the footer is marked as ended, with no request sent.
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

    private class ServiceProviderAdapter extends CommonAdapter<ServiceProvider> {
        private ServiceProviderAdapter(Context context, int layoutId, List<ServiceProvider> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceProvider serviceProvider, int position) {
            // The image field is a comma-separated list, and only its first entry is shown, as a
            // thumbnail requested at 800.
            List<String> list = StringUtils.splitByComma(serviceProvider.getSupplier_images());
            if (list.size() > 0) {
                ImageView view = holder.getView(com.solnevex.company.R.id.iv_top);
                String url = SolneVexConfig.getZLThumbUrl(list.get(0), 800);
                GlideUtils.loadImageRoundGray(mContext, url, view);
            }
            RecyclerView tagLayout = holder.getView(com.solnevex.company.R.id.tag_layout);
            // The tag strip is rebuilt on every bind, so a recycled row never keeps the tags of
            // another provider.
            addServiceSupport(tagLayout, serviceProvider.getService_type_list());
            ImageView head = holder.getView(com.solnevex.company.R.id.head);
            GlideUtils.loadImageRoundGray(mContext, serviceProvider.getSupplier_logo(), head);
            holder.setText(com.solnevex.company.R.id.name, serviceProvider.getSupplier_name());
            /** 力量值*/
            holder.setText(com.solnevex.company.R.id.tv_strength, serviceProvider.getLevel() + "");
            int levelDirect = serviceProvider.getLevel_direct();
            // A direction of 0 shows green text with a down arrow; any other value shows orange
            // text with an up arrow.
            if (levelDirect == 0) {
                holder.setTextColorRes(com.solnevex.company.R.id.tv_strength, com.solnevex.company.R.color.pro_green);
                holder.setImageResource(com.solnevex.company.R.id.iv_strength, com.solnevex.company.R.mipmap.green_down);
            } else {
                holder.setTextColorRes(com.solnevex.company.R.id.tv_strength, com.solnevex.company.R.color.new_dark_orange);
                holder.setImageResource(com.solnevex.company.R.id.iv_strength, com.solnevex.company.R.mipmap.red_up);
            }
            /** 评论值 */
            holder.setText(com.solnevex.company.R.id.tv_comment, serviceProvider.getScore() + "");
            int scoreDirect = serviceProvider.getScore_direct();
            // The comment score uses the same rule as the strength value: 0 gives green with a
            // down arrow, anything else gives orange with an up arrow.
            if (scoreDirect == 0) {
                holder.setTextColorRes(com.solnevex.company.R.id.tv_comment, com.solnevex.company.R.color.pro_green);
                holder.setImageResource(com.solnevex.company.R.id.iv_comment, com.solnevex.company.R.mipmap.green_down);
            } else {
                holder.setTextColorRes(com.solnevex.company.R.id.tv_comment, com.solnevex.company.R.color.new_dark_orange);
                holder.setImageResource(com.solnevex.company.R.id.iv_comment, com.solnevex.company.R.mipmap.red_up);
            }

        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 363:
                    try {
                        String data = (String) msg.obj;
                        if (StringUtils.isNotEmpty(data)) {
                            // A failed cast or JSON parse jumps to the catch block, which only
                            // prints the trace; the list and the indicators are then left as they
                            // were.
                            ProviderList companyList = JSONObject.parseObject(data, ProviderList.class);
                            if (companyList != null) {
                                totalPager = companyList.getPageCount();
                                // Page 1 replaces the whole list, and later pages append to it. A
                                // page with no items marks the footer as ended, but rows already
                                // loaded stay.
                                if (currentPage == 1) mProviders.clear();
                                if (companyList.getItems() != null && companyList.getItems().size() > 0) {
                                    mProviders.addAll(companyList.getItems());
                                } else {
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                                mEmptyWrapper.notifyDataSetChanged();
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setRefreshing(false);
                                // Example: with a page count of 2, the response for page 2 marks
                                // the footer as ended, so no further load-more request is sent for
                                // a third page.
                                if (currentPage == totalPager) {
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void getSupplierList() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierList");
        HttpParams params = new HttpParams();
        // The server gets the 1-based page number, the shared page size constant and the current
        // park id.
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // Tag 0x16b equals 363, the what value that mHandler switches on, so this request's reply
        // reaches the parsing branch.
        NetHelper.reqGet(this, url, params, mHandler, 0x16b);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back view is handled, and it closes this screen.
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        }
    }

    /**
     * 动态显示服务商标签
     */
    @SuppressWarnings("unchecked")
    public void addServiceSupport(RecyclerView tagLayout, String serviceTags) {
        List<String> list = StringUtils.splitByComma(serviceTags);
        // An empty or missing tag string gives an empty list, and the strip is hidden so it takes
        // no space in the row.
        if (list.size() <= 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are made on each call, which fully
            // replaces whatever a recycled row showed before.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tagLayout.setLayoutManager(manager);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(this, com.solnevex.company.R.layout.service_label_item, list) {
                @Override
                protected void convert(ViewHolder viewHolder, String item, int position) {
                    // Each tag string is placed as-is into the label item's text view.
                    viewHolder.setText(com.solnevex.company.R.id.tv_content, item);
                }
            };
            tagLayout.setAdapter(mTypeAdapter);
        }
    }
}
