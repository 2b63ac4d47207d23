/*
 * Connects InformationDetailActivity to its layout: each view is looked up by id in a source view,
 * stored into the activity's fields, and the clickable ones get listeners that all call
 * limitClick. The one-argument constructor uses the activity's decor view as the source. unbind
 * reverses this, clearing fields and listeners, and may be called only once.
 */
package com.solnevex.information.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.information.R;
import com.solnevex.library.widget.FooterView;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners; edit_comment,
   * share_iv, share_tv and back have no activity field.
   */
  private View view2131755604;
  private View view2131755605;
  private View view2131755602;
  private View view2131755603;
  private View view2131755601;
  private View view2131755239;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // The window's decor view holds the entire content layout, so every id below is searched
    // within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has the
    // wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabulous_iv, "field 'mFabulousIv' and method 'limitClick'");
    target.mFabulousIv = Utils.castView(view, R.id.fabulous_iv, "field 'mFabulousIv'", ImageView.class);
    view2131755604 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on like is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabulous_tv, "field 'mFabulousTv' and method 'limitClick'");
    target.mFabulousTv = Utils.castView(view, R.id.fabulous_tv, "field 'mFabulousTv'", TextView.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // This id gets only a click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.edit_comment, "method 'limitClick'");
    view2131755601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'limitClick'");
    view2131755602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'limitClick'");
    view2131755603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    InformationDetailActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFabulousIv = null;
    target.mFabulousTv = null;
    target.progressBar = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755605.setOnClickListener(null);
    view2131755605 = null;
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131755602.setOnClickListener(null);
    view2131755602 = null;
    view2131755603.setOnClickListener(null);
    view2131755603 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
