/*
 * Wires DoorQrShowActivity's title to its layout and routes back taps to limitClick. The
 * one-argument constructor searches the decor view, so it must follow setContentView. unbind
 * clears the title and the back listener, and it may run only once.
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

/**
 * ButterKnife binding for DoorQrShowActivity: the title, and back routed to limitClick.
 */
public class DoorQrShowActivity_ViewBinding implements Unbinder {
  private DoorQrShowActivity target;

  /**
   * This reference exists only so that unbind can detach the back listener.
   */
  private View backView;

  @UiThread
  public DoorQrShowActivity_ViewBinding(DoorQrShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorQrShowActivity_ViewBinding(final DoorQrShowActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws at bind time if the id is missing or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debouncing ignores repeat taps until the main thread resets it, so limitClick runs once per
    // burst.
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
    DoorQrShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails at the guard.
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
