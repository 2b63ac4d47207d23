/*
 * Abstract Activity base that fixes the startup order for subclasses and ties each lifecycle step
 * to logging, Umeng analytics and request cleanup. onCreate runs the entry animation and white
 * status bar setup, then initViewAndData, which calls the subclass's setRootView, binds views with
 * ButterKnife and runs initialize. initialize starts initDataFromThread on a new thread and,
 * without waiting for it, calls initData and then initWidget on the calling thread, so the two
 * sides have no ordering between them. Every click routed through onClick goes to limitClick,
 * which blocks the view for two seconds.
 */
package com.solnevex.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.R;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public abstract class BaseActivity extends Activity implements IActivity, View.OnClickListener {
    /**
     * Set to this in onCreate before any init hook runs; onDestroy uses it as the OkGo cancel tag.
     */
    public Activity mActivity;

    /**
     * Holds the value returned by ZLStatusBarUtil.StatusBarLightMode in onCreate, for subclasses
     * to read.
     */
    public int mLightMode;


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
        // The same page name, title plus a space, is passed to onPageEnd in onPause, so the Umeng
        // page start and end calls pair up.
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
            // Cancels OkGo requests tagged with this activity, so their callbacks don't reach a
            // destroyed screen.
            OkGo.getInstance().cancelTag(mActivity);
        }
        // 此方法抽取到此处,其他activity都受用
        if (getCurrentFocus() != null) {
            // 强制关闭键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only runs when some view still has focus, because its window token is needed to hide
            // the keyboard.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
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

        // With 2000 ms, a click at 0 ms leaves the view unclickable until the posted runnable runs
        // at about 2000 ms.
        long delayTime = 2000;

        // A Handler built with no Looper binds to the calling thread, so limitClick must be called
        // on a thread with a Looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }


    public void initViewAndData() {
        // setRootView must come before ButterKnife.bind, since binding looks up views in the
        // content already set.
        setRootView();
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate.
        ActivityTool.showAnim(this);
        super.onCreate(savedInstanceState);
        ZLLogger.state(getClass().getName(), "onCreate");
        mActivity = this;
        ZLStatusBarUtil.setStatusBarColor(this, R.color.white);
        //白色状态栏，文字黑色，图片标志黑色
        mLightMode = ZLStatusBarUtil.StatusBarLightMode(this);

        initViewAndData();
    }
}
