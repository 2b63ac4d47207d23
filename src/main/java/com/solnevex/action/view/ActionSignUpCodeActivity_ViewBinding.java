/*
 * Connects ActionSignUpCodeActivity to its layout. It looks up the title and code image into the
 * activity's fields. It gives the code image, back and download views debounced click listeners
 * that all forward to limitClick, which branches on view id. The three view fields keep those
 * views so unbind can detach the listeners; unbind also nulls the activity fields and may run only
 * once.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class ActionSignUpCodeActivity_ViewBinding implements Unbinder {
  private ActionSignUpCodeActivity target;

  private View view2131755344;

  private View view2131755412;

  private View view2131755345;

  @UiThread
  public ActionSignUpCodeActivity_ViewBinding(ActionSignUpCodeActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSignUpCodeActivity_ViewBinding(final ActionSignUpCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent, naming the field or method in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'limitClick'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view2131755344 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so rapid
    // taps do not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_load_img, "method 'limitClick'");
    view2131755345 = view;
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
    ActionSignUpCodeActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvCode = null;

    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
  }
}
