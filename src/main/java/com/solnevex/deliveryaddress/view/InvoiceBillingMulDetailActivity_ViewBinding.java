/*
 * Wires InvoiceBillingMulDetailActivity's view fields and click handling to a view tree. It looks
 * each view up by id and routes both click targets to the activity's limitClick through debouncing
 * listeners. unbind later undoes all of this exactly once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;
import com.solnevex.deliveryaddress.dialog.LinItemContentLeftView;

public class InvoiceBillingMulDetailActivity_ViewBinding implements Unbinder {
  private InvoiceBillingMulDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it attached; holds the view bound as mIvPdf.
   */
  private View view2131755495;

  /**
   * Kept for the same reason; holds the back view, which has no field on the activity.
   */
  private View view2131755251;

  @UiThread
  public InvoiceBillingMulDetailActivity_ViewBinding(InvoiceBillingMulDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceBillingMulDetailActivity_ViewBinding(final InvoiceBillingMulDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mItemManagementView = Utils.findRequiredViewAsType(source, R.id.item_management_view, "field 'mItemManagementView'", LinItemContentLeftView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // This view is both stored in a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_pdf, "field 'mIvPdf' and method 'limitClick'");
    target.mIvPdf = Utils.castView(view, R.id.iv_pdf, "field 'mIvPdf'", ImageView.class);
    view2131755495 = view;
    // The debouncing listener drops clicks that come too close together, which limits double taps,
    // before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755251 = view;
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
    InvoiceBillingMulDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was set to
    // null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mItemManagementView = null;
    target.mSwipeTarget = null;
    target.mIvPdf = null;

    // Listeners are removed so the views no longer hold references back to the activity after it
    // is gone.
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
  }
}
