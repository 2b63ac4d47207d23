/*
 * Looks up the activity's required views under a root view, stores them in its fields, and routes
 * taps on back through a debouncing listener to limitClick. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the content view is set; otherwise a
 * required lookup fails with an exception naming the field. One binding is built once and cleared
 * once. unbind nulls the fields and detaches the listener, and a second unbind throws.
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
import com.solnevex.seller.R;

/**
 * Binds the title and the message list with its pull-to-refresh layout; back (2131755239) goes
 * to limitClick. unbind undoes this.
 */
public class SellerMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SellerMsgActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public SellerMsgActivity_ViewBinding(SellerMsgActivity target) {
    // Passing the decor view searches the whole window, so every id below must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerMsgActivity_ViewBinding(final SellerMsgActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception raised when the id is absent or the
    // view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing wrapper drops a second tap that arrives before the first has been handled, so
    // a double tap calls limitClick once.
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
    SellerMsgActivity target = this.target;
    // Reading and clearing target before the fields makes a repeated unbind fail fast instead of
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
