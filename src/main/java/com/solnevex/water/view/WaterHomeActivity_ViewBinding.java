/*
 * Binds WaterHomeActivity's views from a source view and routes taps on three of them to its
 * limitClick. The constructor looks up each view by id and assigns it to the matching activity
 * field, keeping the three clickable views in fields of its own. unbind nulls every field,
 * detaches the listeners, and may be called only once.
 */
package com.solnevex.water.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.water.R;

public class WaterHomeActivity_ViewBinding implements Unbinder {
  private WaterHomeActivity target;

  private View ivMoreView;
  private View backView;
  private View rechargeWaterView;

  @UiThread
  public WaterHomeActivity_ViewBinding(WaterHomeActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterHomeActivity_ViewBinding(final WaterHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description when the id is absent, so a layout
    // missing any of these views fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more is both stored as mIvMore and wired to limitClick; castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener drops a tap that follows too closely after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_water, "method 'limitClick'");
    rechargeWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterHomeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on bindings that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mLlEmpty = null;
    target.mTvEmpty = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeWaterView.setOnClickListener(null);
    rechargeWaterView = null;
  }
}
