/*
 * Builds the enterprise service home: a tab strip and a pager with one ServiceHomeFragment per
 * service type of the current park. initData sets the titles, creates both adapters over the
 * shared mSupports list, and only then requests the type list, because the response callback
 * notifies those adapters. Until the response arrives, both show zero pages. On success the list
 * is replaced, both adapters are refreshed, and the tab index from the 'position' extra is
 * selected.
 */
package com.solnevex.companyservice.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.ServiceSupport;
import com.solnevex.companyservice.fragment.ServiceHomeFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 企业服务首页
 */
@Route(path = "/company_company/home")
public class ServiceHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.participants_txt)
    TextView mTvMore;

    @BindView(R.id.status_message_bar)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.action_rv)
    ViewPager mViewPager;

    private CommonNavigator mCommonNavigator;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Tab index requested by the caller, 0 when absent. It is applied only after the list loads,
     * since before that there are no pages to select.
     */
    private int mPosition;

    /**
     * The single list behind both the tab adapter and the pager adapter. It is changed in place,
     * so both keep seeing the same reference.
     */
    private List<ServiceSupport> mSupports = new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.company_service_service_home);
    }

    @Override
    protected void initData() {
        super.initData();

        mTitle.setText("企业服务");
        mTvMore.setText("服务商申请");

        mPosition = getIntent().getIntExtra("position", 0);
        // Must run before reqData, because onSuccess calls notifyDataSetChanged on mPagerAdapter
        // and mCommonNavigator.
        initMagicIndicator();

        reqData();
    }


    private void initMagicIndicator() {
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        mCommonNavigator = new CommonNavigator(this);

        CommonAdapter commonAdapter = new CommonAdapter();
        mCommonNavigator.setAdapter(commonAdapter);

        mMagicIndicator.setNavigator(mCommonNavigator);
        // Links the indicator to the pager, so pager scrolls and page changes move the tab
        // highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    @OnClick({com.solnevex.company.service.R.id.back, com.solnevex.company.service.R.id.more})
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.company.service.R.id.more) {
            // The 'more' view opens the service provider application screen on top of this one.
            Intent intent = new Intent(this, ApplyServiceProviderActivity.class);
            startActivity(intent);
        }
    }

    private void reqData() {
        HttpParams params = new HttpParams();
        // The stored park id goes out as park_id, so the type list is per park.
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/sp_service/GetServiceTypeList"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of ServiceSupport. A null or empty result
                // leaves mSupports empty, so both adapters report zero pages.
                List<ServiceSupport> serviceSupports = JSONArray.parseArray(result.getRepData(), ServiceSupport.class);
                // Clearing first makes a repeated request replace the list rather than append to
                // it.
                mSupports.clear();
                if (serviceSupports != null && serviceSupports.size() > 0) {
                    mSupports.addAll(serviceSupports);
                }
                // Both adapters are refreshed before selection, so the requested index exists by
                // then.
                mPagerAdapter.notifyDataSetChanged();
                mCommonNavigator.notifyDataSetChanged();
                mMagicIndicator.onPageSelected(mPosition);
                mMagicIndicator.getNavigator().notifyDataSetChanged();
                // ViewPager clamps an out-of-range index to the last page. For example, position 5
                // with three types selects index 2, and with no types nothing is selected.
                mViewPager.setCurrentItem(mPosition);
            }
        });
    }

    /**
     * Supplies one colour-fading title per service type, plus a line under the selected title; the
     * count always matches mSupports.
     */
    private class CommonAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mSupports.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The colour title blends from the gray normal colour to the dark selected colour as
            // the pager scrolls between pages.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mSupports.get(index).getService_name());
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity,
                    com.solnevex.company.service.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity,
                    com.solnevex.company.service.R.color.light_black));
            // Tapping a title moves the pager to that index. The indicator then follows through
            // the ViewPagerHelper binding.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // In wrap-content mode the line is as wide as the title's content rather than the
            // whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

            indicator.setColors(
                    getResources().getColor(com.solnevex.company.service.R.color.company_black));
            return indicator;
        }
    }

    /**
     * Creates one ServiceHomeFragment per type, keyed by service_id. FragmentPagerAdapter reuses
     * fragments it already holds by position, so getItem runs only for positions without one.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the same service_name as the tab title at that index.
            return mSupports.get(position).getService_name();
        }

        @Override
        public int getCount() {
            return mSupports.size();
        }

        @Override
        public Fragment getItem(int position) {
            int serviceId = mSupports.get(position).getService_id();
            return ServiceHomeFragment.getInstance(serviceId);
        }
    }
}
