/*
 * Hosts a tabbed search page: an EditText above a tab strip and a ViewPager whose pages are the
 * search fragments in mFragments. initData must fill that list before the adapter is created,
 * because the adapter's count and items read it. Typed text goes into mFilter and, after a 100 ms
 * pause, delayRun sends it to the fragment at index. The Enter key searches at once, and switching
 * tabs runs the current filter on the new page. index, mFilter and mFragments are shared by all of
 * these paths.
 */
package com.belvivo.solnevex.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.fragment.search.SearchActionListFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchAppModelListFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchBaseFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchCompanyListFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchProductListFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchShopListFragment;
import com.belvivo.solnevex.ui.fragment.search.SearchTopicListFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页中搜索页面（五个类）
 */
public class HomeSearchActivity extends BaseFragmentActivity {

    @BindView(R.id.search_clean)
    EditText mSearch;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;

    private SearchAppModelListFragment mAppFragment;

    private SearchShopListFragment mShopFragment;
    private SearchTopicListFragment mTopicFragment;
    private SearchActionListFragment mActionFragment;
    private SearchCompanyListFragment mCompanyFragment;

    private ManagerPagerAdapter mAdapter;

    /**
     * Position of the selected tab, 0 until onPageSelected changes it; it decides which fragment
     * receives a search.
     */
    private int index;
    /**
     * Starts empty, so a tab switch before any typing searches with an empty filter.
     */
    private String mFilter = "";
    /**
     * Pages in tab order; its size is the adapter's page count, and index is looked up in it.
     */
    private List<SearchBaseFragment> mFragments = new ArrayList<>();

    /**
     * Read by getPageTitle with the pager position, so every page needs an entry here.
     */
    private String[] titles = {"应用", "商品", "话题", "活动", "企业", "产品"};
    private SearchProductListFragment mProductFragment;

    public interface SearchFilter {
        void search(String filter);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.home_search);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: the fragment list must be filled before bindViewPage gives the adapter to
        // the pager, and the page listener is attached after the strip is bound.
        initFragment();
        bindViewPage();
        initTabStrip();
    }


    /**
     * Reads mFilter when it runs, not when it is posted, so it always searches the latest text.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            switch (index) {
                case 0:
                    mAppFragment.search(mFilter);
                    break;
                case 1:
                    mShopFragment.search(mFilter);
                    break;
                case 2:
                    mTopicFragment.search(mFilter);
                    break;
                case 3:
                    mActionFragment.search(mFilter);
                    break;
                case 4:
                    mCompanyFragment.search(mFilter);
                    break;
                case 5:
                    mProductFragment.search(mFilter);
                    break;
            }
        }
    };

    /**
     * Used only as a timer queue for delayRun; it handles no messages of its own.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initWidget() {
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending run before posting again debounces typing: keys at 0, 50
                // and 120 ms lead to a single search at 220 ms with the full text.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }

                mFilter = s.toString();
                handler.postDelayed(delayRun, 100);
            }
        });

        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击搜索键后对软键盘进行隐藏，并且进行搜索。
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // Enter on key release hides the keyboard and searches at once; a run queued
                    // by the last edit may still fire afterwards with the same text.
                    KeyBoardUtils.hintKeyboard(mActivity);
                    mFilter = mSearch.getText().toString();
                    mFragments.get(index).search(mFilter);
                }
                // Returning false lets the default key handling run as well.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    @Override
    public void limitClick(View v) {
        // Only the cancel view is bound to this method, and the check keeps any other id from
        // finishing the activity.
        if (v.getId() == R.id.tv_cancel) {
            super.limitClick(v);
            this.finish();
        }
    }

    /**
     * 初始化所有Fragment
     */
    private void initFragment() {
        mAppFragment = new SearchAppModelListFragment();
        mShopFragment = new SearchShopListFragment();
        mTopicFragment = new SearchTopicListFragment();
        mActionFragment = new SearchActionListFragment();
        mCompanyFragment = new SearchCompanyListFragment();

        mFragments.add(mAppFragment);

        mFragments.add(mShopFragment);

        mFragments.add(mTopicFragment);
        mFragments.add(mActionFragment);

        mFragments.add(mCompanyFragment);
    }

    /**
     * 关联ViewPager和TabStrip
     */
    private void bindViewPage() {
        // Support fragment manager, because the pages are support-library fragments.
        mAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewpager);
    }

    /**
     * 初始化TabStrip
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
        mTabs.setTabBackground(R.color.white);

        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // index is set first so that later debounced and Enter searches go to this page;
                // then the current text is applied so the new tab matches the query.
                index = position;
                mFragments.get(index).search(mFilter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * viewpager引擎
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {

        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Page count follows the fragment list, not the titles array.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
