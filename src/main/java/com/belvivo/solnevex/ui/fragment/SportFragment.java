/*
 * Shows shared sport resources grouped by type, where each type is a row with a title and a
 * horizontal strip of its items; tapping an item routes to a detail screen with that item's
 * resource id. initData sets up the refresh listener, vertical layout and adapter, wraps the
 * adapter in an EmptyWrapper, then puts the layout into its refreshing state. onRefresh checks
 * connectivity and calls getSportPageList, whose callbacks refill mSportTypes, stop the refresh
 * indicator and hide the shimmer. mSportTypes is the one list that the row adapter binds and the
 * item click handlers read from.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.SportAdapter;
import com.belvivo.solnevex.bean.SportHomeItem;
import com.belvivo.solnevex.bean.SportType;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SportFragment extends BaseTitleFragment implements OnRefreshListener {

    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ShimmerRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.ll_network_anomaly)
    LinearLayout mLlNetWorkAnomaly;


    /**
     * While true, the next checkLoadData call only clears this flag and fetches nothing.
     */
    private boolean mFirstLoad;
    private List<SportType> mSportTypes = new ArrayList<>();
    /**
     * The RecyclerView is given mEmptyWrapper, which wraps this adapter, rather than the adapter
     * itself.
     */
    private SportTypeAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_sport, container, false);
    }

    public static SportFragment newInstance() {
        return new SportFragment();
    }

    @Override
    protected void initData() {
        // Order matters: initSportRv creates mAdapter, which initEmptyView then wraps and
        // installs.
        initSportRv();
        initEmptyView();
        autoRefresh();
        // The shimmer placeholder stays up until a response hides it.
        mSwipeTarget.showShimmerAdapter();
    }

    private void autoRefresh() {
        // Posting defers setRefreshing(true) to the layout's message queue, so it runs after the
        // current setup pass instead of during it.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Once the flag is clear, a fetch is made only when the list is empty; rows already present
     * are kept untouched.
     */
    private void checkLoadData() {
        if (mFirstLoad) {
            mFirstLoad = false;
        } else if (mSportTypes.size() == 0) {//之前没有数据，重新请求网络数据，进入之前就有数据，不做处理，有脏数据存在~
            getSportPageList();
        }
    }

    @OnClick(R.id.re_load)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            // The re_load button reruns onRefresh, so a retry checks connectivity again before any
            // request is made.
            case R.id.re_load:
                onRefresh();
                break;
        }
    }

    private void initSportRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // The adapter holds mSportTypes itself, so clear and add calls on that list change what it
        // draws.
        mAdapter = new SportTypeAdapter(mContext, R.layout.sport_item, mSportTypes);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        // Inflated with a null parent, so layout params are set by hand to make the empty view
        // fill the list area.
        mEmptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        // With no connection nothing is requested: the anomaly panel is shown and the refresh
        // indicator is stopped here, since no callback will stop it.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            getSportPageList();
        } else {
            ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }
    /**
     * 单位运动球场列表
     */
    private void getSportPageList() {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetTypeResources");
        HttpParams params = new HttpParams();
        // The query is the current park id from SharedUtils plus a fixed catelog value of 2.
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id",park_id);
        params.put("catelog", 2);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<SportType> sportTypes = JSONObject.parseArray(result.getRepData(), SportType.class);
                // Cleared before filtering, so a null or empty response leaves an empty list; for
                // example, three types holding 2, 0 and 5 items keep two rows.
                mSportTypes.clear();
                //不显示items的个数为零的类别
                if (sportTypes != null && sportTypes.size() > 0) {
                    for (int i = 0; i < sportTypes.size(); i++) {
                        SportType sportType = sportTypes.get(i);
                        List<SportHomeItem> items = sportType.getItems();
                        if (items != null && items.size() > 0) {
                            mSportTypes.add(sportType);
                        }
                    }
                }

                // The indicator is stopped only if it is still showing.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                mSwipeTarget.hideShimmerAdapter();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mSwipeToLoadLayout.setRefreshing(false);
                // On failure, mSportTypes keeps its previous contents. Only the refresh indicator
                // is stopped, the shimmer is hidden and the empty view is shown.
                mSwipeTarget.hideShimmerAdapter();
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // A connection-level failure is handled the same way as onError: indicator stopped,
            // shimmer hidden, empty view shown.
            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeTarget.hideShimmerAdapter();
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private class SportTypeAdapter extends CommonAdapter<SportType> {

        private SportTypeAdapter(Context context, int layoutId, List<SportType> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SportType item, int position) {
            holder.setText(R.id.tv_title, item.getType_name());
            RecyclerView rvItem = holder.getView(R.id.item_rv);
            List<SportHomeItem> items = item.getItems();
            // Only types with items get an inner list; after a successful load mSportTypes already
            // excludes the others.
            if (items != null && items.size() > 0) {
                initItemRv(rvItem, item);
            }
        }
    }

    /**
     * Runs on every bind of a non-empty type, building a fresh horizontal layout manager and
     * SportAdapter, so a recycled row shows the current type's items.
     */
    private void initItemRv(RecyclerView rvItem, SportType item) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvItem.setLayoutManager(manager);
        // Final so the click listener can index the same list the SportAdapter displays.
        final List<SportHomeItem> items = item.getItems();
        SportAdapter adapter = new SportAdapter(mContext, R.layout.live_sport_item, items);
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                SportHomeItem sportHomeItem = items.get(position);
                // Routes by path and passes the tapped item's resource id as the int extra
                // resourceId.
                ARouter.getInstance().build("/shareres_detail/home")
                        .withInt("resourceId", sportHomeItem.getResource_id())
                        .navigation();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

}
