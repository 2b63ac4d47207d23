/*
 * Connects SellerShopMgmtScanActivity's annotated fields and click handler to the views in its
 * layout, and later releases them. The constructor looks up five required views and assigns them
 * to the activity's fields. It also attaches debounced listeners on the back and search buttons
 * that both call limitClick. unbind reverses this and may only be called once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerShopMgmtScanActivity_ViewBinding implements Unbinder {
  private SellerShopMgmtScanActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View backIvView;
  private View tvSearchView;

  @UiThread
  public SellerShopMgmtScanActivity_ViewBinding(SellerShopMgmtScanActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopMgmtScanActivity_ViewBinding(final SellerShopMgmtScanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type, instead of leaving the field null.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    backIvView = view;
    // The debouncing listener drops rapid repeat taps before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'limitClick'");
    tvSearchView = view;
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
    SellerShopMgmtScanActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;
    target.etSearch = null;

    // Removing the listeners stops them from holding the activity after it is unbound.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
