/*
 * Wires InvoiceOpenActivity's view fields and click handling from a root view, and clears them
 * again. The constructor looks up six required views by id and assigns them to the activity's
 * fields. It then attaches a debounced listener to four clickable views, all routing to
 * limitClick. It keeps those four views so unbind can detach their listeners.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;

public class InvoiceOpenActivity_ViewBinding implements Unbinder {
  private InvoiceOpenActivity target;

  /**
   * Each of these four fields remembers one clickable view so unbind can remove its listener; the
   * names are used as they stand.
   */
  private View view2131755251;

  private View view2131755500;

  private View view2131755508;

  private View view2131755502;

  @UiThread
  public InvoiceOpenActivity_ViewBinding(InvoiceOpenActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceOpenActivity_ViewBinding(final InvoiceOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
    target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
    target.mIvDropDownImg = Utils.findRequiredViewAsType(source, R.id.drop_down_img, "field 'mIvDropDownImg'", ImageView.class);
    target.mEdEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'mEdEmail'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755251 = view;
    // DebouncingOnClickListener ignores a further click arriving before the previous one has been
    // handled, so a quick double tap submits or opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'limitClick'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_drop_down, "method 'limitClick'");
    view2131755508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_title, "method 'limitClick'");
    view2131755502 = view;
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
    InvoiceOpenActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTotalFee = null;
    target.mTvInvoiceTitle = null;
    target.mIvDropDownImg = null;
    target.mEdEmail = null;
    target.mSwipeTarget = null;

    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755508.setOnClickListener(null);
    view2131755508 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
  }
}
