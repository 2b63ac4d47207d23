/*
 * Shows the company-service part of the user's own area as two swipeable tabs, one for purchases
 * and one for services. setRootView supplies the layout. initData then sets the title, builds the
 * pager and styles the tab strip. The pager adapter reads the fragment list that bindViewPage
 * fills, so that list exists before the adapter is attached. Clicks on the back and iv_more ids go
 * to limitClick, and only back closes the screen.
 */
package com.solnevex.companyservice.view.my;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.companyservice.fragment.my.MyPurchaseFrament;
import com.solnevex.companyservice.fragment.my.MyServiceFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-企业服务主页
 **/
@Route(path = "/my_company/home")
public class MyCompanyServiceHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.action_rv)
    ViewPager mCotentViewPager;
    @BindView(R.id.content)
    TabPageIndicator mTabs;
    @BindView(R.id.select_more)
    ImageView mIvMore;

    /**
     * Each entry pairs a tab title with its fragment, so index 0 is the purchase tab and index 1
     * the service tab, matching pager positions.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_my_company_service_home);

    }

    @Override
    protected void initData() {
        mTitle.setText("企业服务");
        bindViewPage();
        initTabStrip();
    }

    @OnClick({com.solnevex.company.service.R.id.back, com.solnevex.company.service.R.id.iv_more})
    @Override
    public void limitClick(View v) {
        // The base handling runs for every click. After it, only the back id finishes the
        // activity, so the more icon gets no extra handling here.
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        }
    }


    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.company.service.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.company.service.R.color.light_black));
    }


    private void bindViewPage() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("我购买的", new MyPurchaseFrament()));
        fragmentList.add(new ViewFragmentBase("我服务的", new MyServiceFrament()));
        // The adapter has no list of its own; count, titles and pages all come from fragmentList.
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mCotentViewPager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mCotentViewPager);
    }


    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For position 0 this returns "我购买的", the title stored with the purchase fragment.
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in bindViewPage rather than a new one.
            // FragmentPagerAdapter asks for it only when the fragment manager holds no fragment
            // for that position. For example, position 1 yields the MyServiceFrament titled
            // "我服务的".
            return fragmentList.get(position).getBaseFragment();

        }
    }


}
