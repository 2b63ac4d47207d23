/*
 * Connects InspectTicketSuccessActivity's view fields to its layout by id and routes debounced
 * back clicks to limitClick. unbind clears the fields and the listener, and throws if called
 * twice.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class InspectTicketSuccessActivity_ViewBinding implements Unbinder {
  private InspectTicketSuccessActivity target;

  /**
   * Back view kept so unbind can remove its listener.
   */
  private View view2131755273;

  @UiThread
  public InspectTicketSuccessActivity_ViewBinding(InspectTicketSuccessActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectTicketSuccessActivity_ViewBinding(final InspectTicketSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticket_num, "field 'mTicketNum'", TextView.class);
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
    target.mInspectTime = Utils.findRequiredViewAsType(source, R.id.inspect_time, "field 'mInspectTime'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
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
    InspectTicketSuccessActivity target = this.target;
    // target doubles as the bound flag; null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTicketNum = null;
    target.mLineName = null;
    target.mInspectTime = null;
    target.mQrCode = null;

    view2131755273.setOnClickListener(null);
    view2131755273 = null;
  }
}
