/*
 * Builds property animations for one or more views as a single fluent chain that ends in one
 * AnimatorSet. animate() creates a ViewAnimator with its first AnimationBuilder. Each builder
 * collects ObjectAnimators for its own view, and every builder shares the one ViewAnimator that
 * owns the running set and the stop listener. Because a builder's start() returns that
 * ViewAnimator, onStop() and cancel() are called after start(), on the object start() returns.
 */
package com.solnevex.luncheon.widget.shop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 加减按钮的属性动画
 * <p>
 * ViewAnimator.animate(view) starts a chain of property animations for one view; andAnimate(other)
 * continues the chain for another view, and start() runs every animation of the chain together.
 * Each view's animations take the duration and interpolator set in its own part of the chain.
 * Alpha values are given on the 0..255 scale and set on the view as 0..1 (255 = opaque).
 */
public class ViewAnimator {

    private static final long DEFAULT_DURATION = 300;

    /**
     * Builders are kept in the order their views were added, and start() walks them in that order.
     */
    private final List<AnimationBuilder> mBuilders = new ArrayList<>();
    private AnimatorSet mAnimatorSet;
    private AnimationListener.Stop mStopListener;

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View view) {
        // This returns the builder, not the ViewAnimator, so the chain stays on builders until
        // start() is called.
        return new ViewAnimator().addBuilder(view);
    }

    private AnimationBuilder addBuilder(View view) {
        AnimationBuilder builder = new AnimationBuilder(this, view);
        mBuilders.add(builder);
        return builder;
    }

    /**
     * Runs all animations of the chain at once; a run still going is cancelled first.
     */
    private ViewAnimator start() {
        // Cancelling first means a second start() replays the same ObjectAnimators in a fresh set
        // rather than running two sets at once.
        cancel();
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : mBuilders) {
            for (ObjectAnimator animator : builder.mAnimators) {
                // Duration and interpolator are applied here, at start, so duration() or
                // interpolator() affects every animation of that view wherever it appears in the
                // view's part of the chain. Without an interpolator, the animator keeps its own
                // default.
                animator.setDuration(builder.mDuration);
                if (builder.mInterpolator != null) {
                    animator.setInterpolator(builder.mInterpolator);
                }
                animators.add(animator);
            }
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the set ends, not when the set is built, so an
                // onStop() call made after start() still takes effect.
                if (mStopListener != null) {
                    mStopListener.onStop();
                }
            }
        });
        mAnimatorSet.start();
        return this;
    }

    /**
     * Called when the animations have ended (or were cancelled).
     */
    public ViewAnimator onStop(AnimationListener.Stop stop) {
        mStopListener = stop;
        return this;
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            AnimatorSet set = mAnimatorSet;
            // The field is cleared before cancelling because AnimatorSet.cancel() ends the set and
            // runs the stop listener. A cancel() or start() made from inside that listener then
            // finds no set left to cancel.
            mAnimatorSet = null;
            set.cancel();
        }
    }

    /**
     * The animations of one view in the chain.
     */
    public static class AnimationBuilder {
        private final ViewAnimator mViewAnimator;
        private final View mView;
        /**
         * These animators are created against mView as properties are added, and they get their
         * timing only in ViewAnimator.start().
         */
        private final List<ObjectAnimator> mAnimators = new ArrayList<>();
        private long mDuration = DEFAULT_DURATION;
        private Interpolator mInterpolator;

        private AnimationBuilder(ViewAnimator viewAnimator, View view) {
            mViewAnimator = viewAnimator;
            mView = view;
        }

        private AnimationBuilder property(String name, float... values) {
            // ObjectAnimator.ofFloat drives the named property through the view's float setter, so
            // the name must match a View property such as translationX or rotation.
            mAnimators.add(ObjectAnimator.ofFloat(mView, name, values));
            return this;
        }

        /**
         * One value: from the current position to it; several: through each in turn.
         */
        public AnimationBuilder translationX(float... x) {
            return property("translationX", x);
        }

        public AnimationBuilder rotation(float... rotation) {
            // Rotation values are in degrees, the unit View.setRotation uses, and they follow the
            // same one-or-several rule as translationX.
            return property("rotation", rotation);
        }

        /**
         * @param alpha 0..255
         */
        public AnimationBuilder alpha(float... alpha) {
            float[] values = new float[alpha.length];
            for (int i = 0; i < alpha.length; i++) {
                // For example, alpha(0, 255) becomes 0f then 1f, and alpha(128) becomes about
                // 0.502.
                values[i] = alpha[i] / 255f;
            }
            return property("alpha", values);
        }

        public AnimationBuilder duration(long duration) {
            mDuration = duration;
            return this;
        }

        public AnimationBuilder interpolator(Interpolator interpolator) {
            mInterpolator = interpolator;
            return this;
        }

        /**
         * Continues the chain with another view.
         */
        public AnimationBuilder andAnimate(View view) {
            // The new builder belongs to the same ViewAnimator, so a duration set before this call
            // stays with the previous view.
            return mViewAnimator.addBuilder(view);
        }

        public ViewAnimator start() {
            // This delegates to the shared ViewAnimator, so calling start() on any builder of the
            // chain starts every view.
            return mViewAnimator.start();
        }
    }
}
