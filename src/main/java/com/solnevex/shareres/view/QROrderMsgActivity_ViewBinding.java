/*
 * Fills QROrderMsgActivity's title, amount, date, pay type, pay id, heading and time-list fields
 * from its layout. Clicks on back and order_success go to limitClick with the clicked view. The
 * two clickable views are remembered so unbind can detach their listeners, which capture the
 * activity; neither view is exposed as a field. unbind then nulls all seven fields.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

/**
 * Binds QROrderMsgActivity's order fields and time list from qr_shareres_order_msg and sends back
 * and order_success clicks to limitClick. unbind may run only once.
 */
public class QROrderMsgActivity_ViewBinding implements Unbinder {
  private QROrderMsgActivity target;

  /**
   * Held only for unbind; neither view is a field on the activity.
   */
  private View backView;
  private View orderSuccessView;

  @UiThread
  public QROrderMsgActivity_ViewBinding(QROrderMsgActivity target) {
    // Ids are looked up in the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QROrderMsgActivity_ViewBinding(final QROrderMsgActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout throws IllegalStateException naming the field, leaving the
    // fields before it already assigned.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.txtPayId = Utils.findRequiredViewAsType(source, R.id.txt_pay_id, "field 'txtPayId'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'mRvTimes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debounced, so a rapid double tap produces a single limitClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_success, "method 'limitClick'");
    orderSuccessView = view;
    // order_success takes the same debounced path, so limitClick must tell the two views apart by
    // the view it receives.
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
    QROrderMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.txtAmount = null;
    target.txtDate = null;
    target.txtPayType = null;
    target.txtPayId = null;
    target.txtTitle = null;
    target.mRvTimes = null;

    // Listeners are removed while the view references are still held, before those references are
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    orderSuccessView.setOnClickListener(null);
    orderSuccessView = null;
  }
}
