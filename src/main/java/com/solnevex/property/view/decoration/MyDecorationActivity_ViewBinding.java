/*
 * Connects MyDecorationActivity to its title TextView, ViewPager and TabPageIndicator, and sends
 * taps on back to limitClick. unbind undoes both, clearing the activity's fields first and then
 * the listener.
 */
package com.solnevex.property.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.R;

public class MyDecorationActivity_ViewBinding implements Unbinder {
  private MyDecorationActivity target;

  private View backView;

  @UiThread
  public MyDecorationActivity_ViewBinding(MyDecorationActivity target) {
    // Binding against the decor view needs setContentView to have run, because every lookup here
    // is required and throws IllegalStateException when the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDecorationActivity_ViewBinding(final MyDecorationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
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
    MyDecorationActivity target = this.target;
    // The null check makes unbind one-shot: a second call throws IllegalStateException because the
    // first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mViewpager = null;
    target.mTabs = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    backView.setOnClickListener(null);
    backView = null;
  }
}
