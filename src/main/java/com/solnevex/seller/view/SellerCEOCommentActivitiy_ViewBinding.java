/*
 * Finds SellerCEOCommentActivitiy's title, more and edit views in its layout and assigns them to
 * the activity's fields. Clicks on the more and back views go to limitClick through debouncing
 * listeners, and unbind clears the fields and listeners again.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCEOCommentActivitiy_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SellerCEOCommentActivitiy target;

  private View view2131755571;

  private View view2131755239;

  @UiThread
  public SellerCEOCommentActivitiy_ViewBinding(SellerCEOCommentActivitiy target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOCommentActivitiy_ViewBinding(final SellerCEOCommentActivitiy target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view is both a field and a click source, so it is looked up once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerCEOCommentActivitiy target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.editCommentEt = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
