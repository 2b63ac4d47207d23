/*
 * Turns two separate signals, view creation and the user-visible hint, into one visible or hidden
 * state held in isFragmentVisible. Every change goes through dispatchVisible, so callbacks fire
 * once per transition. Either signal may come first: a hint that arrives before the view exists is
 * kept by the fragment and acted on in onViewCreated.
 */
package com.solnevex.library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.library.utils.ZLLogger;

/**
 * 懒加载 Fragment 基类（ViewPager 中使用）
 * <p>
 * The view is made and bound once, as in BaseFragment (inflaterView, ButterKnife, initData,
 * initWidget), and kept when the pager drops it, so a page that comes back keeps its views and
 * state. Visibility follows the pager's user-visible hint; a fragment shown outside a pager
 * counts as visible. Each time the fragment becomes visible with its view made:
 * onFragmentFirstVisible (only the first time), onFragmentVisibleChange(true), then onLoadData.
 * When it leaves the screen: onFragmentVisibleChange(false).
 */
public abstract class ViewPagerFragment extends BaseFragment {

    /**
     * Kept across onDestroyView so the next onCreateView returns it instead of building the view
     * again.
     */
    private View mRootView;
    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call builds the view through BaseFragment; later calls detach the cached view
        // from its old parent, because a view can have only one parent and adding it again would
        // throw.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Catches a hint that arrived before the view existed, when setUserVisibleHint could not
        // dispatch.
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Reports hidden when the view goes away while visible, so the next onViewCreated can
        // report visible again and reload.
        if (isFragmentVisible) {
            dispatchVisible(false);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible) {
            // Repeated visible signals, such as a true hint after onViewCreated already
            // dispatched, are ignored, so onLoadData runs once per appearance.
            if (isFragmentVisible) {
                return;
            }
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            onLoadData();
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * fragment第一次可视时调用，只调用一次
     */
    protected void onFragmentFirstVisible() {
        ZLLogger.state(getClass().getName(), "---------onFragmentFirstVisible ");
    }

    /**
     * fragment可见状态改变时调用
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * fragment每次可见时加载数据
     */
    protected void onLoadData() {
    }
}
