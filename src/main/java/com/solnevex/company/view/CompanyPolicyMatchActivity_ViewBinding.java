/*
 * Binds the views of a CompanyPolicyMatchActivity to its fields and sends clicks on the confirm
 * and back views to its limitClick, then undoes all of it in unbind. The lookups run as soon as an
 * instance is constructed. The one-argument constructor searches the activity's window decor view.
 * The two clickable views are kept in fields so that unbind can detach their listeners. unbind can
 * run only once, because it clears target first and a second call then throws.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class CompanyPolicyMatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private CompanyPolicyMatchActivity target;

  private View view2131755239;

  private View view2131755293;

  @UiThread
  public CompanyPolicyMatchActivity_ViewBinding(CompanyPolicyMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPolicyMatchActivity_ViewBinding(final CompanyPolicyMatchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // tv_confirm is looked up once and used both for the field and as the click source, so the
    // lookup is untyped and the cast comes afterwards.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'limitClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131755293 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back has no field on the target; only its listener is wired, and the view is kept so it can
    // be detached later.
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
    CompanyPolicyMatchActivity target = this.target;
    // Guards against a second unbind after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtCompanyName = null;
    target.mLlCompanyName = null;
    target.mEtName = null;
    target.mTvConfirm = null;

    // Removing the listeners drops the anonymous classes' references to the old target.
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
