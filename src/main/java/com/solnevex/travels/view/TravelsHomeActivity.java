/*
 * Shows the travel module's home screen: a title bar and three swipeable tabs backed by a pager.
 * setRootView installs the travels_home layout. initData then sets the title, shows the more icon,
 * and builds the fragment and title lists in matching order. It hands those lists to the pager
 * through TagPagerAdapter before the tab indicator is attached and styled. Clicks on back and the
 * more icon reach limitClick, which either closes the screen or, for a logged-in user, navigates
 * to the /travels/mine_frm route.
 */
package com.solnevex.travels.view;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.travels.fragment.LineRaisingFragment;
import com.solnevex.travels.fragment.ParkShuttleBusFragment;
import com.solnevex.travels.fragment.PublicTripFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 出行模块主页面
 */
@Route(path = "/travels_main/home")
public class TravelsHomeActivity extends BaseFragmentActivity {
    @BindView(R.id.relativeLayout3)
    ViewPager mViewPager;
    @BindView(R.id.item_head)
    ImageView mIvMore;
    @BindView(R.id.bottom_show_code)
    View mLine;

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(com.solnevex.travels.R.id.webView)
    TabPageIndicator mTabs;

    /**
     * mFragmentList and mTitles are parallel: entry i of one belongs to entry i of the other.
     * TagPagerAdapter takes the count from mTitles but the page from mFragmentList, so both must
     * grow together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.travels_home);
    }

    @Override
    protected void initData() {
        String title = SharedUtils.getModelTitle(this,
                "bus_park", "出行");
        mTvTitle.setText(title);
        // The divider view is hidden and the more icon is shown with the my_travels image; a click
        // on that icon is handled in limitClick.
        mLine.setVisibility(View.GONE);
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.travels.R.mipmap.my_travels);



        SharedUtils.getParkId(this);
        // Three pages in tab order: position 0 is the park shuttle bus (园区巴士), 1 is public trips
        // (公共出行), 2 is route proposals (线路发起).
        mFragmentList.add(new ParkShuttleBusFragment());
        mTitles.add("园区巴士");
        mFragmentList.add(new PublicTripFragment());
        mTitles.add("公共出行");
        mFragmentList.add(new LineRaisingFragment());
        mTitles.add("线路发起");
        TagPagerAdapter tagPagerAdapter = new TagPagerAdapter(getSupportFragmentManager());
        // The adapter is set before setViewPager, so the pager already has its three pages when
        // the indicator is attached.
        mViewPager.setAdapter(tagPagerAdapter);

        mTabs.setViewPager(mViewPager);

        initTabStrip();


    }

    //添加列表顶部指示条
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.travels.R.color.res_text));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.travels.R.color.company_black));
        mTabs.setTextStyle(true);
    }

    /**
     * Serves the prebuilt fragments by position: with three titles, getCount is 3 and getItem(2)
     * returns the LineRaisingFragment created in initData, the same instance on every call.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }

    @OnClick({com.solnevex.travels.R.id.back, com.solnevex.travels.R.id.iv_more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.travels.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.travels.R.id.iv_more) {
            // Navigation happens only for a logged-in user; otherwise this branch does nothing
            // after the isLogin call.
            if (LoginUtils.isLogin(this)) {
                ARouter.getInstance().build("/travels/mine_frm").navigation();
            }
        }
    }
}
