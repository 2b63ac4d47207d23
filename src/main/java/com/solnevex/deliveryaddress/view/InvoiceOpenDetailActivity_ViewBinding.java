/*
 * Wires InvoiceOpenDetailActivity's three view fields and its back button from a root view, and
 * unbind clears them. The back button's debounced listener routes to limitClick, and its view is
 * kept so the listener can be detached later.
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

public class InvoiceOpenDetailActivity_ViewBinding implements Unbinder {
  private InvoiceOpenDetailActivity target;

  private View view2131755251;

  @UiThread
  public InvoiceOpenDetailActivity_ViewBinding(InvoiceOpenDetailActivity target) {
    // Uses the window's decor view as the root, so the bound ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceOpenDetailActivity_ViewBinding(final InvoiceOpenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvDropDownImg = Utils.findRequiredViewAsType(source, R.id.drop_down_img, "field 'mIvDropDownImg'", ImageView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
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
    InvoiceOpenDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target; after that, all three
    // fields and the back listener are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvDropDownImg = null;
    target.mSwipeTarget = null;

    view2131755251.setOnClickListener(null);
    view2131755251 = null;
  }
}
