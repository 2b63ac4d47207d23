/*
 * Shows two tabs, a parking-space list and a shared-space list, in a ViewPager driven by a
 * MagicIndicator title bar, and asks the server for the park's shared_parking dictionary to find
 * the number the call button dials. initData fills the paired title and fragment lists, hands them
 * to the pager adapter, then builds an indicator that reads the same titles and is bound to the
 * pager. The phone number lives in mRecordTel, written by the network callback and read by
 * limitClick; leaving the screen stops the BLUtils manager connection.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.BLUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.parking.fragment.MyParkingShareFragment;
import com.solnevex.parking.fragment.MyParkingSpaceFragment;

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
 * <pre>
 *     desc        : 我的车位
 * </pre>
 */
@Route(path = "/parking_space/home")
public class MyParkingSpaceActivity extends BaseFragmentActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Kept paired with mTitles: index i of each list describes the same pager tab, so both lists
     * must change together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Written only by the getConfigModel callback, so it stays null until a response with a
     * matching dictionary entry arrives.
     */
    private String mRecordTel;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_my_space);
    }

    @Override
    protected void initData() {
        // Order matters: the pager adapter and the indicator adapter both read mFragments and
        // mTitles, and ViewPagerHelper.bind needs the pager to have its adapter, so the lists are
        // filled first and the request runs last.
        initFragment();
        initViewPage();
        initIndicator();

        getConfigModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BLUtils.getManager().stopConnect();
    }

    @OnClick({com.solnevex.parking.R.id.back,com.solnevex.parking.R.id.tv_call})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }else if(view.getId() == com.solnevex.parking.R.id.tv_call){
            // Dials whatever number the dictionary request stored, which may still be null if that
            // response has not arrived.
            PermissionUtils.requestCall(this,mRecordTel);

        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Clearing first keeps a repeated call from appending a second pair of tabs.
        mFragments.clear();
        mTitles.clear();

        mTitles.add("我的车位");
        mTitles.add("共享车位");

        mFragments.add(new MyParkingSpaceFragment());
        mFragments.add(new MyParkingShareFragment());
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        LazyPagerAdapter adapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the indicator width evenly between the two titles instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter commonAdapter = new NavigatorAdapter();

        commonNavigator.setAdapter(commonAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Relays pager scroll and page-change events to the indicator so the underline and title
        // colours follow swipes; title taps go the other way through setCurrentItem.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void getConfigModel() {
        // Requests the park's dictionary values of type shared_parking, keyed by the park id read
        // through SharedUtils.
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams parameters = new HttpParams();
        parameters.put("park_id", SharedUtils.getParkId(this));
        parameters.put("type_code", "shared_parking");

        NetHelper.reqGet(this, url, parameters, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of Dict; a null or empty result leaves
                // mRecordTel unchanged.
                List<Dict> dictList = JSONArray.parseArray(result.getRepData(),Dict.class);
                if (dictList != null && dictList.size() > 0) {
                    // 取第一个管理员电话
                    for (Dict dict : dictList) {
                        // The constant is on the left so a Dict with a null value_code is skipped
                        // rather than throwing.
                        if ("glydh".equals(dict.getValue_code())) {
                            mRecordTel = dict.getDicts_value();
                            // Returning ends the callback at the first match, so later entries
                            // with the same code are ignored.
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 标题适配器
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            // The tab count follows mTitles, which is why initFragment must run before this
            // navigator is attached.
            return mTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // ColorTransitionPagerTitleView blends between the normal and selected colours as the
            // pager scrolls, so titles fade rather than switch.
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setTextSize(17);
            simplePagerTitleView.setText(mTitles.get(index));
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, com.solnevex.parking.R.color.park_first_gray));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.solnevex.parking.R.color.light_black));
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is final so each listener keeps the tab position it was built for.
                    mViewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Wrap-content mode sizes the underline to the width of the title text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(com.solnevex.parking.R.color.company_black));
            return indicator;
        }
    }
}
