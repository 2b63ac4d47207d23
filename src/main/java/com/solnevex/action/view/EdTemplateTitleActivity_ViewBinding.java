/*
 * Ties the views of the title editing layout to the fields of an EdTemplateTitleActivity and sends
 * clicks on back and save to its limitClick. The constructor finds each view by id under the given
 * root, fails if any is missing, and stores the two clickable views. unbind reverses every step,
 * nulling the fields and detaching both listeners, and refuses to run twice. The binding must be
 * created after the screen's layout is in place.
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

public class EdTemplateTitleActivity_ViewBinding implements Unbinder {
  /**
   * Screen being bound; nulled by unbind so a repeated call can be detected.
   */
  private EdTemplateTitleActivity target;

  private View backView;

  /**
   * Kept only so unbind can detach the save click listener.
   */
  private View moreView;

  @UiThread
  public EdTemplateTitleActivity_ViewBinding(EdTemplateTitleActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdTemplateTitleActivity_ViewBinding(final EdTemplateTitleActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the back view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    // Clicks that follow right after another are ignored, so one tap reaches limitClick only once.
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
    moreView = view;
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
    EdTemplateTitleActivity target = this.target;
    // Calling unbind again throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    // Detaching the listeners keeps clicks from reaching limitClick after the fields are cleared.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
