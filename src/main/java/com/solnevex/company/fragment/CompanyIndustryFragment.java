/*
 * Shows a park's industry page: a rotating banner of top companies, a tabbed pager of industry
 * yellow-page groups and a short list of service providers. initData wires the list, banner and
 * pager in that order, then posts a refresh. Each refresh checks connectivity and fires three
 * independent requests, whose callbacks refill the shared lists mCompanyList, mPagerList and
 * mProviders and notify their adapters. Only the industry request and the offline branch stop the
 * refresh spinner. When no user is stored, hasAuth is cleared, which shows the no-permission panel
 * and skips the industry request.
 */
package com.solnevex.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.FixedPagerAdapter;
import com.solnevex.company.bean.IndustryYellowPager;
import com.solnevex.company.bean.ProviderList;
import com.solnevex.company.bean.ServiceProvider;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.CompanyInfo;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.DoubleViewPager;
import com.solnevex.library.widget.ZLRoundBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CompanyIndustryFragment extends BaseTitleFragment implements OnRefreshListener {

    @BindView(R.id.rl_icon)
    RecyclerView mSwipeTarget;
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.ll_icon_img7)
    LinearLayout mLlNetWorkAnomaly;
    @BindView(R.id.rl_start_time)
    ZLRoundBanner mBanner;
    @BindView(R.id.tv_options)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.end_time)
    DoubleViewPager mViewPager;
    @BindView(R.id.action_options)
    LinearLayout mLlNoAuth;
    @BindView(R.id.rl_flow)
    LinearLayout mLlProvider;
    /**
     * Cleared in initData when no user is stored; getParkCompany then returns early instead of
     * calling the gateway.
     */
    private boolean hasAuth = true;
    /**
     * Created in bindViewPage only when the fragment has an activity, then handed to the pager in
     * initTabStrip, so those two must run in that order.
     */
    private TagPagerAdapter mTagPagerAdapter;
    /**
     * The same list instance backs mAdapter and is cleared and refilled in place, so
     * notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private List<ServiceProvider> mProviders = new ArrayList<>();
    /**
     * Read by both TagPagerAdapter and NavigatorAdapter, so the tab titles and the pages count the
     * same items.
     */
    private List<IndustryYellowPager> mPagerList = new ArrayList<>();
    /**
     * Banner click positions index into this list.
     */
    private List<CompanyInfo> mCompanyList = new ArrayList<>();
    private ServiceProviderAdapter mAdapter;
    /**
     * Kept as a field so getParkCompany can make the tab strip rebuild its titles after mPagerList
     * changes.
     */
    private CommonNavigator mCommonNavigator;

    public static CompanyIndustryFragment newInstance() {
        return new CompanyIndustryFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.company.R.layout.layout_company_industry, container, false);
    }

    @Override
    @OnClick({R.id.re_load, R.id.yellow_more, R.id.provider_more})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // Both 'more' links open the same route and differ only in the index extra: 0 from
        // yellow_more, 1 from provider_more.
        if (id == com.solnevex.company.R.id.yellow_more) {
            ARouter.getInstance()
                    .build("/yellow/pager")
                    .withInt("index",0)
                    .navigation();
        } else if (id == com.solnevex.company.R.id.provider_more) {
            ARouter.getInstance()
                    .build("/yellow/pager")
                    .withInt("index",1)
                    .navigation();
        } else if (id == com.solnevex.company.R.id.re_load) {
            // Reload reruns the whole refresh, including the connectivity check.
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // initRv must run before initWidget dereferences mAdapter, and bindViewPage before
        // initTabStrip hands mTagPagerAdapter to the pager.
        initRv();
        initBanner();
        bindViewPage();
        initTabStrip();
        // The refresh is only posted here, so the auth check below still runs first and
        // getParkCompany already sees hasAuth cleared.
        autoRefresh();
        if(SharedUtils.getUser(mContext) == null){
            hasAuth = false;
            mLlNoAuth.setVisibility(View.VISIBLE);
        }
    }

    private void autoRefresh() {
        // Posting defers the call until the layout is attached; starting the refresh leads the
        // layout to call onRefresh on this fragment, the listener registered in initRv.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void initWidget(View parentView) {
        // Dereferences mAdapter, so initRv must already have run.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside mProviders are ignored, for example after a refresh has
                // cleared the list.
                if (position < mProviders.size()) {
                    ServiceProvider provider = mProviders.get(position);
                    if (provider != null) {
                        ARouter.getInstance()
                                .build("/company_service_detail_new/home")
                                .withString("supplier_id", "" + provider.getSupplier_id())
                                .navigation();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initBanner() {
        // 20 dp converted to pixels for the screen density, e.g. 60 px at density 3.0.
        int margin = DensityUtils.dp2px(mContext, 20.0F);
        mBanner.setPageMargin(margin);
        // Started before any images exist; setBanner later supplies the URLs through update.
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Out-of-range positions are ignored rather than throwing.
                if (mCompanyList != null && position >= 0 && position < mCompanyList.size()) {
                    CompanyInfo companyInfo = mCompanyList.get(position);
                    if (companyInfo != null) {
                        ARouter.getInstance()
                                .build("/company_info/info")
                                .withString("company_id", companyInfo.getCompany_id())
                                .navigation();
                    }
                }
            }
        });
    }

    private void setBanner() {
        // An empty or null result leaves the banner as it was; this is the only place it is made
        // visible.
        if (mCompanyList != null && mCompanyList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (CompanyInfo companyInfo : mCompanyList) {
                // Null entries get no image.
                if (companyInfo != null) {
                    String companyImage = SolneVexConfig.getZLThumbUrl(companyInfo.getCompany_image(),800);
                    images.add(companyImage);
                }
            }
            mBanner.update(images);
        }
    }

    private void initTabStrip() {
        // mTagPagerAdapter is still null here if bindViewPage found no activity.
        mViewPager.setAdapter(mTagPagerAdapter);
        mCommonNavigator = new CommonNavigator(mContext);
        NavigatorAdapter commonAdapter = new NavigatorAdapter();
        // Tab titles come from NavigatorAdapter, which reads mPagerList directly.
        mCommonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding keeps the indicator's selected title in step with page swipes and scrolling.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // The adapter holds mProviders itself, so later clear and addAll calls need only a
        // notifyDataSetChanged.
        mAdapter = new ServiceProviderAdapter(mContext, com.solnevex.company.R.layout.company_home_provider_item, mProviders);
        // Registering this fragment routes both pull-to-refresh and autoRefresh to onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setAdapter(mAdapter);

    }

    private void bindViewPage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than the activity's.
            mTagPagerAdapter = new TagPagerAdapter(getChildFragmentManager());
        }
    }

    private void getParkCompany() {
        // Without a user the spinner is stopped here, because this request's callbacks are what
        // otherwise end it.
        if (!hasAuth) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getIndustryCompanyList");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(mContext);
        // The park id comes from shared storage and is the same one the other two requests send.
        params.put("eq_parkId", parkId);
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // 81807: the gateway reports no permission
                if (result.getRepCode() == 81807) {
                    mLlNoAuth.setVisibility(View.VISIBLE);
                } else {
                    mLlNoAuth.setVisibility(View.GONE);
                }
                // The list is refilled even when the no-permission code arrives; a null or empty
                // parse leaves mPagerList empty, which removes every tab and page.
                String repData = result.getRepData();
                List<IndustryYellowPager> yellowPagers = JSONObject.parseArray(repData, IndustryYellowPager.class);
                mPagerList.clear();
                if(yellowPagers!=null&&yellowPagers.size()>0){
                    mPagerList.addAll(yellowPagers);
                }
                // Both adapters read mPagerList, so both must be notified; TagPagerAdapter's
                // POSITION_NONE makes the pager rebuild every page.
                mTagPagerAdapter.notifyDataSetChanged();
                mCommonNavigator.notifyDataSetChanged();
                // Returns to the first tab after each reload.
                mViewPager.setCurrentItem(0);
            }

            @Override
            public void onError(NetBean error) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                // The no-permission code bypasses the base onError and only shows the panel.
                if (error.getRepCode() == 81807) {
                    mLlNoAuth.setVisibility(View.VISIBLE);
                } else {
                    super.onError(error);
                    mLlNoAuth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                // The spinner is stopped in this callback as well, so it does not stay on.
                super.onNetConned(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    private void getTopCompany() {
        // Uses the plain API host rather than the gateway; only onSuccess is overridden, so
        // failures go to HttpCallback's defaults and do not touch the spinner.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetTopCompanyByPark_ID");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyInfo> infoList = JSONObject.parseArray(result.getRepData(), CompanyInfo.class);
                mCompanyList.clear();
                // A null parse empties the list, but setBanner then keeps the previous images on
                // screen.
                if(infoList!=null){
                    mCompanyList.addAll(infoList);
                }
                setBanner();
            }
        });
    }

    private void getSupplierList() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplierList");
        HttpParams params = new HttpParams();
        // Requests only the first page of three providers, the preview shown on this screen.
        params.put("currentPage", 1);
        params.put("pageSize", 3);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ProviderList companyList = JSONObject.parseObject(result.getRepData(), ProviderList.class);
                mProviders.clear();
                // The provider section is made visible only when at least one item arrives.
                if (companyList != null&&companyList.getItems()!=null && companyList.getItems().size() > 0) {
                    mProviders.addAll(companyList.getItems());
                    mLlProvider.setVisibility(View.VISIBLE);
                }
                // Notified even when the list is empty, so rows from an earlier load disappear.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // When online, the three requests run side by side and finish in any order.
        if (NetUtils.isNetworkConnected(mContext)) {
            mLlNetWorkAnomaly.setVisibility(View.GONE);
            getTopCompany();
            getParkCompany();
            getSupplierList();
        } else {
            // When offline, a toast and the network-anomaly panel are shown, and the spinner is
            // stopped here because no request will run.
            ToastUtils.toast(mContext.getResources().getString(com.solnevex.company.R.string.network_failed));
            mLlNetWorkAnomaly.setVisibility(View.VISIBLE);
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // Matches TagPagerAdapter.getCount, so every page has a title.
            return mPagerList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mPagerList.get(index).getIndustryName());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, com.solnevex.company.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, com.solnevex.company.R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is final, so each title switches to its own page.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null draws no indicator under the titles.
            return null;
        }


    }

    private class TagPagerAdapter extends FixedPagerAdapter<IndustryYellowPager> {
        private TagPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public IndustryYellowPager getItemData(int position) {
            // Returns null rather than throwing for positions past the end.
            return mPagerList.size() > position ? mPagerList.get(position) : null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every existing page is gone, so
            // notifyDataSetChanged recreates all pages from the current mPagerList.
            return POSITION_NONE;
        }

        @Override
        public int getOldDataPosition(IndustryYellowPager oldD) {
            return POSITION_UNCHANGED;
        }

        /**
         * Two pages count as the same when their industry names match; TextUtils.equals also
         * treats two null names as equal.
         */
        @Override
        public boolean equals(IndustryYellowPager oldD, IndustryYellowPager newD) {
            return TextUtils.equals(oldD.getIndustryName(), newD.getIndustryName());
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions get a placeholder card fragment instead of throwing.
            return position >= 0 && position < mPagerList.size() ?CompanyYelPaItemFragment.newInstance(mPagerList.get(position)) : SuperAwesomeCardFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return mPagerList.size();
        }
    }

    private class ServiceProviderAdapter extends CommonAdapter<ServiceProvider> {
        private ServiceProviderAdapter(Context context, int layoutId, List<ServiceProvider> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceProvider item, int position) {
            // Only the first comma-separated image is loaded; with no images, iv_top is not set.
            List<String> list = StringUtils.splitByComma(item.getSupplier_images());
            if (list.size() > 0) {
                ImageView view = holder.getView(com.solnevex.company.R.id.iv_top);
                String url = SolneVexConfig.getZLThumbUrl(list.get(0),800);
                GlideUtils.loadImageRoundGray(mContext, url, view);
            }
            RecyclerView tagLayout = holder.getView(com.solnevex.company.R.id.tag_layout);
            addServiceSupport(tagLayout, item.getService_type_list());
            ImageView head = holder.getView(com.solnevex.company.R.id.head);
            GlideUtils.loadImageRoundGray(mContext, item.getSupplier_logo(), head);
            holder.setText(com.solnevex.company.R.id.name, item.getSupplier_name());
            String tvLevel;
            // Ratings map to star labels by threshold: anything below 2 (including 0 or negatives)
            // is one star, 2 is two, 3 is three, 4 is four, and 5 or above is five; e.g. a rating
            // of 3 fails the first two tests and gives the three-star label.
            int level = item.getInitial_rating();
            if (level < 2) {
                tvLevel = "一星级";
            } else if (level < 3) {
                tvLevel = "二星级";
            } else if (level < 4) {
                tvLevel = "三星级";
            } else if (level < 5) {
                tvLevel = "四星级";
            } else {
                tvLevel = "五星级";
            }
            holder.setText(com.solnevex.company.R.id.tv_strength, tvLevel);
            holder.setText(com.solnevex.company.R.id.tv_comment, "" + item.getCurrent_score());
        }
    }

    /**
     * Runs for every bound row, so each bind builds a new horizontal layout manager and tag
     * adapter; an empty tag string hides the row's tag strip instead.
     */
    public void addServiceSupport(RecyclerView tagLayout, String serviceTags) {
        List<String> list = StringUtils.splitByComma(serviceTags);
        if (list.size() <= 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tagLayout.setLayoutManager(manager);
            CommonAdapter<String> mTypeAdapter = new CommonAdapter<String>(mContext, com.solnevex.company.R.layout.service_label_item, list) {

                @Override
                protected void convert(ViewHolder viewHolder, String item, int position) {
                    viewHolder.setText(com.solnevex.company.R.id.tv_content, item);
                }
            };
            tagLayout.setAdapter(mTypeAdapter);
        }
    }
}
