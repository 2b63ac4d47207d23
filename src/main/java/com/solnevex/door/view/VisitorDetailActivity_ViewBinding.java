/*
 * Binds a VisitorDetailActivity to its layout and undoes that binding later. The constructor finds
 * each required view under a source view, casts it to the activity field's type and stores it
 * there. Four clickable views get debouncing listeners that all call the activity's limitClick,
 * which tells them apart by the clicked view. unbind nulls the activity fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.ItemView;

public class VisitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value is how a second unbind call is detected and rejected.
   */
  private VisitorDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field so unbind can still reach it
   * to remove its listener after the activity fields are nulled.
   */
  private View mIvMoreView;

  private View mItemCancelView;

  private View nItemShareView;

  /**
   * The back view has no activity field, so this is its only reference.
   */
  private View backView;

  @UiThread
  public VisitorDetailActivity_ViewBinding(VisitorDetailActivity target) {
    // With no explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDetailActivity_ViewBinding(final VisitorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The description string is what Butter Knife puts in the exception it throws when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    mIvMoreView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'mItemCancel' and method 'limitClick'");
    target.mItemCancel = Utils.castView(view, R.id.item_cancel, "field 'mItemCancel'", TextView.class);
    mItemCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "field 'nItemShare' and method 'limitClick'");
    target.nItemShare = Utils.castView(view, R.id.item_share, "field 'nItemShare'", TextView.class);
    nItemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", ItemView.class);
    // Bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    VisitorDetailActivity target = this.target;
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mItemCancel = null;
    target.nItemShare = null;
    target.mItemView = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
    mItemCancelView.setOnClickListener(null);
    mItemCancelView = null;
    nItemShareView.setOnClickListener(null);
    nItemShareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
