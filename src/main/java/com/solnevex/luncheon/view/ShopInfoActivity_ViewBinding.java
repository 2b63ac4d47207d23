/*
 * Attaches ShopInfoActivity's views to its fields and routes clicks on the iv_more and back views
 * to its limitClick method. Every view is looked up by id in a source view, which by default is
 * the window's decor view. Lookups fail when a view is absent. The two clickable views are kept so
 * that unbind can remove their listeners, null every bound field and drop the target. A second
 * unbind call throws.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.luncheon.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View ivMoreView;

  private View backView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    // iv_more is looked up once and then serves both as the iIvMore field and as a click target.
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'iIvMore' and method 'limitClick'");
    target.iIvMore = Utils.castView(view, R.id.iv_more, "field 'iIvMore'", ImageView.class);
    ivMoreView = view;
    // Clicks that come too close together are dropped by the debouncing listener before limitClick
    // sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // mLine is a plain View, so no type cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // The back view has no field. It gets only a listener, and only backView keeps hold of it.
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
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the null check above catches any repeat call.
    this.target = null;

    target.iIvMore = null;
    target.mTitle = null;
    target.mTabs = null;
    target.mViewpager = null;
    target.mLine = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
