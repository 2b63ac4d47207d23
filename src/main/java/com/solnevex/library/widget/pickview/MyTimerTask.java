/*
 * Scrolls a LoopView to a given index at a fixed 10 px per tick. The first run sets the pixel
 * distance from the current selection, each run moves totalScrollY and posts 1000 to redraw, and
 * once under 1 px is left it cancels its timer and posts 2000 to snap. E.g. index 5 from item 2
 * with pitch 60 leaves 180 px, covered in 18 steps.
 */
package com.solnevex.library.widget.pickview;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    float velocity;
    float remaining;
    final LoopView loopView;
    final int index;
    final Timer timer;

    MyTimerTask(LoopView loopview, int index, Timer timer) {
        this.loopView = loopview;
        this.index = index;
        this.timer = timer;
        this.remaining = 2.147484E09F;
        this.velocity = 0.0F;
    }

    public final void run() {
        if (this.remaining == 2.147484E09F) {
            this.remaining = (float) ((this.index - LoopView.getSelectItem(loopView)) * this.loopView.textMul * this.loopView.textHeight);
            if (this.index > LoopView.getSelectItem(loopView)) {
                this.velocity = -1000.0F;
            } else {
                this.velocity = 1000.0F;
            }
        }

        if (Math.abs(this.remaining) < 1.0F) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
        } else {
            int i = (int) ((this.velocity * 10.0F / 1000.0F));
            // The last step is trimmed so it never overshoots the target.
            if (Math.abs(this.remaining) < Math.abs(i)) {
                i = (int) -this.remaining;
            }

            this.loopView.totalScrollY -= i;
            this.remaining += i;
            this.loopView.handler.sendEmptyMessage(1000);
        }
    }
}
