/*
 * Binds HomeSearchActivity's search box, tab strip and pager from the root view and sends clicks
 * on the cancel view to limitClick. unbind clears these fields and the listener, and may be called
 * only once.
 */
package com.belvivo.solnevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.solnevex.library.widget.TabPageIndicator;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View tvCancelView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so these fields are
    // non-null after construction.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mSearch'", EditText.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'limitClick'");
    tvCancelView = view;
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
    HomeSearchActivity target = this.target;
    // A second unbind throws here instead of touching the cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mTabs = null;
    target.mViewpager = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
