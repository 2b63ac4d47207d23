/*
 * Callback handed a view so the caller can set up a custom layout.
 */
package com.solnevex.library.widget.date.listener;

import android.view.View;

/**
 * describe:自定义布局接口
 */

public interface CustomListener {
    public void customLayout(View v);
}
