/*
 * Shows one crowdfunding project. It is opened by route with a project id and an optional park id,
 * loads the project from the server, then fills the banner, figures, progress bar, support button
 * and a three-tab pager from the loaded item. initData calls getCrowdModel, whose success stores
 * mCrowdItem and runs initBanner and initView on the UI thread. The tabs, sharing, support dialog
 * and collect requests all read that one item afterwards. Scrolling fades in the title bar through
 * setAlpha, and pull-to-refresh and load-more are passed to the discussion-area fragment.
 */
package com.solnevex.crowdfunding.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.fragment.CFDiscussionAreaFragment;
import com.solnevex.crowdfunding.fragment.CFDynamicFragment;
import com.solnevex.crowdfunding.fragment.CFProjectDetailFragment;
import com.solnevex.crowdfunding.fragment.CFSupportDialogFragment;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.fragment.SuperAwesomeCardFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.ScrollLayout;
import com.solnevex.library.widget.TabPageIndicator;

import java.math.BigDecimal;
import java.util.List;

@Route(path = "/crowd_funding/detail")
public class CrowdFundingDetailActivity extends FullScreenFragmentActivity implements OnRefreshListener, OnLoadMoreListener {

    // 仅刷新收藏状态
    private int INIT_DATA = 0;

    /**
     * Passed to selectCollectState to make the check toggle the collection (add or cancel), where
     * INIT_DATA only updates the icon.
     */
    private int SET_DATA = 1;
    // 上部banner
    @BindView(R.id.template_action_txt)
    Banner mBanner;
    @BindView(R.id.back_to_edit)
    TextView mAmountRaised;
    @BindView(R.id.giveup_edit)
    TextView mRemainingTime;
    @BindView(R.id.template_preview)
    ImageView mCrowdCollect;
    @BindView(R.id.tobe_preview)
    TextView mPercentageNum;
    // tablayout
    @BindView(R.id.ll_unband_wechat)
    TabPageIndicator mTabs;
    @BindView(R.id.drafts_gridView)
    ViewPager mViewPager;
    @BindView(R.id.activity_gridView)
    TextView mProjectName;
    @BindView(R.id.save_draft)
    TextView mSupportNumber;
    @BindView(R.id.iv_code)
    TextView mToSupport;

    @BindView(R.id.template_edit_tv)
    TextView mCrowdTitle;
    // 滚动布局中的头部和内容部分
    @BindView(R.id.release_tips)
    ScrollLayout mScrollLayout;
    // 返回键箭头
    @BindView(R.id.template_icon)
    ImageView mBack;
    // 分享按钮
    @BindView(R.id.template_name)
    ImageView mShare;
    // 众筹进度条
    @BindView(R.id.activity_gridView_txt)
    View mPercentageLine;
    @BindView(R.id.down_load_img)
    RelativeLayout mToComment;
    // 标题栏
    @BindView(R.id.gridView)
    LinearLayout mCrowdTitleBar;
    // 标题下的陆逐渐出现的线
    @BindView(R.id.template_draft_txt)
    View mMoreTip;

    /**
     * Scroll distance in pixels over which the title bar fades from clear to opaque; set in
     * initView to 370dp.
     */
    private int mHeadHeight;

    /**
     * Created only in initView, after the project has loaded, so the pager stays empty until then.
     */
    private TagPagerAdapter mAdapter;
    private CFProjectDetailFragment mProjectDetail;
    private CFDynamicFragment mDynamic;
    private CFDiscussionAreaFragment mDiscussionArea;

    private int crowdId;
    private String parkId;
    /**
     * Null until getCrowdModel succeeds; the views, pager fragments, support dialog, share board
     * and collect requests all read it.
     */
    private CrowdItem mCrowdItem;

    /**
     * Built on the first support click and kept, so later clicks show the same dialog with the
     * item it was given then.
     */
    private CFSupportDialogFragment mSupportDialogFragment;


