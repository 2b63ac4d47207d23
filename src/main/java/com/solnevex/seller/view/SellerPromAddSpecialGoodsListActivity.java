/*
 * Shows a paged, pull-to-refresh list of goods for the sub-type passed in the launching intent.
 * initData reads that sub-type and builds the header and adapter. onResume then loads page 1,
 * while onRefresh and onLoadMore move currentPage before calling getDataAll. Its callback reaches
 * onDataSuccess or onDataError, which fill the shared list and stop the swipe indicators. Tapping
 * a row or the search icon opens another screen with request code 1, and a result code of 2 from
 * it closes this screen with that same result.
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

/**
 * 选择优惠活动打开的特设商品
 */
public class SellerPromAddSpecialGoodsListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any data
     * arrives ends instead of requesting page 2.
     */
    private int totalPager = 1;
    /**
     * 1-based page that getDataAll requests; refresh and resume set it to 1, and load-more
     * advances it before the request.
     */
    private int currentPage = 1;
    /**
     * The adapter is built on this exact list object, so onDataSuccess clears and refills it in
     * place rather than replacing it.
     */
    private List<SellerSUKShopItem> list = new ArrayList<>();
    SellerShopMgmtTwoItem shopMgmtTwoItem;
    /**
     * True only until the first getDataAll call; it is passed as the last argument of the network
     * request, so only the first request passes true.
     */
    private boolean load = true;


    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_special_goods);
    }

    @Override
    protected void initData() {
        // The sender must store the extra under the class's simple name, because that is the key
        // read here; getDataAll later sends its ID as SmallTypeID.
        shopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
        if (shopMgmtTwoItem != null) {
            title.setText(shopMgmtTwoItem.getSmallTypeName());
        }
        // The header's text action and add button are hidden, so the search icon is the only
        // header action.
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
        // Reloads from the first page every time the screen resumes, including on return from a child
        // screen.
        currentPage = 1;
        getDataAll(load);

    }

    @OnClick({ com.solnevex.seller.R.id.back,  com.solnevex.seller.R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Clicks reach here through the binding's debounced listeners. back closes the screen, and
        // iv_more opens the search screen with request code 1 so its result comes back to
        // onActivityResult.
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.iv_more) {
            Intent intent = new Intent(SellerPromAddSpecialGoodsListActivity.this, SellerPromScanSpecialAddGoodsActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Sets a vertical layout and registers this activity for both swipe callbacks. The adapter is
     * only created here; initEmptyView attaches it inside the wrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_special_goods_item, list);
    }

    private void initEmptyView() {
        // The RecyclerView is given the wrapper rather than the adapter, so every notify goes
        // through mEmptyWrapper, which shows emptyView while the wrapped adapter has no items.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // The listener sits on the inner adapter, so position indexes list directly.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerPromAddSpecialGoodsListActivity.this, SellerSetAddSpanecialGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), (Serializable) list.get(position));
                intent.putExtras(bundle);
                // The next screen receives the item under its class's simple name along with type
                // "add"; request code 1 routes its result to onActivityResult.
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetSKUListBySmallTypeID");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("SmallTypeID", shopMgmtTwoItem.getID() + "");
        // The CompanyID comes from the ParkEntRoleList cached in preferences under its class's
        // simple name.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    // fastjson parses the repData payload into one page object carrying the items
                    // and the page count.
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(), SellerSUKShopList.class);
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
        // Cleared after the first request, so later refreshes and loads pass false to the helper.
        load = false;

    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, page 1 returns 20 items
     * with pageCount 3, giving 20 rows; a load-more then sets currentPage to 2, and its 20 items
     * bring the list to 40. A null page is handled by onDataError.
     */
    public void onDataSuccess(SellerSUKShopList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is the adapter attached to the RecyclerView, so it is the one notified.
            mEmptyWrapper.notifyDataSetChanged();
            // Only an indicator that is running gets stopped, so the same path serves resume,
            // refresh and load-more.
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
     * On failure the list stays as it was; the indicators are stopped and a failed load-more steps
     * currentPage back.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // onLoadMore advanced currentPage before sending the request, so stepping it back lets
            // the next load-more ask for the same page again.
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

    /**
     * Binds each SellerSUKShopItem to a row of the item layout; the position given to convert
     * matches the item's index in list.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerSUKShopItem items, int position) {
            ImageView imgBg = viewHolder.getView(R.id.shop_img);
            // goodsImg may hold several comma-separated images, and the first one becomes the
            // thumbnail. When the split yields none, the raw value is passed to the URL builder
            // instead.
            List<String> strings = StringUtils.splitByComma(items.getGoodsImg());
            if (strings.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(items.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(R.id.shop_name, items.getGoodsName());
            // Appending "" turns the size into a String for setText.
            viewHolder.setText(R.id.shop_spec, items.getGoodsSize() + "");
            viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(items.getPrice()));
            viewHolder.setText(R.id.shop_num, "库存:" + items.getGoodsNum());
            // The row layout's second price view and delete container are hidden for this list.
            viewHolder.setVisible(R.id.one_shop_price, false);
            viewHolder.getView(R.id.delete_lin).setVisibility(View.GONE);
        }
    }
}
