/*
 * Binds TempActivity's title and empty-state text views from the root view and sends clicks on the
 * back view to limitClick. unbind clears them and may be called only once.
 */
package com.belvivo.solnevex.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

public class TempActivity_ViewBinding implements Unbinder {
  private TempActivity target;

  private View backView;

  @UiThread
  public TempActivity_ViewBinding(TempActivity target) {
    // Binding against the decor view needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempActivity_ViewBinding(final TempActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed id throws here at bind time, not on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmpty'", TextView.class);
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
    TempActivity target = this.target;
    // A repeat unbind throws here instead of calling into the back view that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
