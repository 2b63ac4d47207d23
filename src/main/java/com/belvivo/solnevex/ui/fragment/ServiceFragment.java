/*
 * Builds a service home screen inside a pull-to-refresh layout: an advert banner, a three-column
 * service grid, a supplier carousel, a horizontal strip of resource types with the resources of
 * the selected type, and a team list. initData creates each adapter over a field list and then
 * starts a refresh. onRefresh fires several independent requests whose callbacks clear and refill
 * those same list instances and notify their adapters, so the lists are refilled in place and
 * never reassigned. initWidget dereferences adapters that initData creates, so it needs initData
 * to have run first. Only the supplier request ends the refreshing state.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.ResTypeAdapter;
import com.belvivo.solnevex.adapter.ResourceAdapter;
import com.belvivo.solnevex.adapter.ServiceAdapter;
import com.belvivo.solnevex.bean.SportHomeItem;
import com.belvivo.solnevex.bean.SportType;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.companyservice.bean.TopSupplierList;
import com.solnevex.companyservice.view.ServiceHomeActivity;
import com.solnevex.companyservice.view.ServiceWorkstationDetailActivity;
import com.solnevex.library.adapter.TeamAdapter;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.ServiceTeam;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LabelUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.widget.ZLServiceBanner;
import com.solnevex.library.widget.SolneVexAdvBanner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 服务
 */
public class ServiceFragment extends BaseTitleFragment implements OnRefreshListener {

