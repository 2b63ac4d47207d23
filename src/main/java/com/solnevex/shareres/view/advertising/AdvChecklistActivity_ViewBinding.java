/*
 * Wires an AdvChecklistActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on five views to the activity's
 * limitClick. unbind later undoes all of this. The binder keeps its own references to the
 * clickable views so their listeners can be detached, and it can be unbound only once, after which
 * target is null.
 */
package com.solnevex.shareres.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

public class AdvChecklistActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this to reject a second call.
   */
  private AdvChecklistActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity also holds this view as mTvMore.
   */
  private View viewMore;

  private View viewConfirm;

  private View viewBack;

  /**
   * A click-only binding with no matching activity field, like viewBack and viewTvGo.
   */
  private View viewLlSelectAll;

  private View viewTvGo;

  @UiThread
  public AdvChecklistActivity_ViewBinding(AdvChecklistActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvChecklistActivity_ViewBinding(final AdvChecklistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message, so a layout mismatch fails here rather than later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    viewMore = view;
    // The debouncing listener collapses rapid repeat taps so limitClick runs once. All five
    // listeners share that one entry point, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'limitClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mStickHeader = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'mStickHeader'", FrameLayout.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLlEmpty'", LinearLayout.class);
    // No field is assigned here; the back view is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'limitClick'");
    viewLlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'limitClick'");
    viewTvGo = view;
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
    AdvChecklistActivity target = this.target;
    // A second unbind fails fast instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binder no longer holds the activity.
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mTotalPrice = null;
    target.mSwipeTarget = null;
    target.mSelectAll = null;
    target.mConfirm = null;
    target.mTvNum = null;
    target.mStickHeader = null;
    target.mTvHeader = null;
    target.mLlEmpty = null;

    // Removing the listeners drops the anonymous classes' references to the activity captured as
    // target.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
  }
}
