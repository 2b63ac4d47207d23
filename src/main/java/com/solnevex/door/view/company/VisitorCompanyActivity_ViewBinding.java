/*
 * Wires a VisitorCompanyActivity to its layout. The constructor finds the MagicIndicator and
 * ViewPager by id and routes back-button clicks, through a debouncing listener, to the activity's
 * limitClick. unbind later nulls those fields and detaches the listener, and a second unbind
 * throws.
 */
package com.solnevex.door.view.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VisitorCompanyActivity_ViewBinding implements Unbinder {
  private VisitorCompanyActivity target;

  private View view2131755239;

  @UiThread
  public VisitorCompanyActivity_ViewBinding(VisitorCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorCompanyActivity_ViewBinding(final VisitorCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails during construction if the id is absent or the view has another
    // type, so a layout mismatch shows up here rather than later.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    VisitorCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // The back view is kept in a field only so that this listener can be removed.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
