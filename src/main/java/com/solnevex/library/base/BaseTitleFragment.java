/*
 * Abstract support Fragment base that keeps its root view across view recreation. The first
 * onCreateView inflates through inflaterView, binds the result and runs initialize; later calls
 * detach that same view from its old parent and return it, so binding and the init hooks run once
 * per fragment instance. mContext is set in onAttach, replaced by AppContext when null, and
 * cleared in onDetach. Every onCreateView resets the Resources configuration to defaults. Unlike
 * BaseFragment, onDestroyView cancels no OkGo requests.
 */
package com.solnevex.library.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solnevex.library.AppContext;
import com.solnevex.library.utils.ZLLogger;

/**
 * 基类 Fragment，在 onCreateView 里复用根视图
 */

public abstract class BaseTitleFragment extends Fragment implements IFragment, View.OnClickListener {
    protected Context mContext;
    protected Resources resources;
    protected Bundle mBundle;
    /**
     * Root view built on the first onCreateView and returned on later ones; it is held for the
     * fragment's whole life, not just its view's.
     */
    private View mRoot;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取activity传递过来的参数arg
        mBundle = getArguments();

        // mBundle may be null, so overrides must allow it.
        initBundle(mBundle);

        ZLLogger.state(getClass().getName(), "---------onCreateView ");

        if (mContext == null) {
            mContext = AppContext.get();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZLLogger.state(getClass().getName(), "---------onResume ");
    }

    @Override
    public void onPause() {
        super.onPause();
        ZLLogger.state(getClass().getName(), "---------onPause ");
    }

    @Override
    public void onStop() {
        super.onStop();
        ZLLogger.state(getClass().getName(), "---------onStop ");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZLLogger.state(getClass().getName(), "---------onDestroy ");
    }

    /**
     * 初始化控件
     */
    protected void initWidget(View contentView) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 获取网络数据
     */
    protected void reqNetData() {
    }

    /**
     * 注意不要在该处理OKHTTP的请求，只适合耗时操作，如读写文件等
     * 初始化数据
     */
    protected void initThreadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // A View can have only one parent, and adding it to the new container while it is still in
        // the old one throws IllegalStateException, hence the removal.
        if (mRoot != null) {
            //复用，避免重绘视图，先从原父容器移除
            ViewGroup parent = (ViewGroup) mRoot.getParent();

            if (parent != null) {
                ZLLogger.debug(BaseTitleFragment.class.getSimpleName() + ":parent.removeView(mRoot)");
                parent.removeView(mRoot);
            }
        } else {
            // First call only: inflate, bind and run the init hooks on the new root.
            mRoot = inflaterView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, mRoot);
            initialize(mRoot);
        }

        // Runs on every call, whether the root was reused or just built.
        if (isAdded()) {
            resources = getResources();

            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            mContext = AppContext.get();
        }

        return mRoot;
    }

    @Override
    public void initialize(View contentView) {

        // initThreadData runs on a new thread while initData and initWidget continue on the
        // calling thread.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                initThreadData();
            }
        });
        t1.start();

        initData();

        // Receives mRoot, and only on the first onCreateView.
        initWidget(contentView);
    }

    @Override
    public void limitClick(final View view) {
        view.setClickable(false);

        long delayTime = 2000;

        // Bound to the calling thread's Looper; the view is re-enabled about 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }


    /**
     * Called at most once per instance; the result is cached in mRoot.
     */
    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initBundle(Bundle bundle) {
    }


    @Override
    public void onClick(View view) {
        limitClick(view);
    }
}
