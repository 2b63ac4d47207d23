/*
 * Animates the settle after a scroll by moving totalScrollY through a leftover offset so the list
 * lands on an item boundary, where one item's pitch is textMul * textHeight. Each tick moves 10%
 * of the distance still left, at least 1 px, and posts 1000 to redraw. When nothing is left it
 * cancels its timer and posts 3000 to report the selection.
 */
package com.solnevex.library.widget.pickview;

import java.util.Timer;
import java.util.TimerTask;

final class MTimer extends TimerTask {
    final LoopView loopView;
    int realTotalOffset;
    final int offset;
    int realOffset;
    final Timer timer;


    MTimer(LoopView loopview, int offset, Timer timer) {
        this.loopView = loopview;
        this.offset = offset;
        this.timer = timer;
        // Integer.MAX_VALUE marks that the target distance has not been computed yet.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    public final void run() {
        if (this.realTotalOffset == Integer.MAX_VALUE) {
            if ((float) this.offset < 0.0F) {
                // Past half a pitch the list moves on to the next boundary; otherwise the offset
                // is backed out. With pitch 60, offset 40 gives 20, offset 10 gives -10 and offset
                // -40 gives -20.
                if ((float) (-this.offset) > this.loopView.textMul * this.loopView.textHeight / 2.0F) {
                    this.realTotalOffset = (int) (-this.loopView.textMul * this.loopView.textHeight - (float) this.offset);
                } else {
                    this.realTotalOffset = -this.offset;
                }
            } else if ((float) this.offset > this.loopView.textMul * this.loopView.textHeight / 2.0F) {
                this.realTotalOffset = (int) (this.loopView.textMul * this.loopView.textHeight - (float) this.offset);
            } else {
                this.realTotalOffset = -this.offset;
            }
        }

        // Truncation toward zero would stall small distances, so the step is forced to ±1; e.g. 20
        // gives 2, then 18 gives 1.
        this.realOffset = (int) ((float) this.realTotalOffset * 0.1F);
            if (this.realOffset == 0) {
                if (this.realTotalOffset < 0) {
                    this.realOffset = -1;
                } else {
                    this.realOffset = 1;
                }
            }

            if (Math.abs(this.realTotalOffset) <= 0) {
                this.timer.cancel();
                this.loopView.handler.sendEmptyMessage(3000);
            } else {
                this.loopView.totalScrollY += this.realOffset;
                this.loopView.handler.sendEmptyMessage(1000);
                this.realTotalOffset -= this.realOffset;
            }
    }
}
