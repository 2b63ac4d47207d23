/*
 * Connects a SellerCEOHistoryOrderActivity to its views. The constructor finds each required view
 * under source and stores it in the matching activity field. It also gives the select-order row
 * and the back view debounced click listeners, and both of these forward to the activity's
 * limitClick. The two clickable views are kept in fields so that unbind can remove their listeners
 * later. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOHistoryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone, and
   * unbind uses that to reject a second call.
   */
  private SellerCEOHistoryOrderActivity target;

  /**
   * Kept only so unbind can remove the listener from the select-order row.
   */
  private View view2131755654;

  private View view2131755239;

  @UiThread
  public SellerCEOHistoryOrderActivity_ViewBinding(SellerCEOHistoryOrderActivity target) {
    // Binds against the window's decor view. Every lookup here is required, so the activity's
    // content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOHistoryOrderActivity_ViewBinding(final SellerCEOHistoryOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", com.aspsine.swipetoloadlayout.SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", com.solnevex.library.widget.HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", com.solnevex.library.widget.FooterView.class);
    target.tabSelecctImg = Utils.findRequiredViewAsType(source, R.id.tab_selecct_img, "field 'tabSelecctImg'", ImageView.class);
    // selectOrderLin is both a field and a click target. The view is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.select_order_lin, "field 'selectOrderLin' and method 'limitClick'");
    target.selectOrderLin = Utils.castView(view, R.id.select_order_lin, "field 'selectOrderLin'", LinearLayout.class);
    view2131755654 = view;
    // The debouncing listener filters out rapid repeated clicks before it calls limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.historyLin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'historyLin'", LinearLayout.class);
    // The back view has no field, only a listener, so it is never cast.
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
    SellerCEOHistoryOrderActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.tabSelecctImg = null;
    target.selectOrderLin = null;
    target.historyLin = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
