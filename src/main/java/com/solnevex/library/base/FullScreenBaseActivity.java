/*
 * Base screen for plain activities drawn under a translucent status bar. onCreate sets up the
 * window, then initViewAndData runs the subclass's setRootView, binds views with ButterKnife and
 * calls initialize. initialize starts initDataFromThread on a new thread while initData and
 * initWidget run on the main thread. Every lifecycle callback is logged through ZLLogger. Resume
 * and pause also report the session and page to Umeng analytics, and onDestroy cancels OkGo
 * requests tagged with mActivity.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.PushHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public abstract class FullScreenBaseActivity extends Activity
        implements IActivity, View.OnClickListener {

    private int mLightMode;
    /**
     * Set to this in onCreate before any hook runs, and used as the OkGo tag in onDestroy, so
     * requests a subclass tags with mActivity are cancelled when the screen is destroyed.
     */
    public Activity mActivity;

    // 是否通知栏字体为深色模式

    public int getLightMode() {
        return mLightMode;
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
    protected void onResume() {
        super.onResume();
        ZLLogger.state(getClass().getName(), "onResume");
        MobclickAgent.onResume(this);
        // The page name is the title with a space appended, which also turns the CharSequence into
        // a String; onPause builds the same name so start and end pair up, e.g. title Settings
        // gives "Settings ".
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
            OkGo.getInstance().cancelTag(mActivity);
        }
    }

    /**
     *  在子线程中运行的方法
     */

    protected void initDataFromThread(){

    }

    protected void initData() {

    }

    /**
     * 初始化部件
     */
    protected void initWidget() {

    }


    /**
     * 请求网络数据
     */
    protected void reqNetData() {

    }

    /**
     * 初始化
     */
    @Override
    public void initialize() {
        //执行子线程方法
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs in parallel with initData and initWidget with no ordering between them, so
                // it must not touch views.
                initDataFromThread();
            }
        }).start();

        initData();
        initWidget();
    }

    @Override
    public void onClick(View view) {
        limitClick(view);
    }

    //防止重复点击
    @Override
    public void limitClick(final View view) {
        view.setClickable(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 2000);

    }


    public void initViewAndData() {
        setRootView();
        ButterKnife.bind(this);
        // 初始化
        initialize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTool.showAnim(this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ZLStatusBarUtil.transparencyBar(this);
        ZLLogger.state(getClass().getName(), "onCreate");
        // 初始化view和data
        initViewAndData();
        //友盟推送
        PushHelper.onAppStart(this);
    }
}
