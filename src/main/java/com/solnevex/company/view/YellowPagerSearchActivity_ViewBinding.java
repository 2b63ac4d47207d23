/*
 * Connects YellowPagerSearchActivity's four view fields to views found under a root view. Clicks
 * on the back and more views reach limitClick through debouncing listeners. unbind undoes all of
 * this once and throws if it is called a second time.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;

public class YellowPagerSearchActivity_ViewBinding implements Unbinder {
  private YellowPagerSearchActivity target;

  private View view2131755239;
  private View view2131755414;

  @UiThread
  public YellowPagerSearchActivity_ViewBinding(YellowPagerSearchActivity target) {
    // Without an explicit root view, the views are looked up under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowPagerSearchActivity_ViewBinding(final YellowPagerSearchActivity target,
                                               View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // type.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    // The clicked views are kept so that unbind can detach their listeners.
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'limitClick'");
    view2131755414 = view;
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
    YellowPagerSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLlNoAuth = null;

    // Removing the listeners stops later clicks from reaching an activity that has been unbound.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
  }
}
