/*
 * Abstract DialogFragment base that builds its dialog through a subclass and runs a fixed init
 * sequence on it. mContext comes from onAttach, falls back to AppContext in onCreate when still
 * null, and is cleared in onDetach; it is also the tag for the OkGo requests cancelled in
 * onDestroyView. onCreateDialog asks setDialogView for the Dialog, binds views to it, runs
 * initialize, and resets the resource configuration to defaults. showDialog adds the fragment only
 * when it isn't already added and commits at once, and isShowing reports whether the dialog is on
 * screen.
 */
package com.solnevex.library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.solnevex.library.AppContext;
import com.solnevex.library.utils.ZLLogger;

public abstract class BaseDialogFragment extends DialogFragment implements IFragment, View.OnClickListener {

    protected Context mContext;
    protected FragmentActivity mActivity;
    protected Resources resources;
    /**
     * Arguments from getArguments; null when the fragment was created without any.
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
        // initBundle gets the arguments as they are, so overrides must allow null.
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
            // Uses mContext as the tag, so requests must be tagged with that same object to be
            // cancelled here.
            OkGo.getInstance().cancelTag(mContext);
        }
    }


    /**
     * 初始化任务
     */
    protected void initWidget() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 注意不要在该处理OKHTTP的请求
     * 初始化数据
     */
    protected void initThreadData() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        Dialog dialog = setDialogView(savedInstanceState);
        ButterKnife.bind(this, dialog);
        // contentView is null here; the base initialize does not use it.
        initialize(null);

        // When attached, the fragment's Resources are reset to a default Configuration (for
        // example font scale 1.0), which affects every user of that Resources object; otherwise
        // mContext falls back to the application context.
        if (isAdded()) {
            resources = getResources();

            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } else {
            mContext = AppContext.get();
        }
        return dialog;
    }

    @Override
    public void initialize(View contentView) {
        // initThreadData runs on its own thread while initData and initWidget run on the calling
        // thread without waiting for it.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                initThreadData();
            }
        });
        t1.start();

        initData();

        initWidget();
    }

    @Override
    public void limitClick(final View view) {
        view.setClickable(false);

        long delayTime = 2000;

        // Handler bound to the calling thread's Looper; the view becomes clickable again about
        // 2000 ms after the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, delayTime);
    }

    /**
     * Must return the Dialog to show; ButterKnife binds this fragment's fields against it right
     * after.
     */
    protected abstract Dialog setDialogView(Bundle savedInstanceState);


    protected void initBundle(Bundle bundle) {

    }


    @Override
    public void onClick(View view) {
        limitClick(view);
    }


    public void showDialog(FragmentManager fragmentManager) {
        // The isAdded check keeps a second call from adding the same fragment again while it is
        // already shown.
        if (fragmentManager != null && !isAdded()) {
            String name = this.getClass().getName();
            show(fragmentManager, name);
            // Commits the show transaction now, so isAdded and getDialog reflect it as soon as
            // this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Same as the other showDialog but with a caller-chosen tag, so several instances of one class
     * can be shown under different tags.
     */
    public void showDialog(FragmentManager fragmentManager, String key) {
        if (fragmentManager != null && !isAdded()) {
            show(fragmentManager, key);
            fragmentManager.executePendingTransactions();
        }
    }


    public boolean isShowing() {
        Dialog dialog = getDialog();
        // False while no dialog exists, as well as when it exists but is hidden.
        return dialog != null && dialog.isShowing();
    }
}
