/*
 * Declares camera button events: long-press start and end, a plain click, and reTime with an int.
 */
package com.solnevex.library.callback;

public interface CameraTouchCallback {
    void onStartLongClick();

    void onEndLongClick();

    void onClick();

    void reTime(int reTime);

}
