/*
 * Connects BillDetailActivity's view fields to views found in a source tree, and sends clicks from
 * five views to the activity's limitClick. The one-argument constructor uses the activity window's
 * decor view as the source. Each required lookup is labelled with a description that ends up in
 * the error raised when the view is missing or has another type. unbind undoes all of this: it
 * drops the target, nulls every bound field and detaches the five click listeners. Binding must
 * happen once before unbind, and a second unbind throws.
 */
package com.solnevex.bill.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.suke.widget.SwitchButton;
import com.solnevex.bill.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; back and submit have
   * no activity field at all.
   */
  private View moreView;
  private View rbAllView;
  private View rlInvoiceView;
  private View backView;
  private View submitView;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Delegates with the whole window as the search root, so every id below must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so one lookup serves
    // both.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to limitClick, and
    // the other four click bindings below do the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mTvAll' and method 'limitClick'");
    target.mTvAll = Utils.castView(view, R.id.rb_all, "field 'mTvAll'", TextView.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'mRlInvoice' and method 'limitClick'");
    target.mRlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'mRlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'mTvInvoice'", TextView.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'mSwitchView'", SwitchButton.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The scroll view carries the swipe_target id, which SwipeToLoadLayout looks up as its
    // scrolling child.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mNestedScrollView'", NestedScrollView.class);
    // Back is bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'limitClick'");
    submitView = view;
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
    BillDetailActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mLlBottom = null;
    target.mLlNoContent = null;
    target.mTvEmpty = null;
    target.mRvContent = null;
    target.mTvTotal = null;
    target.mTvAll = null;
    target.mLlHead = null;
    target.mTvState = null;
    target.mRvOrder = null;
    target.mLlInvoice = null;
    target.mRlInvoice = null;
    target.mTvInvoice = null;
    target.mSwitchView = null;
    target.mSwipeToLoadLayout = null;
    target.mNestedScrollView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    moreView.setOnClickListener(null);
    moreView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
