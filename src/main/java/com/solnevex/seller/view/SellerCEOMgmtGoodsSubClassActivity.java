/*
 * Shows a paged, pull-to-refresh list of goods subcategories for the company stored in preferences
 * and returns the tapped one to the caller with result 88. initData sets up the RecyclerView,
 * wraps the adapter in an EmptyWrapper with a "no data" view and loads page 1. onRefresh and
 * onLoadMore move currentPage and call getDataAll, whose callbacks go to onSuccessData or
 * onErrorData. These update the shared list, redraw through the wrapper and stop the swipe
 * indicators. totalPager, taken from the latest response, limits how far load-more goes.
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
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerCEOMgmtGoodsSubClassActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the latest response; it starts at 1, so load-more requests nothing before
     * the first reply.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request; page 1 replaces the list contents, later pages append.
     */
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter; item clicks index into it directly.
     */
    private List<SellerShopMgmtTwoItem> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private String   bigTypeID               = "";
    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_goods_class);
    }

    @Override
    protected void initData() {
        bigTypeID = getIntent().getStringExtra("bigTypeID");
        title.setText(getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_goods_subclass));
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    /**
     * Only back is handled, and super.limitClick runs only for it.
     */
    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.seller.R.id.back) {
            super.limitClick(v);
            finish();
        }
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(SellerCEOMgmtGoodsSubClassActivity.this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_shop_mgmt_goods_class_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        //找到空布局
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.seller.R.string.no_data));
        // Starts hidden and becomes visible only when a response brings no items.
        emptyView.setVisibility(View.INVISIBLE);
        //将空布局设置给EmptyWrapper，这样当它检测到数据集为空时，会把布局显示到屏幕上
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        //设置Item的点击事件
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The tapped item is returned as a Serializable extra keyed by its simple class
                // name, then the screen closes.
                intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), (Serializable) list.get(position));
                setResult(88, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    //所有数据+上拉加载
    public void getDataAll(boolean refresh) {
        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        // When no ParkEntRoleList is stored, no request is made and no callback runs.
        if (object != null) {
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) object;
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetPageShoppingCEOGoodsType");
            HttpParams params = new HttpParams();
            // Sends the current page, the shared page size and the company id; repData is parsed
            // as SellerShopMgmtTwoList. Both onError and onNetConned go to onErrorData, while a
            // null success result is ignored.
            params.put("currentPage", currentPage + "");
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("companyID", parkEntRoleList.getCompany_id() + "");
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    if (result != null) {
                        SellerShopMgmtTwoList shopMgmtClassList = JSONObject.parseObject(result.getRepData(), SellerShopMgmtTwoList.class);
                        onSuccessData(shopMgmtClassList);
                    }
                }

                @Override
                public void onError(NetBean error) {
                    onErrorData();
                }

                @Override
                public void onNetConned(NetBean error) {
                    onErrorData();
                }
            }, refresh);
        }
    }

    //成功返回后
    public void onSuccessData(SellerShopMgmtTwoList mlist) {
        // A null parse result is handled as a failure. Otherwise the page count is updated, page 1
        // clears the list before adding, and an empty page reveals the empty view.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtTwoItem> extInfos = mlist.getItems();
            if (currentPage == 1)
                list.clear();
            if (extInfos != null && extInfos.size() > 0)
                list.addAll(extInfos);
            else
                emptyView.setVisibility(View.VISIBLE);
            mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever indicator, refresh or load-more, started this request.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onErrorData();
        }
    }


    //服务数据返回失败
    public void onErrorData() {
        // A failure stops the indicators and steps the page counter back; the list stays as it was.
        if (currentPage > 1) {
            // E.g. a failed load of page 3 steps back to 2, so the next load-more asks for page 3
            // again; page 1 never goes below 1.
            currentPage--;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3: at page 2 it requests page 3; at page 3 the footer shows the end
        // marker. If currentPage exceeds totalPager, e.g. after a response reported fewer pages,
        // the marker is cleared. In both end cases the load-more indicator is stopped.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and clears the end marker so load-more can run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Binds each item's small type name to the goods_class text view of the row layout.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtTwoItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtTwoItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerShopMgmtTwoItem sellerShopMgmtTwoItem, int position) {
            holder.setText(com.solnevex.seller.R.id.goods_class, sellerShopMgmtTwoItem.getSmallTypeName());
        }
    }

}
