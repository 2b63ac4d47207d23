/*
 * Connects ReturnGoodsActivity's title, list, swipe layout and refresh header fields to views in
 * its layout by id, and routes back clicks to limitClick. Missing required views fail inside Utils
 * during construction. unbind nulls the four fields and detaches the back listener; calling it
 * again throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.HeaderView;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  private ReturnGoodsActivity target;

  private View backView;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The SwipeToLoadLayout is looked up by the id swipeToLoadLayout and stored in the public
    // field of the same name.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept only so unbind can remove its click listener.
    backView = view;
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
    ReturnGoodsActivity target = this.target;
    // The target doubles as the already-unbound flag: null means unbind has run before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
