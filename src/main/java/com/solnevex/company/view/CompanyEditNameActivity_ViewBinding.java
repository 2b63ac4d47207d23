/*
 * Finds CompanyEditNameActivity's back text, back icon, title, name editor and more button under a
 * root view, and sends clicks on more and back to limitClick, which tells them apart by id. unbind
 * resets those fields and removes both listeners. It can run once; a second call throws
 * IllegalStateException.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyEditNameActivity_ViewBinding implements Unbinder {
  private CompanyEditNameActivity target;

  private View view2131755414;

  private View view2131755239;

  @UiThread
  public CompanyEditNameActivity_ViewBinding(CompanyEditNameActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEditNameActivity_ViewBinding(final CompanyEditNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    // The more view is both the mMore field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Back has no field; it is looked up only to send taps to limitClick.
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
    // The local copy lets this.target be nulled first, marking the binding cleared before the
    // fields are reset.
    CompanyEditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
