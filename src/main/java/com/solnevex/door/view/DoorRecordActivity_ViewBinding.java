/*
 * Connects DoorRecordActivity's title and HeadRefreshRvLayout (found by head_rv) to its fields and
 * sends debounced back-button clicks to limitClick. unbind clears both fields and the listener.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.HeadRefreshRvLayout;

public class DoorRecordActivity_ViewBinding implements Unbinder {
  private DoorRecordActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131755239;

  @UiThread
  public DoorRecordActivity_ViewBinding(DoorRecordActivity target) {
    // Searches from the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorRecordActivity_ViewBinding(final DoorRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Throws if head_rv is missing, and the message names the field.
    target.mHeadRefreshRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRefreshRvLayout'", HeadRefreshRvLayout.class);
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
    DoorRecordActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadRefreshRvLayout = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
