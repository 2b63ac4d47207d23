/*
 * Base full-screen FragmentActivity with no title bar that keeps the screen on. onCreate requests
 * the window feature, sets the window flags and styles the status bar white with dark text, all
 * before calling super.onCreate. It then runs initViewAndData: setRootView, ButterKnife binding,
 * and initialize, which starts initDataFromThread on a new thread while initData and initWidget
 * run on the main thread. Lifecycle steps are logged, and resume and pause report the Umeng
 * session and page. Unlike the other base activities, it neither cancels OkGo requests nor starts
 * push.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.R;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public abstract class NoBaseActivity extends FragmentActivity
        implements IActivity, View.OnClickListener {
    /**
     * Assigned only after initViewAndData returns, so it is still null while setRootView, initData
     * and initWidget run.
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
        // The page name is the title plus a space; onPause builds the same string so the page
        // start and end match.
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
    }

    /**
     *  在子线程中运行的方法
     */

    protected void initDataFromThread(){

    }

    /**
     * 初始化
     */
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
        }, 2000L);
    }


    public void initViewAndData() {
        setRootView();
        ButterKnife.bind(this); // 这一步必须要在initialize()之前，否则会报控件未初始化的错误
        // 初始化
        initialize();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why this precedes
        // super.onCreate and setRootView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        openKeep();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        ZLLogger.state(getClass().getName(), "onCreate");
        //设置状态栏白色背景，黑色字体
        ZLStatusBarUtil.setStatusBarColor(this, R.color.white);
        ZLStatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        initViewAndData();
        mActivity = this;
    }

    //屏幕长亮

    public void openKeep() {

        // The flag holds only while this window is visible, and nothing in this class clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
