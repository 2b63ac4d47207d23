/*
 * Connects the search screen's fields and click handlers to its layout, and later disconnects
 * them. The constructor looks up five views under the source root and stores each in a field on
 * target. It gives the back and more views click listeners that pass each click to
 * target.limitClick. unbind() then clears those fields and removes both listeners. unbind() may
 * run only once per instance.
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
import com.solnevex.library.widget.FooterView;

public class ProductYellowPagerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value means the bindings are already gone.
   */
  private ProductYellowPagerSearchActivity target;

  /**
   * Kept only so that unbind() can take the click listener off this view again.
   */
  private View view2131755239;

  private View view2131755414;

  @UiThread
  public ProductYellowPagerSearchActivity_ViewBinding(ProductYellowPagerSearchActivity target) {
    // Searches the activity's whole window, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductYellowPagerSearchActivity_ViewBinding(final ProductYellowPagerSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a wrong type throws, and the quoted text names
    // the field in the message.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // ButterKnife's debouncing listener ignores fast repeat taps before it forwards one to
    // target.limitClick.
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
    ProductYellowPagerSearchActivity target = this.target;
    // Calling unbind() a second time throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mLlNoAuth = null;

    // Taking the listeners off drops the anonymous listeners, which hold a reference to target.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
  }
}
