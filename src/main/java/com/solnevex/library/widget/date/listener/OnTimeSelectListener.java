/*
 * Callback receiving the chosen Date together with the related view.
 */
package com.solnevex.library.widget.date.listener;

import android.view.View;

import java.util.Date;

/**
 * describe:监听
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
