/*
 * Attaches WeiXinBindPhoneActivity's four view fields by id from a source view and routes clicks
 * on next and close to limitClick through DebouncingOnClickListener, which ignores rapid repeat
 * clicks. unbind nulls those fields and removes both listeners, and throws if it is called again.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class WeiXinBindPhoneActivity_ViewBinding implements Unbinder {
  private WeiXinBindPhoneActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view2131755771;

  private View view2131755315;

  @UiThread
  public WeiXinBindPhoneActivity_ViewBinding(WeiXinBindPhoneActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinBindPhoneActivity_ViewBinding(final WeiXinBindPhoneActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    View view;
    // The next view is both stored in mNext and wired to limitClick.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'limitClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    view2131755315 = view;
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
    WeiXinBindPhoneActivity target = this.target;
    // target is cleared on the first call, so a repeat call fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mNext = null;
    target.mHead = null;
    target.mName = null;

    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
  }
}
