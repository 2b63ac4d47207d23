/*
 * Binds ParkApplyCardDetailActivity's title TextView into its title field and makes the back view
 * call limitClick through a debounced listener; unbind clears both and may run once.
 */
package com.solnevex.parking.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

/**
 * Binds the title into ParkApplyCardDetailActivity and routes clicks on the back view to limitClick.
 */
public class ParkApplyCardDetailActivity_ViewBinding implements Unbinder {
  private ParkApplyCardDetailActivity target;

  private View viewBack;

  @UiThread
  public ParkApplyCardDetailActivity_ViewBinding(ParkApplyCardDetailActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkApplyCardDetailActivity_ViewBinding(final ParkApplyCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // Debounced: a second click made before the first click's posted re-enable has run is dropped.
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
    ParkApplyCardDetailActivity target = this.target;
    // target is nulled right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
