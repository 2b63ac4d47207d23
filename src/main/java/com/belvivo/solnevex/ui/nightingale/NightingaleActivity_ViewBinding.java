/*
 * Binds NightingaleActivity's title and banner fields and wires both the back and confirm views to
 * limitClick through debouncing listeners, so rapid repeated taps are collapsed. The constructor
 * needs the layout already set, and unbind may run only once, because it clears the fields and
 * detaches both listeners.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;
import com.solnevex.library.widget.SolneVexAdvBanner;

public class NightingaleActivity_ViewBinding implements Unbinder {
  private NightingaleActivity target;

  private View view2131755556;

  private View view2131755859;

  @UiThread
  public NightingaleActivity_ViewBinding(NightingaleActivity target) {
    // Uses the decor view so that lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NightingaleActivity_ViewBinding(final NightingaleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if zl_banner is absent or is not a SolneVexAdvBanner.
    target.mZlBanner = Utils.findRequiredViewAsType(source, R.id.zl_banner, "field 'mZlBanner'", SolneVexAdvBanner.class);
    // Back and confirm share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    // The confirm view is kept so unbind can remove its listener.
    view2131755859 = view;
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
    NightingaleActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mZlBanner = null;

    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755859.setOnClickListener(null);
    view2131755859 = null;
  }
}
