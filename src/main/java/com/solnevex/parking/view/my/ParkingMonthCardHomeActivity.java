/*
 * Shows a month-card screen whose tabs depend on a server reply. initData reads the card type and
 * builds the pager adapter and navigator over still-empty lists, then asks the gateway whether
 * month-card stop reporting is enabled. The reply callback fills the shared title and fragment
 * lists through initFragment and notifies both the adapter and the navigator. Until that reply
 * arrives, the screen has no tabs. The first tab's title depends on the card type, and a third tab
 * appears only when the server answers "true".
 */
package com.solnevex.parking.view.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.parking.fragment.my.MyParkingCardFrm;
import com.solnevex.parking.fragment.my.MyParkingCardStopFrm;
import com.solnevex.parking.fragment.my.MyParkingPaymentRecordFrm;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Describe:用于判断是个人月卡还是公司月卡
 */
@Route(path = "/month_card/home")
public class ParkingMonthCardHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.radio_no)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.radio_no_img)
    ViewPager mViewPager;

    /**
     * A value of 1 gives the company month-card title. Any other value, including the default 0,
     * gives the personal title.
     */
    private int mMonthCardType;
    /**
     * The navigator and adapter are kept as fields because initFragment must notify them after the
     * network reply.
     */
    private CommonNavigator mCommonNavigator;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_lot_home);
    }

    @Override
    protected void initData() {
        mMonthCardType = getIntent().getIntExtra("month_card_type",0);

        // Both views are bound to the empty lists here, so the callback only needs to fill the
        // lists and notify them.
        initViewPage();
        initMagicIndicator();

        getMonthStopStatus();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case com.solnevex.parking.R.id.back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the tabs from scratch. When showStop is true there are three tabs: card, payment
     * records and stop records. Otherwise there are two.
     */
    private void initFragment(boolean showStop) {
        mFragments.clear();
        mTitles.clear();

        // A single Bundle carrying the card type and showStop is passed as arguments to every
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("month_card_type",mMonthCardType);
        bundle.putBoolean("showStop",showStop);

        MyParkingCardFrm parkingCardFrm = new MyParkingCardFrm();
        parkingCardFrm.setArguments(bundle);
        mFragments.add(parkingCardFrm);

        if (mMonthCardType == 1) {
            mTitles.add("公司月卡");
        } else {
            mTitles.add("我的月卡");
        }
        mTitles.add("缴费记录");
        MyParkingPaymentRecordFrm recordFrm = new MyParkingPaymentRecordFrm();
        recordFrm.setArguments(bundle);
        mFragments.add(recordFrm);

        // For example, a "true" reply adds the stop-record tab, giving three pages; any other
        // reply gives two.
        if (showStop) {
            mTitles.add("报停记录");
            MyParkingCardStopFrm stopFrm = new MyParkingCardStopFrm();
            stopFrm.setArguments(bundle);
            mFragments.add(stopFrm);
        }

        // Both must be notified after the lists change, so that the pager pages and the tab titles
        // show the new count.
        mAdapter.notifyDataSetChanged();
        mCommonNavigator.notifyDataSetChanged();

        // The start index is read here and not in initData, because the tabs do not exist until
        // the reply. Index 2 only has a page when showStop is true.
        int index = getIntent().getIntExtra("index",0);
        if (index > 0) {
            mMagicIndicator.onPageSelected(index);
            mMagicIndicator.getNavigator().notifyDataSetChanged();
            mViewPager.setCurrentItem(index);
        }
    }

    private void initViewPage() {
        mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);

        CommonAdapter commonAdapter = new CommonAdapter();
        mCommonNavigator.setAdapter(commonAdapter);

        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * 查询是否开启月卡报停，并据此初始化页面
     */
    private void getMonthStopStatus() {
        String mUrl = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardSet/getMonthStopStatus");
        Map<String, Object> params = new HashMap<>();
        // The park id comes from SharedUtils and is sent as the "id" parameter of the POST.
        params.put("id", SharedUtils.getParkId(this));

        NetHelper.reqPostGateway(this,mUrl,params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // The reply data is compared with the string "true", so null or any other value
                // leads to the two-tab layout. Only onSuccess is overridden here, and nothing else
                // in this class fills the tabs.
                if ("true".equals(res.getRepData())) {
                    initFragment(true);
                } else {
                    initFragment(false);
                }
            }
        });
    }



    /**
     * 自定义导航栏适配器
     */
    private class CommonAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            // This returns 0 until the server reply fills mTitles.
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // A colour-transition title blends between the normal and selected colours as pages
            // scroll.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.solnevex.parking.R.color.light_black));

            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured final index makes each title open its own page.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Wrap-content mode sizes the underline to the title text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(com.solnevex.parking.R.color.company_black));//设置指示器颜色
            return indicator;
        }
    }

}
