/*
 * Callback receiving three chosen option indexes plus the view involved.
 */
package com.solnevex.library.widget.date.listener;

import android.view.View;

/**
 * descri:选项监听
 */


public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3,View v);
}
