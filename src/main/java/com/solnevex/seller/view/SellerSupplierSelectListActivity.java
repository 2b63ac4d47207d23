/*
 * Lets the user pick a supplier from the active suppliers of the current company and park, and
 * returns it to the caller. Each onResume requests page currentPage (only ever set to 1) from
 * GetShoppingSupplierList. It passes company_id from the ParkEntRoleList kept in preferences and
 * park_id, which defaults to "1". onDataSuccess keeps only items with supplier_status 1 in list
 * and refreshes the RecyclerView through an EmptyWrapper, which shows a placeholder when nothing
 * remains. Tapping a row returns that item as a Serializable extra with result code 110 and
 * finishes. The more button opens supplier management through ARouter.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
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
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerSupplierItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellerSupplierSelectListActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.tv_title)
    ImageView ivMore;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    private int totalPager = 1;
    private ModelCommonAdapter modelCommonAdapter;
    private int currentPage = 1;
    /**
     * Backing rows handed to ModelCommonAdapter. onDataSuccess edits this list in place and then
     * notifies the wrapper.
     */
    private List<SellerSupplierItem> list = new ArrayList<>();
    /**
     * Passed as the last argument of NetHelper.reqGet. It is true only until the first request has
     * been sent.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_supplier_list);
    }

    private boolean flag = false;

    @Override
    protected void initData() {
        title.setText("供应商");
        more.setVisibility(View.VISIBLE);
        more.setText("供应商管理");
        // bindAdapter must run first, because initEmptyView wraps the adapter it creates.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list is reloaded after coming back from
        // another screen such as supplier management.
        getDataAll(load);
    }

    @Override
    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            ARouter.getInstance().build("/seller_business_supplierList/home").navigation();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener((OnRefreshListener)this);
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_shop_mgmt_supplier_list_item, list);
    }

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private void initEmptyView() {
        // The wrapper, not modelCommonAdapter, becomes the RecyclerView's adapter, so change
        // notifications must go to mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        TextView emptyIv = emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        emptyIv.setText("您还没有添加供应商信息");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reuses the launching intent as the result. list.get(position) indexes the same
                // list the adapter draws. The cast requires SellerSupplierItem to be Serializable;
                // otherwise a ClassCastException is thrown.
                Intent intent = getIntent();

                //传值
                intent.putExtra(SellerSupplierItem.class.getSimpleName(), (Serializable) list.get(position));
                // Result code 110 marks that a supplier was picked.
                setResult(110, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(boolean show) {
        // A ParkEntRoleList must already be stored in preferences for its company_id; without one
        // the request is skipped and the spinners stop.
        Object cObj = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        ParkEntRoleList parkEntRoleList = null;
        if (cObj != null) {
            parkEntRoleList = (ParkEntRoleList) cObj;
        }
        if (parkEntRoleList == null) {
            onDataError();
            return;
        }
        // park_id is read as a String preference, and the default "1" is used when none is saved.
        String park_id = (String) SellerSpHelper.get(SellerSupplierSelectListActivity.this, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetShoppingSupplierList");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("company_id", parkEntRoleList.getCompany_id());
        params.put("park_id", park_id);
        // The callback sends success to onDataSuccess and both error paths to onDataError. A null
        // response does nothing.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean response) {
                if (response != null) {
                    // repData is parsed as a JSON array of SellerSupplierItem.
                    List<SellerSupplierItem> supplierItemList = JSONObject.parseArray(response.getRepData(), SellerSupplierItem.class);
                    onDataSuccess(supplierItemList);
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
        // Cleared after sending, so later reloads from onResume or pull-to-refresh pass false.
        this.load = false;
    }

    /**
     * Example: page 1 returning three items with statuses 1, 0 and 1 clears list and leaves two
     * rows. A null argument changes nothing, not even the refresh indicators.
     */
    public void onDataSuccess(List<SellerSupplierItem> mlist) {
        if (mlist != null) {
            // Page 1 replaces the rows; for any other page the results would be appended.
            if (currentPage == 1) {
                list.clear();
            }
            if (mlist != null && mlist.size() > 0) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getSupplier_status() == 1) {
                        list.add(mlist.get(i));
                    }
                }
                // The placeholder is made visible when filtering leaves no rows, for example when
                // every item has status 0.
                if (list.size() <= 0)
                    emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            mEmptyWrapper.notifyDataSetChanged();
            // Stops whichever indicator started this request, pull-to-refresh or load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Only resets the indicators; the rows already shown stay as they were.
     */
    public void onDataError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 so the next success replaces the rows instead of adding to them.
        currentPage = 1;
        getDataAll(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code 2 for request code 1 is passed straight up as result 2, and this screen
        // closes too.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

    class ModelCommonAdapter extends CommonAdapter<SellerSupplierItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSupplierItem> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Each row shows only the supplier name, in its text view.
         */
        @Override
        protected void convert(ViewHolder viewHolder, SellerSupplierItem item, int position) {
            TextView textView = viewHolder.getView(com.solnevex.seller.R.id.text);
            textView.setText(item.getSupplier_name());

        }
    }
}
