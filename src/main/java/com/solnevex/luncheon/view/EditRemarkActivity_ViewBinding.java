/*
 * Binds EditRemarkActivity's title, "more" button and edit field, and attaches debounced click
 * listeners that call limitClick to the "more" and back views. Back has no activity field, so it
 * is reached only through this object's own view field. Unbind clears the three activity fields,
 * removes both listeners and throws if called twice.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.luncheon.R;

public class EditRemarkActivity_ViewBinding implements Unbinder {
  private EditRemarkActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners, including
   * back, which the activity does not store.
   */
  private View view2131755722;

  private View view2131755245;

  @UiThread
  public EditRemarkActivity_ViewBinding(EditRemarkActivity target) {
    // The decor view is used as the root, so lookups cover the whole window once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRemarkActivity_ViewBinding(final EditRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming both the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", CleanEditText.class);
    // The back view is only routed to limitClick and not stored on the activity, so the message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    EditRemarkActivity target = this.target;
    // A repeated unbind fails here instead of on a null view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mEditName = null;

    // Detaching both listeners keeps clicks from reaching the activity after unbinding.
    view2131755722.setOnClickListener(null);
    view2131755722 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
