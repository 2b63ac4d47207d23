/*
 * Shows a paged list of discounted goods for the company saved in preferences, and lets the user
 * add, edit or delete entries. initData builds the row adapter and then wraps it in an
 * EmptyWrapper, which is the adapter the RecyclerView actually uses. Every load goes through
 * getDataAll, whose callback feeds onDataSuccess or onDataError. Those two share currentPage,
 * totalPager and list with the refresh and load-more handlers. onResume restarts from page 1, so
 * the list reloads whenever the user comes back from the add, edit or search screens this activity
 * opens.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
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

public class SellerCEOPromSpecialGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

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
    private ModelCommonAdapter modelCommonAdapter;
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    private View emptyView;
    /**
     * Page count from the last successful response. Because it starts at 1, an onLoadMore before
     * any reply finds currentPage equal to it and only marks the footer as ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private List<SellerSUKShopItem> list = new ArrayList<>();
    /**
     * Stays true only until the first request is sent. getDataAll passes it to reqGet and then
     * clears it.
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
        // bindAdapter must run first, because initEmptyView wraps the adapter that bindAdapter
        // creates.
        bindAdapter();
        initEmptyView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and the footer's end marker before reloading, so the page-1 reply replaces
        // whatever was shown.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getDataAll(load);
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.add_special_goods, com.solnevex.seller.R.id.iv_more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else  if (v.getId() == com.solnevex.seller.R.id.add_special_goods) {
            addShop();
        } else if (v.getId() == com.solnevex.seller.R.id.iv_more) {
            // Opens the search screen. Both this and the add screen use request code 1, and the
            // list reloads through onResume when the user returns.
            Intent intent = new Intent(this, SellerCEOPromScanSpecialGoodsActivity.class);
            startActivityForResult(intent,1);
        }
    }
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The adapter is given the same list object that onDataSuccess changes.
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_prom_special_goods_item, list);
    }

    private void initEmptyView() {
        // The RecyclerView gets this wrapper, not the inner adapter, so data changes are notified
        // through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tv.setText("暂无特价促销商品，请点击下面按钮，进行添加吧！");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // Row clicks do nothing here; edit and delete use per-view listeners set in convert.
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
     * Fetches page currentPage of discounted SKUs for the saved company, so callers set
     * currentPage first. The last argument to reqGet comes from the field load, not from show.
     */
    public void getDataAll(boolean show) {
        // The company comes from the ParkEntRoleList object saved in preferences under its class's
        // simple name.
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,
                ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetDisCountSKUList");
        HttpParams params = new HttpParams();
        params.put("currentPage",currentPage+"");
        params.put("pageSize",ZLConstants.PAGESIZE);
        params.put("CompanyID",object.getCompany_id()+"");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    // repData is parsed with fastjson into a SellerSUKShopList before being
                    // applied.
                    SellerSUKShopList data = JSONObject.parseObject(result.getRepData(), SellerSUKShopList.class);
                    onDataSuccess(data);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks share onDataError, so spinners stop and a failed page is
                // rolled back the same way.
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
     * Applies one page of results. A null response is handled as a failure.
     */
    public void onDataSuccess(SellerSUKShopList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();
            // Page 1 means a fresh load, so old rows are dropped; later pages append. Example:
            // with 10 rows shown and page 2 returning 5, list grows to 15.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
            }
            // The wrapper is notified even when the page is empty, so it can switch to the empty
            // view when list has no rows.
            mEmptyWrapper.notifyDataSetChanged();
            // The same method serves both refresh and load-more, so each spinner is checked and
            // stopped on its own.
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
     * Undoes the increment made in onLoadMore. Example: if page 3 fails, currentPage goes back to
     * 2, so the next pull asks for page 3 again. It never drops below 1.
     */
    public void onDataError() {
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
        // Fetches only while a further page exists. Example: with currentPage 2 and totalPager 3,
        // it moves to page 3 and fetches. At page 3 the footer is marked ended and the spinner
        // stops without a request.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached when currentPage is above totalPager, for example when the server
                // reports 0 pages. The spinner stops but no end marker is shown.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Back to page 1; the reply then clears list in onDataSuccess.
        currentPage = 1;
        getDataAll(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * 添加商品
     */
    private void addShop() {
        Intent intent = new Intent(this, SellerCEOPromAddOneSpecialGoodsActivity.class);
        startActivityForResult(intent,1);
    }

    /**
     * Binds one discounted SKU per row and wires that row's edit and delete buttons.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerSUKShopItem item, int position) {
            ImageView img = viewHolder.getView(com.solnevex.seller.R.id.shop_img);

            // goodsImg may hold several comma-separated images, and the first one is shown as a
            // 300 thumbnail. If splitting yields nothing, the raw string is passed instead.
            List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
            if (imgList.size() > 0) {

                String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);
                GlideUtils.loadImageViewGray(mContext,url,img);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext,url,img);
            }
            viewHolder.setText(com.solnevex.seller.R.id.shop_name, item.getGoodsName());
            viewHolder.setText(com.solnevex.seller.R.id.shop_spec, item.getGoodsSize());
            viewHolder.setText(com.solnevex.seller.R.id.shop_price, StringUtils.hold2Decimal(item.getDiscountPrice()));
            TextView oneShopPrice = viewHolder.getView(com.solnevex.seller.R.id.one_shop_price);
            // The original price is drawn struck through next to the discount price. setFlags
            // replaces the paint's existing flags, leaving only the strike-through flag.
            oneShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.setText(com.solnevex.seller.R.id.one_shop_price, "￥" + StringUtils.hold2Decimal(item.getPrice()));
            viewHolder.setText(com.solnevex.seller.R.id.shop_num,"库存：" + item.getGoodsNum());

            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit screen with the whole item serialized under its class's
                    // simple name, using request code 1 as the add screen does.
                    Intent intent = new Intent(SellerCEOPromSpecialGoodsActivity.this, SellerCEOSetAddSpanecialGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            });
            viewHolder.setOnClickListener(com.solnevex.seller.R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from the dialog's confirm button.
                    ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOPromSpecialGoodsActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("确定要删除么 ？");
                    zlDialog.show();
                    zlDialog.setConfirm("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOPromSpecialGoodsActivity.this,
                                    ParkEntRoleList.class.getSimpleName());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DeleteDiscountProduct");
                            // park_id is read from preferences, with "1" used when none is saved.
                            String park_id = (String) SellerSpHelper.get(SellerCEOPromSpecialGoodsActivity.this,"park_id","1");
                            HttpParams params = new HttpParams();
                            params.put("park_id",park_id);
                            params.put("CompanyID",object.getCompany_id()+"");
                            params.put("DiscountID",item.getDiscountID()+"");
                            // Only onSuccess is overridden, so the list reloads only after a
                            // successful delete.
                            NetHelper.reqGet(SellerCEOPromSpecialGoodsActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    // Reloads from page 1 after the deletion succeeds.
                                    currentPage = 1;
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                                    getDataAll(false);
                                }
                            }, true);
                        }
                    });
                }
            });
        }
    }
}
