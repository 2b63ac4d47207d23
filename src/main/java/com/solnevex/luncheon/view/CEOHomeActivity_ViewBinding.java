/*
 * Butter Knife binding for CEOHomeActivity. It looks up the title text into mTvTitle and routes
 * debounced clicks on the back view to limitClick. It keeps the back view so unbind can remove
 * that listener after nulling the field and target, and unbind throws if it is called twice.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class CEOHomeActivity_ViewBinding implements Unbinder {
  private CEOHomeActivity target;

  /**
   * Back has no activity field, so this reference is the only way unbind can reach its listener.
   */
  private View view2131755245;

  @UiThread
  public CEOHomeActivity_ViewBinding(CEOHomeActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOHomeActivity_ViewBinding(final CEOHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    CEOHomeActivity target = this.target;
    // A null target means unbind already ran. Throwing rather than returning makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
