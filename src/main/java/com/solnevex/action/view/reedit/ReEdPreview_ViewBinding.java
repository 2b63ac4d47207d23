/*
 * Connects ReEdPreview's view fields and click handling. The constructor finds each required view
 * by id in the source view and stores it in the activity's field. It also attaches debouncing
 * click listeners to the back and more views, and both forward to limitClick. unbind clears the
 * fields and detaches those listeners. It may run only once, because target is already null on a
 * second call.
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

public class ReEdPreview_ViewBinding implements Unbinder {
  private ReEdPreview target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View backView;
  private View moreView;

  @UiThread
  public ReEdPreview_ViewBinding(ReEdPreview target) {
    // Binds against the activity's decor view, so setContentView must already have run for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReEdPreview_ViewBinding(final ReEdPreview target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    View view;
    // A missing id makes findRequiredView throw with the given description. The found view is cast
    // to the field type and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    backView = view;
    // Debouncing ignores a click that arrives right after another one, so a double tap calls
    // limitClick only once.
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
    // The target is copied to a local and the field nulled first, so a repeated unbind hits the
    // IllegalStateException check above.
    ReEdPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBack = null;
    target.mMore = null;
    target.mWebView = null;

    // Listeners are detached from the stored views so they no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
