/*
 * Shows three grids of three columns each: ride-hailing cars, carpools and public buses, all for
 * the park id kept in shared storage. bindAdapter gives each RecyclerView its own
 * TravelHomeBusAdapter inside an EmptyWrapper, and onLoadData starts one request per list. Each
 * HttpCallback replaces its list and notifies its wrapper only when the reply holds at least one
 * item, so an empty reply keeps what the list showed before. initData must run before onLoadData,
 * because the callbacks notify the wrappers it creates.
 */
package com.solnevex.travels.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.BaseBus;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.travels.adapter.TravelHomeBusAdapter;
import com.solnevex.travels.bean.BusList;
import com.solnevex.travels.bean.NetBus;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共班车
 */
public class PublicTripFragment extends ViewPagerFragment {
    @BindView(R.id.month_of_birth)
    RecyclerView mSwipeTarget;
    @BindView(R.id.party_fee_click)
    RecyclerView mRvNetBusTrip;
    @BindView(R.id.submit_order)
    RecyclerView mRvSharedCar;

    /**
     * Wrapper for the public bus grid, filled by getTripBusPageList.
     */
    private EmptyWrapper mAdapter;
    private List<BaseBus> mBusBeen = new ArrayList<>();

    //网约车
    private EmptyWrapper mNetAdapter;
    private List<BaseBus> mNetBuses = new ArrayList<>();
    //拼车
    private EmptyWrapper mSharedCAdapter;
    private List<BaseBus> mSharedCars = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.travels.R.layout.public_trip, container, false);
    }

    @Override
    protected void initData() {
        mAdapter = bindAdapter(mSwipeTarget, mBusBeen);
        mNetAdapter = bindAdapter(mRvNetBusTrip, mNetBuses);
        mSharedCAdapter = bindAdapter(mRvSharedCar, mSharedCars);

    }

    @Override
    protected void onLoadData() {
         /*网约车*/
        tripList(0);
        /*拼车*/
        tripList(1);
        /* 公共班车 */
        getTripBusPageList();
    }

    /**
     * Shared setup for the three grids. The list passed in becomes the adapter's backing list, so
     * callers change it in place and notify the returned wrapper instead of replacing the list.
     */
    private EmptyWrapper bindAdapter(RecyclerView recyclerView, List<BaseBus> list) {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);

        TravelHomeBusAdapter adapter = new TravelHomeBusAdapter(mContext, com.solnevex.travels.R.layout.public_travel_item, list);
        final EmptyWrapper<BaseBus> emptyWrapper = new EmptyWrapper<>(adapter);
        View emptyView = View.inflate(mContext, com.solnevex.travels.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);

        emptyWrapper.setEmptyView(emptyView);

        recyclerView.setAdapter(emptyWrapper);
        return emptyWrapper;
    }

    /**
     * typeStatus picks the list: 0 fills the ride-hailing grid and any other value fills the
     * carpool grid. It is final so the callback can read it.
     */
    private void tripList(final int typeStatus) {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_teamworkToList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(getActivity());
        params.put("park_id", park_id);
        params.put("type_status", typeStatus);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as an array of NetBus; a null or empty result leaves the
                // current list untouched.
                List<NetBus> item = JSONObject.parseArray(result.getRepData(), NetBus.class);
                if (typeStatus == 0) {
                    if (item != null && item.size() > 0) {
                        mNetBuses.clear();
                        mNetBuses.addAll(item);
                        mNetAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (item != null && item.size() > 0) {
                        mSharedCars.clear();
                        for (int i = 0; i < item.size(); i++) {
                            NetBus netBus = item.get(i);
                            // Each carpool item gets the remark "round" before it is added;
                            // ride-hailing items are added unchanged.
                            netBus.setRemark("round");
                            mSharedCars.add(netBus);
                        }
                        mSharedCAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 发车列表
     */
    private void getTripBusPageList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_busPageList");
        HttpParams params = new HttpParams();
        // A page size of 9999 with an empty filter asks for the whole bus list in one page, so
        // this grid has no paging.
        params.put("pageSize", 9999);
        params.put("filter", "");
        String park_id = SharedUtils.getParkId(getActivity());
        params.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                BusList busList = JSONObject.parseObject(result.getRepData(), BusList.class);
                if (busList != null && busList.getItems() != null && busList.getItems().size() > 0) {
                    mBusBeen.clear();
                    mBusBeen.addAll(busList.getItems());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
