/*
 * Connects SellerShopAddBusinessActivity to its layout by finding six views by ID and storing them
 * in the activity's fields. It routes clicks on more, set_day_lin, add_business and back into the
 * activity's limitClick through debouncing listeners. unbind reverses this by nulling the fields,
 * detaching the four listeners and dropping the target, and a second call throws.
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

public class SellerShopAddBusinessActivity_ViewBinding implements Unbinder {
  private SellerShopAddBusinessActivity target;

  private View moreView;
  private View setDayLinView;
  private View addBusinessView;
  private View backView;

  @UiThread
  public SellerShopAddBusinessActivity_ViewBinding(SellerShopAddBusinessActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopAddBusinessActivity_ViewBinding(final SellerShopAddBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws when the ID is missing from the layout, naming the described field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // The debouncing listener ignores repeat clicks until the main thread has run again after the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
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
    // back has no field in the activity, so only its view is kept, to detach the listener in
    // unbind.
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
    SellerShopAddBusinessActivity target = this.target;
    // target doubles as the bound flag, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.setDayTxt = null;
    target.setDayLin = null;
    target.addBusiness = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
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
