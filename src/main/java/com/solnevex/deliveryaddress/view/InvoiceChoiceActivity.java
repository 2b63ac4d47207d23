/*
 * Lets the user pick one of their saved invoice titles from a paged list and returns it to the
 * caller. The list is loaded page by page from the gateway's getUserInvoicePage endpoint.
 * Pull-to-refresh starts again at page 1, and load-more asks for the next page until totalPager is
 * reached. Each response goes through onSuccessData, which replaces or adds to mInvoiceItems,
 * clears the swipe indicators and marks the end of the list. Tapping a row puts that InvoiceItem
 * into the launching Intent and finishes with result code 111.
 */
package com.solnevex.deliveryaddress.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.bean.Result;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.FooterView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择发票抬头
 */
public class InvoiceChoiceActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.forbidden_time)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private List<InvoiceItem> mInvoiceItems = new ArrayList<>();  //列表
    private InvoiceBillingAdapter mInvoiceAdapter;
    /**
     * 1-based page index sent as pageNo; it is reset by onRefresh and moved forward by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Taken from the last response; it stays 0 until the first page arrives.
     */
    private int totalPager;//总页数

    @Override
    public void setRootView() {
        setContentView(com.solnevex.deliveryaddress.R.layout.invoice_choice);
    }

    @Override
    protected void initData() {
        mTitle.setText("请选择发票抬头");
        initRv();
        getUserInvoice(true);
    }

    @Override
    protected void initWidget() {
        // mInvoiceAdapter is created in initRv, so this needs initData to have run first or it
        // throws a NullPointerException.
        mInvoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent mIntent = getIntent();
                // The adapter position indexes mInvoiceItems directly; the selected item is
                // returned under the InvoiceItem simple-name key with result code 111, which the
                // caller must check for.
                mIntent.putExtra(InvoiceItem.class.getSimpleName(), (Serializable) mInvoiceItems.get(position));
                setResult(111, mIntent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        //设置默认的动画效果
        DefaultItemAnimator animator = (DefaultItemAnimator) mSwipeTarget.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mInvoiceAdapter = new InvoiceBillingAdapter(this, com.solnevex.deliveryaddress.R.layout.invoice_choice_item, mInvoiceItems);
        // EmptyWrapper shows mEmptyView in place of the list while the wrapped adapter has no
        // items, so notify calls go to the wrapper, not to the inner adapter.
        mEmptyWrapper = new EmptyWrapper(mInvoiceAdapter);
        mEmptyView = View.inflate(this, com.solnevex.deliveryaddress.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        ((TextView) mEmptyView.findViewById(com.solnevex.deliveryaddress.R.id.empty_tv)).setText("你还没有发票抬头!");
        mEmptyWrapper.setEmptyView(mEmptyView);
        // Kept invisible until a response with no rows comes back, so the "no titles" text does
        // not flash during the first load.
        mEmptyView.setVisibility(View.INVISIBLE);
        mSwipeTarget.setAdapter(mEmptyWrapper);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.deliveryaddress.R.id.back) {
            finish();
            super.limitClick(v);
        }
    }

    private void getUserInvoice(boolean show) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/userInvoice/getUserInvoicePage");
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", currentPage);
        // The last argument is true only for the first load from initData; refresh and load-more
        // pass false because the swipe layout already shows its own progress.
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<InvoiceItem> respResult = ZLJson.page(result.getRepData(), InvoiceItem.class);
                onSuccessData(respResult);
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, show);
    }

    private void onSuccessData(Result<InvoiceItem> result) {
        if (result != null) {
            totalPager = result.getTotalPage();
            // Page 1 replaces the list and later pages append; this is how a refresh drops stale
            // rows.
            if (currentPage == 1) {
                mInvoiceItems.clear();
            }
            if (result.getRows() != null && result.getRows().size() > 0) {
                mInvoiceItems.addAll(result.getRows());
            } else {
                // A page with no rows ends load-more and reveals the empty view, which
                // EmptyWrapper only displays if the list itself is empty.
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Both swipe states are reset here, since either gesture can have started this
            // request.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // Example: with 3 pages, the response for currentPage 3 marks the footer as ended, so
            // no further load-more fetch is made.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        getUserInvoice(false);
    }

    @Override
    public void onLoadMore() {
        currentPage = currentPage + 1;
        // Example: totalPager 3 and currentPage 3 makes currentPage 4 here; since 4 > 3, the page
        // is set back to 3, loading stops and no request is sent.
        if (currentPage <= totalPager) {
            getUserInvoice(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }


    private class InvoiceBillingAdapter extends CommonAdapter<InvoiceItem> {

        private InvoiceBillingAdapter(Context context, int layoutId, List<InvoiceItem> beanList) {
            super(context, layoutId, beanList);
        }

        @Override
        protected void convert(ViewHolder holder, InvoiceItem billing, int position) {
            holder.setText(com.solnevex.deliveryaddress.R.id.tv_name, billing.getInvoiceTitle());
            int mInvoiceType = billing.getInvoiceType();
            // Same mapping as the detail screen: 1 is shown as 企业 and any other value as 个人.
            if (mInvoiceType == 1) {
                holder.setText(com.solnevex.deliveryaddress.R.id.tv_content, "企业");
            } else {
                holder.setText(com.solnevex.deliveryaddress.R.id.tv_content, "个人");
            }
            // The type and edit views in the shared row layout are hidden because this screen only
            // selects a title.
            holder.setVisible(com.solnevex.deliveryaddress.R.id.tv_type, false);
            holder.setVisible(com.solnevex.deliveryaddress.R.id.tv_edit, false);
        }
    }
}
