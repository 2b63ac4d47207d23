/*
 * Connects SelectTopicListActivity's fields to views in its layout and routes clicks on the back
 * view to limitClick through a debouncing listener. unbind reverses this and can be called only
 * once.
 */
package com.solnevex.topic.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.topic.R;

/**
 * This binder holds the target activity until unbind, which nulls every bound field.
 */
public class SelectTopicListActivity_ViewBinding implements Unbinder {
  private SelectTopicListActivity target;

  /**
   * This keeps the back view so unbind can remove the click listener it attached.
   */
  private View view2131755239;

  @UiThread
  public SelectTopicListActivity_ViewBinding(SelectTopicListActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicListActivity_ViewBinding(final SelectTopicListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type.
    // The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_type_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // A debouncing listener drops rapid repeated clicks before they reach limitClick.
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
    SelectTopicListActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mRecyclerView = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
