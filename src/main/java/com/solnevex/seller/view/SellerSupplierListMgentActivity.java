/*
 * Management version of the supplier list: the same layout, request and paging rules, but each row
 * offers delete and edit instead of a status switch. Delete asks for confirmation in a dialog and
 * then calls the delete endpoint, reloading the list on success. Edit opens the supplier editor
 * with the supplier's name and id. The list reloads on every resume, so edits made in the editor
 * show up on return.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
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
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSupplierItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened from the supplier list's manage button as well as by this route path.
 */
@Route(path = "/seller_supplier_list_mgent/main")
public class SellerSupplierListMgentActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.add_special_goods)
    Button addSpecialGoods;

    private int totalPager = 1; //总页数
    /**
     * Sent as the currentPage request parameter; rows are replaced only while this is 1, and
     * onRefresh sets it back to 1.
     */
    private int currentPage = 1; //当前页
    /**
     * The adapter reads this same instance, so it must be changed in place, never reassigned.
     */
    private List<SellerSupplierItem> list = new ArrayList<>();
    /**
     * Passed as the request's final flag and cleared after the first request, so only the first
     * load sends true.
     */
    private boolean load = true;
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_supplier_list);
    }

    /**
     * Reuses the list layout but hides both the more button and the add button, so back is the
     * only header action left visible.
     */
    @Override
    protected void initData() {
        title.setText("供应商管理");
        more.setVisibility(View.GONE);
        addSpecialGoods.setVisibility(View.GONE);
        more.setText("完成");
        /**
         * adapter加载
         */
        bindAdapter();
        /**
         * 无内容布局
         */
        initEmptyView();

    }

    /**
     * The reload on resume also picks up changes made in the editor opened by a row's edit action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataAll(load);
    }

    /**
     * Both handled buttons just close the screen; more is hidden by initData.
     */
    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            finish();
        }
    }

    private ModelCommonAdapter modelCommonAdapter;


    /**
     * bindAdapter has to run before initEmptyView, which wraps the adapter built here.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Uses the management row layout, which has the text, delete and edit views bound in
        // convert.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_supplier_mgent_item, list);
    }

    private EmptyWrapper mEmptyWrapper;

    /**
     * The wrapper is what the RecyclerView shows, so data changes are announced on it.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tv_title = (TextView) emptyView.findViewById(R.id.empty_tv);
        tv_title.setText("您还没有添加供应商信息");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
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
     * With no stored role list only the swipe indicators are stopped and no request is sent; the
     * boolean argument is not what reaches the request, which uses the load field.
     */
    public void getDataAll(boolean show) {

        ParkEntRoleList roleList = null;
        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            roleList = (ParkEntRoleList) object;
        } else {
            onDataError();
            return;
        }
        // Defaults to the string "1" when no park id has been stored.
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetShoppingSupplierList");
        HttpParams params = new HttpParams();
        params.put("currentPage", "" + currentPage, new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        params.put("company_id", "" + roleList.getCompany_id(), new boolean[0]);
        params.put("park_id", park_id, new boolean[0]);
        // Parses repData as an array of suppliers; a null result does nothing.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    List<SellerSupplierItem> list = JSONObject.parseArray(result.getRepData(), SellerSupplierItem.class);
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
        // Cleared right after issuing the request, not on success.
        load = false;
    }


    /**
     * A null page changes nothing; on page 1 the rows are replaced, otherwise appended, and an
     * empty page makes the placeholder visible.
     */
    public void onDataSuccess(List<SellerSupplierItem> mlist) {

        if (mlist != null) {
            if (currentPage == 1) {

                list.clear();
            }
            if (mlist != null && mlist.size() > 0) {

                list.addAll(mlist);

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
        }
    }

    /**
     * Keeps the current rows and only stops the refresh and load-more indicators.
     */
    public void onDataError() {

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

    }

    /**
     * Resets to page 1 so the reply replaces the rows, and ends any load-more gesture.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    private boolean flag = false;

    /**
     * Binds each row's name and its delete and edit actions to the row's item.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSupplierItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSupplierItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder viewHolder, final SellerSupplierItem item, int position) {
            viewHolder.setText(R.id.text, item.getSupplier_name());
            // Deleting is only reached through the dialog's confirm button; closing the dialog
            // another way sends nothing.
            viewHolder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerSupplierListMgentActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle("是否删除该供应商？");
                    zlDialog.show();
                    // Dismisses the dialog before sending the request, and the item captured at
                    // bind time is the one deleted.
                    zlDialog.setConfirm("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            delete(item);
                        }
                    });

                }
            });
            viewHolder.setOnClickListener(R.id.edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SellerSupplierListMgentActivity.this, SellerSupplierSetActivity.class);
                    // The name goes under the editor class's simple name as key, and the id under
                    // "id".
                    intent.putExtra(SellerSupplierSetActivity.class.getSimpleName(), item.getSupplier_name());
                    intent.putExtra("id", item.getId());
                    // No onActivityResult is defined here, so the result is not read; the reload
                    // in onResume shows any change.
                    startActivityForResult(intent, 2);
                }
            });
        }


    }

    /**
     * Sends the item's id to the delete endpoint and reloads on success without resetting
     * currentPage.
     */
    public void delete(final SellerSupplierItem item) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DeleteShoppingSupplier");
        HttpParams params = new HttpParams();
        params.put("id", item.getId(), new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Reloading at the current page brings the shown rows back in line with the server
                // after removal.
                getDataAll(false);
                ToastUtils.toast("删除成功");
            }
        }, true);
    }
}
