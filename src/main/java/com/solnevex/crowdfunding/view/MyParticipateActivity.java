/*
 * Shows the orders the user joined in a five-page pager, one page per title read from string
 * resources. initData attaches a TagPagerAdapter to the pager and links the tab indicator to it.
 * It then sets the tab colours and creates a PersonOrderPresenter over the order_lin layout. Each
 * page is a MyToAllFragment created with its own page position. Clicking the back view finishes
 * the activity.
 */
package com.solnevex.crowdfunding.view;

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
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.fragment.MyToAllFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.widget.TabPageIndicator;

/**
 * Desc： 我参与的
 */
@Route(path = "/crowd_my_participate/home")
public class MyParticipateActivity extends BaseFragmentActivity {
    @BindView(R.id.action_fabulous_txt_detail)
    LinearLayout back;
    @BindView(R.id.ll_unband_wechat)
    TabPageIndicator mTabs;
    @BindView(R.id.drafts_gridView)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Set by bindViewPage, so it is null until initData runs.
     */
    private TagPagerAdapter mAdapter;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.crowd_my_participate);
    }

    @Override
    protected void initData() {
        // bindViewPage gives the pager its adapter before linking the indicator. initTabStrip then
        // styles the tabs that this link produced.
        bindViewPage();
        initTabStrip();


        // Passes the same arguments as the first single-page mode of MyCrowdFunDingActivity. The
        // presenter is not stored.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(com.solnevex.crowdfunding.R.id.order_lin), 1, PersonOrderConfig.getOrderList(mActivity));

    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        // Other view ids are ignored, and the base class limitClick is not called.
        int vId = v.getId();
        if (vId == com.solnevex.crowdfunding.R.id.back) {
            finish();
        }
    }

    private void bindViewPage() {
        mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
    }

    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.light_black));
    }

    /**
     * This is an inner, non-static class so its title initializer can call the activity's
     * getResources. As a result it can only be created from an activity instance.
     */
    public class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * Five titles are read once for each adapter instance, in the order of the ids all,
         * to_payment, to_deliver, to_collect and to_content. The array length sets the page count.
         */
        private final String[] TITLES = {getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_all), getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_payment)
                , getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_deliver), getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_collect),
                getResources().getString(com.solnevex.crowdfunding.R.string.my_menu_to_content)};

        public TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and ranges from 0 to 4. A value outside that range
            // would throw ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new fragment for the given position; for example, position 2
            // gives the page titled by my_menu_to_deliver. FragmentPagerAdapter calls this only
            // when the fragment manager does not already hold a fragment for that position.
            return MyToAllFragment.newInstance(position);
        }
    }
}
