/*
 * Binds ServiceEditActivity's annotated fields to views found under a root view, and undoes this
 * on unbind. The more and back views both route clicks to limitClick through a debouncing
 * listener. Their references are kept only so unbind can detach those listeners.
 */
package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.R;

public class ServiceEditActivity_ViewBinding implements Unbinder {
  private ServiceEditActivity target;

  private View view2131755591;

  private View view2131755239;

  @UiThread
  public ServiceEditActivity_ViewBinding(ServiceEditActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceEditActivity_ViewBinding(final ServiceEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCommonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mCommonRv'", RecyclerView.class);
    target.mAllServiceRv = Utils.findRequiredViewAsType(source, R.id.all_service_rv, "field 'mAllServiceRv'", RecyclerView.class);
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
    ServiceEditActivity target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mCommonRv = null;
    target.mAllServiceRv = null;

    // Removing the listeners drops the views' references to the activity.
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
