/*
 * Attaches one debounced click listener to each of the five nav_item_* buttons found under source
 * and forwards every tap to NavLinearLayout.onClick with the tapped button. onClick can then tell
 * the tabs apart by that view's id. The binding writes no field on the bar. It keeps each button
 * only so unbind() can take the listener off again.
 */
package com.belvivo.solnevex.ui.nav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

/**
 * Sends taps on the five tab buttons of NavLinearLayout to onClick. NavLinearLayout already
 * sets the same listeners itself in initWidget, so this binding only matters if
 * ButterKnife.bind is called on the bar.
 */
public class NavLinearLayout_ViewBinding implements Unbinder {
  private NavLinearLayout target;

  private View viewNavItemHome;

  private View viewNavItemBusiness;

  private View viewNavItemLive;

  private View viewNavItemExplore;

  private View viewNavItemMe;

  @UiThread
  public NavLinearLayout_ViewBinding(NavLinearLayout target) {
    // Passing the bar twice makes it its own search root. This compiles because NavLinearLayout is
    // a View, and it works only if the five buttons are descendants of the bar.
    this(target, target);
  }

  @UiThread
  public NavLinearLayout_ViewBinding(final NavLinearLayout target, View source) {
    this.target = target;

    View view;
    // Each setOnClickListener below replaces any listener the button already had, including one
    // the bar set itself.
    view = Utils.findRequiredView(source, R.id.nav_item_home, "method 'onClick'");
    viewNavItemHome = view;
    // Debouncing drops a second click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the button that was tapped, so one onClick method serves all five tabs.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_business, "method 'onClick'");
    viewNavItemBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_live, "method 'onClick'");
    viewNavItemLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_explore, "method 'onClick'");
    viewNavItemExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_me, "method 'onClick'");
    viewNavItemMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavLinearLayout target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their hold on the target.
    viewNavItemHome.setOnClickListener(null);
    // After unbind() the five buttons have no click listener at all, even if the bar had set one
    // before this binding replaced it.
    viewNavItemHome = null;
    viewNavItemBusiness.setOnClickListener(null);
    viewNavItemBusiness = null;
    viewNavItemLive.setOnClickListener(null);
    viewNavItemLive = null;
    viewNavItemExplore.setOnClickListener(null);
    viewNavItemExplore = null;
    viewNavItemMe.setOnClickListener(null);
    viewNavItemMe = null;
  }
}
