/*
 * Binds ShowPreviewActivity's title, back icon, back row, more button and web view by id from the
 * source view. Clicks on back and more are routed through debouncing listeners to limitClick. The
 * two clickable views are held so unbind can detach their listeners. unbind also clears every
 * bound field on the activity, and calling it a second time throws IllegalStateException.
 */
package com.solnevex.action.view.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.ZLWebView;

public class ShowPreviewActivity_ViewBinding implements Unbinder {
  private ShowPreviewActivity target;

  /**
   * Held only so unbind can clear the listeners attached below.
   */
  private View backView;
  private View moreView;

  @UiThread
  public ShowPreviewActivity_ViewBinding(ShowPreviewActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPreviewActivity_ViewBinding(final ShowPreviewActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    View view;
    // The same view fills the mBack field and receives the click listener. If the id is absent,
    // findRequiredView throws, naming both uses in its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so limitClick cannot start two
    // screens at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.template_preview, "field 'mWebView'", ZLWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared before the fields are nulled, so a second unbind is caught by
    // the check above.
    ShowPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.mWebView = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
