/*
 * Shows a paged, pull-to-refresh list fetched from the server for the company id found in shared
 * preferences, and lets the user open an item or another screen. onResume resets to page 1 and
 * calls getDataAll, which sends a GET with the page number, the page size and the company id. The
 * callback parses the reply into a SellerShopMgmtTwoList and passes it to onDataSuccess, or calls
 * onDataError. onRefresh and onLoadMore move currentPage, totalPager holds the server's page
 * count, and list is shared with the adapter. A child screen that returns result code 2 makes this
 * screen return 2 and finish.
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
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener for swipeToLoadLayout; both are registered in
 * bindAdapter.
 */
public class SellerCEOPromAddOneSpecialGoodsActivity extends BaseActivity  implements OnRefreshListener, OnLoadMoreListener  {
    @BindView(R.id.activityRoot)
    Button addSpecialGoods;
    @BindView(com.solnevex.apex.R.id.admission_time)
    TextView more;
    @BindView(com.solnevex.apex.R.id.title)
    TextView title;
    @BindView(com.solnevex.apex.R.id.tv_title)
    ImageView ivMore;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(com.solnevex.apex.R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * Page count from the last successful reply. It starts at 1, so a load-more pull before any
     * data arrives (currentPage 1, totalPager 1) only marks the footer as ended.
     */
    private int totalPager = 1;
    /**
     * 1-based page to request. onLoadMore moves it forward, a failed load-more in onDataError
     * moves it back, and onResume and onRefresh reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Backing list shared by reference with ModelCommonAdapter; onDataSuccess changes it in place
     * and never replaces it, so the adapter keeps seeing current data.
     */
    private List<SellerShopMgmtTwoItem> list = new ArrayList<>();
    /**
     * Passed as the last argument of NetHelper.reqGet and set to false after the first request, so
     * only the first fetch of this activity passes true.
     */
    private boolean load = true;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private ModelCommonAdapter modelCommonAdapter;
    private boolean flag = false;

    @Override
    protected void initData() {
        title.setText("商品分类");
        more.setVisibility(View.GONE);
        ivMore.setVisibility(View.VISIBLE);
        addSpecialGoods.setVisibility(View.GONE);
        ivMore.setImageResource(R.mipmap.shop_search_blue_click);

        // bindAdapter must run first, because initEmptyView wraps the modelCommonAdapter created
        // there.
        bindAdapter();
        initEmptyView();
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.seller_prom_special_goods);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, starting again from page 1.
        currentPage = 1;
        getDataAll(load);
    }


    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // back closes the screen; iv_more opens SellerPromScanSpecialAddGoodsActivity with request
        // code 1, the code onActivityResult checks.
        if (v.getId() == R.id.back) {
            finish();
        }else if(v.getId() == R.id.iv_more){
            Intent intent = new Intent(this, SellerPromScanSpecialAddGoodsActivity.class);
            startActivityForResult(intent,1);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // list is passed by reference, so later changes to it reach this adapter without passing
        // it again.
        modelCommonAdapter = new SellerCEOPromAddOneSpecialGoodsActivity.ModelCommonAdapter(this, R.layout.seller_prom_add_special_item, list);
    }
    private void initEmptyView() {
        // The wrapper, not modelCommonAdapter, is set on the RecyclerView, so change notifications
        // must go through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);

        emptyView = View.inflate(this, R.layout.no_content_view, null);
        // Match-parent on both axes lets the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCEOPromAddOneSpecialGoodsActivity.this, SellerCEOPromAddSpecialGoodsListActivity.class);
                // The chosen item is both put in the intent and saved to shared preferences, under
                // the same key: its class's simple name. position indexes list directly.
                intent.putExtra(SellerShopMgmtTwoItem.class.getSimpleName(), (Serializable) list.get(position));
                SellerSpHelper.saveObjectToSP(SellerCEOPromAddOneSpecialGoodsActivity.this, list.get(position), SellerShopMgmtTwoItem.class.getSimpleName());
                // Request code 1 means a result code of 2 from this child also finishes this
                // screen.
                startActivityForResult(intent,1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    public void getDataAll(boolean isCurrent){
        // The role list saved in preferences under its class's simple name supplies the company id
        // for the request.
        Object objectFromPreferences = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        ParkEntRoleList entRoleList = null;
        if (objectFromPreferences != null) {
             entRoleList = (ParkEntRoleList) objectFromPreferences;
        }

        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetDiscountSmallTypeList");
        HttpParams params = new HttpParams();
        // currentPage is read when the request is built, so onLoadMore and onRefresh change it
        // before calling here.
        params.put("currentPage", currentPage+"");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("CompanyID", entRoleList.getCompany_id()+"");
        // Both onError and onNetConned end in onDataError, so the swipe indicators stop in either
        // case.
        NetHelper.reqGet(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                // A null result calls neither onDataSuccess nor onDataError.
                if(result != null){
                    // The reply data is parsed with fastjson straight into the page type.
                    SellerShopMgmtTwoList mlist  = JSONObject.parseObject(result.getRepData(),SellerShopMgmtTwoList.class);
                    onDataSuccess(mlist);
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
        load=false;
    }
    public void onDataSuccess(SellerShopMgmtTwoList  result) {
        if (result != null) {
            // The page count is taken from every reply, so a later page can change totalPager.
            totalPager = result.getPageCount();
            List<SellerShopMgmtTwoItem> mlist = result.getItems();
            // Page 1 replaces the list and later pages append to it. For example, a refresh with
            // 10 rows shown and 8 returned leaves 8 rows, while a page-2 reply of 8 after 10 rows
            // leaves 18.
            if (currentPage == 1) {
                list.clear();
            }
            if(mlist != null && mlist.size()>0){
                list.addAll(mlist);
            }else{
                // A missing or empty item list makes emptyView visible; on page 1 the list was
                // just cleared, so only the empty state remains.
                emptyView.setVisibility(View.VISIBLE);
            }
            // Notifies the wrapper, which chooses between emptyView and the items based on the
            // inner adapter's count.
            mEmptyWrapper.notifyDataSetChanged();

            // Whichever indicator started this fetch is stopped; both are checked because onResume
            // fetches with neither one running.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null page is handled the same way as a failed request.
            onDataError();
        }
    }
    /**
     * On failure the list keeps its contents, the indicators stop and a failed load-more steps
     * currentPage back.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Only load-more failures undo the page step. For example, if page 3 fails,
            // currentPage returns to 2, so the next pull asks for page 3 again.
            if (currentPage > 1) {
                currentPage -= 1;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {

        // Fetches the next page only while pages remain. For example, with totalPager 3, pulls at
        // pages 1 and 2 fetch pages 2 and 3, and a pull at page 3 stops here.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            // At the last page the footer is marked as ended. currentPage above totalPager, which
            // can happen when a reply lowers totalPager, clears that mark instead.
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this path, so the load-more indicator is stopped directly.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {

        // Restarts from page 1, so onDataSuccess clears list before adding the new rows.
        currentPage = 1;
        getDataAll(false);
        // Resets the footer's end mark so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }
    /**
     * Adapter over list; each row shows an item's small-type name and its goods count after the
     * label 商品数：.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtTwoItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtTwoItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerShopMgmtTwoItem item, final int position) {

            holder.setText(R.id.goods_cation,item.getSmallTypeName());
            holder.setText(R.id.num,"商品数："+item.getGoodsCount());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from a child started with request code 1, from iv_more or an item click,
        // is passed up: this screen returns 2 and finishes, so a chain of these screens closes
        // together.
        if(requestCode == 1&&resultCode==2){
            setResult(2);
            this.finish();
        }
    }
}
