/*
 * Shows door-opening groups as swipeable tabs, one page per group returned by the gateway for the
 * current park. A title strip (NavigatorAdapter) and a fragment pager (TagPagerAdapter) both read
 * mOpenDoors, so after the list changes both must be notified. initData sets the pager adapter
 * first, binds the indicator to the pager, then sends the request; onSuccessList needs both
 * adapters already in place. Each page is an OpenDoorListMainFragment built from its group's
 * building list.
 */
package com.solnevex.door.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.door.bean.OpenDoor;
import com.solnevex.door.frm.OpenDoorListMainFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.DoubleViewPager;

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

public class OpenDoorListActivity extends BaseFragmentActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    DoubleViewPager mViewPager;

    private CommonNavigator mCommonNavigator;
    private TagPagerAdapter mAdapter;
    /**
     * The one data source for both adapters; tab count and titles come from it.
     */
    private List<OpenDoor> mOpenDoors = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_open_main);
    }

    @Override
    protected void initData() {
        bindViewPage();
        initTabStrip();
        getUserDevices();
    }

    private void initTabStrip() {
        mCommonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonAdapter = new NavigatorAdapter();
        mCommonNavigator.setAdapter(commonAdapter);
        mCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Keeps the title strip and the pager in step both ways: swiping moves the indicator and
        // tapping a title changes the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    // 绑定viewPager
    private void bindViewPage() {
        mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }


    @OnClick(R.id.iv_back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取用户授权刷卡设备数据
     */
    public void getUserDevices() {
        // The park id is appended as the last path segment, and the request body is null.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/accessControl/getUserDevicesGroup/") + SharedUtils.getParkId(this);
        NetHelper.reqPostGateway(OpenDoorListActivity.this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<OpenDoor> doorList = JSONObject.parseArray(result.getRepData(), OpenDoor.class);
                onSuccessList(doorList);
            }

            // Left empty together with onNetConned, so on failure no tabs are added and the screen
            // stays empty.
            @Override
            public void onError(NetBean error) {

            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, false);
    }

    public void onSuccessList(List<OpenDoor> items) {
        // Results are appended to any groups already present, not swapped in, so a second call
        // would add the same groups again.
        if (!StringUtils.isEmpty(items)) {
            mOpenDoors.addAll(items);
            // Notifies the pager and then the title strip, so page count and tab count agree.
            mAdapter.notifyDataSetChanged();
            mCommonNavigator.notifyDataSetChanged();
        }
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mOpenDoors.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mOpenDoors.get(index).getTitle());
            // Title text is 18sp, in scaled pixels so it follows the user's font size setting.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.door.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.door.R.color.light_black));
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
            // In wrap-content mode the underline is as wide as the title text, not the whole tab.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(com.solnevex.door.R.color.company_black));
            return indicator;
        }
    }

    /**
     * As a FragmentPagerAdapter it calls getItem only when no fragment exists yet for a position,
     * so a page that is already built keeps the building list it was given at creation.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mOpenDoors.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return mOpenDoors.size();
        }

        @Override
        public Fragment getItem(int position) {
            OpenDoor openDoor = mOpenDoors.get(position);
            // Each page is given only its own group's building list.
            return OpenDoorListMainFragment.newInstance(openDoor.getBuildingList());
        }
    }
}
