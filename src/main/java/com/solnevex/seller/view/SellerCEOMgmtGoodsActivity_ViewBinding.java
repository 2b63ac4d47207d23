/*
 * Connects SellerCEOMgmtGoodsActivity to its layout views. The constructor looks up each required
 * view by id and stores it in the activity's fields, and it sends clicks on the back and add
 * buttons to limitClick through debouncing listeners. unbind undoes this once, clearing the fields
 * and both listeners, and a second call throws IllegalStateException.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerCEOMgmtGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null means the bindings are already cleared.
   */
  private SellerCEOMgmtGoodsActivity target;

  /**
   * The back view is kept so unbind can remove the listener set on it. The next field does the
   * same for the add button.
   */
  private View view2131755239;

  private View view2131755740;

  @UiThread
  public SellerCEOMgmtGoodsActivity_ViewBinding(SellerCEOMgmtGoodsActivity target) {
    // Searches the whole window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOMgmtGoodsActivity_ViewBinding(final SellerCEOMgmtGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the id is absent or holds a view of another
    // type. The string names the field in that error.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // The debouncing listener drops a click that follows right after one already handled, so a
    // double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_mgmt_class_add_large, "method 'limitClick'");
    view2131755740 = view;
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
    SellerCEOMgmtGoodsActivity target = this.target;
    // This guard makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Listeners are removed so the kept views stop calling into the activity, and then the
    // references are dropped.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755740.setOnClickListener(null);
    view2131755740 = null;
  }
}
