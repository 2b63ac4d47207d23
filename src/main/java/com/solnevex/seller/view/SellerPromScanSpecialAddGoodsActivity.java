/*
 * Searches goods by name and shows the matches in a paged list with pull-to-refresh and load-more.
 * The search button, refresh, load-more and a return from the editor all set currentPage and call
 * scan. scan reads the search box and calls getDataAll, which picks an endpoint from the mall type
 * stored in preferences and sends the request. A success goes to onDataSuccess, which replaces the
 * list on page one and appends to it on later pages; a failure goes to onDataError, which stops
 * the spinners. Tapping an item opens an editor chosen by the same mall type, and a result of 2
 * from it closes this screen as well.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSUKShopItem;
import com.solnevex.seller.bean.SellerSUKShopList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerPromScanSpecialAddGoodsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.title_bar_shadow_view)
    EditText etSearch;
    private int totalPager = 1;  //总页数
    private int currentPage = 1; //当前页码
    /**
     * The adapter is built with this same list object; later updates change the list in place and
     * notify the wrapper rather than passing a new list.
     */
    private List<SellerSUKShopItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    private String type = "";
    private String scanStr = "";
    /**
     * Cleared after the first request, so only that call passes true to reqGet.
     */
    private boolean load = true; //仅第一次请求显示loading

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_scan_prom_special_goods);
    }

    @Override
    protected void initData() {
        bindAdapter();
        // Must run after bindAdapter, because the empty wrapper wraps modelCommonAdapter, which
        // bindAdapter creates.
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_scan_prom_special_goods_item, list);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The stored role object is read again on each tap; a mall type of 0 selects the
                // other editor class.
                ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerPromScanSpecialAddGoodsActivity.this, ParkEntRoleList.class.getSimpleName());
                Intent intent = new Intent(SellerPromScanSpecialAddGoodsActivity.this, SellerSetAddSpanecialGoodsActivity.class);
                if (object.getMallType() == 0) {
                    intent = new Intent(SellerPromScanSpecialAddGoodsActivity.this, SellerCEOSetAddSpanecialGoodsActivity.class);
                }

                Bundle bundle = new Bundle();
                // The tapped item goes in the bundle under its class's simple name, with "type"
                // set to "add"; request code 1 is what onActivityResult checks.
                bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), (Serializable) list.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back_iv, R.id.tv_search})
    public void limitClick(View view) {
        // The base class handling runs before this screen's own checks.
        super.limitClick(view);
        if (view.getId() == R.id.back_iv) {
            finish();
        } else if (view.getId() == R.id.tv_search) {
            // Starting again from page one makes onDataSuccess replace the list instead of
            // appending to it.
            currentPage = 1;
            scan(true);
        }
    }

    private void scan(boolean show) {
        // The search box is read again on every call. Refresh, load-more and returning from the
        // editor all use whatever text is there now. Blank text shows a toast, stops the spinner
        // and sends no request.
        scanStr = etSearch.getText().toString().trim();
        if ("".equals(scanStr)) {
            ToastUtils.toast(getResources().getString(R.string.toast_conent_not_null));
            onDataError();
            return;
        }
        getDataAll(false);
    }

    public void getDataAll(boolean show) {
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

        String url = "";
        // Mall type 0 uses the ShoppingCEOManager endpoint; any other value uses ShoppingManager.
        if (object.getMallType() == 0) {
            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetSKUListByNameForDiscount");

        } else {
            url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetSKUListByNameForDiscount");

        }
        HttpParams params = new HttpParams();
        // Every parameter is sent as a string: the page, the fixed page size, the company id from
        // the stored role, and the trimmed search text.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", object.getCompany_id() + "");
        params.put("GoodsName", scanStr);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    // This local list is the parsed page from the reply's repData; it hides the
                    // field of the same name inside this method.
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(), SellerSUKShopList.class);
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(NetBean error) {
                // Both failure callbacks run the base handling first and then stop the spinners
                // through onDataError.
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

    public void onDataSuccess(SellerSUKShopList mlist) {
        if (mlist != null) {
            // The page count is refreshed on every success, so onLoadMore compares against the
            // latest total.
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> items = mlist.getItems();
            if (currentPage == 1) {
                list.clear();
            }
            // A page with no items still shows a toast; on page one the list is already cleared,
            // so the empty view appears.
            if (items != null && items.size() > 0) {
                list.addAll(items);
            } else {
                ToastUtils.toast(getResources().getString(R.string.toast_scan_null));
            }
            // The wrapper is notified rather than the inner adapter, so it can switch between the
            // list and the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
        } else {
            onDataError();
        }
    }

    /**
     * Stops whichever spinner is running and steps back the page a load-more advanced. The list
     * is left unchanged.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) {
            currentPage -= 1;
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with 3 pages in total and currentPage 2, it moves to 3 and fetches; at 3 it
        // marks the end instead. A total of 0 with currentPage 1 takes the last branch and clears
        // the end mark.
        if (currentPage < totalPager) {
            currentPage += 1;
            scan(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made here, so the load-more spinner is stopped straight away.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        scan(false);
        // The end mark is cleared as soon as the request is sent, so load-more is offered again
        // until the new page count says otherwise.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {
        /**
         * Each row is built from the shared list through convert.
         */
        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SellerSUKShopItem item, int position) {
            ImageView img = viewHolder.getView(R.id.shop_img);
            // If the comma split gives pieces, the first one is the thumbnail; otherwise the whole
            // image string is passed on as it is.
            List<String> imgList = StringUtils.splitByComma(item.getGoodsImg());
            if (imgList.size() > 0) {
                String url = SolneVexConfig.getZLThumbUrl(imgList.get(0), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext, url, img);
            }

            viewHolder.setText(R.id.shop_name, item.getGoodsName());
            viewHolder.setText(R.id.shop_spec, item.getGoodsSize());

            // The price is formatted with hold2Decimal, and the stock count gets a fixed text
            // prefix.
            viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
            viewHolder.setText(R.id.shop_num, "库存：" + item.getGoodsNum());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A result of 2 from the editor is passed up and this screen closes. Any other result,
        // including backing out, re-runs the search with the current text from the first page.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        } else {
            currentPage = 1;
            scan(false);
        }
    }
}
