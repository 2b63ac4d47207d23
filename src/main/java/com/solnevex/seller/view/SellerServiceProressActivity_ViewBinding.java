/*
 * Connects SellerServiceProressActivity's fields and back button to views in its layout, and
 * clears them again on unbind. The constructor looks up each required view, failing if one is
 * missing, and wraps the back click in a debouncing listener that calls limitClick.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerServiceProressActivity_ViewBinding implements Unbinder {
  private SellerServiceProressActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131755239;

  @UiThread
  public SellerServiceProressActivity_ViewBinding(SellerServiceProressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerServiceProressActivity_ViewBinding(final SellerServiceProressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap on back calls limitClick only once.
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
    SellerServiceProressActivity target = this.target;
    // Unbinding twice throws. The target is set to null first so that a later call can detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
