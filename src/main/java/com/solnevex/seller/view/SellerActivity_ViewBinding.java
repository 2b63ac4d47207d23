/*
 * Attaches a SellerActivity's view fields and click handlers to views found by id under a source
 * view, and detaches them again. The two-argument constructor looks up each required view, casts
 * it where the field has a specific widget type, and stores it on the target. Four views also get
 * a debouncing click listener that forwards to target.limitClick, and those four are kept here so
 * unbind can remove their listeners. The one-argument constructor uses the activity's window decor
 * view as the source. unbind may run once after construction; a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.suke.widget.SwitchButton;
import com.solnevex.seller.R;

public class SellerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the flag that tells unbind whether
   * it has already run.
   */
  private SellerActivity target;

  /**
   * Only the views that got a click listener are held, so unbind can clear their listeners without
   * another lookup.
   */
  private View topLinView;
  private View llParkNameView;
  private View backView;
  private View sellerMoreView;

  @UiThread
  public SellerActivity_ViewBinding(SellerActivity target) {
    // The decor view is the root of the whole window, so every id below can be found from it; this
    // needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerActivity_ViewBinding(final SellerActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent; the quoted text names the field or method in
    // that error.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.titleLin = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLin'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_rv, "field 'swipeTarget'", RecyclerView.class);
    // top_lin is both a field and a click source, so one lookup is cast for the field and also
    // kept for its listener.
    View view = Utils.findRequiredView(source, R.id.top_lin, "field 'topLin' and method 'limitClick'");
    target.topLin = Utils.castView(view, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    topLinView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled on the main thread, so a double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same limitClick, which tells them apart by view id.
        target.limitClick(p0);
      }
    });
    target.subTopLin = Utils.findRequiredViewAsType(source, R.id.sub_top_lin, "field 'subTopLin'", LinearLayout.class);
    target.mParkName = Utils.findRequiredViewAsType(source, R.id.park_name, "field 'mParkName'", TextView.class);
    target.orderToday = Utils.findRequiredViewAsType(source, R.id.order_today, "field 'orderToday'", TextView.class);
    target.singularNum = Utils.findRequiredViewAsType(source, R.id.singular_num, "field 'singularNum'", TextView.class);
    target.todayNum = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'todayNum'", TextView.class);
    target.deliverNum = Utils.findRequiredViewAsType(source, R.id.deliver_num, "field 'deliverNum'", TextView.class);
    target.orderDeliver = Utils.findRequiredViewAsType(source, R.id.order_deliver, "field 'orderDeliver'", TextView.class);
    target.orderSingular = Utils.findRequiredViewAsType(source, R.id.order_singular, "field 'orderSingular'", TextView.class);
    target.homeTotal = Utils.findRequiredViewAsType(source, R.id.home_total, "field 'homeTotal'", TextView.class);
    target.todayTurnover = Utils.findRequiredViewAsType(source, R.id.today_turnover, "field 'todayTurnover'", TextView.class);
    target.openDeliveryRl = Utils.findRequiredViewAsType(source, R.id.open_delivery_rl, "field 'openDeliveryRl'", RelativeLayout.class);
    target.openDeliverySw = Utils.findRequiredViewAsType(source, R.id.open_delivery_sw, "field 'openDeliverySw'", SwitchButton.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // ll_park_name has a click handler but no field, so it is stored as a plain View and never
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_park_name, "method 'limitClick'");
    llParkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_more, "method 'limitClick'");
    sellerMoreView = view;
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
    SellerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are nulled makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.mTopView = null;
    target.titleLin = null;
    target.swipeTarget = null;
    target.topLin = null;
    target.subTopLin = null;
    target.mParkName = null;
    target.orderToday = null;
    target.singularNum = null;
    target.todayNum = null;
    target.deliverNum = null;
    target.orderDeliver = null;
    target.orderSingular = null;
    target.homeTotal = null;
    target.todayTurnover = null;
    target.openDeliveryRl = null;
    target.openDeliverySw = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    topLinView.setOnClickListener(null);
    topLinView = null;
    llParkNameView.setOnClickListener(null);
    llParkNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    sellerMoreView.setOnClickListener(null);
    sellerMoreView = null;
  }
}
