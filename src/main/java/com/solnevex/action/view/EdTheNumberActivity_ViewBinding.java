/*
 * Wires EdTheNumberActivity's view fields and click handling. The constructor looks up each view
 * by id under the given root, casts it to the field's type and stores it. The back and more views
 * also get a debouncing click listener that forwards to limitClick. unbind reverses this: it nulls
 * every field, detaches both listeners and releases the target, so a second call throws
 * IllegalStateException.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class EdTheNumberActivity_ViewBinding implements Unbinder {
  private EdTheNumberActivity target;

  /**
   * Kept only so unbind can detach the listener from the back view.
   */
  private View view2131755412;

  private View view2131755284;

  @UiThread
  public EdTheNumberActivity_ViewBinding(EdTheNumberActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdTheNumberActivity_ViewBinding(final EdTheNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and the method, when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131755412 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a rapid double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEditNameTip = Utils.findRequiredViewAsType(source, R.id.edit_name_tip, "field 'mEditNameTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdTheNumberActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;
    target.mEditNameTip = null;

    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
