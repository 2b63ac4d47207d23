/*
 * Connects an UploadContractActivity to its layout. The constructor finds each required view under
 * a source root and stores it in the activity's fields. It also gives the more and back views
 * debouncing click listeners that both call limitClick. Those two views are kept here so unbind
 * can detach their listeners, and unbind may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class UploadContractActivity_ViewBinding implements Unbinder {
  private UploadContractActivity target;

  private View mMoreView;

  private View mBackView;

  @UiThread
  public UploadContractActivity_ViewBinding(UploadContractActivity target) {
    // With no explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadContractActivity_ViewBinding(final UploadContractActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife helper throws if the id is absent or has another type, and the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    // Kept only so unbind can remove the listener; the activity reaches the same view through
    // mMore.
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipe_targetTest = Utils.findRequiredViewAsType(source, R.id.swipe_target_test, "field 'swipe_targetTest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    mBackView = view;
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
    UploadContractActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.tip = null;
    target.swipeTarget = null;
    target.swipe_targetTest = null;

    // Removing the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
