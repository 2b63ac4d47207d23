/*
 * Fills the comment screen's fields from a root view: the title, the refresh header and load-more
 * footer, the list and its swipe container, and the three score header views. Back taps go through
 * a debouncing listener to limitClick. All eight lookups are required and type-checked, so the
 * layout must provide every one with the stated class. unbind nulls the same eight fields and
 * removes the listener. After that the binding is spent, and calling unbind again throws.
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

/**
 * Binds the title, the score header (name, value, icon) and the comment list with its
 * pull-to-refresh layout; back goes to limitClick. unbind undoes this.
 */
public class SellerServiceUserCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; never reassigned otherwise.
   */
  private SellerServiceUserCommentActivity target;

  private View backView;

  @UiThread
  public SellerServiceUserCommentActivity_ViewBinding(SellerServiceUserCommentActivity target) {
    // Takes the decor view as root, so the call belongs after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerServiceUserCommentActivity_ViewBinding(final SellerServiceUserCommentActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only labels the error when this id cannot be found or cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The three score views are bound like the list views; none of them receives a listener here.
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debouncing turns a burst of taps on back into one limitClick.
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
    SellerServiceUserCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front makes the null check above reject any repeat call.
    this.target = null;

    target.mTitle = null;
    target.mSwipeRefreshHeader = null;
    target.swipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.levelName = null;
    target.level = null;
    target.levelImg = null;

    // The listener is removed before the reference is dropped, since only backView still points to
    // that view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
