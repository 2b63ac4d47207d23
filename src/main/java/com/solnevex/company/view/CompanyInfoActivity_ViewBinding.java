/*
 * Binds CompanyInfoActivity to its layout: webView becomes mWebView, and back and share become
 * mIvBack and mIvShare, each with a debounced listener that forwards to the activity's limitClick.
 * The two clicked views are kept in fields so unbind can remove their listeners after nulling the
 * activity's fields. A null target marks the binding as released, so a second unbind throws
 * IllegalStateException.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.ZLWebView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View view2131755239;

  private View view2131755431;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view, or one of another type, makes construction fail with an
    // error that names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mIvBack' and method 'limitClick'");
    target.mIvBack = Utils.castView(view, R.id.back, "field 'mIvBack'", ImageView.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mIvShare' and method 'limitClick'");
    target.mIvShare = Utils.castView(view, R.id.share, "field 'mIvShare'", ImageView.class);
    view2131755431 = view;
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
    CompanyInfoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
    target.mIvShare = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;
  }
}
