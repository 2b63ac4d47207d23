/*
 * Binds the title field and gives each of four buttons its own debouncing listener, and every
 * listener forwards to limitClick. The activity tells the buttons apart by view id, so all the
 * listeners can make the same call. unbind detaches the listeners and clears the references.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;

public class VisitorRegistrationActivity_ViewBinding implements Unbinder {
  private VisitorRegistrationActivity target;

  /**
   * Each button view gets its own field so unbind can clear that button's listener.
   */
  private View view2131755239;

  private View view2131755439;

  private View view2131755440;

  private View view2131755441;

  /**
   * Searches from the decor view, so the content layout must already be set.
   */
  @UiThread
  public VisitorRegistrationActivity_ViewBinding(VisitorRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorRegistrationActivity_ViewBinding(final VisitorRegistrationActivity target,
      View source) {
    this.target = target;

    // Throws if the title view is absent or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view2131755239 = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view2131755439 = Utils.findRequiredView(source, R.id.temporary_regist, "method 'limitClick'");
    view2131755439.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view2131755440 = Utils.findRequiredView(source, R.id.long_term_regist, "method 'limitClick'");
    view2131755440.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view2131755441 = Utils.findRequiredView(source, R.id.visitor_histor, "method 'limitClick'");
    view2131755441.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorRegistrationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755439.setOnClickListener(null);
    view2131755439 = null;
    view2131755440.setOnClickListener(null);
    view2131755440 = null;
    view2131755441.setOnClickListener(null);
    view2131755441 = null;
  }
}
