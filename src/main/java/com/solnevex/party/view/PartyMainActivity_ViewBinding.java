/*
 * Connects PartyMainActivity's annotated fields and its limitClick handler to the views in its
 * layout, and later releases them. The constructor looks up each required view, storing six of
 * them in the activity's fields. It gives eight clickable views a debouncing listener that
 * forwards to target.limitClick, and keeps each of those views in its own field. unbind reverses
 * this: it nulls the activity's fields, removes each stored click listener and drops its own
 * references. It can be called only once.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.party.R;
import com.solnevex.party.widget.PartyZLHomeBanner;

/**
 * Each viewNNN field keeps one clickable view so that unbind can remove exactly the listener the
 * constructor set on it.
 */
public class PartyMainActivity_ViewBinding implements Unbinder {
  private PartyMainActivity target;

  private View view2131755284;

  private View view2131755265;

  private View view2131755263;

  private View view2131755262;

  private View view2131755264;

  private View view2131755268;

  private View view2131755266;

  private View view2131755269;

  @UiThread
  public PartyMainActivity_ViewBinding(PartyMainActivity target) {
    // Uses the window's decor view as the search root, so any view id in the activity's whole
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyMainActivity_ViewBinding(final PartyMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message, so a layout change that removes a bound view fails here rather
    // than later with a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSolneVexBanner = Utils.findRequiredViewAsType(source, R.id.zl_banner, "field 'mSolneVexBanner'", PartyZLHomeBanner.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mActionRv = Utils.findRequiredViewAsType(source, R.id.action_rv, "field 'mActionRv'", RecyclerView.class);
    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    target.mPartyManageRv = Utils.findRequiredViewAsType(source, R.id.party_manage_rv, "field 'mPartyManageRv'", RecyclerView.class);
    // All eight click bindings share one pattern: find the view, keep it for unbind, and attach a
    // listener that calls limitClick with the clicked view, which then routes by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755284 = view;
    // The debouncing listener drops further clicks on any bound view until the main thread has
    // handled the previous one, which blocks double-starts from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_img4, "method 'limitClick'");
    view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_img5, "method 'limitClick'");
    view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_img6, "method 'limitClick'");
    view2131755262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_img7, "method 'limitClick'");
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_advertisement, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'limitClick'");
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action, "method 'limitClick'");
    view2131755269 = view;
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
    PartyMainActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after unbinding; any later
    // access to them will throw a NullPointerException.
    target.mTitle = null;
    target.mSolneVexBanner = null;
    target.mSwipeToLoadLayout = null;
    target.mActionRv = null;
    target.mInfoRv = null;
    target.mPartyManageRv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
    view2131755263.setOnClickListener(null);
    view2131755263 = null;
    view2131755262.setOnClickListener(null);
    view2131755262 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
  }
}
