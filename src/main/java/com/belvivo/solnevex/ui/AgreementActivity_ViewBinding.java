/*
 * Connects AgreementActivity's layout to its code: the constructor finds the container and five
 * clickable views in the given root, assigns the container to the activity, and sends every click
 * to limitClick through a debouncing listener. The view references are kept so that unbind can
 * detach the listeners and drop them. Each binding may be unbound once.
 */
package com.belvivo.solnevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View privacyPolicyView;

  private View userRegisterProtocolView;

  private View cancelView;

  private View confirmView;

  private View umView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is missing or has the wrong type, so a layout without one of
    // these ids fails at bind time.
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'limitClick'");
    privacyPolicyView = view;
    // All five listeners call the same limitClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_register_protocol, "method 'limitClick'");
    userRegisterProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'limitClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'limitClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_um, "method 'limitClick'");
    umView = view;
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
    AgreementActivity target = this.target;
    // A second call throws here; without this check it would fail on the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContain = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userRegisterProtocolView.setOnClickListener(null);
    userRegisterProtocolView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    umView.setOnClickListener(null);
    umView = null;
  }
}
