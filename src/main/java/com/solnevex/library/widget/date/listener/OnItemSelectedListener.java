/*
 * Callback receiving the index of the newly selected item.
 */
package com.solnevex.library.widget.date.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