    @Override
    public void setRootView() {
        // The layout comes from the crowdfunding module's R, while the bound view ids use the app
        // R.
        setContentView(com.solnevex.crowdfunding.R.layout.crowd_funding_detail);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives id 0, which is still sent to the server as is.
        crowdId = intent.getIntExtra("crowd_id", 0);
        parkId = intent.getStringExtra("park_id");
        // The caller's park id wins; only an empty or missing one falls back to the park stored on
        // the device.
        if (StringUtils.isEmpty(parkId)) {
            parkId = SharedUtils.getParkId(this);
        }

        getCrowdModel(crowdId, parkId);
        // The title bar is sized at once, without waiting for the network reply.
        setTitleHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the light status bar mode comes back after another screen has
        // changed it.
        ZLStatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * 设置标题栏高度
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44);

        ViewGroup.LayoutParams topParams = mCrowdTitleBar.getLayoutParams();
        // Makes the bar reach under the status bar in this full-screen activity: for example, a
        // 72px status bar plus 44dp at density 3 (132px) gives 204px. The new height is written
        // into the existing params object, not passed through setLayoutParams.
        topParams.height = statusBarHeight + topHeight;

    }

    /**
     * 获取众筹项目详情
     *
     * @param crowd_id 项目ID
     * @param park_id  园区ID
     */
    public void getCrowdModel(int crowd_id, String park_id) {
        HttpParams params = new HttpParams();
        params.put("crowd_id", crowd_id);
        params.put("park_id", park_id);

        // GET request to the project-model endpoint; the reply's data string is parsed into a
        // CrowdItem with fastjson.
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                mCrowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);

                // The banner, pager and view setup go through runOnUiThread because they change
                // views and create fragments.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initBanner();
                        initView();
                    }
                });
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                // On failure the support button gets the disabled style and stops taking clicks,
                // so no support can start without a loaded item.
                mToSupport.setBackgroundResource(com.solnevex.crowdfunding.R.drawable.blue_enable_big_shape);
                mToSupport.setEnabled(false);
            }
        });
    }

    private void initView() {
        // Covers a success reply that parsed to null: nothing is built and the screen keeps its
        // layout defaults.
        if (mCrowdItem != null) {
            mProjectDetail = new CFProjectDetailFragment();
            mDynamic = new CFDynamicFragment();
            mDiscussionArea = new CFDiscussionAreaFragment();

            mAdapter = new TagPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);

            // The indicator must be bound after the adapter is set, so it can read the three page
            // titles.
            mTabs.setViewPager(mViewPager);
            initTabStrip();

            mHeadHeight = DensityUtils.dp2px(this, 240 + 130);
            // The title text starts fully clear and becomes visible only as setAlpha raises its
            // alpha while scrolling.
            mCrowdTitle.setTextColor(Color.argb(0, 0, 0, 0));
            mScrollLayout.setOnScrollChangeListener(new ScrollLayout.OnScrollChangeListener() {
                @Override
                public void onScrollChange(ScrollLayout v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The fraction of the head height scrolled, capped at 1: with a 1110px head
                    // (370dp at density 3), scrollY 555 gives 0.5, so alpha = 127. Scrolling past
                    // the head keeps alpha at 255.
                    float scroll = (float) Math.abs(scrollY) / mHeadHeight;
                    if (scroll > 1) {
                        scroll = 1;
                    }
                    int alpha = (int) (255 * scroll);
                    setAlpha(alpha);
                }
            });

            mProjectName.setText(mCrowdItem.getCrowd_name());
            mCrowdTitle.setText(mCrowdItem.getCrowd_name());
            // The count is joined with an empty string so that setText gets text and not a
            // resource id.
            mSupportNumber.setText(mCrowdItem.getCount() + "");
            mAmountRaised.setText(StringUtils.holdDecimal(mCrowdItem.getGrossamount()));
            // An empty end time is shown as "0天", the same text that later marks the project as
            // over.
            if (StringUtils.isEmpty(mCrowdItem.getCrowdendtime())) {
                mRemainingTime.setText("0天");
            } else {
                mRemainingTime.setText(mCrowdItem.getCrowdendtime());
            }


            // Both amounts are BigDecimal, so the ratio is computed without floating-point error;
            // 1 or more means the target has been reached; a zero target shows 0%.
            BigDecimal ratio = mCrowdItem.getTarget_amount().signum() == 0 ? BigDecimal.ZERO : mCrowdItem.getGrossamount().divide(mCrowdItem.getTarget_amount(), 5, BigDecimal.ROUND_HALF_DOWN);
            // For example, raised 2500 and target 10000 give 0.25000, multiplied by 100 to
            // 25.00000 before holdDecimal formats it and "%" is added.
            mPercentageNum.setText(StringUtils.holdDecimal(ratio.multiply(new BigDecimal(100))) + "%");

            int screenWidth = DensityUtils.getScreenWidth(this);
            int width_30 = DensityUtils.dp2px(this, 30);
            int height = DensityUtils.dp2px(this, 3);
            // Space left for the bar beside the percentage label: screen width minus 30dp minus
            // the label's natural width. Measuring after setText makes the new percentage text
            // count.
            int width = screenWidth - width_30 - getViewWidth(mPercentageNum);

            LinearLayout.LayoutParams layoutParams;
            // At or over target, a zero width with weight 1 lets the bar fill whatever room the
            // row has left.
            if (ratio.compareTo(new BigDecimal(1)) >= 0) {
                layoutParams = new LinearLayout.LayoutParams(0, height);
                layoutParams.weight = 1;
            } else {
                // Below target the bar is scaled by the ratio: 840px of space at ratio 0.25 gives
                // 210px, cut down to an int.
                width = (int) (width * ratio.doubleValue());
                layoutParams = new LinearLayout.LayoutParams(width, height);
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mPercentageLine.setLayoutParams(layoutParams);

            // The checks run in order, so an audit status of 5 or more closes the project even
            // when time remains.
            if (mCrowdItem.getAudit_status() >= 5) {
                mToSupport.setText(getResources().getString(com.solnevex.crowdfunding.R.string.crowdfunding_over));
                mToSupport.setBackgroundResource(com.solnevex.crowdfunding.R.drawable.blue_enable_big_shape);
                mToSupport.setEnabled(false);
            } else if (StringUtils.isEmpty(mCrowdItem.getCrowdendtime()) || "0天".equals(mCrowdItem.getCrowdendtime())) {
                mToSupport.setText(getResources().getString(com.solnevex.crowdfunding.R.string.crowdfunding_over));
                mToSupport.setBackgroundResource(com.solnevex.crowdfunding.R.drawable.blue_enable_big_shape);
                mToSupport.setEnabled(false);
            } else if (mCrowdItem.getCrowd_levelEntitys() != null && mCrowdItem.getCrowd_levelEntitys().size() > 0) {
                double level_amount = mCrowdItem.getCrowd_levelEntitys().get(0).getLevel_amount();
                mToSupport.setText(getString(com.solnevex.crowdfunding.R.string.to_support_left) + StringUtils.holdDecimal(level_amount) + getString(com.solnevex.crowdfunding.R.string.to_support_right));
                mToSupport.setBackgroundResource(com.solnevex.crowdfunding.R.drawable.blue_big_shape_selector);
                mToSupport.setEnabled(true);
            }

            // Only the icon is refreshed here, without changing the collection.
            selectCollectState(INIT_DATA);
        }
    }


    /**
     * 初始化指示器
     */
    private void initTabStrip() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.crowdfunding.R.color.company_black));
        mTabs.setTabBackground(com.solnevex.crowdfunding.R.color.transparent);
    }


    private class TagPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read from resources when the adapter is built, which needs the activity's
         * resources to be ready.
         */
        private final String[] TITLES = {getResources().getString(com.solnevex.crowdfunding.R.string.project_details),
                getResources().getString(com.solnevex.crowdfunding.R.string.dynamic), getResources().getString(com.solnevex.crowdfunding.R.string.discussion_area)};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // Three pages, so getItem only gets positions 0 to 2 from the pager.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each call builds a fresh bundle holding the current mCrowdItem and sets it as the
            // arguments of the fragment that initView created for that position.
            bundle.putSerializable("crowd_item", mCrowdItem);
            Fragment fragment;
            switch (position) {
                case 0:
                    mProjectDetail.setArguments(bundle);
                    fragment = mProjectDetail;
                    break;
                case 1:
                    mDynamic.setArguments(bundle);
                    fragment = mDynamic;
                    break;
                case 2:
                    mDiscussionArea.setArguments(bundle);
                    fragment = mDiscussionArea;
                    break;
                default:
                    fragment = SuperAwesomeCardFragment.newInstance(position);
                    break;
            }

            return fragment;
        }
    }


    @Override
    protected void initWidget() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is the discussion area: there the comment bar replaces the support
                // button. The button is made INVISIBLE so it keeps its space, while the comment
                // bar is GONE on the other pages.
                if (position == 2) {
                    mToSupport.setVisibility(View.INVISIBLE);
                    mToComment.setVisibility(View.VISIBLE);
                } else {
                    mToSupport.setVisibility(View.VISIBLE);
                    mToComment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // The banner is only set up when the item has a non-null level list; the image list itself
        // comes from crowd_img.
        if (mCrowdItem != null && mCrowdItem.getCrowd_levelEntitys() != null) {
            // Height equal to screen width makes the banner square at full width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth(this));
            mBanner.setLayoutParams(params);
            mBanner.setImageLoader(new GlideImageLoader());
            // crowd_img holds comma-separated image addresses; each entry becomes one slide.
            mBanner.setImages(StringUtils.splitByComma(mCrowdItem.getCrowd_img()));
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.setDelayTime(ZLConstants.DELAYTIME);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.start();
        }
    }


    @OnClick({R.id.to_support, R.id.to_comment, R.id.crowd_back, R.id.crowd_share, R.id.crowd_collect})
    @Override
    public void limitClick(View view) {
        // The base class handles the click first; the checks below then dispatch on the
        // crowdfunding module's view ids.
        super.limitClick(view);
        if (view.getId() == com.solnevex.crowdfunding.R.id.to_support) {
            // Support and collect need a logged-in user; LoginUtils.isLogin returning false ends
            // the click here.
            if (!LoginUtils.isLogin(this)) {
                return;
            }

            if (mCrowdItem != null) {
                if (mSupportDialogFragment == null) {
                    mSupportDialogFragment = CFSupportDialogFragment.newInstance(mCrowdItem);
                }

                mSupportDialogFragment.showDialog(getSupportFragmentManager());
            }
        } else if (view.getId() == com.solnevex.crowdfunding.R.id.to_comment) {
            Intent crowd = new Intent(this, ActionEditCommentActivity.class);
            crowd.putExtra("crowd", mCrowdItem);
            // Up_ID and Accept_Topic "0" mark a top-level comment addressed to the project's
            // owner, as taken from the item.
            crowd.putExtra("Up_ID", "0");
            crowd.putExtra("Accept_User_ID", mCrowdItem.getUser_id() + "");
            crowd.putExtra("Accept_User_NickName", mCrowdItem.getNickname());
            crowd.putExtra("Accept_Topic", "0");
            crowd.putExtra("title", "评论");
            // Request code 23 is matched in onActivityResult, which refreshes the discussion area
            // when the comment screen returns RESULT_OK.
            startActivityForResult(crowd, 23);
        } else if (view.getId() == com.solnevex.crowdfunding.R.id.crowd_back) {
            finish();
        } else if (view.getId() == com.solnevex.crowdfunding.R.id.crowd_share) {
            shareMsg();
        } else if (view.getId() == com.solnevex.crowdfunding.R.id.crowd_collect) {
            if (!LoginUtils.isLogin(this)) {
                return;
            }
            // Collect first checks the current state, then adds or cancels from the reply, so one
            // tap toggles it.
            selectCollectState(SET_DATA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first passed to UMShareAPI so the share board can complete its own
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request code 1, result codes 2 and 3 are passed back to this activity's caller,
        // which then closes.
        if (requestCode == 1 && resultCode == 2) {
            setResult(2);
            finish();
        } else if (requestCode == 1 && resultCode == 3) {
            setResult(3);
            finish();
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // Relies on mDiscussionArea, which initView assigns only after the project has loaded.
            mDiscussionArea.onRefresh();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window gains focus, for example after a dialog closes, so the pager
        // is resized again each time.
        if (hasFocus) {
            int windowVisibleHeight = DensityUtils.getWindowVisibleHeight(this);
            int titleBarHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            int tabHeight = DensityUtils.dp2px(this, 44);
            int bomHeight = DensityUtils.dp2px(this, 49);

            int topHeight = tabHeight + statusBarHeight + titleBarHeight;

            // Pager height is what is left below the top area (tab strip, status bar, content top)
            // after taking off one more tab height and the 49dp bottom bar. For example, 1920 -
            // (132 + 72 + 0) - 132 - 147 = 1437px.
            int height = windowVisibleHeight - topHeight - tabHeight - bomHeight;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            mViewPager.setLayoutParams(params);
        }
    }

    /**
     * 改变控件透明度
     */
    private void setAlpha(int alpha) {
        // Title text and bar background share the same alpha: black text over a white bar.
        mCrowdTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
        mCrowdTitleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // Icons switch only at the two ends, clear (0) and opaque (255); values in between keep
        // the last icon set.
        if (alpha == 0) {
            mBack.setImageResource(com.solnevex.crowdfunding.R.mipmap.back_gray_bg);
            mShare.setImageResource(com.solnevex.crowdfunding.R.mipmap.white_share);
        } else if (alpha == 255) {
            mBack.setImageResource(com.solnevex.crowdfunding.R.mipmap.back_tran_bg);
            mShare.setImageResource(com.solnevex.crowdfunding.R.mipmap.black_share);
        }

        int dim_44 = DensityUtils.dp2px(this, 44f);
        int height = dim_44 + DensityUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams paramTip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height * alpha / 255);
        mMoreTip.setLayoutParams(paramTip);
    }

    @Override
    public void onRefresh() {
        // Both swipe callbacks are passed to the discussion-area fragment, which like
        // onActivityResult needs initView to have run.
        mDiscussionArea.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mDiscussionArea.onLoadMore();
    }


    /**
     * 项目收藏检测
     */
    public void selectCollectState(int type) {
        // Nothing is requested when no user is stored, so the icon keeps its layout default.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            String park_id = SharedUtils.getParkId(this);
            HttpParams params = new HttpParams();
            // Reads mCrowdItem without a null check, so it may only be called once the project has
            // loaded.
            params.put("crowd_id", mCrowdItem.getCrowd_id());
            params.put("park_id", park_id);

            String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdConcernExist");
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    if (INIT_DATA == type) {
                        // Only the exact string "false" counts as not collected; any other reply
                        // data, null included, is treated as collected.
                        if ("false".equals(result.getRepData())) {
                            mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue);
                        } else {
                            mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue_click);
                        }
                    } else {
                        if ("false".equals(result.getRepData())) {
                            mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue);
                            // With SET_DATA the icon first shows the state the server reported,
                            // and the add or cancel callback then switches it.
                            addCollect();
                        } else {
                            mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue_click);
                            cancelCollect();
                        }
                    }
                }
            });
        }
    }

    /**
     * 添加众筹收藏
     */
    public void addCollect() {
        String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);
        // Unlike the check and cancel requests, adding is a POST and also sends the stored user's
        // id.
        params.put("user_id", SharedUtils.getUser(this).getUser_id());

        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdConcernCreate");
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("收藏成功");
                // The icon change goes through runOnUiThread, while the toast is shown straight
                // from the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue_click);
                    }
                });
            }
        });
    }

    /**
     * 删除众筹收藏
     */
    public void cancelCollect() {
        String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        params.put("park_id", park_id);

        String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdConcernCancel");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The icon goes back to not collected only after the server reports success; on
                // failure it stays unchanged.
                mCrowdCollect.setImageResource(com.solnevex.crowdfunding.R.mipmap.collect_blue);
                ToastUtils.toast("取消收藏成功");
            }
        });
    }


    /**
     * 分享信息
     */
    private void shareMsg() {
        if (mCrowdItem != null) {
            // The shared link is built from the item's own park id, not the one the screen was
            // opened with.
            String crowdingUrl = SolneVexConfig.getCrowdDetailUrl(mCrowdItem.getCrowd_id(), mCrowdItem.getPark_id());
            List<String> list = StringUtils.splitByComma(mCrowdItem.getCrowd_img());
            String description = StringUtils.doEmptyHtml(mCrowdItem.getCrowd_details());
            UMShareUtils shareUtils = new UMShareUtils(this);
            // The first banner image is the share thumbnail, or an empty string when the project
            // has no images; the description is the HTML details passed through doEmptyHtml.
            shareUtils.setUMWeb(mCrowdItem.getCrowd_name(), description, list.size() > 0 ? list.get(0) : "", crowdingUrl);
            shareUtils.openShareBoard();
        }
    }


    private int getViewWidth(View view) {
        // UNSPECIFIED lets the view report its natural width, which works even before layout has
        // run.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
