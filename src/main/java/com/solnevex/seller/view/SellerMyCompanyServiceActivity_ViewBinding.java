/*
 * Finds the title, the tab strip and the pager under a root view, assigns them to the activity's
 * fields, and sends back taps through a debouncing listener to limitClick. Every lookup is
 * required, so a missing id or a wrong view type stops construction with an exception. unbind
 * reverses all of it and may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.seller.R;

/**
 * Binds the title, the tab strip and the pager; back (2131755239) goes to limitClick. unbind
 * undoes this.
 */
public class SellerMyCompanyServiceActivity_ViewBinding implements Unbinder {
  private SellerMyCompanyServiceActivity target;

  /**
   * Remembered so unbind can detach the listener; null after unbind.
   */
  private View backView;

  @UiThread
  public SellerMyCompanyServiceActivity_ViewBinding(SellerMyCompanyServiceActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerMyCompanyServiceActivity_ViewBinding(final SellerMyCompanyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each failed lookup throws at once, and the fields after it are left unassigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debouncing collapses rapid repeat taps on back into a single limitClick call.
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
    SellerMyCompanyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.title = null;
    target.mTabs = null;
    target.mCotentViewPager = null;

    // Clearing the listener releases its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
