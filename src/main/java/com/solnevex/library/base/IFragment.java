package com.solnevex.library.base;

import android.view.View;

/**
 * Contract for fragments: initialize from a root view and throttle clicks.
 */
public interface IFragment {
    /**
     * 初始化
     */
    void initialize(View view);

    //设置防止重复点击
    void limitClick(View view);
}
