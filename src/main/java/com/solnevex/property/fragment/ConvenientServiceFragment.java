/*
 * Builds a tabbed pager of convenience-service categories. initData seeds the category list with a
 * local all-services entry, gives that list to the pager adapter, links the tabs to the pager and
 * styles them, then requests the park's convenience_service dictionary values. On success the list
 * is rebuilt and both the adapter and the tab indicator are told to refresh.
 */
package com.solnevex.property.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.adapter.ConvenientServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConvenientServiceFragment extends ViewPagerFragment {

    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;
    @BindView(R.id.ed_org)
    ViewPager mViewpager;
    private List<Dict> mDictList = new ArrayList<>();

    public ConvenientServiceAdapter mAdapter;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        return inflater.inflate(com.solnevex.property.R.layout.item_convenient_service, null);
    }

    @Override
    protected void initData() {
        // Seeding before bindViewPage gives the pager one tab to show while the request is still
        // pending.
        addAllDict();
        bindViewPage();
        initTabStrip();
        getDictList();
    }

    public void getDictList() {
        final String park_id = SharedUtils.getParkId(mContext);
        String mGetDictListUrl = "/api/Dicts/GetParkDictValues";
        String url = SolneVexConfig.getApiUrl(mGetDictListUrl);
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("type_code", "convenience_service");

        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing and then re-adding the all entry keeps it first and single: a reply of
                // three categories leaves four tabs, with the all entry at index 0.
                mDictList.clear();
                List<Dict> list = JSONArray.parseArray(result.getRepData(),Dict.class);
                addAllDict();
                // A null or empty reply leaves just the all entry.
                if (list != null && list.size() > 0) {
                    mDictList.addAll(list);
                }
                // The pager and the tab strip each refresh only when told, so both calls follow
                // every change to the list.
                mAdapter.notifyDataSetChanged();
                mTabs.notifyDataSetChanged();

            }

        });
    }

    private void addAllDict() {
        Dict dict = new Dict();
        // The local entry gets value_id 0 and is created on the device rather than read from the
        // server.
        dict.setValue_id(0);
        dict.setValue_name("全部服务");
        mDictList.add(dict);
    }

    private void initTabStrip() {

        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, com.solnevex.property.R.color.tag_bg));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, com.solnevex.property.R.color.company_black));
        mTabs.setTextStyle(true);
        mTabs.setTabBackground(com.solnevex.property.R.color.white);

    }

    private void bindViewPage() {
        mAdapter = new ConvenientServiceAdapter(getChildFragmentManager(), mDictList);
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);

    }
}
