/*
 * Connects UpdateCFActivity to its layout. The constructor finds seven views by id and stores them
 * in the activity's fields. It then attaches a debounced click listener to six views, and each
 * listener forwards the tap to limitClick. unbind reverses all of this and works only once per
 * binding.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class UpdateCFActivity_ViewBinding implements Unbinder {
  private UpdateCFActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131755273;

  private View view2131755227;

  private View view2131755228;

  private View view2131755231;

  private View view2131755234;

  private View view2131755237;

  @UiThread
  public UpdateCFActivity_ViewBinding(UpdateCFActivity target) {
    // This constructor searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCFActivity_ViewBinding(final UpdateCFActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type. The quoted string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.startingPoint = Utils.findRequiredViewAsType(source, R.id.starting_point, "field 'startingPoint'", TextView.class);
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    // Rapid repeated taps are collapsed, so limitClick is not entered several times for one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.raise_all_chips, "method 'limitClick'");
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_oval_rl, "method 'limitClick'");
    view2131755228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_unable_shape_rl, "method 'limitClick'");
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_oval_date_rl, "method 'limitClick'");
    view2131755234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_unable_shape_date_rl, "method 'limitClick'");
    view2131755237 = view;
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
    UpdateCFActivity target = this.target;
    // target is cleared first, so a second call throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.startingPoint = null;
    target.lineEnd = null;
    target.startTime = null;
    target.endTime = null;
    target.remarks = null;
    target.mTip = null;

    // Removing each listener drops the references to the activity held by the anonymous listeners.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755228.setOnClickListener(null);
    view2131755228 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755234.setOnClickListener(null);
    view2131755234 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
  }
}
