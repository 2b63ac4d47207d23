/*
 * Connects FamilyManagerActivity to its views. The constructor looks up four views by id under the
 * given root and stores them in the activity's fields. It then gives the back, settings and add
 * views DebouncingOnClickListener handlers, which drop rapid repeat clicks and forward to
 * limitClick. unbind undoes this by nulling the fields and removing the listeners, and it may run
 * only once.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.person.R;

public class FamilyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FamilyManagerActivity target;

  /**
   * These references are kept so that unbind can remove the click listeners.
   */
  private View viewBack;
  private View viewLlSetting;
  private View viewTvAdd;

  @UiThread
  public FamilyManagerActivity_ViewBinding(FamilyManagerActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyManagerActivity_ViewBinding(final FamilyManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share limitClick, which branches on the view id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'limitClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'limitClick'");
    viewTvAdd = view;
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
    FamilyManagerActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvFloor = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
