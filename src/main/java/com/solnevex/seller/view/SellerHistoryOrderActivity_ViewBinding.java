/*
 * Connects SellerHistoryOrderActivity to its layout. The constructor looks up the title, list,
 * swipe layout with its refresh header and load-more footer, a tab image and two rows under the
 * given root, and assigns them to the activity's fields. Clicks on select_order_lin and back both
 * go to the activity's limitClick through debounced listeners. unbind clears every field and both
 * listeners, and a second call throws.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerHistoryOrderActivity_ViewBinding implements Unbinder {
  private SellerHistoryOrderActivity target;

  /**
   * Kept so unbind can detach the select_order_lin listener.
   */
  private View view2131755654;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View view2131755239;

  @UiThread
  public SellerHistoryOrderActivity_ViewBinding(SellerHistoryOrderActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerHistoryOrderActivity_ViewBinding(final SellerHistoryOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    // The load-more footer is bound here, unlike the delivery-staff screen, which binds only the
    // refresh header.
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.tabSelecctImg = Utils.findRequiredViewAsType(source, R.id.tab_selecct_img, "field 'tabSelecctImg'", ImageView.class);
    // select_order_lin is both a stored field and a click target, so it is fetched once as a View
    // and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.select_order_lin, "field 'selectOrderLin' and method 'limitClick'");
    target.selectOrderLin = Utils.castView(view, R.id.select_order_lin, "field 'selectOrderLin'", LinearLayout.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // history_lin is only stored; no click listener is attached to it.
    target.historyLin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'historyLin'", LinearLayout.class);
    // back has no field, only a click route to limitClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHistoryOrderActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails at once
    // instead of clearing twice.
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

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
