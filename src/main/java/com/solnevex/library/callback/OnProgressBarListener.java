/*
 * Receives a progress update as the current value and the maximum it counts up to.
 */
package com.solnevex.library.callback;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
