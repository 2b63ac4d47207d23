/*
 * Lists the goods of one sub-category page by page, and lets the seller open, edit, delete or add
 * goods. initData reads the sub-category from the launching intent and builds the adapter, then
 * wraps it in an EmptyWrapper. onResume then resets to page 1 and asks the presenter for data.
 * onSuccess and onError handle a reply: they merge pages into the shared list, update totalPager
 * and stop the swipe indicators. Refresh and load-more set currentPage before each request, so the
 * reply handlers rely on currentPage still naming the page that was asked for.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtGoodsItem;
import com.solnevex.seller.bean.SellerShopMgmtGoodsList;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.presenter.SellerShopMgmtGoodsPre;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener; bindAdapter registers both callbacks on
 * swipeToLoadLayout.
 */
public class SellerShopMgmtGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private int totalPager = 1;// 总页数
    private int currentPage = 1;// 当前加载的是第几页
    private SellerShopMgmtGoodsPre mSellerShopMgmtGoodsPre;
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list shared with ModelCommonAdapter and read by the item click listener. Pages are
     * appended in order, and the list is cleared only when a page-1 reply arrives.
     */
    private List<SellerShopMgmtGoodsItem> list = new ArrayList<>();
    /**
     * Starts true and is set false after the first request, so only the first getDataAll call
     * passes true to the presenter.
     */
    private boolean load = true;
    private View emptyView;
    /**
     * Sub-category taken from the launching intent in initData; its ID selects the goods that are
     * requested.
     */
    SellerShopMgmtTwoItem mSellerShopMgmtTwoItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods);
    }

    @Override
    protected void initData() {
        more.setVisibility(View.GONE);
        // The extra must be present under the class's simple name. Without it this field is null
        // and the next line throws.
        mSellerShopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
        title.setText(mSellerShopMgmtTwoItem.getSmallTypeName());
        mSellerShopMgmtGoodsPre = new SellerShopMgmtGoodsPre(this);
        // bindAdapter must run first because initEmptyView wraps the adapter that bindAdapter
        // creates.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add/edit screen, and reloads
        // from page 1.
        currentPage = 1;
        getDataAll(load);
    }

    @Override
    @OnClick({R.id.back, R.id.shop_mgmt_class_add_large})
    public void limitClick(View view) {
        super.limitClick(view);
        // The base handler runs first; the click is then dispatched on the view id, and these two
        // ids are the ones the view binding wires to this method.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.shop_mgmt_class_add_large) {
            addShop();
        }
    }

    private void bindAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter holds the same list instance, so changes to list show once
        // notifyDataSetChanged is called on the wrapper.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_mgmt_goods_item, list);
    }

    private void initEmptyView() {
        // While the list is empty the wrapper shows emptyView instead of rows. The wrapper, not
        // modelCommonAdapter, is what the RecyclerView gets.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        final TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data) + ",请点击下方按钮进行添加商品");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerShopMgmtGoodsActivity.this, SellerShopMgmtGoodsAddActivity.class);
                Bundle b = new Bundle();
                // The position indexes the shared list. The edit screen is started with request
                // code 1, and onResume reloads page 1 when it returns.
                b.putSerializable(SellerShopMgmtGoodsItem.class.getSimpleName(), list.get(position));
                intent.putExtras(b);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(boolean show) {
        // The ID is sent as a string, together with currentPage, which callers must set before the
        // call. The third argument comes from the load field, not from show.
        mSellerShopMgmtGoodsPre.getGoodsBySmallTypeData(mSellerShopMgmtTwoItem.getID() + "", currentPage, load);
        load = false;
    }

    public void onSuccess(SellerShopMgmtGoodsList mlist) {
        if (mlist != null) {
            // totalPager is overwritten by every successful reply, so onLoadMore compares against
            // the latest page count.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtGoodsItem> items = mlist.getItems();
            // A page-1 reply, such as after a refresh or resume, replaces the list; replies for
            // later pages are appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }else {
                // An empty or missing page leaves the list as it is and forces the empty view
                // visible.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked, because the reply does not say whether a refresh or a
            // load-more started the request.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null reply is treated as a failure.
            onError();
        }
    }

    /**
     * Stops the indicators and, after a failed load-more, steps currentPage back. The list stays
     * as it is.
     */
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3 and currentPage 2, this asks for page 3. At page 3 the footer is
        // marked as ended. The last branch runs only when currentPage exceeds totalPager, for
        // example when a reply gave a page count of 0 while currentPage is 1.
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
        // Resetting to page 1 makes onSuccess clear the list before adding. Clearing the footer's
        // end flag lets load-more run again.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void addShop() {
        Intent intent = new Intent(this, SellerShopMgmtGoodsAddActivity.class);
        // Started without asking for a result; onResume reloads the list anyway when this screen
        // comes back.
        startActivity(intent);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtGoodsItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtGoodsItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtGoodsItem item, int position) {
            ImageView imgBg = viewHolder.getView(R.id.shop_img);
            // The images are kept as one comma-separated string, and the first entry is loaded as
            // a 300 thumbnail. If splitting gives no entries, the raw string is passed instead.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() >= 1) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }
            viewHolder.setText(R.id.shop_name, item.getGoodsName());
            viewHolder.setText(R.id.shop_spec, item.getAll_goods_size() + "");
            // With at least one size, the price shows smallline with two decimals, and start_txt
            // is visible only when there are two or more sizes. With no sizes, the price is a
            // dash.
            if (item.getGoods_size_List().size() > 0) {
                viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getSmallline()));
                if (item.getGoods_size_List().size() == 1) {
                    viewHolder.setVisible(R.id.start_txt, false);
                } else {
                    viewHolder.setVisible(R.id.start_txt, true);
                }
            } else {
                viewHolder.setText(R.id.shop_price, "-");
            }
            viewHolder.setText(R.id.shop_num, getResources().getString(R.string.seller_shop_mgmt_class_stock) + item.getAll_GoodsNum());
            // Listeners are bound again on each convert, so a recycled row captures the item now
            // at its position.
            viewHolder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerShopMgmtGoodsActivity.this, SellerShopMgmtGoodsAddActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable(SellerShopMgmtGoodsItem.class.getSimpleName(), item);
                    intent.putExtras(b);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is handed to the presenter; the list itself is not changed here.
                    mSellerShopMgmtGoodsPre.delete(item);
                }
            });
        }
    }

}
