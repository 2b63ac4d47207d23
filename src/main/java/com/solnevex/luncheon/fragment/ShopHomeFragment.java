/*
 * Shows a paged, pull-to-refresh list of shops for the user's park. Each row has a logo, a minimum
 * order, a delivery fee, any promotions and a horizontal strip of goods. initData sizes the goods
 * tiles, builds the adapter and its empty-view wrapper, shows a shimmer placeholder and starts a
 * refresh. onRefresh resets to page 1 and onLoadMore advances the page; both call getShopMallList,
 * whose callback hands the parsed page to onSuccessList. currentPage and totalPager are shared by
 * these paths, and a failed request steps currentPage back.
 */
package com.solnevex.luncheon.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.bean.FullActItem;
import com.solnevex.luncheon.bean.ShopMainItem;
import com.solnevex.luncheon.bean.ShopMainList;
import com.solnevex.luncheon.view.ConvenienceStoreActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeFragment extends BaseTitleFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.pre_time)
    LinearLayout mLlNetWorkAnomaly;
    /**
     * Page count from the last successful response; it starts at 1, so onLoadMore requests nothing
     * beyond the first page until a response says otherwise.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request next; onLoadMore increments it before requesting, and a failed
     * request decrements it again.
     */
    private int currentPage = 1;
    /**
     * The adapter shows this same list object, so page 1 replaces its contents and later pages
     * append to it.
     */
    private List<ShopMainItem> mShopMainItems=new ArrayList<>();
    private ShopItemAdapter mShopItemAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    /**
     * When true, the next checkLoadData call only clears it and fetches nothing.
     */
    private boolean mFirstLoad;

    public static ShopHomeFragment newInstance() {
        return new ShopHomeFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.luncheon.R.layout.luncheon_shop_home_layout, null);
    }

    @Override
    protected void initData() {
        super.initData();
        int mScreenWidth = DensityUtils.getScreenWidth(mContext);
        // Side of each square goods tile: three tiles share the screen width minus 60dp. For
        // example, a 1080px screen at density 3 gives (1080 - 180) / 3 = 300px.
        mSize = (mScreenWidth - DensityUtils.dp2px(mContext, 60)) / 3;
        // initShopRv must run before initEmptyView, because the wrapper wraps the adapter created
        // there.
        initShopRv();
        initEmptyView();
        // The shimmer placeholder stays until page 1 arrives in onSuccessList.
        mSwipeTarget.showShimmerAdapter();
        autoRefresh();

    }

    private void autoRefresh() {
        // Posting defers setRefreshing until the layout is attached and measured; the refresh
        // listener registered in initShopRv issues the request.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Fetches only when no shops are held, unless mFirstLoad asks for this one call to be skipped.
     */
    private void checkLoadData() {
        if (mFirstLoad) {
            mFirstLoad = false;
            return;
        } else if (mShopMainItems.size() == 0) {
            getShopMallList();
        }
    }

    @Override
    protected void initWidget(View view) {
        mShopItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes mShopMainItems directly, because the adapter displays that list
                // in order.
                Intent intent =new Intent(mContext, ConvenienceStoreActivity.class);
                intent.putExtra("CompanyID",mShopMainItems.get(position).getCompanyID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }
    @OnClick(2131755620)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.re_load) {
            onRefresh();
        }
    }


    private void initShopRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.setBackgroundResource(com.solnevex.luncheon.R.color.background);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mShopMainItems rather than a snapshot, so list changes
        // appear after a notify.
        mShopItemAdapter = new ShopItemAdapter(mContext, com.solnevex.luncheon.R.layout.shop_main_item, mShopMainItems);

    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mShopItemAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.luncheon.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        // INVISIBLE keeps the empty view laid out but blank until the first response decides
        // whether to show it.
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView emptyTv = (TextView) mEmptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        emptyTv.setText("暂无数据");
        mEmptyWrapper.setEmptyView(mEmptyView);
        // The wrapper, not the raw adapter, is the RecyclerView's adapter, so notifications go
        // through mEmptyWrapper.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    /**
     * Applies one page of results. For example, pageCount 3 with 10 items on page 1 clears the
     * list, adds the 10 shops, hides the empty view, stops the refresh spinner and removes the
     * shimmer. A null page changes nothing.
     */
    public void onSuccessList(ShopMainList mainList) {
        if (mainList != null) {
            totalPager = mainList.getPageCount();
            List<ShopMainItem> items = mainList.getItems();
            // Clearing only on page 1 makes a refresh replace the list while load-more appends to
            // it.
            if (currentPage == 1) {
                mShopMainItems.clear();
            }
            if (items != null && items.size() > 0) {
                mShopMainItems.addAll(items);
                mEmptyView.setVisibility(View.GONE);
            } else {
                // A page with no items shows the empty view, even when earlier pages left rows in
                // the list.
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // 加载完成 更新标志
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
            // Page 1 relies on hiding the shimmer to redisplay the list; later pages notify the
            // wrapper so the appended rows appear.
            if (currentPage == 1) {
                mSwipeTarget.hideShimmerAdapter();
            } else {
                mEmptyWrapper.notifyDataSetChanged();
            }
        }
    }

    private void getShopMallList() {
        String park_id = SharedUtils.getParkId(mContext);
        // Requests 10 shops per page for the stored park id; the response's repData is parsed as a
        // ShopMainList.
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetUserShoppingMallList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShopMainList saList = JSONArray.parseObject(result.getRepData(), ShopMainList.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // A failed or unreachable request shows the empty view, stops both spinners and
                // steps back to the page that last loaded.
                mEmptyView.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // Rolling back makes the next load-more ask for the same page again; page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                mEmptyView.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Connectivity is checked before any request; offline, it shows a toast and the
        // network-anomaly panel instead.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            currentPage = 1;
            getShopMallList();
            // Clears the footer's end marker so that load-more can be offered again after a fresh
            // page 1.
            mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        } else {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.luncheon.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            // For example, with totalPager 3, currentPage 2 requests page 3. At currentPage 3
            // nothing is requested, the footer is marked as ended and the spinner stops.
            if (currentPage < totalPager) {
                currentPage++;
                getShopMallList();
            } else {
                if (currentPage == totalPager) {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                } else {
                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                }
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.luncheon.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
        }
    }

    private class ShopItemAdapter extends CommonAdapter<ShopMainItem> {

        private ShopItemAdapter(Context context, int layoutId, List<ShopMainItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShopMainItem item,final int position) {
            // Only the last row gets an extra 10dp bottom margin, leaving space below the list.
            if (position == (mDatas.size() - 1)) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
                layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);
            }

            ImageView ivIcon=holder.getView(com.solnevex.luncheon.R.id.iv_icon);
            String logoUrl= SolneVexConfig.getZLThumbUrl(item.getSigns(),100);
            GlideUtils.loadImageViewLineGrayFitCenter(mContext,logoUrl,ivIcon);
            holder.setText(com.solnevex.luncheon.R.id.title, item.getNameOfStore());
            // Zero or negative minimum orders show as ¥0; others are formatted through
            // hold2Decimal.
            if(item.getStartprice()<=0){
                holder.setText(com.solnevex.luncheon.R.id.start_price,"¥0起送");
            }else {
                holder.setText(com.solnevex.luncheon.R.id.start_price,"¥"+ StringUtils.hold2Decimal(item.getStartprice())+"起送");
            }
            double mDeliveryFee = item.getDeliveryFee();
            // A fee of zero or less shows the free-delivery text instead of an amount.
            if(mDeliveryFee<=0){
                holder.setText(com.solnevex.luncheon.R.id.distribution_fee,"免配送费");
            }else {
                holder.setText(com.solnevex.luncheon.R.id.distribution_fee,"配送费"+ StringUtils.hold2Decimal(mDeliveryFee)+"元");
            }
            StringBuilder fullActBuffer=new StringBuilder();
            // Promotion names are joined with ';' and the trailing separator is cut off, so "A;B;"
            // becomes "A;B". The list is non-empty here, so the cut length is never negative.
            if(item.getFullActList().size()>0){
                holder.getView(com.solnevex.luncheon.R.id.ll_full_cut).setVisibility(View.VISIBLE);
                for (FullActItem fullActItem:item.getFullActList()){
                    fullActBuffer.append(fullActItem.getActivityName()).append(";");
                }
                String mFullAct=fullActBuffer.toString().substring(0,fullActBuffer.length()-1);
                holder.setText(com.solnevex.luncheon.R.id.tv_full_cult,mFullAct);
            }else {
                holder.getView(com.solnevex.luncheon.R.id.ll_full_cut).setVisibility(View.GONE);
            }
            LinearLayout llFood = holder.getView(com.solnevex.luncheon.R.id.ll_food);
            // The goods strip is rebuilt on every bind of the row.
            initFood(llFood,item.getGoodsList());

        }
    }

    private void initFood(LinearLayout llFood, List<StoreGood> goodsList) {
        // Recycled rows still hold the previous shop's goods views, so these are removed before
        // adding new ones.
        llFood.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            StoreGood storeGood=goodsList.get(i);
            llFood.addView(getFoodView(storeGood));
        }
    }
    /**
     * Tile side in pixels, set in initData before any row is bound.
     */
    private int mSize;

    /**
     * Builds one goods tile: a square mSize image with a 10dp left margin inside a container mSize
     * + 10dp wide. Only the first comma-separated image is loaded, at thumbnail size 300. If there
     * is no image, the icon is left untouched.
     */
    private View getFoodView(StoreGood storeGood) {
        View view = LayoutInflater.from(mContext).inflate(com.solnevex.luncheon.R.layout.luncheon_shop_main_food_item, null);
        ImageView ivIcon = (ImageView) view.findViewById(com.solnevex.luncheon.R.id.iv_food);
        TextView tvName = (TextView) view.findViewById(com.solnevex.luncheon.R.id.tv_name);
        TextView tvPrice = (TextView) view.findViewById(com.solnevex.luncheon.R.id.tv_price);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSize, mSize);
        int len=DensityUtils.dp2px(mContext,10);
        layoutParams.leftMargin=len;
        ivIcon.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(mSize+len, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams2);
        List<String>list=StringUtils.splitByComma(storeGood.getGoodsImg());
        if(list.size()>0){
            String url= SolneVexConfig.getZLThumbUrl(list.get(0),300);
            GlideUtils.loadImageRoundGray(mContext,url,ivIcon);
        }
        tvName.setText(storeGood.getGoodsName());
        // The minimum price is formatted by holdDecimal and prefixed with ¥.
        String decimal = StringUtils.holdDecimal(storeGood.getMinPrice());
        tvPrice.setText("¥" + decimal);
        return view;
    }
}
