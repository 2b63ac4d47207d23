/*
 * Shows the goods of the sub-category passed in the launching Intent as a paged list with
 * pull-to-refresh and load-more, and lets the user open the add/edit screen or delete a goods item
 * after a confirm dialog. getDataAll requests page currentPage, then onSuccessData or onErrorData
 * updates the shared list and stops the swipe indicators. onSuccessData replaces the list for page
 * 1 and appends for later pages. onResume and onRefresh reset currentPage to 1, and onLoadMore
 * raises it while it is below totalPager. A confirmed delete ends in onRefresh, so the list is
 * fetched again from the first page.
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

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerShopMgmtGoodsItem;
import com.solnevex.seller.bean.SellerShopMgmtGoodsList;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the goods in one shop sub-category, with edit and delete per item.
 */
public class SellerCEOMgmtGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.tv_title)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * reply finds currentPage equal to it and ends without a request.
     */
    private int totalPager = 1;
    /**
     * 1-based page last requested. onResume and onRefresh set it to 1, onLoadMore raises it, and
     * onErrorData lowers it after a failed load-more.
     */
    private int currentPage = 1;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Rows shown by the adapter and read by the row click listener. onSuccessData is the only
     * place that changes it.
     */
    private List<SellerShopMgmtGoodsItem> list = new ArrayList<>();
    /**
     * True only until the first getDataAll call, so only the first onResume request passes true as
     * showDialog and later resumes reload without it.
     */
    private boolean load = true;
    /**
     * Sub-category read from the Intent in initData. Its name is the title and its ID filters
     * every page request.
     */
    SellerShopMgmtTwoItem mSellerShopMgmtTwoItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_goods);
    }

    @Override
    protected void initData() {
        more.setVisibility(View.GONE);
        // The caller must put the sub-category under SellerShopMgmtTwoItem's simple name, because
        // the next line and every request read it.
        mSellerShopMgmtTwoItem = (SellerShopMgmtTwoItem) getIntent().getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
        title.setText(mSellerShopMgmtTwoItem.getSmallTypeName());
        // Order matters: initEmptyView wraps modelCommonAdapter, which bindAdapter creates.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the return from the add/edit screen, reloads from page 1, so
        // onSuccessData clears the list and edits show up.
        currentPage = 1;
        getDataAll(load);
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.shop_mgmt_class_add_large})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case com.solnevex.seller.R.id.back:
                finish();
                break;
            case com.solnevex.seller.R.id.shop_mgmt_class_add_large:
                addShop();
                break;
        }
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is built on list but is not set on the RecyclerView here. initEmptyView sets
        // the wrapper around it instead.
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_shop_mgmt_goods_item, list);
    }

    private View emptyView;
    private EmptyWrapper mEmptyWrapper;

    private void initEmptyView() {
        // The RecyclerView gets this wrapper and not modelCommonAdapter, so data changes must be
        // announced through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        // MATCH_PARENT lets the empty message fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyTv.setText("暂无商品,请点击下方按钮进行添加商品");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a row opens the add/edit screen with that item. When it closes, onResume
                // reloads page 1.
                Intent intent = new Intent(SellerCEOMgmtGoodsActivity.this, SellerCEOMgmtGoodsAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(SellerShopMgmtGoodsItem.class.getSimpleName(), list.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Sends a GET for one page, with currentPage, the fixed page size and the sub-category ID. For
     * example, after onLoadMore moves from page 1 it asks for currentPage=2. Results come back
     * through onSuccessData, or through onErrorData for errors and the onNetConned case.
     */
    public void getDataAll(boolean showDialog) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetPage_shoppingGoodsBySmallType");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "", new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        params.put("SmallTypeID", mSellerShopMgmtTwoItem.getID() + "", new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response's data payload is parsed as one page. A null result is handled as a
                // failure in onSuccessData.
                SellerShopMgmtGoodsList list = JSONObject.parseObject(result.getRepData(), SellerShopMgmtGoodsList.class);
                SellerCEOMgmtGoodsActivity.this.onSuccessData(list);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                SellerCEOMgmtGoodsActivity.this.onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                SellerCEOMgmtGoodsActivity.this.onErrorData();
            }
        }, showDialog);
        // Runs as soon as the request is handed to NetHelper, not when the reply arrives, so load
        // is false after the first call.
        load = false;
    }

    /**
     * Page 1 clears the list before adding, and later pages append. For example, with 10 rows
     * shown and page 2 bringing 10 more, the list holds 20. A null page is handled like a failed
     * request.
     */
    public void onSuccessData(SellerShopMgmtGoodsList mlist) {
        if (mlist != null) {
            // totalPager is updated on every successful page, so onLoadMore always compares
            // against the latest count.
            totalPager = mlist.getPageCount();
            List<SellerShopMgmtGoodsItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                // A page with no items does not change the list, apart from the clear on page 1,
                // and makes the empty view visible.
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is notified because it is the adapter the RecyclerView holds.
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked, because the same reply may answer either a refresh or a
            // load-more.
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


    /**
     * The list is left as it was. The swipe indicators are stopped and a failed load-more steps
     * currentPage back, so the user can try the same page again.
     */
    public void onErrorData() {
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
        // A request is sent only while pages remain. With totalPager 3 and currentPage 3, the
        // footer is marked as ended. If the count is below currentPage, for example 0 with
        // currentPage 1, the footer is not marked ended. Both cases stop the spinner at once.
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
        // Refresh always starts from page 1, so onSuccessData replaces the whole list.
        currentPage = 1;
        getDataAll(false);
        // Clears the end mark, so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Opens the add/edit screen without an item. The new goods appear through the reload in
     * onResume.
     */
    private void addShop() {
        Intent intent = new Intent(SellerCEOMgmtGoodsActivity.this, SellerCEOMgmtGoodsAddActivity.class);
        startActivity(intent);

    }

    /**
     * Fills one row per goods item and wires its edit and delete areas to this activity.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtGoodsItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtGoodsItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerShopMgmtGoodsItem item, int position) {
            ImageView imgBg = viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            // The thumbnail, at size 300, uses the first of the comma-separated image names. If
            // the split yields nothing, the whole field is passed as is.
            List<String> strings = StringUtils.splitByComma(item.getGoodsImg());
            if (strings.size() >= 1) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, imgBg);
            }

            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getAll_goods_size() + "");
            // With at least one size, the price shows getSmallline with two decimals, and
            // start_txt is shown only when there are several sizes: 1 size hides it, 3 sizes show
            // it. With no sizes, the price shows "-".
            if (item.getGoods_size_List().size() > 0) {
                viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getSmallline()));
                if (item.getGoods_size_List().size() == 1) {
                    viewHolder.setVisible(com.solnevex.seller.R.id.start_txt, false);
                } else {
                    viewHolder.setVisible(com.solnevex.seller.R.id.start_txt, true);
                }
            } else {
                viewHolder.setText(com.solnevex.seller.R.id.shop_price, "-");
            }
            // The stock text is the resource label followed by the total count.
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_stock) + item.getAll_GoodsNum() + "");

            // The edit area opens the add/edit screen with this row's item, just as a row tap
            // does.
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerCEOMgmtGoodsActivity.this, SellerCEOMgmtGoodsAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SellerShopMgmtGoodsItem.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            });

            // The delete area asks for confirmation before anything is sent.
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(item);

                }
            });


        }
    }

    /*删除*/
    public void delete(final SellerShopMgmtGoodsItem item) {
        // On confirm, posts IsDel=1 with the goods ID. On success it shows a toast and calls
        // onRefresh, which reloads page 1 and clears the footer end mark. Only onSuccess is
        // overridden, so other outcomes get HttpCallback's own handling.
        final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtGoodsActivity.this).builderSelectTipDialog();
        zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
        zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes before the request starts. The trailing true on
                // reqPost is the flag getDataAll passes as showDialog.
                zlDialog.dismiss();
                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_delete");
                HttpParams params = new HttpParams();
                params.put("IsDel", "1", new boolean[0]);
                params.put("ID", item.getGoodsID() + "", new boolean[0]);
                NetHelper.reqPost(SellerCEOMgmtGoodsActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(SellerCEOMgmtGoodsActivity.this.getResources().getString(com.solnevex.seller.R.string.toast_delete_success));
                        SellerCEOMgmtGoodsActivity.this.onRefresh();


                    }
                }, true);
            }
        });
        zlDialog.show();
    }

}
