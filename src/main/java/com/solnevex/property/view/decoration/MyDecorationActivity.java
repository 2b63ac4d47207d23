/*
 * Shows one decoration record as a two-tab pager, inspection records and decoration archives,
 * inside a titled screen with a back button. initData reads the Decoration passed in the intent,
 * fills fragmentList, attaches the pager adapter and then styles the tab strip. The adapter gives
 * each tab's fragment a Bundle that holds this same Decoration under the key
 * Decoration.class.getSimpleName(), which is also the key SelectDecorationActivity uses when it
 * starts this screen.
 */
package com.solnevex.property.view.decoration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Decoration;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修管理->我的装修
 */
@Route(path = "/decoration/mine")
public class MyDecorationActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_org)
    ViewPager mViewpager;
    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;

    /**
     * Holds title and fragment pairs in tab order. The adapter reads its count, titles and
     * fragments from this list, so the list must be filled before the adapter is attached.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;

    /**
     * Null if the intent carried no extra under the class-name key, in which case each fragment's
     * Bundle receives null.
     */
    private Decoration decoration;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_my_decoration);
    }

    @Override
    protected void initData() {
        title.setText(getString(com.solnevex.property.R.string.property_my_decoration));

        decoration = (Decoration) getIntent().getSerializableExtra(Decoration.class.getSimpleName());
        bindViewPage();
        initTabStrip();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(getResources().getColor(com.solnevex.property.R.color.gray));
        mTabs.setTextColorSelected(getResources().getColor(com.solnevex.property.R.color.blue));
        mTabs.setTabBackground(com.solnevex.property.R.color.white);
    }

    /**
     * 设置tab标题及fragment
     */
    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("巡检记录", new InspectionRecordFrament()));
        fragmentList.add(new ViewFragmentBase("装修档案", new DecorationArchivesFrament()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        // The pager gets its adapter before the indicator is linked, so the linked pager already
        // exposes both pages.
        mTabs.setViewPager(mViewpager);
    }

    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment instances are created once in bindViewPage, so this returns the same object
            // for a given position on every call, each time with a fresh Bundle carrying the
            // current decoration.
            ViewPagerFragment fragment = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Decoration.class.getSimpleName(), decoration);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
