/*
 * Static helpers that animate views: height and width by rewriting layout params on every frame,
 * visibility with scale and fade, slides and shakes with view animations, and copies of an image
 * flying along a curve. The height animations all go through setHeight, and the expand path first
 * calls measureFullHeight for its target height, then hands the height back to WRAP_CONTENT when
 * it ends. Every call starts its animation at once and returns; none of them cancels a running
 * animation, so two calls on the same view run together and the frame written last wins.
 */
package com.solnevex.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Small view animations used across the app: height and width changes, expanding and collapsing
 * a panel, hiding and showing a floating button, sliding a panel in from the bottom, a shake, and
 * the "fly into the cart" animation.
 */
public class AnimatorUtil {

    private static final long DEFAULT_DURATION = 300L;

    private AnimatorUtil() {
    }

    /**
     * Animates the view's height from start to end (px). The view is made visible first; with
     * isShow false it is hidden (GONE) when the animation ends.
     */
    public static void animHeightToView(final View v, int start, int end, final boolean isShow, long duration) {
        // The view is made visible before the first frame so a growing view shows from height
        // start; a collapse stays visible until the end listener hides it.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight(v, (int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a collapse hides the view, and only after the last frame, so the shrinking
                // can be seen.
                if (!isShow) {
                    v.setVisibility(View.GONE);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Expands (isOpen true) the view from its current height to the full height of its content,
     * or collapses it to foldHeight (px). A view collapsed to 0 is hidden (GONE).
     */
    public static void animHeightToView(Context context, final View v, final int foldHeight, final boolean isOpen, long duration) {
        // A GONE view keeps its last laid-out height, so it is counted as 0 here and the expansion
        // starts from nothing.
        int current = v.getVisibility() == View.GONE ? 0 : v.getHeight();
        if (isOpen) {
            final int full = measureFullHeight(context, v);
            v.setVisibility(View.VISIBLE);
            // The start is at least foldHeight: a GONE view with foldHeight 40 starts at 40, not
            // at 0.
            ValueAnimator animator = ValueAnimator.ofInt(Math.max(current, foldHeight), full);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setHeight(v, (int) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 展开后按内容高度显示，内容变化时仍能完整显示
                    setHeight(v, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });
            animator.setDuration(duration);
            animator.start();
        } else {
            // The collapse reuses the plain form: with foldHeight 0, isShow is false and the view
            // ends GONE; with foldHeight 50 it stays visible at 50px.
            animHeightToView(v, current, foldHeight, foldHeight > 0, duration);
        }
    }

    /**
     * Expands the view to the full height of its content, or collapses it to 0 and hides it.
     */
    public static void animHeightToView(Context context, View v, boolean isOpen, long duration) {
        animHeightToView(context, v, 0, isOpen, duration);
    }

    public static void animViewToHeight(View v, int start, int end) {
        animViewToHeight(v, start, end, DEFAULT_DURATION);
    }

    /**
     * Animates the view's height from start to end (px) without changing its visibility.
     */
    public static void animViewToHeight(final View v, int start, int end, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight(v, (int) animation.getAnimatedValue());
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Animates the view's width from start to end (px).
     */
    public static void animViewToWidth(final View v, int start, int end, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With no layout params that frame is skipped.
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (params != null) {
                    params.width = (int) animation.getAnimatedValue();
                    v.setLayoutParams(params);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Shows the view by growing and fading it in, or hides it by shrinking and fading it out
     * (it ends INVISIBLE, keeping its place).
     */
    public static void showOrHideView(final View v, boolean show) {
        if (show) {
            v.setVisibility(View.VISIBLE);
            // This assumes an earlier hide left alpha and scale at 0; a view that was never hidden
            // is already at 1 and does not visibly change.
            v.animate().alpha(1F).scaleX(1F).scaleY(1F).setDuration(200L).start();
        } else {
            v.animate().alpha(0F).scaleX(0F).scaleY(0F).setDuration(200L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE keeps the view's space in the layout, so its neighbours do not
                    // move; alpha and scale stay at 0 until the next show.
                    v.setVisibility(View.INVISIBLE);
                }
            }).start();
        }
    }

    /**
     * Slides the view in from below its own bottom edge.
     */
    public static void showAnimation(View v, long duration) {
        // Y moves from one times the view's own height below its place back to 0, and X stays
        // fixed.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * Shakes the view sideways three times; with repeat true it keeps shaking.
     */
    public static void startShakeAnim(View v, boolean repeat) {
        // Six dp in pixels, so the shake looks alike on every density; density 3 gives 18px.
        float distance = 6 * v.getResources().getDisplayMetrics().density;
        TranslateAnimation animation = new TranslateAnimation(0F, distance, 0F, 0F);
        // The cycle interpolator swings the offset as a sine three times within 500ms, out to
        // +distance and -distance, and ends back at 0.
        animation.setInterpolator(new CycleInterpolator(3F));
        animation.setDuration(500L);
        if (repeat) {
            // With infinite repeat the shake stops only when the view's animation is cleared or
            // replaced.
            animation.setRepeatCount(Animation.INFINITE);
        }
        v.startAnimation(animation);
    }

    /**
     * "加入购物车"动画: count copies of the goods image fly one after another along a curve from
     * the goods image to the cart icon inside rootView, and are removed when they arrive.
     */
    public static void AddToCart(ImageView goodsView, ImageView cartView, Context context, ViewGroup rootView, int count) {
        int[] rootLoc = new int[2];
        int[] goodsLoc = new int[2];
        int[] cartLoc = new int[2];
        rootView.getLocationInWindow(rootLoc);
        goodsView.getLocationInWindow(goodsLoc);
        cartView.getLocationInWindow(cartLoc);

        // Window positions are made relative to rootView's padded top-left corner, and the copies
        // are moved by translation alone, so their untranslated position must be that corner.
        float startX = goodsLoc[0] - rootLoc[0] - rootView.getPaddingLeft();
        float startY = goodsLoc[1] - rootLoc[1] - rootView.getPaddingTop();
        // Half the size difference is added so the copy's centre lands on the cart's centre; a
        // cart 80px wide and goods 40px wide add 20px.
        float endX = cartLoc[0] - rootLoc[0] - rootView.getPaddingLeft()
                + (cartView.getWidth() - goodsView.getWidth()) / 2F;
        float endY = cartLoc[1] - rootLoc[1] - rootView.getPaddingTop()
                + (cartView.getHeight() - goodsView.getHeight()) / 2F;

        // 二阶贝塞尔曲线，控制点在终点上方
        Path path = new Path();
        path.moveTo(startX, startY);
        // With the control point at (endX, startY), the path leaves the start moving sideways and
        // reaches the end moving straight up or down.
        path.quadTo(endX, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        for (int i = 0; i < count; i++) {
            final ImageView flyView = new ImageView(context);
            flyView.setImageDrawable(goodsView.getDrawable());
            flyView.setScaleType(goodsView.getScaleType());
            rootView.addView(flyView, new ViewGroup.LayoutParams(goodsView.getWidth(), goodsView.getHeight()));
            // The copy is placed at the start before its delayed animation begins, so copies that
            // are still waiting sit stacked on the goods image.
            flyView.setTranslationX(startX);
            flyView.setTranslationY(startY);

            // Each copy gets its own position buffer because several copies move at the same time.
            final float[] pos = new float[2];
            final ViewGroup parent = rootView;
            // The animated value is the distance travelled along the curve, from 0 to its full
            // length; getPosTan turns each distance into an x,y point.
            ValueAnimator animator = ValueAnimator.ofFloat(0F, pathMeasure.getLength());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    pathMeasure.getPosTan((float) animation.getAnimatedValue(), pos, null);
                    flyView.setTranslationX(pos[0]);
                    flyView.setTranslationY(pos[1]);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Every copy removes itself from rootView on arrival, so any count leaves no
                    // extra views behind.
                    parent.removeView(flyView);
                }
            });
            animator.setDuration(500L);
            // Starts are staggered by 100ms: with count 3 the copies start at 0, 100 and 200ms,
            // and the last one arrives at 700ms.
            animator.setStartDelay(i * 100L);
            animator.start();
        }
    }

    /**
     * Writing the params back with setLayoutParams requests a new layout; a view without params is
     * left as it is.
     */
    private static void setHeight(View v, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params != null) {
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /**
     * Height the view needs to show all its content at its (or its parent's) width.
     */
    private static int measureFullHeight(Context context, View v) {
        // Before the first layout the width is 0, so it is taken from the parent's content width
        // minus this view's side margins; a parent 1080 wide with 16px padding on each side, and
        // margins of 8 each, gives 1032.
        int width = v.getWidth();
        if (width <= 0 && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                width -= ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
            }
        }
        // Last resort, used when the parent has no width either: the screen width.
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        // An EXACTLY width with an UNSPECIFIED height makes the content report its natural height
        // at that width, such as every line of wrapped text.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }
}
