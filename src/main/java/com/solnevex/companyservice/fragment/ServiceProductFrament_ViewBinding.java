/*
 * Attaches a fragment's product list, its pull-to-refresh container, a flow layout and the linear
 * container around the tags to the fragment's fields. The constructor needs the fragment's
 * inflated root. unbind nulls the fields so the fragment lets go of that view tree, and it throws
 * if called twice.
 */
package com.solnevex.companyservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FlowLayout;

/**
 * Binds the fragment's product list, its SwipeToLoadLayout and the service-type tag panel by id,
 * and clears them in unbind.
 */
public class ServiceProductFrament_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind. A second unbind sees null here and throws.
   */
  private ServiceProductFrament target;

  @UiThread
  public ServiceProductFrament_ViewBinding(ServiceProductFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // flowLayout and mTopTag are bound alongside the list, so this layout must contain both ids or
    // binding fails.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.mTopTag = Utils.findRequiredViewAsType(source, R.id.top_tag, "field 'mTopTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProductFrament target = this.target;
    // Checking before nulling makes unbind one-shot: the first call clears, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.flowLayout = null;
    target.mTopTag = null;
  }
}
