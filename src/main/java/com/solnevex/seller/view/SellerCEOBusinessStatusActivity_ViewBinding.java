/*
 * Connects SellerCEOBusinessStatusActivity to its layout. The constructor looks up each view by id
 * and stores it in the activity's matching field. It also gives the nine clickable views listeners
 * that each call limitClick with the tapped view. unbind reverses this by nulling the activity's
 * fields and removing the listeners, and it may run only once. The clickable views are also kept
 * in this class's own fields so unbind can reach them, including back, add and supplier_ll, which
 * have no field in the activity.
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

import com.solnevex.library.widget.SwitchView;
import com.solnevex.seller.R;

public class SellerCEOBusinessStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private SellerCEOBusinessStatusActivity target;

  /**
   * Each clickable view is held so unbind can detach its listener. The ones for back, add and
   * supplier_ll exist only here.
   */
  private View view2131755571;
  private View view2131755604;
  private View view2131755616;
  private View view2131755605;
  private View view2131755608;
  private View view2131755611;
  private View view2131755239;
  private View view2131755083;
  private View view2131755614;

  @UiThread
  public SellerCEOBusinessStatusActivity_ViewBinding(SellerCEOBusinessStatusActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOBusinessStatusActivity_ViewBinding(final SellerCEOBusinessStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so a layout mismatch surfaces as soon as binding runs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For a view that is both a field and a click target, it is looked up once, cast into the
    // field, remembered in a view field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, and otherwise
    // forwards through doClick to limitClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.startBusinessTxt = Utils.findRequiredViewAsType(source, R.id.start_business_txt, "field 'startBusinessTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_business, "field 'startBusiness' and method 'limitClick'");
    target.startBusiness = Utils.castView(view, R.id.start_business, "field 'startBusiness'", SwitchView.class);
    view2131755604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.automatic_receipt, "field 'automaticReceipt' and method 'limitClick'");
    target.automaticReceipt = Utils.castView(view, R.id.automatic_receipt, "field 'automaticReceipt'", SwitchView.class);
    view2131755616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    target.startPriceTxt = Utils.findRequiredViewAsType(source, R.id.start_price_txt, "field 'startPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_price_rl, "field 'startPriceRl' and method 'limitClick'");
    target.startPriceRl = Utils.castView(view, R.id.start_price_rl, "field 'startPriceRl'", LinearLayout.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    target.distributionFeeTxt = Utils.findRequiredViewAsType(source, R.id.distribution_fee_txt, "field 'distributionFeeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_fee_rl, "field 'distributionFeeRl' and method 'limitClick'");
    target.distributionFeeRl = Utils.castView(view, R.id.distribution_fee_rl, "field 'distributionFeeRl'", LinearLayout.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    target.distributionRadiusTxt = Utils.findRequiredViewAsType(source, R.id.distribution_radius_txt, "field 'distributionRadiusTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_radius_rl, "field 'distributionRadiusRl' and method 'limitClick'");
    target.distributionRadiusRl = Utils.castView(view, R.id.distribution_radius_rl, "field 'distributionRadiusRl'", LinearLayout.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    // back, add and supplier_ll are bound only for clicks; the activity declares no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'limitClick'");
    view2131755083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_ll, "method 'limitClick'");
    view2131755614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.limitClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCEOBusinessStatusActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.startBusinessTxt = null;
    target.startBusiness = null;
    target.automaticReceipt = null;
    target.startPriceTxt = null;
    target.startPriceRl = null;
    target.distributionFeeTxt = null;
    target.distributionFeeRl = null;
    target.distributionRadiusTxt = null;
    target.distributionRadiusRl = null;

    // Each listener is removed before the held view reference is dropped, for all nine clickable
    // views.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755605.setOnClickListener(null);
    view2131755605 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755083.setOnClickListener(null);
    view2131755083 = null;
    view2131755614.setOnClickListener(null);
    view2131755614 = null;
  }
}
