package com.solnevex.library.base;

import android.view.View;

/**
 * Contract for activities: set the content view, initialize, and throttle clicks.
 */
public interface IActivity {
	/**
	 * 设置根视图
	 */
	void setRootView();

	/**
	 * 初始化
	 */
	void initialize();

	/**
	 * 设置重复点击，监听
	 *
	 * @param view
	 */
	void limitClick(View view);
}
