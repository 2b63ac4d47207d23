/*
 * Shows a paged list of big product categories for the company stored in preferences, each with
 * its count of small categories, and opens SellerPromAddOneSpecialGoodsActivity for a tapped row.
 * getDataAll sends the page, page size and company ID. onDataSuccess replaces the list for page 1
 * or appends later pages, and onDataError stops the indicators. Pull-down, pull-up and every
 * resume drive these calls through currentPage and totalPager. Results come back under request
 * code 1, and a result code of 2 closes this screen with the same code, so a flow finished further
 * on closes both screens.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtClassItem;
import com.solnevex.seller.bean.SellerShopMgmtClassList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pull-to-refresh and load-more listeners are both this activity, set in bindAdapter.
 */
public class SellerPromAddSpecialGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_special_goods)
    Button addSpecialGoods;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Page count from the last successful response, checked by onLoadMore; starting at 1 means a
     * pull-up before any response finds no further page.
     */
    private int totalPager = 1;
    /**
     * Page number sent with each request, starting at 1 and raised only by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Backs ModelCommonAdapter directly, so edits show once mEmptyWrapper is notified.
     */
    private List<SellerShopMgmtClassItem> list = new ArrayList<>();
    /**
     * Passed as the last argument of the first request only; getDataAll sets it to false
     * afterwards.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_special_goods);
    }

    @Override
    protected void initData() {
        title.setText("商品分类");
        more.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        addSpecialGoods.setVisibility(View.GONE);
        ivMore.setImageResource(R.mipmap.shop_search_blue_click);
        // Order matters: initEmptyView wraps the adapter that bindAdapter creates.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so the list loads without a separate
        // call in initData. It starts again from page 1, so onDataSuccess replaces the list.
        currentPage = 1;
        getDataAll(load);
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.iv_more) {
            Intent intent = new Intent(this, SellerPromScanSpecialAddGoodsActivity.class);
            // Request code 1 makes onActivityResult handle a result code of 2 from here the same
            // way as one from a row click.
            startActivityForResult(intent, 1);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_add_special_item, list);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtClassItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtClassItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerShopMgmtClassItem mlist, int position) {
            viewHolder.setText(R.id.goods_cation, mlist.getBigTypeName());
            viewHolder.setText(R.id.num, "子分类：" + mlist.getSmallTypeCount());
        }
    }

    private void initEmptyView() {
        // The RecyclerView gets the wrapper, which shows emptyView when there are no rows, so
        // updates go through mEmptyWrapper.notifyDataSetChanged.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerPromAddSpecialGoodsActivity.this, SellerPromAddOneSpecialGoodsActivity.class);
                // The ID and name are sent as strings under the extras that the next screen reads
                // as "bigTypeID" and "name"; the concatenation turns a null value into "null".
                intent.putExtra("bigTypeID", list.get(position).getID() + "");
                intent.putExtra("name", list.get(position).getBigTypeName() + "");
                // The tapped row is also saved in preferences under its class's simple name.
                SellerSpHelper.saveObjectToSP(SellerPromAddSpecialGoodsActivity.this, list.get(position), SellerShopMgmtClassItem.class.getSimpleName());
                startActivityForResult(intent, 1);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Requests the current page for the stored company; a parsed SellerShopMgmtClassList goes to
     * onDataSuccess, and onError or onNetConned go to onDataError.
     */
    public void getDataAll(boolean show) {
        Object sellerUser = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        ParkEntRoleList userInfoBean = null;
        if (sellerUser != null) {
            userInfoBean = (ParkEntRoleList) sellerUser;
        }

        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetDiscountBigTypeList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", userInfoBean.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    SellerShopMgmtClassList mlistBean = JSONObject.parseObject(result.getRepData(), SellerShopMgmtClassList.class);

                    onDataSuccess(mlistBean);
                }
            }

            @Override
            public void onError(NetBean result) {
                super.onError(result);
                onDataError();
            }

            @Override
            public void onNetConned(NetBean result) {
                super.onNetConned(result);
                onDataError();
            }
        }, load);
        load = false;

    }

    /**
     * Page 1 clears the list first so a refresh replaces it; later pages append, so two pages of
     * 10 leave 20 rows. Both indicators are stopped, and a null body is handled as an error.
     */
    public void onDataSuccess(SellerShopMgmtClassList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtClassItem> datas = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (datas != null && datas.size() > 0) {
                list.addAll(datas);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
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
     * The indicators are stopped and a failed load-more steps currentPage back; the list stays as
     * it is.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Only a pull-up raises currentPage, so a running load-more indicator marks the failed
            // request as a load-more: failing on page 3 puts currentPage back to 2.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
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
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

}
