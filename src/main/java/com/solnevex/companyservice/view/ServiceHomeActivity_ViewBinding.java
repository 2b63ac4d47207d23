/*
 * Binds a ServiceHomeActivity to its layout. Four views are looked up under a root view and stored
 * in the activity's fields. The 'more' view, which is also mTvMore, and a separate back view get
 * debouncing click listeners that forward to limitClick. Both clickable views are kept here so
 * unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceHomeActivity_ViewBinding implements Unbinder {
  private ServiceHomeActivity target;

  private View view2131755707;

  private View view2131755260;

  @UiThread
  public ServiceHomeActivity_ViewBinding(ServiceHomeActivity target) {
    // The decor view is the search root, so the content view must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceHomeActivity_ViewBinding(final ServiceHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mTvMore field and the click listener. castView then checks that
    // the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    view2131755707 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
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
    ServiceHomeActivity target = this.target;
    // The target is read and then nulled, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Removing the listeners drops each view's reference to the activity held by the anonymous
    // listener.
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
