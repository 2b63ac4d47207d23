/*
 * Shows topic categories as swipeable tabs under a collapsible header image, and lets a logged-in
 * user start a new topic in the selected category. initData reads the starting category from the
 * intent, sets up an empty pager, and requests the category list for the current park. When the
 * list arrives, the pager is refreshed and moved to the tab whose id matches that starting
 * category. mCategory always follows the selected tab, and the header image follows with it. Each
 * page fragment reports scrolling back through GetIsShow, which shows or hides the add button and
 * collapses or expands the header.
 */
package com.solnevex.topic.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.topic.fragment.TopicTypeListFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicTypeListActivity extends FullScreenFragmentActivity implements View.OnClickListener,
        TopicTypeListFragment.GetIsShow {

    @BindView(R.id.iv_top)
    ImageView mTopIv;
    @BindView(R.id.topic_title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_add_topic)
    LinearLayout mLlAddTopic;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.left_view)
    View mLeftView;
    @BindView(R.id.top_view)
    View mTopView;

    private TagPagerAdapter mAdapter;
    /**
     * Filled only by the network callback; the adapter and tab strip read it directly, so they
     * must be notified after every change.
     */
    private List<TopicCategory> mCategoryList = new ArrayList<>();
    /**
     * Starts as the intent's category and is then replaced on every page selection; it may stay
     * null if the intent carries none.
     */
    private TopicCategory mCategory;

    @Override
    public void setRootView() {
        setContentView(R.layout.topic_type_list);
    }

    @Override
    protected void initData() {
        // The adapter is attached here while the list is still empty; the pages appear only after
        // getGetTopicTypeList's response calls setPagerIndex.
        mTitle.setText("话题");
        setTitleHeight();
        mTopIv.setColorFilter(0x50000000);
        Intent intent = getIntent();
        if (intent != null) {
            mCategory = (TopicCategory) intent.getSerializableExtra("category");
        }
        // Without a category from the intent, the header stays empty until a tab is selected.
        if (mCategory != null) {
            String url = SolneVexConfig.getZLThumbUrl(mCategory.getBg_image(), 800);
            GlideUtils.loadImageView(this, url, mTopIv);
        }
        initTabStrip();
        getGetTopicTypeList();
    }

    @Override
    protected void initWidget() {
        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check guards against a selection event that arrives while the list is
                // empty or shorter than the position.
                if (position < mCategoryList.size() && mCategoryList.get(position) != null) {
                    mCategory = mCategoryList.get(position);
                    String url = SolneVexConfig.getZLThumbUrl(mCategory.getBg_image(), 800);
                    GlideUtils.loadImageView(TopicTypeListActivity.this, url, mTopIv);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Gives the top spacer the status bar's height and pushes the back button down by the same
     * amount, so both sit below the status bar in full-screen mode.
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);

        RelativeLayout.LayoutParams backPa = (RelativeLayout.LayoutParams) mBack.getLayoutParams();
        mTopView.getLayoutParams().height = statusBarHeight;

        backPa.topMargin = statusBarHeight;
    }

    private void initTabStrip() {
        mAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.white));
        mTabs.setViewPager(mViewPager);
    }

    /**
     * Example: if the response holds categories with ids 3, 7 and 9 and the intent's category has
     * id 7, the loop stops at i = 1. With no match, or no intent category, position stays 0.
     */
    private void setPagerIndex() {
        int position = 0;
        if (mCategory != null) {
            for (int i = 0; i < mCategoryList.size(); i++) {
                if (mCategory.getInfo_id() == mCategoryList.get(i).getInfo_id()) {
                    position = i;
                    break;
                }
            }
        }
        // Both the pager adapter and the tab strip must be notified; otherwise the tabs would not
        // show the new pages.
        mAdapter.notifyDataSetChanged();
        mTabs.notifyDataSetChanged();
        mViewPager.setCurrentItem(position);
    }

    /**
     * Built over mCategoryList; FragmentPagerAdapter calls getItem only for positions it has no
     * fragment for yet.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position).getInfo_type();
        }

        @Override
        public int getCount() {
            return mCategoryList.size();
        }

        @Override
        public Fragment getItem(int position) {
            TopicTypeListFragment fragment = TopicTypeListFragment.newInstance(mCategoryList.get(position));
            // Every page reports scroll state to this activity through setIsShow and setOnPrepare.
            fragment.setIsShow(TopicTypeListActivity.this);
            return fragment;
        }
    }

    /**
     * 请求标签列表
     */
    private void getGetTopicTypeList() {
        // A GET request filtered by the park id from shared preferences.
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetTopictypeList");

        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<TopicCategory> categoryList = JSONObject.parseArray(result.getRepData(), TopicCategory.class);
                // A null or empty result leaves the list cleared, so the pager shows no tabs.
                mCategoryList.clear();
                if (categoryList != null && categoryList.size() > 0) {
                    mCategoryList.addAll(categoryList);
                }
                setPagerIndex();
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.ll_add_topic})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.ll_add_topic) {
            // Opens the publish screen only when the user is logged in and a category is selected;
            // otherwise the tap does nothing here.
            if (LoginUtils.isLogin(this) && mCategory != null) {
                Intent intent = new Intent(this, PublishTopicActivity.class);
                intent.putExtra("title", mCategory.getInfo_type());
                intent.putExtra("Info_type", mCategory.getInfo_id());
                startActivity(intent);
            }
        }
    }

    /**
     * True while the header is expanded; it stops checkOpen from rerunning the same animation.
     */
    private boolean isOpen = true;

    @Override
    public void setIsShow(boolean show, int top) {
        AnimatorUtil.showOrHideView(mLlAddTopic, show);
        // Collapses the header only once, the first time a page reports a negative top while the
        // header is open.
        if (isOpen && top < 0) {
            checkOpen(false);
        }
    }

    @Override
    public void setOnPrepare() {
        if (!isOpen) {
            checkOpen(true);
        }
    }

    /**
     * @param open true 展开
     */
    private void checkOpen(boolean open) {
        isOpen = open;
        // Collapsed height is the status bar plus a 44dp title bar. Example: a 72px status bar at
        // density 3 gives 72 + 132 = 204px.
        int maxHeight = (int) getResources().getDimension(R.dimen.topic_head);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int titleHeight = DensityUtils.dp2px(this, 44);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTopIv.getLayoutParams();
        if (open) {
            // The layout height is set to the final value at once, and the animations over 300 ms
            // move between the two heights.
            params.height = maxHeight;
            AnimatorUtil.animViewToHeight(mTopIv, statusBarHeight + titleHeight, maxHeight, 300);
            AnimatorUtil.animHeightToView(mTitle, 0, titleHeight, true, 300);
            // The left view widens from 0 to the title height as the header collapses, and shrinks
            // back as it expands.
            AnimatorUtil.animViewToWidth(mLeftView, titleHeight, 0, 300);
        } else {
            params.height = statusBarHeight + titleHeight;
            AnimatorUtil.animViewToHeight(mTopIv, maxHeight, statusBarHeight + titleHeight, 300);
            AnimatorUtil.animHeightToView(mTitle, titleHeight, 0, false, 300);
            AnimatorUtil.animViewToWidth(mLeftView, 0, titleHeight, 300);
        }
    }
}
