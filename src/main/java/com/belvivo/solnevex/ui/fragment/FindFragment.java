/*
 * Builds the discovery screen. initData sizes the title bar and resolves two fragment routes
 * through ARouter into parallel page and title lists. It then gives the lists to a
 * FragmentPagerAdapter on the child fragment manager and links the tab indicator to the pager.
 * Pages must be added before setAdapter, because the adapter reads the list sizes for its count.
 * The chat icon opens the message route only for a logged-in user, and the scan icon opens
 * CaptureActivity once the camera permission is granted.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现（社区）：话题圈和活动两页，顶部带扫一扫和消息入口。
 * <p>
 * The pages are the topic feed ("/topic_main/home") and the activity home
 * ("/action_fragment/home"), both fragment routes of their modules. A route that gives no
 * fragment is left out, together with its title.
 */
public class FindFragment extends BaseTitleFragment {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    /**
     * These lists run in parallel with mTitles: addPage adds to both or to neither, so index i of
     * one matches index i of the other.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_find, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleHeight();
        addPage("/topic_main/home", "话题");
        addPage("/action_fragment/home", "活动");
        // The child fragment manager ties the pages to this fragment's own lifecycle instead of
        // the activity's.
        mViewPager.setAdapter(new FindPagerAdapter(getChildFragmentManager()));
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(mContext, R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(mContext, R.color.light_black));
    }

    /**
     * 标题栏高度为 44dp 加状态栏高度（状态栏透明）
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(mContext, 44) + statusBarHeight;
    }

    private void addPage(String path, String title) {
        // navigation() without a context returns the target instance for a fragment route;
        // anything that is not a Fragment, including null, is skipped. For example, if only
        // "/action_fragment/home" resolves, the pager has one page titled 活动.
        Object fragment = ARouter.getInstance().build(path).navigation();
        if (fragment instanceof Fragment) {
            mFragments.add((Fragment) fragment);
            mTitles.add(title);
        }
    }

    @OnClick({R.id.iv_chat, R.id.iv_scan})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.iv_chat:
                // When isLogin returns false, this method takes no further action.
                if (LoginUtils.isLogin(mContext)) {
                    ARouter.getInstance().build("/message/main").navigation();
                }
                break;
            case R.id.iv_scan:
                // The activity is started only from onSuccess, so a refused permission starts
                // nothing here.
                PermissionUtils.requestCamera(getActivity(), new PermissionsResultImpl() {
                    @Override
                    public void onSuccess() {
                        startActivity(new Intent(mContext, CaptureActivity.class));
                    }
                });
                break;
            default:
                break;
        }
    }

    private class FindPagerAdapter extends FragmentPagerAdapter {

        private FindPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index matches getItem because both lists are filled together.
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
