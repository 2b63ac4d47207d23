/*
 * Shows the company's discounted-price products as a paged list with pull-to-refresh and
 * load-more, and lets the seller add, edit or delete them. getDataAll requests currentPage using
 * the company id cached in preferences. onDataSuccess or onDataError then merges the rows and
 * stops whichever swipe indicator is running. The list field is the same object the row adapter
 * renders, so new rows appear once the EmptyWrapper around that adapter is notified. onResume
 * reloads from page 1, so coming back from the add, edit or search screens shows fresh data, and a
 * confirmed delete also reloads page 1.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerSUKShopItem;
import com.solnevex.seller.bean.SellerSUKShopList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 特价促销
 */
public class SellerPromSpecialGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.tv_title)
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
    /**
     * Page count taken from the last successful reply; it starts at 1 so a load-more before any
     * reply compares against a single page.
     */
    private int totalPager = 1;
    /**
     * 1-based page last requested: onLoadMore moves it up, onDataError moves it back after a
     * failed load-more, and onResume, onRefresh and a delete reset it to 1.
     */
    private int currentPage = 1;
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Backing rows handed to ModelCommonAdapter by reference; a page-1 reply replaces its contents
     * and later pages append to it.
     */
    private List<SellerSUKShopItem> list = new ArrayList();
    /**
     * getDataAll hands this field to NetHelper.reqGet as its last argument and then clears it, so
     * only the first request after creation passes true.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_prom_special_goods);
    }

    @Override
    protected void initData() {
        title.setText("特价促销");

        more.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setImageResource(com.solnevex.seller.R.mipmap.shop_search_blue_click);
        // bindAdapter must run first, because initEmptyView wraps modelCommonAdapter, which stays
        // null until bindAdapter creates it.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, so rows changed on other
        // screens show up; onDataSuccess drops the old rows because currentPage is 1.
        currentPage = 1;
        getDataAll(load);
    }

    @OnClick({R.id.back, R.id.add_special_goods, R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Each of the three bound ids maps to one action: close, open the add screen, or open the
        // search screen; both child screens start with request code 1.
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.add_special_goods) {//商品
            addShop();
        } else if (view.getId() == com.solnevex.seller.R.id.iv_more) {//商品查找
            Intent intent = new Intent(this, SellerPromScanSpecialGoodsActivity.class);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Sets a vertical layout, registers this activity for the swipe layout's refresh and load-more
     * callbacks, and builds the row adapter over list; initEmptyView attaches that adapter to the
     * RecyclerView later, wrapped in an EmptyWrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_prom_special_goods_item, list);

    }

    private void initEmptyView() {
        // EmptyWrapper shows emptyView in place of rows while list is empty; the RecyclerView
        // holds the wrapper, so later changes are notified through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);

        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText("暂无特价促销商品，请点击下面按钮，进行添加吧！");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        // Row taps do nothing and long presses are not consumed; the edit and delete actions are
        // wired per row in convert.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Requests one page of 10 discounted items for the cached company, parses the reply's repData
     * as a SellerSUKShopList for onDataSuccess, and sends errors to onDataError.
     */
    public void getDataAll(boolean show) {
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetDisCountSKUList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "" + 10);
        params.put("CompanyID", "" + object.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(), SellerSUKShopList.class);
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError();
            }

            // A connection-level callback is handled like an error: the refresh and load-more
            // indicators are stopped and a failed load-more steps the page back.
            @Override
            public void onNetConned(NetBean result) {
                super.onNetConned(result);
                onDataError();
            }
        }, load);
        load = false;
    }

    public void onDataSuccess(SellerSUKShopList mlist) {
        //防止刷新出错
        if (mlist != null) {
            // totalPager is refreshed from every successful reply, so onLoadMore always compares
            // against the latest page count.
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();

            // A page-1 reply, as after a refresh or delete, replaces all rows; later pages append,
            // so a full third page of 10 lands at positions 20 to 29.
            if (currentPage == 1) {
                list.clear();
            }

            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            // The wrapper is notified even when items is empty, so an empty first page switches
            // the list to emptyView.
            mEmptyWrapper.notifyDataSetChanged();

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A parsed page of null is handled the same way as a failed request.
            onDataError();
        }
    }

    /**
     * Leaves the rows unchanged, stops the swipe indicators and steps currentPage back after a
     * failed load-more.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Undoes the increment from onLoadMore: with currentPage 2 and totalPager 3, load-more
            // asks for page 3, and a failure puts currentPage back to 2 so the next pull asks for
            // page 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    @Override
    public void onLoadMore() {
        // Example with totalPager 3: from currentPage 2 the next page is fetched. At 3 the footer
        // is marked as ended. When currentPage is above totalPager, such as 1 against a reply of 0
        // pages, the end mark is cleared instead. In those last two cases no request is sent, and
        // the spinner is stopped here.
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
        // Resetting to page 1 makes onDataSuccess replace all rows, and clearing the footer's end
        // mark lets load-more run again after the refresh.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Row adapter over list: each row shows the image, name, size, discount price, struck-through
     * original price and stock, and wires edit and delete to that row's item.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final SellerSUKShopItem item, int position) {
            ImageView img = viewHolder.getView(com.solnevex.seller.R.id.shop_img);
            //商品图片
            List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
            if (imgList.size()>0){
                String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }
            //商品名称
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            //商品规格
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize());
            //商品价格
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getDiscountPrice()));
            TextView oneShopPrice = viewHolder.getView(com.solnevex.seller.R.id.one_shop_price);
            // Strikes through the original price so it reads as the pre-discount amount next to
            // shop_price.
            oneShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.setText(com.solnevex.seller.R.id.one_shop_price, "￥" + StringUtils.hold2Decimal(item.getPrice()));
            //商品数量
            viewHolder.setText(com.solnevex.seller.R.id.shop_num, "库存：" + item.getGoodsNum());

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped item is serialized into the extras under its class's simple name
                    // for the edit screen; the list reloads through onResume on return.
                    Intent intent = new Intent(SellerPromSpecialGoodsActivity.this, SellerSetAddSpanecialGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            });

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the dialog's confirm button; that
                    // button dismisses the dialog first.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerPromSpecialGoodsActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("确定要删除么 ？");
                    zlDialog.show();
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerPromSpecialGoodsActivity.this, ParkEntRoleList.class.getSimpleName());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DeleteDiscountProduct");
                            // park_id falls back to "1" when no value is stored in preferences.
                            String park_id = (String) SellerSpHelper.get(SellerPromSpecialGoodsActivity.this, "park_id", "1");
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("park_id", park_id);
                            httpParams.put("CompanyID", "" + object.getCompany_id());
                            // The server identifies the row by its DiscountID; the company id
                            // comes from the cached login object, as in getDataAll.
                            httpParams.put("DiscountID", "" + item.getDiscountID());
                            NetHelper.reqGet(SellerPromSpecialGoodsActivity.this, url, httpParams, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    // Only success is handled here: the toast is shown and the
                                    // list is reloaded from page 1.
                                    currentPage = 1;
                                    getDataAll(false);
                                }
                            }, true);
                        }
                    });
                }
            });

        }
    }

    /**
     * 新增
     */
    private void addShop() {
        // Uses request code 1, the same code as search and edit; the list refreshes on return
        // through onResume.
        Intent intent = new Intent(this, SellerPromAddSpecialGoodsActivity.class);
        startActivityForResult(intent, 1);
    }


}
