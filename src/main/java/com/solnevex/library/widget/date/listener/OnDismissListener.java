/*
 * Callback told of a dismissal, receiving the dismissed object untyped.
 */
package com.solnevex.library.widget.date.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
