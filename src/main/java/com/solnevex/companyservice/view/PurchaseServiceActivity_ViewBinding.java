/*
 * Binds PurchaseServiceActivity's views and click handling to a root view and removes them again
 * when unbind is called. The constructor looks up each required view by id. It stores the typed
 * ones in the activity's fields and keeps eight clickable views in its own fields. It then
 * attaches a DebouncingOnClickListener to each, and every listener forwards to target.limitClick.
 * unbind drops the target reference, nulls the activity fields and detaches every listener, and it
 * may run only once per binding.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class PurchaseServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PurchaseServiceActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener
   * later.
   */
  private View view2131755833;

  private View view2131755311;

  private View view2131755314;

  private View view2131755260;

  private View view2131755315;

  private View view2131755318;

  private View view2131755316;

  private View view2131755306;

  @UiThread
  public PurchaseServiceActivity_ViewBinding(PurchaseServiceActivity target) {
    // Uses the window's decor view as the search root so lookups cover the whole activity layout;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseServiceActivity_ViewBinding(final PurchaseServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.llTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'llTripTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // tip_del is both a field and a click target, so it is found untyped first, then cast, and
    // that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tip_del, "field 'tipDel' and method 'limitClick'");
    target.tipDel = Utils.castView(view, R.id.tip_del, "field 'tipDel'", ImageView.class);
    view2131755833 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same limitClick, so the activity must tell the views apart
        // by their ids.
        target.limitClick(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.serviceProviderRv = Utils.findRequiredViewAsType(source, R.id.service_provider_rv, "field 'serviceProviderRv'", RecyclerView.class);
    target.servicePeriodGr = Utils.findRequiredViewAsType(source, R.id.service_period_gr, "field 'servicePeriodGr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'limitClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", LinearLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    // From here on the views have no activity field; only the listener is attached, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'limitClick'");
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'limitClick'");
    view2131755318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'limitClick'");
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_rel, "method 'limitClick'");
    view2131755306 = view;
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
    // Copying to a local lets the method keep using the activity after the field is cleared.
    PurchaseServiceActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.llTripTip = null;
    target.tvTip = null;
    target.tipDel = null;
    target.totalPrice = null;
    target.serviceProviderRv = null;
    target.servicePeriodGr = null;
    target.selectAll = null;
    target.mIvAgree = null;
    target.companyName = null;
    target.userName = null;
    target.userPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131755833.setOnClickListener(null);
    view2131755833 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
  }
}
