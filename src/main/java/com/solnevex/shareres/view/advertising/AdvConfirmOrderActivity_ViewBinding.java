/*
 * Connects an AdvConfirmOrderActivity to its layout by finding seven required views by id,
 * assigning them to the activity's fields, and sending clicks on the company, back and confirm
 * views to limitClick. unbind reverses this only once: it nulls the activity's fields and detaches
 * the three listeners whose views the binder kept.
 */
package com.solnevex.shareres.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

public class AdvConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private AdvConfirmOrderActivity target;

  private View viewTvCompany;

  private View viewBack;

  private View viewTvConfirm;

  @UiThread
  public AdvConfirmOrderActivity_ViewBinding(AdvConfirmOrderActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvConfirmOrderActivity_ViewBinding(final AdvConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if rv_order is absent or not a RecyclerView, so the field is never left null after
    // binding succeeds.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // The company view is both a field target and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'limitClick'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    viewTvCompany = view;
    // Debounced so rapid repeat taps reach limitClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    viewTvConfirm = view;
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
    AdvConfirmOrderActivity target = this.target;
    // Rejects a second call; target marks whether the binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvOrder = null;
    target.mTvPrice = null;
    target.mTvFee = null;
    target.mTvTotal = null;
    target.mTvCompany = null;
    target.mEtDesc = null;

    // The listeners hold the activity through the captured target, so they are removed before the
    // view references are dropped.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
