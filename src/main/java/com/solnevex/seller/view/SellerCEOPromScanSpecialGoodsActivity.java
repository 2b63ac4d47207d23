/*
 * Shows a searchable, paged list of discounted SKU items for the company stored in preferences,
 * with pull-to-refresh and load-more. A search tap, a refresh, load-more, a return from a child
 * screen or a successful delete each set or step currentPage and then call scan. scan reads the
 * search box and calls getDataAll, whose response lands in onDataSuccess or onDataError. The state
 * they share is list, which the adapter holds and EmptyWrapper wraps, together with currentPage
 * and totalPager. Each row can open an edit screen or delete its discount after a confirm dialog.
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
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSUKShopItem;
import com.solnevex.seller.bean.SellerSUKShopList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the swipe layout's own refresh and load-more listener, so both gestures share the paging
 * fields below.
 */
public class SellerCEOPromScanSpecialGoodsActivity extends BaseActivity
        implements  OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * This wrapper is the adapter installed on the RecyclerView, so data changes are notified
     * through it, letting it switch between rows and the empty view.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Page count from the last successful response. It starts at 1, so a load-more before any
     * search finds currentPage equal to totalPager and only marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request next. It is set to 1 before a fresh query, raised by onLoadMore, and
     * lowered again by onDataError when that page fails.
     */
    private int currentPage = 1;
    /**
     * The same instance is handed to the adapter, so it is cleared and appended in place rather
     * than replaced.
     */
    private List<SellerSUKShopItem> list = new ArrayList<SellerSUKShopItem>();
    /**
     * Trimmed search text sent as GoodsName; scan re-reads the box on every call, so paging uses
     * whatever the box holds at that moment.
     */
    private String scanStr = "";
    /**
     * Passed as the last argument of NetHelper.reqGet; it is true only for the first request and
     * is cleared after it.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_scan_prom_special_goods);
    }

    @Override
    protected void initData() {
        // The adapter must exist before initEmptyView wraps it.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager mllm = new LinearLayoutManager(this);
        mllm.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mllm);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_prom_special_goods_item, list);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCEOPromScanSpecialGoodsActivity.this, SellerSetAddSpanecialGoodsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list directly. The tapped item travels as a Serializable keyed
                // by its class's simple name, and request code 1 lets onActivityResult recognise
                // the return.
                bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(),list.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this,R.layout.no_content_view,null);
        LinearLayout.LayoutParams mparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(mparams);
        TextView textView = (TextView)emptyView.findViewById(R.id.empty_tv);
        textView.setText("暂无特价商品，请输入关键字搜搜看吧！");
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper is installed instead of the inner adapter, so an empty list shows the
        // no-content view with its prompt to search by keyword.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    @OnClick({R.id.back_iv,R.id.tv_search})
    public void limitClick(View view) {
        super.limitClick(view);
        if(view.getId() == R.id.back_iv){
            finish();
        }else if(view.getId() == R.id.tv_search){
            // Resetting to page 1 makes onDataSuccess clear the old results before adding the new
            // page.
            currentPage = 1;
            scan(true);
        }
    }

    /**
     * Every list load passes through here, so a blank box blocks refresh, paging and the reload
     * after a delete alike.
     */
    private void scan(boolean isShown) {
        //再掉接口
        scanStr = etSearch.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and sends no request. A pending load-more
        // page step is undone and any refresh/load indicator is stopped.
        if("".equals(scanStr)){
            ToastUtils.toast(getResources().getString(R.string.toast_conent_not_null));
            onDataError();
        }else{
            getDataAll(false);
        }
    }

    /**
     * Builds a GET for one page of discounted SKUs from currentPage, ZLConstants.PAGESIZE, the
     * company id in the stored ParkEntRoleList, and scanStr. The response data is parsed into
     * SellerSUKShopList for onDataSuccess, while the error and connection callbacks both go to
     * onDataError.
     */
    public void getDataAll(boolean isShow){
        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this,ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetDisCountSKUList");
        HttpParams params = new HttpParams();
        params.put("currentPage",""+currentPage);
        params.put("pageSize",ZLConstants.PAGESIZE);
        params.put("CompanyID",""+object.getCompany_id());
        params.put("GoodsName",scanStr);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if(result != null){
                    // A parse that yields null is routed to onDataError inside onDataSuccess.
                    SellerSUKShopList list = JSONObject.parseObject(result.getRepData(),SellerSUKShopList.class);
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
        },load);
        // After the first call, every later request passes false.
        load = false;
    }

    public void onDataSuccess(SellerSUKShopList mlist){
        if(mlist != null){
            // totalPager is refreshed on every successful page, so onLoadMore always compares
            // against the latest count.
            totalPager = mlist.getPageCount();
            List<SellerSUKShopItem> slist = mlist.getItems();
            // Page 1 replaces the list and later pages append. For example, with 3 pages a refresh
            // clears the list and adds page 1, then two load-mores append pages 2 and 3.
            if(currentPage == 1){
               list.clear();
            }
            if(slist != null && slist.size() > 0){
                list.addAll(slist);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Both indicators are checked, since the same success path serves refresh and
            // load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
            }
        }else{
            onDataError();
        }
    }

    /**
     * Stops whichever indicator is running. Only a failed load-more rolls currentPage back: if
     * page 3 fails, it returns to 2, so the next pull asks for page 3 again. A failed refresh
     * stays on page 1.
     */
    public void onDataError(){
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            if(currentPage > 1){
                currentPage = currentPage - 1;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3 and currentPage 2, page 3 is requested. At 3 of 3, no request
        // is sent and the footer shows its end state. If currentPage exceeds totalPager, such as
        // page 1 against a count of 0, the end state is cleared instead.
        if(currentPage < totalPager){
            currentPage = currentPage + 1;
            scan(false);
        }else{
            if(currentPage == totalPager){
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            }else{
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears the footer's end state, so load-more works again after a
        // refresh.
        currentPage = 1;
        scan(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Binds each SellerSUKShopItem to seller_prom_special_goods_item and wires its edit and delete
     * buttons. As an inner class, it reads and resets the activity's paging fields directly.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSUKShopItem> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerSUKShopItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerSUKShopItem item, int position) {
            ImageView simgview = (ImageView)holder.getView(R.id.shop_img);
            // GoodsImg may hold several comma-separated paths. The first becomes a 300 thumbnail,
            // and when the split yields none the raw value is passed instead.
            List<String> list = StringUtils.splitByComma(item.getGoodsImg());
            if(list.size() > 0){
                String img_url = SolneVexConfig.getZLThumbUrl(list.get(0), 300);
                GlideUtils.loadImageViewGray(mContext,img_url,simgview);
            }else{
                String img_url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
                GlideUtils.loadImageViewGray(mContext,img_url,simgview);
            }
            holder.setText(R.id.shop_name, item.getGoodsName());
            holder.setText(R.id.shop_spec,item.getGoodsSize());
            // Price is shown formatted to two decimals.
            holder.setText(R.id.shop_price,StringUtils.hold2Decimal(item.getPrice()));
            holder.setText(R.id.shop_num,"库存：" + item.getGoodsNum());
            holder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the item captured for this row rather than a position lookup, with
                    // request code 1 as for the row click.
                    Intent intent = new Intent(SellerCEOPromScanSpecialGoodsActivity.this, SellerCEOSetAddSpanecialGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SellerSUKShopItem.class.getSimpleName(), item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            });
            holder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request runs only from the dialog's confirm button.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOPromScanSpecialGoodsActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("确定要删除么 ？");
                    zlDialog.show();
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOPromScanSpecialGoodsActivity.this, ParkEntRoleList.class.getSimpleName());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DeleteDiscountProduct");
                            // park_id falls back to "1" when nothing is stored.
                            String park_id = (String) SellerSpHelper.get(SellerCEOPromScanSpecialGoodsActivity.this,"park_id","1");
                            HttpParams params = new HttpParams();
                            params.put("park_id",park_id);
                            params.put("CompanyID", "" + object.getCompany_id());
                            // The discount to remove is identified by its DiscountID, sent
                            // together with the company and park.
                            params.put("DiscountID", "" + item.getDiscountID());
                            NetHelper.reqGet(SellerCEOPromScanSpecialGoodsActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    // Only the success callback is overridden. After a delete, the
                                    // list is re-queried with the current search text from page 1.
                                    currentPage = 1;
                                    scan(false);
                                }
                            },true);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from request 1 closes this screen and passes 2 on to the caller. Any other
        // return reloads page 1 with the current search text.
        if(requestCode == 1 && resultCode == 2){
            setResult(2);
            finish();
        }else {
            currentPage = 1;
            scan(false);
        }
    }

}
