/*
 * Binds ActionHomeActivity's five view fields from a source view and sends clicks on the back and
 * more_type views to its limitClick through debouncing listeners. unbind clears those fields,
 * detaches both listeners, and throws if called twice.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActionHomeActivity_ViewBinding implements Unbinder {
  private ActionHomeActivity target;
  /**
   * These fields keep the two click-only views, which have no activity field, so unbind can remove
   * their listeners.
   */
  private View mBackView;
  private View mMoreTypeView;

  @UiThread
  public ActionHomeActivity_ViewBinding(ActionHomeActivity target) {
    // The lookup uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionHomeActivity_ViewBinding(final ActionHomeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    View view;
    // These two ids match the @OnClick list on limitClick; if either is missing from the layout,
    // the lookup throws.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_type, "method 'limitClick'");
    mMoreTypeView = view;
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
    ActionHomeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMoreTypeView.setOnClickListener(null);
    mMoreTypeView = null;
  }
}
