/*
 * Limits clicks by disabling the view itself rather than comparing timestamps, then posts a
 * main-thread Runnable that re-enables it.
 */
package com.solnevex.library.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 限制点击：与 BaseActivity.limitClick 相同，每次点击后控件 2000 ms 内不可再点。
 * 子类重写 onClick 时先调用 super.onClick(view)。
 */
public abstract class LimitClickListener implements View.OnClickListener {

    private static final long DELAY_TIME = 2000;

    @Override
    public void onClick(final View view) {
        // Taps are ignored until the posted Runnable runs. A subclass that skips super.onClick
        // loses this limit.
        view.setClickable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, DELAY_TIME);
    }
}
