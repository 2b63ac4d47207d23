/*
 * Binds the payment result screen's views to the fields of SolneVexCFMyLaunchAppActivity and sends
 * taps on select_order, back_home and back to its limitClick. The constructor looks up each
 * required view by id, casts it to the field's type, and keeps the clickable views so unbind can
 * detach their listeners. unbind clears target on its first call, so calling it again throws
 * IllegalStateException.
 */
package com.solnevex.library.zhilingpay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class SolneVexCFMyLaunchAppActivity_ViewBinding implements Unbinder {
  private SolneVexCFMyLaunchAppActivity target;

  /**
   * These three views are kept only for unbind. The activity's matching fields are nulled on their
   * own.
   */
  private View selectOrderView;
  private View backHomeView;
  private View backView;

  @UiThread
  public SolneVexCFMyLaunchAppActivity_ViewBinding(SolneVexCFMyLaunchAppActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolneVexCFMyLaunchAppActivity_ViewBinding(final SolneVexCFMyLaunchAppActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails and the description string names the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.select_order, "field 'selectOrder' and method 'limitClick'");
    target.selectOrder = Utils.castView(view, R.id.select_order, "field 'selectOrder'", TextView.class);
    selectOrderView = view;
    // The debouncing listener ignores rapid repeat taps, and every tapped view forwards to the
    // same limitClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'limitClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Views without click handling use the typed lookup and are not kept for unbind.
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolneVexCFMyLaunchAppActivity target = this.target;
    // Taking target into a local first lets the method clear the field and still null the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOrder = null;
    target.backHome = null;
    target.statusTitle = null;
    target.imgSuccess = null;
    target.back = null;
    target.paySuccess = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view reference is released.
    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
