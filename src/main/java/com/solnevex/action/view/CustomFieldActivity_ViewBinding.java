/*
 * Links CustomFieldActivity's fields to views found under a root view and sends clicks on the
 * save, back and type views to limitClick. unbind undoes all of this.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.CleanEditText;

public class CustomFieldActivity_ViewBinding implements Unbinder {
  private CustomFieldActivity target;

  /**
   * Views that carry click listeners, kept so unbind can clear them.
   */
  private View view2131755284;
  private View view2131755412;
  private View view2131755224;

  @UiThread
  public CustomFieldActivity_ViewBinding(CustomFieldActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomFieldActivity_ViewBinding(final CustomFieldActivity target, View source) {
    this.target = target;

    View view;
    // The save view is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Each required lookup fails at bind time if the id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", CleanEditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'mTvField'", TextView.class);
    target.mRvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'mRvField'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'limitClick'");
    view2131755224 = view;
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
    CustomFieldActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds these views.
    target.mMore = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mTvType = null;
    target.mTvField = null;
    target.mRvField = null;

    // Removes the listeners so the views stop calling into the unbound activity.
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
  }
}
