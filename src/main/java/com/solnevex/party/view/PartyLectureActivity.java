/*
 * Shows a lecture screen where each tab is one service category fetched from the server and each
 * page is a PartyLectureFragment listing that category's entries. initData sets the title, hides
 * the manage icon, attaches an adapter over the still-empty shared list and styles the tab strip,
 * then requests data. When the request succeeds, the list is refilled, a fresh adapter is attached
 * and the strip is restyled, so tabs and pages follow the new contents. The adapter reads the
 * activity's list directly, so its count and titles always reflect that list.
 */
package com.solnevex.party.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.party.bean.ServiceList;
import com.solnevex.party.R2;
import com.solnevex.party.fragment.PartyLectureFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 党建讲堂
 */

public class PartyLectureActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;
    @BindView(R2.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mCotentViewPager;

    /**
     * Backing data for both the tabs and the pages, one entry per tab. It stays empty until a
     * request succeeds, so the pager starts with zero pages.
     */
    private List<ServiceList> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_lecture);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_lecture));
        mIvMore.setVisibility(View.GONE);
        mIvMore.setImageResource(com.solnevex.party.R.mipmap.party_manage);

        // Binding before the request gives the pager a valid adapter with a count of zero until
        // data arrives.
        bindViewPage();
        initTabStrip();
        getDataAll(true);
    }

    /**
     * Back closes the screen; only the manage icon builds an intent, so the null check skips
     * startActivity for back.
     */
    @Override
    @OnClick({R2.id.back, R2.id.iv_more})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        Intent intent = null;

        if (id == com.solnevex.party.R.id.back) {
            finish();
        } else if (id == com.solnevex.party.R.id.iv_more) {
            intent = new Intent(this, PartyManageActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void initTabStrip() {

        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(PartyLectureActivity.this, com.solnevex.party.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(PartyLectureActivity.this, com.solnevex.party.R.color.light_black));
    }

    private void bindViewPage() {

        // A new adapter is built on every call rather than notifying the old one, so a reload
        // replaces all pages. The indicator is then re-pointed at the pager, so its tabs are
        // rebuilt from the new count and titles.
        ModelAdapter adapter = new ModelAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(adapter);
        mTabs.setViewPager(mCotentViewPager);
    }

    public class ModelAdapter extends FragmentPagerAdapter {

        public ModelAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the service name of the entry at this position.
            return list.get(position).getService_name();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            PartyLectureFragment fragment = new PartyLectureFragment();
            Bundle bundle = new Bundle();
            // Each page receives only its entry's sub-list under the "list" key; the cast assumes
            // that list type is serializable.
            bundle.putSerializable("list", (Serializable) list.get(position).getService_list());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public void getDataAll(boolean show) {

        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceListByType");
        HttpParams params = new HttpParams();
        params.put("service_type", "4");
        String parkId = SharedUtils.getParkId(PartyLectureActivity.this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                // Clearing first makes a reload replace the old tabs instead of appending to them.
                // A null or empty parse leaves zero tabs.
                list.clear();
                List<ServiceList> mList = JSONObject.parseArray(result.getRepData(), ServiceList.class);
                if (mList != null && mList.size() > 0) {
                    list.addAll(mList);
                }
                // Rebinding is needed because the old adapter is never notified of the list
                // change.
                bindViewPage();
                initTabStrip();
            }
        }, true);
    }
}
