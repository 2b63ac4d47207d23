/*
 * Connects a PropertyRecordActivity to the views in its window. The constructor fills the title,
 * list, swipe layout, header and footer fields by id, and gives the back view a debounced listener
 * that calls limitClick. unbind nulls those fields and detaches the listener, and it may run only
 * once, because a second call throws.
 */
package com.solnevex.property.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.R;

public class PropertyRecordActivity_ViewBinding implements Unbinder {
  private PropertyRecordActivity target;

  /**
   * Kept only so that unbind can detach its listener, since the activity has no field for the back
   * view.
   */
  private View backView;

  @UiThread
  public PropertyRecordActivity_ViewBinding(PropertyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRecordActivity_ViewBinding(final PropertyRecordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // Every lookup is required: a missing id or a view of the wrong type throws an error that
    // names the field.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    PropertyRecordActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
