/*
 * Callback with no arguments, fired when the selected time changes.
 */
package com.solnevex.library.widget.date.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
