/*
 * Connects SellerCEOAddBusinessActivity to its layout in the ButterKnife way. The constructor
 * finds six views for the activity's fields and attaches click handlers to four views, each
 * forwarding to the activity's limitClick. It keeps those four views so that unbind can detach
 * their listeners. unbind clears everything once, and a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOAddBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private SellerCEOAddBusinessActivity target;

  private View moreView;
  private View setDayLinView;
  private View addBusinessView;
  private View backView;

  @UiThread
  public SellerCEOAddBusinessActivity_ViewBinding(SellerCEOAddBusinessActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOAddBusinessActivity_ViewBinding(final SellerCEOAddBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted text names the field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // setDayTxt is display only and gets no listener.
    target.setDayTxt = Utils.findRequiredViewAsType(source, R.id.set_day_txt, "field 'setDayTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_day_lin, "field 'setDayLin' and method 'limitClick'");
    target.setDayLin = Utils.castView(view, R.id.set_day_lin, "field 'setDayLin'", LinearLayout.class);
    setDayLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_business, "field 'addBusiness' and method 'limitClick'");
    target.addBusiness = Utils.castView(view, R.id.add_business, "field 'addBusiness'", TextView.class);
    addBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back is bound only for its click and fills no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    SellerCEOAddBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard above.
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity is still held.
    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.setDayTxt = null;
    target.setDayLin = null;
    target.addBusiness = null;

    // The listeners capture target, so detaching them stops clicks from reaching the activity
    // after unbind.
    moreView.setOnClickListener(null);
    moreView = null;
    setDayLinView.setOnClickListener(null);
    setDayLinView = null;
    addBusinessView.setOnClickListener(null);
    addBusinessView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
