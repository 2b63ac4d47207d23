/*
 * Connects TemplateFragment to its views: the release_tips view becomes mReleaseTips and forwards
 * clicks to limitClick, and the gridView view becomes mGridView. unbind clears both fields and
 * detaches the listener.
 */
package com.solnevex.action.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  /**
   * Kept so unbind can remove the click listener from the release_tips view.
   */
  private View view2131755346;

  @UiThread
  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both the field and the click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.release_tips, "field 'mReleaseTips' and method 'limitClick'");
    target.mReleaseTips = Utils.castView(view, R.id.release_tips, "field 'mReleaseTips'", TextView.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Throws if the layout has no gridView view of the GridView type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReleaseTips = null;
    target.mGridView = null;

    // Detaches the listener so the view no longer calls back into the fragment.
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
  }
}
