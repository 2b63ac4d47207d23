/*
 * Carries timer-thread requests onto the handler's looper thread for a LoopView: 1000 redraws it,
 * 2000 snaps it to the nearest item and 3000 reports the selected item.
 */
package com.solnevex.library.widget.pickview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.snapToNearest(loopView);
        } else if (msg.what == 3000) {
            loopView.onItemSelected();
        }
        super.handleMessage(msg);
    }

}
