/*
 * Binds the views of a PropertyPaymentActivity layout into the activity's fields and sends clicks
 * on four views to the activity's limitClick method, then undoes all of it in unbind. The
 * constructor finds each required view under a root view and casts it to the field's type. It
 * keeps the four clickable views in its own fields so unbind can detach their listeners later.
 * unbind may run once only: it clears target first, and a second call throws.
 */
package com.solnevex.bill.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.bill.R;

public class PropertyPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets it to null, and that null is how unbind tells
   * the bindings are already cleared.
   */
  private PropertyPaymentActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; back and tv_submit also have
   * no matching field on the activity.
   */
  private View moreView;
  private View rbAllView;
  private View backView;
  private View tvSubmitView;

  @UiThread
  public PropertyPaymentActivity_ViewBinding(PropertyPaymentActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPaymentActivity_ViewBinding(final PropertyPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the description string, when the id is missing under
    // source, so a layout that lacks any of these ids cannot be bound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap reaches limitClick once; all four views share limitClick, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mTvAll' and method 'limitClick'");
    target.mTvAll = Utils.castView(view, R.id.rb_all, "field 'mTvAll'", TextView.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'limitClick'");
    tvSubmitView = view;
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
    PropertyPaymentActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while this binding already counts as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSwipeTarget = null;
    target.mTvAll = null;
    target.mTvTotal = null;
    target.mLlNoContent = null;
    target.mTvTop = null;
    target.mLlBottom = null;
    target.mSwipeToLoadLayout = null;

    // Listeners are detached before the references are dropped, so these views stop holding
    // anonymous listeners that reference the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
