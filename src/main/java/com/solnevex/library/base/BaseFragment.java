/*
 * Abstract support Fragment base that inflates its view through a subclass and runs the same
 * initialization on every onCreateView. mContext is set in onAttach, replaced by AppContext when
 * null in onCreate or when the fragment is not added, and cleared in onDetach; onDestroyView uses
 * it to cancel tagged OkGo requests. onCreateView calls inflaterView, binds the result, runs
 * initialize with it, then resets the Resources configuration to defaults. Clicks go through
 * onClick to limitClick, which disables the view for two seconds.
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

import com.lzy.okgo.OkGo;
import com.solnevex.library.AppContext;
import com.solnevex.library.utils.ZLLogger;

/**
 * Fragment 基类
 */

public abstract class BaseFragment extends Fragment implements IFragment, View.OnClickListener {
    protected Context mContext;
    protected Resources resources;
    /**
     * Null when the fragment was created without arguments.
     */
    protected Bundle mBundle;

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

        // Receives mBundle unchanged, so overrides must handle null.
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
        if (OkGo.getInstance() != null) {
            // Only requests tagged with mContext are cancelled.
            OkGo.getInstance().cancelTag(mContext);
        }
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
        // A new view is inflated on every onCreateView, for example when the fragment comes back
        // from the back stack, so initData, initThreadData and initWidget run again each time.
        View view = inflaterView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        // Runs after binding, so initWidget already sees the bound fields.
        initialize(view);

        // Resets the fragment's Resources to a default Configuration; if not added, mContext falls
        // back to the application context.
        if (isAdded()) {
            resources = getResources();

            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            mContext = AppContext.get();
        }

        return view;
    }

    @Override
    public void initialize(View contentView) {

        // initThreadData runs on a new thread, in parallel with initData and initWidget on the
        // calling thread.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                initThreadData();
            }
        });
        t1.start();

        initData();

        // contentView is the view just returned by inflaterView.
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
     * Must return the fragment's root view; it is bound by ButterKnife and handed to initWidget.
     */
    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initBundle(Bundle bundle) {
    }


    @Override
    public void onClick(View view) {
        limitClick(view);
    }
}
