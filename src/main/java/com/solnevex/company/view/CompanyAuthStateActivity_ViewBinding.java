/*
 * Binds CompanyAuthStateActivity's view fields to its layout and routes clicks on the more,
 * re-edit and back views to limitClick. The constructor looks up each required view, casts it to
 * the field's type and keeps the three clickable views so unbind can detach their listeners.
 * unbind nulls every field and listener and may run only once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyAuthStateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyAuthStateActivity target;

  /**
   * Holds the R.id.more view so unbind can remove its click listener; the next two fields do the
   * same for the re-edit and back views.
   */
  private View view2131755414;

  private View view2131755475;

  private View view2131755239;

  @UiThread
  public CompanyAuthStateActivity_ViewBinding(CompanyAuthStateActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthStateActivity_ViewBinding(final CompanyAuthStateActivity target, View source) {
    this.target = target;

    View view;
    // The text passed with each lookup only describes the binding for the error raised when the
    // layout lacks that id.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755414 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mFailCause = Utils.findRequiredViewAsType(source, R.id.fail_cause, "field 'mFailCause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_edit, "field 'mReEdit' and method 'limitClick'");
    target.mReEdit = Utils.castView(view, R.id.re_edit, "field 'mReEdit'", TextView.class);
    view2131755475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvImg'", ImageView.class);
    target.mTvAuthAdmin = Utils.findRequiredViewAsType(source, R.id.tv_auth_admin, "field 'mTvAuthAdmin'", TextView.class);
    target.mRvAuthAdmin = Utils.findRequiredViewAsType(source, R.id.rv_auth_admin, "field 'mRvAuthAdmin'", RecyclerView.class);
    // Back has a click binding but no field, so this saved reference is the only handle kept for
    // it.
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
    CompanyAuthStateActivity target = this.target;
    // A second call throws instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mAuthState = null;
    target.mCompanyName = null;
    target.mFailCause = null;
    target.mReEdit = null;
    target.mIvImg = null;
    target.mTvAuthAdmin = null;
    target.mRvAuthAdmin = null;

    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755475.setOnClickListener(null);
    view2131755475 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
