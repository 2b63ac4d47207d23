/*
 * Callback receiving the Date each time the time selection moves.
 */
package com.solnevex.library.widget.date.listener;

import java.util.Date;

/**
 * describe:移动监听
 */

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
