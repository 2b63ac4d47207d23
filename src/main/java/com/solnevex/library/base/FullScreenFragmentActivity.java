/*
 * Base FragmentActivity with a transparent status bar; subclasses fill it by overriding the empty
 * setRootView and init hooks. onCreate calls setRootView, binds views with ButterKnife, then calls
 * initialize, which starts initDataFromThread on a new thread and runs initData and initWidget on
 * the main thread. Only after that is the status bar made transparent and push started. Lifecycle
 * callbacks are logged, resume and pause feed Umeng session and page statistics, and onDestroy
 * cancels OkGo requests tagged with this activity.
 */
package com.solnevex.library.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.solnevex.library.PushHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.utils.status.ZLStatusBarUtil;

public class FullScreenFragmentActivity extends FragmentActivity
        implements IActivity ,View.OnClickListener{
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZLLogger.state(getClass().getName(), "onDestroy");
        if (OkGo.getInstance() != null) {
            // Only requests whose tag is this activity instance are cancelled; requests under
            // other tags keep running.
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

    protected void initDataFromThread() {
    }

    protected void initData() {

    }

    protected void initWidget() {

    }


    protected void reqNetData() {

    }

    @Override
    public void setRootView() {

    }

    /**
     * 设置重复点击，监听
     *
     * @param view
     */
    @Override
    public void limitClick(final View view) {
        view.setClickable(false);
        // A Handler created with no looper argument binds to the calling thread's looper, so this
        // must be called from a thread with a looper, normally the main thread.
        Handler handler = new Handler();
        // The view ignores clicks for 2000 ms: a tap at 0 ms disables it, and the posted runnable
        // restores it at about 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 2000);


    }

    @Override
    public void onClick(View v) {
        limitClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityTool.showAnim(this);
        super.onCreate(savedInstanceState);
        ZLLogger.state(getClass().getName(), "onCreate");

        // setRootView must come before ButterKnife.bind so the bound views exist, and binding must
        // precede initialize because initData and initWidget may use those views.
        setRootView();
        ButterKnife.bind(this);
        this.initialize();
        ZLStatusBarUtil.transparencyBar(this);
        //友盟推送
        PushHelper.onAppStart(this);
    }
}
