/*
 * Binds MeetingEdTitleActivity's widgets: each id is found in the given root, cast and stored on
 * the activity, and the back and more views get debounced listeners that call limitClick. unbind
 * clears the fields, detaches both listeners and throws if run twice.
 */
package com.solnevex.meeting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.meeting.R;

/**
 * Auto-generated class for MeetingEdTitleActivity.
 */
public class MeetingEdTitleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as its already-done check.
   */
  private MeetingEdTitleActivity target;

  /**
   * Kept, with moreView, only for detaching the listener in unbind.
   */
  private View backView;

  private View moreView;

  @UiThread
  public MeetingEdTitleActivity_ViewBinding(MeetingEdTitleActivity target) {
    // Searches from the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingEdTitleActivity_ViewBinding(final MeetingEdTitleActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong class makes the lookup or cast throw with this field description.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    // Butter Knife's listener shares one enable flag across instances, so a fast tap on back then
    // more runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_text, "field 'mTvBack'");
    target.mTvBack = Utils.castView(view, R.id.back_text, "field 'mTvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mIvBack'");
    target.mIvBack = Utils.castView(view, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
    // Needs the layout's edit_name view to be a CleanEditText.
    target.mEditName = Utils.castView(view, R.id.edit_name, "field 'mEditName'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingEdTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the check above.
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;
    target.mTvTip = null;

    // Dropping the listeners removes the views' path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
