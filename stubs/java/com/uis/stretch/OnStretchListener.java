/*
 * Replacement for the com.uis.stretch pager library's listener, for this app: the app's own
 * ServiceStretchPager does the stretching and reports through this interface.
 */
package com.uis.stretch;

/**
 * 拉伸回调。direction：1 左边缘，16 右边缘；distance 为拉伸距离（像素）
 */
public interface OnStretchListener {

    /**
     * 拉动中
     */
    void onScrolled(int direction, int distance);

    /**
     * 松手时
     */
    void onRefresh(int direction, int distance);

    /**
     * 回弹结束
     */
    void onRelease(int direction);
}
