/*
 * Links SellerPromFullSalesActivity to its layout. It fills the activity's annotated view fields
 * from a root view and routes clicks on back and add_prom to limitClick. unbind undoes all of this
 * once, clearing the fields and removing the two click listeners.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerPromFullSalesActivity_ViewBinding implements Unbinder {
  private SellerPromFullSalesActivity target;

  private View view2131755239;

  private View view2131755863;

  @UiThread
  public SellerPromFullSalesActivity_ViewBinding(SellerPromFullSalesActivity target) {
    // With no root given, the activity window's decor view is used to find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromFullSalesActivity_ViewBinding(final SellerPromFullSalesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // Kept so unbind can remove the listener later.
    view2131755239 = view;
    // The debouncing listener drops a click that follows too soon after another, so limitClick
    // does not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_prom, "method 'limitClick'");
    view2131755863 = view;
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
    SellerPromFullSalesActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
  }
}
