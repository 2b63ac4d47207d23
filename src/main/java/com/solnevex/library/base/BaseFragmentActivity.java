/*
 * Concrete FragmentActivity base with the same setup order as the other activity bases but no
 * separate initViewAndData step. onCreate runs the entry animation, sets a white status bar in
 * light mode, then calls setRootView, binds views, runs initialize and finally
 * PushHelper.onAppStart. setRootView is empty here, so a subclass that doesn't override it sets no
 * content view before binding. Lifecycle callbacks are logged, including onPostResume and
 * onResumeFragments, and resume and pause are reported to Umeng.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.PushHelper;
import com.solnevex.library.R;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public class BaseFragmentActivity extends FragmentActivity implements IActivity, View.OnClickListener {
    /**
     * Set to this in onCreate for subclasses; onDestroy tags with this directly.
     */
    public Activity mActivity;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZLLogger.state(getClass().getName(), "onDestroy");
        if (OkGo.getInstance() != null) {
            // Cancels OkGo requests tagged with this activity.
            OkGo.getInstance().cancelTag(this);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        ZLLogger.state(getClass().getName(), "onPostResume");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        ZLLogger.state(getClass().getName(), "onResumeFragments");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZLLogger.state(getClass().getName(), "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZLLogger.state(getClass().getName(), "onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZLLogger.state(getClass().getName(), "onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZLLogger.state(getClass().getName(), "onResume");
        MobclickAgent.onResume(this);
        // The page name, title plus a space, matches the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart(getTitle() + " ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZLLogger.state(getClass().getName(), "onPause");
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getTitle() + " ");
    }



    @Override
    public void initialize() {
        // initDataFromThread runs on a new thread; initData and initWidget run right after on the
        // calling thread without waiting for it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initDataFromThread();
            }
        });
        thread.start();

        initData();

        initWidget();
    }

    /**
     * 子线程执行的任务,它不要在该次处理 okhttp的网络请求
     */
    protected void initDataFromThread() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化任务，最后调用
     */
    protected void initWidget() {
    }

    /**
     * 获取网络数据
     */
    protected void reqNetData() {
    }

    /**
     * 配置 RootView
     */
    @Override
    public void setRootView() {

    }
    /**
     * 限制点击时间
     *
     * @param view 被点击的控件
     */
    @Override
    public void limitClick(final View view) {
        view.setClickable(false);

        long delayTime = 2000;

        // The Handler binds to the calling thread's Looper; the view is clickable again about 2000
        // ms after the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }

    @Override
    public void onClick(View v) {
        // Every click reaching this listener is throttled through limitClick.
        limitClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityTool.showAnim(this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        ZLStatusBarUtil.setStatusBarColor(this, R.color.white);
        //白色状态栏，文字黑色，图片标志黑色
        ZLStatusBarUtil.StatusBarLightMode(this);
        ZLLogger.state(getClass().getName(), "onCreate");
        // Must run before ButterKnife.bind so the views exist when the bindings look them up.
        setRootView();
        ButterKnife.bind(this);
        initialize();
        // Called last, after the subclass setup hooks.
        PushHelper.onAppStart(this);
    }
}
