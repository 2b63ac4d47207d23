/*
 * Abstract FragmentActivity base like the other activity bases, but onCreate makes the status bar
 * transparent instead of setting a color, and a second limitClick takes the delay. onCreate runs
 * the entry animation, then initViewAndData (subclass setRootView, ButterKnife bind, initialize)
 * and finally PushHelper.onAppStart. initialize starts initDataFromThread on a new thread and
 * calls initData then initWidget on the calling thread without waiting. onDestroy cancels OkGo
 * requests tagged with mActivity.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.PushHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public abstract class BaseNoBackActivity extends FragmentActivity implements IActivity, View.OnClickListener {
    /**
     * Set to this in onCreate before any init hook runs; used as the OkGo cancel tag.
     */
    public Activity mActivity;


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
    protected void onStop() {
        super.onStop();
        ZLLogger.state(getClass().getName(), "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZLLogger.state(getClass().getName(), "onDestroy");
        if (OkGo.getInstance() != null) {
            // Cancels requests tagged with this activity.
            OkGo.getInstance().cancelTag(mActivity);
        }
    }

    /**
     * 初始化数据  已经放在子线程执行,请安要求使用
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

    @Override
    public void initialize() {

        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                initDataFromThread();
            }
        });
        t1.start();

        initData();

        initWidget();
    }

    @Override
    public void onClick(View view) {
        limitClick(view);
    }

    /**
     * 限制点击时间
     *
     * @param view 被点击的控件
     */
    @Override
    public void limitClick(final View view) {
        view.setClickable(false);

        // Fixed delay; the overload below takes it as a parameter.
        long delayTime = 2000;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }


    /**
     * 限制点击时间
     *
     * @param view 被点击的控件
     * @param delayTime 延迟时间
     */
    public void limitClick(final View view,int delayTime) {
        // delayTime is in milliseconds; for example limitClick(v, 500) makes v clickable again
        // about 500 ms later.
        view.setClickable(false);


        // Bound to the calling thread's Looper, so call this from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }


    public void initViewAndData() {
        // setRootView must set the content before ButterKnife looks up views.
        setRootView();
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTool.showAnim(this);
        super.onCreate(savedInstanceState);
        ZLLogger.state(getClass().getName(), "onCreate");
        mActivity = this;
        //状态栏适配
        ZLStatusBarUtil.transparencyBar(this);
        initViewAndData();
        PushHelper.onAppStart(this);
    }
}
