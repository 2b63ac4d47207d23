/*
 * Shows appointments for the saved park in a pull-to-refresh list that falls back to an
 * empty-state view. Loading starts the first time the fragment becomes visible: the adapter and
 * its EmptyWrapper are built, then the appointments are fetched with a GET request that sends only
 * the park id. The response is parsed as a JSON array into the shared list. A refresh resets
 * currentPage to one, which makes onSuccessList replace rows rather than append them.
 */
package com.solnevex.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ParkingCardPreFrament extends ViewPagerFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.orange_oval_date_rl)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    /**
     * Also the data list of modelAdapter, so rows are replaced or appended in place.
     */
    private List<ShareOrderItem> list = new ArrayList<>();
    ModelAdapter modelAdapter;
    private EmptyWrapper mEmptyWrapper;
    private int totalPager = 1;
    /**
     * This only decides whether onSuccessList clears the list first. The request itself sends no
     * page number.
     */
    private int currentPage = 1;

    private View emptyView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.parking.R.layout.frm_parking_card_pre, container, false);
    }


    @Override
    protected void onFragmentFirstVisible() {
        // bindAdapter must run before initEmptyView because the wrapper wraps modelAdapter. The
        // first load passes true to getDataAll, while a pull refresh passes false.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        modelAdapter = new ModelAdapter(getActivity(),com.solnevex.parking.R.layout.parking_card_manager,list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initEmptyView() {
        // The RecyclerView gets the wrapper rather than modelAdapter, so data-change notifications
        // go through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper(modelAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The empty view starts invisible so it does not appear before the first response. It is
        // made visible when a response has no rows.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessList(List<ShareOrderItem> saList) {
        // A null parsed list leaves everything unchanged, including the refresh indicator.
        if (saList != null) {
            if (currentPage == 1)
                list.clear();
            if (saList != null && saList.size() > 0) {
                list.addAll(saList);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            mEmptyWrapper.notifyDataSetChanged();
            // Each indicator is switched off only if it is currently active.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to page one makes the next successful response replace the current rows.
        currentPage = 1;
        getDataAll(false);
    }

    public class ModelAdapter extends CommonAdapter<ShareOrderItem> {

        public ModelAdapter(Context context, int layoutId, List<ShareOrderItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ShareOrderItem shareOrderItem, int position) {

        }

    }

    private void getDataAll(boolean show) {
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetAppointments");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of ShareOrderItem and handed to onSuccessList.
                List<ShareOrderItem> saList = JSONArray.parseArray(result.getRepData(), ShareOrderItem.class);
                onSuccessList(saList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                ParkingCardPreFrament.this.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                ParkingCardPreFrament.this.onError();
            }
        }, show);
    }

}
