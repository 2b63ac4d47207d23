/*
 * Binds SellerSupplierSelectListActivity's views by id from a root view into its fields. Clicks on
 * the more and back views go to its limitClick, and those two views are kept so unbind can remove
 * their listeners later.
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
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;

public class SellerSupplierSelectListActivity_ViewBinding implements Unbinder {
  private SellerSupplierSelectListActivity target;

  private View view2131755571;

  private View view2131755239;

  @UiThread
  public SellerSupplierSelectListActivity_ViewBinding(SellerSupplierSelectListActivity target) {
    // Defaults the lookup root to the decor view, which holds the layout only once the activity
    // has a content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerSupplierSelectListActivity_ViewBinding(final SellerSupplierSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    // castView reuses the view just found rather than searching again. A missing or wrongly typed
    // view makes these Utils calls throw, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the view
    // has run, so a quick double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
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
    // Reads and nulls target before clearing the fields, so a second unbind throws instead of
    // working on a released activity.
    SellerSupplierSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.ivMore = null;
    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
