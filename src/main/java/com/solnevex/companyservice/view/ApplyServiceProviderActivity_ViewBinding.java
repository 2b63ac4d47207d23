/*
 * Connects ApplyServiceProviderActivity's @BindView fields and its @OnClick method to their views.
 * The constructor finds each view by id under a root view, casts it to the field's type, and gives
 * back and comfirm listeners that call limitClick. unbind reverses all of it. The two view fields
 * keep the clicked views so unbind can remove their listeners.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ApplyServiceProviderActivity_ViewBinding implements Unbinder {
  private ApplyServiceProviderActivity target;

  private View view2131755260;
  private View view2131755225;

  @UiThread
  public ApplyServiceProviderActivity_ViewBinding(ApplyServiceProviderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyServiceProviderActivity_ViewBinding(final ApplyServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing a click on to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "method 'limitClick'");
    view2131755225 = view;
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
    ApplyServiceProviderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.companyName = null;
    target.name = null;
    target.tel = null;
    target.etAdd = null;

    // Removing the listeners drops their references to the activity.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755225.setOnClickListener(null);
    view2131755225 = null;
  }
}
