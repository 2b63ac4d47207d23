/*
 * Shows a list of suppliers for one parent service, grouped under a row of child-service tabs.
 * initData builds the list, its empty-view wrapper and the tab strip. onLoadData then fetches the
 * child services into mTypeList, selects tab 0 and calls reqData, which fetches suppliers for
 * mTypeList[typeIndex] into mCompanyList. Tapping a tab sets typeIndex and reloads,
 * pull-to-refresh reloads the current tab, and tapping a supplier routes to its detail page by
 * supplier id. Both lists are shared with the adapters and callbacks, so they are cleared and
 * refilled in place and never reassigned.
 */
package com.solnevex.companyservice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.adapter.CompanyAdapter;
import com.solnevex.companyservice.bean.PurchaseServiceList;
import com.solnevex.companyservice.bean.ServiceSupportDetailItem;
import com.solnevex.companyservice.bean.ServiceSupportDetailList;
import com.solnevex.companyservice.bean.SupplierList;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh, which reloads only the
 * selected tab.
 */
public class ServiceHomeFragment extends ViewPagerFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.account_level)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.count)
    LinearLayout mLLNoContent;
    @BindView(R.id.status_message_bar)
    MagicIndicator mMagicIndicator;

    /**
     * Parent service id read from the arguments, or 0 when the key is absent; it is sent as
     * parent_id when fetching tabs.
     */
    private int mServiceId;
    private CommonNavigator mCommonNavigator;
    private CompanyAdapter mCompanyAdapter;
    private EmptyWrapper mEmptyWrapper;

    /**
     * Child services shown as tabs; the entry at typeIndex picks whose suppliers are listed.
     */
    private List<ServiceSupportDetailItem> mTypeList
            = new ArrayList<>();
    /**
     * The same list instance is handed to mCompanyAdapter, so it must be mutated rather than
     * replaced or the adapter would keep showing the old list.
     */
    private List<SupplierList> mCompanyList = new ArrayList<>();

    /**
     * Selected tab position in mTypeList, reset to 0 on every tab fetch and set by tab clicks.
     */
    private int typeIndex;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout_ attributes are not applied.
        return inflater.inflate(com.solnevex.company.service.R.layout.service_home_fragment, null);
    }

    /**
     * Stores serviceId in the arguments bundle under the same key initBundle reads back.
     */
    public static Fragment getInstance(int serviceId) {

        ServiceHomeFragment serviceHomeFragment = new ServiceHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serviceId", serviceId);
        serviceHomeFragment.setArguments(bundle);
        return serviceHomeFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mServiceId = bundle.getInt("serviceId", 0);
        }
    }

    @Override
    protected void initData() {
        // Order matters: initRv creates mCompanyAdapter, which initEmptyView wraps and sets on the
        // RecyclerView, and initWidget dereferences mCompanyAdapter, so it only works once initRv
        // has run.
        initRv();
        initEmptyView();
        initMagicIndicator();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Starts the load chain: tabs come first, and their success callback triggers the supplier
        // request for tab 0.
        getTypeList();
    }

    @Override
    protected void initWidget(View v) {
        //设置企业列表点击事件
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder,
                                           int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder,
                                    int position) {
                //跳转服务商详情
                if (position >= 0 && position < mCompanyList.size() && typeIndex >= 0 && typeIndex < mTypeList.size()) {

                    ServiceSupportDetailItem servicesListBean = mTypeList.get(typeIndex);

                    // Routes by path, passing the id as a string built by concatenation, e.g. id
                    // 42 becomes "42".
                    ARouter.getInstance()
                            .build("/company_service_detail_new/home")
                            .withString("supplier_id", "" + mCompanyList.get(position).getSupplier_id())
                            .navigation();

                }
            }
        });
    }

    private void initRv() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(mLinearLayoutManager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(mContext, 15, 15));
        mCompanyAdapter = new CompanyAdapter(mContext,
                com.solnevex.company.service.R.layout.company_service_company_item, mCompanyList);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // The RecyclerView gets the wrapper, not mCompanyAdapter, so list changes must be
        // signalled through mEmptyWrapper, which shows the placeholder when the wrapped adapter
        // has no items.
        mEmptyWrapper = new EmptyWrapper(mCompanyAdapter);
        View inflate = View.inflate(mContext, com.solnevex.company.service.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT on both axes so the placeholder fills the list area.
        inflate.setLayoutParams(params);
        ((TextView) inflate.findViewById(com.solnevex.company.service.R.id.empty_tv)).setText("暂无数据");
        mEmptyWrapper.setEmptyView(inflate);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        reqData();
    }

    /**
     * 请求列表类型
     */

    private void getTypeList() {
        // Reset before the request so the reqData call in the response starts at the first tab.
        typeIndex = 0;
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceList");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(mContext));
        params.put("currentPage", 1);
        // One page of up to 100 child services; any beyond that never become tabs.
        params.put("pageSize", 100);
        params.put("parent_id", mServiceId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                ServiceSupportDetailList serviceSupportDetailList = JSONArray.parseObject(netBean.getRepData(), ServiceSupportDetailList.class);
                if (serviceSupportDetailList != null) {
                    List<ServiceSupportDetailItem> items = serviceSupportDetailList.getItems();
                    // Cleared only when the response parses; a null parse leaves the previous tabs
                    // and suppliers in place.
                    mTypeList.clear();
                    if (items != null && items.size() > 0) {
                        mTypeList.addAll(items);
                        // Marks tab 0 selected to match the typeIndex reset, and redraws titles so
                        // their selected colors update before its suppliers load.
                        mMagicIndicator.onPageSelected(0);
                        mMagicIndicator.getNavigator().notifyDataSetChanged();
                        reqData();
                    } else {
                        // No child services: the no-content view is shown and no supplier request
                        // is made.
                        mLLNoContent.setVisibility(View.VISIBLE);
                    }
                    // Rebuilds the tab strip from mTypeList, including when it was just emptied.
                    mCommonNavigator.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void reqData() {

        // With no tabs there is nothing to query; this also stops a spinner started by
        // pull-to-refresh.
        if (StringUtils.isEmpty(mTypeList)) {
            mSwipeToLoadLayout.setRefreshing(false);
            return;
        }

        // Picks the selected tab's entry, whose service id is sent as service_id.
        ServiceSupportDetailItem listBean = mTypeList.get(typeIndex);
        if (StringUtils.isEmpty(listBean)) {
            return;
        }

        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetService");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(mContext));
        params.put("service_id", listBean.getService_id());
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {

                // Stops the pull-to-refresh spinner when this load came from onRefresh.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }

                PurchaseServiceList purchaseServiceList = JSONObject.parseObject(netBean.getRepData(), PurchaseServiceList.class);
                // Cleared on every successful response, so an unparsable body or empty supplier
                // list shows nothing left over from the previous tab.
                mCompanyList.clear();
                if (purchaseServiceList == null) {
                    mLLNoContent.setVisibility(View.VISIBLE);
                } else {

                    List<SupplierList> item = purchaseServiceList.getSupplier_list();
                    if (item != null && item.size() > 0) {
                        mCompanyList.addAll(item);
                        mLLNoContent.setVisibility(View.GONE);
                    } else {
                        mLLNoContent.setVisibility(View.VISIBLE);
                    }
                }
                // Notifies the wrapper rather than mCompanyAdapter so it can switch between
                // supplier rows and the empty view.
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * 初始化 MagicIndicator
     */

    private void initMagicIndicator() {

        // The navigator is attached without a ViewPager; selection is driven by explicit
        // onPageSelected calls in getTypeList and in tab clicks.
        mCommonNavigator = new CommonNavigator(mContext);
        TypeCommonAdapter typeCommonAdapter = new TypeCommonAdapter();
        mCommonNavigator.setAdapter(typeCommonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // 12 dp of side padding converted to pixels for the screen density.
        mCommonNavigator.setLeftPadding(DensityUtils.dp2px(mContext, 12));
        mCommonNavigator.setRightPadding(DensityUtils.dp2px(mContext, 12));
    }

    /**
     * 服务类型标签适配器
     */
    private class TypeCommonAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            //从数据源取数据
            simplePagerTitleView.setText(mTypeList.get(position).getService_name());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, com.solnevex.company.service.R.color.res_text));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, com.solnevex.company.service.R.color.travel_blue));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titles are 11sp.
            simplePagerTitleView.setTextSize(2, 11);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before reqData, which reads typeIndex to choose the service; position
                    // is the final captured index of this title.
                    typeIndex = position;
                    mMagicIndicator.onPageSelected(position);
                    mMagicIndicator.getNavigator().notifyDataSetChanged();
                    // Skips the request if the list has shrunk below this title's position.
                    if (position < mTypeList.size()) {
                        reqData();
                    }
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Rounded fill drawn behind the selected title, with its radius converted from dp to
            // pixels.
            WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
            wrapPagerIndicator.setFillColor(ContextCompat.getColor(mContext, com.solnevex.company.service.R.color.line_item_bg));
            wrapPagerIndicator.setRoundRadius(DensityUtils.dp2px(mContext, 50));
            return wrapPagerIndicator;
        }
    }
}
