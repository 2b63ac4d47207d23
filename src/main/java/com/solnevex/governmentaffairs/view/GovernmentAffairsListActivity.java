/*
 * Shows a tabbed pager of service categories fetched from the network for the stored park.
 * initData sets the title, builds the adapter and starts a GET request. The success callback
 * replaces the shared type list, and only then attaches the adapter and configures the tab
 * indicator, so the pager has no adapter until a response arrives. The adapter reads that same
 * list, so each tab's title and fragment come from the element at its position, and a click on the
 * back view finishes the activity.
 */
package com.solnevex.governmentaffairs.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.governmentaffairs.bean.GovernmnetType;
import com.solnevex.governmentaffairs.fragment.GovernmentAffairsFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open it by route instead of by
 * class.
 */
@Route(path = "/government/affairs")
public class GovernmentAffairsListActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView mTitle;

    private TagPagerAdapter mAdapter;
    @BindView(R.id.end_time)
    ViewPager mViewPager;
    @BindView(R.id.rl_end_time)
    TabPageIndicator mTabs;

    /**
     * Shared by the activity and the adapter: the network callback fills it and the adapter reads
     * size, titles and page items from it.
     */
    private List<GovernmnetType> mGovernmnetTypes = new ArrayList<>();

    /**
     * Hidden only when at least one type arrives; nothing in this class shows it again.
     */
    @BindView(R.id.tv_used)
    LinearLayout mNoContent;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.governmentaffairs.R.layout.government_affairs_list);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("政务服务");
        // Created before the request so the adapter exists when the callback calls initTabStrip.
        mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        getTypes();
    }

    private void initTabStrip() {
        mViewPager.setAdapter(mAdapter);
        // The mode depends on the type count: with 5 types the first branch runs and each tab gets
        // left/right padding 46, while with 4 or fewer the weighted mode is used and the padding
        // is left unchanged.
        if (mGovernmnetTypes.size() > 4) {
            mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
            mTabs.setTabPaddingLeftRight(46);
        } else {
            mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        }
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.governmentaffairs.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.governmentaffairs.R.color.light_black));
        // Bound last, after the pager holds its adapter, so the indicator is attached to a pager
        // whose page count and titles come from mGovernmnetTypes.
        mTabs.setViewPager(mViewPager);
    }

    private void getTypes() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceListByType");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The park id and a fixed service type of 2 are both sent as query parameters.
        params.put("service_type", 2);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A missing or empty array yields null or an empty list, and the check below
                // covers both cases.
                List<GovernmnetType> governmnetTypes = JSONObject.parseArray(result.getRepData(),
                        GovernmnetType.class);
                // Clearing first keeps a repeated response from appending duplicate tabs.
                mGovernmnetTypes.clear();
                if (governmnetTypes != null && governmnetTypes.size() > 0) {
                    mGovernmnetTypes.addAll(governmnetTypes);
                    mNoContent.setVisibility(View.GONE);
                }
                // Runs even when no types arrived, which leaves a pager with zero pages.
                initTabStrip();
            }
        });
    }

    @Override
    @OnClick(2131755239)
    public void limitClick(View view) {
        // The base handling runs first, and only a click on the back id closes the screen.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.governmentaffairs.R.id.back) {
            finish();
        }
    }

    /**
     * FragmentPagerAdapter asks getItem only for positions that have no fragment in the manager
     * yet, so a page's fragment is built once from the type at that position.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is always in 0..getCount()-1, so it indexes the shared list directly.
            return mGovernmnetTypes.get(position).getService_name();
        }

        @Override
        public int getCount() {
            return mGovernmnetTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            return GovernmentAffairsFragment.newInstance(mGovernmnetTypes.get(position));
        }
    }

}
