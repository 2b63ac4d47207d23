/*
 * Finds the RecyclerView, HeaderView and SwipeToLoadLayout of an InFoServiceFragment by id and
 * stores them in its fields, then clears the same fields on unbind. It uses the same three ids as
 * the convenient-service item screen.
 */
package com.solnevex.property.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.R;

public class InFoServiceFragment_ViewBinding implements Unbinder {
  private InFoServiceFragment target;

  @UiThread
  public InFoServiceFragment_ViewBinding(InFoServiceFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws here, with the field name in the message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFoServiceFragment target = this.target;
    // Guards against a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.mSwipeRefreshHeader = null;
    target.swipeToLoadLayout = null;
  }
}
