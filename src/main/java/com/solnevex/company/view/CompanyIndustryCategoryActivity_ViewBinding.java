/*
 * Binds CompanyIndustryCategoryActivity to its layout: the more view becomes mMore and a debounced
 * click target, rv_type becomes mRvType, and back is a click target only. Both clicks go to
 * limitClick. The two clicked views are kept so unbind can remove their listeners after it nulls
 * the activity's fields.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyIndustryCategoryActivity_ViewBinding implements Unbinder {
  private CompanyIndustryCategoryActivity target;

  private View view2131755414;

  private View view2131755239;

  @UiThread
  public CompanyIndustryCategoryActivity_ViewBinding(CompanyIndustryCategoryActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndustryCategoryActivity_ViewBinding(final CompanyIndustryCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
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
    CompanyIndustryCategoryActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mRvType = null;

    // Removing the listeners drops the anonymous objects that hold the activity.
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
