/*
 * Shows a paged, pull-to-refresh list of SKU items for the small type passed in the intent,
 * fetched from the server for the company stored in preferences. initData reads the intent extra
 * and sets up the adapter and empty view, and onResume then loads page 1. onRefresh and onLoadMore
 * move currentPage and call getDataAll, whose callbacks end in onDataSuccess or onDataError; these
 * fill the shared list and stop the swipe indicators. Tapping a row or the search icon opens
 * another screen for request 1, and a result code 2 from it is passed back with setResult(2)
 * before this screen finishes.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSUKShopItem;
import com.solnevex.seller.bean.SellerSUKShopList;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerCEOPromAddSpecialGoodsListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.add_special_goods)
    Button addSpecialGoods;
    /**
     * Set from the intent in initData; getDataAll reads its ID, so the extra must be present
     * before onResume triggers the first load.
     */
    SellerShopMgmtTwoItem shopMgmtTwoItem;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Page count from the last successful response; it starts at 1, so onLoadMore sends no request
     * until data has arrived.
     */
    private int totalPager = 1;
    /**
     * 1-based page sent to the server; raised before a load-more request and lowered again in
     * onDataError if that request fails.
     */
    private int currentPage = 1;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Backing list held by the adapter; it is replaced on page 1 and appended to on later pages,
     * then mEmptyWrapper is notified.
     */
    private List<SellerSUKShopItem> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_special_goods);
    }

    @Override
    protected void initData() {
        shopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
        if (shopMgmtTwoItem != null) {
            title.setText(shopMgmtTwoItem.getSmallTypeName());
        }
        more.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        addSpecialGoods.setVisibility(View.GONE);
        ivMore.setImageResource(R.mipmap.shop_search_blue_click);

        bindAdapter();
        initEmptyView();
    }

    /**
     * Passed as the last argument to NetHelper.reqGet and cleared after the first request, so only
     * the first load, from the first onResume, passes true.
     */
    private boolean load = true;
    @Override
    protected void onResume() {
        super.onResume();
        // This runs again on every return from a screen started for a result, reloading from
        // page 1.
        currentPage = 1;
        getDataAll(load);
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.iv_more) {
            Intent intent = new Intent(this, SellerPromScanSpecialAddGoodsActivity.class);
            // Request code 1 is shared with the row tap, and onActivityResult handles both the
            // same way.
            startActivityForResult(intent, 1);
        }
    }

    private void bindAdapter() {
        // 設定RecyclerView 類型為LinearLayout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 設定為垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 加入至RecyclerView
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter holds this same list instance, so changes to list show after a notify
        // without creating a new adapter.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_special_goods_item, list);
    }

    private void initEmptyView() {
        // The wrapper, not modelCommonAdapter, is what the RecyclerView holds, and it shows
        // emptyView in place of rows when the list has no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        // position indexes list directly; the item goes to the next screen as a Serializable extra
        // keyed by its class simple name, with type "add".
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCEOPromAddSpecialGoodsListActivity.this, SellerCEOSetAddSpanecialGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), (Serializable) list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Builds the paged GET for currentPage with the small type ID and the company ID from
     * preferences. A failure or lost connection goes to onDataError, and a parsed response goes to
     * onDataSuccess.
     */
    public void getDataAll(boolean show) {

        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetSKUListBySmallTypeID");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage, true);
        params.put("pageSize", ZLConstants.PAGESIZE, true);
        params.put("SmallTypeID", "" + shopMgmtTwoItem.getID(), true);
        // The saved role object must exist in preferences; its company id is sent as CompanyID.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,
                ParkEntRoleList.class.getSimpleName());
        params.put("CompanyID", "" + parkEntRoleList.getCompany_id(), true);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null result calls neither handler, so a running refresh or load-more indicator
                // is left as it is.
                if (result != null) {
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(),
                            SellerSUKShopList.class);
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }
        }, load);
        load = false;
    }

    /**
     * Page 1 replaces the list and later pages append to it; e.g. with pageCount 3, a load-more
     * for page 2 adds its items after those of page 1.
     */
    public void onDataSuccess(SellerSUKShopList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();

            if (currentPage == 1) {
                list.clear();
            }
            // An empty page leaves the list unchanged and makes emptyView visible; the wrapper
            // only displays it while the list has no rows.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);

            }
            // The wrapper is notified rather than the inner adapter, because the wrapper is the
            // adapter set on the RecyclerView.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onDataError();
        }
    }

    /**
     * Only a failed load-more rolls currentPage back, so the next swipe retries the same page;
     * e.g. a failed request for page 3 sets it to 2, and the next onLoadMore asks for 3 again.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Loads only while pages remain: with totalPager 4 and currentPage 4, no request is sent
        // and the footer is marked as at the end.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // The else branch is reached when currentPage is above totalPager, e.g. a response
            // with pageCount 0 while currentPage is 1; the footer is then not marked as ended.
            if(currentPage==totalPager  ) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }else{
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onDataSuccess clear the list, and unmarking the footer end lets load-more
        // run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from either child screen is forwarded to this screen's caller and this
        // screen closes; other results are ignored, and onResume reloads the list.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

    /**
     * Fills each SKU row with a thumbnail from the first comma-separated image, the name, the
     * size, the price to two decimals and the stock count.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerSUKShopItem item, int position) {
            ImageView imgBg = (ImageView) viewHolder.getView(R.id.shop_img);
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if(strings.size()>0){
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }else{
                // With no entries after splitting, the raw image string is used for the 300
                // thumbnail instead.
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }

            viewHolder.setText(R.id.shop_name, item.getGoodsName());
            viewHolder.setText(R.id.shop_spec, item.getGoodsSize() + "");
            viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getPrice() ));
            viewHolder.setText(R.id.shop_num, "库存:"+item.getGoodsNum());

            // The second price line and the delete control stay hidden in this list.
            viewHolder.setVisible(R.id.one_shop_price, false);
            viewHolder.getView(R.id.delete_lin).setVisibility(View.GONE);

        }

    }
}
