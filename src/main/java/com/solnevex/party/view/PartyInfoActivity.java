/*
 * Shows a tabbed pager of service groups. The title and the request both depend on the integer
 * "type" extra: 1, 2, 3 or any other value. initData sets the title and calls getDataAll, which
 * requests service groups of the matching service_type for the stored park and refills list. The
 * pager adapter and tab strip are set up only when a response succeeds, so tabs appear after
 * loading. Each page is a PartyInfoFragment given one group's entries and the type.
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
import com.solnevex.party.fragment.PartyInfoFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartyInfoActivity extends BaseFragmentActivity {
    @BindView(com.solnevex.party.R.id.content)
    TabPageIndicator mTabs;
    @BindView(R.id.action_rv)
    ViewPager mCotentViewPager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.party.R.id.item_time)
    ImageView mIvMore;
    /**
     * Screen variant from the "type" extra. A missing extra gives 0, which takes the default
     * branch in both switches.
     */
    private int type;
    /**
     * Service groups from the last successful response, one tab and page per entry.
     */
    private List<ServiceList> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_info);
    }


    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Example: type 2 sets this title here and sends service_type 6 in getDataAll. Type 0 or
        // any unknown value falls back to the party_info string and service_type 3.
        switch (type) {
            case 1:
                mTitle.setText("教育学习");
                break;
            case 2:
                mTitle.setText("三会一课");
                break;
            case 3:
                mTitle.setText("组织建设");
                break;
            default:
                mTitle.setText(getString(com.solnevex.party.R.string.party_info));
                break;
        }
        mIvMore.setVisibility(View.GONE);
        mIvMore.setImageResource(com.solnevex.party.R.mipmap.party_manage);
        type = getIntent().getIntExtra("type", 0);
        getDataAll(true);
    }

    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(View view) {
        // The base handler runs first for both ids. intent stays null for back, so only iv_more
        // starts a new screen.
        super.limitClick(view);
        Intent intent = null;
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.party.R.id.iv_more) {
            intent = new Intent(PartyInfoActivity.this, PartyManageActivity.class);
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Sets indicator mode and normal and selected text colours. It is called from onSuccess after
     * the pager is attached to the strip.
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.party.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.party.R.color.light_black));
    }

    /**
     * Creates a new adapter on each successful response, so the pager shows the list just loaded.
     * The strip is linked only after the pager has its adapter.
     */
    private void bindViewPage() {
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

            // The tab label is the group's service_name, for positions 0 to list.size() - 1.
            return list.get(position).getService_name();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Builds a new fragment for the page. Its arguments carry the group's service_list under
         * "list", cast to Serializable so it fits in the Bundle, together with the screen type.
         */
        @Override
        public Fragment getItem(int position) {
            PartyInfoFragment mContentFm = new PartyInfoFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("list", (Serializable) list.get(position).getService_list());
            bundle1.putInt("type", type);
            mContentFm.setArguments(bundle1);
            return mContentFm;
        }
    }

    /**
     * Builds a GET request to the service-list endpoint, with service_type chosen from type and
     * park_id read through SharedUtils.
     */
    public void getDataAll(final boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetServiceListByType");
        HttpParams params = new HttpParams();
        // Maps type to the request code: 1 to 8, 2 to 6, 3 to 7, anything else to 3.
        switch (type) {
            case 1:
                params.put("service_type", "8");
                break;
            case 2:
                params.put("service_type", "6");
                break;
            case 3:
                params.put("service_type", "7");
                break;
            default:
                params.put("service_type", "3");
                break;
        }

        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first makes a response replace the list rather than append to it. A
                // null or empty parse leaves list empty, which gives a pager with no pages.
                list.clear();
                List<ServiceList> mList = JSONObject.parseArray(result.getRepData(), ServiceList.class);
                if (mList != null && mList.size() > 0)
                    list.addAll(mList);
                // Runs on every successful response, so the pager and tabs are rebuilt from the
                // fresh list.
                bindViewPage();
                initTabStrip();
            }
        }, true);
    }

}