    @BindView(R.id.ll_refresh) LinearLayout mLlRefresh;
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout; // 下拉刷新
    @BindView(R.id.banner) SolneVexAdvBanner mBanner;  // 顶部广告
    @BindView(R.id.ll_team) LinearLayout mLlTeam;          // 服务团队
    @BindView(R.id.rv_team) RecyclerView mRvTeam;
    @BindView(R.id.company_banner) ZLServiceBanner mCompanyBanner;
    @BindView(R.id.res_type_rv) RecyclerView mResTypeRv;         // 共享资源类型列表
    @BindView(R.id.server_rv) ShimmerRecyclerView mServiceRv; // 服务供应
    @BindView(R.id.res_content_rv) RecyclerView mResContentRv;
    @BindView(R.id.swipe_refresh_header) HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target) NestedScrollView mSwipeTarget;
    @BindView(R.id.ll_network_anomaly) LinearLayout mLlNetWorkAnomaly; // 网络异常

    /**
     * Holds only types that have at least one item; an index into this list is the type position
     * used by updateRes and by the type adapter's selection.
     */
    private List<SportType> mSportTypes = new ArrayList<>();
    /**
     * Items of the currently selected type. updateRes refills it, and the resource click handler
     * reads it by adapter position.
     */
    private List<SportHomeItem> mSportHomeItems = new ArrayList<>();
    /**
     * Suppliers from the latest top-supplier response; each one becomes one page of the company
     * banner.
     */
    private List<TopSupplierItem> mSupplierItems = new ArrayList<>();
    /**
     * Shared by ServiceAdapter and the grid click handler, which indexes it with the tapped
     * adapter position.
     */
    private List<ServiceSupport> serviceSupportList = new ArrayList<>();
    /**
     * Besides backing the team adapter, its size decides in onResume whether the team section is
     * shown.
     */
    private List<ServiceTeam> mTeamList = new ArrayList<>();
    private ResTypeAdapter mResTypeAdapter;
    private ResourceAdapter mResourceAdapter;
    private ServiceAdapter mServiceAdapter;
    private TeamAdapter mTeamAdapter;
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_service, container, false);
    }

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    /**
     * Adapters are created before autoRefresh so request callbacks always find them. initServiceRv
     * also registers this fragment as the refresh listener before autoRefresh puts the layout into
     * the refreshing state.
     */
    @Override
    protected void initData() {
        initTeamRv();
        initServiceRv();
        initResType();
        initResContent();
        autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The team section shows only when a token exists and the last team fetch returned rows.
        // After a logout the old list stays in memory, but all three views are hidden here.
        if (!LoginUtils.isEmptyToken(mContext) && mTeamList.size() > 0) {
            mRvTeam.setVisibility(View.VISIBLE);
            mLlTeam.setVisibility(View.VISIBLE);
            mLlRefresh.setVisibility(View.VISIBLE);
        } else {
            mRvTeam.setVisibility(View.GONE);
            mLlTeam.setVisibility(View.GONE);
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * The shimmer placeholder stays in the grid until reqData parses a non-null list. Posting
     * setRefreshing delays it until the layout's queued messages run, after the view has been
     * attached.
     */
    private void autoRefresh(){
        mServiceRv.showShimmerAdapter();
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void initWidget(View parentView) {
        mResTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The selection is marked on the type adapter before the resource list is swapped
                // to that type's items.
                mResTypeAdapter.setPosition(position);
                updateRes(position);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mResourceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mSportHomeItems, the list currently shown in the resource
                // row.
                ARouter.getInstance().build("/shareres_detail/home")
                        .withInt("resourceId", mSportHomeItems.get(position).getResource_id())
                        .navigation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mServiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // A park id of "-1" opens the detail screen with the tapped ServiceSupport object;
                // any other id opens the service home screen. Both screens receive the position.
                String parkId = SharedUtils.getParkId(mContext);
                if ("-1".equals(parkId)) {
                    intent.setClass(mContext, ServiceWorkstationDetailActivity.class);
                    intent.putExtra("ServiceSupport", (Serializable)serviceSupportList.get(position));
                } else {
                    intent.setClass(mContext, ServiceHomeActivity.class);
                }
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_service,R.id.tv_res,R.id.re_load,R.id.tv_team,R.id.ll_refresh})
    @Override
    public void limitClick(View v) {
        // The base handling runs before the switch.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.ll_refresh:
                // This row reloads only the team list, not the other sections.
                getTeamChangeList();
                break;
            case R.id.tv_team://服务团队
                ARouter.getInstance().build("/service_team/home").navigation();
                break;
            case R.id.tv_service://服务供应
                ARouter.getInstance().build("/company_service/home").navigation();
                break;
            case R.id.tv_res://共享资源
                // Catalog 1 matches the value sent by getSportPageList, so the full list opens on
                // the same catalog as the preview.
                ARouter.getInstance().build("/shareres/home").withInt("catelog",1).navigation();
                break;
            case R.id.re_load://网络异常刷新
                // Retry reruns the whole refresh, which checks connectivity again and shows or
                // hides the anomaly view.
                onRefresh();
                break;
        }
    }

    /**
     * The banner fetches its own adverts from the advert-list endpoint using this advert code. It
     * is set up again on every refresh.
     */
    private void initBanner() {
        String url = SolneVexConfig.getApiUrl("/api/advert/GetAdvertList");
        mBanner.setUrl(url);
        mBanner.setAdvertCode("sp_service_advert");
        mBanner.setup();
    }

    /**
     * Requests the service types for the park stored in shared settings.
     */
    private void reqData() {
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/sp_service/GetServiceTypeList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The list is cleared before parsing. A null parse therefore leaves the grid empty
                // with the shimmer still showing.
                serviceSupportList.clear();
                List<ServiceSupport> supports = JSONArray.parseArray(result.getRepData(), ServiceSupport.class);
                if (supports != null) {
                    serviceSupportList.addAll(supports);
                    mServiceRv.hideShimmerAdapter();
                }
                // Notifies in both branches so a cleared list is also redrawn.
                mServiceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Horizontal type strip. Nested scrolling is off so the outer NestedScrollView handles
     * vertical scrolling.
     */
    private void initResType() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mResTypeRv.setNestedScrollingEnabled(false);
        mResTypeRv.setLayoutManager(linearLayoutManager);
        mResTypeAdapter = new ResTypeAdapter(mContext, R.layout.business_res_type_item, mSportTypes);
        mResTypeRv.setAdapter(mResTypeAdapter);
    }

    /**
     * Vertical team list inside the scroll view, with nested scrolling off and a divider
     * decoration added once at setup.
     */
    private void initTeamRv() {
        // 设置布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTeam.setLayoutManager(linearLayoutManager);
        mRvTeam.setNestedScrollingEnabled(false);
        ZLDividerItemDecoration dividerItemDecoration = new ZLDividerItemDecoration(mContext, 12, 12);
        dividerItemDecoration.setEndDecoration(true);
        mRvTeam.addItemDecoration(dividerItemDecoration);

        mTeamAdapter = new TeamAdapter(mContext, R.layout.team_home_item, mTeamList);

        mRvTeam.setAdapter(mTeamAdapter);
    }

    /**
     * Three items per row. This fragment is registered as the refresh listener here, so this
     * method must run before autoRefresh.
     */
    private void initServiceRv(){
        mSwipeToLoadLayout.setOnRefreshListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mServiceRv.setLayoutManager(gridLayoutManager);
        mServiceRv.setNestedScrollingEnabled(false);
        mServiceAdapter = new ServiceAdapter(mContext, R.layout.service_home_item, serviceSupportList);
        mServiceRv.setAdapter(mServiceAdapter);
    }

    /**
     * Horizontal row bound to mSportHomeItems; its content changes only through updateRes.
     */
    private void initResContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mResContentRv.setLayoutManager(linearLayoutManager);
        mResourceAdapter = new ResourceAdapter(mContext, R.layout.business_resource_item, mSportHomeItems);
        mResContentRv.setAdapter(mResourceAdapter);
    }

    /**
     * Builds one page per supplier in list order and replaces the banner's pages with the whole
     * list. It is called only when the response held at least one item.
     */
    private void updateCompanyBanner() {
        List<View> list = new ArrayList<>();
        for (int i =0; i < mSupplierItems.size(); i++) {
            final TopSupplierItem topSupplierItem = mSupplierItems.get(i);
            View view = getCompanyView(topSupplierItem);
            list.add(view);
        }
        mCompanyBanner.updateBanner(list);
    }

    private View getCompanyView(final TopSupplierItem item) {
        // Inflating with a null parent means the root's layout_ attributes are not applied to the
        // page view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.company_item, null);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_icon);
        // Requests a thumbnail of the logo at size 300, which is then drawn as a circle.
        String url = SolneVexConfig.getZLThumbUrl(item.getSupplier_logo(), 300);
        GlideUtils.loadImageCircle(mContext, url, ivHead);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(item.getSupplier_name());

        FlexboxLayout flexboxLayout = (FlexboxLayout) view.findViewById(R.id.flex_box);
        LabelUtils labelUtils = new LabelUtils(mContext);
        labelUtils.setBackgroundResource(R.drawable.white_super_small_shape);
        labelUtils.setTextColor(R.color.tag_blue);
        // Adds one label per entry of the supplier's service type list to the flexbox, styled with
        // the background and colour set just above.
        labelUtils.addLabel(flexboxLayout, item.getService_type_list());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The supplier id is passed as a string; "" + converts it.
                ARouter.getInstance().build("/company_service_detail_new/home")
                        .withString("supplier_id", "" + item.getSupplier_id())
                        .navigation();
            }
        });
        return view;
    }

    // 服务供应 -> 合作伙伴
    private void getTopSupplierList() {
        // Asks for page 1 with up to 20 suppliers. Success, error and onNetConned all end the
        // refreshing state, so the spinner stops when this request finishes, whatever the other
        // requests are doing.
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetTopSupplierList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("currentPage", 1);
        params.put("pageSize", 20);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TopSupplierList mList = JSONArray.parseObject(result.getRepData(), TopSupplierList.class);
                // Cleared after parsing. When the response is empty, updateCompanyBanner is not
                // called, so the banner keeps the pages it already shows.
                mSupplierItems.clear();
                if (mList != null) {
                    List<TopSupplierItem> items = mList.getItems();
                    if (items != null && items.size() > 0) {
                        mSupplierItems.addAll(items);
                        updateCompanyBanner();
                    }
                }

                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads resource types for catalog 1 in the current park. Types whose item list is null or
     * empty are dropped, so the strip never shows an empty type.
     */
    private void getSportPageList() {
        String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetTypeResources");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        params.put("catelog", 1);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<SportType> sportTypes = JSONObject.parseArray(result.getRepData(), SportType.class);
                mSportTypes.clear();
                if (sportTypes != null && sportTypes.size() > 0) {
                    for (int i = 0; i < sportTypes.size(); i++) {
                        SportType sportType = sportTypes.get(i);
                        List<SportHomeItem> items = sportType.getItems();
                        if (items != null && items.size() > 0) {
                            mSportTypes.add(sportType);
                        }
                    }
                }

                // Selects the first type after each load. If no type survives, updateRes does
                // nothing, and the resource row keeps its earlier items.
                updateRes(0);
                mResTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getTeamChangeList() {

        // Skipped entirely without a token; the section's visibility then relies on onResume.
        if (!LoginUtils.isEmptyToken(mContext)) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/companyVisitServiceTeam/getCompanyVisitServiceTeamChangeList");
            Map<String, Object> params = new HashMap<>();
            params.put("parkId", SharedUtils.getParkId(mContext));
            params.put("status", 0);
            // Posts parkId and status 0 to the gateway.
            NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<ServiceTeam> serviceTeams = JSONObject.parseArray(result.getRepData(), ServiceTeam.class);
                    // An empty result clears the list but does not hide the section here; only a
                    // non-empty result makes the three views visible.
                    mTeamList.clear();
                    if (serviceTeams != null && serviceTeams.size() > 0) {
                        mTeamList.addAll(serviceTeams);
                        mRvTeam.setVisibility(View.VISIBLE);
                        mLlTeam.setVisibility(View.VISIBLE);
                        mLlRefresh.setVisibility(View.VISIBLE);
                    }
                    mTeamAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The bounds check makes out-of-range positions a no-op, e.g. updateRes(0) while the type list
     * is empty. getItems() is non-empty for every stored type, because getSportPageList filters
     * the others out.
     */
    private void updateRes(int position) {
        if (position >= 0 && position < mSportTypes.size()) {
            List<SportHomeItem> items = mSportTypes.get(position).getItems();
            mSportHomeItems.clear();
            mSportHomeItems.addAll(items);
            mResourceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // When connected, it hides the anomaly view and starts five loads without waiting between
        // them. Otherwise it shows a toast, shows the anomaly view and stops the spinner, since no
        // request will stop it.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            initBanner();
            reqData();
            getTopSupplierList();
            getSportPageList();
            getTeamChangeList();
        } else {
            ToastUtils.toast(mContext.getResources().getString(R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }
    }

}
