/*
 * Butter Knife binding for EditNameActivity. The constructor looks up each view in the given root,
 * assigns it to the activity's field and hooks debounced click listeners on the save and back
 * views; both listeners forward to limitClick. unbind undoes this once by clearing the fields and
 * listeners, and a second call throws. The one-argument constructor uses the window's decor view
 * as the root, so it needs the content view already set.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.person.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  /**
   * Kept so unbind can detach the save view's listener.
   */
  private View view2131755696;

  /**
   * Kept for the back view, which has a listener but no field.
   */
  private View view2131755239;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // Binds against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view is of another type.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mNumLen = Utils.findRequiredViewAsType(source, R.id.edit_num_len, "field 'mNumLen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755696 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not post the save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEditNameTip = Utils.findRequiredViewAsType(source, R.id.edit_name_tip, "field 'mEditNameTip'", TextView.class);
    // The back view gets only the click hook, with no field.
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
    EditNameActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mNumLen = null;
    target.mMore = null;
    target.mEditNameTip = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
