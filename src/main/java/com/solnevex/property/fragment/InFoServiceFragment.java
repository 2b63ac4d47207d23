/*
 * Shows the park's property service projects as a three-column grid of icons with pull-to-refresh,
 * and opens the property home route for a tapped project. getDataAll requests the projects for the
 * stored park id. On success the reply replaces the contents of mPropertyLists, the list the
 * adapter renders, toggles the empty view and stops the refresh animation; on failure only the
 * animation is stopped. initData binds the adapter before wrapping it with the empty view, and
 * creates that view before the first request, because the request's callback uses it.
 */
package com.solnevex.property.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.PropertyList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class InFoServiceFragment extends BaseFragment implements OnRefreshListener {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backed by mPropertyLists and attached only through mEmptyWrapper.
     */
    ModelAdapter modelAdapter;
    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Shared with modelAdapter, so each reply clears and refills it in place.
     */
    private List<PropertyList> mPropertyLists = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.property.R.layout.frm_info_service, null);
    }

    @Override
    protected void initData() {
        bindAdapter();
        initEmptyView();
        getDataAll(false);
    }

    /**
     * isLoading goes unchanged to NetHelper.reqGet as its last argument; both callers pass false.
     */
    private void getDataAll(boolean isLoading) {
        String park_id = SharedUtils.getParkId(getActivity());
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetServicesProjects");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<PropertyList> propertyLists = JSONArray.parseArray(result.getRepData(), PropertyList.class);
                // The list is cleared before the null check, so an empty or null reply also
                // removes the projects shown before.
                mPropertyLists.clear();
                if (propertyLists != null && propertyLists.size() > 0) {
                    mPropertyLists.addAll(propertyLists);
                    // Hidden explicitly because an earlier empty reply may have left it visible.
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                mEmptyWrapper.notifyDataSetChanged();
                // Called on success too, so a pull-to-refresh ends its animation once the new data
                // is in place.
                onErrorList();
            }

            @Override
            public void onError(NetBean error) {
                // The base callback's handling runs first, then the animations are stopped.
                super.onError(error);
                onErrorList();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrorList();
            }
        }, isLoading);

    }

    private void bindAdapter() {
        // Besides creating the adapter, this wires pull-to-refresh and a vertical grid of three
        // columns, so it must run before the first request.
        swipeToLoadLayout.setOnRefreshListener(this);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        modelAdapter = new ModelAdapter(getActivity(), com.solnevex.property.R.layout.item_info_service, mPropertyLists);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Row clicks do nothing; navigation is attached to the icon image in convert instead.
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
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts invisible; getDataAll sets its visibility from each reply.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        getDataAll(false);
    }

    public class ModelAdapter extends CommonAdapter<PropertyList> {

        public ModelAdapter(Context context, int layoutId, List<PropertyList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final PropertyList item, int position) {
            ImageView view = holder.getView(com.solnevex.property.R.id.img);
            GlideUtils.loadImageRoundGray(mContext, item.getIcon(), view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/property_main/home")
                            .withSerializable(PropertyList.class.getSimpleName(), item)
                            .navigation();
                }
            });
        }


    }

    /**
     * Stops whichever refresh or load-more animation is active; the success path and both failure
     * paths use it.
     */
    public void onErrorList() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

}
