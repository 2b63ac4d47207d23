/*
 * Attaches OccupationActivity's view fields and click handling to a view hierarchy and releases
 * them again. The constructor looks up the title and the two input fields by id. It attaches
 * debouncing listeners to the back and confirm views that forward to limitClick, and keeps those
 * two views so unbind can detach the listeners. unbind may run only once, because it clears target
 * first and a second call throws.
 */
package com.solnevex.property.view.occupation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class OccupationActivity_ViewBinding implements Unbinder {
  private OccupationActivity target;

  private View view2131755283;

  private View view2131755277;

  @UiThread
  public OccupationActivity_ViewBinding(OccupationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationActivity_ViewBinding(final OccupationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here when the id is absent from the layout, instead of leaving a
    // null field to fail later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userCar = Utils.findRequiredViewAsType(source, R.id.user_car, "field 'userCar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    // The debouncing listener collapses rapid repeated taps, so confirm cannot start several
    // queries from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'limitClick'");
    view2131755277 = view;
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
    OccupationActivity target = this.target;
    // Clearing target before touching the fields makes any second unbind throw instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userName = null;
    target.userCar = null;

    // Detaching the listeners drops their references to the activity, and the view fields are then
    // cleared too.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
  }
}
