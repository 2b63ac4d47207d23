/*
 * Fills MeetingEdTextActivity's seven widget fields from its view tree and sends clicks on the
 * back and more views to limitClick through debounced listeners, which unbind later removes. A
 * missing id or a view of the wrong class throws during construction.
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
 * Auto-generated class for MeetingEdTextActivity.
 */
public class MeetingEdTextActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private MeetingEdTextActivity target;

  /**
   * Both View fields hold clickable views only so that unbind can detach their listeners.
   */
  private View backView;

  private View moreView;

  @UiThread
  public MeetingEdTextActivity_ViewBinding(MeetingEdTextActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingEdTextActivity_ViewBinding(final MeetingEdTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    // Debounced: repeated taps before the main thread's next pass reach limitClick once.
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
    // Cast to the library's CleanEditText, so the view in the layout must be that class or a
    // subclass.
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
    MeetingEdTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;
    target.mTvTip = null;

    // Detaching the listeners means the views stop referencing the activity they captured.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
