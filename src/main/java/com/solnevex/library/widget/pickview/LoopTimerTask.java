/*
 * Runs one frame of a fling on a LoopView per Timer tick: it turns the velocity into a pixel step,
 * moves the view's totalScrollY, slows the velocity by 20 and posts 1000 to redraw. When speed
 * drops to 20 or less it cancels its timer and posts 2000 so the view snaps to the nearest item.
 */
package com.solnevex.library.widget.pickview;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final LoopView loopView;
    float velocity;
    final float initialVelocity;
    final Timer timer;

    LoopTimerTask(LoopView loopview, float velocity, Timer timer) {
        this.loopView = loopview;
        this.initialVelocity = velocity;
        this.timer = timer;
        // Sentinel marking that run has not yet clamped the start velocity.
        this.velocity = 2.147484E09F;
    }

    public final void run() {
        // Start speed is capped at 2000 either way, e.g. -3500 becomes -2000.
        if (this.velocity == 2.147484E09F) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.velocity = 2000.0F;
                } else {
                    this.velocity = -2000.0F;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
        } else {
            // E.g. a velocity of 1500 gives a 15 px step.
            int i = (int) ((this.velocity * 10.0F / 1000.0F));
            this.loopView.totalScrollY -= i;
            if (!this.loopView.isLoop) {
                // Without looping, reaching either end pins totalScrollY to that edge and sets
                // speed to 40, which the decay below cuts to 20, so the next run stops.
                if (this.loopView.totalScrollY <= (int) (-this.loopView.positon * (this.loopView.textMul * this.loopView.textHeight))) {
                    this.velocity = 40.0F;
                    this.loopView.totalScrollY = (int) (-this.loopView.positon * (this.loopView.textMul * this.loopView.textHeight));
                } else if (this.loopView.totalScrollY >= (int) ((this.loopView.arrayList.size() - 1 - this.loopView.positon) * (this.loopView.textMul * this.loopView.textHeight))) {
                    this.loopView.totalScrollY = (int) ((this.loopView.arrayList.size() - 1 - this.loopView.positon) * (this.loopView.textMul * this.loopView.textHeight));
                    this.velocity = -40.0F;
                }
            }

            if(this.velocity < 0.0F) {
                this.velocity += 20.0F;
            } else {
                this.velocity -= 20.0F;
            }

            this.loopView.handler.sendEmptyMessage(1000);
        }
    }
}
