/*
 * Shows the delivery staff registered for the current company and lets the seller pick one to
 * return to the calling screen. initData wraps a CommonAdapter in an EmptyWrapper, sets it on the
 * RecyclerView and loads once; pull-to-refresh reloads through onRefresh. getDataAll reads the
 * company from saved preferences, fetches the staff list, and replaces the shared list only when
 * the answer is non-empty. Every response path ends the refresh indicator through onDataError.
 * Tapping a row returns that Deliverystaff with result code 1 and closes the screen.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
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
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.Deliverystaff;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description： 历史配送员
 */
@Route(path = "/seller_deivery/history")
public class SellerHistoryDeliveryActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    //数据
    private List<Deliverystaff> list = new ArrayList<>();
    /**
     * The wrapper, not the inner adapter, is set on the RecyclerView, so change notifications go
     * to it and it shows the empty view while list has no rows.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Holds the same list instance the activity fills, so its rows follow list after a notify.
     */
    private ModelCommonAdapter modelCommonAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_history_delivery);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.seller.R.string.history_delivery_clerk));
        // bindAdapter must come first, because initEmptyView wraps modelCommonAdapter and would
        // get null otherwise.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        // super.limitClick runs only for the back button, the only click bound here.
        if (view.getId() == com.solnevex.seller.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Pulling down calls onRefresh, which reloads with isAll false.
        swipeToLoadLayout.setOnRefreshListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_history_delivery_item, list);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.seller.R.string.no_data));
        // EmptyWrapper shows this view in place of rows whenever the inner adapter has no items.
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent();
                // The picked staff member travels back under the Deliverystaff class's simple name
                // as the key, with result code 1.
                intent.putExtra(Deliverystaff.class.getSimpleName(), (Serializable) list.get(position));
                setResult(1, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(boolean isAll) {
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.
                getObjectFromPreferences(SellerHistoryDeliveryActivity.this, ParkEntRoleList.class.getSimpleName());
        // Without saved company data no request is sent and the list keeps its current rows.
        if (parkEntRoleList != null) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingOrderManager/Get_system_register_user_deliverystaff");
            HttpParams params = new HttpParams();
            // The company id is sent as text, so company id 12 becomes CompanyID="12".
            params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<Deliverystaff> deliverystaffs = JSONObject.parseArray(result.getRepData(), Deliverystaff.class);
                    // A null or empty result leaves the previous rows in place rather than
                    // clearing them.
                    if (deliverystaffs != null && deliverystaffs.size() > 0) {
                        list.clear();
                        list.addAll(deliverystaffs);
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    // This is called on success as well, so the refresh spinner stops whatever
                    // data came back.
                    onDataError();
                }

                @Override
                public void onError(NetBean error) {
                    // Indicators are stopped before the base class handles the error.
                    onDataError();
                    super.onError(error);
                }

                @Override
                public void onNetConned(NetBean error) {
                    onDataError();
                    super.onNetConned(error);
                }
            }, isAll);
        }
    }

    /**
     * Ends pull-to-refresh and load-more if either is showing; it runs on every outcome, not just
     * on errors.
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
        getDataAll(false);
    }

    class ModelCommonAdapter extends CommonAdapter<Deliverystaff> {
        public ModelCommonAdapter(Context context, int layoutId, List<Deliverystaff> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, Deliverystaff deliverystaff, int i) {
            holder.setText(com.solnevex.seller.R.id.user_name,deliverystaff.getUser_name());
        }
    }
}
