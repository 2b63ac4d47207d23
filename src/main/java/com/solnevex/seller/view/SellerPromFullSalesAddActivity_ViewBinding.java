/*
 * Looks up the add-screen's views in a layout tree, stores them in the activity's fields, and
 * sends clicks on seven of those views to the activity's limitClick. The one-argument constructor
 * calls the two-argument one, which does all the lookups in one pass and must run on the UI
 * thread. Each clickable view is also kept in a view-named field of this object so that unbind can
 * remove its listener later. unbind reverses the binding once: it clears the activity's fields,
 * then detaches every listener it set.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.SwitchView;
import com.solnevex.seller.R;

public class SellerPromFullSalesAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private SellerPromFullSalesAddActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener even after the activity's field has
   * been cleared.
   */
  private View view2131755571;

  private View view2131755865;

  private View view2131755866;

  private View view2131755868;

  private View view2131755871;

  private View view2131755872;

  private View view2131755239;

  @UiThread
  public SellerPromFullSalesAddActivity_ViewBinding(SellerPromFullSalesAddActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window rather than one
    // sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerPromFullSalesAddActivity_ViewBinding(final SellerPromFullSalesAddActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field, if the id is absent or the view
    // is of a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both; castView
    // then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // The debouncing listener drops clicks that follow too quickly after the previous one, so
    // limitClick is not entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The switch is stored in a field and is also clickable, so the activity sees the tap through
    // limitClick.
    view = Utils.findRequiredView(source, R.id.prom_full_start_sw, "field 'promFullStartSw' and method 'limitClick'");
    target.promFullStartSw = Utils.castView(view, R.id.prom_full_start_sw, "field 'promFullStartSw'", SwitchView.class);
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // This row is only stored; no listener is attached to it.
    target.promFullStartLin = Utils.findRequiredViewAsType(source, R.id.prom_full_start_lin, "field 'promFullStartLin'", LinearLayout.class);
    target.promFullSalesTxt = Utils.findRequiredViewAsType(source, R.id.prom_full_sales_txt, "field 'promFullSalesTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prom_full_sales_lin, "field 'promFullSalesLin' and method 'limitClick'");
    target.promFullSalesLin = Utils.castView(view, R.id.prom_full_sales_lin, "field 'promFullSalesLin'", LinearLayout.class);
    view2131755866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.promOrderType = Utils.findRequiredViewAsType(source, R.id.prom_order_type, "field 'promOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prom_order_type_lin, "field 'promOrderTypeLin' and method 'limitClick'");
    target.promOrderTypeLin = Utils.castView(view, R.id.prom_order_type_lin, "field 'promOrderTypeLin'", LinearLayout.class);
    view2131755868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prom_support_goods_sw, "field 'promSupportGoodsSw' and method 'limitClick'");
    target.promSupportGoodsSw = Utils.castView(view, R.id.prom_support_goods_sw, "field 'promSupportGoodsSw'", SwitchView.class);
    view2131755871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Stored from a RelativeLayout, unlike the LinearLayout rows around it.
    target.promSupportGoods = Utils.findRequiredViewAsType(source, R.id.prom_support_goods_rl, "field 'promSupportGoods'", RelativeLayout.class);
    target.promTimeTxt = Utils.findRequiredViewAsType(source, R.id.prom_time_txt, "field 'promTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prom_time_lin, "field 'promTimeLin' and method 'limitClick'");
    target.promTimeLin = Utils.castView(view, R.id.prom_time_lin, "field 'promTimeLin'", LinearLayout.class);
    view2131755872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back view has no field in the activity; this reference is the only one kept, and it
    // exists so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerPromFullSalesAddActivity target = this.target;
    // Calling unbind twice throws; the target is cleared first so later calls fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.title = null;
    target.more = null;
    target.promFullStartSw = null;
    target.promFullStartLin = null;
    target.promFullSalesTxt = null;
    target.promFullSalesLin = null;
    target.promOrderType = null;
    target.promOrderTypeLin = null;
    target.promSupportGoodsSw = null;
    target.promSupportGoods = null;
    target.promTimeTxt = null;
    target.promTimeLin = null;

    // Each anonymous listener refers to the activity, so removing it stops the views from keeping
    // the activity reachable.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
    view2131755866.setOnClickListener(null);
    view2131755866 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;
    view2131755871.setOnClickListener(null);
    view2131755871 = null;
    view2131755872.setOnClickListener(null);
    view2131755872 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
