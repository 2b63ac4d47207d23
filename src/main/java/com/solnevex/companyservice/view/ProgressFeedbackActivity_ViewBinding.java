/*
 * Connects ProgressFeedbackActivity to its layout. Eight views are looked up into the activity's
 * fields, and more, back, radio_ok and radio_no get debouncing click listeners that all call
 * limitClick. unbind clears those fields and listeners once, and a second call throws.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ProgressFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private ProgressFeedbackActivity target;

  /**
   * Holds the more view, which is both the mMore field and a click target. The other three View
   * fields hold back, radio_ok and radio_no, which have no field on the activity.
   */
  private View view2131755707;

  private View view2131755260;

  private View view2131755272;

  private View view2131755274;

  @UiThread
  public ProgressFeedbackActivity_ViewBinding(ProgressFeedbackActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressFeedbackActivity_ViewBinding(final ProgressFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more button feeds limitClick, where the feedback is submitted.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.radioOkImg = Utils.findRequiredViewAsType(source, R.id.radio_ok_img, "field 'radioOkImg'", ImageView.class);
    target.radioNoImg = Utils.findRequiredViewAsType(source, R.id.radio_no_img, "field 'radioNoImg'", ImageView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editComment'", EditText.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressNodeName = Utils.findRequiredViewAsType(source, R.id.progress_node_name, "field 'progressNodeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_ok, "method 'limitClick'");
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_no, "method 'limitClick'");
    view2131755274 = view;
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
    ProgressFeedbackActivity target = this.target;
    // Nulling target first makes any later unbind throw here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTitle = null;
    target.mMore = null;
    target.radioOkImg = null;
    target.radioNoImg = null;
    target.editComment = null;
    target.itemLayout = null;
    target.swipeTarget = null;
    target.progressNodeName = null;

    // Detaching the listeners drops each view's reference to the listener that captures the
    // activity.
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
  }
}
