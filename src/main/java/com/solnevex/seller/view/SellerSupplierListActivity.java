/*
 * Shows the suppliers of the stored company and park as a list, reloading it on every resume, and
 * lets each row's switch flip that supplier's status on the server. initData builds the inner
 * adapter over the shared list field and then wraps it in an EmptyWrapper, which is what the
 * RecyclerView actually displays. getDataAll reads the stored role list and sends the page
 * request. It passes the parsed items to onDataSuccess, or any failure to onDataError, and both
 * stop the swipe indicators. The add button opens the supplier editor for a result, and a result
 * code of 2 closes this screen with that same code.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSupplierItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached by route path; the bound views are filled in before initData runs, since initData uses
 * title and more directly, and onRefresh is called by swipeToLoadLayout once bindAdapter registers
 * this activity as its listener.
 */
@Route(path = "/seller_business_supplierList/home")
public class SellerSupplierListActivity extends BaseActivity implements OnRefreshListener {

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

    private int totalPager = 1; //总页数
    /**
     * Sent as the currentPage request parameter; onDataSuccess replaces the list only while this
     * is 1 and appends otherwise, and onRefresh resets it to 1.
     */
    private int currentPage = 1; //当前页
    /**
     * The adapter is built over this exact instance, so rows change only through in-place clear
     * and addAll on it; assigning a new list here would leave the adapter showing the old one.
     */
    private List<SellerSupplierItem> list = new ArrayList<>();
    /**
     * Passed as the final flag of the list request and set to false right after the first request
     * is issued, so only the first getDataAll call after creation sends true.
     */
    private boolean load = true;
    /**
     * Kept so onDataSuccess can make the placeholder visible when a page comes back empty.
     */
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_supplier_list);
    }

    /**
     * bindAdapter must run before initEmptyView, because initEmptyView wraps modelCommonAdapter
     * and would otherwise wrap null.
     */
    @Override
    protected void initData() {
        title.setText("供应商");
        more.setVisibility(View.VISIBLE);
        more.setText("管理");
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
     * Reloading here also runs when the user comes back from the management or editor screens, so
     * changes made there show up; currentPage is not reset here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataAll(load);
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.add_special_goods})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            Intent intent = new Intent(this, SellerSupplierListMgentActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.add_special_goods) {
            Intent intent = new Intent(this, SellerSupplierSetActivity.class);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    private ModelCommonAdapter modelCommonAdapter;


    /**
     * Prepares the layout manager, the refresh listener and the inner adapter, but does not attach
     * an adapter; initEmptyView attaches the wrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_supplier_item, list);


    }

    private EmptyWrapper mEmptyWrapper;

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        // Match-parent in both directions so the placeholder fills the whole list area when there
        // are no rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tv_title = (TextView) emptyView.findViewById(R.id.empty_tv);
        tv_title.setText("您还没有添加供应商信息");
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelCommonAdapter, is attached, so data changes must be announced on
        // mEmptyWrapper.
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
     * Without a stored role list no request is sent and only the swipe indicators are stopped.
     * Otherwise the company id and park id go out with the page number and page size, and the
     * final request flag is taken from the load field.
     */
    public void getDataAll(boolean show) {
        ParkEntRoleList roleList = null;
        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            roleList = (ParkEntRoleList) object;
        }
        if (roleList == null) {
            onDataError();
            return;
        }
        // Falls back to the string "1" when no park id has been stored.
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetShoppingSupplierList");
        HttpParams params = new HttpParams();
        // Each put passes an empty boolean array as its trailing varargs, so no replace flag is
        // given explicitly.
        params.put("currentPage", "" + currentPage, new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        params.put("company_id", "" + roleList.getCompany_id(), new boolean[0]);
        params.put("park_id", park_id, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (result != null) {
                    // The parsed page shadows the list field; onDataSuccess decides whether it
                    // replaces or extends the field's contents.
                    List<SellerSupplierItem> list = JSONObject.parseArray(result.getRepData(), SellerSupplierItem.class);
                    onDataSuccess(list);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onDataError();
            }

            // A connection failure is treated the same as an error response.
            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onDataError();
            }
        }, load);
        // Cleared right after the request is issued rather than in the callbacks, so a failed
        // first load does not get the flag again.
        load = false;
    }


    /**
     * A null page leaves the rows and the swipe indicators untouched. For example, on page 1 with
     * five rows shown and three returned, the list is cleared and then holds three.
     */
    public void onDataSuccess(List<SellerSupplierItem> mlist) {

        if (mlist != null) {
            if (currentPage == 1) {

                list.clear();
            }
            if (mlist != null && mlist.size() > 0) {

                list.addAll(mlist);

            } else {

                // Only the placeholder view is made visible; the wrapper decides whether to show
                // it based on the inner adapter's count.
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
     * Keeps whatever rows are already shown and only stops the refresh and load-more indicators.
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
     * Goes back to page 1 so onDataSuccess replaces the rows; the boolean argument is not what
     * reaches the request, which uses the load field.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll(false);
        // Also ends any load-more gesture so both indicators are not left active together.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private boolean flag = false;

    /**
     * Binds each supplier row, drawing its name and status and wiring the switch to update.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerSupplierItem> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSupplierItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder viewHolder, final SellerSupplierItem item, int position) {
            final TextView text = viewHolder.getView(R.id.text);
            text.setText(item.getSupplier_name());
            final SwitchView is_open = viewHolder.getView(R.id.is_open);
            // Status 1 shows black text and a switch that is on; any other value shows gray text
            // and a switch that is off.
            if (item.getSupplier_status() == 1) {
                text.setTextColor(ContextCompat.getColor(SellerSupplierListActivity.this, R.color.black));
                is_open.toggleSwitch(true);
            } else {
                text.setTextColor(ContextCompat.getColor(SellerSupplierListActivity.this, R.color.text_hint_gray));
                is_open.toggleSwitch(false);
            }
            // Set again on every bind so a recycled row's switch always acts on the item it
            // currently shows.
            is_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    update(item, viewHolder);

                }
            });
        }
    }

    /**
     * Sends the opposite of the item's current status and, on success, stores it on the item and
     * redraws that row's text and switch directly through the captured holder, without notifying
     * the adapter.
     */
    public void update(final SellerSupplierItem item, final ViewHolder viewHolder) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateShoppingSupplierStatus");
        HttpParams params = new HttpParams();
        params.put("id", item.getId(), new boolean[0]);
        // Status 0 becomes 1 and any other value becomes 0; for example, an item with status 1
        // sends 0.
        final int finalStatus = item.getSupplier_status() == 0 ? 1 : 0;

        params.put("status", "" + finalStatus, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Updating the item keeps later rebinds of this row consistent with the server.
                item.setSupplier_status(finalStatus);
                ToastUtils.toast("操作成功");
                final TextView text = viewHolder.getView(R.id.text);

                final SwitchView is_open = viewHolder.getView(R.id.is_open);
                if (finalStatus == 1) {
                    text.setTextColor(ContextCompat.getColor(SellerSupplierListActivity.this, R.color.black));
                    is_open.toggleSwitch(true);
                } else {
                    text.setTextColor(ContextCompat.getColor(SellerSupplierListActivity.this, R.color.text_hint_gray));
                    is_open.toggleSwitch(false);
                }
            }
        }, true);
    }

    /**
     * A result of 2 from the editor opened with request code 1 is passed on to this screen's
     * caller as 2, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        }

    }
}
