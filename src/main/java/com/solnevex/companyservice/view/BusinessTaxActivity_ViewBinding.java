/*
 * Links the view fields of BusinessTaxActivity to views found by id under a root view, and sends
 * clicks on the more and back views to limitClick. Both click listeners are
 * DebouncingOnClickListener instances. unbind clears the fields, removes the listeners, and may
 * run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

public class BusinessTaxActivity_ViewBinding implements Unbinder {
  private BusinessTaxActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131755707;

  private View view2131755260;

  @UiThread
  public BusinessTaxActivity_ViewBinding(BusinessTaxActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTaxActivity_ViewBinding(final BusinessTaxActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or has the wrong type, and the
    // quoted text names the field in that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The same view is both the more field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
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
    BusinessTaxActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.mTitle = null;
    target.more = null;

    // Removing the listeners stops these views from calling into an activity whose bindings are
    // gone.
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
