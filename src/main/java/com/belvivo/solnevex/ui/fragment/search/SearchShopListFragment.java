/*
 * Shows product search results for the current park as a pull-to-refresh list of goods. Tapping a
 * row opens that good's detail in its store. The hosting search screen calls search with a
 * keyword, and a changed keyword triggers getDataAll. getDataAll sends a GET request and hands the
 * parsed StoreGood records to onSuccessData, while a failure only stops the refresh indicator.
 * initData must run before initWidget, because the adapter that initWidget gives a click listener
 * is created in bindAdapter. The RecyclerView shows an EmptyWrapper around that adapter, and
 * results are copied into the list instance the adapter renders.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.luncheon.view.ConvenienceStoreActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情商品列表
 */

public class SearchShopListFragment extends SearchBaseFragment implements OnRefreshListener, HomeSearchActivity.SearchFilter {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    private DataCommonAdapter dataCommonAdapter;
    /**
     * Shared by reference with DataCommonAdapter, so it must be cleared and refilled in place;
     * assigning a new list would leave the adapter rendering the old one.
     */
    private List<StoreGood> mBigTypeList = new ArrayList<StoreGood>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Starts empty, so a first search with any non-empty keyword differs from it and sends a
     * request, while search("") on a fresh fragment sends nothing.
     */
    private String mFilter = "";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.refresh_layout_without_foot, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initData() {
        // Order matters: bindAdapter creates the adapter that initEmptyView wraps and installs, so
        // it has to run first.
        bindAdapter();
        initEmptyView();
    }

    private void getDataAll(boolean useSaveData) {

        String parkId = SharedUtils.getParkId(mContext);

        HttpParams params = new HttpParams();
        // The keyword is sent only when non-empty; with an empty filter the request carries just
        // park_id.
        if (StringUtils.isNotEmpty(mFilter)) {
            params.put("filter", mFilter);
        }
        params.put("park_id", parkId);

        // Both failure callbacks go to onErrorData, which only stops the refresh indicator, so the
        // list keeps whatever it showed before the failed request.
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/Shopping/GetGoodsListByName"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A parse failure is only printed, so the previous results stay and the refresh
                // indicator is not cleared on this path.
                try {
                    List<StoreGood> mStoreBeanItem = JSONObject.parseArray(result.getRepData(), StoreGood.class);
                    onSuccessData(mStoreBeanItem);
                } catch (Exception e) {
                    e.printStackTrace();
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
        }, useSaveData);
    }

    @Override
    protected void initWidget(View parentView) {
        // 进入店铺
        dataCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, ConvenienceStoreActivity.class);
                // The click position indexes mBigTypeList directly, which lines up with the rows
                // because the adapter renders that same list; the store screen receives the
                // company, the good's ID and a flag to open its detail.
                intent.putExtra("CompanyID", mBigTypeList.get(position).getCompanyID());
                intent.putExtra("good_id", mBigTypeList.get(position).getID());
                intent.putExtra("to_detail", true);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 绑定Adapter
     */
    private void bindAdapter() {
        // 列表
        swipeTarget.setBackgroundResource(R.color.background);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeLayout.setOnRefreshListener(this);
        dataCommonAdapter = new DataCommonAdapter(getActivity(), R.layout.search_shop_item, mBigTypeList);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView when the list has no rows; it, not dataCommonAdapter, is set
        // on the RecyclerView, so change notifications go through it.
        mEmptyWrapper = new EmptyWrapper(dataCommonAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.empty_title);
        tvTitle.setText("没有搜索到商品");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessData(List<StoreGood> mBigTypes) {
        // A null result leaves the current rows and refresh state untouched, while an empty list
        // clears the rows so the empty view appears.
        if (mBigTypes != null) {
            mBigTypeList.clear();
            if (mBigTypes.size() > 0) {
                mBigTypeList.addAll(mBigTypes);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(false);
        }
    }

    public void onErrorData() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Re-runs the query for the current keyword with useSaveData false; the indicator is
        // cleared here, before the request is sent.
        mSwipeLayout.setRefreshing(false);
        getDataAll(false);
    }

    @Override
    public void search(String filter) {
        // Repeated keywords are ignored: after search("milk"), calling search("milk") again sends
        // nothing, while search("tea") replaces the filter and fetches.
        if (!mFilter.equals(filter)) {
            mFilter = filter;
            getDataAll(false);
        }
    }


    /**
     * 商品列表Adapter
     **/
    private class DataCommonAdapter extends CommonAdapter<StoreGood> {

        private DataCommonAdapter(Context context, int layoutId, List<StoreGood> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, StoreGood item, int position) {

            TextView tvTitle = holder.getView(R.id.tv_name);
            // With an active keyword the name is built by StringUtils.setTvDifferentColor from the
            // blue color resource and the filter; otherwise the plain goods name is shown.
            if (StringUtils.isNotEmpty(mFilter)) {
                SpannableStringBuilder builder = StringUtils.setTvDifferentColor(ContextCompat.getColor(mContext, R.color.company_dialog_blue), item.getGoodsName(),
                        mFilter);
                tvTitle.setText(builder);
            } else {
                tvTitle.setText(item.getGoodsName());
            }

            ImageView ivFood = holder.getView(R.id.iv_food);
            // Only the first element of the comma split becomes the thumbnail, requested at size
            // 300; if the split returns nothing, the raw GoodsImg value goes to the URL builder
            // unchanged.
            List<String> list = StringUtils.splitByComma(item.getGoodsImg());
            if (list.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(list.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, ivFood);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, ivFood);
            }

            List<SKUList> skuList = item.getSKUList();
            // Rows are recycled, so the original price, limit tag, multi-package marker, summary
            // and price are reset first; an item without SKUs would otherwise keep the previous
            // item's values.
            TextView tvOrPrice = holder.getView(R.id.tv_original_price);
            tvOrPrice.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_limit, false);
            holder.setVisible(R.id.tv_price_more, false);
            holder.setText(R.id.tv_summary, "");
            holder.setText(R.id.tv_price, "");

            // Sales text and prices appear only when at least one SKU exists; for example a sold
            // count of 12 gives "已售12单".
            if (skuList != null && skuList.size() > 0) {
                //销售量
                holder.setText(R.id.tv_summary, "已售" + item.getAllSKUSoldCount() + "单");

                //售价
                SKUList sku = skuList.get(0);
                // Pricing reads only the first SKU: a discounted SKU shows its sale price struck
                // through as the original price, while tv_price always shows the item's minimum
                // price.
                if (sku.getIsDiscountSKU() == 1) { // 折扣
                    tvOrPrice.setVisibility(View.VISIBLE);
                    tvOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间画线
                    String decimal = StringUtils.holdDecimal(sku.getSalePrice()); //原价
                    tvOrPrice.setText("¥" + decimal);
                }
                String decimal = StringUtils.holdDecimal(item.getMinPrice()); //最低价
                holder.setText(R.id.tv_price, decimal);

                // The purchase limit shows only for a single-SKU item with stock above zero and
                // IsLimitCount equal to 1; for example a stock count of 3 gives "限购3份".
                if (skuList.size() == 1) {
                    //有限购
                    if (sku.getStockCount() > 0 && sku.getIsLimitCount() == 1) {
                        holder.setVisible(R.id.tv_limit, true);
                        holder.setText(R.id.tv_limit, "限购" + sku.getStockCount() + "份");
                    }
                } else { //多套餐
                    holder.setVisible(R.id.tv_price_more, false);
                    holder.setVisible(R.id.tv_price_more, true);
                }
            }
        }
    }
}
