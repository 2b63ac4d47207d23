/*
 * Pages through the company's goods categories and lets the user pick one. initData must create
 * the adapter before wrapping it in the empty-view wrapper, then starts the first load with a
 * progress dialog; pull-to-refresh and load-more call getDataAll without one. The activity's list
 * backs the adapter and is filled by onSuccessResult. currentPage and totalPager carry the paging
 * state between the request, its result handlers and onLoadMore. Tapping a row returns that
 * category with result code 77 and closes.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtClassItem;
import com.solnevex.seller.bean.SellerShopMgmtClassList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家管理
 */

public class SellerShopMgmtGoodsClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;

    private View emptyView;

    /**
     * Page count reported by the last successful response.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    /**
     * Backs the adapter directly, so changes to it must be followed by a notify on the wrapper.
     */
    private List<SellerShopMgmtClassItem> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_class);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.seller_shop_mgmt_class));
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            // super.limitClick runs only for the back view.
            super.limitClick(v);
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SellerShopMgmtGoodsClassActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_mgmt_goods_class_item, list);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtClassItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtClassItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerShopMgmtClassItem sm, int position) {
            holder.setText(R.id.goods_class, sm.getBigTypeName());
        }
    }

    private void initEmptyView() {
        // The wrapper becomes the RecyclerView's adapter and shows emptyView whenever the inner
        // adapter has no rows.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        // Starts invisible so nothing shows while the first request is pending; onSuccessResult
        // reveals it when a page comes back without items.
        emptyView.setVisibility(View.INVISIBLE);
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();
                // The position indexes the inner adapter, which is backed by list, so list.get
                // returns the tapped category.
                intent.putExtra(SellerShopMgmtClassItem.class.getSimpleName(), list.get(position));
                setResult(77, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /*
    *
    * 请求数据
    * */
    public void getDataAll(boolean isShowDialog) {
        Object object = SellerSpHelper.getObjectFromPreferences(SellerShopMgmtGoodsClassActivity.this, ParkEntRoleList.class.getSimpleName());
        ParkEntRoleList parkEntRoleList = null;
        if (object != null) {
            parkEntRoleList = (ParkEntRoleList) object;
        }
        // Without a cached company there is nothing to query: the indicators are stopped and no
        // request is made.
        if (parkEntRoleList == null) {
            onErrorResult();
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetPagingData_shopping_goods_bigtype");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage, new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), new boolean[0]);
        // Both failure callbacks funnel into onErrorResult after the default handling.
        NetHelper.reqGet(SellerShopMgmtGoodsClassActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parsed with fastjson; a null result is routed to the error path by
                // onSuccessResult.
                SellerShopMgmtClassList mSellerShopClassList = JSONObject.parseObject(result.getRepData(), SellerShopMgmtClassList.class);
                onSuccessResult(mSellerShopClassList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrorResult();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrorResult();
            }
        }, isShowDialog);
    }

    public void onSuccessResult(SellerShopMgmtClassList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtClassItem> items = mlist.getItems();
            // Page 1 replaces the list and later pages append; clearing only here keeps the old
            // rows visible during a refresh until its reply arrives.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // Once shown, emptyView stays visible, but the wrapper displays it only while list
                // is empty, so an empty later page leaves the rows on screen.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifies the wrapper, the adapter the RecyclerView actually holds.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onErrorResult();
        }
    }

    /**
     * Used for both errors and lost connections. The list stays as it was, a failed load more
     * steps the page number back, and the indicators stop.
     */
    public void onErrorResult() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again; a failed refresh is already at page 1.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, pages 1 and 2 fetch the next page and page 3 marks the
        // footer as ended. The last branch covers a reply reporting fewer pages than currentPage,
        // such as 0 pages for an empty result.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else if (currentPage == totalPager) {
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; page 1 in onSuccessResult replaces it. Resetting the end
        // flag lets load-more work again after the last page was reached.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }
}
