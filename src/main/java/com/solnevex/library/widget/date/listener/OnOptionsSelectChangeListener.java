/*
 * Callback receiving three option indexes each time the selection changes.
 */
package com.solnevex.library.widget.date.listener;

/**
 * descri:三个WheelView监听选中项
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
